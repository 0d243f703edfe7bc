// Stand-in for the host platform's kd.bos.entity.report.ReportColumn: a data column of a report.
package kd.bos.entity.report;

public class ReportColumn extends AbstractReportColumn {
    private String fieldType, currencyField, entityId, displayProp;
    private boolean hyperlink;
    private int scale;
    public String getFieldType() { return fieldType; }
    public void setFieldType(String fieldType) { this.fieldType = fieldType; }
    public String getCurrencyField() { return currencyField; }
    public void setCurrencyField(String currencyField) { this.currencyField = currencyField; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getDisplayProp() { return displayProp; }
    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }
    public boolean isHyperlink() { return hyperlink; }
    public void setHyperlink(boolean hyperlink) { this.hyperlink = hyperlink; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
}
