// Stand-in for the host platform's kd.bos.schedule.form.event.ItemClickEventArgs: a click on a menu item of a background task's entry.
package kd.bos.schedule.form.event;

public class ItemClickEventArgs {
    private final String itemKey;

    public ItemClickEventArgs(String itemKey) { this.itemKey = itemKey; }

    public String getItemKey() { return itemKey; }
}
