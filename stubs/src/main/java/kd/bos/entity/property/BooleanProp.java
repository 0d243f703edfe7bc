// Stand-in for the host platform's kd.bos.entity.property.BooleanProp: a check-box field.
package kd.bos.entity.property;

public class BooleanProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public BooleanProp() {
        this.propertyType = Boolean.class;
    }

    @Override
    public String getFilterControlType() { return "checkbox"; }
}
