package ilog.views.eclipse.graphlayout.gmf.edit.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Plays GMF's diagram event broker for the notifications the plug-in's listeners ask for (see the
 * *_NOTATION_FILTER_ID constants): after each transaction is committed, a style added to or
 * removed from a view's styles, and a change of a style still on that view, go to the listeners
 * registered for the view.
 */
public class EventBroker extends ResourceSetListenerImpl {

	private final Map<View, List<NotificationListener>> listeners = new HashMap<View, List<NotificationListener>>();

	public void addListener(View view, NotificationListener listener) {
		if (!listeners.containsKey(view)) {
			listeners.put(view, new ArrayList<NotificationListener>());
		}
		listeners.get(view).add(listener);
	}

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {
		for (Object object : event.getNotifications()) {
			Notification notification = (Notification) object;
			Object notifier = notification.getNotifier();
			Object view = null;
			if (NotationPackage.eINSTANCE.getView_Styles().equals(notification.getFeature())) {
				view = notifier;
			} else if (notifier instanceof Style) {
				view = ((EObject) notifier).eContainer();
			}
			if (listeners.containsKey(view)) {
				for (NotificationListener listener : listeners.get(view)) {
					listener.notifyChanged(notification);
				}
			}
		}
	}
}
