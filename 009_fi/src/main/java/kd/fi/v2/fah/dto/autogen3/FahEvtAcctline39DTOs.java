/*
 * Holds t_fah_evt_acctline rows in a column-indexed collection on top of
 * AbstractBaseDTOCollection, with the same table, entity name and 21-column layout as
 * FahEvtAcctline38DTOs in this document. A static SimpleBaseDTOMeta lists the column names and
 * their DataValueTypeEnum values, and the IDX_ constants locate each column in those lists. Typed
 * accessors move values in and out of the inherited parameter buffer by index, so a column's
 * constant, name and type must share one position. Only getTableName and getEntityName expose the
 * names, and every getter is excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline39DTOs extends AbstractBaseDTOCollection {
	/**
	 * Used both to build dtoMeta and as the result of getTableName, which keeps the two in
	 * agreement.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * Slots 0 to 20 in the buffer and in the dtoMeta arrays. For example, IDX_Seq is 1, so the
	 * second name is "seq" and the second type is Int; shifting any number here without reordering
	 * both arrays would point accessors at the wrong column.
	 */
	public static final int IDX_Id                   =  0;
	public static final int IDX_Seq                  =  1;
	public static final int IDX_AcctRuleId           =  2;
	public static final int IDX_AcctGroupId          =  3;
	public static final int IDX_EventLineRuleid      =  4;
	public static final int IDX_AcctDirection        =  5;
	public static final int IDX_Amount               =  6;
	public static final int IDX_Currency             =  7;
	public static final int IDX_Exchangerate         =  8;
	public static final int IDX_Account              =  9;
	public static final int IDX_AssGrp               = 10;
	public static final int IDX_Summary              = 11;
	public static final int IDX_CashFlowItem         = 12;
	public static final int IDX_CashFlowsUpItem      = 13;
	public static final int IDX_CashFlowItemAssGrp   = 14;
	public static final int IDX_Quantity             = 15;
	public static final int IDX_Measurement          = 16;
	public static final int IDX_UnitPrice            = 17;
	public static final int IDX_BizNumber            = 18;
	public static final int IDX_ExpireDate           = 19;
	public static final int IDX_IsNeedMerge          = 20;

	/**
	 * Created once at class load and shared by all instances. The names array and the types array
	 * are read side by side, so both hold 21 entries in IDX_ order: one Int (seq), two String
	 * (acctDirection, isneedMerge) and the rest BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String [] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge", },
			new DataValueTypeEnum [] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, }
	);

	/**
	 * Relies on the base class for its default capacity.
	 */
	public FahEvtAcctline39DTOs() {
		super();
	}

	/**
	 * Passes initialSize to the base class, for callers that know the expected number of rows in
	 * advance.
	 */
	public FahEvtAcctline39DTOs(int initialSize) {
		super (initialSize);
	}

	/**
	 * Hands back the single static dtoMeta, so each instance uses the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Puts the value into the IDX_Id slot unchecked, so a wrong type only surfaces when getId
	 * casts it.
	 */
	public void setId(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Id, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getSeq() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(java.lang.Integer val) {
		_setParamBufferColumnValue(IDX_Seq, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAcctRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_AcctRuleId, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAcctGroupId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_AcctGroupId, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getEventLineRuleid() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
	}

	public void setEventLineRuleid(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getAcctDirection() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_AcctDirection);
	}

	public void setAcctDirection(java.lang.String val) {
		_setParamBufferColumnValue(IDX_AcctDirection, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAmount() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Amount);
	}

	public void setAmount(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Amount, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCurrency() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Currency);
	}

	public void setCurrency(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Currency, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getExchangerate() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Exchangerate);
	}

	public void setExchangerate(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Exchangerate, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAccount() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Account);
	}

	public void setAccount(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Account, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAssGrp() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AssGrp);
	}

	public void setAssGrp(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_AssGrp, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSummary() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Summary);
	}

	public void setSummary(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Summary, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowItem() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowItem);
	}

	public void setCashFlowItem(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_CashFlowItem, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowsUpItem() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}

	public void setCashFlowsUpItem(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowItemAssGrp() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}

	public void setCashFlowItemAssGrp(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getQuantity() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Quantity, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getMeasurement() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Measurement);
	}

	public void setMeasurement(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_Measurement, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getUnitPrice() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_UnitPrice);
	}

	public void setUnitPrice(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_UnitPrice, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getBizNumber() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_BizNumber);
	}

	public void setBizNumber(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_BizNumber, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getExpireDate() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(java.lang.Long val) {
		_setParamBufferColumnValue(IDX_ExpireDate, val);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * Writes the Character unchanged; getIsNeedMerge runs it back through the converter on read.
	 */
	public void setIsNeedMerge(java.lang.Character val) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, val);
	}
}
