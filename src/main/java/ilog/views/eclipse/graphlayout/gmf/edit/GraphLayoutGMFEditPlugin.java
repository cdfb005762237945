/*
 * Bundle activator for the layout GMF edit plugin. Start stores the running instance in a static
 * field that getDefault returns, so getDefault yields null before start and after stop. A static
 * initializer reads the platform debug option once, at class load.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * GMF Edit part layout provider plugin.
 */
public class GraphLayoutGMFEditPlugin extends AbstractUIPlugin {

	/**The plugin id */
	public static final String PLUGIN_ID = "ilog.views.eclipse.graphlayout.gmf.edit";

	private static GraphLayoutGMFEditPlugin plugin;
	private static boolean debug = false;

	static {
		// Get trace options
		String option = Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$
		// Only the string "true", in any case, turns debugging on; an unset option leaves it off.
		if (option != null && option.equalsIgnoreCase("true")) {
			debug = true;
		}
	}

	@Override
  public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
  public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the currently running plugin instance
	 */
	public static GraphLayoutGMFEditPlugin getDefault() {
		return plugin;
	}

	/**
	 * Prints to standard error only when the debug option was on at class load.
	 */
	public void debug(String message) {
		if (debug) {
			System.err.println(message);
		}
	}

}
