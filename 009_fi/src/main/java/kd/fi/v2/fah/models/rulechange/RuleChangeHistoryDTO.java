/*
 * Carries one rule change record. The constructor takes who made the change, when, what kind of
 * change it was and which rule it applied to; the id and the three sequence numbers are left to
 * setters. It shares changeType, changeRuleType, srcRuleId and ruleBackupSeqNo with
 * RuleBackupHistoryDTO.
 */
package kd.fi.v2.fah.models.rulechange;

import java.io.Serializable;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.revisionlog.ChangeRuleType;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeType;

/**
 * 规则修改历史 (fah_rule_change): who changed which rule when and how, the change's sequence
 * number and the sequence numbers of the rule data and of its backup at that change.
 */
public class RuleChangeHistoryDTO implements Serializable {
    /**
     * The constructor leaves the id out, so it is null until setId is called.
     */
    private Long id;
    private Long modifyUserId;
    private Date modifyTime;
    private ChangeType changeType;
    private ChangeRuleType changeRuleType;
    private Long srcRuleId;
    /**
     * The int sequence numbers default to 0 until set, so a stored 0 cannot be told apart from a
     * value never set.
     */
    private int seqNo;
    private int ruleDataSeqNo;
    private int ruleBackupSeqNo;

    /**
     * All arguments are stored as given, with no null checks. The Date is kept by reference, so
     * later changes to the caller's Date object show here.
     */
    public RuleChangeHistoryDTO(Long modifyUserId, Date modifyTime, ChangeType changeType, ChangeRuleType changeRuleType, Long srcRuleId) {
        this.modifyUserId = modifyUserId;
        this.modifyTime = modifyTime;
        this.changeType = changeType;
        this.changeRuleType = changeRuleType;
        this.srcRuleId = srcRuleId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(Long modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public ChangeRuleType getChangeRuleType() {
        return changeRuleType;
    }

    public void setChangeRuleType(ChangeRuleType changeRuleType) {
        this.changeRuleType = changeRuleType;
    }

    public Long getSrcRuleId() {
        return srcRuleId;
    }

    public void setSrcRuleId(Long srcRuleId) {
        this.srcRuleId = srcRuleId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getRuleDataSeqNo() {
        return ruleDataSeqNo;
    }

    public void setRuleDataSeqNo(int ruleDataSeqNo) {
        this.ruleDataSeqNo = ruleDataSeqNo;
    }

    public int getRuleBackupSeqNo() {
        return ruleBackupSeqNo;
    }

    public void setRuleBackupSeqNo(int ruleBackupSeqNo) {
        this.ruleBackupSeqNo = ruleBackupSeqNo;
    }
}
