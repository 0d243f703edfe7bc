// Stand-in for the host platform's kd.bos.form.control.events.ItemClickEvent: a toolbar/menu item was clicked.
package kd.bos.form.control.events;

import java.util.EventObject;

public class ItemClickEvent extends EventObject {
    private final String itemKey;
    private final String operationKey;
    public ItemClickEvent(Object source, String itemKey, String operationKey) {
        super(source);
        this.itemKey = itemKey;
        this.operationKey = operationKey;
    }
    public String getItemKey() { return itemKey; }
    public String getOperationKey() { return operationKey; }
}
