/*
 * Gives a typed, column-by-column view of the accounting-entry line table t_fah_ae_lines over the
 * parameter buffer kept by AbstractBaseDTOCollection. Each setter passes its IDX_ constant and
 * value to _setParamBufferColumnValue. Each getter reads the same slot back through
 * _getParamBufferColumnValue and casts it to the column's Java type, except getNeedMerge, which
 * uses ObjectConverterFactory. The static dtoMeta is handed to the base class by getDtoMeta, so
 * the constants, the meta arrays and the accessors share one index space. Every public getter is
 * excluded from both fastjson and Jackson serialization.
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
 * 本类是FahAeLines23DTO的集合类型，用于承载多个FahAeLines23DTO对象
 */
public class FahAeLines23DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name, returned by getTableName and also passed as the first argument when
     * dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Entity name, returned by getEntityName; it is the table name without its t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * Column positions in the parameter buffer, running from 0 to 28 with no gaps. The
     * accessors below pass these constants, so renumbering a constant also moves the
     * slot its accessors read or write.
     */
    public static final int IDX_Id = 0;
    /**
     * Columns typed BaseProp in dtoMeta, such as this one, are read and written as Long by their
     * accessors.
     */
    public static final int IDX_EntryId = 1;
    /**
     * Seq is the only column typed Int in dtoMeta, so its accessors use Integer rather than Long.
     */
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Slots 7 to 13 form a run of Amount columns handled as BigDecimal; slots 16 and 18 are the
     * only other Amount columns.
     */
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
    /**
     * The only Date column in dtoMeta; its accessors use java.util.Date.
     */
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    public static final int IDX_Entrydc = 26;
    /**
     * dtoMeta types this column as String, while its accessors take and return Character.
     */
    public static final int IDX_NeedMerge = 27;
    public static final int IDX_DimGrpValId = 28;
    /**
     * Column metadata for this collection. The name array and the type array are parallel: entry i
     * of each describes column i, and both hold 29 entries. Position i must also match IDX_
     * constant i, which that column's accessor passes, so adding or reordering a column means
     * changing both arrays and the constants together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    /**
     * No-argument constructor; it leaves any initial sizing to the base class defaults.
     */
    public FahAeLines23DTOs() {
    }

    /**
     * Hands the requested starting size to AbstractBaseDTOCollection, which decides how that
     * capacity is used.
     */
    public FahAeLines23DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Supplies the shared static column metadata to the base class; every instance returns the
     * same object, so all collections of this type share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this constant out of fastjson and Jackson output, so a serialized
     * collection does not carry its entity name.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the constant table name; like the other public getters
     * here, it is hidden from both serializers.
     */
    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot IDX_Id and casts it to Long. A null slot gives null, while a value of another
     * type, such as an Integer, fails the cast with ClassCastException. The getters below follow
     * this pattern with their own constants and types.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value in slot IDX_Id as given, null included; this method does no type check of
     * its own, so a wrong type first shows up at the matching getter's cast.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getAccountId() {
        return (Long)this._getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        this._setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long)this._getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long)this._getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitId) {
        this._setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long)this._getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpId) {
        this._setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    /**
     * Amount column: the cast expects BigDecimal, matching the Amount type that dtoMeta gives slot
     * 7.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
     * The BigDecimal is stored as passed; this method adjusts neither its scale nor its rounding.
     */
    public void setOri_Debit(BigDecimal ori_Debit) {
        this._setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_Credit) {
        this._setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_Debit) {
        this._setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_Credit) {
        this._setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        this._setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        this._setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * Description is one of four String columns in dtoMeta read by a plain cast (slots 14, 20, 22
     * and 26); slot 27 is also typed String but is read through a converter.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getDescription() {
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long)this._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemId) {
        this._setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        this._setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long)this._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemId) {
        this._setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        this._setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    /**
     * Reads slot 19 by a plain cast, so the slot must hold a java.util.Date or a subclass of it.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Date getExpire_Date() {
        return (Date)this._getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_Date) {
        this._setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getBusinessNum() {
        return (String)this._getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineId) {
        this._setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getSourceEntry() {
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryId) {
        this._setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long)this._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        this._setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntrydc() {
        return (String)this._getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydc) {
        this._setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    /**
     * Unlike every other getter, this one does not cast. The raw slot value goes to
     * ObjectConverterFactory.getCharacter, which decides how a null or non-Character value becomes
     * the result.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Character getNeedMerge() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Writes the Character unchanged, even though dtoMeta lists this column as String; reading it
     * back goes through the getter's converter.
     */
    public void setNeedMerge(Character needMerge) {
        this._setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    /**
     * Highest slot, 28. A new column would take index 29 and need a new constant, entries appended
     * to both dtoMeta arrays, and its own accessors.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public Long getDimGrpValId() {
        return (Long)this._getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValId) {
        this._setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
}
