/*
 * Built with the change type, rule type and source rule id. The caller then fills the field map
 * through getRuleChangeFields and sets the sequence number and the backup text. getChangeInfo and
 * getChangeJson both render that one map at the time of the call, so each reflects whatever fields
 * have been put so far, in insertion order.
 */
package kd.fi.v2.fah.models.rulechange;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.fi.v2.fah.constant.enums.revisionlog.ChangeRuleType;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeType;

/**
 * 规则备份 (t_fah_rule_backup_his): the changed fields of a rule change (by field number), the
 * rule's content after the change (changeBackup, JSON) and the backup's sequence number.
 */
public class RuleBackupHistoryDTO implements Serializable {
    private ChangeType changeType;
    private ChangeRuleType changeRuleType;
    private Long srcRuleId;
    /**
     * Stays 0 until setRuleBackupSeqNo is called.
     */
    private int ruleBackupSeqNo;
    private String changeBackup;
    /**
     * LinkedHashMap keeps fields in put order, which is the order both the text and the JSON list
     * them. Putting a field number a second time replaces the value but keeps the field's first
     * position. The map is final, so it is filled in place and never swapped.
     */
    private final Map<String, RuleChangeField> ruleChangeFields = new LinkedHashMap<>();

    public RuleBackupHistoryDTO(ChangeType changeType, ChangeRuleType changeRuleType, Long srcRuleId) {
        this.changeType = changeType;
        this.changeRuleType = changeRuleType;
        this.srcRuleId = srcRuleId;
    }

    /** The changed fields by field number; filled by the caller. */
    public Map<String, RuleChangeField> getRuleChangeFields() {
        return ruleChangeFields;
    }

    /** Readable text of all changed fields, one after the other. */
    public String getChangeInfo() {
        // Field texts are appended with no separator, so each field's own text must carry any
        // spacing. An empty map gives "".
        StringBuilder info = new StringBuilder();
        for (RuleChangeField field : ruleChangeFields.values()) {
            info.append(field.getChangeInfo());
        }
        return info.toString();
    }

    /** The changed fields as JSON. */
    public String getChangeJson() {
        // fastjson writes the map as a JSON object keyed by field number, with each
        // RuleChangeField serialized under fastjson's bean rules. An empty map gives "{}".
        return JSON.toJSONString(ruleChangeFields);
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

    public int getRuleBackupSeqNo() {
        return ruleBackupSeqNo;
    }

    public void setRuleBackupSeqNo(int ruleBackupSeqNo) {
        this.ruleBackupSeqNo = ruleBackupSeqNo;
    }

    public String getChangeBackup() {
        return changeBackup;
    }

    public void setChangeBackup(String changeBackup) {
        this.changeBackup = changeBackup;
    }
}
