/*
 * Adapts NodeOrConnectionStyle model objects for EMF-based editors and property sheets by
 * supplying an icon, a text label built from the graph layout configuration, and two editable
 * property descriptors for the graph and link layout configuration features.
 * getPropertyDescriptors builds the descriptor list once through the two add methods, which read
 * their strings and images from LayoutNotationEditPlugin.INSTANCE through getResourceLocator.
 * notifyChanged turns a change to either feature into a label-only viewer notification and passes
 * every other change to the inherited handling.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.notation.provider;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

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
 * This is the item provider adapter for a {@link ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle} object.
 */
public class NodeOrConnectionStyleItemProvider extends ItemProviderAdapter
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
    public static final String copyright = "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n" +
    "\r\n" +
    "N O T I C E\r\n" +
    "\r\n" +
    "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE CORP. UNAUTHORIZED ACCESS, USE,\r\n" +
    "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" +
    "\r\n" +
    "$Id: NodeOrConnectionStyleItemProvider.java,v 1.5 2009/05/05 09:22:33 jdoe Exp $";

    /**
     * This constructs an instance from a factory.
     */
    public NodeOrConnectionStyleItemProvider(AdapterFactory adapterFactory)
    {
        // The factory must be a ComposeableAdapterFactory, because both add methods cast it to
        // reach the root factory.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
    {
        // The descriptors are built lazily on the first call and reused afterwards for every
        // object this provider instance handles.
        if (itemPropertyDescriptors == null)
        {
            // This creates the list that the add calls append to, so it must come before them.
            super.getPropertyDescriptors(object);

            // The call order fixes the order in which the two properties are listed.
            addGraphLayoutConfigurationPropertyDescriptor(object);
            addLinkLayoutConfigurationPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Graph Layout Configuration feature.
     */
    protected void addGraphLayoutConfigurationPropertyDescriptor(Object object)
    {
        // The root adapter factory resolves providers for values through the composed factory. The
        // description fills the generic pattern with the translated feature and type names. The
        // value is settable, single-line, unsorted, and has no category or filter flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_NodeOrConnectionStyle_graphLayoutConfiguration_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_NodeOrConnectionStyle_graphLayoutConfiguration_feature", "_UI_NodeOrConnectionStyle_type"),
                  LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION,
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
        // Same shape as the graph descriptor, bound to the link layout configuration feature.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_NodeOrConnectionStyle_linkLayoutConfiguration_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_NodeOrConnectionStyle_linkLayoutConfiguration_feature", "_UI_NodeOrConnectionStyle_type"),
                  LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This returns the NodeOrConnectionStyle icon.
     */
    public Object getImage(Object object)
    {
        // The icon path is resolved by the plugin's resource locator, and overlayImage may add
        // decorations to it.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/NodeOrConnectionStyle"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object)
    {
        // The label is the type name, followed by a space and the graph layout configuration when
        // that value is non-empty. For example, "tree" gives the type name plus " tree", while
        // null or "" gives the type name alone.
        String label = ((NodeOrConnectionStyle)object).getGraphLayoutConfiguration();
        return label == null || label.length() == 0 ?
            getString("_UI_NodeOrConnectionStyle_type") :
            getString("_UI_NodeOrConnectionStyle_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification)
    {
        // Cached children are brought up to date before any viewer is told to refresh.
        updateChildren(notification);

        // Features are matched by their ID relative to NodeOrConnectionStyle.
        switch (notification.getFeatureID(NodeOrConnectionStyle.class))
        {
            case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION:
            case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION:
                // Only a label update is requested, with no content refresh. The return keeps the
                // change from also reaching the inherited handler.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Any feature not matched above gets the inherited handling.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
    {
        // No extra child descriptors are added beyond the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator()
    {
        // The same plugin instance backs every string and image lookup in this provider.
        return LayoutNotationEditPlugin.INSTANCE;
    }

}
