/*
 * Gives typed access to the columns of table t_fah_ae_lines through a column-indexed DTO. One
 * static SimpleBaseDTOMeta records, for each column, its position, its name and its value type,
 * and getDtoMeta hands that metadata to the AbstractBaseDTOCollection base. Each getter and setter
 * reads or writes one slot of the base class's parameter buffer by its IDX_ constant. The getters
 * cast the stored Object to Long, Integer, BigDecimal, Date or String, following the declared
 * value type. The IDX_ constants, the name array and the type array must stay aligned position by
 * position, because one index picks both the buffer slot and the metadata entry.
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

// table:t_fah_ae_lines
public class FahAeLines8DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, passed to buildSimpleBaseDTOMeta and returned by getTableName.
     */
    public static final String DTO_TableName="t_fah_ae_lines";
    /**
     * Entity name returned by getEntityName; it is the table name without the leading "t_".
     */
    public static final String DTO_EntityName="fah_ae_lines";

    /**
     * Column positions run from 0 to 28 with no gaps, one per entry of the two arrays in dtoMeta;
     * a new column needs the next free index plus a name and a type at that same position in both
     * arrays.
     */
    public static final int IDX_Id=0;
    public static final int IDX_EntryId=1;
    public static final int IDX_Seq=2;
    public static final int IDX_AccountId=3;
    public static final int IDX_CurrencyId=4;
    public static final int IDX_MeasureUnitId=5;
    public static final int IDX_AssGrpId=6;
    /**
     * The seven money and measure columns from 7 through 13 are all declared Amount in dtoMeta,
     * which is why their accessors use BigDecimal.
     */
    public static final int IDX_Ori_Debit=7;
    public static final int IDX_Ori_Credit=8;
    public static final int IDX_Local_Debit=9;
    public static final int IDX_Local_Credit=10;
    public static final int IDX_Local_ExchangeRate=11;
    public static final int IDX_Quantity=12;
    public static final int IDX_Price=13;
    public static final int IDX_Description=14;
    public static final int IDX_MainCF_ItemId=15;
    public static final int IDX_MainCF_Amount=16;
    public static final int IDX_SupCF_ItemId=17;
    public static final int IDX_SupCF_Amount=18;
    public static final int IDX_Expire_Date=19;
    public static final int IDX_BusinessNum=20;
    public static final int IDX_Src_EventLineId=21;
    public static final int IDX_SourceEntry=22;
    public static final int IDX_Src_BillentryId=23;
    public static final int IDX_MainCF_AssGrpId=24;
    public static final int IDX_LineTypeId=25;
    public static final int IDX_Entrydc=26;
    public static final int IDX_NeedMerge=27;
    public static final int IDX_DimGrpValId=28;


    /**
     * Built once when the class loads and shared by every instance; the name and type arrays are
     * parallel, for example IDX_Ori_Debit = 7 gives name "ori_Debit" and type Amount, and
     * IDX_Expire_Date = 19 gives "expire_Date" and Date, so both arrays must keep 29 entries in
     * the same order as the constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{ "id", "entryId", "seq", "accountId", "currencyId", "measureUnitId", "assGrpId", "ori_Debit", "ori_Credit", "local_Debit", "local_Credit", "local_ExchangeRate", "quantity", "price", "description", "mainCF_ItemId", "mainCF_Amount", "supCF_ItemId", "supCF_Amount", "expire_Date", "businessNum", "src_EventLineId", "sourceEntry", "src_BillentryId", "mainCF_AssGrpId", "lineTypeId", "entrydc", "needMerge", "dimGrpValId"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp}
        );

    /**
     * Delegates to the base class default constructor; buffer setup is handled there.
     */
    public FahAeLines8DTOs() {
        super();
    }
    /**
     * Passes the size hint unchanged to the base class.
     */
    public FahAeLines8DTOs(int initalSize) {
        super(initalSize);
    }

    /**
     * The base class gets column names and types from this hook, so every instance of this class
     * shares the one static dtoMeta.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both fastjson and Jackson skip this getter, so the entity name is never written as a JSON
     * property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0, which dtoMeta declares BaseProp; a null slot value passes through the cast as
     * null, but a stored value of any other non-Long type would throw ClassCastException here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 设置 分录内码
     * @param idColValue 分录内码
     */
    public void setId(Long idColValue){
        // Stores the value in slot 0 of the parameter buffer; no type or null check is made at
        // this point.
        _setParamBufferColumnValue(IDX_Id,idColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryIdColValue){
        _setParamBufferColumnValue(IDX_EntryId,entryIdColValue);
    }

    /**
     * Seq is the only column declared Int in dtoMeta, so it alone is read back as Integer rather
     * than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seqColValue){
        _setParamBufferColumnValue(IDX_Seq,seqColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId(){
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long accountIdColValue){
        _setParamBufferColumnValue(IDX_AccountId,accountIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId(){
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long currencyIdColValue){
        _setParamBufferColumnValue(IDX_CurrencyId,currencyIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId(){
        return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long measureUnitIdColValue){
        _setParamBufferColumnValue(IDX_MeasureUnitId,measureUnitIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId(){
        return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long assGrpIdColValue){
        _setParamBufferColumnValue(IDX_AssGrpId,assGrpIdColValue);
    }

    /**
     * Amount columns cast straight to BigDecimal, so a setter caller must supply BigDecimal and
     * not a Double or Long, or this read fails with ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal ori_DebitColValue){
        _setParamBufferColumnValue(IDX_Ori_Debit,ori_DebitColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal ori_CreditColValue){
        _setParamBufferColumnValue(IDX_Ori_Credit,ori_CreditColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal local_DebitColValue){
        _setParamBufferColumnValue(IDX_Local_Debit,local_DebitColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal local_CreditColValue){
        _setParamBufferColumnValue(IDX_Local_Credit,local_CreditColValue);
    }

    /**
     * The exchange rate sits at index 11 among the Amount columns and is stored as BigDecimal like
     * the debit and credit values.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRateColValue){
        _setParamBufferColumnValue(IDX_Local_ExchangeRate,local_ExchangeRateColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal quantityColValue){
        _setParamBufferColumnValue(IDX_Quantity,quantityColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal priceColValue){
        _setParamBufferColumnValue(IDX_Price,priceColValue);
    }

    /**
     * Description is one of the String columns, at positions 14, 20, 22, 26 and 27 in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String descriptionColValue){
        _setParamBufferColumnValue(IDX_Description,descriptionColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId(){
        return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long mainCF_ItemIdColValue){
        _setParamBufferColumnValue(IDX_MainCF_ItemId,mainCF_ItemIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal mainCF_AmountColValue){
        _setParamBufferColumnValue(IDX_MainCF_Amount,mainCF_AmountColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId(){
        return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long supCF_ItemIdColValue){
        _setParamBufferColumnValue(IDX_SupCF_ItemId,supCF_ItemIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount(){
        return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal supCF_AmountColValue){
        _setParamBufferColumnValue(IDX_SupCF_Amount,supCF_AmountColValue);
    }

    /**
     * Expire_Date is the only column declared Date in dtoMeta; the value is cast to java.util.Date
     * as stored.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date(){
        return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date expire_DateColValue){
        _setParamBufferColumnValue(IDX_Expire_Date,expire_DateColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum(){
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String businessNumColValue){
        _setParamBufferColumnValue(IDX_BusinessNum,businessNumColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long src_EventLineIdColValue){
        _setParamBufferColumnValue(IDX_Src_EventLineId,src_EventLineIdColValue);
    }

    /**
     * The source entry is stored as a String, while the neighbouring source identifiers at indices
     * 21 and 23 are Long BaseProp columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntryColValue){
        _setParamBufferColumnValue(IDX_SourceEntry,sourceEntryColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId(){
        return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long src_BillentryIdColValue){
        _setParamBufferColumnValue(IDX_Src_BillentryId,src_BillentryIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId(){
        return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long mainCF_AssGrpIdColValue){
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId,mainCF_AssGrpIdColValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long lineTypeIdColValue){
        _setParamBufferColumnValue(IDX_LineTypeId,lineTypeIdColValue);
    }

    /**
     * Entrydc is declared String in dtoMeta and is read back with a plain cast, unlike needMerge
     * below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc(){
        return (String)_getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String entrydcColValue){
        _setParamBufferColumnValue(IDX_Entrydc,entrydcColValue);
    }

    /**
     * Unlike the other getters, this one does not cast; it passes the raw slot value to
     * ObjectConverterFactory.getCharacter, so whatever object slot 27 holds is turned into a
     * Character by that factory.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    public void setNeedMerge(Character needMergeColValue){
        // Stores the Character itself, while dtoMeta declares this column String; reads go back
        // through the converter in getNeedMerge.
        _setParamBufferColumnValue(IDX_NeedMerge,needMergeColValue);
    }

    /**
     * Slot 28 is the last column; a column added after it would take index 29.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId(){
        return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long dimGrpValIdColValue){
        // Writes the last buffer slot; like every setter here it overwrites any earlier value at
        // that index.
        _setParamBufferColumnValue(IDX_DimGrpValId,dimGrpValIdColValue);
    }


}
