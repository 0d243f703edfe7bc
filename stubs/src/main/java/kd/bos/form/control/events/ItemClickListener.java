// Stand-in for the host platform's kd.bos.form.control.events.ItemClickListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface ItemClickListener {
    default void itemClick(ItemClickEvent evt) { }
    default void beforeItemClick(BeforeItemClickEvent evt) { }
}
