package ilog.views.eclipse.graphlayout.gmf.edit.notation.util;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class LayoutNotationAdapterFactory extends AdapterFactoryImpl
{
    public static final String copyright = "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n" +
    "\r\n" +
    "N O T I C E\r\n" +
    "\r\n" +
    "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE CORP. UNAUTHORIZED ACCESS, USE,\r\n" +
    "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" +
    "\r\n" +
    "$Id: LayoutNotationAdapterFactory.java,v 1.7 2009/05/05 09:22:33 jdoe Exp $";

    /**
     * The cached model package.
     */
    protected static LayoutNotationPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public LayoutNotationAdapterFactory()
    {
        // The static field is shared by all factories of this class and is set by the first
        // constructor that finds it null.
        if (modelPackage == null)
        {
            modelPackage = LayoutNotationPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * @return whether this factory is applicable for the type of the object.
     */
    public boolean isFactoryForType(Object object)
    {
        // The identity check means the package object itself counts as a supported type.
        if (object == modelPackage)
        {
            return true;
        }
        if (object instanceof EObject)
        {
            // This is true only for objects whose class is declared directly in this package. An
            // instance of a subclass declared in another package returns false.
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected LayoutNotationSwitch<Adapter> modelSwitch =
            new LayoutNotationSwitch<Adapter>()
            {
                // Each case delegates to a create method. A null from it makes the switch try the
                // next, more general case, so overriding createStyleAdapter alone covers all three
                // style classes.
                @Override
                public Adapter caseLayoutStyle(LayoutStyle object)
                {
                    return createLayoutStyleAdapter();
                }

                @Override
                public Adapter caseNodeOrConnectionStyle(NodeOrConnectionStyle object)
                {
                    return createNodeOrConnectionStyleAdapter();
                }

                @Override
                public Adapter caseLabelStyle(LabelStyle object)
                {
                    return createLabelStyleAdapter();
                }

                @Override
                public Adapter caseStyle(Style object)
                {
                    return createStyleAdapter();
                }

                @Override
                public Adapter defaultCase(EObject object)
                {
                    // This is reached last, for any object no earlier case handled.
                    return createEObjectAdapter();
                }
            };

    /**
     * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target)
    {
        // The target must be an EObject or the cast throws. The result is null when no create
        // method is overridden.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle <em>Layout Style</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle
     */
    public Adapter createLayoutStyleAdapter()
    {
        // Null passes the object on to caseStyle and then to the default case.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle <em>Node Or Connection Style</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle
     */
    public Adapter createNodeOrConnectionStyleAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle <em>Label Style</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle
     */
    public Adapter createLabelStyleAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.eclipse.gmf.runtime.notation.Style <em>Style</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see org.eclipse.gmf.runtime.notation.Style
     */
    public Adapter createStyleAdapter()
    {
        // This catches all three style classes whenever their own create methods return null.
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * This default implementation returns null.
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter()
    {
        // This is the last fallback; null here means the target gets no adapter.
        return null;
    }

}
