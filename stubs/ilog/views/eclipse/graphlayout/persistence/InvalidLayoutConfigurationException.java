/*
 * Stand-in for the graph layout plug-in's exception (not served) for a layout configuration that
 * can't be turned into a layout or applied to one.
 */
package ilog.views.eclipse.graphlayout.persistence;

public class InvalidLayoutConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidLayoutConfigurationException(String message) {
		super(message);
	}

	public InvalidLayoutConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
