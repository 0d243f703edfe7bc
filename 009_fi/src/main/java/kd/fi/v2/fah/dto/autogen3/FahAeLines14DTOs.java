/*
 * Holds rows of accounting entry lines for table "t_fah_ae_lines" as a column-indexed collection,
 * with one typed getter and setter pair per column. A static metadata object, built once from a
 * column-name array and a parallel value-type array, describes the 29 columns. Each accessor
 * passes its fixed IDX_ constant to the base class's _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so the constant, the name array and the type array must stay aligned
 * by position. All getters are hidden from fastjson and Jackson serialization, and only
 * getNeedMerge converts the stored value before returning it.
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
 * The class adds no instance fields of its own; every column value lives in the parameter buffer
 * inherited from AbstractBaseDTOCollection and is reached only through the IDX_ positions below.
 */
public class FahAeLines14DTOs
        extends AbstractBaseDTOCollection {

    /**
     * Used both as the first argument when building dtoMeta and as the value returned by
     * getTableName, so changing it changes both.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Returned by getEntityName; it is the table name without its "t_" prefix.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * Each IDX_ value is the zero-based position of that column in both arrays of the static
     * block; for example IDX_Seq = 2 selects the name "seq" and the type Int, and IDX_DimGrpValId
     * = 28 selects the last entry of each array.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Positions 7 through 13 are the seven consecutive Amount columns in the type array, which is
     * why their accessors use BigDecimal.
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
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    public static final int IDX_Entrydc = 26;
    public static final int IDX_NeedMerge = 27;
    public static final int IDX_DimGrpValId = 28;
    /**
     * Built once when the class initializes and shared by every instance, so all collections of
     * this type describe their columns with the same object.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static {

        // The name array and the type array are parallel: entry i of one describes the same column
        // as entry i of the other and must equal the matching IDX_ constant. Adding a column
        // therefore means appending to both arrays and declaring the next IDX_ value, here 29.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                new String[] { "id",
                        "entryId",
                        "seq",
                        "accountId",
                        "currencyId",
                        "measureUnitId",
                        "assGrpId",
                        "ori_Debit",
                        "ori_Credit",
                        "local_Debit",
                        "local_Credit",
                        "local_ExchangeRate",
                        "quantity",
                        "price",
                        "description",
                        "mainCF_ItemId",
                        "mainCF_Amount",
                        "supCF_ItemId",
                        "supCF_Amount",
                        "expire_Date",
                        "businessNum",
                        "src_EventLineId",
                        "sourceEntry",
                        "src_BillentryId",
                        "mainCF_AssGrpId",
                        "lineTypeId",
                        "entrydc",
                        "needMerge",
                        "dimGrpValId"
                },
                new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.Int,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.Amount,
                        DataValueTypeEnum.Date,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp
                });
    }

    /**
     * Leaves all setup to the base class's no-argument constructor; the metadata comes from the
     * static block, not from any instance.
     */
    public FahAeLines14DTOs() {
        // do nothing
    }

    /**
     * Passes initialSize to the base class unchanged; this class does no sizing of its own.
     */
    public FahAeLines14DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the shared static dtoMeta to the base class instead of building metadata for each
     * instance.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Not an override, unlike getTableName; it is marked so that neither fastjson nor Jackson
     * writes it out as a property.
     */
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that was used to build dtoMeta, so the table name reported here
     * and the one in the metadata cannot differ.
     */
    @Override
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getId() {
        // No conversion happens here: the generic buffer read takes Long as its type from this
        // method's declared return type, so a stored value of another type would fail with a
        // ClassCastException at this call.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters carry no annotations and store the argument as given under its column index; null is
     * passed on unchanged.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getEntryId() {
        return _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getSeq() {
        // The metadata types this column as Int, which matches the Integer used by both accessors.
        return _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getAccountId() {
        return _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getCurrencyId() {
        return _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getMeasureUnitId() {
        return _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getAssGrpId() {
        return _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // The debit and credit columns for original and local amounts are separate BigDecimal
        // slots (indexes 7 to 10), and each is read and written independently.
        return _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // The exchange rate is stored as its own Amount column; neither accessor computes it from
        // the debit or credit values.
        return _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getQuantity() {
        return _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getPrice() {
        return _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getDescription() {
        // Description is one of the columns the metadata types as String, together with
        // businessNum, sourceEntry, entrydc and needMerge.
        return _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getExpire_Date() {
        // Expire_Date is the only column typed Date in the metadata, and it is returned as
        // java.util.Date without conversion.
        return _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getBusinessNum() {
        return _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSourceEntry() {
        // The metadata types sourceEntry as String even though the neighbouring src_ columns are
        // BaseProp identifiers, so it is read and written as text.
        return _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getLineTypeId() {
        return _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getEntrydc() {
        // Entrydc is a String column at index 26; no check on its content is made here.
        return _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike the other getters, the raw buffer value goes through
        // ObjectConverterFactory.getCharacter before it is returned, because the metadata types
        // this column as String while the accessor exposes it as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    public void setNeedMerge(Character needMerge) {
        // The Character is stored as given, with no conversion back to the String type declared in
        // the metadata; only the getter converts.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getDimGrpValId() {
        // The last column, at index 28, which is also the last entry of both the name array and
        // the type array.
        return _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
}
