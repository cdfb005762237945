package ilog.views.eclipse.graphlayout.gmf.edit.example;

import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;

/**
 * A second graph layout class for the example's link layouts, so that a layout of another class
 * can be set.
 */
public class LinkLayout extends IlvGraphLayout {
}
