package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Holds rows of t_fah_rule_backup_his in the base class's column buffer. Every accessor reaches
 * its column by a fixed position number.
 */
public class FahRuleBackupHis4DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_rule_backup_his";
    public static final String DTO_EntityName = "fah_rule_backup_his";
    /**
     * These positions must match the order of names and types in dtoMeta below. The accessors
     * repeat the same numbers as literals, so a change must be made in all three places.
     */
    public static final int IDX_id = 0;
    public static final int IDX_ChangeHisRecId = 1;
    public static final int IDX_SrcRuleType = 2;
    public static final int IDX_SrcRuleId = 3;
    public static final int IDX_RuleBackupSeqNo = 4;
    public static final int IDX_ChangeInfo = 5;
    public static final int IDX_ChangeInfo_tag = 6;
    public static final int IDX_RuleBackup_tag = 7;

    /**
     * The name and type arrays are parallel. Entry 4 pairs ruleBackupSeqNo with Int, which is why
     * getRuleBackupSeqNo casts to Integer.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_rule_backup_his",
            new String[]{"id", "changeHisRecId", "srcRuleType", "srcRuleId", "ruleBackupSeqNo", "changeInfo", "changeInfo_tag", "ruleBackup_tag"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahRuleBackupHis4DTOs() {
        super();
    }

    public FahRuleBackupHis4DTOs(int size) {
        super(size);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_rule_backup_his";
    }

    /**
     * Both fastjson and Jackson skip this getter, so the table name is never written as a
     * property. Keep the literal equal to DTO_TableName.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return "t_fah_rule_backup_his";
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // The cast throws ClassCastException if column 0 holds anything but a Long. An empty
        // column comes back as null.
        return (Long)_getParamBufferColumnValue(0);
    }

    public void setid(Long id) {
        _setParamBufferColumnValue(0, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long)_getParamBufferColumnValue(1);
    }

    public void setChangeHisRecId(Long changeHisRecId) {
        _setParamBufferColumnValue(1, changeHisRecId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        return (String)_getParamBufferColumnValue(2);
    }

    public void setSrcRuleType(String srcRuleType) {
        _setParamBufferColumnValue(2, srcRuleType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long)_getParamBufferColumnValue(3);
    }

    public void setSrcRuleId(Long srcRuleId) {
        _setParamBufferColumnValue(3, srcRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        return (Integer)_getParamBufferColumnValue(4);
    }

    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo) {
        _setParamBufferColumnValue(4, ruleBackupSeqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        return (String)_getParamBufferColumnValue(5);
    }

    public void setChangeInfo(String changeInfo) {
        _setParamBufferColumnValue(5, changeInfo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String)_getParamBufferColumnValue(6);
    }

    public void setChangeInfo_tag(String changeInfo_tag) {
        _setParamBufferColumnValue(6, changeInfo_tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        return (String)_getParamBufferColumnValue(7);
    }

    public void setRuleBackup_tag(String ruleBackup_tag) {
        _setParamBufferColumnValue(7, ruleBackup_tag);
    }



}
