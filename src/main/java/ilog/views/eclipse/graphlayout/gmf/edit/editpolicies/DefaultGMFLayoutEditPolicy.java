package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.SetLayoutGMFCommand;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Answers set-layout requests with a SetLayoutGMFCommand wrapped in an ICommandProxy, passing 0
 * for graph, 1 for link and 2 for label layouts.
 */
public class DefaultGMFLayoutEditPolicy extends AbstractGMFLayoutEditPolicy {
	/**
	 * Creates a command to set a layout and returns it.
	 * 
	 * @param layoutRequest
	 *            the EMF-based layout request that stores the value of the layout
	 * @param layoutType
	 *            the type of layout to set (0: graph layout, 1: link layout, 2: label layout)
	 * @return the created command
	 */
	private Command getSetCommand(SetLayoutRequest layoutRequest, int layoutType) {
		// The host must be an IGraphicalEditPart, or this cast throws ClassCastException.
		TransactionalEditingDomain domain = ((IGraphicalEditPart) getHost()).getEditingDomain();

		SetLayoutGMFCommand changeLayoutCommand = new SetLayoutGMFCommand(domain, getHost().getViewer(), (View) getHost().getAdapter(View.class),
				layoutType);
		// The layout is taken from the request when the command is built, not when it runs.
		changeLayoutCommand.setLayout(layoutRequest.getLayout());
		// ICommandProxy turns the GMF command into a GEF Command.
		return new ICommandProxy(changeLayoutCommand);

	}

	@Override
	protected Command getSetGraphLayoutCommand(SetGraphLayoutRequest r) {
		return getSetCommand(r, 0);
	}

	@Override
	protected Command getSetLinkLayoutCommand(SetLinkLayoutRequest r) {
		return getSetCommand(r, 1);
	}

	@Override
	protected Command getSetLabelLayoutCommand(SetLabelLayoutRequest r) {
		return getSetCommand(r, 2);
	}

}
