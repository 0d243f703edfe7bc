// Stand-in for the host platform's kd.bos.entity.property.VarcharProp: a varchar text field.
package kd.bos.entity.property;

public class VarcharProp extends PKFieldProp {
    private static final long serialVersionUID = 1L;

    public VarcharProp() {
        this.propertyType = String.class;
    }
}
