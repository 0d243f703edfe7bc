// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.ComboField: a designer drop-down field with its items.
package kd.bos.metadata.entity.commonfield;

import java.util.ArrayList;
import java.util.List;

public class ComboField extends Field {
    protected List<ComboItem> items = new ArrayList<>();

    public List<ComboItem> getItems() { return items; }
    public void setItems(List<ComboItem> items) { this.items = items; }
}
