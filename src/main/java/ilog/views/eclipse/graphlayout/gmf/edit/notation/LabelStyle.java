package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * This is a label style that stores a label layout configuration.
 */
public interface LabelStyle extends Style {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LabelStyle.java,v 1.5 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * Returns the value of the '<em><b>Label Layout Configuration</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Label Layout Configuration</em>' attribute.
	 * @see #setLabelLayoutConfiguration(String)
	 */
	String getLabelLayoutConfiguration();

	/**
	 * Sets the value of the '{@link LabelStyle#getLabelLayoutConfiguration()
	 * <em>Label Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Label Layout Configuration</em>'
	 *            attribute.
	 * @see #getLabelLayoutConfiguration()
	 */
	void setLabelLayoutConfiguration(String value);

} // LabelStyle
