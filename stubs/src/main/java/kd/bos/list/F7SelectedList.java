// Stand-in for the host platform's kd.bos.list.F7SelectedList: the "selected" panel of a picker; the user may remove items.
package kd.bos.list;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.entity.ValueTextItem;
import kd.bos.form.control.Control;

public class F7SelectedList extends Control {
    /** One item removed by the user (getParam() is its value). */
    public static class RemoveEvent extends EventObject {
        private final Object param;
        public RemoveEvent(Object source, Object param) { super(source); this.param = param; }
        public Object getParam() { return param; }
    }
    public interface RemoveListener { void remove(RemoveEvent e); }
    public interface RemoveAllListener { void removeAll(EventObject e); }

    private final List<ValueTextItem> items = new ArrayList<>();
    /** Shows these items (replacing the shown ones). */
    public void addItems(List<ValueTextItem> values) { items.clear(); if (values != null) items.addAll(values); send("items", items.size()); }
    public List<ValueTextItem> getItems() { return items; }
    public void addF7SelectedListRemoveListener(RemoveListener l) { addListener(l); }
    public void addF7SelectedListRemoveAllListener(RemoveAllListener l) { addListener(l); }
    /** The user removes the item with this value. */
    public void removeItem(String value) {
        items.removeIf(i -> value != null && value.equals(i.getValue()));
        for (Object l : new ArrayList<>(listeners)) if (l instanceof RemoveListener) ((RemoveListener) l).remove(new RemoveEvent(this, value));
    }
    /** The user removes every item. */
    public void removeAllItems() {
        items.clear();
        for (Object l : new ArrayList<>(listeners)) if (l instanceof RemoveAllListener) ((RemoveAllListener) l).removeAll(new EventObject(this));
    }
}
