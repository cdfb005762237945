/*
 * Base class for editor tests. The host is started once per test class through Host.start, which
 * returns the running plug-in if the host is already up. Each test gets a fresh DiagramEditor on
 * its own temporary file, so command stacks and styles never carry over between tests. Helpers
 * read the plug-in's styles off a view and the layout source off its edit part, and statuses
 * written to the plug-in's log during a test are collected in logged.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import ilog.views.eclipse.graphlayout.gmf.edit.example.DiagramEditor;
import ilog.views.eclipse.graphlayout.gmf.edit.example.Host;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * The example's host started once, a new diagram editor for each test, and the plug-in's log
 * entries recorded.
 */
public abstract class EditorTestCase {

	protected DiagramEditor editor;
	/**
	 * Never cleared, but JUnit creates a new instance for each test method, so every test starts
	 * with an empty list.
	 */
	protected final List<IStatus> logged = new ArrayList<IStatus>();
	private final ILogListener logListener = new ILogListener() {
		public void logging(IStatus status, String plugin) {
			logged.add(status);
		}
	};

	@BeforeClass
	public static void startHost() throws Exception {
		Host.start(null);
	}

	@Before
	public void openEditor() throws Exception {
		// The listener is added after the editor is built, so statuses logged while its edit parts
		// activate are not recorded.
		editor = new DiagramEditor(File.createTempFile("test", ".notation"));
		GraphLayoutGMFEditPlugin.getDefault().getLog().addLogListener(logListener);
	}

	@After
	public void closeLog() {
		GraphLayoutGMFEditPlugin.getDefault().getLog().removeLogListener(logListener);
	}

	protected ILayoutSource source(View view) {
		return (ILayoutSource) editor.getEditPart(view).getAdapter(ILayoutSource.class);
	}

	protected static LayoutStyle layoutStyle(View view) {
		// Gives null when the view has no such style, for example before any layout was set on it.
		return (LayoutStyle) view.getStyle(LayoutNotationPackage.Literals.LAYOUT_STYLE);
	}

	protected static NodeOrConnectionStyle objectStyle(View view) {
		return (NodeOrConnectionStyle) view.getStyle(LayoutNotationPackage.Literals.NODE_OR_CONNECTION_STYLE);
	}

	protected static LabelStyle labelStyle(View view) {
		return (LabelStyle) view.getStyle(LayoutNotationPackage.Literals.LABEL_STYLE);
	}

	protected void undo() {
		// Acts on the same GEF command stack that DiagramEditor.send executes on.
		editor.editDomain.getCommandStack().undo();
	}

	protected void redo() {
		editor.editDomain.getCommandStack().redo();
	}
}
