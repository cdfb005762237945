package ilog.views.eclipse.graphlayout.gmf.edit.notation.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.gmf.runtime.notation.NotationEditPlugin;

/**
 * Plugin class for the model edit support.
 * @see org.eclipse.emf.common.EMFPlugin
 */
public final class LayoutNotationEditPlugin extends EMFPlugin {
	public static final String copyright = "Copyright (C) 2008 by Example Software All Rights Reserved\r\n\r\nN O T I C E\r\n\r\nTHIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE SOFTWARE. UNAUTHORIZED ACCESS, USE,\r\nREPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n\r\n$Id: LayoutNotationEditPlugin.java,v 1.7 2009/05/05 09:22:33 jdoe Exp $";

	/**
	 * Keep track of the singleton.
	 */
	public static final LayoutNotationEditPlugin INSTANCE = new LayoutNotationEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public LayoutNotationEditPlugin() {
		// Keys missing from this plugin's resources are looked up in these delegates, in this
		// order: Ecore first, then Notation.
		super(new ResourceLocator[] { EcoreEditPlugin.INSTANCE, NotationEditPlugin.INSTANCE, });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null until the platform constructs Implementation; EMFPlugin then locates resources from
		// its own base location, as when running standalone.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// The static field is assigned only after EclipsePlugin is initialized, so getPlugin
			// never returns a half-built instance.
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
