/*
 * Checks how the EMF edit item providers present the three layout notation styles, and the viewer
 * notifications they send when a configuration changes. Each test creates styles with the notation
 * factory, adapts them through one adapter factory, and reads labels, icons and property
 * descriptors through the returned label and property-source adapters. The change test listens on
 * that same factory, so the styles must be adapted before they change.
 */
package ilog.views.eclipse.graphlayout.gmf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LabelStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.NodeOrConnectionStyle;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.provider.LayoutNotationItemProviderAdapterFactory;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.junit.Test;

/**
 * The styles in EMF viewers and property sheets.
 */
public class ItemProvidersTest {

	/**
	 * JUnit 4 creates a new test object for each test method, so each test gets its own factory
	 * and listeners added in one test never see another test's notifications.
	 */
	private final LayoutNotationItemProviderAdapterFactory factory = new LayoutNotationItemProviderAdapterFactory();
	private final LayoutNotationFactory styles = LayoutNotationPackage.eINSTANCE.getLayoutNotationFactory();

	/**
	 * EMF's adapt both returns the label provider and attaches it to the style as an adapter, so
	 * calling this once before a change is enough to have that change reported to the factory's
	 * listeners.
	 */
	private IItemLabelProvider labels(EObject style) {
		return (IItemLabelProvider) factory.adapt(style, IItemLabelProvider.class);
	}

	/**
	 * Each descriptor becomes "Display Name: description", so the whole list can be compared as
	 * one string, in the order the property source returns the descriptors.
	 */
	private List<String> propertyNames(EObject style) {
		List<String> names = new ArrayList<String>();
		for (IItemPropertyDescriptor descriptor : ((IItemPropertySource) factory.adapt(style,
				IItemPropertySource.class)).getPropertyDescriptors(style)) {
			names.add(descriptor.getDisplayName(style) + ": " + descriptor.getDescription(style));
		}
		return names;
	}

	/**
	 * File(URI) accepts only the file scheme, so an image that is not a file: URL ends the test
	 * with an exception rather than a failed assertion.
	 */
	private static void assertIcon(Object image, String name) throws Exception {
		File file = new File(((URL) image).toURI());
		assertEquals(name + ".gif", file.getName());
		assertTrue(file.isFile());
	}

	@Test
	public void eachStyleHasItsLabelIconAndProperties() throws Exception {
		LayoutStyle layoutStyle = styles.createLayoutStyle();
		// While no graph configuration is set, the label is the type name alone; setting "Tree"
		// appends it after a space, giving "Layout Style Tree".
		assertEquals("Layout Style", labels(layoutStyle).getText(layoutStyle));
		layoutStyle.setGraphLayoutConfiguration("Tree");
		assertEquals("Layout Style Tree", labels(layoutStyle).getText(layoutStyle));
		assertIcon(labels(layoutStyle).getImage(layoutStyle), "LayoutStyle");
		// The layout style offers all three configurations in graph, link, label order; the
		// node-or-connection style below has only the first two, and the label style has only the
		// label one.
		assertEquals("[Graph Layout Configuration: The Graph Layout Configuration of the Layout Style, "
				+ "Link Layout Configuration: The Link Layout Configuration of the Layout Style, "
				+ "Label Layout Configuration: The Label Layout Configuration of the Layout Style]",
				propertyNames(layoutStyle).toString());

		NodeOrConnectionStyle objectStyle = styles.createNodeOrConnectionStyle();
		objectStyle.setGraphLayoutConfiguration("fixed");
		assertEquals("Node Or Connection Style fixed", labels(objectStyle).getText(objectStyle));
		assertIcon(labels(objectStyle).getImage(objectStyle), "NodeOrConnectionStyle");
		assertEquals("[Graph Layout Configuration: The Graph Layout Configuration of the Node Or Connection Style, "
				+ "Link Layout Configuration: The Link Layout Configuration of the Node Or Connection Style]",
				propertyNames(objectStyle).toString());

		LabelStyle labelStyle = styles.createLabelStyle();
		assertEquals("Label Style", labels(labelStyle).getText(labelStyle));
		assertIcon(labels(labelStyle).getImage(labelStyle), "LabelStyle");
		assertEquals("[Label Layout Configuration: The Label Layout Configuration of the Label Style]",
				propertyNames(labelStyle).toString());
	}

	@Test
	public void aConfigurationChangeAsksViewersForALabelUpdate() {
		final List<Notification> received = new ArrayList<Notification>();
		// Collects every notification the factory passes on, in arrival order.
		factory.addListener(new INotifyChangedListener() {
			public void notifyChanged(Notification notification) {
				received.add(notification);
			}
		});
		LabelStyle labelStyle = styles.createLabelStyle();
		// The result is discarded; adapting only attaches the item provider, and that provider is
		// what turns the next set into a notification.
		labels(labelStyle);
		labelStyle.setLabelLayoutConfiguration("top");
		NodeOrConnectionStyle objectStyle = styles.createNodeOrConnectionStyle();
		labels(objectStyle);
		objectStyle.setLinkLayoutConfiguration("bends");

		// One notification per change, each a label update without a content refresh, because the
		// configuration changes only the displayed text.
		assertEquals(2, received.size());
		for (Notification notification : received) {
			assertTrue(((IViewerNotification) notification).isLabelUpdate());
			assertFalse(((IViewerNotification) notification).isContentRefresh());
		}
		// Order follows the order of the two sets: the label style first, then the
		// node-or-connection style.
		assertSame(labelStyle, received.get(0).getNotifier());
		assertSame(objectStyle, received.get(1).getNotifier());
	}
}
