package ilog.views.eclipse.graphlayout.gmf.edit.notation.impl;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 */
public class LayoutNotationPackageImpl extends EPackageImpl implements LayoutNotationPackage {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LayoutNotationPackageImpl.java,v 1.7 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * Null until createPackageContents runs, so the getters return null before that.
	 */
	private EClass layoutStyleEClass = null;

	/** Whether the package has already been initialized and registered. */
	private static boolean isInited = false;

	/**
	 * Private so that the only instance is the one built in init. The superclass constructor
	 * registers it in the global package registry under eNS_URI.
	 */
	private LayoutNotationPackageImpl() {
		super(eNS_URI, LayoutNotationFactory.eINSTANCE);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link LayoutNotationPackage#eINSTANCE}
	 * when that field is accessed. Clients should not invoke it directly.
	 * Instead, they should simply access that field to obtain the package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LayoutNotationPackage init() {
		if (isInited) {
			// Every call after the first returns the package from the registry instead of building
			// it again.
			return (LayoutNotationPackage)EPackage.Registry.INSTANCE.getEPackage(LayoutNotationPackage.eNS_URI);
		}

		// Obtain or create and register package
		LayoutNotationPackageImpl theLayoutNotationPackage = (LayoutNotationPackageImpl)(EPackage.Registry.INSTANCE
			.getEPackage(eNS_URI) instanceof LayoutNotationPackageImpl ? EPackage.Registry.INSTANCE
			.getEPackage(eNS_URI) : new LayoutNotationPackageImpl());

		// Set before the steps below, so a nested call to init while they run returns through the
		// registry rather than starting a second build.
		isInited = true;

		// Initialize simple dependencies
		NotationPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theLayoutNotationPackage.createPackageContents();

		// Initialize created meta-data
		theLayoutNotationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLayoutNotationPackage.freeze();

		return theLayoutNotationPackage;
	}

	public EClass getLayoutStyle() {
		return layoutStyleEClass;
	}

	/**
	 * Indices 0, 1 and 2 follow the order of the createEAttribute calls in createPackageContents
	 * and equal the LAYOUT_STYLE__* feature IDs.
	 */
	public EAttribute getLayoutStyle_GraphLayoutConfiguration() {
		return (EAttribute)layoutStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLayoutStyle_LinkLayoutConfiguration() {
		return (EAttribute)layoutStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLayoutStyle_LabelLayoutConfiguration() {
		return (EAttribute)layoutStyleEClass.getEStructuralFeatures().get(2);
	}

	private EClass nodeOrConnectionStyleEClass = null;

	public EClass getNodeOrConnectionStyle() {
		return nodeOrConnectionStyleEClass;
	}

	public EAttribute getNodeOrConnectionStyle_GraphLayoutConfiguration() {
		return (EAttribute)nodeOrConnectionStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNodeOrConnectionStyle_LinkLayoutConfiguration() {
		return (EAttribute)nodeOrConnectionStyleEClass.getEStructuralFeatures().get(1);
	}

	private EClass labelStyleEClass = null;

	public EClass getLabelStyle() {
		return labelStyleEClass;
	}

	public EAttribute getLabelStyle_LabelLayoutConfiguration() {
		return (EAttribute)labelStyleEClass.getEStructuralFeatures().get(0);
	}

	public LayoutNotationFactory getLayoutNotationFactory() {
		return (LayoutNotationFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag is set first, so the body runs at most once per instance.
		isCreated = true;

		// Create classes and their features
		layoutStyleEClass = createEClass(LAYOUT_STYLE);
		// The order of these calls fixes each attribute's index in its class. The getters and the
		// feature ID constants depend on it, so reorder them together.
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION);
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION);
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION);

		nodeOrConnectionStyleEClass = createEClass(NODE_OR_CONNECTION_STYLE);
		createEAttribute(nodeOrConnectionStyleEClass, NODE_OR_CONNECTION_STYLE__GRAPH_LAYOUT_CONFIGURATION);
		createEAttribute(nodeOrConnectionStyleEClass, NODE_OR_CONNECTION_STYLE__LINK_LAYOUT_CONFIGURATION);

		labelStyleEClass = createEClass(LABEL_STYLE);
		createEAttribute(labelStyleEClass, LABEL_STYLE__LABEL_LAYOUT_CONFIGURATION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		// Must run after createPackageContents, because the getters used below return the EClass
		// fields that method fills.
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		NotationPackage theNotationPackage = (NotationPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/gmf/runtime/1.0.1/notation");

		// Add supertypes to classes
		layoutStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		// Each class gets the notation Style class as supertype, matching the interfaces that
		// extend Style. The registry lookup above finds the notation package only because init
		// initialized NotationPackage first.
		nodeOrConnectionStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		labelStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());

		// Initialize classes and features; add operations and parameters
		initEClass(layoutStyleEClass, LayoutStyle.class, "LayoutStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Each attribute is a String with no default value, multiplicity 0..1, stored and not
		// unsettable, so LabelStyleImpl.eIsSet only checks the value against null.
		initEAttribute(getLayoutStyle_GraphLayoutConfiguration(), ecorePackage.getEString(), "graphLayoutConfiguration", null, 0, 1, LayoutStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);
		initEAttribute(getLayoutStyle_LinkLayoutConfiguration(), ecorePackage.getEString(), "linkLayoutConfiguration", null, 0, 1, LayoutStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);
		initEAttribute(getLayoutStyle_LabelLayoutConfiguration(), ecorePackage.getEString(), "labelLayoutConfiguration", null, 0, 1, LayoutStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);

		initEClass(nodeOrConnectionStyleEClass, NodeOrConnectionStyle.class, "NodeOrConnectionStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getNodeOrConnectionStyle_GraphLayoutConfiguration(), ecorePackage.getEString(), "graphLayoutConfiguration", null, 0, 1, NodeOrConnectionStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);
		initEAttribute(getNodeOrConnectionStyle_LinkLayoutConfiguration(), ecorePackage.getEString(), "linkLayoutConfiguration", null, 0, 1, NodeOrConnectionStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);

		initEClass(labelStyleEClass, LabelStyle.class, "LabelStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLabelStyle_LabelLayoutConfiguration(), ecorePackage.getEString(), "labelLayoutConfiguration", null, 0, 1, LabelStyle.class, //$NON-NLS-1$
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}
}
