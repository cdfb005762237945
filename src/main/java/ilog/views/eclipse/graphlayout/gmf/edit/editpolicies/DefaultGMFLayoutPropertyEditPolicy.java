package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import ilog.views.eclipse.graphlayout.edit.requests.ClearLayoutLocalConfigurationRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.ClearLayoutLocalConfigurationGMFCommand;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.SetLayoutPropertyGMFCommand;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Turns layout property requests into SetLayoutPropertyGMFCommand instances, using 0 for graph, 1
 * for link and 2 for label layouts.
 */
public class DefaultGMFLayoutPropertyEditPolicy extends AbstractGMFLayoutPropertyEditPolicy {
	/**
	 * Creates an EMF-based command to set a layout property and returns it.
	 * 
	 * @param layoutPropertyRequest
	 *            the EMF-based layout property request that stores the value of the property to set
	 * @param layoutType
	 *            the type of layout containing the edited property (0: graph layout, 1: link layout, 2: label layout)
	 * @return the created command
	 */
	private Command getSetPropertyCommand(SetLayoutPropertyRequest layoutPropertyRequest, int layoutType) {
		// The host must be an IGraphicalEditPart, or this cast throws ClassCastException.
		TransactionalEditingDomain domain = ((IGraphicalEditPart) getHost()).getEditingDomain();

		// The constructor throws IllegalArgumentException when the request lacks a layout class or
		// descriptor or the host has no View adapter, so such failures surface while the command
		// is built.
		SetLayoutPropertyGMFCommand changeLayoutPropertyCommand = new SetLayoutPropertyGMFCommand(domain, getHost().getViewer(), (View) getHost()
				.getAdapter(View.class), layoutPropertyRequest.getLayoutClass(), layoutPropertyRequest.getPropertyDescriptor(), layoutType);
		// Only the new value comes from the request; the command reads the old value itself when
		// it executes.
		changeLayoutPropertyCommand.setValue(layoutPropertyRequest.getValue());
		// wrap the EMF command into a ICommandProxy to convert it into a
		// GEF-based command
		return new ICommandProxy(changeLayoutPropertyCommand);
	}

	@Override
	protected Command getSetGraphLayoutPropertyCommand(SetLayoutPropertyRequest layoutPropertyRequest) {
		return getSetPropertyCommand(layoutPropertyRequest, 0);
	}

	@Override
	protected Command getSetLinkLayoutPropertyCommand(SetLayoutPropertyRequest layoutPropertyRequest) {
		return getSetPropertyCommand(layoutPropertyRequest, 1);
	}

	@Override
	protected Command getSetLabelLayoutPropertyCommand(SetLayoutPropertyRequest layoutPropertyRequest) {
		return getSetPropertyCommand(layoutPropertyRequest, 2);
	}

	@Override
	protected Command getClearLayoutConfigurationCommand(ClearLayoutLocalConfigurationRequest clearLayoutConfigurationRequest) {
		TransactionalEditingDomain editingDomain = ((IGraphicalEditPart) getHost()).getEditingDomain();

		// The layout type to clear comes from the request rather than being fixed per method as
		// for set commands.
		return new ICommandProxy(new ClearLayoutLocalConfigurationGMFCommand(editingDomain, getHost().getViewer(), (View) getHost().getAdapter(
				View.class), clearLayoutConfigurationRequest.getLayoutType()));
	}

}
