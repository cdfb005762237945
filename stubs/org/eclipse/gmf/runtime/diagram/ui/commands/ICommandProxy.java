/*
 * Stand-in for the GMF runtime's ICommandProxy (the GMF runtime jars are not served): a GEF
 * command that executes, undoes and redoes the operation it wraps, under that operation's label.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gef.commands.Command;

public class ICommandProxy extends Command {

	private final IUndoableOperation operation;

	public ICommandProxy(IUndoableOperation operation) {
		super(operation.getLabel());
		this.operation = operation;
	}

	@Override
	public boolean canExecute() {
		return operation.canExecute();
	}

	@Override
	public boolean canUndo() {
		return operation.canUndo();
	}

	@Override
	public void execute() {
		run(0);
	}

	@Override
	public void undo() {
		run(1);
	}

	@Override
	public void redo() {
		run(2);
	}

	private void run(int step) {
		try {
			if (step == 0) {
				operation.execute(null, null);
			} else if (step == 1) {
				operation.undo(null, null);
			} else {
				operation.redo(null, null);
			}
		} catch (ExecutionException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
