package ilog.views.eclipse.graphlayout.gmf.edit;

/**
 * Defines identifiers for common status codes.
 */
public class GraphLayoutGMFEditStatusCodes {

	/**
	 * Codes are this base plus an offset, so the four codes below are 225 to 228. New codes should
	 * continue the sequence so they stay distinct.
	 */
	private static final int ERROR_BASE = 224;

	/** error if the edit part expected to be a connection edit part is not */
	public static final int ERROR_EXPECTED_CONNECTION_EDIT_PART = ERROR_BASE + 1;
	/** error if the edit part expected to be a node edit part is not */
	public static final int ERROR_EXPECTED_NODE_EDIT_PART = ERROR_BASE + 2;
	/** error if an exception occurred while initializing PersistentGMFLayoutSource */
	public static final int ERROR_PERSISTENT_GMF_LAYOUT_SOURCE = ERROR_BASE + 3;
	/** error if an exception occurred while initializing PersistentGMFLayoutSource */
	public static final int ERROR_PERSISTENT_GMF_LAYOUT_SOURCE_EXCEPTION = ERROR_BASE + 4;
}
