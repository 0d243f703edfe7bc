// Stand-in for the host platform's kd.bos.form.field.CheckBoxEdit: a yes/no field.
package kd.bos.form.field;

public class CheckBoxEdit extends FieldEdit {
}
