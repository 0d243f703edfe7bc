// Stand-in for the host platform's kd.bos.entity.property.PriceProp: a price field.
package kd.bos.entity.property;

public class PriceProp extends DecimalProp {
    private static final long serialVersionUID = 1L;

    public PriceProp() {
        this.propertyType = java.math.BigDecimal.class;
    }
}
