/*
 * Serializable settings row keyed by factor, holding a factor name, a source field key, a numeric
 * mapping, two expression entity strings and a boolean flag. VchTplAcctFilter.getExpression
 * indexes a list of these rows by factor, so a duplicate factor leaves only the last row
 * reachable.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

public class VchTplAcctFactorMap implements Serializable {
    private static final long serialVersionUID = 7670899320590898942L;
    private String factor = "";
    private String sourceFieldKey = "";
    /**
     * Boxed, so it starts at 0 but can be set to null.
     */
    private Long mapping = 0L;
    private boolean isField;
    private String expdescentity = "";
    private String expvalentity  = "";

    /**
     * Under JavaBeans naming, isField and setField describe a property called field, not isField.
     */
    @SimplePropertyAttribute
    public boolean isField() {
        return isField;
    }

    public void setField(boolean isField) {
        this.isField = isField;
    }
    
    @SimplePropertyAttribute
    public String getExpdescentity() {
        return expdescentity;
    }
    public void setExpdescentity(String expdescentity) {
        this.expdescentity = expdescentity;
    }
    @SimplePropertyAttribute
    public String getExpvalentity() {
        return expvalentity;
    }
    public void setExpvalentity(String expvalentity) {
        this.expvalentity = expvalentity;
    }
    
    @SimplePropertyAttribute(isPrimaryKey = true)   
    @SdkDeprecated
    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }
    @SimplePropertyAttribute
    @SdkDeprecated
    public String getSourceFieldKey() {
        return sourceFieldKey;
    }
    public void setSourceFieldKey(String sourceFieldKey) {
        this.sourceFieldKey = sourceFieldKey;
    }
    @SimplePropertyAttribute
    public Long getMapping() {
        return mapping;
    }
    public void setMapping(Long mapping) {
        this.mapping = mapping;
    }

}
