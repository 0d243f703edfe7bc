/*
 * Gives typed access to the columns of table t_fah_evt_acctline, kept in a column buffer owned by
 * the AbstractBaseDTOCollection parent. Each getter and setter calls the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue with a fixed IDX_ slot number. The
 * parent reads names and types from the static dtoMeta via getDtoMeta. The slot numbers and both
 * dtoMeta arrays share one ordering that must not drift apart, since columns are addressed only by
 * position. Every getter is annotated to be skipped by fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

public class FahEvtAcctline11DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {
	/**
	 * Serves both getTableName and the buildSimpleBaseDTOMeta call, so the metadata and the
	 * reported table name cannot differ.
	 */
	public static final String DTO_TableName = "t_fah_evt_acctline";
	/**
	 * Read only by getEntityName.
	 */
	public static final String DTO_EntityName = "fah_evt_acctline";
	/**
	 * Slot numbers match array positions in dtoMeta. For example, IDX_Seq = 1 selects the second
	 * name "seq" and the second type, Int. Adding a column in the middle requires shifting every
	 * later constant along with both arrays.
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
	 * As the final slot at 20, this fixes each dtoMeta array at 21 entries; the matching name
	 * there is "isneedMerge".
	 */
	public static final int IDX_IsNeedMerge = 20;
	/**
	 * Created once at class load and shared by all instances. The name and type arrays are matched
	 * index by index, so their length and order must track the IDX_ constants.
	 */
	public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = 
			kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
					new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", 
							"currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", 
							"quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge" },
					new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[] { 
						kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, 
						kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, 
						kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, 
						kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp, 
						kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String });
 
	/**
	 * Relies on the parent's default buffer setup.
	 */
	public FahEvtAcctline11DTOs() {
		super();
	}

	/**
	 * Forwards initSize unchanged to the parent constructor, where its meaning is decided.
	 */
	public FahEvtAcctline11DTOs(int initSize) {
		super(initSize);
	}

	/**
	 * The parent uses this for column names and types; every instance gets the same static
	 * metadata object.
	 */
	protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The annotations keep this constant out of fastjson and Jackson output.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the parent's table name and is excluded from serialization in the same way as
	 * getEntityName.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getId() {
		// A direct cast to Long: a null slot yields null, and a value of another type throws
		// ClassCastException.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * Writes slot 0 via the parent without validating the value; null is forwarded unchanged.
	 */
	public void setId(java.lang.Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

 	 	// type : Int
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Integer getSeq() {
		// This is the single Int column in dtoMeta and the only Integer cast among the getters.
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_Seq);
	}
	
	public void setSeq(java.lang.Integer seq) {
		_setParamBufferColumnValue(IDX_Seq, seq);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAcctRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}
	
	public void setAcctRuleId(java.lang.Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAcctGroupId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctGroupId);
	}
	
	public void setAcctGroupId(java.lang.Long acctGroupId) {
		_setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getEventLineRuleid() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
	}
	
	public void setEventLineRuleid(java.lang.Long eventLineRuleid) {
		_setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}

 	 	// type : String
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.String getAcctDirection() {
		// acctDirection and isneedMerge are the two String-typed columns, but only this one is
		// read with a String cast.
		return (java.lang.String) _getParamBufferColumnValue(IDX_AcctDirection);
	}
	
	public void setAcctDirection(java.lang.String acctDirection) {
		_setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAmount() {
		// Like every BaseProp column, amount is stored and cast as Long.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Amount);
	}
	
	public void setAmount(java.lang.Long amount) {
		_setParamBufferColumnValue(IDX_Amount, amount);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCurrency() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Currency);
	}
	
	public void setCurrency(java.lang.Long currency) {
		_setParamBufferColumnValue(IDX_Currency, currency);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getExchangerate() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Exchangerate);
	}
	
	public void setExchangerate(java.lang.Long exchangerate) {
		_setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAccount() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Account);
	}
	
	public void setAccount(java.lang.Long account) {
		_setParamBufferColumnValue(IDX_Account, account);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getAssGrp() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AssGrp);
	}
	
	public void setAssGrp(java.lang.Long assGrp) {
		_setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getSummary() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Summary);
	}
	
	public void setSummary(java.lang.Long summary) {
		_setParamBufferColumnValue(IDX_Summary, summary);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowItem() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowItem);
	}
	
	public void setCashFlowItem(java.lang.Long cashFlowItem) {
		_setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowsUpItem() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}
	
	public void setCashFlowsUpItem(java.lang.Long cashFlowsUpItem) {
		_setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getCashFlowItemAssGrp() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}
	
	public void setCashFlowItemAssGrp(java.lang.Long cashFlowItemAssGrp) {
		_setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getQuantity() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Quantity);
	}
	
	public void setQuantity(java.lang.Long quantity) {
		_setParamBufferColumnValue(IDX_Quantity, quantity);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getMeasurement() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Measurement);
	}
	
	public void setMeasurement(java.lang.Long measurement) {
		_setParamBufferColumnValue(IDX_Measurement, measurement);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getUnitPrice() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_UnitPrice);
	}
	
	public void setUnitPrice(java.lang.Long unitPrice) {
		_setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getBizNumber() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_BizNumber);
	}
	
	public void setBizNumber(java.lang.Long bizNumber) {
		_setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}

 	 	// type : BaseProp
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Long getExpireDate() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ExpireDate);
	}
	
	public void setExpireDate(java.lang.Long expireDate) {
		_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

 	 	// type : String
	@JSONField(serialize=false)
	@JsonIgnore
	public java.lang.Character getIsNeedMerge() {
		// No cast is used here. The raw slot value goes to ObjectConverterFactory.getCharacter and
		// its result is returned, so the factory decides how the stored value becomes a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}
	
	/**
	 * Stores the Character unchanged even though dtoMeta lists this column as String; reading goes
	 * through the converter in getIsNeedMerge.
	 */
	public void setIsNeedMerge(java.lang.Character isneedMerge) {
		_setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}
	

}
