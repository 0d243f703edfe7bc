/*
 * Keeps fah_evt_acctline accounting line rows as a collection whose columns are addressed by fixed
 * integer slots. The static dtoMeta fixes 21 column names and value types in slot order and is
 * handed to the parent collection through getDtoMeta. Each setter stores its argument in one slot
 * through _setParamBufferColumnValue. The matching getter reads that slot back with a cast, or,
 * for the merge flag, through a converter. A change to the IDX constants must therefore be
 * mirrored in both arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 此类为逻辑模型 fah_evt_acctline 的 DTO 集合，继承自 AbstractBaseDTOCollection 并实现 getDtoMeta() 方法。</br>
 * 修改本类请慎重，建议通过重新编译来生成新的代码。
 */
@SuppressWarnings("unused")
public class FahEvtAcctline42DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_acctline";//物理模型表名称
    public static final String DTO_EntityName = "fah_evt_acctline";//逻辑模型表名称
    /**
     * Slot numbers 0 to 20 must match the order of the names and types in dtoMeta. For example,
     * IDX_Quantity = 15 lines up with "quantity", the sixteenth name, and with a BaseProp type.
     * Inserting a column means shifting every later constant and both arrays together.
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
     * Calls the parent's no-argument constructor and adds nothing further, so the collection
     * starts without any column values set by this class.
     */
    public FahEvtAcctline42DTOs() {
        super();
    }

    /**
     * Forwards initialCapacity to the parent constructor unchanged; no range check is made in this
     * class.
     */
    public FahEvtAcctline42DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    // 对应的数据模型，代表了该DTO对应的所有字段以及它们的各种属性，这里的属性包括：字段类型，字段名和字段在DTO内部的索引
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
            "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"
    }, new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String
    });

    /**
     * Hands back the class-wide dtoMeta instance. It is created once at class initialisation and
     * is the same object for every collection of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    //region DTOs集信息

    /**
     * 获取此模板对应的逻辑模型名称。
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Gives the logical model name; getTableName gives the physical one, which carries an
        // extra "t_" prefix.
        return DTO_EntityName;
    }

    //endregion DTOs集信息

    /**
     * 获取此模板对应的实体对象的数据库表名称。
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        // Returns the same physical table constant that was used to build dtoMeta, so the metadata
        // and this override name one table.
        return DTO_TableName;
    }

    /**
     * The serialize=false flag (fastjson) and JsonIgnore (Jackson) keep each getter's value out of
     * bean-style JSON output. The setters below are left unannotated.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 0 and casts it to Long. An unset slot gives null, while an object of another
        // type raises ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Puts the argument into slot 0 as given, including null; this method does no validation.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Slot 1 is typed Int in dtoMeta, the only such slot, so this getter casts to Integer. Any
        // other number type stored in the slot fails the cast.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
    }

    public void setAcctGroupId(Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid() {
        return (Long) _getParamBufferColumnValue(IDX_EventLineRuleid);
    }

    public void setEventLineRuleid(Long eventLineRuleid) {
        _setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection() {
        // Slot 5 is declared String in dtoMeta and comes back by a direct String cast, with null
        // for an empty slot.
        return (String) _getParamBufferColumnValue(IDX_AcctDirection);
    }

    public void setAcctDirection(String acctDirection) {
        _setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
        // Slot 6 is a BaseProp column, and every BaseProp slot is returned through a plain Long
        // cast. Any other number type stored here is not widened or narrowed; the cast throws.
        return (Long) _getParamBufferColumnValue(IDX_Amount);
    }

    public void setAmount(Long amount) {
        _setParamBufferColumnValue(IDX_Amount, amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Currency);
    }

    public void setCurrency(Long currency) {
        _setParamBufferColumnValue(IDX_Currency, currency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate() {
        return (Long) _getParamBufferColumnValue(IDX_Exchangerate);
    }

    public void setExchangerate(Long exchangerate) {
        _setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount() {
        return (Long) _getParamBufferColumnValue(IDX_Account);
    }

    public void setAccount(Long account) {
        _setParamBufferColumnValue(IDX_Account, account);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrp);
    }

    public void setAssGrp(Long assGrp) {
        _setParamBufferColumnValue(IDX_AssGrp, assGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary() {
        return (Long) _getParamBufferColumnValue(IDX_Summary);
    }

    public void setSummary(Long summary) {
        _setParamBufferColumnValue(IDX_Summary, summary);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItem);
    }

    public void setCashFlowItem(Long cashFlowItem) {
        _setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }

    public void setCashFlowsUpItem(Long cashFlowsUpItem) {
        _setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp() {
        return (Long) _getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }

    public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
        _setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity() {
        return (Long) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(Long quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement() {
        return (Long) _getParamBufferColumnValue(IDX_Measurement);
    }

    public void setMeasurement(Long measurement) {
        _setParamBufferColumnValue(IDX_Measurement, measurement);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice() {
        return (Long) _getParamBufferColumnValue(IDX_UnitPrice);
    }

    public void setUnitPrice(Long unitPrice) {
        _setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber() {
        return (Long) _getParamBufferColumnValue(IDX_BizNumber);
    }

    public void setBizNumber(Long bizNumber) {
        _setParamBufferColumnValue(IDX_BizNumber, bizNumber);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate() {
        // Slot 19 comes back as a raw Long; no date type is produced in this getter.
        return (Long) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Long expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        // This is the one getter that converts instead of casting: slot 20's stored object is
        // passed to ObjectConverterFactory.getCharacter. dtoMeta lists this slot as String under
        // the name "isneedMerge".
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsNeedMerge));
    }

    public void setIsNeedMerge(Character isneedMerge) {
        // Saves the Character argument into slot 20 untouched; only getIsNeedMerge applies
        // conversion when reading it back.
        _setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge);
    }

}
