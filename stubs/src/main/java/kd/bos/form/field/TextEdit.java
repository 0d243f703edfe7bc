// Stand-in for the host platform's kd.bos.form.field.TextEdit.
package kd.bos.form.field;

public class TextEdit extends FieldEdit {
}
