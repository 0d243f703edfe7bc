// Stand-in for the host platform's kd.bos.form.field.IntegerEdit.
package kd.bos.form.field;

public class IntegerEdit extends FieldEdit {
}
