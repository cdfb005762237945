package ilog.views.eclipse.graphlayout.gmf.edit.notation.impl;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Label
 * Style</b></em>'. <!-- end-user-doc -->
 */
public class LabelStyleImpl extends EObjectImpl implements LabelStyle {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LabelStyleImpl.java,v 1.5 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * The default value of the '{@link #getLabelLayoutConfiguration() <em>Label
	 * Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLabelLayoutConfiguration()
	 */
	protected static final String LABEL_LAYOUT_CONFIGURATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabelLayoutConfiguration() <em>Label
	 * Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLabelLayoutConfiguration()
	 */
	protected String labelLayoutConfiguration = LABEL_LAYOUT_CONFIGURATION_EDEFAULT;

	/**
	 * Instances are made by LayoutNotationFactoryImpl.createLabelStyle rather than directly.
	 */
	protected LabelStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LayoutNotationPackage.Literals.LABEL_STYLE;
	}

	public String getLabelLayoutConfiguration() {
		return labelLayoutConfiguration;
	}

	/**
	 * The notification is built only when adapters are listening, and it is sent even if the new
	 * value equals the old one.
	 */
	public void setLabelLayoutConfiguration(String newLabelLayoutConfiguration) {
		String oldLabelLayoutConfiguration = labelLayoutConfiguration;
		labelLayoutConfiguration = newLabelLayoutConfiguration;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION,
					oldLabelLayoutConfiguration, labelLayoutConfiguration));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// This is the only feature of this class; every other ID goes to the superclass.
		case LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION:
			return getLabelLayoutConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION:
			setLabelLayoutConfiguration((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION:
			// Unsetting restores the null default, so eIsSet then reports false.
			setLabelLayoutConfiguration(LABEL_LAYOUT_CONFIGURATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LayoutNotationPackage.LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION:
			// With a null default, any non-null value counts as set, including an empty string.
			return LABEL_LAYOUT_CONFIGURATION_EDEFAULT == null ? labelLayoutConfiguration != null : !LABEL_LAYOUT_CONFIGURATION_EDEFAULT
				.equals(labelLayoutConfiguration);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute value.
		if (eIsProxy())
			return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (labelLayoutConfiguration: "); //$NON-NLS-1$
		result.append(labelLayoutConfiguration);
		result.append(')');
		return result.toString();
	}

} // LabelStyleImpl
