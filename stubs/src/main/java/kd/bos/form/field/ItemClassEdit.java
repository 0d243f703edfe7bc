// Stand-in for the host platform's kd.bos.form.field.ItemClassEdit: a base-data field whose type is chosen by another field.
package kd.bos.form.field;

public class ItemClassEdit extends BasedataEdit {
}
