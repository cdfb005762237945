/*
 * Stand-in for the graph layout plug-in's GMF layout source (not served): the layouts of a
 * grapher edit part whose model is a notation View.
 */
package ilog.views.eclipse.graphlayout.gmf.source;

import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.gef.EditPartViewer;

public class GMFLayoutSource implements ILayoutSource {

	private final IGrapherEditPart editPart;
	private IlvGraphLayout graphLayout;
	private IlvGraphLayout linkLayout;
	private IlvLabelLayout labelLayout;

	public GMFLayoutSource(IGrapherEditPart editPart) {
		this.editPart = editPart;
	}

	public IGrapherEditPart getEditPart() {
		return editPart;
	}

	public EditPartViewer getViewer() {
		return editPart.getViewer();
	}

	public Object getModel() {
		return editPart.getModel();
	}

	public IlvGraphLayout getGraphLayout() {
		return graphLayout;
	}

	public void setGraphLayout(IlvGraphLayout layout) {
		graphLayout = layout;
	}

	public IlvGraphLayout getLinkLayout() {
		return linkLayout;
	}

	public void setLinkLayout(IlvGraphLayout layout) {
		linkLayout = layout;
	}

	public IlvLabelLayout getLabelLayout() {
		return labelLayout;
	}

	public void setLabelLayout(IlvLabelLayout layout) {
		labelLayout = layout;
	}
}
