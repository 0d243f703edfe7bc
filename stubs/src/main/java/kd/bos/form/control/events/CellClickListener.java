// Stand-in for the host platform's kd.bos.form.control.events.CellClickListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface CellClickListener {
    default void cellClick(CellClickEvent evt) { }
    default void cellDoubleClick(CellClickEvent evt) { }
}
