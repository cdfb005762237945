/*
 * Stand-in for the graph layout plug-in's persistent configuration provider (not served). A
 * configuration is a layout class name and property values. Serialized, it is the class name
 * followed by ";name=type:value" for each value, a value's ';' and '\' escaped with '\'.
 */
package ilog.views.eclipse.graphlayout.persistence;

import ilog.views.eclipse.graphlayout.util.LayoutUtil;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class LayoutPersistentConfigurationProvider implements ILayoutPersistentConfigurationProvider {

	/** A layout class name (null for a per-object configuration) and values by property name. */
	private static final class Configuration {
		String className;
		final Map<String, Object> values = new TreeMap<String, Object>();
	}

	public Object getPersistentConfiguration(Object layout, boolean isLocal, LayoutPersistenceEditContext context) {
		Configuration configuration = new Configuration();
		if (layout == null) {
			return configuration;
		}
		if (isLocal) {
			configuration.values.putAll(LayoutUtil.getObjectValues(layout, context.getEditPart()));
			return configuration;
		}
		configuration.className = layout.getClass().getName();
		try {
			Object defaults = layout.getClass().newInstance();
			for (PropertyDescriptor property : getProperties(layout.getClass())) {
				Object value = property.getReadMethod().invoke(layout);
				if (!Objects.equals(value, property.getReadMethod().invoke(defaults))) {
					configuration.values.put(property.getName(), value);
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		return configuration;
	}

	public Object setValueOnPersistentConfiguration(Object configuration, Class<?> layoutClass,
			PropertyDescriptor descriptor, Object value, LayoutPersistenceEditContext context) {
		Configuration result = (Configuration) configuration;
		if (value == null) {
			result.values.remove(descriptor.getName());
		} else {
			result.values.put(descriptor.getName(), value);
		}
		if (result.className == null && !LayoutUtil.isLocalProperty(descriptor)) {
			result.className = layoutClass.getName();
		}
		return result;
	}

	public boolean isEmpty(Object configuration) {
		Configuration c = (Configuration) configuration;
		return c.className == null && c.values.isEmpty();
	}

	public String getLayoutClassName(Object configuration) {
		return ((Configuration) configuration).className;
	}

	public String serialize(Object configuration) {
		Configuration c = (Configuration) configuration;
		StringBuilder text = new StringBuilder(c.className == null ? "" : c.className);
		for (Map.Entry<String, Object> entry : c.values.entrySet()) {
			text.append(';').append(entry.getKey()).append('=').append(entry.getValue().getClass().getName())
					.append(':').append(entry.getValue().toString().replace("\\", "\\\\").replace(";", "\\;"));
		}
		return text.toString();
	}

	public Object deserialize(String serializedConfiguration) {
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		for (int i = 0; i < serializedConfiguration.length(); i++) {
			char c = serializedConfiguration.charAt(i);
			if (c == '\\' && i + 1 < serializedConfiguration.length()) {
				part.append(serializedConfiguration.charAt(++i));
			} else if (c == ';') {
				parts.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		parts.add(part.toString());
		Configuration configuration = new Configuration();
		configuration.className = parts.get(0).length() == 0 ? null : parts.get(0);
		for (String entry : parts.subList(1, parts.size())) {
			int equals = entry.indexOf('=');
			int colon = entry.indexOf(':', equals);
			if (equals < 1 || colon < 0) {
				throw new IllegalArgumentException(serializedConfiguration);
			}
			configuration.values.put(entry.substring(0, equals),
					toValue(entry.substring(equals + 1, colon), entry.substring(colon + 1)));
		}
		return configuration;
	}

	public Object getLayout(Object configuration, LayoutPersistenceEditContext context)
			throws InvalidLayoutConfigurationException {
		if (isEmpty(configuration)) {
			return null;
		}
		String className = getLayoutClassName(configuration);
		Object layout;
		try {
			layout = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new InvalidLayoutConfigurationException("Cannot create a layout of class " + className, e);
		}
		return updateLayout(layout, configuration, false, context);
	}

	public Object updateLayout(Object layout, Object configuration, boolean updateInternalParameters,
			LayoutPersistenceEditContext context) throws InvalidLayoutConfigurationException {
		Map<String, Object> values = configuration == null ? new TreeMap<String, Object>()
				: ((Configuration) configuration).values;
		if (updateInternalParameters) {
			Map<String, Object> objectValues = LayoutUtil.getObjectValues(layout, context.getEditPart());
			objectValues.clear();
			objectValues.putAll(values);
			return layout;
		}
		String name = null;
		try {
			Object defaults = layout.getClass().newInstance();
			List<String> unknown = new ArrayList<String>(values.keySet());
			// a property missing from the configuration goes back to its default
			for (PropertyDescriptor property : getProperties(layout.getClass())) {
				name = property.getName();
				unknown.remove(name);
				property.getWriteMethod().invoke(layout,
						values.containsKey(name) ? values.get(name) : property.getReadMethod().invoke(defaults));
			}
			name = null;
			if (!unknown.isEmpty()) {
				throw new IllegalArgumentException(layout.getClass().getName() + " has no property " + unknown);
			}
		} catch (Exception e) {
			throw new InvalidLayoutConfigurationException(name == null ? e.getMessage() : "Cannot apply the value of "
					+ name, e);
		}
		return layout;
	}

	private static List<PropertyDescriptor> getProperties(Class<?> layoutClass) throws IntrospectionException {
		List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
		for (PropertyDescriptor property : Introspector.getBeanInfo(layoutClass, Object.class)
				.getPropertyDescriptors()) {
			if (property.getReadMethod() != null && property.getWriteMethod() != null) {
				properties.add(property);
			}
		}
		return properties;
	}

	/**
	 * Makes a value of the named type from its text, by the type's valueOf(String).
	 */
	private static Object toValue(String type, String text) {
		if (type.equals(String.class.getName())) {
			return text;
		}
		try {
			return Class.forName(type).getMethod("valueOf", String.class).invoke(null, text);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot read a " + type + " from " + text, e);
		}
	}
}
