/*
 * Gives typed column access for the fah_evt_acctline entity, table t_fah_evt_acctline, over the
 * value buffer held by AbstractBaseDTOCollection. Getters and setters reach a column only through
 * an IDX_ constant, which must match the position of that column in both dtoMeta arrays. Getters
 * cast the stored object to their declared type, except getIsNeedMerge, which uses
 * ObjectConverterFactory. Annotations exclude all getters, including getEntityName and
 * getTableName, from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * @table t_fah_evt_acctline
 * @entity fah_evt_acctline
 */
public class FahEvtAcctline4DTOs extends AbstractBaseDTOCollection {
	/**
	 * The table name feeds buildSimpleBaseDTOMeta and is what getTableName returns, while the
	 * entity name is only returned by getEntityName.
	 */
	public final static String DTO_TableName = "t_fah_evt_acctline";
	public final static String DTO_EntityName = "fah_evt_acctline";

	/**
	 * Slots 0 to 20, one for each entry in the dtoMeta arrays. For example, IDX_Seq is 1, which
	 * matches the second name "seq" and the second type Int. Changing the column order means
	 * shifting these constants and both arrays together, or accessors will read and write the
	 * wrong slot.
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_Seq = 1;
	public final static int IDX_AcctRuleId = 2;
	public final static int IDX_AcctGroupId = 3;
	public final static int IDX_EventLineRuleid = 4;
	public final static int IDX_AcctDirection = 5;
	public final static int IDX_Amount = 6;
	public final static int IDX_Currency = 7;
	public final static int IDX_Exchangerate = 8;
	public final static int IDX_Account = 9;
	public final static int IDX_AssGrp = 10;
	public final static int IDX_Summary = 11;
	public final static int IDX_CashFlowItem = 12;
	public final static int IDX_CashFlowsUpItem = 13;
	public final static int IDX_CashFlowItemAssGrp = 14;
	public final static int IDX_Quantity = 15;
	public final static int IDX_Measurement = 16;
	public final static int IDX_UnitPrice = 17;
	public final static int IDX_BizNumber = 18;
	public final static int IDX_ExpireDate = 19;
	public final static int IDX_IsNeedMerge = 20;
	
	/**
	 * Created once at class load and shared by all instances. The name and type arrays both hold
	 * 21 entries in IDX_ order: seq is Int, acctDirection and isneedMerge are String, and the rest
	 * are BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {
				"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"},
			new DataValueTypeEnum[] {
				DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

	/**
	 * These constructors do nothing beyond forwarding to the base collection, with dtoCount passed
	 * through as is.
	 */
	public FahEvtAcctline4DTOs() {
		super();
	}
		
	public FahEvtAcctline4DTOs(int dtoCount) {
		super(dtoCount);
	}

	/**
	 * Hands back the one static dtoMeta, so every instance uses the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * fastjson's serialize=false and Jackson's JsonIgnore both leave this getter out of serialized
	 * output, and each column getter carries the same pair.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// Casts whatever sits in slot 0. Null passes through, but a stored value of another type
		// raises ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters store their argument directly at their IDX_ slot with no conversion, so the stored
	 * type must suit the cast in the matching getter.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	/**
	 * @return Integer
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq() {
		// This getter casts to Integer because seq is the single Int column in dtoMeta.
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctGroupId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}

	public void setAcctGroupId(Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEventLineRuleid() {
		return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
	}

	public void setEventLineRuleid(Long eventLineRuleid) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}
	
	/**
	 * @return String
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getAcctDirection() {
		// acctDirection is a String column, read back by a plain cast, unlike the other String
		// column isneedMerge.
		return (String) _getParamBufferColumnValue(IDX_AcctDirection);
	}

	public void setAcctDirection(String acctDirection) {
		_setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAmount() {
		// All BaseProp columns at indexes 6 to 19 are read as Long by a direct cast, amount at
		// index 6 among them.
		return (Long) _getParamBufferColumnValue(IDX_Amount);
	}

	public void setAmount(Long amount) {
		_setParamBufferColumnValue(IDX_Amount, amount);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCurrency() {
		return (Long) _getParamBufferColumnValue(IDX_Currency);
	}

	public void setCurrency(Long currency) {
		_setParamBufferColumnValue(IDX_Currency, currency);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getExchangerate() {
		return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
	}

	public void setExchangerate(Long exchangerate) {
		_setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAccount() {
		return (Long) _getParamBufferColumnValue(IDX_Account);
	}

	public void setAccount(Long account) {
		_setParamBufferColumnValue(IDX_Account, account);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_AssGrp);
	}

	public void setAssGrp(Long assGrp) {
		_setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSummary() {
		return (Long) _getParamBufferColumnValue(IDX_Summary);
	}

	public void setSummary(Long summary) {
		_setParamBufferColumnValue(IDX_Summary, summary);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCashFlowItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
	}

	public void setCashFlowItem(Long cashFlowItem) {
		_setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCashFlowsUpItem() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}

	public void setCashFlowsUpItem(Long cashFlowsUpItem) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}

	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getQuantity() {
		return (Long) _getParamBufferColumnValue(IDX_Quantity);
	}

	public void setQuantity(Long quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMeasurement() {
		return (Long) _getParamBufferColumnValue(IDX_Measurement);
	}

	public void setMeasurement(Long measurement) {
		_setParamBufferColumnValue(IDX_Measurement, measurement);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getUnitPrice() {
		return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
	}

	public void setUnitPrice(Long unitPrice) {
		_setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBizNumber() {
		return (Long) _getParamBufferColumnValue(IDX_BizNumber);
	}

	public void setBizNumber(Long bizNumber) {
		_setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}
	
	/**
	 * @return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getExpireDate() {
		return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Long expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}
	
	/**
	 * @return Character
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsNeedMerge() {
		// The one getter with no cast: the raw value in slot 20 is passed to
		// ObjectConverterFactory.getCharacter, which yields the Character returned.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}

	/**
	 * The Character is stored unchanged, and reading it back relies on the converter in
	 * getIsNeedMerge.
	 */
	public void setIsNeedMerge(Character isNeedMerge) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, isNeedMerge);
	}
	
}
