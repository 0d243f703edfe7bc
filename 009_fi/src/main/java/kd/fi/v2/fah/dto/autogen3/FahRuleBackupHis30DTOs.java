/*
 * Holds rows of the t_fah_rule_backup_his table as a typed collection: a static meta object lists
 * the eight column names and value types, and each getter or setter reads or writes one column
 * through the inherited buffer accessors at a fixed index. The IDX constants, the colNames array
 * and the colDataValueTypes array must stay in the same order, because position N in each
 * describes the same column. Getters are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis30DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName = "t_fah_rule_backup_his";
    public final static String DTO_EntityName = "fah_rule_backup_his";
    /**
     * Each index equals the column's position in dtoMeta's colNames array; for example,
     * IDX_RuleBackupSeqNo = 4 selects "ruleBackupSeqNo", the fifth name, whose declared type is
     * Int.
     */
    public final static int IDX_id = 0;
    public final static int IDX_ChangeHisRecId = 1;
    public final static int IDX_SrcRuleType = 2;
    public final static int IDX_SrcRuleId = 3;
    public final static int IDX_RuleBackupSeqNo = 4;
    public final static int IDX_ChangeInfo = 5;
    public final static int IDX_ChangeInfo_tag = 6;
    public final static int IDX_RuleBackup_tag = 7;

    /**
     * Built once at class load and shared by every instance; its table name must stay equal to
     * DTO_TableName and to the getTableName literal.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    		"t_fah_rule_backup_his",																		//tableName
    		new String[]{"id", "changeHisRecId", "srcRuleType", "srcRuleId", "ruleBackupSeqNo", "changeInfo", "changeInfo_tag", "ruleBackup_tag"},		//colNames
    		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String}		//colDataValueTypes
    );

	public FahRuleBackupHis30DTOs() {
        super();
    }

    public FahRuleBackupHis30DTOs(int initCapacity) {
        super(initCapacity);
    }
    
	/**
	 * Returns the single static meta, so all instances of this collection share one column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName () {
        return "fah_rule_backup_his";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName () {
        return "t_fah_rule_backup_his";
    }


    /**
     * The cast is checked at run time: a non-Long value at index 0 throws ClassCastException,
     * while a null from the accessor passes through as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    /**
     * No serialization annotation and no conversion; the value goes straight to column index 0.
     */
    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getChangeHisRecId() {
        return (Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
    }

    public void setChangeHisRecId(Long ChangeHisRecId) {
        _setParamBufferColumnValue(IDX_ChangeHisRecId, ChangeHisRecId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcRuleType() {
        return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
    }

    public void setSrcRuleType(String SrcRuleType) {
        _setParamBufferColumnValue(IDX_SrcRuleType, SrcRuleType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcRuleId);
    }

    public void setSrcRuleId(Long SrcRuleId) {
        _setParamBufferColumnValue(IDX_SrcRuleId, SrcRuleId);
    }

    /**
     * The column is declared Int in dtoMeta, so this getter casts to Integer rather than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRuleBackupSeqNo() {
        return (Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
    }

    public void setRuleBackupSeqNo(Integer RuleBackupSeqNo) {
        _setParamBufferColumnValue(IDX_RuleBackupSeqNo, RuleBackupSeqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
    }

    public void setChangeInfo(String ChangeInfo) {
        _setParamBufferColumnValue(IDX_ChangeInfo, ChangeInfo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getChangeInfo_tag() {
        return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
    }

    public void setChangeInfo_tag(String ChangeInfo_tag) {
        _setParamBufferColumnValue(IDX_ChangeInfo_tag, ChangeInfo_tag);
    }

    /**
     * Last column, index 7; a new column would need IDX value 8 and a matching entry at the end of
     * both meta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRuleBackup_tag() {
        return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
    }

    public void setRuleBackup_tag(String RuleBackup_tag) {
        _setParamBufferColumnValue(IDX_RuleBackup_tag, RuleBackup_tag);
    }

}
