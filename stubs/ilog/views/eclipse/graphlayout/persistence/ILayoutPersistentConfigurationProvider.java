/*
 * Stand-in for the graph layout plug-in's persistent configuration provider (not served): turns
 * layouts into configurations that can be stored as text, and back.
 */
package ilog.views.eclipse.graphlayout.persistence;

import java.beans.PropertyDescriptor;

public interface ILayoutPersistentConfigurationProvider {

	/**
	 * Returns the global configuration of the layout (class and changed properties), or, when
	 * isLocal, the values it holds for the context's object.
	 */
	Object getPersistentConfiguration(Object layout, boolean isLocal, LayoutPersistenceEditContext context);

	/**
	 * Sets the property's value on the configuration; null removes it.
	 */
	Object setValueOnPersistentConfiguration(Object configuration, Class<?> layoutClass,
			PropertyDescriptor descriptor, Object value, LayoutPersistenceEditContext context);

	/**
	 * @return true when the configuration names no class and holds no value
	 */
	boolean isEmpty(Object configuration);

	String getLayoutClassName(Object configuration);

	String serialize(Object configuration);

	Object deserialize(String serializedConfiguration);

	/**
	 * Returns a new layout made from the configuration, or null when it is empty.
	 */
	Object getLayout(Object configuration, LayoutPersistenceEditContext context)
			throws InvalidLayoutConfigurationException;

	/**
	 * Applies a configuration to an existing layout and returns it: when updateInternalParameters,
	 * the per-object configuration of the context's object (null resets that object's values),
	 * otherwise the global one.
	 */
	Object updateLayout(Object layout, Object configuration, boolean updateInternalParameters,
			LayoutPersistenceEditContext context) throws InvalidLayoutConfigurationException;
}
