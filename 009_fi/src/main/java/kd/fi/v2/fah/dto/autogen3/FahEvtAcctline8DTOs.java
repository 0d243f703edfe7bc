/*
 * Column-indexed accessors for records bound to the t_fah_evt_acctline table, with the storage
 * held by the inherited parameter buffer. A static metadata object pairs 21 column names with
 * value types, and the IDX_ constants locate each column in it. Reads fetch a slot by index and
 * cast it, or convert it in the merge-flag case; writes store the argument unchanged. All getters
 * are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Through getDtoMeta, this subclass gives the base collection its column layout; everything else
 * here is an accessor over that layout.
 */
public class FahEvtAcctline8DTOs extends AbstractBaseDTOCollection {

	/**
	 * Kept identical to the literal given to buildSimpleBaseDTOMeta; changing one without the
	 * other lets the reported table and the metadata table disagree.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	public static final String DTO_EntityName = "fah_evt_acctline";
	/**
	 * Positions 0 through 20 in the dtoMeta arrays. A constant must match the slot of its name and
	 * type, so moving or adding a column shifts every index after it.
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
	public static final int IDX_IsNeedMerge = 20;
	/**
	 * Class-level and shared, so every instance sees the same layout. Names and types line up by
	 * position: IDX_Seq is 1, the second name is "seq", and the second type is Int, which is why
	 * getSeq casts to Integer. Indices 5 and 20 are String, and the other 19 slots are BaseProp,
	 * read as Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline",
			new String[] {"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
	public FahEvtAcctline8DTOs() {
		super();
	}

	/**
	 * Forwards the capacity to the base class without checking it.
	 */
	public FahEvtAcctline8DTOs(int capacity) {
		super(capacity);
	}
	/**
	 * Hands out the shared static layout, not a copy made per instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return FahEvtAcctline8DTOs.dtoMeta;
	}
	/**
	 * A constant per class, hidden from both JSON libraries by its annotations.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	/**
	 * Same table name as the metadata was built with.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	/**
	 * Index 0 must hold a Long or null; anything else throws ClassCastException at this cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * No conversion or validation on write; type errors surface only when the getter casts.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	/**
	 * Integer, because seq is the one column typed Int in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid);
	}

	public void setEventLineRuleid(Long eventLineRuleid) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}
	/**
	 * The String-typed slot at index 5 is cast to String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection() {
		return (String)_getParamBufferColumnValue(IDX_AcctDirection);
	}

	public void setAcctDirection(String acctDirection) {
		_setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}
	/**
	 * amount is a BaseProp column, so it is read with a direct Long cast like the others of that
	 * type.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount() {
		return (Long)_getParamBufferColumnValue(IDX_Amount);
	}

	public void setAmount(Long amount) {
		_setParamBufferColumnValue(IDX_Amount, amount);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long)_getParamBufferColumnValue(IDX_Currency);
	}

	public void setCurrency(Long currency) {
		_setParamBufferColumnValue(IDX_Currency, currency);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long)_getParamBufferColumnValue(IDX_Exchangerate);
	}

	public void setExchangerate(Long exchangerate) {
		_setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount() {
		return (Long)_getParamBufferColumnValue(IDX_Account);
	}

	public void setAccount(Long account) {
		_setParamBufferColumnValue(IDX_Account, account);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_AssGrp);
	}

	public void setAssGrp(Long assGrp) {
		_setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary() {
		return (Long)_getParamBufferColumnValue(IDX_Summary);
	}

	public void setSummary(Long summary) {
		_setParamBufferColumnValue(IDX_Summary, summary);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItem);
	}

	public void setCashFlowItem(Long cashFlowItem) {
		_setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}

	public void setCashFlowsUpItem(Long cashFlowsUpItem) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}

	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long)_getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(Long quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long)_getParamBufferColumnValue(IDX_Measurement);
	}

	public void setMeasurement(Long measurement) {
		_setParamBufferColumnValue(IDX_Measurement, measurement);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long)_getParamBufferColumnValue(IDX_UnitPrice);
	}

	public void setUnitPrice(Long unitPrice) {
		_setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long)_getParamBufferColumnValue(IDX_BizNumber);
	}

	public void setBizNumber(Long bizNumber) {
		_setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long)_getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Long expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	/**
	 * Unlike every other getter here, the raw value at index 20 is passed to
	 * ObjectConverterFactory.getCharacter rather than cast, so the result is whatever that
	 * conversion yields for the stored object.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * Stores the Character as given; getIsNeedMerge converts it on the way back out.
	 */
	public void setIsNeedMerge(Character isneedMerge) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}
}
