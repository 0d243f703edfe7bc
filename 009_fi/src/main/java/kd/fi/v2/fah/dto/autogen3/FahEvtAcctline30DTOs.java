/*
 * Gives typed, index-based access to the 21 columns of t_fah_evt_acctline, with each property
 * reading or writing one slot of the inherited parameter buffer. A single column-metadata object
 * is built once in the static initializer from parallel name and type arrays, and getDtoMeta hands
 * it to the base class. Most getters cast the stored slot value to the property's Java type, but
 * the merge flag goes through a converter instead. Every getter, including the entity and table
 * name accessors, is hidden from fastjson and Jackson serialization, while the setters carry no
 * such annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline30DTOs extends AbstractBaseDTOCollection {
	/**
	 * Physical table name. getTableName returns it, and it is also the first argument when the
	 * shared metadata is built, so both always refer to the same table.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";

	/**
	 * Logical entity name; getEntityName is its only reader in this class.
	 */
	public static final String DTO_EntityName = "fah_evt_acctline";

	/**
	 * Slot positions 0 through 20, one per property. Each equals the position of the matching
	 * entry in the two arrays of the static initializer: for example, IDX_Amount is 6, and entry 6
	 * of those arrays is "amount" with type BaseProp. Adding or reordering a column means shifting
	 * these constants and both arrays together.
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
	 * Shared by every instance of the class and assigned exactly once during class initialization.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;

	static {
		// The name and type arrays are parallel and 21 entries long. Seq is typed Int,
		// AcctDirection and the last column (spelled "isneedMerge" here) are String, and every
		// other column is BaseProp. Their order defines the positions that the IDX constants point
		// at.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
				new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount",
						"currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem",
						"cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate",
						"isneedMerge" },
				new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });
	}

	/**
	 * Leaves all buffer setup to the base class's no-argument constructor.
	 */
	public FahEvtAcctline30DTOs() {

	}

	/**
	 * Passes the requested initial size straight to the base class, which decides how it is used.
	 */
	public FahEvtAcctline30DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the static instance rather than building a new one, so every instance reports the
	 * same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Excluded from both fastjson and Jackson output; every getter below carries this same pair of
	 * annotations.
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
	 * Reads slot IDX_Id and casts it to Long. An empty slot yields null, while a value of another
	 * class throws ClassCastException. The other Long getters repeat this pattern with their own
	 * index.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the value in slot IDX_Id exactly as given, null included, with no checks; each setter
	 * below does the same for its own slot.
	 */
	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}

	/**
	 * Seq is the only column declared Int in the metadata, so its slot is cast to Integer rather
	 * than Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer value) {
		_setParamBufferColumnValue(IDX_Seq, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long value) {
		_setParamBufferColumnValue(IDX_AcctRuleId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long value) {
		_setParamBufferColumnValue(IDX_AcctGroupId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
	}

	public void setEventLineRuleid(Long value) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, value);
	}

	/**
	 * AcctDirection is declared String in the metadata and is read back with a String cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAcctDirection() {
		return (String) _getParamBufferColumnValue(IDX_AcctDirection);
	}

	public void setAcctDirection(String value) {
		_setParamBufferColumnValue(IDX_AcctDirection, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAmount() {
		return (Long) _getParamBufferColumnValue(IDX_Amount);
	}

	public void setAmount(Long value) {
		_setParamBufferColumnValue(IDX_Amount, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long) _getParamBufferColumnValue(IDX_Currency);
	}

	public void setCurrency(Long value) {
		_setParamBufferColumnValue(IDX_Currency, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
	}

	public void setExchangerate(Long value) {
		_setParamBufferColumnValue(IDX_Exchangerate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccount() {
		return (Long) _getParamBufferColumnValue(IDX_Account);
	}

	public void setAccount(Long value) {
		_setParamBufferColumnValue(IDX_Account, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_AssGrp);
	}

	public void setAssGrp(Long value) {
		_setParamBufferColumnValue(IDX_AssGrp, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSummary() {
		return (Long) _getParamBufferColumnValue(IDX_Summary);
	}

	public void setSummary(Long value) {
		_setParamBufferColumnValue(IDX_Summary, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
	}

	public void setCashFlowItem(Long value) {
		_setParamBufferColumnValue(IDX_CashFlowItem, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}

	public void setCashFlowsUpItem(Long value) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}

	public void setCashFlowItemAssGrp(Long value) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(Long value) {
		_setParamBufferColumnValue(IDX_Quantity, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long) _getParamBufferColumnValue(IDX_Measurement);
	}

	public void setMeasurement(Long value) {
		_setParamBufferColumnValue(IDX_Measurement, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
	}

	public void setUnitPrice(Long value) {
		_setParamBufferColumnValue(IDX_UnitPrice, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long) _getParamBufferColumnValue(IDX_BizNumber);
	}

	public void setBizNumber(Long value) {
		_setParamBufferColumnValue(IDX_BizNumber, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Long value) {
		_setParamBufferColumnValue(IDX_ExpireDate, value);
	}

	/**
	 * Unlike the other getters, this passes the raw slot value to
	 * ObjectConverterFactory.getCharacter instead of casting it, so the result comes from that
	 * converter. The metadata declares this column as String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * Stores the Character itself; reading it back goes through the converter in getIsNeedMerge.
	 */
	public void setIsNeedMerge(Character value) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, value);
	}

}
