/*
 * Keeps accounting-line rows of the t_fah_evt_acctline table in a slot-indexed column buffer taken
 * from AbstractBaseDTOCollection. The static dtoMeta gives the 21 column names and value types in
 * the order fixed by the IDX_ constants, and getDtoMeta returns that shared layout. Typed getters
 * read a slot and cast or convert it, and setters write the slot as given. Every getter is hidden
 * from fastjson and Jackson serialization by its annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline28DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctline";
    public static final String DTO_EntityName = "fah_evt_acctline";
    /**
     * Slots are numbered 0 to 20 with no gaps. Each number must match its column's position in
     * both dtoMeta arrays, since getters and setters address the buffer only by these values; if
     * one drifted, it would reach a different column.
     */
    public static final int IDX_Id = 0; //主键
    public static final int IDX_Seq = 1; //序号
    public static final int IDX_AcctRuleId = 2; //会计规则
    public static final int IDX_AcctGroupId = 3; //会计组Id
    public static final int IDX_EventLineRuleid = 4; //事件规则行id
    /**
     * Only slots 5 and 20 are typed String in dtoMeta. Slot 1 (seq) is Int, and all others are
     * BaseProp.
     */
    public static final int IDX_AcctDirection = 5; //方向
    public static final int IDX_Amount = 6; //金额
    public static final int IDX_Currency = 7; //币别
    public static final int IDX_Exchangerate = 8; //汇率
    public static final int IDX_Account = 9; //科目
    public static final int IDX_AssGrp = 10; //辅助项目
    public static final int IDX_Summary = 11; //摘要
    public static final int IDX_CashFlowItem = 12; //现金流量类别
    public static final int IDX_CashFlowsUpItem = 13; //现金流量项目
    public static final int IDX_CashFlowItemAssGrp = 14; //现金流量辅项组
    public static final int IDX_Quantity = 15; //数量
    public static final int IDX_Measurement = 16; //计量单位
    public static final int IDX_UnitPrice = 17; //原币单价
    public static final int IDX_BizNumber = 18; //单据编号
    public static final int IDX_ExpireDate = 19; //原币到期日
    /**
     * Last slot. Adding a column means using 21 and appending its name and type to the end of both
     * dtoMeta arrays.
     */
    public static final int IDX_IsNeedMerge = 20; //是否合并分录
    /**
     * Created once when the class loads and shared by every instance. Index i of the names array
     * and index i of the types array together describe slot i: index 1 pairs seq with Int, and
     * index 20 pairs isneedMerge with String. The literal table name here must match DTO_TableName
     * so that the meta and getTableName report the same table.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline", 
        new String[]{"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Does no setup of its own beyond the base constructor.
     */
    public FahEvtAcctline28DTOs() {
        super();
    }
    /**
     * Forwards size unchanged to the base collection constructor.
     */
    public FahEvtAcctline28DTOs(int size) {
        super(size);
    }
    /**
     * Hands back the one static layout instead of building a new one, so all instances share the
     * same 21 columns and order.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    /**
     * Excluded from both fastjson and Jackson output, so the entity name never appears as a JSON
     * property. It returns a constant, not a buffer slot.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    /**
     * Equally hidden from JSON output; returns the same string dtoMeta was created with.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }
    /**
     * Reads slot 0 and casts it to Long. Any other stored type throws ClassCastException, while a
     * null slot value comes back as null. The column getters that follow share this form, except
     * the merge flag.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Puts p into slot 0 unchanged; this setter neither converts nor checks for null.
     */
    public void setId(Long p) { //主键
        this._setParamBufferColumnValue(IDX_Id, p);
    }
    /**
     * Cast to Integer, matching seq's Int type in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer p) { //序号
        this._setParamBufferColumnValue(IDX_Seq, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long p) { //会计规则
        this._setParamBufferColumnValue(IDX_AcctRuleId, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctGroupId);
    }
    public void setAcctGroupId(Long p) { //会计组Id
        this._setParamBufferColumnValue(IDX_AcctGroupId, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEventLineRuleid() {
        return (Long)this._getParamBufferColumnValue(IDX_EventLineRuleid);
    }
    public void setEventLineRuleid(Long p) { //事件规则行id
        this._setParamBufferColumnValue(IDX_EventLineRuleid, p);
    }
    /**
     * Cast to String, the only buffer getter with a String return, matching the String type of
     * this slot in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAcctDirection() {
        return (String)this._getParamBufferColumnValue(IDX_AcctDirection);
    }
    public void setAcctDirection(String p) { //方向
        this._setParamBufferColumnValue(IDX_AcctDirection, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAmount() {
        return (Long)this._getParamBufferColumnValue(IDX_Amount);
    }
    public void setAmount(Long p) { //金额
        this._setParamBufferColumnValue(IDX_Amount, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrency() {
        return (Long)this._getParamBufferColumnValue(IDX_Currency);
    }
    public void setCurrency(Long p) { //币别
        this._setParamBufferColumnValue(IDX_Currency, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExchangerate() {
        return (Long)this._getParamBufferColumnValue(IDX_Exchangerate);
    }
    public void setExchangerate(Long p) { //汇率
        this._setParamBufferColumnValue(IDX_Exchangerate, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccount() {
        return (Long)this._getParamBufferColumnValue(IDX_Account);
    }
    public void setAccount(Long p) { //科目
        this._setParamBufferColumnValue(IDX_Account, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrp() {
        return (Long)this._getParamBufferColumnValue(IDX_AssGrp);
    }
    public void setAssGrp(Long p) { //辅助项目
        this._setParamBufferColumnValue(IDX_AssGrp, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSummary() {
        return (Long)this._getParamBufferColumnValue(IDX_Summary);
    }
    public void setSummary(Long p) { //摘要
        this._setParamBufferColumnValue(IDX_Summary, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItem() {
        return (Long)this._getParamBufferColumnValue(IDX_CashFlowItem);
    }
    public void setCashFlowItem(Long p) { //现金流量类别
        this._setParamBufferColumnValue(IDX_CashFlowItem, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowsUpItem() {
        return (Long)this._getParamBufferColumnValue(IDX_CashFlowsUpItem);
    }
    public void setCashFlowsUpItem(Long p) { //现金流量项目
        this._setParamBufferColumnValue(IDX_CashFlowsUpItem, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCashFlowItemAssGrp() {
        return (Long)this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
    }
    public void setCashFlowItemAssGrp(Long p) { //现金流量辅项组
        this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getQuantity() {
        return (Long)this._getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(Long p) { //数量
        this._setParamBufferColumnValue(IDX_Quantity, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasurement() {
        return (Long)this._getParamBufferColumnValue(IDX_Measurement);
    }
    public void setMeasurement(Long p) { //计量单位
        this._setParamBufferColumnValue(IDX_Measurement, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getUnitPrice() {
        return (Long)this._getParamBufferColumnValue(IDX_UnitPrice);
    }
    public void setUnitPrice(Long p) { //原币单价
        this._setParamBufferColumnValue(IDX_UnitPrice, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizNumber() {
        return (Long)this._getParamBufferColumnValue(IDX_BizNumber);
    }
    public void setBizNumber(Long p) { //单据编号
        this._setParamBufferColumnValue(IDX_BizNumber, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getExpireDate() {
        // Hands back slot 19's raw Long; no date conversion takes place in this getter.
        return (Long)this._getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(Long p) { //原币到期日
        this._setParamBufferColumnValue(IDX_ExpireDate, p);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsNeedMerge() {
        // Slot 20 alone goes through ObjectConverterFactory.getCharacter instead of a cast, so the
        // slot need not already hold a Character. In dtoMeta this column is named isneedMerge and
        // typed String.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge));
    }
    /**
     * Keeps the Character unchanged; only the getter converts the slot when it is read.
     */
    public void setIsNeedMerge(Character p) { //是否合并分录
        this._setParamBufferColumnValue(IDX_IsNeedMerge, p);
    }
}
