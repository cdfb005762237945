/*
 * Stand-in for the graph layout plug-in's set-layout-property request (not served): sets one
 * property of the graph (0), link (1) or label (2) layout, globally or for the object it is sent
 * to when the descriptor is a per-object one.
 */
package ilog.views.eclipse.graphlayout.edit.requests;

import java.beans.PropertyDescriptor;

import org.eclipse.gef.Request;

public class SetLayoutPropertyRequest extends Request {

	private final int layoutType;
	private final Class<?> layoutClass;
	private final PropertyDescriptor propertyDescriptor;
	private final Object value;

	public SetLayoutPropertyRequest(int layoutType, Class<?> layoutClass, PropertyDescriptor propertyDescriptor,
			Object value) {
		this.layoutType = layoutType;
		this.layoutClass = layoutClass;
		this.propertyDescriptor = propertyDescriptor;
		this.value = value;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public Class<?> getLayoutClass() {
		return layoutClass;
	}

	public PropertyDescriptor getPropertyDescriptor() {
		return propertyDescriptor;
	}

	public Object getValue() {
		return value;
	}
}
