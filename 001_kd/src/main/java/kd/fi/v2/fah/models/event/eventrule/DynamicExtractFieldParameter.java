/*
 * Describes one input argument of a dynamically extracted field: its row id and position, where
 * the value comes from, its data type, and either a source field or a constant value. It is a
 * plain Serializable bean. Which of sourceField and constantValue applies depends on sourceType,
 * and nothing here checks that pairing.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;

/**
 * 动态取值字段的入参配置（argentry 分录行）
 */
public class DynamicExtractFieldParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so unlike seq it can be null.
     */
    private Long entryId;
    /**
     * Primitive, so an unset position reads as 0, never null.
     */
    private int seq;
    /**
     * 参数来源类型
     */
    private ExtractTypeEnum sourceType;
    private DataValueTypeEnum dataType;
    /**
     * 来源字段
     */
    private String sourceField;
    /**
     * 来源为常量时的常量值
     */
    private ConstantValue constantValue;

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public ExtractTypeEnum getSourceType() {
        return sourceType;
    }

    public void setSourceType(ExtractTypeEnum sourceType) {
        this.sourceType = sourceType;
    }

    public DataValueTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataValueTypeEnum dataType) {
        this.dataType = dataType;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public ConstantValue getConstantValue() {
        return constantValue;
    }

    public void setConstantValue(ConstantValue constantValue) {
        this.constantValue = constantValue;
    }
}
