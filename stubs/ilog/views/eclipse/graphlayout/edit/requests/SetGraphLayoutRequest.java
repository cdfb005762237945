/*
 * Stand-in for the graph layout plug-in's request (not served) to set the graph layout.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetGraphLayoutRequest extends SetLayoutRequest {

	public SetGraphLayoutRequest(Object layout) {
		super(layout);
	}
}
