/*
 * Holds three optional string settings of a layout style model object (graph, link and label
 * layout configuration). It exposes them through typed getters and setters and through EMF's
 * reflective eGet, eSet, eUnset and eIsSet, which dispatch on the LAYOUT_STYLE feature IDs from
 * LayoutNotationPackage. Every reflective write or unset goes through a typed setter, so it raises
 * the same SET notification as a direct call. All three defaults are null, so a feature counts as
 * set exactly when its field is non-null.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.notation.impl;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <code>{@link LayoutStyle}</code> implementation.
 */
public class LayoutStyleImpl extends EObjectImpl implements LayoutStyle {
	public static final String copyright = "Copyright (C) 2008 by Example Software All Rights Reserved\r\n\r\nN O T I C E\r\n\r\nTHIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE SOFTWARE. UNAUTHORIZED ACCESS, USE,\r\nREPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n\r\n$Id: LayoutStyleImpl.java,v 1.7 2009/05/05 09:22:33 jdoe Exp $";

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
	 * The default value of the '{@link #getLabelLayoutConfiguration() <em>Label Layout Configuration</em>}' attribute.
	 */
	protected static final String LABEL_LAYOUT_CONFIGURATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLabelLayoutConfiguration() <em>Label Layout Configuration</em>}' attribute.
	 */
	protected String labelLayoutConfiguration = LABEL_LAYOUT_CONFIGURATION_EDEFAULT;

	/**
	 * Protected, so only subclasses and code in this package can call it; all three fields start
	 * at their null defaults.
	 */
	protected LayoutStyleImpl() {
		super();
	}

	/**
	 * EObjectImpl uses this EClass as the object's metaclass unless another one is set explicitly,
	 * which is what ties the feature IDs below to this type.
	 */
	protected EClass eStaticClass() {
		return LayoutNotationPackage.Literals.LAYOUT_STYLE;
	}

	public String getGraphLayoutConfiguration() {
		return graphLayoutConfiguration;
	}

	/**
	 * Captures the old value, assigns, then notifies, so listeners already see the new value in
	 * place. There is no equality check, so setting the same value again still sends a
	 * notification when one is required.
	 */
	public void setGraphLayoutConfiguration(String newGraphLayoutConfiguration) {
		String oldGraphLayoutConfiguration = graphLayoutConfiguration;
		graphLayoutConfiguration = newGraphLayoutConfiguration;
		// eNotificationRequired is false when no adapters are attached or delivery is turned off,
		// and then no ENotificationImpl is built at all.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION,
					oldGraphLayoutConfiguration, graphLayoutConfiguration));
	}

	public String getLinkLayoutConfiguration() {
		return linkLayoutConfiguration;
	}

	/**
	 * Same assign-then-notify order as the graph setter, with the link feature ID in the
	 * notification.
	 */
	public void setLinkLayoutConfiguration(String newLinkLayoutConfiguration) {
		String oldLinkLayoutConfiguration = linkLayoutConfiguration;
		linkLayoutConfiguration = newLinkLayoutConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION,
					oldLinkLayoutConfiguration, linkLayoutConfiguration));
	}

	public String getLabelLayoutConfiguration() {
		return labelLayoutConfiguration;
	}

	/**
	 * Same pattern again, reporting the label feature ID.
	 */
	public void setLabelLayoutConfiguration(String newLabelLayoutConfiguration) {
		String oldLabelLayoutConfiguration = labelLayoutConfiguration;
		labelLayoutConfiguration = newLabelLayoutConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION,
					oldLabelLayoutConfiguration, labelLayoutConfiguration));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are not used for these three string features; any other ID falls
		// through to EObjectImpl.
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return getGraphLayoutConfiguration();
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			return getLinkLayoutConfiguration();
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			return getLabelLayoutConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The cast throws ClassCastException if a reflective caller passes a non-String; null is
		// accepted and clears the value.
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			setGraphLayoutConfiguration((String) newValue);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			setLinkLayoutConfiguration((String) newValue);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			setLabelLayoutConfiguration((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting writes the null default through the setter, so listeners receive a SET
		// notification carrying the old value rather than an UNSET one.
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			setGraphLayoutConfiguration(GRAPH_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			setLinkLayoutConfiguration(LINK_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			setLabelLayoutConfiguration(LABEL_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Because every default is null, the null-check branch of each conditional is the one
		// taken. For example, after setGraphLayoutConfiguration("") this returns true, and after
		// eUnset it returns false. The equals branch would only come into play if a default were a
		// non-null string.
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return GRAPH_LAYOUT_CONFIGURATION_EDEFAULT == null ? graphLayoutConfiguration != null
					: !GRAPH_LAYOUT_CONFIGURATION_EDEFAULT.equals(graphLayoutConfiguration);
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			return LINK_LAYOUT_CONFIGURATION_EDEFAULT == null ? linkLayoutConfiguration != null
					: !LINK_LAYOUT_CONFIGURATION_EDEFAULT.equals(linkLayoutConfiguration);
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			return LABEL_LAYOUT_CONFIGURATION_EDEFAULT == null ? labelLayoutConfiguration != null
					: !LABEL_LAYOUT_CONFIGURATION_EDEFAULT.equals(labelLayoutConfiguration);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description and skips its fields.
		if (eIsProxy())
			return super.toString();

		// StringBuffer.append writes a null field as the text null, giving for example "
		// (graphLayoutConfiguration: g1, linkLayoutConfiguration: null, labelLayoutConfiguration:
		// null)" after the base text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (graphLayoutConfiguration: ");
		result.append(graphLayoutConfiguration);
		result.append(", linkLayoutConfiguration: ");
		result.append(linkLayoutConfiguration);
		result.append(", labelLayoutConfiguration: ");
		result.append(labelLayoutConfiguration);
		result.append(')');
		return result.toString();
	}

} // LayoutStyleImpl
