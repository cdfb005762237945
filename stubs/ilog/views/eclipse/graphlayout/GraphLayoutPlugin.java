/*
 * Stand-in for the graph layout plug-in this one builds on (not served): it hands out the
 * persistent configuration provider that editors use.
 */
package ilog.views.eclipse.graphlayout;

import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.persistence.LayoutPersistentConfigurationProvider;

import org.eclipse.ui.IEditorPart;

public final class GraphLayoutPlugin {

	private static final GraphLayoutPlugin plugin = new GraphLayoutPlugin();

	private final ILayoutPersistentConfigurationProvider provider = new LayoutPersistentConfigurationProvider();

	public static GraphLayoutPlugin getDefault() {
		return plugin;
	}

	/**
	 * Every editor shares the one provider.
	 */
	public ILayoutPersistentConfigurationProvider getPersistentConfigurationProvider(IEditorPart editorPart) {
		return provider;
	}
}
