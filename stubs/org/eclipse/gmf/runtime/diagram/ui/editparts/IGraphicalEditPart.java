/*
 * Stand-in for the GMF runtime's IGraphicalEditPart (the GMF runtime jars are not served): a GEF
 * graphical edit part that knows its editing domain.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalEditPart;

public interface IGraphicalEditPart extends GraphicalEditPart {

	TransactionalEditingDomain getEditingDomain();
}
