// Stand-in for the host platform's kd.bos.form.control.events.EntryGridBindDataListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface EntryGridBindDataListener {
    default void entryGridBindData(EntryGridBindDataEvent evt) { }
}
