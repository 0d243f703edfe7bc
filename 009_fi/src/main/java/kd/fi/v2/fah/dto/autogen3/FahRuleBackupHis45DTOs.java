/*
 * Keeps rows of t_fah_rule_backup_his in a column buffer described by one static dtoMeta that
 * lists eight column names and matching DataValueTypeEnum values. Every accessor reaches its
 * column only through an IDX_ constant handed to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The position in the dtoMeta arrays is therefore the contract between
 * layout and accessors. Values come back cast to Long for BaseProp columns, Integer for the Int
 * column and String for String columns. The base class obtains the layout through getDtoMeta, and
 * getEntityName and getTableName report constant targets.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 规则备份历史信息表
 */
@SuppressWarnings({"PMD.VariableNamingConventions","PMD.ExcessivePublicCount"})
public class FahRuleBackupHis45DTOs extends AbstractBaseDTOCollection {
    // Column positions. Each must equal the index of the same name in dtoMeta's name array;
    // its getter and setter pass the constant. Inserting a column means renumbering the
    // arrays and the constants together.
    public static final int IDX_id = 0;
    public static final int IDX_ChangeHisRecId = 1;
    public static final int IDX_SrcRuleType = 2;
    public static final int IDX_SrcRuleId = 3;
    public static final int IDX_RuleBackupSeqNo = 4;
    public static final int IDX_ChangeInfo = 5;
    public static final int IDX_ChangeInfo_tag = 6;
    // Index 7 is the last of eight positions, one for each name and type in dtoMeta.
    public static final int IDX_RuleBackup_tag = 7;
    /**
     * 目标表名称
     */
    public static final String DTO_TableName = "t_fah_rule_backup_his";

    /**
     * 目标实体名称
     */
    public static final String DTO_EntityName = "fah_rule_backup_his";

    // A static field, so every instance shares one layout; the names and types are paired by array
    // position, for example position 5 is "changeInfo" with type String.
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            // 指定目标表
            DTO_TableName,
            new String[]{"id", "changeHisRecId", "srcRuleType", "srcRuleId", "ruleBackupSeqNo", "changeInfo", "changeInfo_tag", "ruleBackup_tag"},
            new DataValueTypeEnum[] {
                    DataValueTypeEnum.BaseProp, // id
                    DataValueTypeEnum.BaseProp, // changeHisRecId
                    DataValueTypeEnum.String, // srcRuleType
                    DataValueTypeEnum.BaseProp, // srcRuleId
                    DataValueTypeEnum.Int, // ruleBackupSeqNo
                    DataValueTypeEnum.String, // changeInfo
                    DataValueTypeEnum.String, // changeInfo_tag
                    DataValueTypeEnum.String, // ruleBackup_tag
            }
    );

    /**
     * 构造器
     */
    public FahRuleBackupHis45DTOs() {
    }

    /**
     * 构造器
     */
    public FahRuleBackupHis45DTOs(int initialSize) {
        // Passes the initial size to the base collection; the no-argument constructor relies on
        // the base class's implicit no-argument constructor.
        super(initialSize);
    }

    // Supplies the static layout to the base class; every IDX_ constant in this class indexes into
    // it.
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    // Excluded from both fastjson and Jackson serialization, so the constant entity name is never
    // written as a property.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    // Returns the same constant that dtoMeta was built with, so the table the base class reports
    // and the table in the layout agree.
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Casts the value at column 0 to Long, matching the BaseProp type in dtoMeta; a mismatched
        // stored type would fail here with ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    /**
     * 主键
     */
    public void setid(Long id) {
        // Writes column 0, named "id" in dtoMeta.
        _setParamBufferColumnValue(IDX_id, id);
    }

    /**
     * 规则变化历史记录id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        // Column 1 is BaseProp and returned as Long.
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    /**
     * 规则变化历史记录id
     */
    public void setChangeHisRecId(Long changeHisRecId) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId, changeHisRecId);
    }

    /**
     * 当前生效的原规则的类别
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        // Column 2 is declared String, so the cast agrees with the setter's parameter.
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    /**
     * 当前生效的原规则的类别
     */
    public void setSrcRuleType(String srcRuleType) {
        _setParamBufferColumnValue(IDX_SrcRuleType, srcRuleType);
    }

    /**
     * 当前生效的原规则的id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        // Column 3 is BaseProp and is read back as Long.
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    /**
     * 当前生效的原规则的id
     */
    public void setSrcRuleId(Long srcRuleId) {
        _setParamBufferColumnValue(IDX_SrcRuleId, srcRuleId);
    }

    /**
     * 规则备份的序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // Index 4 holds the lone Int column, hence the Integer cast.
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    /**
     * 规则备份的序号
     */
    public void setRuleBackupSeqNo(Integer ruleBackupSeqNo) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, ruleBackupSeqNo);
    }

    /**
     * 规则变更时的变更信息的备份
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        // Index 5 is a String column.
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    /**
     * 规则变更时的变更信息的备份
     */
    public void setChangeInfo(String changeInfo) {
        _setParamBufferColumnValue(IDX_ChangeInfo, changeInfo);
    }

    // Index 6 carries no descriptive javadoc; dtoMeta alone gives its name and String type.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String changeInfo_tag) {
        // Writes index 6, the slot between changeInfo and ruleBackup_tag.
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, changeInfo_tag);
    }

    // The final column, at index 7 = 8 names - 1.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String ruleBackup_tag) {
        // Writes the last slot; a further column would start at index 8 and require entries
        // appended to both arrays in dtoMeta.
        _setParamBufferColumnValue(IDX_RuleBackup_tag, ruleBackup_tag);
    }
}
