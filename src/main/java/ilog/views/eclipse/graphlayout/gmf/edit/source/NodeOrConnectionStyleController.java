package ilog.views.eclipse.graphlayout.gmf.edit.source;

import ilog.views.eclipse.graphlayout.edit.source.ObjectLayoutConfigurationController;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.InvalidLayoutConfigurationException;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistenceEditContext;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;

/**
 * A controller used to apply the graph layout or link layout described by a
 * NodeOrConnectionStyle model element to an object.
 */
public class NodeOrConnectionStyleController
        extends
        ObjectLayoutConfigurationController implements NotificationListener {

    /**
     * Used internally to represent constant to know which layout must be
     * updated.
     */
    private static final int GRAPH_LAYOUT = 0;

    /**
     * Used internally to represent constant to know which layout must be
     * updated.
     */
    private static final int LINK_LAYOUT = 1;

    /**
     * The ID of a notation filter to handle notifications when the graph layout
     * configuration of the {@code NodeOrConnectionStyle} has changed.
     */
    public static final String
            NODE_CONNECTION_STYLE_GRAPH_LAYOUT_NOTATION_FILTER_ID =
                    "GraphLayoutStyleGraphLayout";//$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when the link layout
     * configuration of the {@code NodeOrConnectionStyle} has changed.
     */
    public static final String
            NODE_CONNECTION_STYLE_LINK_LAYOUT_NOTATION_FILTER_ID =
                    "GraphLayoutStyleLinkLayout"; //$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when a
     * {@code NodeOrConnectionStyle} object has been added to or removed from
     * the styles of a {@code View} or changed.
     */
    public static final String NODE_CONNECTION_STYLE_NOTATION_FILTER_ID =
            "LayoutObjectStyle"; //$NON-NLS-1$

    /**
     * Constructs a controller to control the graph layout / link layout for the
     * specified edit part.
     * 
     * @param part
     *            the edit part
     */
    public NodeOrConnectionStyleController(final GraphicalEditPart part) {
        super(part);
    }

    @Override
    public void updateLayout() {
        // This is the view's NodeOrConnectionStyle, or null when the view has none. Null resets
        // both the graph layout and the link layout to defaults.
        updateLayout((NodeOrConnectionStyle) ((View) getEditPart()
                .getAdapter(View.class)).getStyle(
                LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE));
    }

    /**
     * Applies the specified node or connection style object to the
     * corresponding layout objects.
     * 
     * @param nodeOrConnectionStyle
     *            the node/connection style, or {@code null} if the layouts
     *            should be reset
     */
    private void updateLayout(final NodeOrConnectionStyle nodeOrConnectionStyle) {
        // Calls made before the controller is initialized are dropped, not deferred.
        if (!isInitialized()) {
            return;
        }

        // Without a layout source there are no layouts to configure, so the call does nothing.
        ILayoutSource source = getLayoutSource();
        if (source == null) {
            return;
        }

        // A missing style resets both layouts. Otherwise each layout gets its own configuration,
        // and a null configuration for one of them means default settings for that layout only.
        if (nodeOrConnectionStyle == null) {
            updateLayout(null, GRAPH_LAYOUT);
            updateLayout(null, LINK_LAYOUT);
        } else {
            // The graph layout is handled before the link layout. An
            // InvalidLayoutConfigurationException for the graph layout is handled inside that
            // call, so it does not stop the link layout update.
            updateLayout(
                    nodeOrConnectionStyle.getGraphLayoutConfiguration(),
                    GRAPH_LAYOUT);
            updateLayout(
                    nodeOrConnectionStyle.getLinkLayoutConfiguration(),
                    LINK_LAYOUT);
        }
    }

    /**
     * Applies the specified layout configuration to the layout specified with
     * the {@code type} parameter. {@code type} can be one of
     * {@code #GRAPH_LAYOUT} or {@code #LINK_LAYOUT}.
     * <p>
     * Note: a null layout configuration will cause the default settings (i.e.,
     * without any settings) to be used.
     * </p>
     * 
     * @param layoutConfiguration
     *            the configuration, or {@code null} to use the default settings
     * @param type
     *            the layout to update
     */
    private void updateLayout(final String layoutConfiguration, final int type) {
        // The type must be GRAPH_LAYOUT or LINK_LAYOUT. Any other value is a programming error and
        // is rethrown unchecked, not logged.
        if (!isTypeCorrect(type)) {
            throw new IllegalArgumentException(
                    NLS.bind(
                    GraphLayoutGMFEditMessages.NodeOrConnectionStyleController_InvalidTypeException,
                    type));
        }

        // Neither isInitialized() nor a null source is checked here. The configuration-change
        // branches of notifyChanged reach this method directly, and the source is dereferenced
        // below.
        ILayoutSource source = getLayoutSource();
        ILayoutPersistentConfigurationProvider provider =
                getPersistentConfigurationProvider();

        Object layoutProvider = null;
        if (layoutConfiguration != null) {
            layoutProvider = provider.deserialize(layoutConfiguration);
        }

        try {
            switch (type) {
                case GRAPH_LAYOUT:
                    // When the source has no graph layout, a null or empty configuration is
                    // accepted silently. Only a configuration that describes actual settings is an
                    // error.
                    if (source.getGraphLayout() == null) {
                        if (layoutProvider != null
                                && !provider.isEmpty(layoutProvider)) {
                            throw new InvalidLayoutConfigurationException(
                                    GraphLayoutGMFEditMessages.NodeOrConnectionStyleController_NullGraphLayoutException);
                        }
                    } else {
                        // true also updates internal parameters, as LabelStyleController does.
                        provider.updateLayout(source.getGraphLayout(),
                            layoutProvider, true, // update internal parameters
                            new LayoutPersistenceEditContext(getEditPart()));
                    }
                    break;
                case LINK_LAYOUT:
                    // This is the same rule as for the graph layout: an empty or null
                    // configuration is tolerated when the source has no link layout.
                    if (source.getLinkLayout() == null) {
                        if (layoutProvider != null
                                && !provider.isEmpty(layoutProvider)) {
                            throw new InvalidLayoutConfigurationException(
                                    GraphLayoutGMFEditMessages.NodeOrConnectionStyleController_NullLinkLayoutException);
                        }
                    } else {
                        provider.updateLayout(source.getLinkLayout(),
                            layoutProvider, true, // update internal parameters
                            new LayoutPersistenceEditContext(getEditPart()));
                    }
                    break;
                default:
                    break;
            }
        } catch (InvalidLayoutConfigurationException ex) {
            // The exception is reported and not rethrown to the notification sender.
            handleException(ex, ex.getLocalizedMessage());
        }
    }

    /**
     * Returns {@code true} if the specified type is either
     * {@code #GRAPH_LAYOUT} or {@code #LINK_LAYOUT}. 
     * @param type the type
     * @return {@code true} if the specified type is valid, {@code false} otherwise
     */
    private boolean isTypeCorrect(final int type) {
        // This relies on the type constants being contiguous, here 0 and 1. A new type must keep
        // the range contiguous and move the upper bound.
        if (type >= GRAPH_LAYOUT && type <= LINK_LAYOUT) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void notifyChanged(final Notification notification) {
        if (NotationPackage.eINSTANCE.getView_Styles().equals(
                notification.getFeature())) {
            // When a style is removed the new value is null, so both layouts are reset. When a
            // style is added, both configurations of the new style are applied.
            if (notification.getOldValue() instanceof NodeOrConnectionStyle
                    || notification.getNewValue() instanceof NodeOrConnectionStyle) {
                // the event concerns a NodeOrConnectionStyle, an object has been added or
                // removed => rebuild the layout
                updateLayout((NodeOrConnectionStyle) notification.getNewValue());
            }
        } else if (LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION
                .equals(notification.getFeature())) {
            // Only the graph layout configuration changed, so the link layout is left untouched.
            updateLayout(notification.getNewStringValue(), GRAPH_LAYOUT);
        } else if (LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION
                .equals(notification.getFeature())) {
            // Only the link layout configuration changed, so the graph layout is left untouched.
            updateLayout(notification.getNewStringValue(), LINK_LAYOUT);
        }
    }
}
