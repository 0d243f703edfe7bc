// Stand-in for the host platform's kd.bos.form.control.events.TreeMenuClickListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface TreeMenuClickListener {
    default void treeMenuClick(TreeNodeEvent evt) { }
}
