/*
 * Keeps t_fah_rule_backup_his rows in a collection whose column values live in the base class's
 * parameter buffer. The static dtoMeta orders eight column names and value types to match the IDX_
 * constants, and getDtoMeta returns it to the base class. Getters read a slot by IDX_ constant and
 * cast it to the column's type, and setters write that slot back. Getters are excluded from
 * fastjson and Jackson serialization by their annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRuleBackupHis39DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_rule_backup_his";
	public static final String DTO_EntityName = "fah_rule_backup_his";

	/**
	 * Indexes must match dtoMeta positions; IDX_ChangeHisRecId = 1 selects "changeHisRecId", typed
	 * BaseProp and read as Long.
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
	 * Created once at class load and shared across all instances; both arrays must stay in the
	 * order of the IDX_ constants.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"id","changeHisRecId","srcRuleType","srcRuleId","ruleBackupSeqNo","changeInfo","changeInfo_tag","ruleBackup_tag"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

	public FahRuleBackupHis39DTOs() {
		super();
	}

	/**
	 * Forwards size unchanged to the base class constructor.
	 */
	public FahRuleBackupHis39DTOs(int size) {
		super(size);
	}

	/**
	 * Returns the single static layout instead of creating a new one.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getid() {
		// The Long cast succeeds only when slot 0 holds a Long or null; any other type throws
		// ClassCastException.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_id);
	}

	public void setid(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getChangeHisRecId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_ChangeHisRecId);
	}

	public void setChangeHisRecId(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_ChangeHisRecId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrcRuleType() {
		return (String)_getParamBufferColumnValue(IDX_SrcRuleType);
	}

	public void setSrcRuleType(String value) {
		_setParamBufferColumnValue(IDX_SrcRuleType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSrcRuleId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_SrcRuleId);
	}

	public void setSrcRuleId(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_SrcRuleId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getRuleBackupSeqNo() {
		// dtoMeta declares position 4 as Int, hence the Integer cast.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_RuleBackupSeqNo);
	}

	public void setRuleBackupSeqNo(java.lang.Integer value) {
		_setParamBufferColumnValue(IDX_RuleBackupSeqNo, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getChangeInfo() {
		return (String)_getParamBufferColumnValue(IDX_ChangeInfo);
	}

	public void setChangeInfo(String value) {
		_setParamBufferColumnValue(IDX_ChangeInfo, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getChangeInfo_tag() {
		return (String)_getParamBufferColumnValue(IDX_ChangeInfo_tag);
	}

	public void setChangeInfo_tag(String value) {
		_setParamBufferColumnValue(IDX_ChangeInfo_tag, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getRuleBackup_tag() {
		// Slot 7 is the last column and is typed String.
		return (String)_getParamBufferColumnValue(IDX_RuleBackup_tag);
	}

	public void setRuleBackup_tag(String value) {
		_setParamBufferColumnValue(IDX_RuleBackup_tag, value);
	}
}
