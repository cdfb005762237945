package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * This is a node or connection style that stores graph layout and link layout
 * configurations.
 */
public interface NodeOrConnectionStyle extends Style {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: NodeOrConnectionStyle.java,v 1.5 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * Returns the value of the '<em><b>Graph Layout Configuration</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Graph Layout Configuration</em>' attribute.
	 * @see #setGraphLayoutConfiguration(String)
	 */
	String getGraphLayoutConfiguration();

	/**
	 * Sets the value of the '{@link NodeOrConnectionStyle#getGraphLayoutConfiguration()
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
	 * Sets the value of the '{@link NodeOrConnectionStyle#getLinkLayoutConfiguration()
	 * <em>Link Layout Configuration</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Link Layout Configuration</em>'
	 *            attribute.
	 * @see #getLinkLayoutConfiguration()
	 */
	void setLinkLayoutConfiguration(String value);

} // NodeOrConnectionStyle
