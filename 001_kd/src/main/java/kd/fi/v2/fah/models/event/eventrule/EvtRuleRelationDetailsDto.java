/*
 * Holds one relation detail row, tying a line type and an event rule to a target bill type with a
 * relation type and value. copy() duplicates the row under a newly generated id, so the duplicate
 * can be stored beside the original.
 */
package kd.fi.v2.fah.models.event.eventrule;

import java.io.Serializable;

import kd.bos.db.DB;

/**
 * 事件规则关联明细模型
 */
public class EvtRuleRelationDetailsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 分录Id
     */
    private Long subEntryId;

    /**
     * 分录行类型
     */
    private Long lineType;

    /**
     * 事件规则
     */
    private Long eventRule;

    /**
     * 目标业务单
     */
    private String billType;
    /**
     * 事件关联关系
     */
    private String relationType;

    /**
     * 关联值
     */
    private String relationVal;

    /**
     * Boxed Long, so it is null until set; copy() never carries the original id over.
     */
    public Long getSubEntryId() {
        return subEntryId;
    }

    public void setSubEntryId(Long subEntryId) {
        this.subEntryId = subEntryId;
    }

    public Long getLineType() {
        return lineType;
    }

    public void setLineType(Long lineType) {
        this.lineType = lineType;
    }

    public Long getEventRule() {
        return eventRule;
    }

    public void setEventRule(Long eventRule) {
        this.eventRule = eventRule;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationVal() {
        return relationVal;
    }

    public void setRelationVal(String relationVal) {
        this.relationVal = relationVal;
    }

    /**
     * Builds a duplicate for another save rather than an equal object: every field is copied
     * except the id.
     */
    public EvtRuleRelationDetailsDto copy() {
        EvtRuleRelationDetailsDto detailsDto = new EvtRuleRelationDetailsDto();
        // Asks DB.genLongId for a fresh id in the t_fah_evtline_relation sequence, so the copy
        // does not share its key with the original row.
        detailsDto.subEntryId = DB.genLongId("t_fah_evtline_relation");
        // The remaining fields are Long or String, both immutable, so copying the references
        // yields a fully independent object.
        detailsDto.lineType = this.lineType;
        detailsDto.eventRule = this.eventRule;
        detailsDto.billType = this.billType;
        detailsDto.relationType = this.relationType;
        detailsDto.relationVal = this.relationVal;
        return detailsDto;
    }
}
