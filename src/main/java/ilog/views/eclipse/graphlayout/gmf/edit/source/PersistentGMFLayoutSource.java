package ilog.views.eclipse.graphlayout.gmf.edit.source;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.Log;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditStatusCodes;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.source.GMFLayoutSource;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.InvalidLayoutConfigurationException;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistenceEditContext;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.IPersistentLayoutSource;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;

/**
 * A layout source storing the graph layouts in GMF model elements.
 */
public class PersistentGMFLayoutSource
        extends GMFLayoutSource
        implements IPersistentLayoutSource, NotificationListener  {

    /**
     * The ID of a notation filter to handle notifications when a
     * {@code LayoutStyle} object has been added to or removed from the styles
     * of a {@code View} or changed.
     */
    public static final String STYLE_NOTATION_FILTER_ID =
            "GraphLayoutStyle"; //$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when the graph layout
     * configuration of the {@code LayoutStyle} has changed.
     */
    public static final String STYLE_GRAPH_LAYOUT_NOTATION_FILTER_ID =
            "GraphLayoutStyleGraphLayout"; //$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when the link layout
     * configuration of the {@code LayoutStyle} has changed.
     */
    public static final String STYLE_LINK_LAYOUT_NOTATION_FILTER_ID =
            "GraphLayoutStyleLinkLayout"; //$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when the label layout
     * configuration of the {@code LayoutStyle} has changed.
     */
    public static final String STYLE_LABEL_LAYOUT_NOTATION_FILTER_ID =
            "GraphLayoutStyleLabelLayout"; //$NON-NLS-1$

    /**
     * Create a layout source for a GraphEditPart.
     * 
     * @param editPart
     *            The editPart for which this source is created
     */
    public PersistentGMFLayoutSource(final IGrapherEditPart editPart) {
        super(editPart);

        // Initialize the layouts from the layout style of the view if available
        LayoutStyle layoutStyle =
                (LayoutStyle) ((View) editPart.getAdapter(View.class))
                        .getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
        // A null style, meaning the view has none, resets all three layouts.
        try {
            updateLayoutsFromLayoutStyle(layoutStyle);
        } catch (InvalidLayoutConfigurationException e) {
            handleException(e, e.getLocalizedMessage());

            // there was a problem with at least one layout from the model
            // => reset all the layouts
            try {
                // After a failure, none of the three layouts was stored, because
                // updateLayoutsFromLayoutStyle builds them all before setting any. Resetting them
                // to null leaves the source in a defined state with no layouts.
                updateLayoutsFromLayoutStyle(null);
            } catch (InvalidLayoutConfigurationException e1) {
                // A failure during the reset is logged only, so construction still completes.
                Log.error(GraphLayoutGMFEditPlugin.getDefault(),
                        GraphLayoutGMFEditStatusCodes.ERROR_PERSISTENT_GMF_LAYOUT_SOURCE,
                        e1.getLocalizedMessage(), e1);
            }
        }
    }

    /**
     * Determines the editor part to which this layout source is linked. The
     * returned editor part is used to determine the persistent configuration
     * provider to use.
     * <p>
     * By default, this method returns the editor part of the default edit
     * domain.
     * </p>
     * 
     * @return the editor part
     */
    protected IEditorPart getEditorPart() {
        // Only a DefaultEditDomain exposes its editor part. Any other edit domain, or one without
        // an editor part, ends in the IllegalArgumentException below. Subclasses can override this
        // method to support other domains.
        EditDomain editDomain = getViewer().getEditDomain();

        // Retrieve the editor part from the default edit domain
        if (editDomain instanceof DefaultEditDomain) {
            IEditorPart editorPart =
                    ((DefaultEditDomain) editDomain).getEditorPart();
            if (editorPart != null) {
                return editorPart;
            }
        }

        throw new IllegalArgumentException(
                GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_EditorPartRetrievalException);
    }

    /**
     * Returns the persistent configuration provider to use.
     * 
     * @return the configuration provider to use to retrieve the object
     *         representing a layout configuration or that can use such an
     *         object to create the corresponding layout
     */
    protected final ILayoutPersistentConfigurationProvider
            getPersistentConfigurationProvider() {
        // The provider is resolved again on each call from the current editor part, and is not
        // cached.
        return GraphLayoutPlugin.getDefault()
                .getPersistentConfigurationProvider(getEditorPart());
    }

    /**
     * Converts the specified layout configuration to a layout object.
     * <p>
     * This method returns the layout represented by the specified
     * configuration and current layout. If the configuration is not empty and
     * the current layout is of the same class, then this method returns the
     * current layout updated according to the configuration. Otherwise, this
     * method returns a new layout initialized with the configuration.
     * </p>
     * <p>
     * The layout is updated with the persistent configuration provider
     * that is returned by {@link #getPersistentConfigurationProvider()}.
     * </p>
     * 
     * @param configuration
     *            the serialized configuration that represents the layout that
     *            should be returned
     * @param layoutType
     *            specifies what type of layout should be returned (supports
     *            the values {@code #GRAPH_LAYOUT}, {@code #LINK_LAYOUT} and
     *            {@code #LABEL_LAYOUT})
     * @return an object updated and initialized with {@code configuration}
     * @throws InvalidLayoutConfigurationException
     *             when {@code configuration} is malformed or can not be used to
     *             update the specified layout
     */
    private Object getLayout(final String configuration, final int layoutType)
            throws InvalidLayoutConfigurationException {
        ILayoutPersistentConfigurationProvider p =
                getPersistentConfigurationProvider();
        // The type must be GRAPH_LAYOUT, LINK_LAYOUT or LABEL_LAYOUT. Any other value is a
        // programming error and is thrown unchecked.
        if (!isTypeCorrect(layoutType)) {
            throw new IllegalArgumentException(
                    NLS.bind(
                            GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_InvalidTypeException,
                            layoutType));
        }

        // A null configuration means there is no layout of this type, and the caller stores null.
        if (configuration == null) {
            return null;
        } else {
            Object layoutProvider = p.deserialize(configuration);

            LayoutPersistenceEditContext context =
                    new LayoutPersistenceEditContext(getEditPart());

            // An empty provider skips reuse and falls through to p.getLayout, which builds a
            // layout from the empty description.
            if (!p.isEmpty(layoutProvider)) {
                // At this point, we know that the layout provider represents a
                // layout that exists so it is OK to retrieve its class name
                String className = p.getLayoutClassName(layoutProvider);
                // The provider must return a class name for every non-empty configuration.
                assert className != null;

                // depending on the type, we need to update the correct layout
                Object currentLayout = null;
                switch (layoutType) {
                case GRAPH_LAYOUT:
                    currentLayout = getGraphLayout();
                    break;
                case LINK_LAYOUT:
                    currentLayout = getLinkLayout();
                    break;
                case LABEL_LAYOUT:
                    currentLayout = getLabelLayout();
                    break;
                default:
                    break;
                }

                // The current instance is reused only when its class name equals the configured
                // class exactly; a subclass does not match. In every other case a new layout
                // object replaces the current one.
                if (currentLayout != null
                        && currentLayout.getClass().getName().equals(className)) {
                    // false leaves the internal parameters of the reused layout as they are,
                    // unlike the controllers, which pass true.
                    return p.updateLayout(
                            currentLayout,
                            layoutProvider,
                            false, // do not update internal parameters
                            context);
                }
            }
    
            // This path is reached for an empty configuration, when there is no current layout, or
            // when the current layout has a different class.
            return p.getLayout(layoutProvider, context);
        }
    }

    /**
     * Handles exception thrown during the edition of a graph layout, link
     * layout or label layout.
     * 
     * @param e
     *            the exception
     * @param message
     *            the message associated with the exception
     */
    private void handleException(final InvalidLayoutConfigurationException e,
            final String message) {
        assert e != null;
        assert message != null;

        Throwable newException;
        Throwable cause = e.getCause();

        // If the cause is a InvocationTargetException we use its target
        // exception as the new exception that will be logged
        if (cause != null && cause instanceof InvocationTargetException) {
            // A reflective call wraps the real failure. Logging the target exception puts the
            // cause's own stack trace in the log instead of the wrapper's.
            newException = ((InvocationTargetException) cause)
                    .getTargetException();
        } else {
            newException = e;
        }

        Log.error(GraphLayoutGMFEditPlugin.getDefault(),
                GraphLayoutGMFEditStatusCodes.ERROR_PERSISTENT_GMF_LAYOUT_SOURCE, message,
                newException);
    }

    /**
     * Updates the graph layout, the link layout and the label layout from the
     * specified layout style object.
     * 
     * @param layoutStyle
     *            The style element from which we must update layouts. Can be
     *            {@code null}.
     * 
     * @throws InvalidLayoutConfigurationException
     *             when configurations of the layouts stored in
     *             {@code layoutStyle} are malformed or can not be used to
     *             update the corresponding layouts
     */
    private void updateLayoutsFromLayoutStyle(final LayoutStyle layoutStyle)
            throws InvalidLayoutConfigurationException {
        // The super setters are used because this class's own setters always throw
        // UnsupportedOperationException.
        if (layoutStyle == null) {
            // Reset all the layouts
            super.setGraphLayout(null);
            super.setLinkLayout(null);
            super.setLabelLayout(null);
        } else {
            // All three layouts are built before any is stored. If one configuration throws, none
            // of the three is replaced.
            IlvGraphLayout graphLayout = (IlvGraphLayout) getLayout(
                    layoutStyle.getGraphLayoutConfiguration(),
                    GRAPH_LAYOUT);
            IlvGraphLayout linkLayout = (IlvGraphLayout) getLayout(
                    layoutStyle.getLinkLayoutConfiguration(),
                    LINK_LAYOUT);
            IlvLabelLayout labelLayout = (IlvLabelLayout) getLayout(
                    layoutStyle.getLabelLayoutConfiguration(),
                    LABEL_LAYOUT);
            // The layouts are stored in the order graph, link, label, and only after all three
            // conversions have succeeded.
            super.setGraphLayout(graphLayout);
            super.setLinkLayout(linkLayout);
            super.setLabelLayout(labelLayout);
        }
    }

    /**
     * Used internally to represent a constant to know which layout must be
     * updated.
     */
    private static final int LABEL_LAYOUT = 2;

    /**
     * Used internally to represent a constant to know which layout must be
     * updated.
     */
    private static final int LINK_LAYOUT = 1;

    /**
     * Used internally to represent a constant to know which layout must be
     * updated.
     */
    private static final int GRAPH_LAYOUT = 0;
    
    /**
     * Returns {@code true} if the specified type is either
     * {@code #GRAPH_LAYOUT}, {@code #LINK_LAYOUT} or {@code #LABEL_LAYOUT}. 
     * @param type the type
     * @return {@code true} if the specified type is valid, {@code false} otherwise
     */
    private boolean isTypeCorrect(final int type) {
        // This relies on the type constants being contiguous, here 0 to 2. A new type must keep
        // the range contiguous and move the upper bound.
        if (type >= GRAPH_LAYOUT && type <= LABEL_LAYOUT) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * This method should not be called directly as the graph layout is managed
     * by the model storing it. Any call to this method will throw an
     * {@link UnsupportedOperationException}.
     * 
     * @throws UnsupportedOperationException
     *             always
     */
    @Override
    public void setGraphLayout(final IlvGraphLayout layout) {
        // Layouts change only through the model. The constructor and notifyChanged store them
        // through super.setGraphLayout.
        throw new UnsupportedOperationException(
                GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_GraphLayoutNotSetViaModelException);
    }

    /**
     * This method should not be called directly as the link layout is managed
     * by the model storing it. Any call to this method will throw an
     * {@link UnsupportedOperationException}.
     * 
     * @throws UnsupportedOperationException
     *             always
     */
    @Override
    public void setLinkLayout(final IlvGraphLayout layout) {
        throw new UnsupportedOperationException(
                GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_LinkLayoutNotSetViaModelException);
    }

    /**
     * This method should not be called directly as the label layout is managed
     * by the model storing it. Any call to this method will throw an
     * {@link UnsupportedOperationException}.
     * 
     * @throws UnsupportedOperationException
     *             always
     */
    @Override
    public void setLabelLayout(final IlvLabelLayout layout) {
        throw new UnsupportedOperationException(
                GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_LabelLayoutNotSetViaModelException);
    }

    @Override
    public void notifyChanged(
        final Notification notification) {
        // Either a LayoutStyle object has been added or removed, or one of its
        // layout configurations has changed: update the concerned layouts.
        try {
            if (NotationPackage.eINSTANCE.getView_Styles().equals(
                    notification.getFeature())) {
                // When a style is removed the new value is null, so all three layouts are reset.
                // When a style is added, all three are rebuilt from it.
                if (notification.getOldValue() instanceof LayoutStyle
                        || notification.getNewValue() instanceof LayoutStyle) {
                    // the event concerns a LayoutStyle, an object has been
                    // added or removed => rebuild all the layouts
                    updateLayoutsFromLayoutStyle(
                            (LayoutStyle) notification.getNewValue());
                }
            } else if (LayoutNotationPackage.Literals.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION
                    .equals(notification.getFeature())) {
                // If getLayout throws, the setter is never reached, so the previous graph layout
                // stays in place.
                super.setGraphLayout((IlvGraphLayout) getLayout(
                    notification.getNewStringValue(),
                    GRAPH_LAYOUT));
            } else if (LayoutNotationPackage.Literals.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION
                    .equals(notification.getFeature())) {
                // If getLayout throws, the previous link layout stays in place.
                super.setLinkLayout((IlvGraphLayout) getLayout(
                    notification.getNewStringValue(),
                    LINK_LAYOUT));
            } else if (LayoutNotationPackage.Literals.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION
                    .equals(notification.getFeature())) {
                // If getLayout throws, the previous label layout stays in place.
                super.setLabelLayout((IlvLabelLayout) getLayout(
                    notification.getNewStringValue(),
                    LABEL_LAYOUT));
            }
        } catch (InvalidLayoutConfigurationException e) {
            // The exception is logged and not rethrown, so the notification sender is not
            // affected.
            handleException(e, e.getLocalizedMessage());
        }
    }
}
