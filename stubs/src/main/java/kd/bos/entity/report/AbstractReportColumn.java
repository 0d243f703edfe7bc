// Stand-in for the host platform's kd.bos.entity.report.AbstractReportColumn: a column (or group) of a report.
package kd.bos.entity.report;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;

public abstract class AbstractReportColumn implements Serializable {
    private String fieldKey;
    private LocaleString caption;
    private boolean hide;
    public String getFieldKey() { return fieldKey; }
    public void setFieldKey(String fieldKey) { this.fieldKey = fieldKey; }
    public LocaleString getCaption() { return caption; }
    public void setCaption(LocaleString caption) { this.caption = caption; }
    public boolean isHide() { return hide; }
    public void setHide(boolean hide) { this.hide = hide; }
    public String toString() { return fieldKey; }
}
