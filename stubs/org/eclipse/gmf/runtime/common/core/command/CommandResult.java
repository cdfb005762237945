/*
 * Stand-in for the GMF runtime's CommandResult (the GMF runtime jars are not served): the status
 * of a command's execution.
 */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class CommandResult {

	private final IStatus status;

	private CommandResult(IStatus status) {
		this.status = status;
	}

	public static CommandResult newOKCommandResult() {
		return new CommandResult(Status.OK_STATUS);
	}

	public IStatus getStatus() {
		return status;
	}
}
