package ilog.views.eclipse.graphlayout.gmf.edit.commands;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistenceEditContext;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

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
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;

/**
 * Concrete EMF-based GMF command used to set a graph layout, a link layout or a label
 * layout parameters on a given {@link View}. A command proxy can delegate to this command
 * (see {@link ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest}).
 */
public class SetLayoutPropertyGMFCommand extends AbstractTransactionalCommand {
	// the viewer
	private EditPartViewer viewer;

	// the edited view
	private View view;

	// the layout class
	private Class<?> layoutClass;

	// the property descriptor
	private PropertyDescriptor propertyDescriptor;

	// the type of the layout to edit
	// graph or link or label layout
	private int layoutType;

	// the old value of the edited property
	// (used to perform undo)
	private Object oldValue;

	// the new value (used to perform redo)
	private Object value;

	/**
	 * Creates an instance of this command
	 */
	public SetLayoutPropertyGMFCommand(TransactionalEditingDomain domain, GraphicalEditPart editPart, Class<?> layoutClass,
			PropertyDescriptor propertyDescriptor, int layoutType) {
		// The View adapter may be null; the other constructor then throws IllegalArgumentException
		// instead of failing later.
		this(domain, editPart.getViewer(), (View) editPart.getAdapter(View.class), layoutClass, propertyDescriptor, layoutType);
	}

	/**
	 * Creates an instance of this command
	 */
	public SetLayoutPropertyGMFCommand(TransactionalEditingDomain domain, EditPartViewer viewer, View view, Class<?> layoutClass,
			PropertyDescriptor property, int layoutType) {
		// The label is resolved before the checks because super must be the first statement, so an
		// out-of-range layout type already fails here with IllegalArgumentException.
		super(domain, getCommandLabel(layoutType), null);
		if (viewer == null) {
            throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullViewerException);
        }
		if (view == null) {
            throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullViewException);
        }
		if (layoutClass == null) {
            throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullLayoutClassException);
        }
		if (property == null) {
            throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullPropertyException);
        }
		if (!isLayoutTypeCorrect(layoutType)) {
            throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_InvalidTypeException);
        }
		this.viewer = viewer;
		this.view = view;
		this.layoutClass = layoutClass;
		propertyDescriptor = property;
		this.layoutType = layoutType;
	}

	/**
	 * Returns the command label.
	 * 
	 * @param layoutType
	 *            type of the layout (0: graph layout, 1: link layout, 2: label layout)
	 * @return the command label
	 */
	private static String getCommandLabel(int layoutType) {
		// Layout types are 0 for graph, 1 for link and 2 for label layouts; every other value is
		// rejected.
		switch (layoutType) {
		case 0:
			return GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_GraphLayoutLabel;
		case 1:
			return GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_LinkLayoutLabel;
		case 2:
			return GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_LabelLayoutLabel;
		default:
			throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_InvalidTypeException);
		}
	}

	/**
	 * Show whether the given layout type is correct.
	 * 
	 * @param type
	 *            the layout type
	 * @return whether the given layout type is correct
	 */
	private boolean isLayoutTypeCorrect(int type) {
		// Accepts the same range, 0 to 2, that getCommandLabel maps to a label.
		if (type < 0 || type > 2) {
            return false;
        }
		return true;
	}

	/**
	 * Returns a reference to the edited view's viewer
	 * 
	 * @return a reference to the edited view's viewer
	 */
	public final EditPartViewer getViewer() {
		return viewer;
	}

	/**
	 * Returns a reference to the edited view
	 * 
	 * @return a reference to the edited view
	 */
	public final View getView() {
		return view;
	}

	/**
	 * Returns the layout class
	 * 
	 * @return the layout class
	 */
	public Class<?> getLayoutClass() {
		return layoutClass;
	}

	/**
	 * Returns the edited layout property
	 * 
	 * @return the edited layout property
	 */
	public final PropertyDescriptor getPropertyDescriptor() {
		return propertyDescriptor;
	}

	/**
	 * Returns the type of the layout to set
	 * 
	 * @return the type of the layout to set
	 */
	public final int getLayoutType() {
		return layoutType;
	}

	/**
	 * Rethrows the given exception as a runtime exception, unwrapping the target of an
	 * invocation target exception.
	 */
	private void handleException(Throwable th, String message) {
		// This method never returns normally, so callers can treat a call to it as a throw.
		assert th != null;
		assert message != null;
		Throwable target = th;
		// Reflective calls wrap the real failure, so the cause is unwrapped to report the setter's
		// or getter's own exception.
		if (th instanceof InvocationTargetException) {
            target = ((InvocationTargetException) th).getTargetException();
        }
        throw new RuntimeException(message, target);
	}

	/**
	 * Returns the value that will be set on the layout.
	 * 
	 * @return the value that will be set on the layout
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Sets the value that will be set on the layout.
	 * 
	 * @param value
	 *            the value that will be set on the layout
	 */
	public void setValue(Object value) {
		// Stays null until this is called; executing without it writes null as the property value.
		this.value = value;
	}

	/**
	 * Returns the instance of the edited layout.
	 * 
	 * @return the instance of the edited layout
	 */
	protected Object getLayout() {
		// The edit part comes from the viewer's registry and may be null if the view has none
		// registered.
		EditPart editPart = (EditPart) getViewer().getEditPartRegistry().get(getView());
		ILayoutSource layoutSource = LayoutUtil.getLayoutSource(editPart, getPropertyDescriptor());
		// Without a layout source there is no layout to read or write, so the command fails here.
		if (layoutSource == null) {
            throw new RuntimeException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullLayoutSourceException);
        }
		Object layout = null;
		// The constructor limits the type to 0, 1 or 2, so the final else always means the label
		// layout.
		if (getLayoutType() == 0) {
			layout = layoutSource.getGraphLayout();
		} else if (getLayoutType() == 1) {
			layout = layoutSource.getLinkLayout();
		} else {
			layout = layoutSource.getLabelLayout();
		}
		return layout;
	}

	/**
	 * Returns the current value of the edited layout property.
	 * 
	 * @return the current value of the edited layout property
	 */
	protected Object getCurrentValue() {
		EditPart layoutEditPart = (EditPart) getViewer().getEditPartRegistry().get(getView());
		try {
			Object layout = getLayout();
			return LayoutUtil.getPropertyValue(layout, getPropertyDescriptor(), layoutEditPart);
		} catch (Throwable th) {
			String message = NLS.bind(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_CurrentValueRetrievalException, getPropertyDescriptor()
					.getDisplayName());
			handleException(th, message);
			// Java cannot see that handleException always throws, so this throw keeps the method
			// from ending without a return value.
			throw new RuntimeException(message, th);
		}
	}

	/**
	 * Returns the editor part associated with this command
	 * 
	 * @return the editor part associated with this command
	 * @exception IllegalArgumentException
	 *                if the editor part can't be retrieved
	 */
	protected IEditorPart getEditorPart() {
		// Only a DefaultEditDomain exposes its editor part; any other domain, or a missing editor
		// part, ends in IllegalArgumentException.
		EditDomain editDomain = getViewer().getEditDomain();
		if (editDomain instanceof DefaultEditDomain) {
			IEditorPart editorPart = ((DefaultEditDomain) editDomain).getEditorPart();
			if (editorPart != null) {
                return editorPart;
            }
		}
		throw new IllegalArgumentException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_EditorPartRetrievalException);
	}

	/**
	 * Returns this command's layout persistent configuration provider.
	 * 
	 * @return this command's layout persistent configuration provider
	 */
	protected final ILayoutPersistentConfigurationProvider getPersistentConfigurationProvider() {
		// The provider depends on the editor part, so a failure in getEditorPart propagates from
		// here.
		return GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(getEditorPart());
	}

	/**
	 * Sets the value on the serialized configuration and return the new serialized configuration.
	 * 
	 * @param serializedConfiguration
	 *            the serialized configuration
	 * @param value
	 *            the value to set on the serialized configuration
	 * @param isLocal
	 *            true when the layout object configuration is updated
	 * @return the new serialized configuration or null if the configuration is empty
	 */
	private String updateSerializedConfiguration(String serializedConfiguration, Object value, boolean isLocal) {
		// Reads the stored string, or the current layout state if nothing is stored, applies the
		// value and serializes the result; null means nothing is left to store, which lets callers
		// drop the style.
		EditPart layoutEditPart = (EditPart) getViewer().getEditPartRegistry().get(getView());
		ILayoutPersistentConfigurationProvider configurationProvider = getPersistentConfigurationProvider();

		// With no stored string, the starting configuration is built from the live layout
		// instance, isLocal choosing global or per-object settings.
		Object configuration = null;
		// the serialized configuration is null when nothing has been serialized yet
		if (serializedConfiguration != null) {
			configuration = configurationProvider.deserialize(serializedConfiguration);
		} else {
			// use a default edit context containing no request information
			LayoutPersistenceEditContext editContext = new LayoutPersistenceEditContext(layoutEditPart);
			// get the persistent object
			configuration = configurationProvider.getPersistentConfiguration(getLayout(), isLocal, editContext);
		}

		// use a default edit context containing no request information
		LayoutPersistenceEditContext editContext = new LayoutPersistenceEditContext(layoutEditPart);
		// update the persistent object
		configuration = configurationProvider.setValueOnPersistentConfiguration(configuration, getLayoutClass(), getPropertyDescriptor(),
				value, editContext);

		// save configuration if it is not empty
		if (layoutEditPart == null || !configurationProvider.isEmpty(configuration)) {
            // Also reached when no edit part is registered, in which case even an empty
            // configuration is serialized rather than turned into null.
            return configurationProvider.serialize(configuration);
        }

		// return null when the configuration is empty
		return null;
	}

	/**
	 * Sets the new layout property value on the View.
	 * 
	 * @param value
	 *            the new layout property value to set
	 */
	private void updateStyle(Object value) {

		// Global properties are stored in the view's LayoutStyle; local ones in a
		// NodeOrConnectionStyle or LabelStyle on the same view.
		try {

			// manage global layout property
			if (!LayoutUtil.isLocalProperty(getPropertyDescriptor())) {
				updateLayoutStyle(value);
			} else {
				// manage layout property on layout objects (nodes, connections or labels)
				updateLayoutObjectStyle(value);
			} // end of if property local
		} catch (Throwable th) {
			// Any failure is rethrown as a RuntimeException whose cause is the unwrapped
			// exception.
			handleException(th, GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_SetLayoutPropertyException);
		}
	}

	/**
	 * Updates the {@link LayoutStyle} of the edited {@link View}
	 * 
	 * @param value
	 *            the new property value
	 */
	private void updateLayoutStyle(Object value) {
		// The LayoutStyle is never created here, so a global property on a view without one fails.
		LayoutStyle layoutStyle = (LayoutStyle) getView().getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
		if (layoutStyle == null) {
            throw new RuntimeException(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_ObjectStyleNotFoundException);
        }

		// update graph, link or label layout configuration
		if (getLayoutType() == 0) {
			// false selects the global configuration, not per-object settings.
			layoutStyle.setGraphLayoutConfiguration(updateSerializedConfiguration(layoutStyle.getGraphLayoutConfiguration(), value, false));
		} else if (getLayoutType() == 1) {
			layoutStyle.setLinkLayoutConfiguration(updateSerializedConfiguration(layoutStyle.getLinkLayoutConfiguration(), value, false));
		} else {
			layoutStyle.setLabelLayoutConfiguration(updateSerializedConfiguration(layoutStyle.getLabelLayoutConfiguration(), value, false));
		}
	}

	/**
	 * Updates the {@link NodeOrConnectionStyle} or the {@link LabelStyle} of the edited {@link View}
	 * 
	 * @param newValue
	 *            the new property value
	 */
	private void updateLayoutObjectStyle(Object newValue) {

		// updated object is a node or connection
		if (getLayoutType() != 2) {

			// Graph and link settings of a node or connection share one NodeOrConnectionStyle.
			NodeOrConnectionStyle existingStyle = (NodeOrConnectionStyle) getView().getStyle(
					LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
			// Remembered so a new style is added to the view only once.
			boolean styleExisted = existingStyle != null;
			if (!styleExisted) {
				// The new style is detached until it is added to the view below, and only if one of
				// its configurations is not null; otherwise the remove below finds nothing to remove.
				existingStyle = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory().createNodeOrConnectionStyle();
			}
			// update graph or link layout configuration
			switch (getLayoutType()) {
			// Only types 0 and 1 reach this switch.
			case 0:
				existingStyle.setGraphLayoutConfiguration(updateSerializedConfiguration(existingStyle.getGraphLayoutConfiguration(), newValue,
						true));
				break;
			case 1:
				existingStyle.setLinkLayoutConfiguration(updateSerializedConfiguration(existingStyle.getLinkLayoutConfiguration(), newValue, true));
				break;
			}

			// release style if it is unnecessary
			if (existingStyle.getGraphLayoutConfiguration() == null && existingStyle.getLinkLayoutConfiguration() == null) {
				// remove the object style from the view
				getView().getStyles().remove(existingStyle);
			} else {
				// add the object style to the view
				if (!styleExisted) {
                    getView().getStyles().add(existingStyle);
                }
			}
		} else {

			// updated object is a label, store the label layout configuration in a label style
			LabelStyle existingStyle = (LabelStyle) getView().getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
			// Remembered so the style is added to the view only when it was created here.
			boolean styleExisted = existingStyle != null;
			if (existingStyle == null) {
				// A new label style is added only if its configuration is not null; otherwise the
				// remove below finds nothing to remove.
				existingStyle = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory().createLabelStyle();
			}

			// update label layout configuration
			existingStyle.setLabelLayoutConfiguration(updateSerializedConfiguration(existingStyle.getLabelLayoutConfiguration(), newValue, true));

			// release style if it is unnecessary
			if (existingStyle.getLabelLayoutConfiguration() == null) {
				// remove the object configuration from the view
				getView().getStyles().remove(existingStyle);
			} else {
				// add the object configuration to the view
				if (!styleExisted) {
                    getView().getStyles().add(existingStyle);
                }
			}
		}
	}

	/**
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// retrieve and save the current value
		oldValue = getCurrentValue();
		// modify the edited style
		updateStyle(getValue());
		return CommandResult.newOKCommandResult();
	}

	/**
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doUndo(org.eclipse.core.runtime.IProgressMonitor,
	 *      org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Undo writes the value read at execute time through the same serialized path; it does not
		// put back the previous style object or string.
		updateStyle(oldValue);
		return Status.OK_STATUS;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// oldValue is not read again, so later undos still restore the value captured by the first
		// execute.
		updateStyle(getValue());
		return Status.OK_STATUS;
	}

}
