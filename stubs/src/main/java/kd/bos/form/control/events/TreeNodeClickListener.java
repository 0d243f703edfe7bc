// Stand-in for the host platform's kd.bos.form.control.events.TreeNodeClickListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface TreeNodeClickListener {
    default void treeNodeClick(TreeNodeEvent evt) { }
    default void treeNodeDoubleClick(TreeNodeEvent evt) { }
}
