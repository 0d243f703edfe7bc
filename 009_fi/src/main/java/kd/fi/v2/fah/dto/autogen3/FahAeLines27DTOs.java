/*
 * Defines a typed view over the columns of the t_fah_ae_lines table on top of the inherited
 * AbstractBaseDTOCollection. The static dtoMeta pairs each of 29 column names with a value type,
 * and each IDX_ constant is that column's position in both arrays. Every getter passes its index
 * to the inherited _getParamBufferColumnValue and converts the result, and every setter passes the
 * index and value to _setParamBufferColumnValue. The index constants, the metadata order and the
 * accessor types therefore have to change together. All getters are excluded from fastjson and
 * Jackson serialization.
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
 * Supplies the base class with its table name, entity name and column metadata through overridden
 * accessors, while the column values themselves sit in state reached through the inherited buffer
 * methods.
 */
public class FahAeLines27DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName; the same literal is repeated as the first argument of dtoMeta, so
     * renaming the table means editing both places.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Returned by getEntityName only; unlike the table name it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_ae_lines";

    public FahAeLines27DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base constructor, which decides what the size governs.
     */
    public FahAeLines27DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Built once at class load and shared by every instance through getDtoMeta. The two arrays are
     * parallel: position i of the name array and position i of the type array describe the same
     * column. For example, index 2 is seq typed Int, which getSeq reads back as Integer. BaseProp
     * columns are exposed as Long, Amount as BigDecimal and Date as Date. String columns are
     * exposed as String, except needMerge.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_ae_lines",
            new String[]{"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp}
    );

    /**
     * Hands the shared static metadata to the base class, so all instances return the same object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output so the entity name is not written as a property of
     * the serialized collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Same serialization exclusion as getEntityName, and it returns the constant rather than
     * reading dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Positions start at 0 and follow the name order in dtoMeta; inserting a column in the middle
     * would shift every later IDX_ value and every later entry of both arrays.
     */
    public static final int IDX_Id = 0;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A plain cast: a null stored value comes back as null, and any non-Long stored value
        // throws ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id) {
        // The Long parameter type keeps what is stored at this index consistent with the cast in
        // getId.
        _setParamBufferColumnValue(IDX_Id,id);
    }
    public static final int IDX_EntryId = 1;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // Like getId, a BaseProp column read back as Long.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId,entryId);
    }
    public static final int IDX_Seq = 2;
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the only Int column in dtoMeta, so it is cast to Integer rather than Long.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq,seq);
    }
    public static final int IDX_AccountId = 3;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }
    public void setAccountId(Long accountId) {
        // Stores the value under index 3, matching accountId's position in the name array.
        _setParamBufferColumnValue(IDX_AccountId,accountId);
    }
    public static final int IDX_CurrencyId = 4;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId,currencyId);
    }
    public static final int IDX_MeasureUnitId = 5;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureUnitId);
    }
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId,measureUnitId);
    }
    public static final int IDX_AssGrpId = 6;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssGrpId);
    }
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId,assGrpId);
    }
    public static final int IDX_Ori_Debit = 7;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // The Amount columns at indexes 7 to 13, 16 and 18 are all read back as BigDecimal by a
        // direct cast.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit);
    }
    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit,ori_Debit);
    }
    public static final int IDX_Ori_Credit = 8;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit);
    }
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit,ori_Credit);
    }
    public static final int IDX_Local_Debit = 9;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit);
    }
    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit,local_Debit);
    }
    public static final int IDX_Local_Credit = 10;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit);
    }
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit,local_Credit);
    }
    public static final int IDX_Local_ExchangeRate = 11;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        // Typed Amount in dtoMeta like the debit and credit columns, so it shares their BigDecimal
        // handling.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate,local_ExchangeRate);
    }
    public static final int IDX_Quantity = 12;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        // quantity is also an Amount column and returns BigDecimal, not an integer type.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity,quantity);
    }
    public static final int IDX_Price = 13;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price,price);
    }
    public static final int IDX_Description = 14;
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // One of the String columns, at indexes 14, 20, 22 and 26, that are read back by a direct
        // String cast.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description,description);
    }
    public static final int IDX_MainCF_ItemId = 15;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        // The item id at index 15 pairs with the amount at 16, and the id at 17 with the amount at
        // 18. Both ids are BaseProp and both amounts are Amount.
        return (Long) _getParamBufferColumnValue(IDX_MainCF_ItemId);
    }
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId,mainCF_ItemId);
    }
    public static final int IDX_MainCF_Amount = 16;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount);
    }
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount,mainCF_Amount);
    }
    public static final int IDX_SupCF_ItemId = 17;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SupCF_ItemId);
    }
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId,supCF_ItemId);
    }
    public static final int IDX_SupCF_Amount = 18;
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount);
    }
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount,supCF_Amount);
    }
    public static final int IDX_Expire_Date = 19;
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // expire_Date is the only Date column in dtoMeta and is cast to java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_Expire_Date);
    }
    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date,expire_Date);
    }
    public static final int IDX_BusinessNum = 20;
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum,businessNum);
    }
    public static final int IDX_Src_EventLineId = 21;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        // Another BaseProp column exposed as Long, at index 21.
        return (Long) _getParamBufferColumnValue(IDX_Src_EventLineId);
    }
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId,src_EventLineId);
    }
    public static final int IDX_SourceEntry = 22;
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Typed String in dtoMeta, so sourceEntry is text even though neighbouring source columns
        // are Long ids.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }
    public static final int IDX_Src_BillentryId = 23;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillentryId);
    }
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId,src_BillentryId);
    }
    public static final int IDX_MainCF_AssGrpId = 24;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        // Index 24 is a separate BaseProp column from assGrpId at index 6.
        return (Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId,mainCF_AssGrpId);
    }
    public static final int IDX_LineTypeId = 25;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId,lineTypeId);
    }
    public static final int IDX_Entrydc = 26;
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        // entrydc is typed String in dtoMeta and read back by a String cast.
        return (String) _getParamBufferColumnValue(IDX_Entrydc);
    }
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc,entrydc);
    }
    public static final int IDX_NeedMerge = 27;
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        // Unlike every other getter, the raw value is handed to
        // ObjectConverterFactory.getCharacter instead of being cast. dtoMeta types this column as
        // String, while the setter stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }
    public void setNeedMerge(Character needMerge) {
        // Stores the Character as given; the getter's converter is what turns whatever sits at
        // index 27 back into a Character.
        _setParamBufferColumnValue(IDX_NeedMerge,needMerge);
    }
    public static final int IDX_DimGrpValId = 28;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        // Last column. A new column would take index 29 and must be appended to the end of both
        // dtoMeta arrays.
        return (Long) _getParamBufferColumnValue(IDX_DimGrpValId);
    }
    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId,dimGrpValId);
    }
}
