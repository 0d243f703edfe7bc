// Stand-in for the host platform's kd.bos.form.control.events.TabSelectListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface TabSelectListener {
    default void tabSelected(TabSelectEvent evt) { }
}
