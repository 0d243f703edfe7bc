/*
 * Presents the values of the t_fah_ae_lines table as typed properties over a parameter buffer held
 * by AbstractBaseDTOCollection. A single static SimpleBaseDTOMeta lists the 29 column names and
 * their value kinds in two parallel arrays. Each IDX_ constant is the position of one column in
 * both arrays. Every getter reads the buffer slot at its index and turns it into the Java type of
 * that column, and every setter writes its argument to the same slot. Getters carry
 * serialize=false for fastjson and JsonIgnore for Jackson, so neither library serializes these
 * properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Extends AbstractBaseDTOCollection, which supplies the _getParamBufferColumnValue and
 * _setParamBufferColumnValue calls that every property below goes through.
 */
public class FahAeLines29DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both by getTableName and as the table argument to buildSimpleBaseDTOMeta, so the two
     * always report the same table.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Returned only by getEntityName; it is not passed into the metadata.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Each value must equal the position of the matching name in the dtoMeta names array and of
     * its kind in the types array; for example IDX_Ori_Debit = 7 lines up with "ori_Debit" and
     * DataValueTypeEnum.Amount. Inserting a column in the middle means renumbering every later
     * constant and shifting both arrays together.
     */
    public static final int IDX_Id = 0;
    /**
     * The trailing notes give the Java type each accessor uses; every Long ID column maps to
     * BaseProp in the metadata.
     */
    public static final int IDX_EntryId = 1;// :Long;//分录ID
    public static final int IDX_Seq = 2;// :Integer;//顺序号
    public static final int IDX_AccountId = 3;// :Long;//账户
    public static final int IDX_CurrencyId = 4;// :Long;//币别
    public static final int IDX_MeasureUnitId = 5;// :Long;//计量单位
    public static final int IDX_AssGrpId = 6;// :Long;//辅助核算项组合组号
    /**
     * Indices 7 to 13 are all typed Amount in the metadata and exposed as BigDecimal, which covers
     * the exchange rate, quantity and price as well as the money columns.
     */
    public static final int IDX_Ori_Debit = 7;// :BigDecimal;//原币借方金额
    public static final int IDX_Ori_Credit = 8;// :BigDecimal;//原币贷方金额
    public static final int IDX_Local_Debit = 9;// :BigDecimal;//本位币借方金额
    public static final int IDX_Local_Credit = 10;// :BigDecimal;//本位币贷方金额
    public static final int IDX_Local_ExchangeRate = 11;// :BigDecimal;//汇率
    public static final int IDX_Quantity = 12;// :BigDecimal;//数量
    public static final int IDX_Price = 13;// :BigDecimal;//价格
    public static final int IDX_Description = 14;// :String;//说明
    public static final int IDX_MainCF_ItemId = 15;// :Long;//主现金流量
    public static final int IDX_MainCF_Amount = 16;// :BigDecimal;//主现金流量金额
    public static final int IDX_SupCF_ItemId = 17;// :Long;//辅助现金流量
    public static final int IDX_SupCF_Amount = 18;// :BigDecimal;//辅助现金流量金额
    public static final int IDX_Expire_Date = 19;// :Date;//到期日
    public static final int IDX_BusinessNum = 20;// :String;//业务单号
    public static final int IDX_Src_EventLineId = 21;// :Long;//来源事件行ID
    public static final int IDX_SourceEntry = 22;// :String;//来源分录
    public static final int IDX_Src_BillentryId = 23;// :Long;//来源单据体ID
    public static final int IDX_MainCF_AssGrpId = 24;// :Long;//流量项目辅助项组号
    public static final int IDX_LineTypeId = 25;// :Long;//行类型
    public static final int IDX_Entrydc = 26;// :String;//借贷方向
    /**
     * This is the only column whose accessor type, Character, differs from its metadata kind,
     * String; see getNeedMerge.
     */
    public static final int IDX_NeedMerge = 27;// :Character;//需要分录合并
    /**
     * The highest index is 28, so there are 29 columns, matching the 29 entries in each dtoMeta
     * array.
     */
    public static final int IDX_DimGrpValId = 28;// :Long;//维度值组ID

    /**
     * Built once when the class loads and shared by every instance; the names array and the types
     * array are read by position, so both must stay the same length and order as the IDX_
     * constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate",
                    "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId",
                    "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    /**
     * Leaves buffer setup entirely to the superclass's no-argument constructor.
     */
    public FahAeLines29DTOs() {
        super();
    }

    /**
     * Passes initialSize through unchanged; how it is used is decided by the superclass.
     */
    public FahAeLines29DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the same static dtoMeta on every call, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from both fastjson and Jackson so the entity name is not written as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass method and, like getEntityName, is hidden from both JSON
     * serializers.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A direct cast: it throws ClassCastException if the slot holds anything other than a
        // Long, while a null value passes through as null.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

 /**
 * 主键
 */
    public void setId(Long value) {
        // Stores the argument as given, with no conversion or null check; the parameter type is
        // the only thing keeping the slot a Long.
        _setParamBufferColumnValue(IDX_Id,value);
    }

    /**
     * 分录ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }

 /**
 * 分录ID
 */
    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId,value);
    }

    /**
     * 顺序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Seq is the only Int column, and its cast needs an Integer in the slot, so a Long stored
        // there by another route would fail here.
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

 /**
 * 顺序号
 */
    public void setSeq(Integer value) {
        // Takes an Integer, matching the cast in getSeq, so values written through this setter
        // read back without error.
        _setParamBufferColumnValue(IDX_Seq,value);
    }

    /**
     * 账户
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) this._getParamBufferColumnValue(IDX_AccountId);
    }

 /**
 * 账户
 */
    public void setAccountId(Long value) {
        _setParamBufferColumnValue(IDX_AccountId,value);
    }

    /**
     * 币别
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) this._getParamBufferColumnValue(IDX_CurrencyId);
    }

 /**
 * 币别
 */
    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_CurrencyId,value);
    }

    /**
     * 计量单位
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) this._getParamBufferColumnValue(IDX_MeasureUnitId);
    }

 /**
 * 计量单位
 */
    public void setMeasureUnitId(Long value) {
        _setParamBufferColumnValue(IDX_MeasureUnitId,value);
    }

    /**
     * 辅助核算项组合组号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) this._getParamBufferColumnValue(IDX_AssGrpId);
    }

 /**
 * 辅助核算项组合组号
 */
    public void setAssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_AssGrpId,value);
    }

    /**
     * 原币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amount columns are cast straight to BigDecimal; this class applies no scale or rounding
        // on either read or write.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Debit);
    }

 /**
 * 原币借方金额
 */
    public void setOri_Debit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Debit,value);
    }

    /**
     * 原币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Credit);
    }

 /**
 * 原币贷方金额
 */
    public void setOri_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Credit,value);
    }

    /**
     * 本位币借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_Debit);
    }

 /**
 * 本位币借方金额
 */
    public void setLocal_Debit(BigDecimal value) {
        // Debit and credit slots are independent; nothing here checks that only one side is filled
        // or that original and local amounts agree.
        _setParamBufferColumnValue(IDX_Local_Debit,value);
    }

    /**
     * 本位币贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_Credit);
    }

 /**
 * 本位币贷方金额
 */
    public void setLocal_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_Credit,value);
    }

    /**
     * 汇率
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // Stored on its own; this class never derives it from the original and local amounts or
        // applies it to them.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

 /**
 * 汇率
 */
    public void setLocal_ExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate,value);
    }

    /**
     * 数量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Quantity);
    }

 /**
 * 数量
 */
    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Quantity,value);
    }

    /**
     * 价格
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Price);
    }

 /**
 * 价格
 */
    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Price,value);
    }

    /**
     * 说明
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // String columns are cast directly, so the slot must already hold a String, not some other
        // object with a text form.
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

 /**
 * 说明
 */
    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description,value);
    }

    /**
     * 主现金流量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) this._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

 /**
 * 主现金流量
 */
    public void setMainCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId,value);
    }

    /**
     * 主现金流量金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        // Stored separately from the cash flow item at index 15; nothing here keeps the two
        // consistent.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_MainCF_Amount);
    }

 /**
 * 主现金流量金额
 */
    public void setMainCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_MainCF_Amount,value);
    }

    /**
     * 辅助现金流量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) this._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

 /**
 * 辅助现金流量
 */
    public void setSupCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId,value);
    }

    /**
     * 辅助现金流量金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_SupCF_Amount);
    }

 /**
 * 辅助现金流量金额
 */
    public void setSupCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_SupCF_Amount,value);
    }

    /**
     * 到期日
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpire_Date() {
        // Declared with the fully qualified java.util.Date even though Date is imported; the cast
        // also accepts subclasses such as java.sql.Timestamp.
        return (java.util.Date) this._getParamBufferColumnValue(IDX_Expire_Date);
    }

 /**
 * 到期日
 */
    public void setExpire_Date(java.util.Date value) {
        _setParamBufferColumnValue(IDX_Expire_Date,value);
    }

    /**
     * 业务单号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) this._getParamBufferColumnValue(IDX_BusinessNum);
    }

 /**
 * 业务单号
 */
    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(IDX_BusinessNum,value);
    }

    /**
     * 来源事件行ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        // Another Long cast; a null here just means the slot was empty or was set to null.
        return (Long) this._getParamBufferColumnValue(IDX_Src_EventLineId);
    }

 /**
 * 来源事件行ID
 */
    public void setSrc_EventLineId(Long value) {
        _setParamBufferColumnValue(IDX_Src_EventLineId,value);
    }

    /**
     * 来源分录
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }

 /**
 * 来源分录
 */
    public void setSourceEntry(String value) {
        _setParamBufferColumnValue(IDX_SourceEntry,value);
    }

    /**
     * 来源单据体ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillentryId);
    }

 /**
 * 来源单据体ID
 */
    public void setSrc_BillentryId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillentryId,value);
    }

    /**
     * 流量项目辅助项组号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) this._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

 /**
 * 流量项目辅助项组号
 */
    public void setMainCF_AssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId,value);
    }

    /**
     * 行类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_LineTypeId);
    }

 /**
 * 行类型
 */
    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(IDX_LineTypeId,value);
    }

    /**
     * 借贷方向
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Kept as a plain String; this class places no restriction on which direction codes it may
        // hold.
        return (String) this._getParamBufferColumnValue(IDX_Entrydc);
    }

 /**
 * 借贷方向
 */
    public void setEntrydc(String value) {
        _setParamBufferColumnValue(IDX_Entrydc,value);
    }

    /**
     * 需要分录合并
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike every other getter this one converts instead of casting, because the metadata
        // types needMerge as String. ObjectConverterFactory.getCharacter turns whatever the slot
        // holds into a Character, so the getter does not depend on the slot already holding a
        // Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedMerge));
    }

 /**
 * 需要分录合并
 */
    public void setNeedMerge(Character value) {
        // Stores the Character unchanged, so after this call the slot holds a Character even
        // though the metadata kind is String; getNeedMerge handles either.
        _setParamBufferColumnValue(IDX_NeedMerge,value);
    }

    /**
     * 维度值组ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Last column, at index 28. Adding a column after it needs a new IDX_ constant of 29 plus
        // matching entries at the end of both metadata arrays.
        return (Long) this._getParamBufferColumnValue(IDX_DimGrpValId);
    }

 /**
 * 维度值组ID
 */
    public void setDimGrpValId(Long value) {
        // Like every setter here, it writes to the slot immediately; there is no deferred or
        // batched update in this class.
        _setParamBufferColumnValue(IDX_DimGrpValId,value);
    }
}
