package ilog.views.eclipse.graphlayout.gmf.edit.example;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.SimpleRootEditPart;
import org.eclipse.gef.ui.parts.AbstractEditPartViewer;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * Plays a GMF diagram editor, headless (nothing is drawn): a notation diagram in a transactional
 * editing domain, shown in a GEF viewer whose edit domain has this editor part. The diagram holds
 * the nodes node1 and node2, a container with the node inner, a connection from node1 to node2,
 * another from node1 to inner, and a label under node1.
 */
public class DiagramEditor extends EditorPart {

	public final TransactionalEditingDomain domain;
	public final Diagram diagram;
	public final Node node1, node2, container, inner, label;
	public final Edge connection, crossConnection;
	public final AbstractEditPartViewer viewer = new HeadlessViewer();
	public final DefaultEditDomain editDomain = new DefaultEditDomain(this);
	private Resource resource;

	public DiagramEditor(final File file) throws Exception {
		domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		EventBroker broker = new EventBroker();
		domain.addResourceSetListener(broker);

		diagram = NotationFactory.eINSTANCE.createDiagram();
		node1 = createChild(diagram, EditParts.NODE);
		node2 = createChild(diagram, EditParts.NODE);
		container = createChild(diagram, EditParts.CONTAINER);
		inner = createChild(container, EditParts.NODE);
		label = createChild(node1, EditParts.LABEL);
		connection = connect(node1, node2);
		crossConnection = connect(node1, inner);
		runInTransaction(new Runnable() {
			public void run() {
				resource = domain.getResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
				resource.getContents().add(diagram);
			}
		});

		editDomain.addViewer(viewer);
		viewer.setRootEditPart(new Root());
		viewer.setEditPartFactory(new EditParts(broker));
		viewer.setContents(diagram);
		// a viewer activates its edit parts once it has a control; this one has none
		viewer.getRootEditPart().activate();
	}

	private Node createChild(View parent, String type) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(type);
		parent.insertChild(node);
		return node;
	}

	private Edge connect(View source, View target) {
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setSource(source);
		edge.setTarget(target);
		diagram.insertEdge(edge);
		return edge;
	}

	/**
	 * Runs a model change in a write transaction, as GMF's own edits do.
	 */
	public void runInTransaction(final Runnable change) throws Exception {
		((TransactionalCommandStack) domain.getCommandStack()).execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				change.run();
			}
		}, Collections.singletonMap(Transaction.OPTION_NO_VALIDATION, Boolean.TRUE));
	}

	public EditPart getEditPart(View view) {
		return (EditPart) viewer.getEditPartRegistry().get(view);
	}

	/**
	 * Sends the request to the view's edit part and runs the command it gives on the command stack.
	 */
	public void send(Request request, View view) {
		Command command = getEditPart(view).getCommand(request);
		editDomain.getCommandStack().execute(command);
	}

	public void save() throws Exception {
		resource.save(null);
	}

	/**
	 * Loads a saved diagram into a new resource set.
	 */
	public static Diagram load(File file) {
		LayoutNotationPackage.eINSTANCE.eClass();
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return (Diagram) resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	/** A viewer without a control. */
	static class HeadlessViewer extends AbstractEditPartViewer {

		@Override
		public Control createControl(Composite composite) {
			return null;
		}

		public EditPart findObjectAtExcluding(Point location, @SuppressWarnings("rawtypes") Collection exclusions,
				Conditional conditional) {
			return null;
		}
	}

	/** A root edit part whose one layer holds all figures, connections too. */
	static class Root extends SimpleRootEditPart implements LayerManager {

		private final IFigure layer = new Figure();

		@Override
		protected void register() {
			super.register();
			getViewer().getEditPartRegistry().put(LayerManager.ID, this);
		}

		public IFigure getLayer(Object key) {
			return layer;
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void createPartControl(Composite parent) {
	}

	@Override
	public void setFocus() {
	}
}
