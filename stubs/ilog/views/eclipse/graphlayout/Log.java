/*
 * Stand-in for the graph layout plug-in's log helper (not served): an error goes into the given
 * plug-in's log, or to standard error when no plug-in is started.
 */
package ilog.views.eclipse.graphlayout;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public final class Log {

	private Log() {
	}

	public static void error(Plugin plugin, int code, String message, Throwable throwable) {
		if (plugin == null) {
			System.err.println("ERROR " + code + ": " + message + (throwable == null ? "" : " (" + throwable + ")"));
		} else {
			plugin.getLog().log(new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), code, message, throwable));
		}
	}
}
