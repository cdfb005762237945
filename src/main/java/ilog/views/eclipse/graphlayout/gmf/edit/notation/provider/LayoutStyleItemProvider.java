/*
 * Adapts LayoutStyle model objects for EMF-based editors and property sheets by supplying an icon,
 * a text label built from the graph layout configuration, and three editable property descriptors
 * for the graph, link and label layout configuration features. getPropertyDescriptors builds the
 * descriptor list once through the three add methods, and all of them read their strings and
 * images from LayoutNotationEditPlugin.INSTANCE through getResourceLocator. notifyChanged turns a
 * change to any of those three features into a label-only viewer notification, so viewers redraw
 * the text without rebuilding children.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.notation.provider;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle} object.
 */
public class LayoutStyleItemProvider extends ItemProviderAdapter implements
        IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
    public static final String copyright = "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n" +
    "\r\n" +
    "N O T I C E\r\n" +
    "\r\n" +
    "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE CORP. UNAUTHORIZED ACCESS, USE,\r\n" +
    "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" +
    "\r\n" +
    "$Id: LayoutStyleItemProvider.java,v 1.7 2009/05/05 09:22:33 jdoe Exp $";

    /**
     * This constructs an instance from a factory.
     */
    public LayoutStyleItemProvider(AdapterFactory adapterFactory)
    {
        // The factory passed here is later cast to ComposeableAdapterFactory in every add method,
        // so it must be composeable or building the descriptors throws ClassCastException.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
    {
        // The list is built on the first call only and then reused for every later call on this
        // provider instance, whatever object is passed, so the descriptors must not depend on the
        // particular object.
        if (itemPropertyDescriptors == null)
        {
            // The inherited call creates the itemPropertyDescriptors list; without it the add
            // calls below would hit a null list.
            super.getPropertyDescriptors(object);

            // The order of these three calls is the order in which the properties are listed.
            addGraphLayoutConfigurationPropertyDescriptor(object);
            addLinkLayoutConfigurationPropertyDescriptor(object);
            addLabelLayoutConfigurationPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Graph Layout Configuration feature.
     */
    protected void addGraphLayoutConfigurationPropertyDescriptor(Object object)
    {
        // The root adapter factory lets the descriptor find item providers for values through the
        // whole composed factory. The description fills the generic pattern with the translated
        // feature and type names. The flags make the value settable, single-line and unsorted, and
        // it has no category or filter flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_LayoutStyle_graphLayoutConfiguration_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_LayoutStyle_graphLayoutConfiguration_feature", "_UI_LayoutStyle_type"),
                  LayoutNotationPackage.Literals.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Link Layout Configuration feature.
     */
    protected void addLinkLayoutConfigurationPropertyDescriptor(Object object)
    {
        // Same shape as the graph descriptor, bound to the link layout configuration feature and
        // its own name key.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_LayoutStyle_linkLayoutConfiguration_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_LayoutStyle_linkLayoutConfiguration_feature", "_UI_LayoutStyle_type"),
                  LayoutNotationPackage.Literals.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Label Layout Configuration feature.
     */
    protected void addLabelLayoutConfigurationPropertyDescriptor(Object object)
    {
        // Same shape again, bound to the label layout configuration feature.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_LayoutStyle_labelLayoutConfiguration_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_LayoutStyle_labelLayoutConfiguration_feature", "_UI_LayoutStyle_type"),
                  LayoutNotationPackage.Literals.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This returns the LayoutStyle icon.
     */
    public Object getImage(Object object)
    {
        // The image key is a path resolved by the plugin's resource locator, and overlayImage may
        // decorate that base icon before it is returned.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/LayoutStyle"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object)
    {
        // Only the graph layout configuration feeds the label. For example, a value of "tree"
        // yields the type name plus " tree", while null or "" yields the type name alone. The cast
        // assumes the object is a LayoutStyle.
        String label = ((LayoutStyle)object).getGraphLayoutConfiguration();
        return label == null || label.length() == 0 ?
            getString("_UI_LayoutStyle_type") :
            getString("_UI_LayoutStyle_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification)
    {
        // Cached children are refreshed first, so listeners notified below see current state.
        updateChildren(notification);

        // The feature ID is resolved relative to LayoutStyle, which lets the constants below match
        // regardless of the runtime subclass.
        switch (notification.getFeatureID(LayoutStyle.class))
        {
            case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
            case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
            case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
                // The two flags request no content refresh and a label update. The return prevents
                // the inherited handling from processing the same change again.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Changes to any other feature go to the inherited handling.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
    {
        // No children of its own are offered here, only whatever the inherited implementation
        // collects.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator()
    {
        // One shared plugin instance supplies all the strings and icons used above.
        return LayoutNotationEditPlugin.INSTANCE;
    }

}
