/*
 * Stand-in for the graph layout plug-in's request (not served) to clear the layout settings of
 * the object it is sent to: -1 all of them, 0 graph, 1 link, 2 label layout.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

import org.eclipse.gef.Request;

public class ClearLayoutLocalConfigurationRequest extends Request {

	private final int layoutType;

	public ClearLayoutLocalConfigurationRequest(int layoutType) {
		this.layoutType = layoutType;
	}

	public int getLayoutType() {
		return layoutType;
	}
}
