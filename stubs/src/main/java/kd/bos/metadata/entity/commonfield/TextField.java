// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.TextField: a designer text field.
package kd.bos.metadata.entity.commonfield;

public class TextField extends Field {
    protected int editStyle;

    public int getEditStyle() { return editStyle; }
    public void setEditStyle(int editStyle) { this.editStyle = editStyle; }
}
