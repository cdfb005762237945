/*
 * Stand-in for the graph layout plug-in's layout source (not served): the graph, link and label
 * layouts of one laid out graph, and the model they belong to.
 */
package ilog.views.eclipse.graphlayout.source;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

import org.eclipse.gef.EditPartViewer;

public interface ILayoutSource {

	EditPartViewer getViewer();

	Object getModel();

	IlvGraphLayout getGraphLayout();

	IlvGraphLayout getLinkLayout();

	IlvLabelLayout getLabelLayout();
}
