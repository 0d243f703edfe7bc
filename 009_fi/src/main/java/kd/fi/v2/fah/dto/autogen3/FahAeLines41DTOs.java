/*
 * Gives typed get and set access to the 29 columns of the t_fah_ae_lines table on top of the
 * parameter buffer of AbstractBaseDTOCollection. Each accessor passes its IDX_ constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue, and each getter casts or converts the
 * returned Object to the column's Java type. The static initializer builds one SimpleBaseDTOMeta
 * from parallel arrays of column names and value types, and getDtoMeta hands that same instance to
 * every object of this class. Every getter is marked to be left out of fastjson and Jackson
 * serialization.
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

public class FahAeLines41DTOs
    extends AbstractBaseDTOCollection
{
    /**
     * The same table name is also written as a literal in getTableName and in the static
     * initializer, not read from this constant, so all three must be changed together.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * getEntityName returns its own literal rather than this constant, so a rename has to touch
     * both places.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * These indices run 0 to 28 with no gaps, and each must equal the position of the same column
     * in the name and type arrays of the static block. The accessors below pass these constants,
     * so renumbering a constant also moves what they read or write.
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
    public static final int IDX_DimGrpValId = 28;
    /**
     * Assigned exactly once, in the static initializer at the end of the class, before any
     * instance can call getDtoMeta.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    /**
     * Leaves the buffer sizing to the base class's no-argument constructor.
     */
    public FahAeLines41DTOs() { }

    /**
     * Forwards initialSize unchanged to the base collection, which decides what the number sizes.
     */
    public FahAeLines41DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static metadata, so every instance reports the same column names and value
     * types; changing the layout means changing the arrays in the static initializer.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this name out of fastjson and Jackson output, so it is supplied only
     * through this method and not carried in serialized JSON.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_lines";
    }

    /**
     * Overrides the base method with a literal that must agree with the table name passed to
     * buildSimpleBaseDTOMeta below.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ae_lines";
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 0 and casts the Object to Long; a null slot comes back as null, but a value
        // of another type, such as an Integer, throws ClassCastException here rather than at the
        // set.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * The setter does no checking of its own, so any Long, including null, is handed straight to
     * the buffer at slot 1.
     */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq() {
        // The metadata types this column as Int, the only Int column, which is why this getter
        // casts to Integer and not Long like the other id-style columns.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAccountId() {
        // Like the other BaseProp columns, this one is read as a Long, so the buffer must hold a
        // Long and not a number of another width.
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Slots 7 to 13 are all typed Amount in the metadata and are read as BigDecimal; for
        // example getPrice reads slot 13, the seventh Amount entry in the type array.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription() {
        // Slot 14 is typed String in the metadata; a null stored here is returned as null by the
        // cast.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        // Slot 16 is an Amount between two BaseProp slots, 15 and 17, so a shift by one index here
        // would make the cast to BigDecimal fail on a Long.
        return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getExpire_Date() {
        // Index 19 names "expire_Date" in the name array and Date in the type array, and this cast
        // to java.util.Date depends on both lining up.
        return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceEntry() {
        // Slot 22 is typed String, unlike its neighbours 21 and 23, which are BaseProp and read as
        // Long.
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntrydc() {
        // Slot 26 is typed String in the metadata and is returned as a String without any
        // conversion.
        return (String)_getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Reads slot 27 through ObjectConverterFactory.getCharacter instead of a cast, because the
        // metadata types this column as String while the getter returns Character, so the stored
        // value is not assumed to already be a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    public void setNeedMerge(Character needMerge) {
        // Stores the Character as given; reading it back goes through the converter in
        // getNeedMerge.
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Slot 28 is the last index, matching the last entry of both metadata arrays.
        return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }


    static {
        // The name array and the type array each hold 29 entries, matched by position to the IDX_
        // constants; for example position 2 pairs "seq" with Int and position 27 pairs "needMerge"
        // with String, so inserting or removing an entry in one array without the other shifts
        // every later column.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_lines", new String[]{"id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});
    }
}
