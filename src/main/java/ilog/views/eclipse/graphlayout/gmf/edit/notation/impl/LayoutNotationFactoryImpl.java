/*
 * Supplies the model objects for the three layout style classes. init() reuses a factory already
 * registered under the package namespace URI, logs any lookup exception, and otherwise builds a
 * new instance. create(EClass) dispatches on the classifier ID to the three create methods, each
 * of which returns a fresh implementation object.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.notation.impl;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model.
 */
public class LayoutNotationFactoryImpl extends EFactoryImpl implements LayoutNotationFactory {

	/** Copyright statement. */
	public static final String copyright = ""
			+ "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n"
			+ "\r\n"
			+ "N O T I C E\r\n"
			+ "\r\n"
			+ "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY Example Corp. UNAUTHORIZED ACCESS, USE,\r\n"
			+ "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" + "\r\n"
			+ "$Id: LayoutNotationFactoryImpl.java,v 1.7 2009/05/05 09:22:33 devuser Exp $";

	/**
	 * Creates the default factory implementation.
	 * @return the default factory implementation.
	 */
	public static LayoutNotationFactory init() {
		try {
			// Reusing a factory registered for the namespace URI lets every caller share one
			// instance.
			LayoutNotationFactory theLayoutNotationFactory = (LayoutNotationFactory) EPackage.Registry.INSTANCE
				.getEFactory(LayoutNotationPackage.eNS_URI);
			if (theLayoutNotationFactory != null) {
				return theLayoutNotationFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged, so initialization still proceeds to the fallback
			// below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered under the URI or the lookup threw.
		return new LayoutNotationFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LayoutNotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Any other classifier ID throws IllegalArgumentException.
		switch (eClass.getClassifierID()) {
		// Dispatch looks only at the classifier ID, so it relies on IDs 0, 1 and 2 matching the
		// constants declared in the package interface.
		case LayoutNotationPackage.LAYOUT_STYLE:
			return createLayoutStyle();
		case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE:
			return createNodeOrConnectionStyle();
		case LayoutNotationPackage.LABEL_STYLE:
			return createLabelStyle();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public LayoutStyle createLayoutStyle() {
		return new LayoutStyleImpl();
	}

	public NodeOrConnectionStyle createNodeOrConnectionStyle() {
		return new NodeOrConnectionStyleImpl();
	}

	public LabelStyle createLabelStyle() {
		return new LabelStyleImpl();
	}

	public LayoutNotationPackage getLayoutNotationPackage() {
		// Returns the package attached to this factory, cast to the model's package interface.
		return (LayoutNotationPackage)getEPackage();
	}

	/**
	 * Returns the package instance.
	 * 
	 * @deprecated
	 */
	@Deprecated
	public static LayoutNotationPackage getPackage() {
		// Reading eINSTANCE initializes the package on first access.
		return LayoutNotationPackage.eINSTANCE;
	}

} // LayoutNotationFactoryImpl
