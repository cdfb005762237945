package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * This is a layout style that stores graph layout, link layout and label
 * layout configurations.
 */
public interface LayoutStyle extends Style {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LayoutStyle.java,v 1.7 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * Returns the value of the '<em><b>Graph Layout Configuration</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Graph Layout Configuration</em>' attribute.
	 * @see #setGraphLayoutConfiguration(String)
	 */
	String getGraphLayoutConfiguration();

	/**
	 * Sets the value of the '{@link LayoutStyle#getGraphLayoutConfiguration()
	 * <em>Graph Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Graph Layout Configuration</em>'
	 *            attribute.
	 * @see #getGraphLayoutConfiguration()
	 */
	void setGraphLayoutConfiguration(String value);

	/**
	 * Returns the value of the '<em><b>Link Layout Configuration</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Link Layout Configuration</em>' attribute.
	 * @see #setLinkLayoutConfiguration(String)
	 */
	String getLinkLayoutConfiguration();

	/**
	 * Sets the value of the '{@link LayoutStyle#getLinkLayoutConfiguration()
	 * <em>Link Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Link Layout Configuration</em>'
	 *            attribute.
	 * @see #getLinkLayoutConfiguration()
	 */
	void setLinkLayoutConfiguration(String value);

	/**
	 * Returns the value of the '<em><b>Label Layout Configuration</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Label Layout Configuration</em>' attribute.
	 * @see #setLabelLayoutConfiguration(String)
	 */
	String getLabelLayoutConfiguration();

	/**
	 * Sets the value of the '{@link LayoutStyle#getLabelLayoutConfiguration()
	 * <em>Label Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Label Layout Configuration</em>'
	 *            attribute.
	 * @see #getLabelLayoutConfiguration()
	 */
	void setLabelLayoutConfiguration(String value);

} // LayoutStyle
