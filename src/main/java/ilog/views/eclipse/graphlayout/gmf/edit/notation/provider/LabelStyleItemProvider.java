package ilog.views.eclipse.graphlayout.gmf.edit.notation.provider;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;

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
 * Provider for <code>{@link LabelStyle}</code> instances.
 */
public class LabelStyleItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Copyright (C) 2008 by Example Software All Rights Reserved\r\n\r\nN O T I C E\r\n\r\nTHIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE SOFTWARE. UNAUTHORIZED ACCESS, USE,\r\nREPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n\r\n$Id: LabelStyleItemProvider.java,v 1.5 2009/05/05 09:22:33 jdoe Exp $";

	/**
	 * This constructs an instance from a factory.
	 */
	public LabelStyleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached for every object this provider adapts. The super
		// call must come first, because it creates the list that the add below appends to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLabelLayoutConfigurationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Label Layout Configuration feature.
	 */
	protected void addLabelLayoutConfigurationPropertyDescriptor(Object object) {
		// Uses the root factory so property values are adapted through the whole composed factory.
		// The flags are: settable true, multi-line false, sort choices false; there is no category
		// and no filter flags. The cast fails if the factory is not composeable.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_LabelStyle_labelLayoutConfiguration_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_LabelStyle_labelLayoutConfiguration_feature", "_UI_LabelStyle_type"),
						LayoutNotationPackage.Literals.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the LabelStyle image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LabelStyle"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((LabelStyle) object).getLabelLayoutConfiguration();
		// A null or empty configuration gives the type label alone. A configuration "abc" gives
		// the type label, a space, then "abc".
		return label == null || label.length() == 0 ? getString("_UI_LabelStyle_type") : getString("_UI_LabelStyle_type")
				+ " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are notified.
		updateChildren(notification);

		switch (notification.getFeatureID(LabelStyle.class)) {
		case LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION:
			// Content refresh false, label update true: the configuration appears in getText, so
			// only the label changes.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Features not listed above are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images are resolved through the edit plugin, which falls back to its
		// delegate locators.
		return LayoutNotationEditPlugin.INSTANCE;
	}

}
