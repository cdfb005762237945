/*
 * Stand-in for the graph layout plug-in's label edit part (not served): the edit part of a label
 * placed by the label layout.
 */
package ilog.views.eclipse.graphlayout.labellayout;

import org.eclipse.gef.GraphicalEditPart;

public interface ILabelEditPart extends GraphicalEditPart {
}
