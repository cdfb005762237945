/*
 * Stand-in for the graph layout plug-in's layout edit policy (not served): hands each set-layout
 * request to the method for its layout.
 */
package ilog.views.eclipse.graphlayout.edit.editpolicies;

import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;

public abstract class AbstractLayoutEditPolicy extends AbstractEditPolicy {

	@Override
	public Command getCommand(Request request) {
		if (request instanceof SetGraphLayoutRequest) {
			return getSetGraphLayoutCommand((SetGraphLayoutRequest) request);
		} else if (request instanceof SetLinkLayoutRequest) {
			return getSetLinkLayoutCommand((SetLinkLayoutRequest) request);
		} else if (request instanceof SetLabelLayoutRequest) {
			return getSetLabelLayoutCommand((SetLabelLayoutRequest) request);
		}
		return null;
	}

	protected abstract Command getSetGraphLayoutCommand(SetGraphLayoutRequest request);

	protected abstract Command getSetLinkLayoutCommand(SetLinkLayoutRequest request);

	protected abstract Command getSetLabelLayoutCommand(SetLabelLayoutRequest request);
}
