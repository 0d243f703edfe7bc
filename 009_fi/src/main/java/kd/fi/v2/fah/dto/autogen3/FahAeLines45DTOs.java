/*
 * Wraps an inherited, index-addressed parameter buffer with one typed getter and setter per column
 * of the table t_fah_ae_lines. Each IDX_ constant is a column's position, and the same position
 * selects that column's name and value kind in the static dtoMeta arrays, which the base class
 * reads through getDtoMeta. Every setter writes its value into the buffer at its index. Every
 * getter reads back from that index and casts it to the declared Java type, except the needMerge
 * getter, which converts instead. Getters are annotated so that fastjson and Jackson leave them
 * out of JSON output.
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
 * Inherits buffer storage and the _getParamBufferColumnValue and _setParamBufferColumnValue
 * primitives from AbstractBaseDTOCollection; this class only fixes the column layout and each
 * column's Java type.
 */
public class FahAeLines45DTOs extends AbstractBaseDTOCollection {
    
    /**
     * Physical table name, used both to build dtoMeta and as the result of getTableName.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Entity name returned by getEntityName; unlike the table name it is not passed into the
     * metadata.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * Column positions run from 0 to 28 without gaps, and position n must match the n-th entry of
     * both the name array and the type array given to buildSimpleBaseDTOMeta. Inserting or
     * reordering a constant without editing both arrays the same way makes the accessors read the
     * wrong column. For example, IDX_Id is 0, which pairs with "id" and BaseProp.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    /**
     * Position 2 pairs with "seq" and the Int value kind, which is why getSeq casts to Integer
     * rather than to Long like the BaseProp columns.
     */
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    /**
     * Positions 7 to 13 are all Amount columns in the metadata and are exposed as BigDecimal:
     * original and local debit and credit, the local exchange rate, quantity and price.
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
     * Position 19 is the only Date column, paired with "expire_Date" and exposed as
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
    public static final int IDX_NeedMerge = 27;
    /**
     * Last position, 28, so each array holds 29 entries; a column appended after it would take
     * index 29 and need a trailing entry in both arrays.
     */
    public static final int IDX_DimGrpValId = 28;
    
    /** ----------------------------------- 初始化 Meta ------------------------------*/
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id",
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
            },
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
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
                    });
                    
    /**
     * Hands the shared static metadata to the base class; every instance returns the same object,
     * so the layout is fixed per class rather than per instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
    
    /**
     * Delegates straight to the base constructor and sets no column, so getters see whatever the
     * base buffer starts with.
     */
    public FahAeLines45DTOs() {
            super();
    }
    
    /**
     * Passes size unchanged to the base constructor, which decides what it sizes.
     */
    public FahAeLines45DTOs(int size) {
        super(size);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName(){
        return DTO_TableName;
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters carry no annotations, so only the getter side is excluded from JSON. The value, null
     * included, is passed to the base setter at this column's index.
     */
    public void setId(Long value){
        this._setParamBufferColumnValue(IDX_Id, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long)this._getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(Long value){
        this._setParamBufferColumnValue(IDX_EntryId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer value){
        this._setParamBufferColumnValue(IDX_Seq, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId(){
        return (Long)this._getParamBufferColumnValue(IDX_AccountId);
    }
    public void setAccountId(Long value){
        this._setParamBufferColumnValue(IDX_AccountId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId(){
        return (Long)this._getParamBufferColumnValue(IDX_CurrencyId);
    }
    public void setCurrencyId(Long value){
        this._setParamBufferColumnValue(IDX_CurrencyId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId(){
        return (Long)this._getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    public void setMeasureUnitId(Long value){
        this._setParamBufferColumnValue(IDX_MeasureUnitId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId(){
        return (Long)this._getParamBufferColumnValue(IDX_AssGrpId);
    }
    public void setAssGrpId(Long value){
        this._setParamBufferColumnValue(IDX_AssGrpId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit(){
        // No scale or rounding is applied in this accessor. Callers comparing amounts should use
        // compareTo, since 1.0 and 1.00 are not equal under BigDecimal.equals.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Ori_Debit);
    }
    public void setOri_Debit(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Ori_Debit, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Ori_Credit);
    }
    public void setOri_Credit(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Ori_Credit, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_Debit);
    }
    public void setLocal_Debit(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Local_Debit, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_Credit);
    }
    public void setLocal_Credit(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Local_Credit, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate(){
        // The exchange rate is read like any other Amount column; this class neither derives the
        // local amounts from it nor checks them against it.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    public void setLocal_ExchangeRate(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Local_ExchangeRate, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Quantity, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Price);
    }
    public void setPrice(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Price, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        // String columns such as description, businessNum, sourceEntry and entrydc are cast
        // directly, so a non-String value in the slot fails here with ClassCastException.
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String value){
        this._setParamBufferColumnValue(IDX_Description, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId(){
        return (Long)this._getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    public void setMainCF_ItemId(Long value){
        this._setParamBufferColumnValue(IDX_MainCF_ItemId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    public void setMainCF_Amount(BigDecimal value){
        this._setParamBufferColumnValue(IDX_MainCF_Amount, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId(){
        return (Long)this._getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    public void setSupCF_ItemId(Long value){
        this._setParamBufferColumnValue(IDX_SupCF_ItemId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount(){
        return (BigDecimal)this._getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    public void setSupCF_Amount(BigDecimal value){
        this._setParamBufferColumnValue(IDX_SupCF_Amount, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date(){
        return (Date)this._getParamBufferColumnValue(IDX_Expire_Date);
    }
    public void setExpire_Date(Date value){
        this._setParamBufferColumnValue(IDX_Expire_Date, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum(){
        return (String)this._getParamBufferColumnValue(IDX_BusinessNum);
    }
    public void setBusinessNum(String value){
        this._setParamBufferColumnValue(IDX_BusinessNum, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId(){
        return (Long)this._getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    public void setSrc_EventLineId(Long value){
        this._setParamBufferColumnValue(IDX_Src_EventLineId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return (String)this._getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String value){
        this._setParamBufferColumnValue(IDX_SourceEntry, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId(){
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    public void setSrc_BillentryId(Long value){
        this._setParamBufferColumnValue(IDX_Src_BillentryId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId(){
        return (Long)this._getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    public void setMainCF_AssGrpId(Long value){
        this._setParamBufferColumnValue(IDX_MainCF_AssGrpId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId(){
        return (Long)this._getParamBufferColumnValue(IDX_LineTypeId);
    }
    public void setLineTypeId(Long value){
        this._setParamBufferColumnValue(IDX_LineTypeId, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc(){
        return (String)this._getParamBufferColumnValue(IDX_Entrydc);
    }
    public void setEntrydc(String value){
        this._setParamBufferColumnValue(IDX_Entrydc, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge(){
        // Unlike the other getters, this one passes the raw buffer value through
        // ObjectConverterFactory.getCharacter instead of casting it. The stored object therefore
        // need not pass a Character cast, and the result is whatever that converter produces.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedMerge));
    }
    public void setNeedMerge(Character value){
        // Stores the Character as given; the converter only runs on the read path.
        this._setParamBufferColumnValue(IDX_NeedMerge, value);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId(){
        // Final column; like the other id columns it is a BaseProp in the metadata and read back
        // as Long.
        return (Long)this._getParamBufferColumnValue(IDX_DimGrpValId);
    }
    public void setDimGrpValId(Long value){
        this._setParamBufferColumnValue(IDX_DimGrpValId, value);
    }
    
}
