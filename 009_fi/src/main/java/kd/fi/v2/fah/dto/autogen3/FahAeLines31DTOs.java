/*
 * Gives typed, named access to 29 columns of entry-line data kept in a buffer owned by the base
 * collection class. A single static metadata object lists the column names and their value types
 * in a fixed order, and the IDX constants are positions in that order. Each getter except
 * getNeedMerge reads the slot at its constant through the inherited buffer accessor and casts it
 * to the Java type. Each setter writes its argument into the same slot. The getters carry Jackson
 * and fastjson annotations that keep them out of JSON output from either library.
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
 * Instances declare no instance fields; all column values live in the inherited buffer, and the
 * column layout comes from the shared static dtoMeta.
 */
public class FahAeLines31DTOs extends AbstractBaseDTOCollection{
    /**
     * Delegates entirely to the base constructor; this class sets no column values here.
     */
    public FahAeLines31DTOs() {
        super();
    }

    /**
     * Passes size unchanged to the base constructor, which decides how it is used.
     */
    public FahAeLines31DTOs(int size) {
        super(size);
    }

    public static final String DTO_TableName = "t_fah_ae_lines"; // 表名
    public static final String DTO_EntityName = "fah_ae_lines"; // 实体名

    /**
     * Hands the base class the static dtoMeta rather than a per-instance object, so every instance
     * reports the same column layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the fixed entity name; the annotations keep this constant out of JSON produced by
     * fastjson and Jackson.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName(){
        return DTO_EntityName;
    }


    /**
     * Returns the same table name that is passed to buildSimpleBaseDTOMeta, so the metadata and
     * this getter always agree.
     */
    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName(){
        return DTO_TableName;
    }

    /**
     * Each value must equal the index of the matching name in the dtoMeta names array and of its
     * type in the types array, because getters and setters address the buffer only by these
     * numbers.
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
     * Last position is 28, so the layout has 29 columns; a new column needs a new constant here
     * plus an entry at the same position in both dtoMeta arrays.
     */
    public static final int IDX_DimGrpValId = 28;

    /**
     * Built once at class load from two parallel arrays that must keep the same length and order
     * as the IDX constants. For example, IDX_MainCF_Amount is 16, names[16] is "mainCF_Amount" and
     * types[16] is Amount, matching the BigDecimal cast in getMainCF_Amount.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp});

    /**
     * Casts the raw slot to Long; a null slot yields null, and a slot holding another type throws
     * ClassCastException at this cast.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, including null; this class does no type or range check before
     * writing.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getEntryId(){
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId){
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    /**
     * Seq is the one column typed Int in dtoMeta, at position 2, hence the Integer cast instead of
     * Long.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getSeq(){
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq){
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAccountId(){
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountId){
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getCurrencyId(){
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyId){
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getMeasureUnitId(){
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitId){
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAssGrpId(){
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpId){
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    /**
     * Amount-typed columns (positions 7 to 13, 16 and 18) are read back as BigDecimal; original
     * and local debit and credit each occupy separate slots, and nothing in this class keeps them
     * consistent with each other.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getOri_Debit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal ori_Debit){
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getOri_Credit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_Credit){
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getLocal_Debit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_Debit){
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getLocal_Credit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_Credit){
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    /**
     * The exchange rate is stored independently of the original and local amounts; this class
     * derives neither from the other.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getLocal_ExchangeRate(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate){
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getQuantity(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantity){
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getPrice(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal price){
        _setParamBufferColumnValue(IDX_Price, price);
    }

    /**
     * Description is one of the String-typed columns, along with positions 20, 22, 26 and 27, so
     * the cast expects a String or null.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getDescription(){
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * MainCF and SupCF columns come in item-id and amount pairs (15 with 16, 17 with 18), plus a
     * MainCF group id at 24; each slot is read and written on its own.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getMainCF_ItemId(){
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemId){
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getMainCF_Amount(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_Amount){
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSupCF_ItemId(){
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemId){
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getSupCF_Amount(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_Amount){
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    /**
     * Position 19 is the only Date-typed column in dtoMeta, so this cast expects a java.util.Date.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Date getExpire_Date(){
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_Date){
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getBusinessNum(){
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNum){
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_EventLineId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineId){
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getSourceEntry(){
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry){
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_BillentryId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryId){
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getMainCF_AssGrpId(){
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpId){
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getLineTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeId){
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    /**
     * Entrydc is kept as a plain String; this accessor enforces no set of allowed values.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntrydc(){
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydc){
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    /**
     * Unlike the other getters, this one passes the raw slot to
     * ObjectConverterFactory.getCharacter instead of casting it, so the stored object is converted
     * on read; its metadata type at position 27 is String.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getNeedMerge(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Writes the Character unchanged, so the stored object is the one passed in, while reads of it
     * go through the converter in getNeedMerge.
     */
    public void setNeedMerge(Character needMerge){
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    /**
     * Position 28 is the final column; its getter and setter follow the same cast-and-store
     * pattern as the other Long columns.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDimGrpValId(){
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValId){
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

}
