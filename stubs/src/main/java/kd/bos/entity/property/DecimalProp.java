// Stand-in for the host platform's kd.bos.entity.property.DecimalProp: a decimal field.
package kd.bos.entity.property;

public class DecimalProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public DecimalProp() {
        this.propertyType = java.math.BigDecimal.class;
    }

    protected String dataScope;
    protected boolean zeroShow;
    protected int scale;

    public void setScale(int scale) { this.scale = scale; }

    public void setDataScope(String dataScope) { this.dataScope = dataScope; }

    public void setZeroShow(boolean zeroShow) { this.zeroShow = zeroShow; }
}
