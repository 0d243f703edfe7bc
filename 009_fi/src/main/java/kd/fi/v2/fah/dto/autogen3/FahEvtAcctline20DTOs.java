/*
 * Holds rows for the t_fah_evt_acctline table in a buffer inherited from
 * AbstractBaseDTOCollection, with one typed getter and setter per column. Every accessor reaches
 * the buffer through _getParamBufferColumnValue or _setParamBufferColumnValue, keyed by an IDX_
 * constant. Each constant matches a position in the name and type arrays of the static dtoMeta.
 * getDtoMeta supplies that shared meta to the superclass, so all instances use one 21-column
 * layout. The getters are hidden from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The IDX_ constants, the name array and the type array must stay aligned position by position. A
 * column added or moved in one of them has to be changed in all three.
 */
public class FahEvtAcctline20DTOs extends AbstractBaseDTOCollection {
	// DTO表信息
	public static final String DTO_TableName = "t_fah_evt_acctline";
	/**
	 * getEntityName returns this value, and getTableName returns the table name, which adds a "t_"
	 * prefix to the same text.
	 */
	public static final String DTO_EntityName = "fah_evt_acctline";
	// DTO表列索引
	public static final int IDX_Id = 0;//Id
	public static final int IDX_Seq = 1;//Seq
	public static final int IDX_AcctRuleId = 2;//AcctRuleId
	public static final int IDX_AcctGroupId = 3;//AcctGroupId
	public static final int IDX_EventLineRuleid = 4;//EventLineRuleid
	public static final int IDX_AcctDirection = 5;//AcctDirection
	public static final int IDX_Amount = 6;//Amount
	public static final int IDX_Currency = 7;//Currency
	public static final int IDX_Exchangerate = 8;//Exchangerate
	public static final int IDX_Account = 9;//Account
	public static final int IDX_AssGrp = 10;//AssGrp
	public static final int IDX_Summary = 11;//Summary
	public static final int IDX_CashFlowItem = 12;//CashFlowItem
	public static final int IDX_CashFlowsUpItem = 13;//CashFlowsUpItem
	public static final int IDX_CashFlowItemAssGrp = 14;//CashFlowItemAssGrp
	public static final int IDX_Quantity = 15;//Quantity
	public static final int IDX_Measurement = 16;//Measurement
	public static final int IDX_UnitPrice = 17;//UnitPrice
	public static final int IDX_BizNumber = 18;//BizNumber
	public static final int IDX_ExpireDate = 19;//ExpireDate
	public static final int IDX_IsNeedMerge = 20;//IsNeedMerge

    /**
     * Created once at class load and shared by every instance, with 21 names and 21 types in IDX_
     * order. BaseProp covers most columns. The exceptions are Int at position 1 and String at
     * positions 5 and 20.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[] {"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
	);
    
	public FahEvtAcctline20DTOs() {
		super();
	}
	
	/**
	 * Forwards ic unchanged to the superclass constructor and does nothing else.
	 */
	public FahEvtAcctline20DTOs(int ic) {
		super(ic);
	}
	
	/**
	 * Returns the shared static meta rather than building one per instance, so every collection of
	 * this class resolves IDX_ positions the same way.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
    /**
     * Hidden from both fastjson and Jackson serialization; returns the constant entity name.
     */
    @JSONField(serialize = false) @JsonIgnore
	public String getEntityName() {
    	return DTO_EntityName;
    }
    
    /**
     * Returns the same constant that dtoMeta was built with, so the table name reported here
     * always matches the meta's.
     */
    @JSONField(serialize = false) @JsonIgnore
    @Override
	public String getTableName() {
    	return DTO_TableName;
    }
    
	//======================================================================
	// GET
    @JSONField(serialize = false) @JsonIgnore
	public Long getId() {
		// Returns whatever is stored at column 0, with no conversion done in this class.
		return this._getParamBufferColumnValue(IDX_Id);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Integer getSeq() {
		// Column 1 is typed Int in dtoMeta, so seq is handled as an Integer while the id-valued
		// columns use Long.
		return this._getParamBufferColumnValue(IDX_Seq);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getAcctRuleId() {
		return this._getParamBufferColumnValue(IDX_AcctRuleId);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getAcctGroupId() {
		return this._getParamBufferColumnValue(IDX_AcctGroupId);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getEventLineRuleid() {
		return this._getParamBufferColumnValue(IDX_EventLineRuleid);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public String getAcctDirection() {
		// acctDirection is one of the two String-typed columns in dtoMeta, so it is read as a
		// String.
		return this._getParamBufferColumnValue(IDX_AcctDirection);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getAmount() {
		return this._getParamBufferColumnValue(IDX_Amount);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getCurrency() {
		return this._getParamBufferColumnValue(IDX_Currency);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getExchangerate() {
		return this._getParamBufferColumnValue(IDX_Exchangerate);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getAccount() {
		return this._getParamBufferColumnValue(IDX_Account);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getAssGrp() {
		return this._getParamBufferColumnValue(IDX_AssGrp);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getSummary() {
		return this._getParamBufferColumnValue(IDX_Summary);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getCashFlowItem() {
		return this._getParamBufferColumnValue(IDX_CashFlowItem);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getCashFlowsUpItem() {
		return this._getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getCashFlowItemAssGrp() {
		return this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getQuantity() {
		return this._getParamBufferColumnValue(IDX_Quantity);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getMeasurement() {
		return this._getParamBufferColumnValue(IDX_Measurement);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getUnitPrice() {
		return this._getParamBufferColumnValue(IDX_UnitPrice);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getBizNumber() {
		return this._getParamBufferColumnValue(IDX_BizNumber);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Long getExpireDate() {
		return this._getParamBufferColumnValue(IDX_ExpireDate);
	}
	
    @JSONField(serialize = false) @JsonIgnore
	public Character getIsNeedMerge() {
		// Column 20 is typed String in dtoMeta, and its stored value is passed through
		// ObjectConverterFactory.getCharacter to return a Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge));
	}
	
	//======================================================================
	// SET
	public void setId(Long arg) {
		// Stores the argument in column 0 as given, null included; none of the setters check their
		// input.
		this._setParamBufferColumnValue(IDX_Id, arg);
	}
	
	public void setSeq(Integer arg) {
		this._setParamBufferColumnValue(IDX_Seq, arg);
	}
	
	public void setAcctRuleId(Long arg) {
		this._setParamBufferColumnValue(IDX_AcctRuleId, arg);
	}
	
	public void setAcctGroupId(Long arg) {
		this._setParamBufferColumnValue(IDX_AcctGroupId, arg);
	}
	
	public void setEventLineRuleid(Long arg) {
		this._setParamBufferColumnValue(IDX_EventLineRuleid, arg);
	}
	
	public void setAcctDirection(String arg) {
		// Writes the direction string unchanged into column 5, matching its String type.
		this._setParamBufferColumnValue(IDX_AcctDirection, arg);
	}
	
	public void setAmount(Long arg) {
		this._setParamBufferColumnValue(IDX_Amount, arg);
	}
	
	public void setCurrency(Long arg) {
		this._setParamBufferColumnValue(IDX_Currency, arg);
	}
	
	public void setExchangerate(Long arg) {
		this._setParamBufferColumnValue(IDX_Exchangerate, arg);
	}
	
	public void setAccount(Long arg) {
		this._setParamBufferColumnValue(IDX_Account, arg);
	}
	
	public void setAssGrp(Long arg) {
		this._setParamBufferColumnValue(IDX_AssGrp, arg);
	}
	
	public void setSummary(Long arg) {
		this._setParamBufferColumnValue(IDX_Summary, arg);
	}
	
	public void setCashFlowItem(Long arg) {
		this._setParamBufferColumnValue(IDX_CashFlowItem, arg);
	}
	
	public void setCashFlowsUpItem(Long arg) {
		this._setParamBufferColumnValue(IDX_CashFlowsUpItem, arg);
	}
	
	public void setCashFlowItemAssGrp(Long arg) {
		this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, arg);
	}
	
	public void setQuantity(Long arg) {
		this._setParamBufferColumnValue(IDX_Quantity, arg);
	}
	
	public void setMeasurement(Long arg) {
		this._setParamBufferColumnValue(IDX_Measurement, arg);
	}
	
	public void setUnitPrice(Long arg) {
		this._setParamBufferColumnValue(IDX_UnitPrice, arg);
	}
	
	public void setBizNumber(Long arg) {
		this._setParamBufferColumnValue(IDX_BizNumber, arg);
	}
	
	public void setExpireDate(Long arg) {
		this._setParamBufferColumnValue(IDX_ExpireDate, arg);
	}
	
	public void setIsNeedMerge(Character arg) {
		// Stores the Character object itself in column 20, with no String conversion in this
		// class, and passes null through unchanged. getIsNeedMerge reads the value back through
		// ObjectConverterFactory.getCharacter.
		this._setParamBufferColumnValue(IDX_IsNeedMerge, arg);
	}
	
}
