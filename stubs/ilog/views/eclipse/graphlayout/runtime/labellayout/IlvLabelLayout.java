/*
 * Stand-in for the layout engine's label layout (not served): no algorithm, as nothing here runs
 * one; a bean property and the values set for single labels.
 */
package ilog.views.eclipse.graphlayout.runtime.labellayout;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class IlvLabelLayout {

	private double offset = 2;

	private final Map<Object, Map<String, Object>> labelValues = new HashMap<Object, Map<String, Object>>();

	public IlvLabelLayout() {
	}

	public double getOffset() {
		return offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	/**
	 * Returns the live map of the values set for the given label, by property name.
	 */
	public Map<String, Object> getObjectValues(Object label) {
		if (!labelValues.containsKey(label)) {
			labelValues.put(label, new TreeMap<String, Object>());
		}
		return labelValues.get(label);
	}
}
