// Stand-in for the host platform's kd.bos.entity.property.ComboProp: a drop-down field with its items.
package kd.bos.entity.property;

public class ComboProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public ComboProp() {
        this.propertyType = String.class;
    }

    protected java.util.List<kd.bos.entity.ValueMapItem> comboItems = new java.util.ArrayList<>();

    public java.util.List<kd.bos.entity.ValueMapItem> getComboItems() { return comboItems; }

    public void setComboItems(java.util.List<kd.bos.entity.ValueMapItem> comboItems) { this.comboItems = comboItems; }

    /** The display name of the item with the given value (the value itself when no item has it). */
    public String getItemByName(String value) {
        for (kd.bos.entity.ValueMapItem item : comboItems) {
            if (item.getValue() != null && item.getValue().equals(value)) return item.getName() == null ? value : item.getName().getLocaleValue();
        }
        return value;
    }

    @Override
    public String getFilterControlType() { return "enum"; }
}
