/*
 * Stand-in for the graph layout plug-in's request (not served) to set the label layout.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetLabelLayoutRequest extends SetLayoutRequest {

	public SetLabelLayoutRequest(Object layout) {
		super(layout);
	}
}
