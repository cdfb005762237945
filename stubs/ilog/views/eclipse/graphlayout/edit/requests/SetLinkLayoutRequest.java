/*
 * Stand-in for the graph layout plug-in's request (not served) to set the link layout.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetLinkLayoutRequest extends SetLayoutRequest {

	public SetLinkLayoutRequest(Object layout) {
		super(layout);
	}
}
