/*
 * Stand-in for the graph layout plug-in's layout property edit policy (not served): hands each
 * property request to the method for its layout, and clear requests to their own method.
 */
package ilog.views.eclipse.graphlayout.edit.editpolicies;

import ilog.views.eclipse.graphlayout.edit.requests.ClearLayoutLocalConfigurationRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;

public abstract class AbstractLayoutPropertyEditPolicy extends AbstractEditPolicy {

	@Override
	public Command getCommand(Request request) {
		if (request instanceof ClearLayoutLocalConfigurationRequest) {
			return getClearLayoutConfigurationCommand((ClearLayoutLocalConfigurationRequest) request);
		}
		if (request instanceof SetLayoutPropertyRequest) {
			SetLayoutPropertyRequest propertyRequest = (SetLayoutPropertyRequest) request;
			switch (propertyRequest.getLayoutType()) {
			case 0:
				return getSetGraphLayoutPropertyCommand(propertyRequest);
			case 1:
				return getSetLinkLayoutPropertyCommand(propertyRequest);
			case 2:
				return getSetLabelLayoutPropertyCommand(propertyRequest);
			}
		}
		return null;
	}

	protected abstract Command getSetGraphLayoutPropertyCommand(SetLayoutPropertyRequest request);

	protected abstract Command getSetLinkLayoutPropertyCommand(SetLayoutPropertyRequest request);

	protected abstract Command getSetLabelLayoutPropertyCommand(SetLayoutPropertyRequest request);

	protected abstract Command getClearLayoutConfigurationCommand(ClearLayoutLocalConfigurationRequest request);
}
