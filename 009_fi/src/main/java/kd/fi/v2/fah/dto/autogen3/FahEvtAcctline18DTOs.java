/*
 * Holds a collection of voucher-entry rows for the t_fah_evt_acctline table as columns addressed
 * by position, not as one object per row. The static dtoMeta pairs each of the 21 positions with a
 * column name and a value type. getDtoMeta hands that shared metadata to
 * AbstractBaseDTOCollection. Each typed getter and setter reads or writes one position through the
 * inherited _getParamBufferColumnValue and _setParamBufferColumnValue calls, using the matching
 * IDX_ constant. Every getter is hidden from both fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证分录定义动态DTO集合类
 * 
 */
public class FahEvtAcctline18DTOs extends AbstractBaseDTOCollection {
    /**
     * This value goes into buildSimpleBaseDTOMeta and is also returned by getTableName, so the
     * metadata and the table-name getter always report the same table.
     */
    public final static String DTO_TableName = "t_fah_evt_acctline";
    /**
     * Returned only by getEntityName and never passed into dtoMeta. It is the table name without
     * the t_ prefix.
     */
    public final static String DTO_EntityName = "fah_evt_acctline";

    /**
     * Each IDX_ value is a column position in the dtoMeta name and type arrays.
     * The accessors below pass these constants, so renumbering here also means
     * changing both arrays, but no accessor.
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
     * Built once when the class loads. The name array and the type array both have 21 entries and
     * line up by position, so index 5 (IDX_AcctDirection) gives "acctDirection" with type String.
     * Only seq is Int, acctDirection and isneedMerge are String, and every other column is
     * BaseProp. The name at index 20 is the string "isneedMerge" exactly as written.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {
                    "id",
                    "seq",
                    "acctRuleId",
                    "acctGroupId",
                    "eventLineRuleid",
                    "acctDirection",
                    "amount",
                    "currency",
                    "exchangerate",
                    "account",
                    "assGrp",
                    "summary",
                    "cashFlowItem",
                    "cashFlowsUpItem",
                    "cashFlowItemAssGrp",
                    "quantity",
                    "measurement",
                    "unitPrice",
                    "bizNumber",
                    "expireDate",
                    "isneedMerge"
            },
            new DataValueTypeEnum[] {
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
     * All setup is left to the base collection's no-argument constructor.
     */
    public FahEvtAcctline18DTOs() {
        super();
    }

    /**
     * initSize goes to the base constructor unchanged; this class does not check for zero or
     * negative values.
     */
    public FahEvtAcctline18DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Returns the static dtoMeta, so every instance shares one metadata object rather than
     * building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Overrides the base class's table-name method and returns the same constant that built
     * dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    /**
     * Reads column 0 and casts it to Long. An empty column gives null, and a stored value of
     * another type throws ClassCastException at the cast. The other casting getters follow this
     * pattern with their own index and type.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Passes the value to the base buffer as it is, with no null check or conversion. Whatever is
     * stored here is what the matching getter later casts.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * The Integer cast matches the Int type that dtoMeta gives index 1, and setSeq only accepts an
     * Integer.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq){
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId){
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId(){
        return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long acctGroupId){
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid(){
        return (Long)_getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    public void setEventLineRuleid(Long eventLineRuleid){
        _setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
    }

    /**
     * Index 5 is typed String in dtoMeta, so this getter casts to String rather than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection(){
        return (String)_getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String acctDirection){
        _setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
    }

    /**
     * Amount, exchange rate, quantity and unit price are all BaseProp columns read back as Long.
     * The getters do no scaling or rounding.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount(){
        return (Long)_getParamBufferColumnValue(IDX_Amount);
    }

    public void setAmount(Long amount){
        _setParamBufferColumnValue(IDX_Amount, amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency(){
        return (Long)_getParamBufferColumnValue(IDX_Currency);
    }

    public void setCurrency(Long currency){
        _setParamBufferColumnValue(IDX_Currency, currency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate(){
        return (Long)_getParamBufferColumnValue(IDX_Exchangerate);
    }

    public void setExchangerate(Long exchangerate){
        _setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount(){
        return (Long)_getParamBufferColumnValue(IDX_Account);
    }

    public void setAccount(Long account){
        _setParamBufferColumnValue(IDX_Account, account);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp(){
        return (Long)_getParamBufferColumnValue(IDX_AssGrp);
    }

    public void setAssGrp(Long assGrp){
        _setParamBufferColumnValue(IDX_AssGrp, assGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary(){
        return (Long)_getParamBufferColumnValue(IDX_Summary);
    }

    public void setSummary(Long summary){
        _setParamBufferColumnValue(IDX_Summary, summary);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem(){
        return (Long)_getParamBufferColumnValue(IDX_CashFlowItem);
    }

    public void setCashFlowItem(Long cashFlowItem){
        _setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem(){
        return (Long)_getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    public void setCashFlowsUpItem(Long cashFlowsUpItem){
        _setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp(){
        return (Long)_getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp){
        _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity(){
        return (Long)_getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(Long quantity){
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement(){
        return (Long)_getParamBufferColumnValue(IDX_Measurement);
    }

    public void setMeasurement(Long measurement){
        _setParamBufferColumnValue(IDX_Measurement, measurement);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice(){
        return (Long)_getParamBufferColumnValue(IDX_UnitPrice);
    }

    public void setUnitPrice(Long unitPrice){
        _setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber(){
        return (Long)_getParamBufferColumnValue(IDX_BizNumber);
    }

    public void setBizNumber(Long bizNumber){
        _setParamBufferColumnValue(IDX_BizNumber, bizNumber);
    }

    /**
     * Read back as a Long like the other BaseProp columns; this getter does no date conversion.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate(){
        return (Long)_getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long expireDate){
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * Unlike the other getters, this one passes the raw column value through
     * ObjectConverterFactory.getCharacter instead of casting it. The stored value therefore need
     * not already be a Character, and dtoMeta types this column String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    /**
     * Stores the Character without converting it; conversion happens only when getIsNeedMerge
     * reads the column.
     */
    public void setIsNeedMerge(Character isNeedMerge){
        _setParamBufferColumnValue(IDX_IsNeedMerge, isNeedMerge);
    }

}
