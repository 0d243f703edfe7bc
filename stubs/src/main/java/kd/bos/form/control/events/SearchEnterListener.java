// Stand-in for the host platform's kd.bos.form.control.events.SearchEnterListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface SearchEnterListener {
    default void search(SearchEnterEvent evt) { }
}
