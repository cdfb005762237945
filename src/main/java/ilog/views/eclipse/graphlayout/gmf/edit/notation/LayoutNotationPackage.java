package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.impl.LayoutNotationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package </b> for the model.
 */
public interface LayoutNotationPackage extends EPackage {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LayoutNotationPackage.java,v 1.7 2009/05/05 09:22:33 devuser Exp $";

	/** Notation name. */
	String eNAME = "notation";

	/** NS URI. */
	String eNS_URI = "http://www.ilog.com/views/8.5.0/LayoutNotationExtensionDefinition";

	/** NS Prefix. */
	String eNS_PREFIX = "ilvglnotation";

	/** Instance. */
	LayoutNotationPackage eINSTANCE = LayoutNotationPackageImpl.init();

	/** Identifier of the Meta-class LayoutStyle. */
	int LAYOUT_STYLE = 0;

	/** Identifier of the Attribute of Meta-class LayoutStyle. */
	int LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION = 0;

	/** Identifier of the Attribute of Meta-class LayoutStyle. */
	int LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION = 1;

	/** Identifier of the Attribute of Meta-class LayoutStyle. */
	int LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION = 2;

	/** Count of features. */
	int LAYOUT_STYLE_FEATURE_COUNT = 3;

	/** Identifier of Meta-class NodeOrConnectionStyle. */
	int NODE_OR_CONNECTION_STYLE = 1;

	/** Identifier of the attribute of Meta-class NodeOrConnectionStyle. */
	int NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION = 0;

	/** Identifier of the attribute of Meta-class NodeOrConnectionStyle. */
	int NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION = 1;

	/** Feature count. */
	int NODE_OR_CONNECTION_STYLE_FEATURE_COUNT = 2;

	/** Identifier of Meta-class LabelStyle. */
	int LABEL_STYLE = 2;

	/** Identifier of the attribute of Meta-class LabelStyle. */
	int LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION = 0;

	/** Feature count. */
	int LABEL_STYLE_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link LayoutStyle
	 * <em>Layout Style</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Layout Style</em>'.
	 * @see LayoutStyle
	 */
	EClass getLayoutStyle();

	/**
	 * Returns the meta object for the attribute '{@link LayoutStyle#getGraphLayoutConfiguration <em>Graph Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Graph Layout Configuration</em>'.
	 * @see LayoutStyle#getGraphLayoutConfiguration()
	 * @see #getLayoutStyle()
	 */
	EAttribute getLayoutStyle_GraphLayoutConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link LayoutStyle#getLinkLayoutConfiguration <em>Link Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Link Layout Configuration</em>'.
	 * @see LayoutStyle#getLinkLayoutConfiguration()
	 * @see #getLayoutStyle()
	 */
	EAttribute getLayoutStyle_LinkLayoutConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link LayoutStyle#getLabelLayoutConfiguration <em>Label Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label Layout Configuration</em>'.
	 * @see LayoutStyle#getLabelLayoutConfiguration()
	 * @see #getLayoutStyle()
	 */
	EAttribute getLayoutStyle_LabelLayoutConfiguration();

	/**
	 * Returns the meta object for class '{@link NodeOrConnectionStyle
	 * <em>Node Or Connection Style</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Node Or Connection Style</em>'.
	 * @see NodeOrConnectionStyle
	 */
	EClass getNodeOrConnectionStyle();

	/**
	 * Returns the meta object for the attribute '{@link NodeOrConnectionStyle#getGraphLayoutConfiguration <em>Graph Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Graph Layout Configuration</em>'.
	 * @see NodeOrConnectionStyle#getGraphLayoutConfiguration()
	 * @see #getNodeOrConnectionStyle()
	 */
	EAttribute getNodeOrConnectionStyle_GraphLayoutConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link NodeOrConnectionStyle#getLinkLayoutConfiguration <em>Link Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Link Layout Configuration</em>'.
	 * @see NodeOrConnectionStyle#getLinkLayoutConfiguration()
	 * @see #getNodeOrConnectionStyle()
	 */
	EAttribute getNodeOrConnectionStyle_LinkLayoutConfiguration();

	/**
	 * Returns the meta object for class '{@link LabelStyle
	 * <em>Label Style</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Label Style</em>'.
	 * @see LabelStyle
	 */
	EClass getLabelStyle();

	/**
	 * Returns the meta object for the attribute '{@link LabelStyle#getLabelLayoutConfiguration
	 * <em>Label Layout Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label Layout Configuration</em>'.
	 * @see LabelStyle#getLabelLayoutConfiguration()
	 * @see #getLabelStyle()
	 */
	EAttribute getLabelStyle_LabelLayoutConfiguration();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 */
	LayoutNotationFactory getLayoutNotationFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>and each feature of each class</li>
	 * </ul>
	 * 
	 */
	public interface Literals {

		/** Meta-class LayoutStyle. */
		EClass LAYOUT_STYLE = eINSTANCE.getLayoutStyle();
		/** Attribute of Meta-class LayoutStyle. */
		EAttribute LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION = eINSTANCE.getLayoutStyle_GraphLayoutConfiguration();
		/** Attribute of Meta-class LayoutStyle. */
		EAttribute LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION = eINSTANCE.getLayoutStyle_LinkLayoutConfiguration();

		/** Attribute of Meta-class LayoutStyle. */
		EAttribute LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION = eINSTANCE.getLayoutStyle_LabelLayoutConfiguration();

		/** Meta-class NodeOrConnectionStyle. */
		EClass NODE_OR_CONNECTION_STYLE = eINSTANCE.getNodeOrConnectionStyle();

		/** Attribute of Meta-class NodeOrConnectionStyle. */
		EAttribute NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION = eINSTANCE.getNodeOrConnectionStyle_GraphLayoutConfiguration();

		/** Attribute of Meta-class NodeOrConnectionStyle. */
		EAttribute NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION = eINSTANCE.getNodeOrConnectionStyle_LinkLayoutConfiguration();

		/** Meta-class LabelStyle */
		EClass LABEL_STYLE = eINSTANCE.getLabelStyle();
		/** Attribute of Meta-class LabelStyle */
		EAttribute LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION = eINSTANCE.getLabelStyle_LabelLayoutConfiguration();

	}

} // LayoutNotationPackage
