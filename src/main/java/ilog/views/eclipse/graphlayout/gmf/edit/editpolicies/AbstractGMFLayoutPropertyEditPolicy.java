package ilog.views.eclipse.graphlayout.gmf.edit.editpolicies;

import ilog.views.eclipse.graphlayout.edit.editpolicies.AbstractLayoutPropertyEditPolicy;

/**
 * GMF edit policy used to set layout properties on a edit part.
 */
public abstract class AbstractGMFLayoutPropertyEditPolicy extends AbstractLayoutPropertyEditPolicy {
}
