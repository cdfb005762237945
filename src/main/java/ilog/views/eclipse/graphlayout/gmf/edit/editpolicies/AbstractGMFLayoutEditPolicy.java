package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import ilog.views.eclipse.graphlayout.GraphModel;
import ilog.views.eclipse.graphlayout.Log;
import ilog.views.eclipse.graphlayout.edit.editpolicies.AbstractLayoutEditPolicy;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditMessages;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditStatusCodes;
import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract GMF edit policy used to implement layout commands for a layout container (parent of
 * nodes, edges and/or labels).
 */
public abstract class AbstractGMFLayoutEditPolicy extends AbstractLayoutEditPolicy {

	/**
	 * Returns the set of child nodes of the host graphical edit part.
	 * 
	 * @return the set of child nodes of the host graphical edit part
	 */
	protected Set<NodeEditPart> getHostChildNodes() {

		// A new HashSet on each call, so iteration order is not kept.
		Set<NodeEditPart> hostChildNodes = new HashSet<NodeEditPart>();
		EditPartViewer viewer = getHost().getViewer();

		View view = (View) getHost().getAdapter(View.class);

		// Only direct notation children count; a child without an edit part is skipped.
		for (Object object : view.getChildren()) {
			Object childEditPart = viewer.getEditPartRegistry().get(object);
			if (childEditPart == null) {
                // not added yet : no edit part
				continue;
			} else if (childEditPart instanceof NodeEditPart == false) {
				// A child that is not a NodeEditPart is logged with ERROR_EXPECTED_NODE_EDIT_PART and
				// left out; the scan goes on.
				Throwable th = new RuntimeException(NLS.bind(GraphLayoutGMFEditMessages.AbstractGMFLayoutEditPolicy_ExpectedNodeEditPartException,
						childEditPart));
				Log.error(GraphLayoutGMFEditPlugin.getDefault(), GraphLayoutGMFEditStatusCodes.ERROR_EXPECTED_NODE_EDIT_PART,
						th.getLocalizedMessage(), th);
			} else {
                hostChildNodes.add((NodeEditPart) childEditPart);
            }
		}
		return hostChildNodes;
	}

	/**
	 * Returns connections whose source and target have the host as lowest common ancestor, taken
	 * from the whole diagram's edge list.
	 */
	protected Set<ConnectionEditPart> getHostChildConnections() {

		Set<ConnectionEditPart> hostChildConnections = new HashSet<ConnectionEditPart>();
		EditPartViewer viewer = getHost().getViewer();

		View view = (View) getHost().getAdapter(View.class);
		// Edges live at diagram level, not under the host view, so all of them are scanned and
		// filtered below.
		for (Object object : view.getDiagram().getEdges()) {
			Object childEditPart = viewer.getEditPartRegistry().get(object);
			if (childEditPart == null) {
                // not added yet : no edit part
				continue;
			} else if (childEditPart instanceof ConnectionEditPart == false) {
				Throwable th = new RuntimeException(NLS.bind(GraphLayoutGMFEditMessages.AbstractGMFLayoutEditPolicy_ExpectedConnectionEditPartException,
						childEditPart));
				Log.error(GraphLayoutGMFEditPlugin.getDefault(), GraphLayoutGMFEditStatusCodes.ERROR_EXPECTED_CONNECTION_EDIT_PART,
						th.getLocalizedMessage(), th);
			} else {
				ConnectionEditPart connectionEditPart = (ConnectionEditPart) childEditPart;
				// A connection belongs to the host only when the host is the lowest common
				// ancestor of its ends.
				if (GraphModel.getLowestCommonAncestor(connectionEditPart.getSource(), connectionEditPart.getTarget()) != getHost()) {
					continue;
				}
				hostChildConnections.add(connectionEditPart);
			}
		}
		return hostChildConnections;
	}

	/**
	 * Returns labels that are direct notation children of the host's child nodes and connections.
	 */
	protected Set<ILabelEditPart> getHostChildLabels() {

		// labels contained in the child nodes and connections of the host
		Set<ILabelEditPart> hostChildLabels = new HashSet<ILabelEditPart>();

		EditPartViewer viewer = getHost().getViewer();

		// build a set with elements to scan for children (nodes or connections)
		Set<GraphicalEditPart> nodesAndConnections = new HashSet<GraphicalEditPart>();
		Set<NodeEditPart> hostChildNodes = getHostChildNodes();
		// The methods are overridable and an override may return null; the base versions never do.
		if (hostChildNodes != null) {
            nodesAndConnections.addAll(hostChildNodes);
        }
		Set<ConnectionEditPart> hostChildConnections = getHostChildConnections();
		if (hostChildConnections != null) {
            nodesAndConnections.addAll(hostChildConnections);
        }

		for (GraphicalEditPart parentEditPart : nodesAndConnections) {
			View view = (View) parentEditPart.getAdapter(View.class);
			for (Object object : view.getChildren()) {
				EditPart childEditPart = (EditPart) viewer.getEditPartRegistry().get(object);
				if (childEditPart == null) {
                    // not already added to the host : no edit part
					continue;
				} else if (LayoutUtil.isLabel(childEditPart)) {
                    // The cast relies on LayoutUtil.isLabel accepting only ILabelEditPart
                    // instances.
                    hostChildLabels.add((ILabelEditPart) childEditPart);
                }
			}
		}
		return hostChildLabels;
	}
}
