/*
 * Gives typed get and set access to 21 columns of the t_fah_evt_acctline table, all held in a
 * buffer owned by AbstractBaseDTOCollection. An index constant per column picks the buffer slot.
 * The static dtoMeta, returned through getDtoMeta, records the column names and value types in
 * index order. Getters read a slot and convert it to the declared Java type, and setters write
 * straight into the slot. Getters are excluded from fastjson and Jackson serialization; setters
 * are not annotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * All state sits in the inherited buffer; the class adds only index constants, shared metadata and
 * typed accessors over them.
 */
public class FahEvtAcctline35DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Table name used both to build dtoMeta and as the value of getTableName.
	 */
	public final static String DTO_TableName = "t_fah_evt_acctline";
	/**
	 * Entity name returned by getEntityName; it is not part of dtoMeta.
	 */
	public final static String DTO_EntityName = "fah_evt_acctline";
	/*Columns*/
	public static final int IDX_Id = 0;
	/**
	 * Indexes are consecutive from 0 to 20, and each one must match the position of its column in
	 * both arrays of dtoMeta, or the accessor reads and writes a different column.
	 */
	public static final int IDX_Seq = 1;
	public static final int IDX_AcctRuleId = 2;
	public static final int IDX_AcctGroupId = 3;
	public static final int IDX_EventLineRuleid = 4;
	public static final int IDX_AcctDirection = 5;
	public static final int IDX_Amount = 6;
	public static final int IDX_Currency = 7;
	public static final int IDX_Exchangerate = 8;
	public static final int IDX_Account = 9;
	public static final int IDX_AssGrp = 10;
	public static final int IDX_Summary = 11;
	public static final int IDX_CashFlowItem = 12;
	public static final int IDX_CashFlowsUpItem = 13;
	public static final int IDX_CashFlowItemAssGrp = 14;
	public static final int IDX_Quantity = 15;
	public static final int IDX_Measurement = 16;
	public static final int IDX_UnitPrice = 17;
	public static final int IDX_BizNumber = 18;
	public static final int IDX_ExpireDate = 19;
	/**
	 * Last slot, 20, which fixes the length of both dtoMeta arrays at 21.
	 */
	public static final int IDX_IsNeedMerge = 20;
	
	/**
	 * Created once when the class loads and shared by all instances. Entry i of the names and
	 * entry i of the types describe slot i: slot 1 is "seq" as Int, slot 5 is "acctDirection" as
	 * String, slot 20 is "isneedMerge" as String, and the rest are BaseProp.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge" }, new DataValueTypeEnum[] {
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Int,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String });
				
	/**
	 * Returns the single static metadata object so that no instance builds its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	/**
	 * Annotated so that neither fastjson nor Jackson writes the entity name as a property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	/**
	 * Reports the same table name that dtoMeta was built from.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	public FahEvtAcctline35DTOs() {
		super();
	}
	/**
	 * Forwards the capacity argument as is to the base collection.
	 */
	public FahEvtAcctline35DTOs(int capacity) {
		super(capacity);
	}
	/*getter&setter*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// A null slot yields null; a value stored there of a type other than Long makes this cast
		// throw ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id) {
		// Writes without any check, so null is accepted and replaces the current value.
		_setParamBufferColumnValue(IDX_Id,id);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		// Cast to Integer, matching the Int entry for seq in dtoMeta.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq,seq);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}
	public void setAcctGroupId(Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId,acctGroupId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid);
	}
	public void setEventLineRuleid(Long eventLineRuleid) {
		_setParamBufferColumnValue(IDX_EventLineRuleid,eventLineRuleid);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection() {
		// Cast to String, matching the String entry at index 5 of dtoMeta.
		return (String)_getParamBufferColumnValue(IDX_AcctDirection);
	}
	public void setAcctDirection(String acctDirection) {
		_setParamBufferColumnValue(IDX_AcctDirection,acctDirection);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount() {
		// Cast to Long like the other id-style columns, so the amount slot must hold a Long, not a
		// decimal object.
		return (Long)_getParamBufferColumnValue(IDX_Amount);
	}
	public void setAmount(Long amount) {
		_setParamBufferColumnValue(IDX_Amount,amount);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long)_getParamBufferColumnValue(IDX_Currency);
	}
	public void setCurrency(Long currency) {
		_setParamBufferColumnValue(IDX_Currency,currency);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long)_getParamBufferColumnValue(IDX_Exchangerate);
	}
	public void setExchangerate(Long exchangerate) {
		_setParamBufferColumnValue(IDX_Exchangerate,exchangerate);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount() {
		return (Long)_getParamBufferColumnValue(IDX_Account);
	}
	public void setAccount(Long account) {
		_setParamBufferColumnValue(IDX_Account,account);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_AssGrp);
	}
	public void setAssGrp(Long assGrp) {
		_setParamBufferColumnValue(IDX_AssGrp,assGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary() {
		return (Long)_getParamBufferColumnValue(IDX_Summary);
	}
	public void setSummary(Long summary) {
		_setParamBufferColumnValue(IDX_Summary,summary);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItem);
	}
	public void setCashFlowItem(Long cashFlowItem) {
		_setParamBufferColumnValue(IDX_CashFlowItem,cashFlowItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}
	public void setCashFlowsUpItem(Long cashFlowsUpItem) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem,cashFlowsUpItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}
	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp,cashFlowItemAssGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long)_getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(Long quantity) {
		_setParamBufferColumnValue(IDX_Quantity,quantity);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long)_getParamBufferColumnValue(IDX_Measurement);
	}
	public void setMeasurement(Long measurement) {
		_setParamBufferColumnValue(IDX_Measurement,measurement);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long)_getParamBufferColumnValue(IDX_UnitPrice);
	}
	public void setUnitPrice(Long unitPrice) {
		_setParamBufferColumnValue(IDX_UnitPrice,unitPrice);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long)_getParamBufferColumnValue(IDX_BizNumber);
	}
	public void setBizNumber(Long bizNumber) {
		_setParamBufferColumnValue(IDX_BizNumber,bizNumber);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long)_getParamBufferColumnValue(IDX_ExpireDate);
	}
	public void setExpireDate(Long expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate,expireDate);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		// The only getter that does not cast: the raw slot value goes through
		// ObjectConverterFactory.getCharacter, which decides the returned Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}
	public void setIsNeedMerge(Character isneedMerge) {
		// Stores the Character unchanged; getIsNeedMerge converts it back on read.
		_setParamBufferColumnValue(IDX_IsNeedMerge,isneedMerge);
	}
}
