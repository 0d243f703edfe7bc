/*
 * Maps the t_fah_evt_acctline table and the fah_evt_acctline entity onto the column buffer kept by
 * AbstractBaseDTOCollection, exposing each column through a typed getter and setter. A static
 * SimpleBaseDTOMeta, built from 21 column names and 21 matching value types, defines the layout
 * and reaches the base class through getDtoMeta. Getters read and setters write the slot named by
 * an IDX_ constant. Every constant must equal the position of its column in both metadata arrays.
 * All getters are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * No instance state is declared here; values are stored in the inherited buffer and addressed only
 * by the IDX_ positions.
 */
public class FahEvtAcctline46DTOs extends AbstractBaseDTOCollection {

	/**
	 * Shared by the dtoMeta construction and by getTableName, so both report the same table.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";

	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * The IDX_ constants are zero-based and must line up with both metadata arrays; IDX_Seq is 1,
	 * for instance, pointing at the name "seq" and the type DataValueTypeEnum.Int.
	 */
	public static final int IDX_Id = 0;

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
	 * With 20 as the highest position there are 21 columns; any added column must append a name, a
	 * type and a constant at the same index.
	 */
	public static final int IDX_IsNeedMerge = 20;

	/**
	 * Only "seq" (Int) and the two String entries at positions 5 and 20 differ from BaseProp. The
	 * name at position 20 is written "isneedMerge", and that spelling is the one a name-based
	 * lookup must use. The static final field is created once and shared by every instance.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id",
			"seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate",
			"account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice",
			"bizNumber", "expireDate", "isneedMerge" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String 
			});

	public FahEvtAcctline46DTOs() {
		super();
	}

	/**
	 * Forwards initialSize to the base collection constructor without changes.
	 */
	public FahEvtAcctline46DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hands the base class the single static layout, identical across all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Hidden from fastjson and Jackson so the fixed entity name is not serialized as data.
	 */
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

	/**
	 * The direct cast to Long throws ClassCastException if position 0 holds another type; a null
	 * slot is returned as null.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * Uses Integer rather than Long because position 1 is declared Int in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
	}

	public void setEventLineRuleid(Long eventLineRuleid) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}

	/**
	 * Returns a String, consistent with the String type declared at position 5.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection() {
		return (String) _getParamBufferColumnValue(IDX_AcctDirection);
	}

	public void setAcctDirection(String acctDirection) {
		_setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount() {
		return (Long) _getParamBufferColumnValue(IDX_Amount);
	}

	public void setAmount(Long amount) {
		_setParamBufferColumnValue(IDX_Amount, amount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long) _getParamBufferColumnValue(IDX_Currency);
	}

	public void setCurrency(Long currency) {
		_setParamBufferColumnValue(IDX_Currency, currency);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
	}

	public void setExchangerate(Long exchangerate) {
		_setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount() {
		return (Long) _getParamBufferColumnValue(IDX_Account);
	}

	public void setAccount(Long account) {
		_setParamBufferColumnValue(IDX_Account, account);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_AssGrp);
	}

	public void setAssGrp(Long assGrp) {
		_setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary() {
		return (Long) _getParamBufferColumnValue(IDX_Summary);
	}

	public void setSummary(Long summary) {
		_setParamBufferColumnValue(IDX_Summary, summary);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
	}

	public void setCashFlowItem(Long cashFlowItem) {
		_setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}

	public void setCashFlowsUpItem(Long cashFlowsUpItem) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}

	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(Long quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long) _getParamBufferColumnValue(IDX_Measurement);
	}

	public void setMeasurement(Long measurement) {
		_setParamBufferColumnValue(IDX_Measurement, measurement);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
	}

	public void setUnitPrice(Long unitPrice) {
		_setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long) _getParamBufferColumnValue(IDX_BizNumber);
	}

	public void setBizNumber(Long bizNumber) {
		_setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Long expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	/**
	 * The raw value at position 20 goes through ObjectConverterFactory.getCharacter instead of a
	 * direct cast, unlike every other getter here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * Writes the Character as given, even though dtoMeta declares position 20 as String.
	 */
	public void setIsNeedMerge(Character isneedMerge) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}

}
