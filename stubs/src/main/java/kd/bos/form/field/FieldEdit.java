// Stand-in for the host platform's kd.bos.form.field.FieldEdit: the editor of one field of the form's data.
package kd.bos.form.field;

import kd.bos.form.control.Control;

public class FieldEdit extends Control {
    private boolean mustInput;
    public String getFieldKey() { return key; }
    /** The field's name as the entity shows it. */
    public kd.bos.dataentity.entity.LocaleString getDisplayName() {
        kd.bos.dataentity.metadata.IDataEntityProperty p = getModel() == null ? null : getModel().getProperty(key);
        return p == null ? new kd.bos.dataentity.entity.LocaleString(key) : p.getDisplayName();
    }
    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; send("mustInput", mustInput); }
    public boolean isMustInput() { return mustInput; }
    public void setEnable(String styleKey, boolean enable, int rowIndex) { if (view != null) view.setEnable(enable, rowIndex, key); }
}
