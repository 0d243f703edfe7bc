// Stand-in for the host platform's kd.bos.form.field.MulComboEdit: a combo field with several choices.
package kd.bos.form.field;

public class MulComboEdit extends ComboEdit {
}
