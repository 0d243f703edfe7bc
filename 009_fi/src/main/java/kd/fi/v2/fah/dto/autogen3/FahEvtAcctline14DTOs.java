/*
 * Typed access to the t_fah_evt_acctline columns held in the parameter buffer of
 * AbstractBaseDTOCollection. dtoMeta describes the 21 columns as parallel name and type arrays,
 * and the base class receives it through getDtoMeta. Each IDX_ constant is a position in those
 * arrays. Every getter reads the buffer slot at its index and casts it, except getIsNeedMerge,
 * which converts it through ObjectConverterFactory. Every setter writes its argument to that slot
 * unchanged. All static metadata is shared by every instance; only the buffer contents are per
 * object.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds no state of its own: column values live in the inherited buffer, and this class only maps
 * fixed indexes to typed getters and setters.
 */
public class FahEvtAcctline14DTOs extends AbstractBaseDTOCollection {

    /**
     * getTableName returns this constant, but dtoMeta is built from an equal string literal, so a
     * rename has to change both places to keep them in step.
     */
    public static final String DTO_TableName = "t_fah_evt_acctline";

    /**
     * Returned by getEntityName. It differs from the table name only by the missing leading "t_".
     */
    public static final String DTO_EntityName = "fah_evt_acctline";

    /**
     * Each IDX_ value must equal the position of its column in dtoMeta's name and type arrays. For
     * example IDX_Seq = 1 selects names[1] = "seq" and types[1] = Int. Inserting a column means
     * renumbering every later constant.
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
     * The name and type arrays are parallel and hold 21 entries each (indexes 0 to 20). Index 1 is
     * Int, indexes 5 and 20 are String, and every other index is BaseProp. A length mismatch or
     * reordering would pair names with the wrong types.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline",
            new String[]{"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Leaves buffer setup to the base class's no-argument constructor.
     */
    public FahEvtAcctline14DTOs() {
    }

    /**
     * Passes the size hint straight to the base class, which owns the buffer allocation.
     */
    public FahEvtAcctline14DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the single static dtoMeta, so every instance shares one metadata object rather than
     * building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both fastjson and Jackson skip this getter, so the entity name is not written as a property
     * when the object is serialized.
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
     * get idx:0 columnName: id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A null slot casts to null without error. A stored object that is not a Long makes this
        // cast throw ClassCastException.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * set idx:0 columnName: id
     */
    public void setId(Long id) {
        // Writes to slot 0 with no type or null check; passing null stores null, which getId later
        // returns as null.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * get idx:1 columnName: seq
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Slot 1 is the only column typed Int in dtoMeta, which is why this getter and setSeq use
        // Integer rather than Long.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    /**
     * set idx:1 columnName: seq
     */
    public void setSeq(Integer seq) {
        // The Integer parameter keeps callers of this setter from storing a Long in the Int
        // column.
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * get idx:2 columnName: acctRuleId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /**
     * set idx:2 columnName: acctRuleId
     */
    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    /**
     * get idx:3 columnName: acctGroupId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctGroupId);
    }

    /**
     * set idx:3 columnName: acctGroupId
     */
    public void setAcctGroupId(Long acctGroupId) {
        this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    /**
     * get idx:4 columnName: eventLineRuleid
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid() {
        return (Long) this._getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    /**
     * set idx:4 columnName: eventLineRuleid
     */
    public void setEventLineRuleid(Long eventLineRuleid) {
        this._setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
    }

    /**
     * get idx:5 columnName: acctDirection
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection() {
        // Slot 5 is typed String in dtoMeta, so this getter and setAcctDirection use String,
        // unlike the BaseProp columns around it.
        return (String) this._getParamBufferColumnValue(IDX_AcctDirection);
    }

    /**
     * set idx:5 columnName: acctDirection
     */
    public void setAcctDirection(String acctDirection) {
        this._setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
    }

    /**
     * get idx:6 columnName: amount
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
        // Slot 6 is a BaseProp column like most others, so it is read back as Long. The same
        // pattern runs through index 19.
        return (Long) this._getParamBufferColumnValue(IDX_Amount);
    }

    /**
     * set idx:6 columnName: amount
     */
    public void setAmount(Long amount) {
        this._setParamBufferColumnValue(IDX_Amount, amount);
    }

    /**
     * get idx:7 columnName: currency
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency() {
        return (Long) this._getParamBufferColumnValue(IDX_Currency);
    }

    /**
     * set idx:7 columnName: currency
     */
    public void setCurrency(Long currency) {
        this._setParamBufferColumnValue(IDX_Currency, currency);
    }

    /**
     * get idx:8 columnName: exchangerate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate() {
        return (Long) this._getParamBufferColumnValue(IDX_Exchangerate);
    }

    /**
     * set idx:8 columnName: exchangerate
     */
    public void setExchangerate(Long exchangerate) {
        this._setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
    }

    /**
     * get idx:9 columnName: account
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount() {
        return (Long) this._getParamBufferColumnValue(IDX_Account);
    }

    /**
     * set idx:9 columnName: account
     */
    public void setAccount(Long account) {
        this._setParamBufferColumnValue(IDX_Account, account);
    }

    /**
     * get idx:10 columnName: assGrp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp() {
        return (Long) this._getParamBufferColumnValue(IDX_AssGrp);
    }

    /**
     * set idx:10 columnName: assGrp
     */
    public void setAssGrp(Long assGrp) {
        this._setParamBufferColumnValue(IDX_AssGrp, assGrp);
    }

    /**
     * get idx:11 columnName: summary
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary() {
        // The summary column is BaseProp, so it is stored and read as a Long like the other
        // BaseProp columns.
        return (Long) this._getParamBufferColumnValue(IDX_Summary);
    }

    /**
     * set idx:11 columnName: summary
     */
    public void setSummary(Long summary) {
        this._setParamBufferColumnValue(IDX_Summary, summary);
    }

    /**
     * get idx:12 columnName: cashFlowItem
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem() {
        return (Long) this._getParamBufferColumnValue(IDX_CashFlowItem);
    }

    /**
     * set idx:12 columnName: cashFlowItem
     */
    public void setCashFlowItem(Long cashFlowItem) {
        this._setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
    }

    /**
     * get idx:13 columnName: cashFlowsUpItem
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem() {
        return (Long) this._getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    /**
     * set idx:13 columnName: cashFlowsUpItem
     */
    public void setCashFlowsUpItem(Long cashFlowsUpItem) {
        this._setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
    }

    /**
     * get idx:14 columnName: cashFlowItemAssGrp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp() {
        return (Long) this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    /**
     * set idx:14 columnName: cashFlowItemAssGrp
     */
    public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
        this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
    }

    /**
     * get idx:15 columnName: quantity
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity() {
        return (Long) this._getParamBufferColumnValue(IDX_Quantity);
    }

    /**
     * set idx:15 columnName: quantity
     */
    public void setQuantity(Long quantity) {
        this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    /**
     * get idx:16 columnName: measurement
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement() {
        return (Long) this._getParamBufferColumnValue(IDX_Measurement);
    }

    /**
     * set idx:16 columnName: measurement
     */
    public void setMeasurement(Long measurement) {
        this._setParamBufferColumnValue(IDX_Measurement, measurement);
    }

    /**
     * get idx:17 columnName: unitPrice
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice() {
        return (Long) this._getParamBufferColumnValue(IDX_UnitPrice);
    }

    /**
     * set idx:17 columnName: unitPrice
     */
    public void setUnitPrice(Long unitPrice) {
        this._setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
    }

    /**
     * get idx:18 columnName: bizNumber
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber() {
        return (Long) this._getParamBufferColumnValue(IDX_BizNumber);
    }

    /**
     * set idx:18 columnName: bizNumber
     */
    public void setBizNumber(Long bizNumber) {
        this._setParamBufferColumnValue(IDX_BizNumber, bizNumber);
    }

    /**
     * get idx:19 columnName: expireDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate() {
        // The last Long-typed column, at index 19. Index 20 is the only column that is not read by
        // a plain cast.
        return (Long) this._getParamBufferColumnValue(IDX_ExpireDate);
    }

    /**
     * set idx:19 columnName: expireDate
     */
    public void setExpireDate(Long expireDate) {
        this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * get idx:20 columnName: isneedMerge
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        // Passes the raw slot value through ObjectConverterFactory.getCharacter instead of casting
        // it. Slot 20 is declared String in dtoMeta, and the conversion lets the getter return a
        // Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    /**
     * set idx:20 columnName: isneedMerge
     */
    public void setIsNeedMerge(Character isneedMerge) {
        // Stores the Character as given; any conversion happens only when getIsNeedMerge reads the
        // slot back.
        this._setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
    }
}
