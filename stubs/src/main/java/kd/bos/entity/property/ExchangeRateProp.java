// Stand-in for the host platform's kd.bos.entity.property.ExchangeRateProp: an exchange-rate field.
package kd.bos.entity.property;

public class ExchangeRateProp extends DecimalProp {
    private static final long serialVersionUID = 1L;

    public ExchangeRateProp() {
        this.propertyType = java.math.BigDecimal.class;
    }
}
