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
 * Column-indexed collection of rows for the fah_ae_lines entity. Each column's position is fixed
 * by the IDX_ constants, the name and type arrays in dtoMeta, and the literal indices used by the
 * accessors, so all four must change together.
 */
@SuppressWarnings("unchecked")
public class FahAeLines12DTOs extends AbstractBaseDTOCollection {

    @Override
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        // Every instance returns the same static meta object, so column layout is decided once per
        // class, not per collection.
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output so the entity name does not show up as a data
     * field when the collection is serialized.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Hidden from JSON for the same reason as getEntityName; this one also overrides the base
     * class, which reads the table name through it.
     */
    @JSONField( serialize = false)
    @Override
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    public FahAeLines12DTOs() {
    }

    public FahAeLines12DTOs(int initSize) {
        // Passes the size straight to the base collection; this class adds no checks on it.
        super(initSize);
    }

    /**
     * Column positions run from 0 to 28, 29 columns in all. Every index is an offset from IDX_Id,
     * so IDX_Local_ExchangeRate = 0 + 11 = 11, which must match names[11] "local_ExchangeRate" and
     * types[11] Amount.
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
     * The meta is built with the table name, not the entity name; the two differ only by the "t_"
     * prefix.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    public static final String DTO_EntityName = "fah_ae_lines";

    /**
     * Both arrays must hold 29 entries in the same order as the IDX_ constants. Inserting a name
     * without a type, or out of order, shifts the type of every later column.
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
     * Column getters are hidden from JSON just like the name getters. Only the setters are left
     * unannotated.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getId() {
        // Uses the literal 0 rather than IDX_Id. Renumbering the constants does not update any
        // accessor.
        return _getParamBufferColumnValue(0);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(0, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return _getParamBufferColumnValue(1);
    }

    public void setEntryId(Long value) {
        _setParamBufferColumnValue(1, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the only column typed Int, which is why it uses Integer rather than Long.
        return _getParamBufferColumnValue(2);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(2, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return _getParamBufferColumnValue(3);
    }

    public void setAccountId(Long value) {
        _setParamBufferColumnValue(3, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return _getParamBufferColumnValue(4);
    }

    public void setCurrencyId(Long value) {
        _setParamBufferColumnValue(4, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return _getParamBufferColumnValue(5);
    }

    public void setMeasureUnitId(Long value) {
        _setParamBufferColumnValue(5, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return _getParamBufferColumnValue(6);
    }

    public void setAssGrpId(Long value) {
        _setParamBufferColumnValue(6, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // Columns 7 to 13 are all typed Amount and use BigDecimal, including the exchange rate,
        // quantity and price.
        return _getParamBufferColumnValue(7);
    }

    public void setOri_Debit(BigDecimal value) {
        _setParamBufferColumnValue(7, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return _getParamBufferColumnValue(8);
    }

    public void setOri_Credit(BigDecimal value) {
        _setParamBufferColumnValue(8, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return _getParamBufferColumnValue(9);
    }

    public void setLocal_Debit(BigDecimal value) {
        _setParamBufferColumnValue(9, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return _getParamBufferColumnValue(10);
    }

    public void setLocal_Credit(BigDecimal value) {
        _setParamBufferColumnValue(10, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return _getParamBufferColumnValue(11);
    }

    public void setLocal_ExchangeRate(BigDecimal value) {
        _setParamBufferColumnValue(11, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return _getParamBufferColumnValue(12);
    }

    public void setQuantity(BigDecimal value) {
        _setParamBufferColumnValue(12, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return _getParamBufferColumnValue(13);
    }

    public void setPrice(BigDecimal value) {
        _setParamBufferColumnValue(13, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getDescription() {
        return _getParamBufferColumnValue(14);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(14, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        // Cash-flow columns come in pairs: an item id at 15 with its amount at 16, and another at
        // 17 with its amount at 18.
        return _getParamBufferColumnValue(15);
    }

    public void setMainCF_ItemId(Long value) {
        _setParamBufferColumnValue(15, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return _getParamBufferColumnValue(16);
    }

    public void setMainCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(16, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return _getParamBufferColumnValue(17);
    }

    public void setSupCF_ItemId(Long value) {
        _setParamBufferColumnValue(17, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return _getParamBufferColumnValue(18);
    }

    public void setSupCF_Amount(BigDecimal value) {
        _setParamBufferColumnValue(18, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // The only Date column. Its type entry at position 19 must stay Date for this accessor to
        // match.
        return _getParamBufferColumnValue(19);
    }

    public void setExpire_Date(Date value) {
        _setParamBufferColumnValue(19, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return _getParamBufferColumnValue(20);
    }

    public void setBusinessNum(String value) {
        _setParamBufferColumnValue(20, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return _getParamBufferColumnValue(21);
    }

    public void setSrc_EventLineId(Long value) {
        _setParamBufferColumnValue(21, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return _getParamBufferColumnValue(22);
    }

    public void setSourceEntry(String value) {
        _setParamBufferColumnValue(22, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return _getParamBufferColumnValue(23);
    }

    public void setSrc_BillentryId(Long value) {
        _setParamBufferColumnValue(23, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        // Although the mainCF_AssGrpId column relates to the main cash-flow item, it sits at
        // position 24 and not beside columns 15 and 16. It has to stay there to keep the other
        // indices valid.
        return _getParamBufferColumnValue(24);
    }

    public void setMainCF_AssGrpId(Long value) {
        _setParamBufferColumnValue(24, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return _getParamBufferColumnValue(25);
    }

    public void setLineTypeId(Long value) {
        _setParamBufferColumnValue(25, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return _getParamBufferColumnValue(26);
    }

    public void setEntrydc(String value) {
        _setParamBufferColumnValue(26, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // The column is typed String in dtoMeta, but the accessor declares Character. Any change
        // to either one must be checked against the other.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(27));
    }

    public void setNeedMerge(Character value) {
        _setParamBufferColumnValue(27, value);
    }

    @JSONField( serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        return _getParamBufferColumnValue(28);
    }

    public void setDimGrpValId(Long value) {
        _setParamBufferColumnValue(28, value);
    }
}
