/*
 * Holds rows of t_fah_evt_acctline, one line of a posting rule, in 21 indexed columns. These
 * include its rule and group ids, sequence, direction, amount, currency, account, cash-flow items,
 * quantity and merge flag. The static dtoMeta lists the column names and value types in index
 * order and is handed to the AbstractBaseDTOCollection superclass through getDtoMeta. Each getter
 * reads one column from the inherited param buffer by its IDX constant, and each setter writes
 * that same index. Most getters cast directly, but getIsNeedMerge passes its value through
 * ObjectConverterFactory. The getters are hidden from fastjson and Jackson serialization, and the
 * setters are not.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctlineDTOs
 * 会计过账规则明细集合DTO
 */
public class FahEvtAcctlineDTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctline";
    public static final String DTO_EntityName = "fah_evt_acctline";

    /**
     * The constants run from 0 to 20 in the same order as the 21 names and 21 types in dtoMeta. A
     * new column must be appended to all three at the same position, or the accessors would
     * address a different name than intended.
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
     * In the type array, seq is the only Int entry, and acctDirection and the last column are the
     * only String entries. Every other column is BaseProp, and its accessor uses Long. The name
     * stored for index 20 is "isneedMerge".
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
        ,new String[]{"id","seq","acctRuleId","acctGroupId","eventLineRuleid","acctDirection","amount","currency","exchangerate","account","assGrp","summary","cashFlowItem","cashFlowsUpItem","cashFlowItemAssGrp","quantity","measurement","unitPrice","bizNumber","expireDate","isneedMerge"}
        , new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

    public FahEvtAcctlineDTOs() {
        super();
    }

    /**
     * defCapacity goes straight to the superclass constructor, and the no-argument form leaves the
     * choice to the superclass.
     */
    public FahEvtAcctlineDTOs(int defCapacity) {
        super(defCapacity);
    }

    /**
     * Every instance returns the same static metadata object rather than building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
          return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
          return DTO_TableName;
    }

    /**
     * The ignore annotations on each getter keep the column values out of fastjson and Jackson
     * output. Only the setters remain plain bean properties.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        // seq is the one Integer-typed column, so this cast differs from the Long casts around it.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer param){
        _setParamBufferColumnValue(IDX_Seq, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long param){
        _setParamBufferColumnValue(IDX_AcctRuleId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long param){
        _setParamBufferColumnValue(IDX_AcctGroupId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid(){
        return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    public void setEventLineRuleid(Long param){
        _setParamBufferColumnValue(IDX_EventLineRuleid, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection(){
        // acctDirection is declared String in dtoMeta, so the buffer value is cast to String.
        // Storing a non-String at index 5 makes this getter throw ClassCastException.
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String param){
        _setParamBufferColumnValue(IDX_AcctDirection, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount(){
        // amount is typed Long here, the same as every BaseProp column. A value stored in another
        // numeric form fails this cast rather than being converted.
        return (Long) _getParamBufferColumnValue(IDX_Amount);
    }

    public void setAmount(Long param){
        _setParamBufferColumnValue(IDX_Amount, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency(){
        return (Long) _getParamBufferColumnValue(IDX_Currency);
    }

    public void setCurrency(Long param){
        _setParamBufferColumnValue(IDX_Currency, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate(){
        // exchangerate is read as a Long, so a fractional value cannot pass through this accessor
        // pair without a ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
    }

    public void setExchangerate(Long param){
        _setParamBufferColumnValue(IDX_Exchangerate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount(){
        return (Long) _getParamBufferColumnValue(IDX_Account);
    }

    public void setAccount(Long param){
        _setParamBufferColumnValue(IDX_Account, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp(){
        return (Long) _getParamBufferColumnValue(IDX_AssGrp);
    }

    public void setAssGrp(Long param){
        _setParamBufferColumnValue(IDX_AssGrp, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary(){
        return (Long) _getParamBufferColumnValue(IDX_Summary);
    }

    public void setSummary(Long param){
        _setParamBufferColumnValue(IDX_Summary, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem(){
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
    }

    public void setCashFlowItem(Long param){
        _setParamBufferColumnValue(IDX_CashFlowItem, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem(){
        return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    public void setCashFlowsUpItem(Long param){
        _setParamBufferColumnValue(IDX_CashFlowsUpItem, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp(){
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    public void setCashFlowItemAssGrp(Long param){
        _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity(){
        // quantity and unitPrice further down follow the same Long cast, so only whole-number Long
        // values come back out.
        return (Long) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(Long param){
        _setParamBufferColumnValue(IDX_Quantity, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement(){
        return (Long) _getParamBufferColumnValue(IDX_Measurement);
    }

    public void setMeasurement(Long param){
        _setParamBufferColumnValue(IDX_Measurement, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice(){
        return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
    }

    public void setUnitPrice(Long param){
        _setParamBufferColumnValue(IDX_UnitPrice, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber(){
        return (Long) _getParamBufferColumnValue(IDX_BizNumber);
    }

    public void setBizNumber(Long param){
        _setParamBufferColumnValue(IDX_BizNumber, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate(){
        // expireDate is stored and returned as Long rather than a date type. A Date object placed
        // at index 19 would fail this cast.
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long param){
        _setParamBufferColumnValue(IDX_ExpireDate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge(){
        // This is the only getter here without a cast. The raw value at index 20 goes to
        // ObjectConverterFactory.getCharacter, so the result depends on that converter rather than
        // on the stored type matching Character. dtoMeta still declares the column String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    public void setIsNeedMerge(Character param){
        // The setter stores the Character as given, so the buffer holds a Character even though
        // the metadata type is String.
        _setParamBufferColumnValue(IDX_IsNeedMerge, param);
    }

}
