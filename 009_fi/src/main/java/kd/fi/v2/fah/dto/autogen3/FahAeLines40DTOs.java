/*
 * Holds rows of the table t_fah_ae_lines (voucher lines) as a DTO collection whose columns are
 * addressed by fixed integer indexes rather than by field name. The static dtoMeta pairs each
 * column name with a value type in index order and reaches the base class through getDtoMeta.
 * Typed getters and setters then read and write a single column by index through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue accessors. The IDX constants, the name
 * array and the type array must stay in the same order, because every accessor depends on that
 * alignment.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 表"t_fah_ae_lines"(凭证行)的数据传输类
 */
public class FahAeLines40DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name, passed to the metadata builder as its first argument and returned by
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";

    /**
     * Entity name returned by getEntityName; it is the table name without the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Column indexes 0 to 28, one per column. Each value must equal the position of the same
     * column in both arrays of dtoMeta, so inserting a column in the middle means renumbering
     * every later constant.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * The seven columns 7 to 13 are all typed Amount in dtoMeta, and their getters cast to
     * BigDecimal.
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
    /**
     * Source entry, source bill entry and the main cash-flow group keep separate indexes (21 to
     * 24) even though their names are close; sourceEntry alone is a String column.
     */
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    /**
     * entrydc and needMerge (26 and 27) are both typed String in dtoMeta, but only needMerge is
     * exposed as a Character by its accessors.
     */
    public static final int IDX_Entrydc = 26;
    public static final int IDX_NeedMerge = 27;
    /**
     * Last index; the arrays in dtoMeta must each hold exactly 29 entries so that this index stays
     * in range.
     */
    public static final int IDX_DimGrpValId = 28;

    /**
     * Built once when the class loads and shared by every instance. Entry i of the name array and
     * entry i of the type array describe the column at IDX value i. For example, IDX_Local_Credit
     * is 10, so names[10] is "local_Credit", types[10] is Amount, and getLocal_Credit casts to
     * BigDecimal. Reordering one array without the other would pair names with the wrong types.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "id",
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
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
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
            }
    );

    /**
     * Delegates to the base constructor with no size hint.
     */
    public FahAeLines40DTOs() {
        super();
    }

    /**
     * Passes the initial size to the base constructor; the sizing it controls is handled there.
     */
    public FahAeLines40DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Supplies the shared static metadata to the base class, so every instance reports the same
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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
     * Each getter reads its column by index and casts the result to the Java type that matches its
     * DataValueTypeEnum. If the buffer holds a value of another type, such as an Integer in a Long
     * column, the cast throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Each setter writes the given value into its column index with no conversion or type check,
     * so the getter's later cast relies on callers passing the declared type.
     */
    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getEntryId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(java.lang.Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSeq() {
        // seq is the only column typed Int in dtoMeta, so its getter casts to Integer, not Long.
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(java.lang.Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAccountId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(java.lang.Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCurrencyId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(java.lang.Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMeasureUnitId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(java.lang.Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAssGrpId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(java.lang.Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    /**
     * The amount columns come in original and local pairs for debit and credit; each is read as
     * its own BigDecimal column, and nothing here computes or checks one from another.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOri_Debit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(java.math.BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOri_Credit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(java.math.BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_Debit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(java.math.BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_Credit() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(java.math.BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    /**
     * The exchange rate is stored and returned as is; this class never multiplies it against the
     * original amounts to get the local ones.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_ExchangeRate() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(java.math.BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getQuantity() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(java.math.BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getPrice() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(java.math.BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMainCF_ItemId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(java.lang.Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    /**
     * The main and supplementary cash-flow amounts (16 and 18) sit right after their item id
     * columns (15 and 17), typed Amount and BaseProp in turn.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getMainCF_Amount() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(java.math.BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSupCF_ItemId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(java.lang.Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getSupCF_Amount() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(java.math.BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    /**
     * Index 19 is the only Date column in dtoMeta, so its getter casts to java.util.Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpire_Date() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(java.util.Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBusinessNum() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(java.lang.String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_EventLineId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(java.lang.Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceEntry() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(java.lang.String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_BillentryId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(java.lang.Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMainCF_AssGrpId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(java.lang.Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getLineTypeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(java.lang.Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * entrydc is stored and returned as a String with a direct cast, unlike needMerge in the next
     * column.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getEntrydc() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(java.lang.String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    /**
     * Unlike the other getters, this one does not cast the stored value. It passes the value
     * through ObjectConverterFactory.getCharacter, because needMerge is typed String in dtoMeta
     * and a direct Character cast of a String would throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getNeedMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Stores the Character as given, so the column can hold a Character after this call or a
     * String from other writes; the getter's conversion handles both.
     */
    public void setNeedMerge(java.lang.Character needMerge) {
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDimGrpValId() {
        // Index 28 is the final column, typed BaseProp, and it is read with a Long cast like the
        // other id columns.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(java.lang.Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

}
