// Stand-in for the host platform's kd.bos.entity.property.BigIntProp: a bigint field.
package kd.bos.entity.property;

public class BigIntProp extends LongProp {
    private static final long serialVersionUID = 1L;

    public BigIntProp() {
        this.propertyType = Long.class;
    }
}
