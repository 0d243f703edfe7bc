// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.DecimalField: a designer decimal field.
package kd.bos.metadata.entity.commonfield;

public class DecimalField extends Field {
    protected String dataScope;
    protected int scale;
    protected boolean useRegion;
    protected boolean zeroShow;

    public void setDataScope(String dataScope) { this.dataScope = dataScope; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public void setUseRegion(boolean useRegion) { this.useRegion = useRegion; }
    public void setZeroShow(boolean zeroShow) { this.zeroShow = zeroShow; }
}
