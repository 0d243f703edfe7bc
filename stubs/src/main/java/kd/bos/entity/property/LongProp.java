// Stand-in for the host platform's kd.bos.entity.property.LongProp: a long field.
package kd.bos.entity.property;

public class LongProp extends PKFieldProp {
    private static final long serialVersionUID = 1L;

    public LongProp() {
        this.propertyType = Long.class;
    }
}
