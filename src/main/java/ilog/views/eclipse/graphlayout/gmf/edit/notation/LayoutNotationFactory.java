package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.impl.LayoutNotationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model.
 */
public interface LayoutNotationFactory extends EFactory {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LayoutNotationFactory.java,v 1.7 2009/05/05 09:22:33 devuser Exp $";

	/** Instance. */
	LayoutNotationFactory eINSTANCE = LayoutNotationFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Layout Style</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Layout Style</em>'.
	 */
	LayoutStyle createLayoutStyle();

	/**
	 * Returns a new object of class '<em>Node Or Connection Style</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Node Or Connection Style</em>'.
	 */
	NodeOrConnectionStyle createNodeOrConnectionStyle();

	/**
	 * Returns a new object of class '<em>Label Style</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Label Style</em>'.
	 */
	LabelStyle createLabelStyle();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	public LayoutNotationPackage getLayoutNotationPackage();

} // LayoutNotationFactory
