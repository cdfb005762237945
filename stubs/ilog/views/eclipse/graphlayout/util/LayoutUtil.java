/*
 * Stand-in for the graph layout plug-in's layout utilities (not served). A property descriptor is
 * a per-object one when its attribute LOCAL_PROPERTY is Boolean.TRUE; such a property has no
 * read or write method, its values are kept by the layout for each object.
 */
package ilog.views.eclipse.graphlayout.util;

import ilog.views.eclipse.graphlayout.GraphModel;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.PropertyDescriptor;
import java.util.Map;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.notation.View;

public final class LayoutUtil {

	/** The descriptor attribute that marks a per-object property. */
	public static final String LOCAL_PROPERTY = "localProperty"; //$NON-NLS-1$

	private LayoutUtil() {
	}

	public static boolean isLabel(EditPart editPart) {
		return editPart instanceof ILabelEditPart;
	}

	public static boolean isLocalProperty(PropertyDescriptor descriptor) {
		return Boolean.TRUE.equals(descriptor.getValue(LOCAL_PROPERTY));
	}

	/**
	 * Tells whether the view's edit part gives a layout source whose model is that view.
	 */
	public static boolean isLayoutSource(EditPartViewer viewer, View view) {
		EditPart editPart = (EditPart) viewer.getEditPartRegistry().get(view);
		ILayoutSource source = editPart == null ? null : (ILayoutSource) editPart.getAdapter(ILayoutSource.class);
		return source != null && source.getModel() == view;
	}

	/**
	 * Returns the edit part's own layout source for a global property, the source of the graph
	 * holding the edit part for a per-object one.
	 */
	public static ILayoutSource getLayoutSource(EditPart editPart, PropertyDescriptor descriptor) {
		if (isLocalProperty(descriptor)) {
			return getObjectLayoutSource(editPart);
		}
		return (ILayoutSource) editPart.getAdapter(ILayoutSource.class);
	}

	/**
	 * Returns the layout source of the graph holding a node, a connection (the lowest common
	 * ancestor of its ends) or a label (that of its owner).
	 */
	public static ILayoutSource getObjectLayoutSource(EditPart editPart) {
		if (isLabel(editPart)) {
			return getObjectLayoutSource(editPart.getParent());
		}
		EditPart graph = editPart instanceof ConnectionEditPart ? GraphModel.getLowestCommonAncestor(
				((ConnectionEditPart) editPart).getSource(), ((ConnectionEditPart) editPart).getTarget()) : editPart
				.getParent();
		while (graph != null && !(graph instanceof IGrapherEditPart)) {
			graph = graph.getParent();
		}
		return graph == null ? null : (ILayoutSource) graph.getAdapter(ILayoutSource.class);
	}

	/**
	 * Returns the value of a global property (by its read method), or the value the layout holds
	 * for the edit part for a per-object one; null without a layout.
	 */
	public static Object getPropertyValue(Object layout, PropertyDescriptor descriptor, EditPart editPart)
			throws Exception {
		if (layout == null) {
			return null;
		}
		if (!isLocalProperty(descriptor)) {
			return descriptor.getReadMethod().invoke(layout);
		}
		return getObjectValues(layout, editPart).get(descriptor.getName());
	}

	/**
	 * Returns the live map of the values a graph or label layout holds for an object.
	 */
	public static Map<String, Object> getObjectValues(Object layout, Object object) {
		return layout instanceof IlvGraphLayout ? ((IlvGraphLayout) layout).getObjectValues(object)
				: ((IlvLabelLayout) layout).getObjectValues(object);
	}
}
