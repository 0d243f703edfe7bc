/*
 * Provides a typed row view over the fah_ae_lines entity, stored in the t_fah_ae_lines table, on
 * top of AbstractBaseDTOCollection. A static SimpleBaseDTOMeta is built once from the table name,
 * a property-name array and a data-type array. It tells the base class how the 29 columns are
 * named and typed, and getDtoMeta hands that shared meta back to it. Each typed getter and setter
 * reads or writes one column slot through the inherited parameter-buffer helpers, addressed by an
 * IDX_ constant, so the constants, both arrays and the accessors must all stay in the same order.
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
 * Holds no per-instance fields of its own; every value read or written here goes through the
 * inherited parameter buffer, and this class only supplies the column layout and typed access to
 * it.
 */
public class FahAeLines0DTOs extends AbstractBaseDTOCollection
{
    //region 存取字段 条目
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Returned by getEntityName, while DTO_TableName is both passed into dtoMeta and returned by
     * getTableName, so the entity name and the table name are kept as two separate strings.
     */
    public static final String DTO_EntityName = "fah_ae_lines";


    /**
     * Each IDX_ value is a zero-based position shared by the propNames array, the dataTypes array
     * and the matching getter and setter. For example, IDX_Local_Credit is 10, which picks
     * "local_Credit" from propNames and Amount from dataTypes, and getLocal_Credit reads slot 10
     * as a BigDecimal. The positions run 0 to 28 without gaps, matching the 29 entries in each
     * array.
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
    /**
     * Entrydc is typed String in dataTypes and is read back as a String, not as an identifier like
     * the BaseProp columns around it.
     */
    public static final int IDX_Entrydc = 26;
    public static final int IDX_NeedMerge = 27;
    /**
     * As the last index, this is followed by any new column at position 29. That column needs a
     * name appended to propNames, a type appended to dataTypes, and its own getter and setter,
     * because a mismatch in any one of them makes the slot's name, type and accessor disagree.
     */
    public static final int IDX_DimGrpValId = 28;



    //endregion

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName                                           //tableName
            ,new String[] {                                         //propNames
            "id"                //Id
            ,"entryId"          //EntryId
            ,"seq"              //Seq
            ,"accountId"        //AccountId
            ,"currencyId"       //CurrencyId
            ,"measureUnitId"    //MeasureUnitId
            ,"assGrpId"         //AssGrpId
            ,"ori_Debit"        //Ori_Debit
            ,"ori_Credit"       //Ori_Credit
            ,"local_Debit"      //Local_Debit
            ,"local_Credit"     //Local_Credit
            ,"local_ExchangeRate"  //Local_ExchangeRate
            ,"quantity"         //Quantity
            ,"price"            //Price
            ,"description"      //Description
            ,"mainCF_ItemId"    //MainCF_ItemId
            ,"mainCF_Amount"    //MainCF_Amount
            ,"supCF_ItemId"     //SupCF_ItemId
            ,"supCF_Amount"     //SupCF_Amount
            ,"expire_Date"      //Expire_Date
            ,"businessNum"      //BusinessNum
            ,"src_EventLineId"  //Src_EventLineId
            ,"sourceEntry"      //SourceEntry
            ,"src_BillentryId"  //Src_BillentryId
            ,"mainCF_AssGrpId"  //MainCF_AssGrpId
            ,"lineTypeId"       //LineTypeId
            ,"entrydc"          //Entrydc
            ,"needMerge"        //NeedMerge
            ,"dimGrpValId"      //DimGrpValId
            }
            , new DataValueTypeEnum[]{                                   //dataTypes
            DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.Int
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.String
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.Amount
            ,DataValueTypeEnum.Date
            ,DataValueTypeEnum.String
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.String
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.BaseProp
            ,DataValueTypeEnum.String
            ,DataValueTypeEnum.String
            ,DataValueTypeEnum.BaseProp
            }
    );

    /**
     * Creates an empty collection through the base class's default constructor; the column layout
     * comes from the static dtoMeta, so nothing per-instance is set up here.
     */
    public FahAeLines0DTOs() {
    }

    /**
     * Hands initialSize straight to the base class constructor; this class does no checking of its
     * own, so zero or negative sizes are handled wherever the base class handles them.
     */
    public FahAeLines0DTOs(int initialSize) {
        super(initialSize);
    }

    //region 重载基类的抽象方法
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the single static meta built when the class loads, so every instance shares one
        // column layout instead of building its own.
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of JSON output, one for fastjson and one for
     * Jackson, so it is available to code but not written as a serialized property.
     */
    @JSONField(serialize = false)
    @JsonIgnore                     //jackson 框架
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    /**
     * Applies the same JSON exclusion as getEntityName; the value is the same constant that
     * dtoMeta was built with as its table name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }
    //endregion

    //region 实体属性
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Casts the raw slot value to Long, so a slot holding any other non-null type raises
        // ClassCastException, while a null slot value comes back as null rather than a default.
        // Every other getter here follows the same direct-cast pattern except getNeedMerge.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Takes the boxed column type, so values written here match what the paired getter casts to;
     * null is accepted by the signature and handed to the buffer helper unchanged.
     */
    public void setId(Long val){
        _setParamBufferColumnValue(IDX_Id, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long val){
        _setParamBufferColumnValue(IDX_EntryId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        // Seq is declared Int in dataTypes, hence the Integer cast here rather than the Long used
        // by the BaseProp columns.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer val){
        _setParamBufferColumnValue(IDX_Seq, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId(){
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(Long val){
        _setParamBufferColumnValue(IDX_AccountId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId(){
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(Long val){
        _setParamBufferColumnValue(IDX_CurrencyId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId(){
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(Long val){
        _setParamBufferColumnValue(IDX_MeasureUnitId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId(){
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(Long val){
        _setParamBufferColumnValue(IDX_AssGrpId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit(){
        // The seven columns at indexes 7 through 13 (original and local debit and credit, exchange
        // rate, quantity and price) are all typed Amount in dataTypes. They are read back as
        // BigDecimal, so callers get exact decimal values rather than floating point.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(BigDecimal val){
        _setParamBufferColumnValue(IDX_Ori_Debit, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(BigDecimal val){
        _setParamBufferColumnValue(IDX_Ori_Credit, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(BigDecimal val){
        _setParamBufferColumnValue(IDX_Local_Debit, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(BigDecimal val){
        _setParamBufferColumnValue(IDX_Local_Credit, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(BigDecimal val){
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(BigDecimal val){
        _setParamBufferColumnValue(IDX_Quantity, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(BigDecimal val){
        _setParamBufferColumnValue(IDX_Price, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        // Description is one of the String-typed columns; like the other String getters it only
        // casts, so an empty string and null stay distinct to the caller.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String val){
        _setParamBufferColumnValue(IDX_Description, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId(){
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(Long val){
        _setParamBufferColumnValue(IDX_MainCF_ItemId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(BigDecimal val){
        _setParamBufferColumnValue(IDX_MainCF_Amount, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId(){
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(Long val){
        _setParamBufferColumnValue(IDX_SupCF_ItemId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(BigDecimal val){
        _setParamBufferColumnValue(IDX_SupCF_Amount, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date(){
        // Expire_Date is the only Date-typed column and is cast to java.util.Date, so the slot
        // must hold that type or a subclass of it for the cast to succeed.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(Date val){
        _setParamBufferColumnValue(IDX_Expire_Date, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum(){
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(String val){
        _setParamBufferColumnValue(IDX_BusinessNum, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId(){
        // Src_EventLineId and Src_BillentryId are BaseProp columns read as Long, while SourceEntry
        // between them is typed String in dataTypes and read as a String.
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(Long val){
        _setParamBufferColumnValue(IDX_Src_EventLineId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String val){
        _setParamBufferColumnValue(IDX_SourceEntry, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(Long val){
        _setParamBufferColumnValue(IDX_Src_BillentryId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId(){
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(Long val){
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(Long val){
        _setParamBufferColumnValue(IDX_LineTypeId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc(){
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(String val){
        _setParamBufferColumnValue(IDX_Entrydc, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge(){
        // Unlike the other getters, this one passes the raw slot value through
        // ObjectConverterFactory.getCharacter instead of casting it, while dataTypes lists
        // NeedMerge as String. The result therefore depends on how that converter maps the stored
        // value, null included.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
     * Hands the Character to the buffer without conversion, so reading it back relies on the
     * getter's converter rather than a cast.
     */
    public void setNeedMerge(Character val){
        _setParamBufferColumnValue(IDX_NeedMerge, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId(){
        // DimGrpValId is the final slot, index 28, and like the other BaseProp identifiers it is
        // read back as a Long.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(Long val){
        _setParamBufferColumnValue(IDX_DimGrpValId, val);
    }



    //endregion

}
