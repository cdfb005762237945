/*
 * Stand-in for the layout engine's graph layout (not served): no algorithm, as nothing here runs
 * one; a bean property and the values set for single objects of the graph.
 */
package ilog.views.eclipse.graphlayout.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class IlvGraphLayout {

	private int margin = 10;

	private final Map<Object, Map<String, Object>> objectValues = new HashMap<Object, Map<String, Object>>();

	public IlvGraphLayout() {
	}

	public int getMargin() {
		return margin;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	/**
	 * Returns the live map of the values set for the given object, by property name.
	 */
	public Map<String, Object> getObjectValues(Object object) {
		if (!objectValues.containsKey(object)) {
			objectValues.put(object, new TreeMap<String, Object>());
		}
		return objectValues.get(object);
	}
}
