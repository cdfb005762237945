/*
 * Checks which edit parts a container's layout edit policy reports as its child nodes, connections
 * and labels. The views and the viewer come from the inherited editor fixture, and parts maps
 * views to their edit parts so that sets compare without regard to order. A second test re-points
 * viewer registry entries to parts of the wrong kind and checks that the policy leaves them out
 * and logs each one.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import ilog.views.eclipse.graphlayout.gmf.edit.example.EditParts;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.Test;

/**
 * A container's layout children.
 */
public class LayoutChildrenTest extends EditorTestCase {

	/**
	 * The cast fails if the part holds a policy of another class under the example's layout role.
	 */
	private EditParts.LayoutEditPolicy policy(View view) {
		return (EditParts.LayoutEditPolicy) editor.getEditPart(view).getEditPolicy(EditParts.LAYOUT_ROLE);
	}

	/**
	 * A HashSet compares by content, so the order of the views passed in does not matter.
	 */
	private HashSet<EditPart> parts(View... views) {
		HashSet<EditPart> parts = new HashSet<EditPart>();
		for (View view : Arrays.asList(views)) {
			parts.add(editor.getEditPart(view));
		}
		return parts;
	}

	@Test
	public void childrenAreTheNodesConnectionsAndLabelsOfTheHostsGraph() {
		EditParts.LayoutEditPolicy diagram = policy(editor.diagram);
		assertEquals(parts(editor.node1, editor.node2, editor.container), diagram.getHostChildNodes());
		assertEquals(parts(editor.connection, editor.crossConnection), diagram.getHostChildConnections());
		assertEquals(parts(editor.label), diagram.getHostChildLabels());

		EditParts.LayoutEditPolicy container = policy(editor.container);
		assertEquals(parts(editor.inner), container.getHostChildNodes());
		// The connection from node1 to inner crosses the container boundary and counts as a child
		// of the diagram, not of the container.
		assertTrue("node1->inner belongs to the diagram", container.getHostChildConnections().isEmpty());
		assertTrue(container.getHostChildLabels().isEmpty());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aChildOfTheWrongKindIsLoggedAndLeftOut() {
		// After these two puts, inner resolves to the label's part and connection resolves to
		// node2's part, so each query meets a child of the wrong kind.
		Map<Object, Object> registry = editor.viewer.getEditPartRegistry();
		registry.put(editor.inner, editor.getEditPart(editor.label));
		registry.put(editor.connection, editor.getEditPart(editor.node2));

		assertTrue(policy(editor.container).getHostChildNodes().isEmpty());
		assertEquals(parts(editor.crossConnection), policy(editor.diagram).getHostChildConnections());
		// The log order follows the order of the queries: code 226 comes from the node query on
		// the container, then 225 from the connection query on the diagram.
		assertEquals(2, logged.size());
		assertEquals(226, logged.get(0).getCode());
		assertEquals(225, logged.get(1).getCode());
	}
}
