/*
 * Follows the same EMF pattern as LayoutStyleImpl, but for the node-or-connection style, which
 * carries only the graph and link layout configuration strings. Typed setters and the reflective
 * eGet, eSet, eUnset and eIsSet all read and write the same two fields, keyed by the
 * NODE_OR_CONNECTION_STYLE feature IDs. Both defaults are null, so a feature is set exactly when
 * its field is non-null.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.notation.impl;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <code>{@link NodeOrConnectionStyle}</code> implementation.
 */
public class NodeOrConnectionStyleImpl extends EObjectImpl implements NodeOrConnectionStyle {
	public static final String copyright = "Copyright (C) 2008 by Example Software All Rights Reserved\r\n\r\nN O T I C E\r\n\r\nTHIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE SOFTWARE. UNAUTHORIZED ACCESS, USE,\r\nREPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n\r\n$Id: NodeOrConnectionStyleImpl.java,v 1.5 2009/05/05 09:22:33 jdoe Exp $";

	/**
	 * The default value of the '{@link #getGraphLayoutConfiguration() <em>Graph Layout Configuration</em>}' attribute.
	 */
	protected static final String GRAPH_LAYOUT_CONFIGURATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getGraphLayoutConfiguration() <em>Graph Layout Configuration</em>}' attribute.
	 */
	protected String graphLayoutConfiguration = GRAPH_LAYOUT_CONFIGURATION_EDEFAULT;
	/**
	 * The default value of the '{@link #getLinkLayoutConfiguration() <em>Link Layout Configuration</em>}' attribute.
	 */
	protected static final String LINK_LAYOUT_CONFIGURATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLinkLayoutConfiguration() <em>Link Layout Configuration</em>}' attribute.
	 */
	protected String linkLayoutConfiguration = LINK_LAYOUT_CONFIGURATION_EDEFAULT;

	/**
	 * Protected, so only subclasses and code in this package can construct it; both fields start
	 * as null.
	 */
	protected NodeOrConnectionStyleImpl() {
		super();
	}

	/**
	 * EObjectImpl reports this EClass as the metaclass unless another one is set explicitly.
	 */
	protected EClass eStaticClass() {
		return LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE;
	}

	public String getGraphLayoutConfiguration() {
		return graphLayoutConfiguration;
	}

	/**
	 * Assigns before notifying, and notifies even when the new value equals the old one, provided
	 * eNotificationRequired is true.
	 */
	public void setGraphLayoutConfiguration(String newGraphLayoutConfiguration) {
		String oldGraphLayoutConfiguration = graphLayoutConfiguration;
		graphLayoutConfiguration = newGraphLayoutConfiguration;
		// Skips building the notification when no adapter is listening or delivery is disabled.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION,
					oldGraphLayoutConfiguration, graphLayoutConfiguration));
	}

	public String getLinkLayoutConfiguration() {
		return linkLayoutConfiguration;
	}

	/**
	 * Same order as the graph setter, with the link feature ID in the notification.
	 */
	public void setLinkLayoutConfiguration(String newLinkLayoutConfiguration) {
		String oldLinkLayoutConfiguration = linkLayoutConfiguration;
		linkLayoutConfiguration = newLinkLayoutConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION,
					oldLinkLayoutConfiguration, linkLayoutConfiguration));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs not listed here, such as any inherited ones, are passed on to EObjectImpl;
		// resolve and coreType play no part for these two strings.
		switch (featureID) {
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return getGraphLayoutConfiguration();
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION:
			return getLinkLayoutConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// A non-String value fails the cast with ClassCastException, while null simply clears the
		// field.
		switch (featureID) {
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			setGraphLayoutConfiguration((String) newValue);
			return;
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION:
			setLinkLayoutConfiguration((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets through the setter, so listeners see a SET notification to null rather than an
		// UNSET one.
		switch (featureID) {
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			setGraphLayoutConfiguration(GRAPH_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION:
			setLinkLayoutConfiguration(LINK_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// With null defaults, only the non-null check runs: "" counts as set, and null after
		// eUnset does not.
		switch (featureID) {
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return GRAPH_LAYOUT_CONFIGURATION_EDEFAULT == null ? graphLayoutConfiguration != null
					: !GRAPH_LAYOUT_CONFIGURATION_EDEFAULT.equals(graphLayoutConfiguration);
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION:
			return LINK_LAYOUT_CONFIGURATION_EDEFAULT == null ? linkLayoutConfiguration != null
					: !LINK_LAYOUT_CONFIGURATION_EDEFAULT.equals(linkLayoutConfiguration);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base description without its field values.
		if (eIsProxy())
			return super.toString();

		// Null fields print as the text null, for example " (graphLayoutConfiguration: null,
		// linkLayoutConfiguration: k1)" appended to the base text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (graphLayoutConfiguration: ");
		result.append(graphLayoutConfiguration);
		result.append(", linkLayoutConfiguration: ");
		result.append(linkLayoutConfiguration);
		result.append(')');
		return result.toString();
	}

} // NodeOrConnectionStyleImpl
