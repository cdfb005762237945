/*
 * Sends layout requests to edit parts and checks what the resulting commands write into the
 * notation styles, what the layout source then holds, and how undo and redo restore each state.
 * Slots 0, 1 and 2 stand for the graph, link and label layouts, and a clear with -1 covers all of
 * them. The inherited helpers layoutStyle, objectStyle and labelStyle return the diagram-level,
 * node-or-connection and label style, or null once that style has been removed. The commands check
 * their arguments in their constructors.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import ilog.views.eclipse.graphlayout.edit.requests.ClearLayoutLocalConfigurationRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.ClearLayoutLocalConfigurationGMFCommand;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.SetLayoutGMFCommand;
import ilog.views.eclipse.graphlayout.gmf.edit.commands.SetLayoutPropertyGMFCommand;
import ilog.views.eclipse.graphlayout.gmf.edit.example.Example;
import ilog.views.eclipse.graphlayout.gmf.edit.example.LinkLayout;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

import java.beans.PropertyDescriptor;

import org.eclipse.gef.EditPart;
import org.junit.Test;

/**
 * Setting a layout, setting a layout property, clearing an object's local configuration.
 */
public class LayoutCommandsTest extends EditorTestCase {

	/**
	 * A graph configuration starts with the layout's class name, and each changed property adds
	 * ";name=type:value"; a margin of 20 gives "...IlvGraphLayout;margin=java.lang.Integer:20".
	 * Per-object configurations have no class name and start with the semicolon.
	 */
	private static final String GRAPH_LAYOUT = IlvGraphLayout.class.getName();

	/**
	 * Descriptor for the example's per-object "fixed" property, shared by the tests that set it on
	 * a node or connection.
	 */
	private final PropertyDescriptor fixed = Example.localProperty("fixed");

	@Test
	public void setLayoutStoresItAndUndoRedoRestoreEachState() {
		IlvGraphLayout layout = new IlvGraphLayout();
		layout.setMargin(20);
		editor.send(new SetGraphLayoutRequest(layout), editor.diagram);
		// Only the margin differs from the defaults, so it is the only property written after the
		// class name.
		assertEquals(GRAPH_LAYOUT + ";margin=java.lang.Integer:20", layoutStyle(editor.diagram).getGraphLayoutConfiguration());
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);
		assertEquals(LinkLayout.class.getName(), layoutStyle(editor.diagram).getLinkLayoutConfiguration());
		assertEquals(IlvLabelLayout.class.getName(), layoutStyle(editor.diagram).getLabelLayoutConfiguration());

		// Three sends produce three undo steps; the first undo removes only the label
		// configuration.
		undo();
		assertNull(layoutStyle(editor.diagram).getLabelLayoutConfiguration());
		undo();
		undo();
		// Once the graph configuration is undone too, the style is removed rather than left empty.
		assertNull("the style goes with its last configuration", layoutStyle(editor.diagram));
		// Redo brings back the first step with its margin, not just the class name.
		redo();
		assertEquals(GRAPH_LAYOUT + ";margin=java.lang.Integer:20", layoutStyle(editor.diagram).getGraphLayoutConfiguration());
	}

	@Test
	public void settingNoLayoutClearsTheSlotAndDropsAnEmptyStyle() {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.container);
		// A null layout clears the graph slot; with no other configuration left, the container's
		// style is removed, and undo brings it back.
		editor.send(new SetGraphLayoutRequest(null), editor.container);
		assertNull(layoutStyle(editor.container));
		undo();
		assertEquals(GRAPH_LAYOUT, layoutStyle(editor.container).getGraphLayoutConfiguration());
	}

	@Test
	public void aViewThatIsNoLayoutSourceIsRefused() {
		try {
			// node2 is not referenced by a layout source, so the command refuses it and the
			// exception comes out of send.
			editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.node2);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_ModelNotReferencedByALayoutSourceException,
					e.getMessage());
		}
	}

	@Test
	public void commandsRefuseBadArguments() throws Exception {
		try {
			// Type 3 is outside slots 0 to 2. The set command reports a fixed message, while the
			// clear command's message begins with the rejected value.
			new SetLayoutGMFCommand(editor.domain, editor.viewer, editor.diagram, 3);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(GraphLayoutGMFEditMessages.SetLayoutGMFCommand_InvalidTypeException, e.getMessage());
		}
		try {
			new ClearLayoutLocalConfigurationGMFCommand(editor.domain, editor.viewer, editor.node1, 3);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid layout type 3"));
		}
		try {
			// A null property descriptor is refused at construction, before the value is looked
			// at.
			new SetLayoutPropertyGMFCommand(editor.domain, editor.viewer, editor.node1, IlvGraphLayout.class, null, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_NullPropertyException, e.getMessage());
		}
	}

	@Test
	public void globalPropertyLandsInTheLayoutStyleAndUndoRedoSwapValues() throws Exception {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		// The arguments are slot, layout class, property descriptor and value. A global property
		// is written into the layout style's configuration and into the live layout held by the
		// diagram's source.
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, new PropertyDescriptor("margin",
				IlvGraphLayout.class), 30), editor.diagram);
		assertEquals(GRAPH_LAYOUT + ";margin=java.lang.Integer:30", layoutStyle(editor.diagram).getGraphLayoutConfiguration());
		assertEquals(30, source(editor.diagram).getGraphLayout().getMargin());
		undo();
		// Undo puts back 10, the margin the layout had before the property request.
		assertEquals(10, source(editor.diagram).getGraphLayout().getMargin());
		redo();
		assertEquals(30, source(editor.diagram).getGraphLayout().getMargin());
	}

	@Test
	public void globalPropertyWithoutLayoutStyleIsRefused() throws Exception {
		try {
			// The container has no layout style, so the command fails with a generic message
			// wrapping the style-not-found cause, and no style is created along the way.
			editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, new PropertyDescriptor("margin",
					IlvGraphLayout.class), 30), editor.container);
			fail();
		} catch (RuntimeException e) {
			assertEquals(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_SetLayoutPropertyException, e.getMessage());
			assertEquals(GraphLayoutGMFEditMessages.SetLayoutPropertyGMFCommand_ObjectStyleNotFoundException, e
					.getCause().getMessage());
		}
		assertNull(layoutStyle(editor.container));
	}

	@Test
	public void perObjectStylesAreCreatedAndRemovedAgainOnUndo() {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);
		EditPart node1 = editor.getEditPart(editor.node1);
		EditPart label = editor.getEditPart(editor.label);

		// Per-object properties create a node-or-connection style on node1 and a label style on
		// the label. Their values also reach the diagram source's layouts, keyed by the edit part.
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, fixed, true), editor.node1);
		editor.send(new SetLayoutPropertyRequest(2, IlvLabelLayout.class, Example.localProperty("position"), "top"),
				editor.label);
		assertEquals(";fixed=java.lang.Boolean:true", objectStyle(editor.node1).getGraphLayoutConfiguration());
		assertEquals(true, source(editor.diagram).getGraphLayout().getObjectValues(node1).get("fixed"));
		assertEquals(";position=java.lang.String:top", labelStyle(editor.label).getLabelLayoutConfiguration());
		assertEquals("top", source(editor.diagram).getLabelLayout().getObjectValues(label).get("position"));

		// Two undos remove both per-object styles and leave no per-object values in either layout.
		undo();
		undo();
		assertNull(objectStyle(editor.node1));
		assertNull(labelStyle(editor.label));
		assertTrue(source(editor.diagram).getGraphLayout().getObjectValues(node1).isEmpty());
		assertTrue(source(editor.diagram).getLabelLayout().getObjectValues(label).isEmpty());
		redo();
		assertEquals(";fixed=java.lang.Boolean:true", objectStyle(editor.node1).getGraphLayoutConfiguration());
	}

	@Test
	public void clearRemovesTheChosenConfigurations() {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, fixed, true), editor.connection);
		editor.send(new SetLayoutPropertyRequest(1, LinkLayout.class, Example.localProperty("bends"), 2),
				editor.connection);
		editor.send(new SetLayoutPropertyRequest(2, IlvLabelLayout.class, Example.localProperty("position"), "top"),
				editor.label);

		// Clearing slot 0 removes only the graph configuration; the style stays as long as the
		// link configuration remains.
		editor.send(new ClearLayoutLocalConfigurationRequest(0), editor.connection);
		assertNull(objectStyle(editor.connection).getGraphLayoutConfiguration());
		assertEquals(";bends=java.lang.Integer:2", objectStyle(editor.connection).getLinkLayoutConfiguration());
		// With both configurations now null, the style itself is removed.
		editor.send(new ClearLayoutLocalConfigurationRequest(1), editor.connection);
		assertNull("the style goes once both are null", objectStyle(editor.connection));
		undo();
		assertEquals(";bends=java.lang.Integer:2", objectStyle(editor.connection).getLinkLayoutConfiguration());
		redo();
		assertNull(objectStyle(editor.connection));

		editor.send(new ClearLayoutLocalConfigurationRequest(2), editor.label);
		assertNull(labelStyle(editor.label));
		undo();
		// The undo above restored the label's style, so clearing all slots with -1 removes it
		// again in a separate step.
		editor.send(new ClearLayoutLocalConfigurationRequest(-1), editor.label);
		assertNull(labelStyle(editor.label));
		undo();
		// After undo, the position is back both in the style and in the label layout's values for
		// that part.
		assertEquals(";position=java.lang.String:top", labelStyle(editor.label).getLabelLayoutConfiguration());
		assertEquals("top", source(editor.diagram).getLabelLayout().getObjectValues(editor.getEditPart(editor.label))
				.get("position"));
	}

	@Test
	public void clearAllOnANodeRemovesItsStyleAndUndoBringsACopyBack() {
		// Three steps: set the layout, set fixed on node1, then clear all; the undo and redo pairs
		// below walk back over the last two and replay them.
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, fixed, true), editor.node1);
		editor.send(new ClearLayoutLocalConfigurationRequest(-1), editor.node1);
		// Clearing all removes the node's style and also empties its per-object values in the
		// graph layout.
		assertNull(objectStyle(editor.node1));
		assertTrue(source(editor.diagram).getGraphLayout().getObjectValues(editor.getEditPart(editor.node1)).isEmpty());
		undo();
		assertEquals(";fixed=java.lang.Boolean:true", objectStyle(editor.node1).getGraphLayoutConfiguration());
		// Undoing the property set and then redoing both steps ends where the clear left off, with
		// no style.
		undo();
		redo();
		redo();
		assertNull(objectStyle(editor.node1));
	}
}
