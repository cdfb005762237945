package ilog.views.eclipse.graphlayout.gmf.edit.notation.util;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 */
public class LayoutNotationSwitch<T>
{
    public static final String copyright = "Copyright (C) 2008 by Example Corp All Rights Reserved\r\n" +
    "\r\n" +
    "N O T I C E\r\n" +
    "\r\n" +
    "THIS MATERIAL IS CONSIDERED A TRADE SECRET BY EXAMPLE CORP. UNAUTHORIZED ACCESS, USE,\r\n" +
    "REPRODUCTION OR DISTRIBUTION IS PROHIBITED.\r\n" +
    "\r\n" +
    "$Id: LayoutNotationSwitch.java,v 1.7 2009/05/05 09:22:33 jdoe Exp $";

    /**
     * The cached model package
     */
    protected static LayoutNotationPackage modelPackage;

    /**
     * Creates an instance of the switch.
     */
    public LayoutNotationSwitch()
    {
        // The static field is shared by all switches of this class and is set by the first
        // constructor that finds it null.
        if (modelPackage == null)
        {
            modelPackage = LayoutNotationPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    public T doSwitch(EObject theEObject)
    {
        // Dispatch starts from the object's actual class and walks upward.
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(EClass theEClass, EObject theEObject)
    {
        // An EClass's container is its package, so this holds only for classes declared directly
        // in this package.
        if (theEClass.eContainer() == modelPackage)
        {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else
        {
            // For classes from other packages only the first supertype is followed; further
            // supertypes are never tried. A class with no supertypes goes straight to defaultCase.
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        // A new class needs its own case here, or its objects skip straight to defaultCase.
        switch (classifierID)
        {
            case LayoutNotationPackage.LAYOUT_STYLE:
            {
                LayoutStyle layoutStyle = (LayoutStyle)theEObject;
                T result = caseLayoutStyle(layoutStyle);
                // The most specific case runs first, then Style, then the default. The first
                // non-null result wins, so a specific answer hides the general ones.
                if (result == null) result = caseStyle(layoutStyle);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case LayoutNotationPackage.NODE_OR_CONNECTION_STYLE:
            {
                NodeOrConnectionStyle nodeOrConnectionStyle = (NodeOrConnectionStyle)theEObject;
                T result = caseNodeOrConnectionStyle(nodeOrConnectionStyle);
                if (result == null) result = caseStyle(nodeOrConnectionStyle);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case LayoutNotationPackage.LABEL_STYLE:
            {
                LabelStyle labelStyle = (LabelStyle)theEObject;
                T result = caseLabelStyle(labelStyle);
                if (result == null) result = caseStyle(labelStyle);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Any other ID skips the type-specific and Style cases entirely.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Layout Style</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Layout Style</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLayoutStyle(LayoutStyle object)
    {
        // Null means not handled here, which lets the chain continue to caseStyle.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Node Or Connection Style</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Node Or Connection Style</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseNodeOrConnectionStyle(NodeOrConnectionStyle object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Label Style</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Label Style</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLabelStyle(LabelStyle object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Style</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Style</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseStyle(Style object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object)
    {
        // A null here becomes the result of the whole switch.
        return null;
    }

}
