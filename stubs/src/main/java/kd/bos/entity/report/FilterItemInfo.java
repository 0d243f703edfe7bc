// Stand-in for the host platform's kd.bos.entity.report.FilterItemInfo: one filter field of a report (name, value, comparison).
package kd.bos.entity.report;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;

public class FilterItemInfo implements Serializable {
    private String propName;
    private Object value;
    private String compareType = "=";
    public FilterItemInfo() { }
    public FilterItemInfo(String propName, Object value, String compareType) { this.propName = propName; this.value = value; this.compareType = compareType; }
    public String getPropName() { return propName; }
    public void setPropName(String propName) { this.propName = propName; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public String getCompareType() { return compareType; }
    public void setCompareType(String compareType) { this.compareType = compareType; }
    public String getString() { return value == null ? null : value instanceof DynamicObject ? String.valueOf(((DynamicObject) value).getPkValue()) : value.toString(); }
    public String toString() { return propName + " " + compareType + " " + value; }
}
