/*
 * Wraps the same t_fah_evt_acctline layout as FahEvtAcctline36DTOs: 21 indexed columns, each read
 * and written through the base collection's buffer methods. The name and value-type arrays in
 * dtoMeta are aligned by position with the index constants. getDtoMeta exposes that metadata to
 * the base class, which is why the three orderings must agree. Getters are excluded from fastjson
 * and Jackson serialization, while setters have no annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Holds no instance state of its own; the buffer behind all accessors belongs to
 * AbstractBaseDTOCollection.
 */
public class FahEvtAcctline37DTOs extends AbstractBaseDTOCollection {

    /**
     * Serves as the table argument to buildSimpleBaseDTOMeta and as the return value of
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_acctline";
    
    /**
     * Only getEntityName returns this name; the metadata builder never receives it.
     */
    public static final String DTO_EntityName = "fah_evt_acctline";

    /**
     * The first index starts at 0 and each following constant adds one. As a result, IDX_Currency
     * is 7 and IDX_Account is 9, and any column added mid-list renumbers everything after it.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = IDX_Id+1;
    public static final int IDX_AcctRuleId = IDX_Seq+1;
    public static final int IDX_AcctGroupId = IDX_AcctRuleId+1;
    public static final int IDX_EventLineRuleid = IDX_AcctGroupId+1;
    public static final int IDX_AcctDirection = IDX_EventLineRuleid+1;
    public static final int IDX_Amount = IDX_AcctDirection+1;
    public static final int IDX_Currency = IDX_Amount+1;
    public static final int IDX_Exchangerate = IDX_Currency+1;
    public static final int IDX_Account = IDX_Exchangerate+1;
    public static final int IDX_AssGrp = IDX_Account+1;
    public static final int IDX_Summary = IDX_AssGrp+1;
    public static final int IDX_CashFlowItem = IDX_Summary+1;
    public static final int IDX_CashFlowsUpItem = IDX_CashFlowItem+1;
    public static final int IDX_CashFlowItemAssGrp = IDX_CashFlowsUpItem+1;
    public static final int IDX_Quantity = IDX_CashFlowItemAssGrp+1;
    public static final int IDX_Measurement = IDX_Quantity+1;
    public static final int IDX_UnitPrice = IDX_Measurement+1;
    public static final int IDX_BizNumber = IDX_UnitPrice+1;
    public static final int IDX_ExpireDate = IDX_BizNumber+1;
    /**
     * Resolves to 20, the highest slot, giving 21 columns in total.
     */
    public static final int IDX_IsNeedMerge = IDX_ExpireDate+1;

    /**
     * Created at class load and shared by all instances. Entry k of both arrays describes the
     * column whose index constant is k. For example, entry 5 is "acctDirection" with String,
     * matching IDX_AcctDirection and the String getter.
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
                    DataValueTypeEnum.String
            });

    public FahEvtAcctline37DTOs() {
        super();
    }

    public FahEvtAcctline37DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Returns the class-level meta, so all instances of this collection share one layout
     * description.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations stop fastjson and Jackson from emitting the entity name as a property.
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
     * Casts the slot at IDX_Id to Long. A null stays null, and a stored object of another type
     * throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Forwards to the inherited buffer setter at IDX_Id, without the serialization annotations the
     * getter has.
     */
    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Uses Integer rather than Long, in line with the Int entry at position 1 of dtoMeta.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer val) {
        _setParamBufferColumnValue(IDX_Seq, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long val) {
        _setParamBufferColumnValue(IDX_AcctRuleId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long val) {
        _setParamBufferColumnValue(IDX_AcctGroupId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid() {
        return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    public void setEventLineRuleid(Long val) {
        _setParamBufferColumnValue(IDX_EventLineRuleid, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection() {
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String val) {
        _setParamBufferColumnValue(IDX_AcctDirection, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
        // Read as Long through a plain cast, like the other BaseProp columns in this class.
        return (Long) _getParamBufferColumnValue(IDX_Amount);
    }

    public void setAmount(Long val) {
        _setParamBufferColumnValue(IDX_Amount, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Currency);
    }

    public void setCurrency(Long val) {
        _setParamBufferColumnValue(IDX_Currency, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate() {
        return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
    }

    public void setExchangerate(Long val) {
        _setParamBufferColumnValue(IDX_Exchangerate, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount() {
        return (Long) _getParamBufferColumnValue(IDX_Account);
    }

    public void setAccount(Long val) {
        _setParamBufferColumnValue(IDX_Account, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrp);
    }

    public void setAssGrp(Long val) {
        _setParamBufferColumnValue(IDX_AssGrp, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary() {
        return (Long) _getParamBufferColumnValue(IDX_Summary);
    }

    public void setSummary(Long val) {
        _setParamBufferColumnValue(IDX_Summary, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
    }

    public void setCashFlowItem(Long val) {
        _setParamBufferColumnValue(IDX_CashFlowItem, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    public void setCashFlowsUpItem(Long val) {
        _setParamBufferColumnValue(IDX_CashFlowsUpItem, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    public void setCashFlowItemAssGrp(Long val) {
        _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity() {
        return (Long) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(Long val) {
        _setParamBufferColumnValue(IDX_Quantity, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement() {
        return (Long) _getParamBufferColumnValue(IDX_Measurement);
    }

    public void setMeasurement(Long val) {
        _setParamBufferColumnValue(IDX_Measurement, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice() {
        return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
    }

    public void setUnitPrice(Long val) {
        _setParamBufferColumnValue(IDX_UnitPrice, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber() {
        return (Long) _getParamBufferColumnValue(IDX_BizNumber);
    }

    public void setBizNumber(Long val) {
        _setParamBufferColumnValue(IDX_BizNumber, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate() {
        // Index 19, with BaseProp in dtoMeta; the value comes back as Long through a cast.
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long val) {
        _setParamBufferColumnValue(IDX_ExpireDate, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        // Unlike the casting getters, this one runs the raw buffer value through
        // ObjectConverterFactory.getCharacter and returns the converter's result.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    public void setIsNeedMerge(Character val) {
        // Writes the given Character at index 20. Reads go through the converter in getIsNeedMerge
        // rather than a cast.
        _setParamBufferColumnValue(IDX_IsNeedMerge, val);
    }

}
