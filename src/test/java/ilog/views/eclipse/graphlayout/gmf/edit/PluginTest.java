/*
 * Checks the plug-in activator: start makes the instance the default and stop clears it. Its debug
 * output appears only when the trace option is "true". Each trace setting is tried on a separately
 * loaded copy of the plug-in class, so the shared instance from Host.start is not affected.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import ilog.views.eclipse.graphlayout.gmf.edit.example.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.eclipse.osgi.service.debug.DebugOptions;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's lifecycle and tracing.
 */
public class PluginTest {

	/**
	 * The instance returned by Host.start. The lifecycle test stops and restarts it, so it ends in
	 * the started state.
	 */
	private static GraphLayoutGMFEditPlugin plugin;

	@BeforeClass
	public static void startHost() throws Exception {
		plugin = Host.start(null);
	}

	@Test
	public void startGivesTheDefaultAndStopClearsIt() throws Exception {
		assertSame(plugin, GraphLayoutGMFEditPlugin.getDefault());
		BundleContext context = Host.getContext();
		// Stop clears the static default, and a later start on the same context sets it back to
		// the same instance.
		plugin.stop(context);
		assertNull(GraphLayoutGMFEditPlugin.getDefault());
		plugin.start(context);
		assertSame(plugin, GraphLayoutGMFEditPlugin.getDefault());
	}

	@Test
	public void debugPrintsOnlyWithTheTraceOptionTrue() throws Exception {
		// No option and "false" both print nothing; only "true" prints the message, followed by
		// one line end.
		assertEquals("", debugOutput(null));
		assertEquals("", debugOutput("false"));
		assertEquals("traced\n", debugOutput("true"));
	}

	/**
	 * Sets the trace option, loads the plug-in class anew (it reads the option when it loads) and
	 * returns what its debug method prints.
	 */
	private static String debugOutput(String option) throws Exception {
		BundleContext context = Host.getContext();
		// The options come from the OSGi DebugOptions service; debugging is enabled only when an
		// option value is given.
		DebugOptions options = context.getService(context.getServiceReference(DebugOptions.class));
		options.setDebugEnabled(option != null);
		if (option != null) {
			options.setOption(GraphLayoutGMFEditPlugin.PLUGIN_ID + "/debug", option);
		}
		final String name = GraphLayoutGMFEditPlugin.class.getName();
		URL classes = GraphLayoutGMFEditPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// Child-first loading for the plug-in class alone: findClass defines a new copy from the
		// same location, while every other class still comes from the parent so the copy shares
		// types with the test. Without this override, parent delegation would hand back the class
		// already loaded, with its earlier trace setting.
		URLClassLoader loader = new URLClassLoader(new URL[] { classes }, PluginTest.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
				return className.equals(name) ? findClass(className) : super.loadClass(className, resolve);
			}
		};
		// The public no-argument constructor creates an instance of the new copy.
		Object fresh = loader.loadClass(name).newInstance();
		PrintStream err = System.err;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Output is captured in memory with auto-flush so that nothing is left buffered when the
		// stream is read.
		System.setErr(new PrintStream(output, true));
		try {
			fresh.getClass().getMethod("debug", String.class).invoke(fresh, "traced");
		} finally {
			System.setErr(err);
			loader.close();
			options.setDebugEnabled(false);
		}
		// Each platform line separator becomes "\n" so the expected strings hold on every
		// platform.
		return output.toString().replace(System.getProperty("line.separator"), "\n");
	}
}
