/*
 * Drives the plug-in end to end through a DiagramEditor on a temporary file. The static run starts
 * the host and builds the editor; the instance run then sends layout requests to edit parts with
 * DiagramEditor.send, so each change becomes a command on the GEF command stack that can be undone
 * and redone. After each step it prints styles read from the notation views and, through the
 * ILayoutSource adapter, the layout objects. Because undo always pops the latest command, the
 * order of the sends decides what each undo reverses.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.example;

import ilog.views.eclipse.graphlayout.edit.requests.ClearLayoutLocalConfigurationRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutPropertyRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.GraphLayoutGMFEditPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.provider.LayoutNotationItemProviderAdapterFactory;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Runs the plug-in in its host: an OSGi framework and a headless GMF diagram editor. It edits the
 * layouts of a diagram through the plug-in's edit policies and commands, undoes and redoes, and
 * after each step prints the layout styles of the views and what the layouts hold; then it saves
 * the diagram, loads it back and shows the styles as EMF viewers would.
 * <p>
 * Its one argument is a debug options file (or empty): with the option
 * ilog.views.eclipse.graphlayout.gmf.edit/debug=true in it, the plug-in's trace line is printed.
 * </p>
 */
public class Example {

	private final DiagramEditor editor;

	private Example(DiagramEditor editor) {
		this.editor = editor;
	}

	public static void main(String[] args) {
		try {
			run(args);
		} catch (Throwable e) {
			e.printStackTrace();
			// the OSGi framework's threads would keep the JVM running
			System.exit(1);
		}
	}

	private static void run(String[] args) throws Exception {
		// An empty first argument counts as none. For example, running with "" gives null and
		// tracing off, just like running with no arguments.
		String options = args.length > 0 && args[0].length() > 0 ? args[0] : null;
		GraphLayoutGMFEditPlugin plugin = Host.start(options);
		// Compares the instance returned by Host.start with the plug-in's static default by
		// identity, printing "it" when they are the same object.
		System.out.println("Plug-in started: getDefault() is " + (GraphLayoutGMFEditPlugin.getDefault() == plugin ? "it" : "not it")
				+ "; tracing " + (options == null ? "off" : "per " + options));
		plugin.debug("DEBUG the plug-in traces: this line shows only with tracing on");

		// The editor's resource URI points to this file, but nothing is written until save runs
		// after the last step.
		File file = File.createTempFile("example", ".notation");
		DiagramEditor editor = new DiagramEditor(file);
		new Example(editor).run();

		editor.save();
		System.out.println("\nSaved to " + file + ", loaded into a new resource set:");
		// The saved file is read back into a separate resource set (see DiagramEditor.load), so
		// the printed styles come from the file and not from the editor's objects.
		Diagram loaded = DiagramEditor.load(file);
		printStyles("diagram", loaded);
		// Index 0 is node1, because DiagramEditor inserts node1 first among the diagram's
		// children.
		printStyles("node1", (View) loaded.getChildren().get(0));

		System.out.println("\nThe styles in EMF viewers and property sheets:");
		LayoutNotationItemProviderAdapterFactory factory = new LayoutNotationItemProviderAdapterFactory();
		// Index 0 assumes the plug-in's style is each view's first style. A view with no styles
		// would throw IndexOutOfBoundsException.
		printItem(factory, (EObject) loaded.getStyles().get(0));
		printItem(factory, (EObject) editor.node1.getStyles().get(0));
		printItem(factory, (EObject) editor.label.getStyles().get(0));

		Host.stop();
		System.out.println("\nPlug-in stopped: getDefault() is " + GraphLayoutGMFEditPlugin.getDefault());
	}

	private void run() {
		// Global properties are bean properties of a layout class, found by PropertyDescriptor
		// introspection. Local ones name no class and are flagged with LayoutUtil.LOCAL_PROPERTY.
		PropertyDescriptor margin = property("margin", IlvGraphLayout.class);
		PropertyDescriptor offset = property("offset", IlvLabelLayout.class);
		PropertyDescriptor fixed = localProperty("fixed");
		PropertyDescriptor bends = localProperty("bends");
		PropertyDescriptor position = localProperty("position");

		step("Set a graph layout (margin 20) on the diagram");
		IlvGraphLayout graphLayout = new IlvGraphLayout();
		graphLayout.setMargin(20);
		// send asks the diagram's part for a command and executes it on the edit domain's command
		// stack. The later undo and redo calls act on that stack.
		editor.send(new SetGraphLayoutRequest(graphLayout), editor.diagram);
		printDiagram();

		step("Set a link layout and a label layout on the diagram");
		// LinkLayout extends IlvGraphLayout, so describe prints the link layout with its margin.
		editor.send(new SetLinkLayoutRequest(new LinkLayout()), editor.diagram);
		editor.send(new SetLabelLayoutRequest(new IlvLabelLayout()), editor.diagram);
		printDiagram();

		step("Undo the label layout");
		// Undo pops only the most recent command, the label layout's, and leaves the link layout
		// in place.
		editor.editDomain.getCommandStack().undo();
		printDiagram();
		step("Redo it");
		editor.editDomain.getCommandStack().redo();
		printDiagram();

		step("Set the global property margin of the graph layout to 30 (the same layout object is updated)");
		// Kept from before the change so the layout objects can be compared by identity
		// afterwards.
		IlvGraphLayout before = source(editor.diagram).getGraphLayout();
		// The first argument picks the layout, as the pairs in this run show: 0 goes with
		// IlvGraphLayout, 1 with LinkLayout and 2 with IlvLabelLayout.
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, margin, 30), editor.diagram);
		printDiagram();
		System.out.println("  same graph layout object as before: " + (before == source(editor.diagram).getGraphLayout()));
		step("Set the label layout's offset to 4.5, then undo and redo it");
		editor.send(new SetLayoutPropertyRequest(2, IlvLabelLayout.class, offset, 4.5), editor.diagram);
		// The first printDiagram shows the offset undone and the second shows 4.5 again after the
		// redo.
		editor.editDomain.getCommandStack().undo();
		printDiagram();
		editor.editDomain.getCommandStack().redo();
		printDiagram();

		step("Set a graph layout of another class on the container (a new layout object)");
		// The first send makes sure the container holds an IlvGraphLayout, so the second replaces
		// it with a LinkLayout, a different class. The identity check below tells whether the
		// source's layout object was replaced.
		editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.container);
		before = source(editor.container).getGraphLayout();
		editor.send(new SetGraphLayoutRequest(new LinkLayout()), editor.container);
		printView("container", editor.container);
		System.out.println("  same graph layout object as before: " + (before == source(editor.container).getGraphLayout()));

		step("Per-object values: node1 fixed, the connection's bends, the label's position");
		// Each per-object value is sent to the object's own view, not to the diagram. printObjects
		// reads the values back from the diagram's layouts, keyed by each object's edit part.
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, fixed, true), editor.node1);
		editor.send(new SetLayoutPropertyRequest(1, LinkLayout.class, bends, 2), editor.connection);
		editor.send(new SetLayoutPropertyRequest(2, IlvLabelLayout.class, position, "top"), editor.label);
		printObjects();

		step("Undo the label's position (its style goes), redo it");
		// The last command on the stack is the label's position, so this undo affects only the
		// label.
		editor.editDomain.getCommandStack().undo();
		printView("label", editor.label);
		editor.editDomain.getCommandStack().redo();
		printView("label", editor.label);

		step("Clear the link layout settings of the connection (0 keeps the style while a graph setting is left)");
		// Gives the connection a graph-layout value, so after only index 1 is cleared its style
		// still has a graph setting to keep.
		editor.send(new SetLayoutPropertyRequest(0, IlvGraphLayout.class, fixed, false), editor.connection);
		editor.send(new ClearLayoutLocalConfigurationRequest(1), editor.connection);
		printObjects();
		step("Clear all local settings of node1 (-1) and the label (2)");
		// -1 clears node1's local settings in every layout; 2 clears only the label layout's
		// settings for the label.
		editor.send(new ClearLayoutLocalConfigurationRequest(-1), editor.node1);
		editor.send(new ClearLayoutLocalConfigurationRequest(2), editor.label);
		printObjects();
		step("Undo both clears");
		// The two undos reverse the clears in the opposite order: the label's first, then node1's.
		editor.editDomain.getCommandStack().undo();
		editor.editDomain.getCommandStack().undo();
		printObjects();

		step("The layout children of the diagram and of the container");
		printChildren("diagram", editor.diagram);
		printChildren("container", editor.container);

		step("A mistake the plug-in checks for: a graph layout set on node2, which is no layout source");
		try {
			// The refusal comes back as an IllegalArgumentException thrown out of send. Any other
			// exception ends the run through main's handler.
			editor.send(new SetGraphLayoutRequest(new IlvGraphLayout()), editor.node2);
		} catch (IllegalArgumentException e) {
			System.out.println("  refused: " + e.getMessage());
		}
	}

	private static PropertyDescriptor property(String name, Class<?> layoutClass) {
		try {
			// Throws IntrospectionException when the class has no matching getter and setter; it
			// is rethrown as an unchecked exception.
			return new PropertyDescriptor(name, layoutClass);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * A per-object property: its values are kept by the layout for each object.
	 */
	public static PropertyDescriptor localProperty(String name) {
		try {
			// The nulls select the constructor that takes getter and setter Methods, giving a
			// descriptor with no accessors that fits any layout class.
			PropertyDescriptor descriptor = new PropertyDescriptor(name, null, null);
			descriptor.setValue(LayoutUtil.LOCAL_PROPERTY, Boolean.TRUE);
			return descriptor;
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private ILayoutSource source(View view) {
		// Gives null for parts that are not activated graphers, such as node1's or the
		// connection's.
		return (ILayoutSource) editor.getEditPart(view).getAdapter(ILayoutSource.class);
	}

	private static void step(String title) {
		System.out.println("\n== " + title);
	}

	private void printDiagram() {
		printView("diagram", editor.diagram);
	}

	/**
	 * Prints the view's styles and, for a grapher, what its layouts hold.
	 */
	private void printView(String name, View view) {
		printStyles(name, view);
		ILayoutSource source = source(view);
		// Only graphers print the line about their layouts.
		if (source != null) {
			System.out.println("  its layouts: graph " + describe(source.getGraphLayout()) + ", link "
					+ describe(source.getLinkLayout()) + ", label " + describe(source.getLabelLayout()));
		}
	}

	private static String describe(Object layout) {
		// A LinkLayout also matches this branch, as a subclass. A null layout prints none.
		if (layout instanceof IlvGraphLayout) {
			return layout.getClass().getSimpleName() + "(margin " + ((IlvGraphLayout) layout).getMargin() + ")";
		} else if (layout instanceof IlvLabelLayout) {
			return layout.getClass().getSimpleName() + "(offset " + ((IlvLabelLayout) layout).getOffset() + ")";
		}
		return "none";
	}

	/**
	 * Prints the styles of node1, the connection and the label, and the values the diagram's
	 * layouts hold for them.
	 */
	private void printObjects() {
		// Expects the diagram to hold a graph, a link and a label layout by this point; each of
		// them is read below.
		ILayoutSource source = source(editor.diagram);
		printStyles("node1", editor.node1);
		System.out.println("  graph layout values for node1: "
				+ source.getGraphLayout().getObjectValues(editor.getEditPart(editor.node1)));
		printStyles("connection", editor.connection);
		EditPart connection = editor.getEditPart(editor.connection);
		System.out.println("  graph layout values for the connection: " + source.getGraphLayout().getObjectValues(connection)
				+ ", link layout values: " + source.getLinkLayout().getObjectValues(connection));
		printStyles("label", editor.label);
		System.out.println("  label layout values for the label: "
				+ source.getLabelLayout().getObjectValues(editor.getEditPart(editor.label)));
	}

	private void printChildren(String name, View view) {
		// Only ViewParts carry LAYOUT_ROLE, so this works for the diagram and the container but
		// not for a connection.
		EditParts.LayoutEditPolicy policy = (EditParts.LayoutEditPolicy) editor.getEditPart(view).getEditPolicy(
				EditParts.LAYOUT_ROLE);
		System.out.println("  " + name + ": nodes " + names(policy.getHostChildNodes()) + ", connections "
				+ names(policy.getHostChildConnections()) + ", labels " + names(policy.getHostChildLabels()));
	}

	private List<String> names(Collection<? extends EditPart> parts) {
		List<String> names = new ArrayList<String>();
		for (EditPart part : parts) {
			View view = (View) part.getModel();
			// Known views print under their field names. Any other view, such as the label, falls
			// back to its type string, "label".
			names.add(view == editor.node1 ? "node1" : view == editor.node2 ? "node2" : view == editor.inner ? "inner"
					: view == editor.container ? "container" : view == editor.connection ? "node1->node2"
							: view == editor.crossConnection ? "node1->inner" : view.getType());
		}
		// Sorted so that the output does not depend on the iteration order of the policy's sets.
		java.util.Collections.sort(names);
		return names;
	}

	private static void printStyles(String name, View view) {
		List<String> styles = new ArrayList<String>();
		// Styles of other kinds are skipped, and a view with none of the plug-in's styles prints
		// none.
		for (Object style : view.getStyles()) {
			if (style instanceof LayoutStyle) {
				LayoutStyle s = (LayoutStyle) style;
				styles.add("LayoutStyle(graph \"" + s.getGraphLayoutConfiguration() + "\", link \""
						+ s.getLinkLayoutConfiguration() + "\", label \"" + s.getLabelLayoutConfiguration() + "\")");
			} else if (style instanceof NodeOrConnectionStyle) {
				NodeOrConnectionStyle s = (NodeOrConnectionStyle) style;
				styles.add("NodeOrConnectionStyle(graph \"" + s.getGraphLayoutConfiguration() + "\", link \""
						+ s.getLinkLayoutConfiguration() + "\")");
			} else if (style instanceof LabelStyle) {
				styles.add("LabelStyle(label \"" + ((LabelStyle) style).getLabelLayoutConfiguration() + "\")");
			}
		}
		System.out.println("  " + name + " styles: " + (styles.isEmpty() ? "none" : styles));
	}

	private static void printItem(LayoutNotationItemProviderAdapterFactory factory, EObject style) {
		// The factory gives the item providers that EMF viewers and property sheets use. The casts
		// assume it supports both interfaces for these styles.
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(style, IItemLabelProvider.class);
		IItemPropertySource properties = (IItemPropertySource) factory.adapt(style, IItemPropertySource.class);
		List<String> names = new ArrayList<String>();
		for (IItemPropertyDescriptor descriptor : properties.getPropertyDescriptors(style)) {
			names.add(descriptor.getDisplayName(style));
		}
		System.out.println("  \"" + labels.getText(style) + "\", icon " + labels.getImage(style) + ", properties " + names);
	}
}
