/*
 * Maps one field of a source bill and entry to one field of a target bill and entry. All six
 * values are plain strings, set through setters and duplicated by copy() when a tracker
 * configuration is copied.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;

/**
 * Carries no id, so a copy stands for the same mapping and nothing must be regenerated.
 */
public class EvtRuleRelationFieldMappingDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 源单单据名称
     */
    private String sourceBill;

    /**
     * 源单单据分录
     */
    private String sourceEntry;
    /**
     * 源单字段
     */
    private String sourceField;

    /**
     * 目标单单据名称
     */
    private String targetBill;

    /**
     * 目标单单据分录
     */
    private String targetEntry;
    /**
     * 目标单字段
     */
    private String targetField;

    public String getSourceBill() {
        return sourceBill;
    }

    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    public String getSourceEntry() {
        return sourceEntry;
    }

    public void setSourceEntry(String sourceEntry) {
        this.sourceEntry = sourceEntry;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public String getTargetBill() {
        return targetBill;
    }

    public void setTargetBill(String targetBill) {
        this.targetBill = targetBill;
    }

    public String getTargetEntry() {
        return targetEntry;
    }

    public void setTargetEntry(String targetEntry) {
        this.targetEntry = targetEntry;
    }

    public String getTargetField() {
        return targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }

    /**
     * Copies all six strings field by field; strings are immutable, so changing the copy through
     * its setters never affects the original.
     */
    public EvtRuleRelationFieldMappingDto copy() {
        EvtRuleRelationFieldMappingDto newData = new EvtRuleRelationFieldMappingDto();
        newData.sourceBill = this.sourceBill;
        newData.sourceEntry = this.sourceEntry;
        newData.sourceField = this.sourceField;
        newData.targetBill = this.targetBill;
        newData.targetEntry = this.targetEntry;
        newData.targetField = this.targetField;
        return newData;
    }
}
