// Stand-in for the host platform's kd.bos.entity.property.TextProp: a text field.
package kd.bos.entity.property;

public class TextProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public TextProp() {
        this.propertyType = String.class;
    }

    protected int maxLenth;
    protected int minLenth;

    public void setMaxLenth(int maxLenth) { this.maxLenth = maxLenth; }

    public void setMinLenth(int minLenth) { this.minLenth = minLenth; }
}
