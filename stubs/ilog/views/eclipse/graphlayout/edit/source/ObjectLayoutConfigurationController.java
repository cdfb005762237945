/*
 * Stand-in for the graph layout plug-in's object controller base (not served): applies the layout
 * settings of one node, connection or label to the layouts of the graph that holds it, once it
 * is started.
 */
package ilog.views.eclipse.graphlayout.edit.source;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.Log;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;
import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalEditPart;

public abstract class ObjectLayoutConfigurationController {

	private final GraphicalEditPart editPart;
	private boolean initialized;

	protected ObjectLayoutConfigurationController(GraphicalEditPart editPart) {
		this.editPart = editPart;
	}

	public GraphicalEditPart getEditPart() {
		return editPart;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Starts the controller: from now on it applies the object's settings.
	 */
	public void initialize() {
		initialized = true;
		updateLayout();
	}

	/**
	 * Applies the object's current settings to the layouts.
	 */
	public abstract void updateLayout();

	/**
	 * @return the layout source of the graph that holds the object
	 */
	public ILayoutSource getLayoutSource() {
		return LayoutUtil.getObjectLayoutSource(editPart);
	}

	public ILayoutPersistentConfigurationProvider getPersistentConfigurationProvider() {
		EditDomain domain = editPart.getViewer().getEditDomain();
		return GraphLayoutPlugin.getDefault().getPersistentConfigurationProvider(
				domain instanceof DefaultEditDomain ? ((DefaultEditDomain) domain).getEditorPart() : null);
	}

	protected void handleException(Throwable exception, String message) {
		Log.error(null, IStatus.ERROR, message, exception);
	}
}
