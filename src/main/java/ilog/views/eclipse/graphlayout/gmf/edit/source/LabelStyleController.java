package ilog.views.eclipse.graphlayout.gmf.edit.source;

import ilog.views.eclipse.graphlayout.edit.source.ObjectLayoutConfigurationController;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.InvalidLayoutConfigurationException;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistenceEditContext;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A controller used to apply the label layout described by a LabelStyle model
 * element to an object.
 */
public class LabelStyleController
        extends
        ObjectLayoutConfigurationController implements
        NotificationListener {

    /**
     * The ID of a notation filter to handle notifications when the label layout
     * configuration of the {@code LabelStyle} has changed.
     */
    public static final String LABEL_STYLE_LABEL_LAYOUT_NOTATION_FILTER_ID =
            "LabelStyleLabelLayout"; //$NON-NLS-1$

    /**
     * The ID of a notation filter to handle notifications when a
     * {@code LabelStyle} object has been added to or removed from the styles of
     * a {@code View} or changed.
     */
    public static final String LABEL_STYLE_NOTATION_FILTER_ID =
            "LabelStyle"; //$NON-NLS-1$

    /**
     * Constructs a controller to control the label layout for the specified
     * edit part.
     * 
     * @param part
     *            the edit part
     */
    public LabelStyleController(final ILabelEditPart part) {
        super(part);
    }

    @Override
    public void updateLayout() {
        // The view's LabelStyle is looked up here. getStyle yields null when the view has none,
        // and the private overload then resets the label layout to its default settings.
        updateLayout((LabelStyle) ((View) getEditPart()
                .getAdapter(View.class)).getStyle(LayoutNotationPackage.Literals.LABEL_STYLE));
    }

    /**
     * Applies the specified label style object to the label layout.
     * 
     * @param labelStyle
     *            the label style, or {@code null} if the label layout should be
     *            reset
     */
    private void updateLayout(final LabelStyle labelStyle) {
        // Calls made before the controller is initialized are dropped, not deferred.
        if (!isInitialized()) {
            return;
        }

        // Without a layout source there is no label layout to configure, so the call does nothing.
        ILayoutSource source = getLayoutSource();
        if (source == null) {
            return;
        }

        // A missing style and a style whose configuration is null both end up as
        // updateLabelLayout(null), which gives the default settings.
        if (labelStyle == null) {
            updateLabelLayout(null);
        } else {
            updateLabelLayout(labelStyle.getLabelLayoutConfiguration());
        }
    }

    /**
     * Applies the specified label layout configuration to the label of the edit
     * part controlled by this controller.
     * <p>
     * Note: a null label layout configuration will cause the default settings
     * (i.e., without any settings) to be used.
     * </p>
     * 
     * @param labelLayoutConfiguration
     *            the configuration, or {@code null} to use the default settings
     */
    private void updateLabelLayout(final String labelLayoutConfiguration) {
        // Unlike updateLayout(LabelStyle), this method does not check isInitialized() or whether
        // the source is null. The configuration-change branch of notifyChanged reaches it
        // directly, and the source is dereferenced below.
        ILayoutSource source = getLayoutSource();
        ILayoutPersistentConfigurationProvider p =
                getPersistentConfigurationProvider();

        Object labelLayoutProvider = null;
        if (labelLayoutConfiguration != null) {
            labelLayoutProvider =
                    p.deserialize(labelLayoutConfiguration);
        }

        try {
            // When the source has no label layout, a null or empty configuration is accepted
            // silently. Only a configuration that actually describes settings is reported as an
            // error.
            if (source.getLabelLayout() == null) {
                if (labelLayoutProvider != null
                        && !p.isEmpty(labelLayoutProvider)) {
                    throw new InvalidLayoutConfigurationException(
                            GraphLayoutGMFEditMessages.LabelStyleController_NullLabelLayoutException);
                }
            } else {
                // true also updates internal parameters. PersistentGMFLayoutSource.getLayout
                // passes false when it reuses a layout.
                p.updateLayout(source.getLabelLayout(),
                    labelLayoutProvider, true, // update internal parameters
                    new LayoutPersistenceEditContext(getEditPart()));
            }
        } catch (InvalidLayoutConfigurationException ex) {
            // The exception is reported and not rethrown to the code that sent the notification or
            // called updateLayout().
            handleException(ex, ex.getLocalizedMessage());
        }
    }
    
    @Override
     public void notifyChanged(final Notification notification) {
        if (NotationPackage.eINSTANCE.getView_Styles().equals(
                notification.getFeature())) {
            // When a style is removed the new value is null, so the label layout is reset to
            // defaults. When a style is added, that style's configuration is applied.
            if (notification.getOldValue() instanceof LabelStyle
                    || notification.getNewValue() instanceof LabelStyle) {
                // the event concerns a LabelStyle, an object has been added or
                // removed => rebuild the label layout
                updateLayout((LabelStyle) notification.getNewValue());
            }
        } else if (LayoutNotationPackage.Literals.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION
                .equals(notification.getFeature())) {
            // Only the configuration string changed, so it is applied directly without reading the
            // style from the view again.
            updateLabelLayout(notification.getNewStringValue());
        }
    }
}
