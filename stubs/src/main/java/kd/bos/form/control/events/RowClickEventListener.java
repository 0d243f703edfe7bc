// Stand-in for the host platform's kd.bos.form.control.events.RowClickEventListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface RowClickEventListener {
    default void entryRowClick(RowClickEvent evt) { }
    default void entryRowDoubleClick(RowClickEvent evt) { }
}
