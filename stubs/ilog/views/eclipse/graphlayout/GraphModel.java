/*
 * Stand-in for the graph layout plug-in's graph model (not served): the edit part structure that
 * layouts run on.
 */
package ilog.views.eclipse.graphlayout;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.gef.EditPart;

public class GraphModel {

	/**
	 * Returns the nearest edit part above both edit parts, walking up from their parents, or null
	 * when they share none.
	 */
	public static EditPart getLowestCommonAncestor(EditPart a, EditPart b) {
		Set<EditPart> ancestorsOfA = new HashSet<EditPart>();
		for (EditPart part = a.getParent(); part != null; part = part.getParent()) {
			ancestorsOfA.add(part);
		}
		for (EditPart part = b.getParent(); part != null; part = part.getParent()) {
			if (ancestorsOfA.contains(part)) {
				return part;
			}
		}
		return null;
	}
}
