/*
 * Stand-in for the GMF runtime's NotificationListener (the GMF runtime jars are not served): what
 * the diagram event broker hands model notifications to.
 */
package org.eclipse.gmf.runtime.diagram.core.listener;

import org.eclipse.emf.common.notify.Notification;

public interface NotificationListener {

	void notifyChanged(Notification notification);
}
