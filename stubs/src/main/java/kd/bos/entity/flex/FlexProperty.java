// Stand-in for the host platform's kd.bos.entity.flex.FlexProperty: one flex (auxiliary) dimension: its field, value
// type ("3" text, else an id), the base-data entity of its values, and the org function (id and number) its values must have.
package kd.bos.entity.flex;

import java.io.Serializable;

public class FlexProperty implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String flexField;
    private String valueType;
    private String valueSource;
    private Long orgFunc;
    private String orgFuncNumber;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getFlexField() { return flexField; }
    public void setFlexField(String flexField) { this.flexField = flexField; }
    public String getValueType() { return valueType; }
    public void setValueType(String valueType) { this.valueType = valueType; }
    public String getValueSource() { return valueSource; }
    public void setValueSource(String valueSource) { this.valueSource = valueSource; }
    public Long getOrgFunc() { return orgFunc; }
    public void setOrgFunc(Long orgFunc) { this.orgFunc = orgFunc; }
    public String getOrgFuncNumber() { return orgFuncNumber; }
    public void setOrgFuncNumber(String orgFuncNumber) { this.orgFuncNumber = orgFuncNumber; }
}
