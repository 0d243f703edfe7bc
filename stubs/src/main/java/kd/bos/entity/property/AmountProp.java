// Stand-in for the host platform's kd.bos.entity.property.AmountProp: an amount field with its currency field.
package kd.bos.entity.property;

public class AmountProp extends DecimalProp {
    private static final long serialVersionUID = 1L;

    public AmountProp() {
        this.propertyType = java.math.BigDecimal.class;
    }

    protected String controlPropName;

    public String getControlPropName() { return controlPropName; }

    public void setControlPropName(String controlPropName) { this.controlPropName = controlPropName; }
}
