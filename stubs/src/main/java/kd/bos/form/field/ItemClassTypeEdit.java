// Stand-in for the host platform's kd.bos.form.field.ItemClassTypeEdit: picks the base-data type of an item-class field.
package kd.bos.form.field;

public class ItemClassTypeEdit extends ComboEdit {
}
