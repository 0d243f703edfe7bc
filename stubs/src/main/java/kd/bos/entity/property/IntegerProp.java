// Stand-in for the host platform's kd.bos.entity.property.IntegerProp: an integer field.
package kd.bos.entity.property;

public class IntegerProp extends DecimalProp {
    private static final long serialVersionUID = 1L;

    public IntegerProp() {
        this.propertyType = Integer.class;
    }
}
