/*
 * Stand-in for the graph layout plug-in's grapher edit part (not served): the edit part of a laid
 * out graph, which hands out its layout source as getAdapter(ILayoutSource.class).
 */
package ilog.views.eclipse.graphlayout;

import org.eclipse.gef.GraphicalEditPart;

public interface IGrapherEditPart extends GraphicalEditPart {
}
