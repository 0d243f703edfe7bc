/*
 * One factor row of a flex mapping, stored through the property attributes on its getters, with
 * the factor id as primary key. VchFlexMappingItem holds a list of these rows. It builds its
 * description from mappingName plus sourceField, and falls back to mappingexpstr when sourceField
 * is empty. String fields start as "", longs as 0 and ismustInput as false.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * One input factor of a flex mapping: the factor (mapping type), and the source field or
 * expression its value is taken from.
 */
@SdkDeprecated
public class VchSingleFlexMapping implements Serializable {

    private static final long serialVersionUID = 2518009913232046411L;

    /** 弹性域字段 (factor) id; the key of the row. */
    private long mappingType;
    /**
     * Used as the label before ':' in VchFlexMappingItem.getDesc.
     */
    private String mappingName = "";
    /**
     * Stored and returned as set; nothing in this class acts on it.
     */
    private boolean ismustInput;
    /** 来源字段, e.g. "billhead.customer" */
    private String sourceField = "";
    /** 取值表达式 */
    private String mappingexp = "";
    /** 取值表达式的显示文本 */
    private String mappingexpstr = "";
    /** 所属弹性域结构 id */
    private long parentIds;

    @SimplePropertyAttribute(isPrimaryKey = true)
    public long getMappingType() {
        return mappingType;
    }

    public void setMappingType(long mappingType) {
        this.mappingType = mappingType;
    }

    @SimplePropertyAttribute
    public String getMappingName() {
        return mappingName;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    @SimplePropertyAttribute
    public boolean isIsmustInput() {
        return ismustInput;
    }

    public void setIsmustInput(boolean ismustInput) {
        this.ismustInput = ismustInput;
    }

    @SimplePropertyAttribute
    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    @SimplePropertyAttribute
    public String getMappingexp() {
        return mappingexp;
    }

    public void setMappingexp(String mappingexp) {
        this.mappingexp = mappingexp;
    }

    @SimplePropertyAttribute
    public String getMappingexpstr() {
        return mappingexpstr;
    }

    public void setMappingexpstr(String mappingexpstr) {
        this.mappingexpstr = mappingexpstr;
    }

    @SimplePropertyAttribute
    public long getParentIds() {
        return parentIds;
    }

    public void setParentIds(long parentIds) {
        this.parentIds = parentIds;
    }
}
