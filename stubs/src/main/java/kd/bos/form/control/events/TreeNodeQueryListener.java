// Stand-in for the host platform's kd.bos.form.control.events.TreeNodeQueryListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface TreeNodeQueryListener {
    default void queryTreeNodeChildren(TreeNodeEvent evt) { }
}
