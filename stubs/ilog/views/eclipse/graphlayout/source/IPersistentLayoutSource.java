/*
 * Stand-in for the graph layout plug-in's persistent layout source (not served): a layout source
 * whose layouts are kept in the model.
 */
package ilog.views.eclipse.graphlayout.source;

public interface IPersistentLayoutSource extends ILayoutSource {
}
