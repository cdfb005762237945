/*
 * Two checks in one class. Layout styles attached to notation views must keep their configuration
 * strings through a save and a reload from file. Each public static String field of the messages
 * class must hold the value of the property of the same name in messages.properties.
 * Host.start(null) runs once before either test.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import ilog.views.eclipse.graphlayout.gmf.edit.example.DiagramEditor;
import ilog.views.eclipse.graphlayout.gmf.edit.example.Host;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Layout styles in the diagram model, saved and loaded; and the messages file.
 */
public class NotationAndMessagesTest {

	@BeforeClass
	public static void startHost() throws Exception {
		Host.start(null);
	}

	@Test
	public void stylesAreSavedAndLoadedWithTheirConfigurations() throws Exception {
		// Written to a temporary file so the reload below reads only what was saved.
		File file = File.createTempFile("styles", ".notation");
		final DiagramEditor editor = new DiagramEditor(file);
		final LayoutNotationFactory factory = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory();
		// Changes to the notation model are made inside the editor's transaction.
		editor.runInTransaction(new Runnable() {
			public void run() {
				LayoutStyle layoutStyle = factory.createLayoutStyle();
				layoutStyle.setGraphLayoutConfiguration("graph");
				layoutStyle.setLinkLayoutConfiguration("link");
				layoutStyle.setLabelLayoutConfiguration("label");
				editor.diagram.getStyles().add(layoutStyle);
				NodeOrConnectionStyle nodeStyle = factory.createNodeOrConnectionStyle();
				nodeStyle.setGraphLayoutConfiguration("node graph");
				nodeStyle.setLinkLayoutConfiguration("node link");
				editor.node1.getStyles().add(nodeStyle);
				LabelStyle labelStyle = factory.createLabelStyle();
				// Semicolons and backslashes must come back unchanged, since the configuration is
				// stored as a plain string attribute.
				labelStyle.setLabelLayoutConfiguration("a;b\\c");
				editor.label.getStyles().add(labelStyle);
			}
		});
		editor.save();

		// Loaded on its own from the file, independent of the editor that saved it.
		Diagram loaded = DiagramEditor.load(file);
		LayoutStyle layoutStyle = (LayoutStyle) loaded.getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
		assertEquals("graph", layoutStyle.getGraphLayoutConfiguration());
		assertEquals("link", layoutStyle.getLinkLayoutConfiguration());
		assertEquals("label", layoutStyle.getLabelLayoutConfiguration());
		// Lookup by index relies on the fixture: node1 is the diagram's first child and the label
		// is node1's first child.
		View node1 = (View) loaded.getChildren().get(0);
		NodeOrConnectionStyle nodeStyle = (NodeOrConnectionStyle) node1
				.getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
		assertEquals("node graph", nodeStyle.getGraphLayoutConfiguration());
		assertEquals("node link", nodeStyle.getLinkLayoutConfiguration());
		LabelStyle labelStyle = (LabelStyle) ((View) node1.getChildren().get(0))
				.getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
		assertEquals("a;b\\c", labelStyle.getLabelLayoutConfiguration());
	}

	@Test
	public void everyMessageFieldIsFilledFromItsKey() throws Exception {
		Properties messages = new Properties();
		InputStream in = GraphLayoutGMFEditMessages.class.getResourceAsStream("messages.properties");
		assertNotNull(in);
		messages.load(in);
		in.close();
		// getFields returns public fields only; the filter keeps static String fields. Each
		// assertion carries the field name, so a missing key or a wrong value names the field that
		// failed.
		for (Field field : GraphLayoutGMFEditMessages.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				assertNotNull(field.getName(), messages.getProperty(field.getName()));
				assertEquals(field.getName(), messages.getProperty(field.getName()), field.get(null));
			}
		}
	}
}
