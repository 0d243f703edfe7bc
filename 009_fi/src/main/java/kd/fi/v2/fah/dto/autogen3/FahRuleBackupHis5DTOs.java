/*
 * Describes and accesses the eight columns of table t_fah_rule_backup_his as a typed DTO
 * collection. The static dtoMeta lists the column names and their DataValueTypeEnum types in one
 * fixed order, and getDtoMeta returns it to the inherited AbstractBaseDTOCollection. Every getter
 * and setter addresses a single column by its IDX_ position through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue. The getters are annotated so that
 * fastjson and Jackson skip them when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis5DTOs extends AbstractBaseDTOCollection {
    /**
     * Also spelled out as a literal in dtoMeta and getTableName, so a change must be repeated in
     * all three.
     */
    public static final String DTO_TableName = "t_fah_rule_backup_his";
    public static final String DTO_EntityName = "fah_rule_backup_his";
    /**
     * These positions must match the order of names and types in dtoMeta below. The accessors
     * pass these constants, so a change must be made in the constants and both arrays.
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
     * Shared by all instances and built once. The names and types arrays are read position by
     * position, so index 2 is srcRuleType with String and index 4 is ruleBackupSeqNo with Int,
     * matching the String and Integer casts below.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_rule_backup_his",
            new String[]{"id", "changeHisRecId", "srcRuleType", "srcRuleId", "ruleBackupSeqNo", "changeInfo", "changeInfo_tag", "ruleBackup_tag"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahRuleBackupHis5DTOs() {
        super();
    }

    /**
     * Forwards size unchanged to the base-class constructor.
     */
    public FahRuleBackupHis5DTOs(int size) {
        super(size);
    }

    /**
     * Supplies the one static meta, so every instance shares the column layout that the IDX_
     * constants assume.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Returns a literal equal to DTO_EntityName; the annotations keep it out of fastjson and
        // Jackson output.
        return "fah_rule_backup_his";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return "t_fah_rule_backup_his";
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Only a Long or null at position 0 passes this cast; any other type throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long changeHisRecId) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId, changeHisRecId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String srcRuleType) {
        _setParamBufferColumnValue(IDX_SrcRuleType, srcRuleType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long srcRuleId) {
        _setParamBufferColumnValue(IDX_SrcRuleId, srcRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // The Integer cast follows the Int type that dtoMeta gives this column.
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, ruleBackupSeqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String changeInfo) {
        _setParamBufferColumnValue(IDX_ChangeInfo, changeInfo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String changeInfo_tag) {
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, changeInfo_tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String ruleBackup_tag) {
        _setParamBufferColumnValue(IDX_RuleBackup_tag, ruleBackup_tag);
    }



}
