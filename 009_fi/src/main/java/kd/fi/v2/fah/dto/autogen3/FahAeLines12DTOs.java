/*
 * Holds line records for the t_fah_ae_lines table as columns addressed by fixed integer positions,
 * not as one object per row. Each typed getter and setter pair forwards its IDX_ constant to the
 * inherited _getParamBufferColumnValue or _setParamBufferColumnValue, so callers work by field
 * name while storage stays positional. The static dtoMeta pairs each position with a column name
 * and a DataValueTypeEnum, and getDtoMeta hands that one shared object to the base class for every
 * instance. Only getNeedMerge passes the stored value through a converter; every other getter
 * returns the buffer value with its type taken from the declared return type.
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
 * Column-indexed collection of rows for the fah_ae_lines entity. Each column's position is
 * fixed by the IDX_ constants, which the accessors pass, and by the name and type arrays in
 * dtoMeta, so all three must change together.
 */
@SuppressWarnings("unchecked")
public class FahAeLines12DTOs extends AbstractBaseDTOCollection {

    /**
     * Returns the static dtoMeta rather than building one, so all instances of this collection
     * share a single name and type layout and changing it affects every instance at once.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Hidden from fastjson serialization and from Jackson, so the entity name is not written out
     * as a property when the collection is serialized.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor to report the physical table name, which is also the name
     * dtoMeta is built with below.
     */
    @JSONField( serialize = false)
    @Override
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Leaves all sizing to the base class's no-argument constructor.
     */
    public FahAeLines12DTOs() {
    }

    /**
     * initSize is handed unchanged to the base constructor, which decides how it is used.
     */
    public FahAeLines12DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Every other index is written as an offset from IDX_Id, so the block forms one contiguous
     * range from 0 to 28, giving 29 columns, and shifting IDX_Id shifts all of them together.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_EntryId = IDX_Id + 1;
    public final static int IDX_Seq = IDX_Id + 2;
    public final static int IDX_AccountId = IDX_Id + 3;
    public final static int IDX_CurrencyId = IDX_Id + 4;
    public final static int IDX_MeasureUnitId = IDX_Id + 5;
    public final static int IDX_AssGrpId = IDX_Id + 6;
    public final static int IDX_Ori_Debit = IDX_Id + 7;
    public final static int IDX_Ori_Credit = IDX_Id + 8;
    public final static int IDX_Local_Debit = IDX_Id + 9;
    public final static int IDX_Local_Credit = IDX_Id + 10;
    public final static int IDX_Local_ExchangeRate = IDX_Id + 11;
    public final static int IDX_Quantity = IDX_Id + 12;
    /**
     * Worked check of the pairing rule: IDX_Price is 0 + 13 = 13, entry 13 of the name array is
     * "price" and entry 13 of the type array is Amount, which the getter and setter expose as
     * BigDecimal.
     */
    public final static int IDX_Price = IDX_Id + 13;
    public final static int IDX_Description = IDX_Id + 14;
    public final static int IDX_MainCF_ItemId = IDX_Id + 15;
    public final static int IDX_MainCF_Amount = IDX_Id + 16;
    public final static int IDX_SupCF_ItemId = IDX_Id + 17;
    public final static int IDX_SupCF_Amount = IDX_Id + 18;
    public final static int IDX_Expire_Date = IDX_Id + 19;
    public final static int IDX_BusinessNum = IDX_Id + 20;
    public final static int IDX_Src_EventLineId = IDX_Id + 21;
    public final static int IDX_SourceEntry = IDX_Id + 22;
    public final static int IDX_Src_BillentryId = IDX_Id + 23;
    public final static int IDX_MainCF_AssGrpId = IDX_Id + 24;
    public final static int IDX_LineTypeId = IDX_Id + 25;
    public final static int IDX_Entrydc = IDX_Id + 26;
    public final static int IDX_NeedMerge = IDX_Id + 27;
    public final static int IDX_DimGrpValId = IDX_Id + 28;

    /**
     * The table name feeds dtoMeta and getTableName, while the entity name is returned only by
     * getEntityName; the two differ only by the "t_" prefix.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Built once when the class loads. The name array and the type array each hold 29 entries and
     * are read by position, so inserting or removing an entry in one without the other and without
     * renumbering the IDX_ constants misaligns every later column.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,

                    new String[]{
                            "id"
                            , "entryId"
                            , "seq"
                            , "accountId"
                            , "currencyId"
                            , "measureUnitId"
                            , "assGrpId"
                            , "ori_Debit"
                            , "ori_Credit"
                            , "local_Debit"
                            , "local_Credit"
                            , "local_ExchangeRate"
                            , "quantity"
                            , "price"
                            , "description"
                            , "mainCF_ItemId"
                            , "mainCF_Amount"
                            , "supCF_ItemId"
                            , "supCF_Amount"
                            , "expire_Date"
                            , "businessNum"
                            , "src_EventLineId"
                            , "sourceEntry"
                            , "src_BillentryId"
                            , "mainCF_AssGrpId"
                            , "lineTypeId"
                            , "entrydc"
                            , "needMerge"
                            , "dimGrpValId"
                    },

                    new DataValueTypeEnum[]{
                            DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.Int
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.String
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.Amount
                            , DataValueTypeEnum.Date
                            , DataValueTypeEnum.String
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.String
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.BaseProp
                            , DataValueTypeEnum.String
                            , DataValueTypeEnum.String
                            , DataValueTypeEnum.BaseProp
                    }

    );

    /**
     * Like every getter here, it is marked to be skipped by fastjson serialization and ignored by
     * Jackson, so row values are not exposed as bean properties of the collection itself.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getId() {
        // Passes IDX_Id. Renumbering the constants moves
        // every accessor with them.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters carry no serialization annotations and pass the value straight to the buffer at the
     * column's index without any conversion.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // The only column typed Int in dtoMeta, matching the Integer used by this getter and its
        // setter.
        return _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long value) {
        _setParamBufferColumnValue(IDX_AccountId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_CurrencyId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long value) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_AssGrpId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Amount columns, from ori_Debit at index 7 through price at index 13 plus the two
        // cash-flow amounts at 16 and 18, are all exposed as BigDecimal.
        return _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Debit, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Ori_Credit, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_Debit, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_Credit, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Quantity, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Price, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Index 14 is typed String in dtoMeta, the first non-identifier, non-amount column.
        return _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        // Index 15 is typed BaseProp and read as a Long, like the other identifier columns.
        return _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long value) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // Index 19 is the only Date column in dtoMeta and is returned as java.util.Date.
        return _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date value) {
        _setParamBufferColumnValue(IDX_Expire_Date, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        // Index 20 is typed String in dtoMeta, matching the String returned here.
        return _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(IDX_BusinessNum, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long value) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Stored as a String, since dtoMeta types index 22 as String, unlike the Long identifiers
        // on either side of it.
        return _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String value) {
        _setParamBufferColumnValue(IDX_SourceEntry, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long value) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(IDX_LineTypeId, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // Index 26 is typed String in dtoMeta, so the value comes back as a String.
        return _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String value) {
        _setParamBufferColumnValue(IDX_Entrydc, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike the other getters, this one passes the stored value through
        // ObjectConverterFactory.getCharacter, because dtoMeta types index 27 as String, so the
        // buffer may hold a value that is not already a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Stores the Character as given; any conversion happens only on the way out in getNeedMerge.
     */
    public void setNeedMerge(Character value) {
        _setParamBufferColumnValue(IDX_NeedMerge, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Index 28 is the highest position; adding a column means a new IDX_ constant of IDX_Id +
        // 29 together with a new last entry in both arrays of dtoMeta.
        return _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long value) {
        _setParamBufferColumnValue(IDX_DimGrpValId, value);
    }
}
