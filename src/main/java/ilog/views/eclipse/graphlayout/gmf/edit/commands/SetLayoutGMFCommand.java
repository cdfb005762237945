package ilog.views.eclipse.graphlayout.gmf.edit.commands;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistenceEditContext;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;

/**
 * Command for setting a layout definition
 */
public class SetLayoutGMFCommand extends AbstractTransactionalCommand {

	// Instance variables
	private EditPartViewer viewer;
	private View view;
	private int layoutType;

	// Necessary copies
	private String oldLayoutConfiguration;
	/**
	 * The serialized configuration that execute and redo write, filled in by setLayout. Null means
	 * the slot for this layout type is cleared.
	 */
	private String layoutConfiguration;

	/**
	 * Creates a new set layout command. Only works within GMF. The parameters must not be null.
	 * @param domain the GMF transactional editing domain
	 * @param layoutSource a layout source
	 * @param layoutType 0..2 to set the graph layout, link layout or label layout.
	 */
	public SetLayoutGMFCommand(TransactionalEditingDomain domain, ILayoutSource layoutSource, int layoutType) {
		// The layout source must not be null, and its model must be a View or the cast throws
		// ClassCastException.
		this(domain, layoutSource.getViewer(), (View) layoutSource.getModel(), layoutType);
	}

	/**
	 * Creates a new set layout command. Only works within GMF. The parameters must not be null.
	 * @param domain the GMF transactional editing domain
	 * @param editPart a grapher edit part
	 * @param layoutType 0..2 to set the graph layout, link layout or label layout.
	 */
	public SetLayoutGMFCommand(TransactionalEditingDomain domain, IGrapherEditPart editPart, int layoutType) {
		this(domain, editPart.getViewer(), (View) editPart.getModel(), layoutType);
	}

	/**
	 * Creates a new set layout command. Only works within GMF. The parameters must not be null.
	 * @param domain the GMF transactional editing domain
	 * @param viewer an edit part viewer
	 * @param view a view
	 * @param layoutType 0..2 to set the graph layout, link layout or label layout.
	 */
	public SetLayoutGMFCommand(TransactionalEditingDomain domain, EditPartViewer viewer, View view, int layoutType) {
		// The label lookup runs before the checks below, so an invalid layoutType throws there
		// first with the invalid-type message.
		super(domain, getCommandLabel(layoutType), null);

		// Check parameters
		if (viewer == null) {
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_NullViewerException);
		}
		if (view == null) {
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_NullViewException);
		}
		// The view must be the model of a layout source in this viewer. Otherwise the command is
		// refused.
		if (!LayoutUtil.isLayoutSource(viewer, view)) {
			throw new IllegalArgumentException(
					GraphLayoutGMFEditMessages.SetLayoutGMFCommand_ModelNotReferencedByALayoutSourceException);
		}
		if (!isLayoutTypeCorrect(layoutType)) {
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_InvalidTypeException);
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
		switch (layoutType) {
		case 0:
			return GraphLayoutGMFEditMessages.SetLayoutGMFCommand_GraphLayoutLabel;
		case 1:
			return GraphLayoutGMFEditMessages.SetLayoutGMFCommand_LinkLayoutLabel;
		case 2:
			return GraphLayoutGMFEditMessages.SetLayoutGMFCommand_LabelLayoutLabel;
		default:
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_InvalidTypeException);
		}
	}

	private boolean isLayoutTypeCorrect(int layoutType) {
		return (layoutType >= 0 && layoutType <= 2);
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

	/*
	 * Layout configuration saved as String by this command.
	 */
	private String getLayoutConfiguration() {
		return layoutConfiguration;
	}

	/*
	 * Sets the layout configuration used by the set layout command for getLayoutConfiguration to return it.
	 */
	private void setLayoutConfiguration(String layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}

	/**
	 * Retrieves the editor part associated with this command. Could be overridden by clients to implement their own
	 * version of this method.
	 * @return the editor part
	 */
	protected IEditorPart getEditorPart() {
		// Only a DefaultEditDomain with a non-null editor part is supported. Any other domain ends
		// in IllegalArgumentException.
		EditDomain domain = getViewer().getEditDomain();
		if (domain instanceof DefaultEditDomain) {
			IEditorPart editorPart = ((DefaultEditDomain) domain).getEditorPart();
			if (editorPart != null) {
				return editorPart;
			}
		}
		throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_EditorPartRetrievalException);
	}

	/**
	 * Returns the persistent configuration provider used by this class.
	 * @return the persistent configuration provider.
	 */
	protected final ILayoutPersistentConfigurationProvider getPersistentConfigurationProvider() {
		return GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(getEditorPart());
	}

	/**
	 * Sets a layout on the target. The layout is serialized using the {@link ILayoutPersistentConfigurationProvider}
	 * obtained by {@link #getPersistentConfigurationProvider()}.
	 * @param layout the layout to set.
	 */
	public void setLayout(Object layout) {
		// Must be called before the command executes, because execution only writes the stored
		// string. A null layout stores null, which clears the slot for this layout type.
		if (layout == null) {
			setLayoutConfiguration(null);
		} else {
			ILayoutPersistentConfigurationProvider provider = getPersistentConfigurationProvider();
			Object configuration = provider.getPersistentConfiguration(layout, false,
					new LayoutPersistenceEditContext((EditPart) getViewer().getEditPartRegistry().get(getView())));
			setLayoutConfiguration(provider.serialize(configuration));
		}
	}

	private void setConfigurationOnView(String layoutConfiguration) {
		// Get the view configuration
		LayoutStyle configuration = (LayoutStyle) getView().getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
		// This flag decides two things: whether an empty style may be removed, and whether a newly
		// created style must be attached.
		boolean alreadyExistedInStyle = (configuration != null);
		if (!alreadyExistedInStyle) {
			// There is no style and nothing to set, so no empty style gets created.
			if (layoutConfiguration == null) {
				// Nothing to do
				return;
			} else {
				// Create a view configuration
				configuration = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory().createLayoutStyle();
			}
		}

		// Update the view configuration
		try {
			switch (getLayoutType()) {
			case 0:
				configuration.setGraphLayoutConfiguration(layoutConfiguration);
				break;
			case 1:
				configuration.setLinkLayoutConfiguration(layoutConfiguration);
				break;
			case 2:
				configuration.setLabelLayoutConfiguration(layoutConfiguration);
				break;
			}

			// If the configuration has no information then remove it
			if (alreadyExistedInStyle && configuration.getGraphLayoutConfiguration() == null
					&& configuration.getLinkLayoutConfiguration() == null
					&& configuration.getLabelLayoutConfiguration() == null) {
				// Only a style that already existed can end up empty. A newly created style always
				// has a non-null slot at this point. For example, a style holding only a graph
				// configuration is removed once that configuration is set to null.
				getView().getStyles().remove(configuration);
			}

			// Add the configuration to the view
			if (!alreadyExistedInStyle) {
				// A new style is attached only after its slot has been filled.
				getView().getStyles().add(configuration);
			}

		} catch (Throwable e) {
			// Any failure while updating the style is rethrown as a RuntimeException carrying the
			// set layout message.
			handleException(e, GraphLayoutGMFEditMessages.SetLayoutGMFCommand_SetLayoutException);
		}
	}

	/**
	 * Always throws, so callers never continue after it.
	 */
	private void handleException(Throwable exception, String message) {
		assert (exception != null);
		assert (message != null);

		throw new RuntimeException(message, exception);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		// Remember the old configuration information to support undo
		LayoutStyle configuration = (LayoutStyle) getView().getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
		switch (getLayoutType()) {
		case 0:
			oldLayoutConfiguration = (configuration != null) ? configuration.getGraphLayoutConfiguration() : null;
			break;
		case 1:
			oldLayoutConfiguration = (configuration != null) ? configuration.getLinkLayoutConfiguration() : null;
			break;
		case 2:
			oldLayoutConfiguration = (configuration != null) ? configuration.getLabelLayoutConfiguration() : null;
			break;
		}

		// Update the view configuration
		setConfigurationOnView(getLayoutConfiguration());

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected IStatus doUndo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Restores the remembered value. A null value clears the slot and may remove the now-empty
		// style.
		setConfigurationOnView(oldLayoutConfiguration);
		return Status.OK_STATUS;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Redo rewrites the same serialized string that execute applied.
		setConfigurationOnView(getLayoutConfiguration());
		return Status.OK_STATUS;
	}

}
