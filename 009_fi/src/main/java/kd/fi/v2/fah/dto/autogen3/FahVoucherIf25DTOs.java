/*
 * Wraps rows of the t_fah_voucher_if table, entity fah_voucher_if, in a typed collection over
 * AbstractBaseDTOCollection. No per-instance fields are declared here. Each getter fetches a value
 * through the inherited _getParamBufferColumnValue at a fixed IDX_ position and casts or converts
 * it, and each setter writes through _setParamBufferColumnValue at the same position. The shared
 * static dtoMeta describes the 26 columns in that same positional order and is supplied to the
 * base class through getDtoMeta, so the constants and the two metadata arrays have to be changed
 * together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Getters are annotated out of fastjson and Jackson output and setters are not, so these typed
 * accessors do not surface as serialized properties.
 */
public class FahVoucherIf25DTOs extends AbstractBaseDTOCollection {

    /**
     * Constructors only forward to the base class; initSize is passed on as received.
     */
    public FahVoucherIf25DTOs(){super();}
    public FahVoucherIf25DTOs(int initSize){ super(initSize); }

    /**
     * Returns the static dtoMeta, one metadata object shared by all instances of this class.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Overrides the inherited table-name accessor with the same t_fah_voucher_if constant that is
     * given to buildSimpleBaseDTOMeta.
     */
    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    public static final String DTO_TableName = "t_fah_voucher_if";

    public static final String DTO_EntityName = "fah_voucher_if";


    /**
     * Each constant is the slot of its column and must match that column's position in both
     * dtoMeta arrays: IDX_Attachments is 15, entry 15 of the names is attachments, and entry 15 of
     * the types is Int. Adding a column in the middle shifts every later constant and both arrays.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_BookTypeId = 2;
    public static final int IDX_BookId = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_PeriodId = 5;
    public static final int IDX_TypeId = 6;
    public static final int IDX_BillStatus = 7;
    public static final int IDX_Description = 8;
    public static final int IDX_BizDate = 9;
    public static final int IDX_BookedDate = 10;
    public static final int IDX_CreatorId = 11;
    public static final int IDX_CreateTime = 12;
    public static final int IDX_SourceType = 13;
    public static final int IDX_SourceSys = 14;
    public static final int IDX_Attachments = 15;
    public static final int IDX_SourcebillType = 16;
    public static final int IDX_SourcebillId = 17;
    public static final int IDX_VDescription = 18;
    public static final int IDX_DebitlocAmount = 19;
    public static final int IDX_CreditlocAmount = 20;
    public static final int IDX_Loccurrency = 21;
    public static final int IDX_RequestId = 22;
    public static final int IDX_MergeGrpKey = 23;
    public static final int IDX_GrpKeyHash = 24;
    public static final int IDX_SourceBillNo = 25;

    /**
     * Initialized once when the class loads; it can use DTO_TableName here because that field is a
     * compile-time constant. The name and type arrays each hold 26 entries in IDX_ order, with
     * billStatus and sourceType typed String although their getters return Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName
        ,new String[]{"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo"}
        ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
    );

    /**
     * Casting returns null for an empty slot and throws ClassCastException if a non-Long was
     * stored; every cast getter below behaves the same way for its own type.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * No validation or conversion happens before the value, null included, is passed to the base
     * buffer.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    /**
     * Not a cast: the value at index 7 goes through ObjectConverterFactory.getCharacter, so the
     * returned Character depends on that converter, while dtoMeta types this column as String.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getBillStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * The Character is stored as given; nothing here converts it to the String type recorded in
     * dtoMeta.
     */
    public void setBillStatus(Character value) {
        _setParamBufferColumnValue(IDX_BillStatus, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * Index 9 is one of three Date columns, with bookedDate at 10 and createTime at 12; each
     * getter casts to java.util.Date.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    /**
     * Uses the same Character converter as billStatus, for index 13, which dtoMeta also lists as
     * String.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character value) {
        _setParamBufferColumnValue(IDX_SourceType, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourceSys() {
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String value) {
        _setParamBufferColumnValue(IDX_SourceSys, value);
    }

    /**
     * Index 15 is the only Int column; a Long or other non-Integer value stored there fails this
     * cast.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAttachments() {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourcebillType() {
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String value) {
        _setParamBufferColumnValue(IDX_SourcebillType, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSourcebillId() {
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long value) {
        _setParamBufferColumnValue(IDX_SourcebillId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getVDescription() {
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String value) {
        _setParamBufferColumnValue(IDX_VDescription, value);
    }

    /**
     * Index 19, typed Amount, comes back as the stored BigDecimal; the getter applies no rounding
     * or scale.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, value);
    }

    /**
     * Index 20, the other Amount column, read exactly as debitlocAmount is.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getLoccurrency() {
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long value) {
        _setParamBufferColumnValue(IDX_Loccurrency, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    /**
     * Index 24, a BaseProp read as Long. It is written separately from mergeGrpKey at index 23,
     * and this class does not keep the two consistent.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getGrpKeyHash() {
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long value) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, value);
    }

    /**
     * Final column at index 25; a further column would need IDX 26 and entries appended to both
     * dtoMeta arrays.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSourceBillNo() {
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String value) {
        _setParamBufferColumnValue(IDX_SourceBillNo, value);
    }

}
