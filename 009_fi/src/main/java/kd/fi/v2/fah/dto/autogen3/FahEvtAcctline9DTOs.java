/*
 * Gives typed, index-based access to one column layout of the t_fah_evt_acctline table. A static
 * metadata object lists 21 field names and their value types, and the superclass obtains it
 * through getDtoMeta. Each getter and setter reads or writes the inherited parameter buffer at the
 * slot named by a matching IDX_ constant. Each public getter is kept out of both fastjson and
 * Jackson output, while the setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline9DTOs extends AbstractBaseDTOCollection{

    /**
     * Returned by getTableName and also passed as the table argument when dtoMeta is built, so a
     * change here affects both.
     */
    public static final String DTO_TableName = "t_fah_evt_acctline";
    /**
     * Returned by getEntityName; unlike the table name, it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_acctline";


    /**
     * Each constant equals the position of its field in both dtoMeta arrays. For example,
     * IDX_Amount = 6 selects the seventh name, "amount", and the seventh type, BaseProp. A new
     * field would take index 21, with its name and type appended at the same position.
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
     * Built once at class load and shared by every instance; the two arrays are parallel and hold
     * 21 entries each. Only seq is typed Int, and only acctDirection and the last entry, spelled
     * "isneedMerge", are String; every other entry is BaseProp and is accessed as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
    SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    DTO_TableName,
    new String[]{ "id","seq","acctRuleId","acctGroupId","eventLineRuleid","acctDirection","amount","currency","exchangerate","account","assGrp","summary","cashFlowItem","cashFlowsUpItem","cashFlowItemAssGrp","quantity","measurement","unitPrice","bizNumber","expireDate","isneedMerge" }, 
    new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String }
    );

    public FahEvtAcctline9DTOs() {}

    /**
     * Forwards initSize unchanged to the superclass constructor, which decides what the size
     * governs.
     */
    public FahEvtAcctline9DTOs(int initSize) {super(initSize);}

    /**
     * The hook through which the superclass reads the layout; it returns the shared static object
     * rather than a per-instance copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Annotated so that the entity name is left out of JSON written by fastjson or Jackson.
     */
    @JSONField(serialize = false)
    @JsonIgnore        
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that was used to build dtoMeta, so the reported table and the
     * metadata table agree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore        
    public String getTableName() {
        return DTO_TableName;
    }

	/**
	 * Reads slot 0 and casts it to Long: a stored null comes back as null, and a stored value of
	 * another type raises ClassCastException. The Long and Integer getters below follow the same
	 * cast pattern.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Writes straight into the slot with no check in this method, so null is stored as given.
	 */
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * Seq is the only Integer slot, which matches its Int entry in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Integer getSeq() {
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer seq){
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long acctRuleId){
		this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAcctGroupId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
	}
	public void setAcctGroupId(Long acctGroupId){
		this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getEventLineRuleid() {
		return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid);
	}
	public void setEventLineRuleid(Long eventLineRuleid){
		this._setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
	}

	/**
	 * acctDirection is stored and returned as a String, which matches its String entry in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public String getAcctDirection() {
		return (String)_getParamBufferColumnValue(IDX_AcctDirection);
	}
	public void setAcctDirection(String acctDirection){
		this._setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAmount() {
		return (Long)_getParamBufferColumnValue(IDX_Amount);
	}
	public void setAmount(Long amount){
		this._setParamBufferColumnValue(IDX_Amount, amount);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getCurrency() {
		return (Long)_getParamBufferColumnValue(IDX_Currency);
	}
	public void setCurrency(Long currency){
		this._setParamBufferColumnValue(IDX_Currency, currency);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getExchangerate() {
		return (Long)_getParamBufferColumnValue(IDX_Exchangerate);
	}
	public void setExchangerate(Long exchangerate){
		this._setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAccount() {
		return (Long)_getParamBufferColumnValue(IDX_Account);
	}
	public void setAccount(Long account){
		this._setParamBufferColumnValue(IDX_Account, account);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_AssGrp);
	}
	public void setAssGrp(Long assGrp){
		this._setParamBufferColumnValue(IDX_AssGrp, assGrp);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getSummary() {
		return (Long)_getParamBufferColumnValue(IDX_Summary);
	}
	public void setSummary(Long summary){
		this._setParamBufferColumnValue(IDX_Summary, summary);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getCashFlowItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItem);
	}
	public void setCashFlowItem(Long cashFlowItem){
		this._setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getCashFlowsUpItem() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem);
	}
	public void setCashFlowsUpItem(Long cashFlowsUpItem){
		this._setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getCashFlowItemAssGrp() {
		return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
	}
	public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp){
		this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getQuantity() {
		return (Long)_getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(Long quantity){
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getMeasurement() {
		return (Long)_getParamBufferColumnValue(IDX_Measurement);
	}
	public void setMeasurement(Long measurement){
		this._setParamBufferColumnValue(IDX_Measurement, measurement);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getUnitPrice() {
		return (Long)_getParamBufferColumnValue(IDX_UnitPrice);
	}
	public void setUnitPrice(Long unitPrice){
		this._setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getBizNumber() {
		return (Long)_getParamBufferColumnValue(IDX_BizNumber);
	}
	public void setBizNumber(Long bizNumber){
		this._setParamBufferColumnValue(IDX_BizNumber, bizNumber);
	}

	@JSONField(serialize = false)
	@JsonIgnore	
	public Long getExpireDate() {
		return (Long)_getParamBufferColumnValue(IDX_ExpireDate);
	}
	public void setExpireDate(Long expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
	}

	/**
	 * Unlike the other getters, this one does not cast. It passes the raw slot value to
	 * ObjectConverterFactory.getCharacter, so that factory decides the returned Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore	
	public Character getIsNeedMerge() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
	}
	/**
	 * Stores the Character exactly as given; conversion happens only on the read path in
	 * getIsNeedMerge.
	 */
	public void setIsNeedMerge(Character isneedMerge){
		this._setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
	}

}
