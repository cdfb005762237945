/*
 * Stand-in for the graph layout plug-in's set-layout request (not served): asks an edit part to
 * use the given layout object.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

import org.eclipse.gef.Request;

public abstract class SetLayoutRequest extends Request {

	private final Object layout;

	protected SetLayoutRequest(Object layout) {
		this.layout = layout;
	}

	/**
	 * @return the layout to set, or null to remove it
	 */
	public Object getLayout() {
		return layout;
	}
}
