// Stand-in for the host platform's kd.bos.form.control.events.ClickListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface ClickListener {
    default void click(java.util.EventObject evt) { }
    default void beforeClick(BeforeClickEvent evt) { }
}
