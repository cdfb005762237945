/*
 * Stand-in for the GMF runtime's AbstractTransactionalCommand (the GMF runtime jars are not
 * served): an undoable operation whose execute, undo and redo each run inside one write
 * transaction of its editing domain, so that model changes notify like any GMF edit. A step that
 * throws rolls its transaction back.
 */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public abstract class AbstractTransactionalCommand extends AbstractOperation {

	private static final int EXECUTE = 0, UNDO = 1, REDO = 2;

	private final TransactionalEditingDomain domain;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List<?> affectedFiles) {
		super(label);
		this.domain = domain;
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException;

	protected abstract IStatus doUndo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException;

	protected abstract IStatus doRedo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException;

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(EXECUTE, monitor, info);
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(UNDO, monitor, info);
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(REDO, monitor, info);
	}

	private IStatus run(int step, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		InternalTransaction transaction;
		try {
			// EMF validation reads the extension registry, which nothing fills here
			transaction = ((InternalTransactionalEditingDomain) domain).startTransaction(false,
					Collections.singletonMap(Transaction.OPTION_NO_VALIDATION, Boolean.TRUE));
		} catch (InterruptedException e) {
			throw new ExecutionException(e.getMessage(), e);
		}
		boolean done = false;
		try {
			IStatus status = step == EXECUTE ? doExecuteWithResult(monitor, info).getStatus()
					: step == UNDO ? doUndo(monitor, info) : doRedo(monitor, info);
			done = true;
			transaction.commit();
			return status;
		} catch (RollbackException e) {
			throw new ExecutionException(e.getMessage(), e);
		} finally {
			if (!done) {
				transaction.rollback();
			}
		}
	}
}
