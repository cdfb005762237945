/*
 * Undoable GMF transactional command that removes layout configuration styles from a notation
 * View. The constructor checks the viewer, the view and a layout type in -1..2. Execution
 * snapshots the affected style and then strips the configuration; undo swaps the current style
 * back to that snapshot, and redo strips it again. Type -1 targets the whole local configuration,
 * 0 and 1 clear only the graph or link part of a node-or-connection style, and 2 clears the label
 * style. Undo relies on oldStyle, which only execution sets, so the command must run before it is
 * undone.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.commands;

import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;

/**
 * Command for clearing a layout local configuration.
 */
public class ClearLayoutLocalConfigurationGMFCommand extends AbstractTransactionalCommand {

	// Instance variables
	private EditPartViewer viewer;
	private View view;
	private int layoutType;

	// Necessary copies
	private Style oldStyle;

	/**
	 * Creates a new clear layout local configuration command. Only works within GMF.
	 * @param domain the GMF transactional editing domain
	 * @param viewer the viewer
	 * @param view the view
	 * @param layoutType -1 to clear the layout local configuration, 0..2 to clear the graph layout, link layout or
	 *            label layout.
	 */
	public ClearLayoutLocalConfigurationGMFCommand(TransactionalEditingDomain domain, EditPartViewer viewer, View view,
			int layoutType) {
		// The label is looked up before the checks below, so an out-of-range type already fails
		// here inside getCommandLabel, with the same message.
		super(domain, getCommandLabel(layoutType), null);

		// Check parameters
		if (viewer == null) {
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_NullViewerException);
		}
		if (view == null) {
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_NullViewException);
		}
		if (!isLayoutTypeCorrect(layoutType)) {
			throw new IllegalArgumentException(NLS.bind(
					GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_InvalidLayoutTypeException,
					layoutType));
		}

		// Keep the parameters
		this.viewer = viewer;
		this.view = view;
		this.layoutType = layoutType;
	}

	/*
	 * Returns the command label associated to the specified layout type.
	 */
	private static String getCommandLabel(int layoutType) {
		// Maps -1 to the unscoped label and 0, 1 and 2 to the graph, link and label labels; for
		// example, 3 throws IllegalArgumentException with 3 bound into the message.
		switch (layoutType) {
		case -1:
			return GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_LayoutLabel;
		case 0:
			return GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_GraphLayoutLabel;
		case 1:
			return GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_LinkLayoutLabel;
		case 2:
			return GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_LabelLayoutLabel;
		default:
			throw new IllegalArgumentException(NLS.bind(
					GraphLayoutGMFEditMessages.ClearLayoutLocalConfigurationGMFCommand_InvalidLayoutTypeException,
					layoutType));
		}
	}

	private boolean isLayoutTypeCorrect(int layoutType) {
		return (layoutType >= -1 && layoutType <= 2);
	}

	/**
	 * @return the viewer.
	 */
	public final EditPartViewer getViewer() {
		return viewer;
	}

	/**
	 * @return the view.
	 */
	public final View getView() {
		return view;
	}

	/**
	 * @return the layout type.
	 */
	public final int getLayoutType() {
		return layoutType;
	}

	/**
	 * Builds a new style of the same kind holding the same configuration references, so the
	 * snapshot is a different instance from the one later removed from or edited in the view. Null
	 * in gives null out, and so does any other style kind.
	 */
	private Style copy(Style style) {
		if (style == null) {
			return null;
		}

		assert style instanceof NodeOrConnectionStyle || style instanceof LabelStyle;

		if (style instanceof NodeOrConnectionStyle) {
			NodeOrConnectionStyle copy = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory()
					.createNodeOrConnectionStyle();
			copy.setGraphLayoutConfiguration(((NodeOrConnectionStyle) style).getGraphLayoutConfiguration());
			copy.setLinkLayoutConfiguration(((NodeOrConnectionStyle) style).getLinkLayoutConfiguration());
			return copy;
		} else if (style instanceof LabelStyle) {
			LabelStyle copy = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory().createLabelStyle();
			copy.setLabelLayoutConfiguration(((LabelStyle) style).getLabelLayoutConfiguration());
			return copy;
		}

		return null;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		// Remove the configurations
		switch (getLayoutType()) {
		case -1:
			// For type -1 the edit part decides which style kind is snapshotted: a label view
			// keeps its label style, and any other view keeps its node-or-connection style.
			EditPart editPart = (EditPart) getViewer().getEditPartRegistry().get(getView());
			if (LayoutUtil.isLabel(editPart)) {
				oldStyle = copy(getView().getStyle(LayoutNotationPackage.Literals.LABEL_STYLE));
			} else {
				oldStyle = copy(getView().getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE));
			}
			break;
		case 0:
		case 1:
			// Graph and link clearing both edit the node-or-connection style, so the whole style
			// is snapshotted even though only one part changes.
			oldStyle = copy(getView().getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE));
			break;

		case 2:
			oldStyle = copy(getView().getStyle(LayoutNotationPackage.Literals.LABEL_STYLE));
			break;
		}

		removeLocalStyleConfiguration();
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected IStatus doUndo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Finds the style now in the view, of the same kind that execution snapshotted. For
		// example, after type 0 the view may still hold a style with only the link part, and that
		// style is removed here before the snapshot goes back.
		Style style = null;
		switch (getLayoutType()) {
		case -1:
			EditPart editPart = (EditPart) getViewer().getEditPartRegistry().get(getView());
			if (LayoutUtil.isLabel(editPart)) {
				style = getView().getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
			} else {
				style = getView().getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
			}
			break;
		case 0:
		case 1:
			style = getView().getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
			break;

		case 2:
			style = getView().getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
			break;
		}
		if (style != null) {
			getView().getStyles().remove(style);
		}
		if (oldStyle != null) {
			// A fresh copy is added rather than oldStyle itself, so oldStyle stays detached and
			// can be copied again on a later undo after a redo.
			getView().getStyles().add(copy(oldStyle));
		}
		return Status.OK_STATUS;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Redo repeats only the removal; the snapshot from the first execution is kept for the
		// next undo.
		removeLocalStyleConfiguration();
		return Status.OK_STATUS;
	}

	private void removeLocalStyleConfiguration() {
		assert getView() != null;

		View v = getView();

		// Type -1 removes both a node-or-connection style and a label style, whichever are
		// present.
		if (getLayoutType() == -1) {
			Style style = v.getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
			if (style != null) {
				v.getStyles().remove(style);
			}
			style = v.getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
			if (style != null) {
				v.getStyles().remove(style);
			}
		} else if (getLayoutType() != 2) {
			NodeOrConnectionStyle style = (NodeOrConnectionStyle) v
					.getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
			if (style != null) {
				// Only the requested part is set to null. For example, type 1 on a style that has
				// both graph and link configurations keeps the graph one and leaves the style in
				// the view.
				switch (getLayoutType()) {
				case 0:
					style.setGraphLayoutConfiguration(null);
					break;
				case 1:
					style.setLinkLayoutConfiguration(null);
					break;
				}
				// A style left with neither configuration is removed from the view rather than
				// kept empty.
				if (style.getGraphLayoutConfiguration() == null && style.getLinkLayoutConfiguration() == null) {
					v.getStyles().remove(style);
				}
			}
		} else {
			// Type 2 removes the label style as a whole, without editing it first.
			LabelStyle style = (LabelStyle) v.getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
			if (style != null) {
				v.getStyles().remove(style);
			}
		}
	}

}
