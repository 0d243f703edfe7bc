// Stand-in for the host platform's kd.bos.entity.property.QtyProp: a quantity field with its unit field.
package kd.bos.entity.property;

public class QtyProp extends DecimalProp {
    private static final long serialVersionUID = 1L;

    public QtyProp() {
        this.propertyType = java.math.BigDecimal.class;
    }

    protected String relatedUnit;

    public String getRelatedUnit() { return relatedUnit; }

    public void setRelatedUnit(String relatedUnit) { this.relatedUnit = relatedUnit; }
}
