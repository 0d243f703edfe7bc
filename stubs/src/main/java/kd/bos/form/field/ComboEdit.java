// Stand-in for the host platform's kd.bos.form.field.ComboEdit: a field with a list of choices.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class ComboEdit extends FieldEdit {
    private List<ComboItem> comboItems = new ArrayList<>();
    public void setComboItems(List<ComboItem> items) { this.comboItems = items == null ? new ArrayList<>() : items; send("comboItems", comboItems.size()); }
    public List<ComboItem> getComboItems() { return comboItems; }
    /** Keeps an item among the choices even when it is not in the list (the client shows it as chosen). */
    public void selectedStore(ComboItem item) { if (item != null && !comboItems.contains(item)) comboItems.add(item); }
    /** The field's property in the form's entity. */
    public IDataEntityProperty getDesenPropByEntry() { return getModel() == null ? null : getModel().getProperty(key); }
}
