/*
 * Holds accounting-entry line values in a column-indexed parameter buffer inherited from
 * AbstractBaseDTOCollection, with one typed getter and setter per column. Each IDX_ constant is a
 * column position, and the static dtoMeta pairs the same positions with a column name and a
 * DataValueTypeEnum for the table t_fah_ae_lines. Getters read a slot through the inherited
 * _getParamBufferColumnValue and convert it to a Java type, and setters write through
 * _setParamBufferColumnValue. The index constants, the two meta arrays and the accessors must
 * therefore stay aligned position by position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 分录级金额对象
 */
public class FahAeLines22DTOs extends AbstractBaseDTOCollection {

    /** public constant for simple dto's table name */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * DTO_TableName feeds both getTableName and the dtoMeta build, so changing it changes the
     * reported table name and the metadata together; DTO_EntityName is used only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    // simple dto fields
    //<simpledto_fields>
    public static final int IDX_Id = 0;
    /**
     * Indexes run consecutively from 0, and each value is the position of the same field in
     * dtoMeta's name array and type array; EntryId at 1 maps to "entryId" typed BaseProp.
     */
    public static final int IDX_EntryId = 1;
    /**
     * Seq is the only column typed Int in dtoMeta, and its getter casts to Integer rather than
     * Long.
     */
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Worked trace: IDX_Ori_Debit is 7, element 7 of the name array is "ori_Debit", element 7 of
     * the type array is Amount, and getOri_Debit casts slot 7 to BigDecimal.
     */
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    /**
     * Local_ExchangeRate (11), Quantity (12) and Price (13) share the Amount type with the four
     * debit and credit columns, so their accessors also use BigDecimal.
     */
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    /**
     * Description is a String column; BusinessNum (20), SourceEntry (22) and Entrydc (26) are the
     * other String-typed columns.
     */
    public static final int IDX_Description = 14;
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    /**
     * Expire_Date is the only column typed Date in dtoMeta, and its getter casts to
     * java.util.Date.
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
     * NeedMerge is typed String in dtoMeta, while its accessors use Character.
     */
    public static final int IDX_NeedMerge = 27;
    /**
     * DimGrpValId is the last index, and each meta array has 29 entries. A new column needs
     * constant 29, a name and a type appended at that same position in both arrays, and a getter
     * and setter pair.
     */
    public static final int IDX_DimGrpValId = 28;
    //</simpledto_fields>

    // simple dto's meta
    public static final SimpleBaseDTOMeta dtoMeta =
        SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                //<simpledto_fields>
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
                "dimGrpValId",
                //</simpledto_fields>
            },
            new DataValueTypeEnum[]{
                //<simpledto_fields>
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
                DataValueTypeEnum.BaseProp,
                //</simpledto_fields>
            }
    );

    /**
     * Delegates to the superclass no-arg constructor. No column setup happens here, because the
     * layout comes from the static dtoMeta returned by getDtoMeta.
     */
    public FahAeLines22DTOs() {
        super();
    }

    /**
     * Passes size unchanged to the superclass constructor, which decides how the value is used.
     */
    public FahAeLines22DTOs(int size) {
        super(size);
    }

    /**
     * Returns the single static dtoMeta, so every instance shares the same column names and types.
     * The IDX_ constants are positions within this meta.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Annotated for both fastjson and Jackson so the constant entity name is not written out as a
     * JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same table-name constant that was used to build dtoMeta. It is hidden from both
     * JSON serializers, like the column getters.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // Getter & Setter ==================
    //<simpledto_getter_setter>

    // getter & setter: Id
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Reads slot IDX_Id and casts it to Long. A null slot yields null, while a value of
        // another type in that slot makes the cast throw ClassCastException.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Stores the argument at its index as given, with no type check in this class. The stored
     * value must match the matching getter's cast, or later reads fail.
     */
    public void setId(java.lang.Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }
    // getter & setter: EntryId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getEntryId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(java.lang.Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }
    // getter & setter: Seq
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSeq() {
        // Casts to Integer, so a Long written into slot 2 by other code would make this read
        // throw.
        return (java.lang.Integer) this._getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(java.lang.Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }
    // getter & setter: AccountId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAccountId() {
        // AccountId, CurrencyId, MeasureUnitId and AssGrpId are adjacent BaseProp columns (3 to
        // 6), each exposed as a Long.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AccountId);
    }
    public void setAccountId(java.lang.Long accountId) {
        this._setParamBufferColumnValue(IDX_AccountId, accountId);
    }
    // getter & setter: CurrencyId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCurrencyId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_CurrencyId);
    }
    public void setCurrencyId(java.lang.Long currencyId) {
        this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }
    // getter & setter: MeasureUnitId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMeasureUnitId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    public void setMeasureUnitId(java.lang.Long measureUnitId) {
        this._setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }
    // getter & setter: AssGrpId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAssGrpId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_AssGrpId);
    }
    public void setAssGrpId(java.lang.Long assGrpId) {
        this._setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }
    // getter & setter: Ori_Debit
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOri_Debit() {
        // Original-currency debit and credit are separate columns (7 and 8). Nothing in this class
        // links them; for example, setting one leaves the other unchanged.
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Debit);
    }
    public void setOri_Debit(java.math.BigDecimal ori_Debit) {
        this._setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }
    // getter & setter: Ori_Credit
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getOri_Credit() {
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Ori_Credit);
    }
    public void setOri_Credit(java.math.BigDecimal ori_Credit) {
        this._setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }
    // getter & setter: Local_Debit
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_Debit() {
        // Local-currency debit and credit (9 and 10) are also independent slots, and this class
        // does not derive them from the original amounts.
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Local_Debit);
    }
    public void setLocal_Debit(java.math.BigDecimal local_Debit) {
        this._setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }
    // getter & setter: Local_Credit
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_Credit() {
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Local_Credit);
    }
    public void setLocal_Credit(java.math.BigDecimal local_Credit) {
        this._setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }
    // getter & setter: Local_ExchangeRate
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLocal_ExchangeRate() {
        // The exchange rate is stored on its own; no local amount is computed here from an
        // original amount and this rate.
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    public void setLocal_ExchangeRate(java.math.BigDecimal local_ExchangeRate) {
        this._setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }
    // getter & setter: Quantity
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getQuantity() {
        // Quantity and Price are plain slots; this class does not multiply them or check them
        // against any amount column.
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(java.math.BigDecimal quantity) {
        this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }
    // getter & setter: Price
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getPrice() {
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_Price);
    }
    public void setPrice(java.math.BigDecimal price) {
        this._setParamBufferColumnValue(IDX_Price, price);
    }
    // getter & setter: Description
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String) this._getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(java.lang.String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }
    // getter & setter: MainCF_ItemId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMainCF_ItemId() {
        // The main cash-flow item (15) and its amount (16) sit in separate slots, and setting one
        // does not fill the other.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    public void setMainCF_ItemId(java.lang.Long mainCF_ItemId) {
        this._setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }
    // getter & setter: MainCF_Amount
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getMainCF_Amount() {
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    public void setMainCF_Amount(java.math.BigDecimal mainCF_Amount) {
        this._setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }
    // getter & setter: SupCF_ItemId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSupCF_ItemId() {
        // The supplementary cash-flow item (17) and amount (18) mirror the main pair at the next
        // two indexes.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    public void setSupCF_ItemId(java.lang.Long supCF_ItemId) {
        this._setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }
    // getter & setter: SupCF_Amount
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getSupCF_Amount() {
        return (java.math.BigDecimal) this._getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    public void setSupCF_Amount(java.math.BigDecimal supCF_Amount) {
        this._setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }
    // getter & setter: Expire_Date
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpire_Date() {
        // Casts slot 19 to java.util.Date, so that column must hold a java.util.Date or null.
        return (java.util.Date) this._getParamBufferColumnValue(IDX_Expire_Date);
    }
    public void setExpire_Date(java.util.Date expire_Date) {
        this._setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }
    // getter & setter: BusinessNum
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBusinessNum() {
        return (java.lang.String) this._getParamBufferColumnValue(IDX_BusinessNum);
    }
    public void setBusinessNum(java.lang.String businessNum) {
        this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }
    // getter & setter: Src_EventLineId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_EventLineId() {
        // Src_EventLineId (21) and Src_BillentryId (23) are Long source references typed BaseProp,
        // with the String SourceEntry column between them.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    public void setSrc_EventLineId(java.lang.Long src_EventLineId) {
        this._setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }
    // getter & setter: SourceEntry
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceEntry() {
        return (java.lang.String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(java.lang.String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }
    // getter & setter: Src_BillentryId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_BillentryId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    public void setSrc_BillentryId(java.lang.Long src_BillentryId) {
        this._setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }
    // getter & setter: MainCF_AssGrpId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMainCF_AssGrpId() {
        // MainCF_AssGrpId at 24 is a BaseProp Long kept apart from AssGrpId at 6.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    public void setMainCF_AssGrpId(java.lang.Long mainCF_AssGrpId) {
        this._setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }
    // getter & setter: LineTypeId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getLineTypeId() {
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_LineTypeId);
    }
    public void setLineTypeId(java.lang.Long lineTypeId) {
        this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }
    // getter & setter: Entrydc
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getEntrydc() {
        // Entrydc is a String column read with a plain cast.
        return (java.lang.String) this._getParamBufferColumnValue(IDX_Entrydc);
    }
    public void setEntrydc(java.lang.String entrydc) {
        this._setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }
    // getter & setter: NeedMerge
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getNeedMerge() {
        // Unlike every other getter here, this one passes the raw slot through
        // ObjectConverterFactory.getCharacter instead of casting it.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedMerge));
    }
    public void setNeedMerge(java.lang.Character needMerge) {
        // Stores the Character as given, even though the meta types this column as String.
        this._setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }
    // getter & setter: DimGrpValId
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDimGrpValId() {
        // Reads the last slot, 28, as Long, matching the final BaseProp entry in dtoMeta.
        return (java.lang.Long) this._getParamBufferColumnValue(IDX_DimGrpValId);
    }
    public void setDimGrpValId(java.lang.Long dimGrpValId) {
        // Writes slot 28. This is the last accessor, so any column appended at index 29 needs its
        // own pair added after it.
        this._setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
    //</simpledto_getter_setter>

}
