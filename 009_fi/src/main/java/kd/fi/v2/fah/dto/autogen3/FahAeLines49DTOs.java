/*
 * Describes a fixed set of 29 columns for the t_fah_ae_lines table and gives typed access to them
 * on top of AbstractBaseDTOCollection. The static dtoMeta pairs each property name with a
 * DataValueTypeEnum. The IDX constants give each column's position in those arrays. Each getter
 * hands its IDX constant to _getParamBufferColumnValue and turns the result into the Java type
 * that matches the column's value type, while each setter hands its value to
 * _setParamBufferColumnValue at the same position. The base class reaches the column description
 * through getDtoMeta, so all instances share one meta object.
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
 * Declares no instance fields; column values are reached only by index through the base class, so
 * every column needs an IDX constant, a name and a type at the same position in dtoMeta.
 */
public class FahAeLines49DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both to build dtoMeta and as the value of getTableName, so changing it changes both at
     * once.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";  
    /**
     * Only getEntityName returns this value; it differs from the table name by the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_lines";  

    //region column index

    public static final int IDX_Id  = 0  ;
    public static final int IDX_EntryId  = 1  ;
    public static final int IDX_Seq  = 2  ;
    public static final int IDX_AccountId  = 3  ;
    public static final int IDX_CurrencyId  = 4  ;
    public static final int IDX_MeasureUnitId  = 5  ;
    public static final int IDX_AssGrpId  = 6  ;
    /**
     * Positions 7 to 13 are all typed Amount in dtoMeta, so these seven columns, exchange rate,
     * quantity and price included, are read and written as BigDecimal.
     */
    public static final int IDX_Ori_Debit  = 7  ;
    public static final int IDX_Ori_Credit  = 8  ;
    public static final int IDX_Local_Debit  = 9  ;
    public static final int IDX_Local_Credit  = 10  ;
    public static final int IDX_Local_ExchangeRate  = 11  ;
    public static final int IDX_Quantity  = 12  ;
    public static final int IDX_Price  = 13  ;
    public static final int IDX_Description  = 14  ;
    /**
     * The cash flow columns alternate: 15 and 17 are BaseProp ids read as Long, while 16 and 18
     * are Amount values read as BigDecimal.
     */
    public static final int IDX_MainCF_ItemId  = 15  ;
    public static final int IDX_MainCF_Amount  = 16  ;
    public static final int IDX_SupCF_ItemId  = 17  ;
    public static final int IDX_SupCF_Amount  = 18  ;
    public static final int IDX_Expire_Date  = 19  ;
    public static final int IDX_BusinessNum  = 20  ;
    public static final int IDX_Src_EventLineId  = 21  ;
    public static final int IDX_SourceEntry  = 22  ;
    public static final int IDX_Src_BillentryId  = 23  ;
    public static final int IDX_MainCF_AssGrpId  = 24  ;
    public static final int IDX_LineTypeId  = 25  ;
    public static final int IDX_Entrydc  = 26  ;
    public static final int IDX_NeedMerge  = 27  ;
    /**
     * Indices run without gaps from 0 to 28, giving 29 columns. The names and types arrays in
     * dtoMeta each hold 29 entries in the same order, so index 27, for example, picks name
     * needMerge and type String from position 27 of each array.
     */
    public static final int IDX_DimGrpValId  = 28  ;
    //endregion


    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"} ,
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp });

    //region Constructor
    public FahAeLines49DTOs() {
        // Sets no column values; the starting state of the buffer comes entirely from the base
        // class.
        super();
    }

    /**
     * Passes initialSize to the base constructor unchanged; this class does no check on it, so
     * zero or negative values are handled there.
     */
    public FahAeLines49DTOs(int initialSize) {
        super( initialSize );
    }


    //endregion

    //region override method

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the shared static meta rather than building one per instance, so every
        // FahAeLines49DTOs object describes the same 29 columns in the same order.
        return dtoMeta;
    }

    /**
     * These two annotations, repeated on every getter below, keep the getter out of both fastjson
     * and Jackson output, so serializing an instance emits neither the names nor the per-column
     * properties from these methods.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    //endregion


    //region getter/setter


    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The accessors pass the IDX constants as positions. If a column moves, the constant
        // and both meta arrays must change together. The cast throws ClassCastException if the
        // buffer holds another type at this position.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Setters carry no JSON annotations and do no type check; they take the boxed type their
     * getter returns and pass the value, null included, straight to the buffer position.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }
    
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the only Int column in dtoMeta, so this is the one getter that casts to Integer
        // instead of Long.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }
    
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        // Every column typed BaseProp in dtoMeta (indices 0, 1, 3 to 6, 15, 17, 21, 23 to 25 and
        // 28) is read and written as Long, like this one at index 3.
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }
    
    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }
    
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }
    
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }
    
    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }
    
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }
    
    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }
    
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // Exchange rate shares the Amount type with the debit and credit columns, so it is held as
        // a BigDecimal and this class sets no scale or rounding for it.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }
    
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }
    
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price, price);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // The String columns at 14, 20, 22 and 26 are cast to String; needMerge at 27 is also
        // String in dtoMeta but is read a different way.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // expire_Date at index 19 is the only Date column; the cast is to java.util.Date, so a
        // java.sql.Date or Timestamp held in the buffer also passes because both extend it.
        return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }
    
    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }
    
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }
    
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return (String)_getParamBufferColumnValue(IDX_Entrydc);
    }
    
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // needMerge is typed String in dtoMeta but exposed as Character. Instead of a cast, the
        // getter passes whatever object the buffer holds to ObjectConverterFactory.getCharacter,
        // so the result for strings and null follows that converter's rules.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }
    
    /**
     * Stores the Character exactly as given; reading it back always goes through the converter in
     * getNeedMerge.
     */
    public void setNeedMerge(Character needMerge) {
        _setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Last column, at index 28. Adding a column after it takes a new IDX constant 29 plus one
        // more entry at the end of both dtoMeta arrays.
        return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }
    
    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }
    
    
    //endregion getter/setter

}
