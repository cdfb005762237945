/*
 * Checks the controllers that push a view's per-object configurations from a node-or-connection
 * style or a label style into the layouts of the source that contains it. Values are applied when
 * a controller is initialized and again on each change to the style, and removing the style
 * empties them. Configurations are written directly into the styles inside transactions, so the
 * controllers react to model changes without going through commands.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.example.Example;
import ilog.views.eclipse.graphlayout.gmf.edit.example.LinkLayout;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.source.LabelStyleController;
import ilog.views.eclipse.graphlayout.gmf.edit.source.NodeOrConnectionStyleController;
import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

import java.util.Map;

import org.eclipse.gef.GraphicalEditPart;
import org.junit.Test;

/**
 * Per-node and per-connection settings, per-label settings.
 */
public class StyleControllersTest extends EditorTestCase {

	@Test
	public void nodeOrConnectionSettingsAreAppliedOnStartAndOnEachChange() throws Exception {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		editor.send(new SetLayoutPropertyRequest(1, LinkLayout.class, Example.localProperty("bends"), 2),
				editor.connection);
		GraphicalEditPart connection = (GraphicalEditPart) editor.getEditPart(editor.connection);
		// This is the link layout's live per-object map for the connection. Emptying it lets the
		// test see exactly what a newly made controller puts back.
		Map<String, Object> linkValues = source(editor.diagram).getLinkLayout().getObjectValues(connection);
		linkValues.clear();

		// A second controller made by hand; updateLayout before initialize must leave the map
		// untouched.
		NodeOrConnectionStyleController controller = new NodeOrConnectionStyleController(connection);
		controller.updateLayout();
		assertTrue("nothing is applied before the start", linkValues.isEmpty());
		controller.initialize();
		assertEquals(2, linkValues.get("bends"));

		// Both slots change in one transaction, and each layout receives its own value: bends 5
		// for the link layout and fixed for the graph layout.
		editor.runInTransaction(new Runnable() {
			public void run() {
				objectStyle(editor.connection).setLinkLayoutConfiguration(";bends=java.lang.Integer:5");
				objectStyle(editor.connection).setGraphLayoutConfiguration(";fixed=java.lang.Boolean:true");
			}
		});
		assertEquals(5, linkValues.get("bends"));
		assertEquals(true, source(editor.diagram).getGraphLayout().getObjectValues(connection).get("fixed"));

		// Removing the whole style resets the connection's values in both layouts.
		editor.runInTransaction(new Runnable() {
			public void run() {
				editor.connection.getStyles().remove(objectStyle(editor.connection));
			}
		});
		assertTrue("removing the style resets the values", linkValues.isEmpty());
		assertTrue(source(editor.diagram).getGraphLayout().getObjectValues(connection).isEmpty());
	}

	@Test
	public void settingsForAMissingGraphLayoutDoNotStopTheLinkSettings() throws Exception {
		// Only a link layout exists, so the "fixed" setting has no graph layout to go to, yet
		// bends 5 still reaches the link layout.
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		editor.runInTransaction(new Runnable() {
			public void run() {
				NodeOrConnectionStyle style = LayoutNotationFactory.eINSTANCE.createNodeOrConnectionStyle();
				style.setGraphLayoutConfiguration(";fixed=java.lang.Boolean:true");
				style.setLinkLayoutConfiguration(";bends=java.lang.Integer:5");
				editor.connection.getStyles().add(style);
			}
		});
		assertEquals(5, source(editor.diagram).getLinkLayout().getObjectValues(
				editor.getEditPart(editor.connection)).get("bends"));
	}

	@Test
	public void aNodeInsideTheContainerIsSetInTheContainersLayout() {
		// inner sits inside the container, so its value lands in the container's source rather
		// than the diagram's.
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.container);
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, Example.localProperty("fixed"), true),
				editor.inner);
		assertEquals(true, source(editor.container).getGraphLayout().getObjectValues(
				editor.getEditPart(editor.inner)).get("fixed"));
	}

	@Test
	public void labelSettingsAreAppliedOnStartAndOnEachChange() throws Exception {
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);
		editor.send(new SetLayoutPropertyRequest(2, IlvLabelLayout.class, Example.localProperty("position"), "top"),
				editor.label);
		ILabelEditPart label = (ILabelEditPart) editor.getEditPart(editor.label);
		Map<String, Object> values = source(editor.diagram).getLabelLayout().getObjectValues(label);
		values.clear();

		// Same check as for connections: initialize applies the stored position, later edits
		// replace it, and removing the style empties the map.
		new LabelStyleController(label).initialize();
		assertEquals("top", values.get("position"));

		editor.runInTransaction(new Runnable() {
			public void run() {
				labelStyle(editor.label).setLabelLayoutConfiguration(";position=java.lang.String:left");
			}
		});
		assertEquals("left", values.get("position"));

		editor.runInTransaction(new Runnable() {
			public void run() {
				editor.label.getStyles().remove(labelStyle(editor.label));
			}
		});
		assertTrue("removing the style resets the values", values.isEmpty());
	}
}
