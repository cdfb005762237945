/*
 * Checks PersistentGMFLayoutSource, which builds layouts from the diagram's layout style and keeps
 * them in step with it. A new source reads the stored configurations. A change to a layout of the
 * same class updates the existing layout, while a different class replaces it with a new instance.
 * An unknown class name is logged and the last good layout is kept, and the source's own setters
 * refuse because layouts change only through the model.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.example.LinkLayout;
import ilog.views.eclipse.graphlayout.gmf.edit.source.PersistentGMFLayoutSource;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.PropertyDescriptor;

import org.junit.Test;

/**
 * The layouts rebuilt from the model.
 */
public class LayoutSourceTest extends EditorTestCase {

	/**
	 * Writes the configuration directly into the style inside a transaction, so the source sees a
	 * bare model change with no command. The diagram must already have a layout style, because
	 * layoutStyle returns null when there is none.
	 */
	private void setGraphConfiguration(final String configuration) throws Exception {
		editor.runInTransaction(new Runnable() {
			public void run() {
				layoutStyle(editor.diagram).setGraphLayoutConfiguration(configuration);
			}
		});
	}

	@Test
	public void layoutsAreBuiltFromTheStyleWhenCreated() {
		IlvGraphLayout layout = new IlvGraphLayout();
		layout.setMargin(25);
		editor.send(new SetGraphLayoutRequest(layout), editor.diagram);
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);

		// A source built afresh over the diagram part rebuilds margin 25 from the stored string;
		// the link slot was never set, so there is no link layout.
		ILayoutSource source = new PersistentGMFLayoutSource((IGrapherEditPart) editor.getEditPart(editor.diagram));
		assertEquals(25, source.getGraphLayout().getMargin());
		assertNull(source.getLinkLayout());
		assertEquals(IlvLabelLayout.class, source.getLabelLayout().getClass());
	}

	@Test
	public void sameClassUpdatesTheLayoutOtherClassReplacesIt() throws Exception {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		IlvGraphLayout first = source(editor.diagram).getGraphLayout();
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, new PropertyDescriptor("margin",
				IlvGraphLayout.class), 40), editor.diagram);
		// Same class: the source keeps the same object and updates its margin in place to 40.
		assertSame(first, source(editor.diagram).getGraphLayout());
		assertEquals(40, first.getMargin());

		// Another class replaces the layout with a new instance whose margin is 10, so the 40 set
		// on the old layout is not carried over.
		editor.send(new SetGraphLayoutRequest(new LinkLayout()), editor.diagram);
		assertNotSame(first, source(editor.diagram).getGraphLayout());
		assertEquals(LinkLayout.class, source(editor.diagram).getGraphLayout().getClass());
		assertEquals(10, source(editor.diagram).getGraphLayout().getMargin());
	}

	@Test
	public void removingTheStyleLeavesNoLayouts() {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		// Clearing the link slot drops the link layout. Clearing the graph slot then leaves no
		// configuration, so the style is removed and the source has no graph layout.
		editor.send(new SetLinkLayoutRequest(null), editor.diagram);
		assertNull(source(editor.diagram).getLinkLayout());
		editor.send(new SetGraphLayoutRequest(null), editor.diagram);
		assertNull(layoutStyle(editor.diagram));
		assertNull(source(editor.diagram).getGraphLayout());
	}

	@Test
	public void aConfigurationNamingAnUnknownClassIsLogged() throws Exception {
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.diagram);
		IlvGraphLayout layout = source(editor.diagram).getGraphLayout();
		// An unknown class name produces one log entry with code 227, and the source keeps the
		// layout it had.
		setGraphConfiguration("no.such.Layout");
		assertSame("a change that fails keeps the layout", layout, source(editor.diagram).getGraphLayout());
		assertEquals(1, logged.size());
		assertEquals(227, logged.get(0).getCode());

		// A new source reading the same bad style logs again, bringing the count to 2, and starts
		// with no graph layout.
		ILayoutSource created = new PersistentGMFLayoutSource((IGrapherEditPart) editor.getEditPart(editor.diagram));
		assertNull("a source created from a bad style has no layouts", created.getGraphLayout());
		assertEquals(2, logged.size());
	}

	@Test
	public void itsOwnSettersRefuse() {
		// The source is taken from the inherited helper for a diagram with no layout style.
		PersistentGMFLayoutSource source = (PersistentGMFLayoutSource) source(editor.diagram);
		try {
			source.setGraphLayout(new IlvGraphLayout());
			fail();
		} catch (UnsupportedOperationException e) {
			assertEquals(GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_GraphLayoutNotSetViaModelException, e
					.getMessage());
		}
		try {
			source.setLinkLayout(new IlvGraphLayout());
			fail();
		} catch (UnsupportedOperationException e) {
			assertEquals(GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_LinkLayoutNotSetViaModelException, e
					.getMessage());
		}
		try {
			source.setLabelLayout(new IlvLabelLayout());
			fail();
		} catch (UnsupportedOperationException e) {
			assertEquals(GraphLayoutGMFEditMessages.PersistentGMFLayoutSource_LabelLayoutNotSetViaModelException, e
					.getMessage());
		}
		// No graph layout exists in this test, so the getter still returns null after the refused
		// setters.
		assertNull(source.getGraphLayout());
	}
}
