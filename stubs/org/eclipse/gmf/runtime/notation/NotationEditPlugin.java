/*
 * Stand-in for the GMF notation edit plug-in (not served): the resource locator singleton that
 * other edit plug-ins delegate to. Run standalone, it reads resources from its own class folder.
 */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class NotationEditPlugin extends EMFPlugin {

	public static final NotationEditPlugin INSTANCE = new NotationEditPlugin();

	private NotationEditPlugin() {
		super(new ResourceLocator[0]);
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
