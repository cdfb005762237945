/*
 * Stand-in for the graph layout plug-in's edit context (not served): the edit part a layout
 * configuration is read or applied for.
 */
package ilog.views.eclipse.graphlayout.persistence;

import org.eclipse.gef.EditPart;

public class LayoutPersistenceEditContext {

	private final EditPart editPart;

	public LayoutPersistenceEditContext(EditPart editPart) {
		this.editPart = editPart;
	}

	public EditPart getEditPart() {
		return editPart;
	}
}
