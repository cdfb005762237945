/*
 * Maps each notation View in the viewer to an edit part and wires that part to the layout plug-in.
 * createEditPart picks the part first by the view's class and then by its type string, so a
 * Diagram or Edge never reaches the type checks. Every part it creates works with the one
 * EventBroker handed to the factory. Graphers register their layout source with the broker in
 * ViewPart.activate, and nodes, labels and connections register a style controller through
 * startController once they are active. The broker must therefore exist before the viewer's
 * contents are set, as DiagramEditor arranges.
 */
package ilog.views.eclipse.graphlayout.gmf.edit.example;

import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.edit.source.ObjectLayoutConfigurationController;
import ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutEditPolicy;
import ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutPropertyEditPolicy;
import ilog.views.eclipse.graphlayout.gmf.edit.source.LabelStyleController;
import ilog.views.eclipse.graphlayout.gmf.edit.source.NodeOrConnectionStyleController;
import ilog.views.eclipse.graphlayout.gmf.edit.source.PersistentGMFLayoutSource;
import ilog.views.eclipse.graphlayout.labellayout.ILabelEditPart;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The host's small edit parts, as a GMF diagram editor would have them: they give their View,
 * install the plug-in's two default edit policies, and create, start and register for their
 * view's notifications the plug-in's layout source (graphers) or style controller (nodes,
 * connections, labels). The kind of a view comes from its type: "container", "label" or a node.
 */
public final class EditParts implements EditPartFactory {

	/**
	 * Compared with View.getType() in createEditPart. equals is called on the constant, so a view
	 * with a null or any other type falls through to NodePart.
	 */
	public static final String CONTAINER = "container", NODE = "node", LABEL = "label";

	/** The role of the layout edit policy. */
	public static final String LAYOUT_ROLE = "layout";

	/**
	 * The same broker that DiagramEditor installs as a resource-set listener on its editing
	 * domain. Parts add their listeners to it keyed by their own View.
	 */
	private final EventBroker broker;

	EditParts(EventBroker broker) {
		this.broker = broker;
	}

	/**
	 * The viewer calls this for each model object. The cast assumes every model is a View. For
	 * example, the view created with type "container" gets a ContainerPart, which is both a
	 * NodePart and a grapher.
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		View view = (View) model;
		EditPart part;
		if (view instanceof Diagram) {
			part = new DiagramPart();
		} else if (view instanceof Edge) {
			part = new ConnectionPart();
		} else if (CONTAINER.equals(view.getType())) {
			part = new ContainerPart();
		} else if (LABEL.equals(view.getType())) {
			part = new LabelPart();
		} else {
			part = new NodePart();
		}
		// The model must be set before the viewer activates the part, because getView and every
		// getModel* method read it.
		part.setModel(view);
		return part;
	}

	/**
	 * A diagram element's edit part: what is common to all but connections.
	 */
	abstract class ViewPart extends AbstractGraphicalEditPart implements IGraphicalEditPart {

		/** the layout source of a grapher */
		PersistentGMFLayoutSource source;

		View getView() {
			return (View) getModel();
		}

		/**
		 * Looks the domain up from the view's resource set, so it gives null until the view sits
		 * in a resource of a transactional domain; DiagramEditor adds the diagram to one before
		 * setting the viewer contents.
		 */
		public TransactionalEditingDomain getEditingDomain() {
			return TransactionUtil.getEditingDomain(getView());
		}

		@Override
		protected IFigure createFigure() {
			return new Figure();
		}

		@Override
		protected void createEditPolicies() {
			// Installed on every ViewPart, labels included. ConnectionPart does not install this
			// role, so looking up LAYOUT_ROLE on a connection's part gives null.
			installEditPolicy(LAYOUT_ROLE, new LayoutEditPolicy());
			installEditPolicy("layoutProperty", new DefaultGMFLayoutPropertyEditPolicy());
		}

		/**
		 * Child views become child edit parts: node1's label view becomes a LabelPart under
		 * node1's part, and inner becomes a child of the container's part.
		 */
		@Override
		protected List<?> getModelChildren() {
			return getView().getChildren();
		}

		@Override
		protected List<?> getModelSourceConnections() {
			// The view's source and target edges make GEF create ConnectionParts for them. GEF
			// looks in the registry for an existing part for an edge before creating one, so an
			// edge gets a single part even though it appears at both ends.
			return getView().getSourceEdges();
		}

		@Override
		protected List<?> getModelTargetConnections() {
			return getView().getTargetEdges();
		}

		@Override
		public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
			if (key == View.class) {
				return getView();
			}
			// ILayoutSource is answered only by a grapher that has been activated, because source
			// stays null until activate runs. Any other key goes to the GEF default.
			if (key == ILayoutSource.class && source != null) {
				return source;
			}
			return super.getAdapter(key);
		}

		/**
		 * Graphers create their layout source before their children start.
		 */
		@Override
		public void activate() {
			if (this instanceof IGrapherEditPart) {
				source = new PersistentGMFLayoutSource((IGrapherEditPart) this);
				// The source is keyed by this part's own view, so only style changes on the
				// diagram or container view reach it.
				broker.addListener(getView(), source);
			}
			super.activate();
		}
	}

	class DiagramPart extends ViewPart implements IGrapherEditPart {
	}

	class NodePart extends ViewPart implements NodeEditPart {

		@Override
		public void activate() {
			// A node starts its controller after super.activate, once the part and its children
			// are active. A ContainerPart gets both a layout source and this controller.
			super.activate();
			startController(new NodeOrConnectionStyleController(this), getView());
		}

		public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
			// All four anchor methods give a ChopboxAnchor on this part's figure, so connection
			// ends sit on the figure's bounds whatever the connection or request.
			return new ChopboxAnchor(getFigure());
		}

		public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
			return new ChopboxAnchor(getFigure());
		}

		public ConnectionAnchor getSourceConnectionAnchor(Request request) {
			return new ChopboxAnchor(getFigure());
		}

		public ConnectionAnchor getTargetConnectionAnchor(Request request) {
			return new ChopboxAnchor(getFigure());
		}
	}

	/** A node that holds a graph of its own. */
	class ContainerPart extends NodePart implements IGrapherEditPart {
	}

	/**
	 * LabelPart is not a NodePart, so it provides no anchors. It gets the label-specific
	 * controller.
	 */
	class LabelPart extends ViewPart implements ILabelEditPart {

		@Override
		public void activate() {
			super.activate();
			startController(new LabelStyleController(this), getView());
		}
	}

	/**
	 * A connection gets no layout source and no LAYOUT_ROLE policy, and it declares no connections
	 * of its own.
	 */
	class ConnectionPart extends AbstractConnectionEditPart implements IGraphicalEditPart {

		View getView() {
			return (View) getModel();
		}

		public TransactionalEditingDomain getEditingDomain() {
			return TransactionUtil.getEditingDomain(getView());
		}

		@Override
		protected IFigure createFigure() {
			return new PolylineConnection();
		}

		@Override
		protected void createEditPolicies() {
			installEditPolicy("layoutProperty", new DefaultGMFLayoutPropertyEditPolicy());
		}

		@Override
		protected List<?> getModelChildren() {
			return getView().getChildren();
		}

		@Override
		public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
			// Unlike ViewPart, this never answers ILayoutSource.
			return key == View.class ? getView() : super.getAdapter(key);
		}

		@Override
		public void activate() {
			super.activate();
			// The controller is registered under the Edge view, so only style changes on that edge
			// reach it.
			startController(new NodeOrConnectionStyleController(this), getView());
		}
	}

	/**
	 * The plug-in's layout edit policy, with the layout children of its host shown to the host.
	 */
	public static class LayoutEditPolicy extends DefaultGMFLayoutEditPolicy {

		/**
		 * These three overrides only delegate to the superclass, declared public so that callers
		 * outside the policy, such as Example.printChildren, can reach them.
		 */
		@Override
		public Set<NodeEditPart> getHostChildNodes() {
			return super.getHostChildNodes();
		}

		@Override
		public Set<ConnectionEditPart> getHostChildConnections() {
			return super.getHostChildConnections();
		}

		@Override
		public Set<ILabelEditPart> getHostChildLabels() {
			return super.getHostChildLabels();
		}
	}

	/**
	 * Registers the controller for its view's notifications and starts it.
	 */
	void startController(ObjectLayoutConfigurationController controller, View view) {
		// The cast requires the controller to also be a NotificationListener. Registration comes
		// before initialize, so the controller is already listening when it starts. The broker
		// does not check for duplicates, so each call adds another entry to the view's list.
		broker.addListener(view, (NotificationListener) controller);
		controller.initialize();
	}
}
