/*
 * Holds fah_rule_backup_his rows as a column-buffer collection of eight columns. They cover a
 * record id, a change-history link, the source rule type and id, a backup sequence number and
 * three text columns. A static block builds one metadata object from positional name and type
 * arrays, and getDtoMeta returns it to the base class. Each getter and setter pair reads or writes
 * one column through its IDX constant, casting to the Java type that fits the declared value type.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHisDTOs extends AbstractBaseDTOCollection
{
    /**
     * 实体标识
     */
    public static final String DTO_EntityName = "fah_rule_backup_his";

    /**
     * 基础表标识
     */
    public static final String DTO_TableName = "t_fah_rule_backup_his";

    /**
     * 内码
     */
    public static final int IDX_id = 0;

    /**
     * 规则变更历史记录
     */
    public static final int IDX_ChangeHisRecId = 1;

    /**
     * 规则类型
     */
    public static final int IDX_SrcRuleType = 2;

    /**
     * 规则ID记录
     */
    public static final int IDX_SrcRuleId = 3;

    /**
     * 规则版本
     */
    public static final int IDX_RuleBackupSeqNo = 4;

    /**
     * 变更规则名称
     */
    public static final int IDX_ChangeInfo = 5;

    /**
     * Index 6 follows IDX_ChangeInfo and is a separate String column named "changeInfo_tag".
     */
    public static final int IDX_ChangeInfo_tag = 6;

    /**
     * 备份规则内容
     */
    public static final int IDX_RuleBackup_tag = 7;

    /**
     * Built once when the class loads and shared by every instance of this collection.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static
    {
        // The arrays match the IDX constants position by position. BaseProp columns at 0, 1 and 3
        // are read as Long, ruleBackupSeqNo at 4 is Int and read as Integer, and the other four
        // are String. Moving an entry means moving the constant, both array entries and the
        // getter's cast together.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]
            {
            "id",
            "changeHisRecId",
            "srcRuleType",
            "srcRuleId",
            "ruleBackupSeqNo",
            "changeInfo",
            "changeInfo_tag",
            "ruleBackup_tag",
            },
            new DataValueTypeEnum[]
            {
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            });
    }

    /**
     * Both constructors defer entirely to the base collection; the sized one passes its argument
     * through unchanged.
     */
    public FahRuleBackupHisDTOs() {
        super();
    }
    
    public FahRuleBackupHisDTOs(int size) {
        super(size);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

	/**
	 * fastjson and Jackson skip this getter.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid() {
        // Returns null for an empty slot. A non-Long value throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value) {
        _setParamBufferColumnValue(IDX_id,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getChangeHisRecId() {
        // This BaseProp column is read as Long, like the id.
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long value) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getSrcRuleType() {
        // srcRuleType is declared String in the metadata, unlike the BaseProp id columns around
        // it.
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String value) {
        _setParamBufferColumnValue(IDX_SrcRuleType,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrcRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long value) {
        _setParamBufferColumnValue(IDX_SrcRuleId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getRuleBackupSeqNo() {
        // The Int column comes back as Integer. A Long or other number stored here fails the cast
        // rather than being converted.
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer value) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getChangeInfo() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String value) {
        _setParamBufferColumnValue(IDX_ChangeInfo,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getChangeInfo_tag() {
        // This column is read with a plain String cast, like changeInfo at index 5.
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String value) {
        _setParamBufferColumnValue(IDX_ChangeInfo_tag,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getRuleBackup_tag() {
        // Index 7 is the last column, and the metadata has no untagged ruleBackup column beside
        // it.
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String value) {
        _setParamBufferColumnValue(IDX_RuleBackup_tag,value);
    }

}
