/*
 * Gives typed access to a buffer-backed collection for the t_fah_evt_acctline table, with 21
 * columns exposed as getter and setter pairs. Each column has an index constant, a name and a
 * value type. The static dtoMeta ties these together by array position, and getDtoMeta hands that
 * meta to the base class. Every accessor passes its index constant to the inherited buffer
 * methods, so the constants, the name array and the type array must stay in the same order.
 * Getters are hidden from fastjson and Jackson serialization; setters carry no annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares only static fields; column values are read and written through the buffer methods
 * inherited from AbstractBaseDTOCollection.
 */
public class FahEvtAcctline36DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed as the table argument when dtoMeta is built and also returned by getTableName, so a
     * change here affects both.
     */
    public static final String DTO_TableName = "t_fah_evt_acctline";
    
    /**
     * Returned by getEntityName; unlike the table name, it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_acctline";

    /**
     * Each index is the previous constant plus one, so inserting a column shifts every later
     * index. For example, IDX_Amount works out to 6: Id 0, Seq 1, AcctRuleId 2, AcctGroupId 3,
     * EventLineRuleid 4, AcctDirection 5, Amount 6.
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
     * The last index is 20, so the layout has 21 columns, matching the 21 entries in each array
     * below.
     */
    public static final int IDX_IsNeedMerge = IDX_ExpireDate+1;

    /**
     * Built once when the class loads and shared by every instance. Position i in the name array
     * and in the type array describes the column whose index constant equals i. For example,
     * position 6 holds "amount" with BaseProp, matching IDX_Amount. A new column needs a constant,
     * a name and a type at the same position.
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

    public FahEvtAcctline36DTOs() {
        super();
    }

    public FahEvtAcctline36DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Returns the shared static meta rather than building one per instance, so each collection of
     * this type reports the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The two annotations keep the entity name out of fastjson and Jackson output when the
     * collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base table name with the same constant that was given to dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot IDX_Id and casts it to Long. A null from the buffer yields null, but a value of
     * another type makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Hands the value and IDX_Id to the base buffer setter. Unlike the getter, it has no
     * serialization annotations.
     */
    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Casts to Integer, matching the Int type at position 1 of dtoMeta; the other typed
        // getters here cast to Long or String.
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
        // Casts to String, in line with the String type declared at position 5 of dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String val) {
        _setParamBufferColumnValue(IDX_AcctDirection, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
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
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long val) {
        _setParamBufferColumnValue(IDX_ExpireDate, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        // Passes the stored object to ObjectConverterFactory.getCharacter instead of casting it,
        // so the result is whatever that converter produces from the buffer value.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    public void setIsNeedMerge(Character val) {
        // Stores the Character at index 20; the only conversion for this column happens on the
        // read side, in getIsNeedMerge.
        _setParamBufferColumnValue(IDX_IsNeedMerge, val);
    }

}
