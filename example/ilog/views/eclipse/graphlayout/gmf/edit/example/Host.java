package ilog.views.eclipse.graphlayout.gmf.edit.example;

import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

/**
 * Plays the OSGi host of a GMF diagram editor: an Equinox framework, with whose context the
 * activators the run needs are started as Eclipse would start them: the Eclipse runtime's, EMF
 * transaction's, then this plug-in's. Started once per JVM.
 */
public final class Host {

	private static Framework framework;
	private static GraphLayoutGMFEditPlugin plugin;

	private Host() {
	}

	/**
	 * Starts the host unless it runs already.
	 * @param debugOptions a debug options file for tracing, or null
	 * @return the started plug-in
	 */
	public static synchronized GraphLayoutGMFEditPlugin start(String debugOptions) throws Exception {
		if (framework == null) {
			File area = Files.createTempDirectory("graphlayout-gmf-host").toFile();
			Map<String, String> configuration = new HashMap<String, String>();
			configuration.put("osgi.configuration.area", new File(area, "configuration").toURI().toString());
			configuration.put("osgi.instance.area", new File(area, "workspace").toURI().toString());
			if (debugOptions != null) {
				configuration.put("osgi.debug", new File(debugOptions).getAbsolutePath());
			}
			framework = new EquinoxFactory().newFramework(configuration);
			framework.start();
			BundleContext context = framework.getBundleContext();
			new PlatformActivator().start(context);
			new EMFTransactionPlugin.Implementation().start(context);
			plugin = new GraphLayoutGMFEditPlugin();
			plugin.start(context);
		}
		return plugin;
	}

	public static BundleContext getContext() {
		return framework.getBundleContext();
	}

	/**
	 * Stops the plug-in and the framework.
	 */
	public static synchronized void stop() throws Exception {
		plugin.stop(getContext());
		framework.stop();
		framework.waitForStop(10000);
		framework = null;
	}
}
