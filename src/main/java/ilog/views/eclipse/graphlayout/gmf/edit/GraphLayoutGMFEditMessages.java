package ilog.views.eclipse.graphlayout.gmf.edit;

import org.eclipse.osgi.util.NLS;

/**
 * English messages file.
 */
public class GraphLayoutGMFEditMessages extends NLS {

	/**
	 * NLS.initializeMessages fills each public static String field below from the key with the
	 * same name in the properties bundle at this base name. Renaming a field therefore needs the
	 * matching key renamed too.
	 */
	private static final String BUNDLE_NAME = "ilog.views.eclipse.graphlayout.gmf.edit.messages"; //$NON-NLS-1$

	/** Label used for the set layout menu item when scoped on graph layout */
	public static String SetLayoutGMFCommand_GraphLayoutLabel;
	/** Label used for the set layout menu item when scoped on link layout */
	public static String SetLayoutGMFCommand_LinkLayoutLabel;
	/** Label used for the set layout menu item when scoped on label layout */
	public static String SetLayoutGMFCommand_LabelLayoutLabel;
	/** exception message for wrong type */
	public static String SetLayoutGMFCommand_InvalidTypeException;
	/** exception message for null editor */
	public static String SetLayoutGMFCommand_EditorPartRetrievalException;
	/** exception message for null viewer */
	public static String SetLayoutGMFCommand_NullViewerException;
	/** exception message for null view */
	public static String SetLayoutGMFCommand_NullViewException;
	/** exception message if model is not a layout source */
	public static String SetLayoutGMFCommand_ModelNotReferencedByALayoutSourceException;
	/** exception message if an exception happens */
	public static String SetLayoutGMFCommand_SetLayoutException;
	/**
	 * Title for the error dialog of the set layout command.
	 */
	public static String SetLayoutGMFCommand_ErrorDialogTitle;

	/** Label used for the clear layout local configuration menu item when not scoped */
	public static String ClearLayoutLocalConfigurationGMFCommand_LayoutLabel;
	/** Label used for the clear layout local configuration menu item when scoped on graph layout */
	public static String ClearLayoutLocalConfigurationGMFCommand_GraphLayoutLabel;
	/** Label used for the clear layout local configuration menu item when scoped on link layout */
	public static String ClearLayoutLocalConfigurationGMFCommand_LinkLayoutLabel;
	/** Label used for the clear layout local configuration menu item when scoped on label layout */
	public static String ClearLayoutLocalConfigurationGMFCommand_LabelLayoutLabel;
	/** exception message for wrong layout type */
	public static String ClearLayoutLocalConfigurationGMFCommand_InvalidLayoutTypeException;
	/** exception message for null viewer */
	public static String ClearLayoutLocalConfigurationGMFCommand_NullViewerException;
	/** exception message for null view */
	public static String ClearLayoutLocalConfigurationGMFCommand_NullViewException;

	/** exception message for wrong type */
	public static String SetLayoutPropertyGMFCommand_InvalidTypeException;
	/** exception message for null editor */
	public static String SetLayoutPropertyGMFCommand_EditorPartRetrievalException;
	/** exception message for null viewer */
	public static String SetLayoutPropertyGMFCommand_NullViewerException;
	/** exception message for null view */
	public static String SetLayoutPropertyGMFCommand_NullViewException;
	/** exception message for null layout source */
	public static String SetLayoutPropertyGMFCommand_NullLayoutSourceException;
	/** exception message if the layout class is null whereas the value is not */
	public static String SetLayoutPropertyGMFCommand_NullLayoutClassException;
	/** exception message for null property descriptor */
	public static String SetLayoutPropertyGMFCommand_NullPropertyException;
	/** exception message if an exception happens */
	public static String SetLayoutPropertyGMFCommand_SetLayoutPropertyException;
	/**
	 * Message used when reading the current value of a layout property fails.
	 */
	public static String SetLayoutPropertyGMFCommand_GetPropertyCurrentValueException;
	/**
	 * Message used when the current value of a layout property cannot be retrieved.
	 */
	public static String SetLayoutPropertyGMFCommand_CurrentValueRetrievalException;
	/** Label used for the set layout property menu item when scoped on graph layout */
	public static String SetLayoutPropertyGMFCommand_GraphLayoutLabel;
	/** Label used for the set layout property menu item when scoped on link layout */
	public static String SetLayoutPropertyGMFCommand_LinkLayoutLabel;
	/** Label used for the set layout property menu item when scoped on label layout */
	public static String SetLayoutPropertyGMFCommand_LabelLayoutLabel;
	/** exception message if the layout was unrecognized. */
	public static String SetLayoutPropertyGMFCommand_UnrecognizedLayoutException;
	/** exception message if an error occurred while getting the object style. */
	public static String SetLayoutPropertyGMFCommand_ObjectStyleNotFoundException;
	/**
	 * Message used when no label descriptor is found for the property target.
	 */
	public static String SetLayoutPropertyGMFCommand_NoLabelDescriptorException;
	/**
	 * Message used when no label edit part is found for the property target.
	 */
	public static String SetLayoutPropertyGMFCommand_NoLabelEditPartException;

	// Messages for labels
	public static String LabelStyleController_NullLabelLayoutException;

	// Messages for GMF nodes and connections
	public static String NodeOrConnectionStyleController_InvalidTypeException;
	/**
	 * Message used when the layout source of a node or connection cannot be obtained.
	 */
	public static String NodeOrConnectionStyleController_LayoutSourceException;
	/** exception message for null graph layout */
	public static String NodeOrConnectionStyleController_NullGraphLayoutException;
	/** exception message for null link layout */
	public static String NodeOrConnectionStyleController_NullLinkLayoutException;

	// Messages related to org.eclipse.gmf.runtime.notation.Diagram persistent configuration
	public static String PersistentGMFLayoutSource_InvalidTypeException;
	/**
	 * Messages for the persistent layout source. This one is used when the editor part cannot be
	 * retrieved.
	 */
	public static String PersistentGMFLayoutSource_EditorPartRetrievalException;
	/**
	 * Title for the error dialog of the persistent layout source.
	 */
	public static String PersistentGMFLayoutSource_ErrorDialogTitle;
	/**
	 * The next messages cover a failed layout instance configuration and layouts that were not set
	 * through the model, one per layout kind.
	 */
	public static String PersistentGMFLayoutSource_LayoutInstanceConfigurationException;
	public static String PersistentGMFLayoutSource_LabelLayoutNotSetViaModelException;
	public static String PersistentGMFLayoutSource_GraphLayoutNotSetViaModelException;
	public static String PersistentGMFLayoutSource_LinkLayoutNotSetViaModelException;

	/** exception message if the edit part is not a connection edit part */
	public static String AbstractGMFLayoutEditPolicy_ExpectedConnectionEditPartException;
	/** exception message if the edit part is not a node edit part */
	public static String AbstractGMFLayoutEditPolicy_ExpectedNodeEditPartException;

	// Initialize NLS class
	static {
		// Runs once on first access to the class, so every message field is filled before any
		// caller reads it.
		NLS.initializeMessages(BUNDLE_NAME, GraphLayoutGMFEditMessages.class);
	}

	/**
	 * This class only holds static messages and is never instantiated.
	 */
	private GraphLayoutGMFEditMessages() {
	}

}
