/*
 * Gives typed, named access to the columns of the t_fah_ae_lines table, on top of the parameter
 * buffer that AbstractBaseDTOCollection keeps. Each column has a fixed integer index. The static
 * dtoMeta lists the column names and value types in that same index order. Every getter and setter
 * passes its index to the base class's _getParamBufferColumnValue or _setParamBufferColumnValue.
 * Getters cast the stored Object to the Java type that matches the column's DataValueTypeEnum,
 * except needMerge, which goes through ObjectConverterFactory. All getters here, including the
 * table and entity name, are hidden from fastjson and Jackson output, while setters carry no such
 * annotation.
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
 * Holds no instance fields of its own; all column data lives in the inherited buffer, and the meta
 * it hands back through getDtoMeta is shared by every instance.
 */
public class FahAeLines26DTOs extends AbstractBaseDTOCollection {

    /**
     * Leaves buffer sizing to the base class's no-argument constructor.
     */
    public FahAeLines26DTOs() {
    }

    public FahAeLines26DTOs(int initialSize) {
        // Passes the size hint straight to the base class; this class adds no check on it, so what
        // happens on zero or a negative value is decided by AbstractBaseDTOCollection.
        super(initialSize);
    }

    /**
     * Returned by getTableName and also passed to buildSimpleBaseDTOMeta as the meta's table name,
     * so the two names cannot drift apart.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";

    /**
     * Returned by getEntityName only; it is not part of dtoMeta.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Column indexes run from 0 to 28 with no gaps, 29 columns in all. Each index must match the
     * position of the same column in both arrays of dtoMeta. Changing an index without reordering
     * those arrays makes a getter read another column's value.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    public static final int IDX_Description = 14;
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    public static final int IDX_Entrydc = 26;
    public static final int IDX_NeedMerge = 27;
    /**
     * The last index; adding a column needs a new index 29 plus a matching name and type appended
     * at the end of both dtoMeta arrays.
     */
    public static final int IDX_DimGrpValId = 28;

    /**
     * Built once when the class loads, with the name array and the type array aligned by position.
     * For example, index 10 (IDX_Local_Credit) pairs "local_Credit" with Amount, which is why
     * getLocal_Credit casts to BigDecimal. Index 2 pairs "seq" with Int, so getSeq casts to
     * Integer, and index 19 pairs "expire_Date" with Date. Both arrays must keep the same length,
     * 29.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId",
                    "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate",
                    "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId",
                    "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry",
                    "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});


    /**
     * Returns the shared static meta rather than building one per instance, so every collection of
     * this type sees the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of JSON by both fastjson and Jackson, as every getter here is, so serialized output
     * does not carry the entity name as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method and returns the same constant that was used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast assumes that whatever was stored under index 0 is a Long or null. A value of
        // another type in the buffer fails here with ClassCastException, not at the setter.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    // id
    public void setId(Long id) {
        // Writes into the buffer by index with no type or null check of its own; the value's type
        // is only tested when the matching getter casts it.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    // fahaecollectionid
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    // fahaecollectionid
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    // 序号
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Seq is the only Int column, so this getter alone casts to Integer; a Long stored under
        // index 2 would make this cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    // 序号
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    // 科目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    // 科目
    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    // 币别
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    // 币别
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    // 计量单位
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    // 计量单位
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    // 核算维度组合
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    // 核算维度组合
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    // 原币借方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amount columns (indexes 7 to 13, 16 and 18) are all read back as BigDecimal with a plain
        // cast, so callers must store BigDecimal rather than Double or Long.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    // 原币借方
    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    // 原币贷方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    // 原币贷方
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    // 本币借方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    // 本币借方
    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    // 本币贷方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    // 本币贷方
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    // 汇率
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    // 汇率
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    // 数量
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    // 数量
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    // 参考单价
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    // 参考单价
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    // 凭证摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Index 14 is typed String in dtoMeta, which matches the String cast here.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    // 凭证摘要
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    // 主要现金流量项目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    // 主要现金流量项目
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    // 主要现金流量本位币
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    // 主要现金流量本位币
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    // 其他现金流量项目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    // 其他现金流量项目
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    // 其他现金流量本位币
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    // 其他现金流量本位币
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    // 最晚权责发生日
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // Index 19 is the only Date column. The cast expects a java.util.Date or a subclass of it,
        // so a java.time value would need converting before it is passed to the setter.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    // 最晚权责发生日
    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    // 业务编号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    // 业务编号
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    // 来源事件分录id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    // 来源事件分录id
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    // 来源分录id
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Unlike the other source ids, index 22 is typed String in dtoMeta and read back as a
        // String, not a Long.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    // 来源分录id
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    // 来源单据行id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    // 来源单据行id
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    // 主要现金流量核算项目
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    // 主要现金流量核算项目
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    // 分录类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    // 分录类型
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    // 借贷方向
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Index 26 is stored and returned as a String with a plain cast and no conversion, unlike
        // needMerge below, which is turned into a Character.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    // 借贷方向
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    // 借贷合并
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Index 27 is declared String in dtoMeta but exposed as Character. Instead of a direct
        // cast, the raw buffer value is passed to ObjectConverterFactory.getCharacter, so what
        // comes back for a String, null or other input depends on that converter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    // 借贷合并
    public void setNeedMerge(Character needMerge) {
        // Stores the Character as given, with no conversion to the String type that dtoMeta
        // declares for index 27; reading it back still goes through the converter in getNeedMerge.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    // 维度组合ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // The last column, index 28, is typed BaseProp and read as a Long, like the other id
        // columns.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    // 维度组合ID
    public void setDimGrpValId(Long dimGrpValId) {
        // Passes the value to the base buffer with no check of its own, so any range or null rule
        // for this column has to come from the base class.
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

}
