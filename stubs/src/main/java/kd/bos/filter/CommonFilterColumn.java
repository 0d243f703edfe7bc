// Stand-in for the host platform's kd.bos.filter.CommonFilterColumn: a common (quick) filter field with choices.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.ComboItem;

public class CommonFilterColumn extends FilterColumn {
    private List<ComboItem> comboItems = new ArrayList<>();
    private boolean entityField = true;
    public List<ComboItem> getComboItems() { return comboItems; }
    public void setComboItems(List<ComboItem> items) { this.comboItems = items == null ? new ArrayList<>() : items; }
    public boolean isEntityField() { return entityField; }
    public void setEntityField(boolean entityField) { this.entityField = entityField; }
}
