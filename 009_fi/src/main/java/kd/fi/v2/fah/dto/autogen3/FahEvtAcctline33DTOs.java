/*
 * Wraps the t_fah_evt_acctline table as an indexed column buffer managed by
 * AbstractBaseDTOCollection, with one typed getter and setter per column. A single static
 * SimpleBaseDTOMeta holds the 21 column names and their DataValueTypeEnum types in a fixed order,
 * and the IDX constants give each column's slot in that order. Every accessor reaches its data
 * only through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue calls,
 * keyed by those slots, so any change to one list has to be mirrored in the other two. The
 * annotated getters stay out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

import static kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp;

/**
 * The unused-warning suppression spans the whole class, including all public index constants and
 * accessors.
 */
@SuppressWarnings({"unused"})
public class FahEvtAcctline33DTOs extends AbstractBaseDTOCollection {

    // Table name shared by the metadata builder and getTableName, so both return the same string.
    public static final String DTO_TableName = "t_fah_evt_acctline";
    // Entity name, the table name without its t_ prefix; getEntityName is its only reader.
    public static final String DTO_EntityName = "fah_evt_acctline";

    // 字段的下标
    public static final int IDX_Id = 0;
    // Slots are numbered from 0 for id to 20 for isneedMerge with no gaps, and each accessor uses
    // its column's slot for both reading and writing.
    public static final int IDX_Seq = 1;
    public static final int IDX_AcctRuleId = 2;
    public static final int IDX_AcctGroupId = 3;
    public static final int IDX_EventLineRuleid = 4;
    public static final int IDX_AcctDirection = 5;
    // Slot 6 holds amount: it is the seventh name in the array below and has type BaseProp, so
    // getAmount returns it as a Long.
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
    // Highest slot in use. Both metadata arrays hold 21 entries, so an added column would go at
    // slot 21 on the end, since putting it in the middle would move every later slot.
    public static final int IDX_IsNeedMerge = 20;

    // Created once at class load, this one object serves every instance through getDtoMeta. Entry
    // i of the name array and entry i of the type array both describe the column at slot i.
    // BaseProp is the type everywhere except seq, which is Int, and acctDirection and isneedMerge,
    // which are String. The seq and acctDirection getters cast to Integer and String accordingly.
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"id",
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
                            "isneedMerge",
                    },
                    new DataValueTypeEnum[]{
                            BaseProp,                //id
                            DataValueTypeEnum.Int,               //seq
                            BaseProp,                //acctRuleId
                            BaseProp,                //acctGroupId
                            BaseProp,                //eventLineRuleid
                            DataValueTypeEnum.String,            //acctDirection
                            BaseProp,                //amount
                            BaseProp,                //currency
                            BaseProp,                //exchangerate
                            BaseProp,                //account
                            BaseProp,                //assGrp
                            BaseProp,                //summary
                            BaseProp,                //cashFlowItem
                            BaseProp,                //cashFlowsUpItem
                            BaseProp,                //cashFlowItemAssGrp
                            BaseProp,                //quantity
                            BaseProp,                //measurement
                            BaseProp,                //unitPrice
                            BaseProp,                //bizNumber
                            BaseProp,                //expireDate
                            DataValueTypeEnum.String,            //isneedMerge
                    });

    // The no-argument form defers all sizing to the base collection.
    public FahEvtAcctline33DTOs() {
        super();
    }


    // Hands the starting array size directly to the base collection without checking it here.
    public FahEvtAcctline33DTOs(int initArraySize) {
        super(initArraySize);
    }


    // Gives back the static dtoMeta, so every instance works from the same column layout object.
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    // The fastjson and Jackson annotations keep this and each getter below out of serialized
    // output, while the setters are left unannotated.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    // Overrides the base class accessor and returns the same table name dtoMeta was built with.
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    // Casts slot 0 to Long, so an empty slot yields null, and a stored value of some other type
    // raises ClassCastException at the cast.
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    // Stores into slot 0 through the inherited buffer setter; because the parameter is boxed, null
    // is accepted.
    public void setId(Long __id) {
        _setParamBufferColumnValue(IDX_Id, __id);
    }

    // Seq is the only Int column in the metadata, so this getter and its setter use Integer rather
    // than Long.
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer __seq) {
        _setParamBufferColumnValue(IDX_Seq, __seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long __acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, __acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long __acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, __acctGroupId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid() {
        return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    public void setEventLineRuleid(Long __eventLineRuleid) {
        _setParamBufferColumnValue(IDX_EventLineRuleid, __eventLineRuleid);
    }

    // acctDirection is a String column in the metadata and is read back with a String cast, unlike
    // the neighbouring BaseProp columns.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection() {
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String __acctDirection) {
        _setParamBufferColumnValue(IDX_AcctDirection, __acctDirection);
    }

    // As with every BaseProp column here, amount is handled as a Long on both read and write.
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
        return (Long) _getParamBufferColumnValue(IDX_Amount);
    }

    public void setAmount(Long __amount) {
        _setParamBufferColumnValue(IDX_Amount, __amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Currency);
    }

    public void setCurrency(Long __currency) {
        _setParamBufferColumnValue(IDX_Currency, __currency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate() {
        return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
    }

    public void setExchangerate(Long __exchangerate) {
        _setParamBufferColumnValue(IDX_Exchangerate, __exchangerate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount() {
        return (Long) _getParamBufferColumnValue(IDX_Account);
    }

    public void setAccount(Long __account) {
        _setParamBufferColumnValue(IDX_Account, __account);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrp);
    }

    public void setAssGrp(Long __assGrp) {
        _setParamBufferColumnValue(IDX_AssGrp, __assGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary() {
        return (Long) _getParamBufferColumnValue(IDX_Summary);
    }

    public void setSummary(Long __summary) {
        _setParamBufferColumnValue(IDX_Summary, __summary);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
    }

    public void setCashFlowItem(Long __cashFlowItem) {
        _setParamBufferColumnValue(IDX_CashFlowItem, __cashFlowItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    public void setCashFlowsUpItem(Long __cashFlowsUpItem) {
        _setParamBufferColumnValue(IDX_CashFlowsUpItem, __cashFlowsUpItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    public void setCashFlowItemAssGrp(Long __cashFlowItemAssGrp) {
        _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, __cashFlowItemAssGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity() {
        return (Long) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(Long __quantity) {
        _setParamBufferColumnValue(IDX_Quantity, __quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement() {
        return (Long) _getParamBufferColumnValue(IDX_Measurement);
    }

    public void setMeasurement(Long __measurement) {
        _setParamBufferColumnValue(IDX_Measurement, __measurement);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice() {
        return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
    }

    public void setUnitPrice(Long __unitPrice) {
        _setParamBufferColumnValue(IDX_UnitPrice, __unitPrice);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber() {
        return (Long) _getParamBufferColumnValue(IDX_BizNumber);
    }

    public void setBizNumber(Long __bizNumber) {
        _setParamBufferColumnValue(IDX_BizNumber, __bizNumber);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate() {
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long __expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, __expireDate);
    }

    // No cast is used here, unlike the other getters: the raw value in slot 20 goes to
    // ObjectConverterFactory.getCharacter, and its result is returned.
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    // Puts the given Character into slot 20 unchanged, even though the metadata types this column
    // as String.
    public void setIsNeedMerge(Character __isneedMerge) {
        _setParamBufferColumnValue(IDX_IsNeedMerge, __isneedMerge);
    }
}
