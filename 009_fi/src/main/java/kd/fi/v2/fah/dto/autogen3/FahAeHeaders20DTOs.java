/*
 * Holds accounting entry header rows for the t_fah_ae_headers table as a column-indexed DTO
 * collection. A single static metadata object lists 31 column names with their value types, and
 * the IDX constants give each column's position in it. Every typed getter and setter reads or
 * writes the slot at that position through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue methods. The superclass receives the metadata through getDtoMeta, so
 * the constants, the two metadata arrays and the accessors must all agree on column order.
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

public class FahAeHeaders20DTOs extends AbstractBaseDTOCollection {

    /**
     * The table name is passed to the metadata builder, and getTableName returns the same text as
     * a separate literal, so a rename must change both places.
     */
    public final static String DTO_TableName = "t_fah_ae_headers";
    /**
     * getEntityName returns its own copy of this literal rather than this constant, so the two
     * must be kept equal by hand.
     */
    public final static String DTO_EntityName = "fah_ae_headers";
    /**
     * Each IDX constant is the zero-based position of its column in both dtoMeta arrays, running 0
     * to 30 in array order, so inserting a column in the middle means renumbering every index
     * after it.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_BookTypeId = 1;
    public final static int IDX_BookId = 2;
    public final static int IDX_OrgId = 3;
    public final static int IDX_PeriodId = 4;
    public final static int IDX_TypeId = 5;
    public final static int IDX_Description = 6;
    public final static int IDX_BizDate = 7;
    public final static int IDX_BookedDate = 8;
    public final static int IDX_Src_SysType = 9;
    public final static int IDX_Src_SysId = 10;
    public final static int IDX_Src_BillType = 11;
    public final static int IDX_Src_BillId = 12;
    public final static int IDX_Src_BillNo = 13;
    public final static int IDX_Attachments = 14;
    public final static int IDX_Loc_DebitAmt = 15;
    public final static int IDX_Loc_CreditAmt = 16;
    public final static int IDX_Loc_CurrencyId = 17;
    public final static int IDX_SrcEventId = 18;
    public final static int IDX_AcctRuleId = 19;
    public final static int IDX_AcctRuleVersion = 20;
    public final static int IDX_AcctPurposeId = 21;
    public final static int IDX_AcctPurposeVersion = 22;
    public final static int IDX_CreatorId = 23;
    public final static int IDX_CreateTime = 24;
    public final static int IDX_RequestId = 25;
    public final static int IDX_MergeGrpKey = 26;
    public final static int IDX_RelateId = 27;
    public final static int IDX_ReverseStatus = 28;
    public final static int IDX_MergeRuleId = 29;
    public final static int IDX_VoucherStatus = 30;

    /**
     * The arrays are parallel: element i of the names is typed by element i of the types, for
     * example index 15 pairs "loc_DebitAmt" with Amount, which getLoc_DebitAmt casts to
     * BigDecimal. Both arrays hold 31 entries, and being static, the metadata is built once and
     * shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description"
                    , "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo"
                    , "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion"
                    , "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId"
                    , "reverseStatus", "mergeRuleId", "voucherStatus"
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String
                    , DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String
                    , DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int
                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String
            }

    );

    /**
     * Leaves any sizing to the superclass's no-argument constructor.
     */
    public FahAeHeaders20DTOs() {

    }


    /**
     * The requested initial size goes straight to the superclass without checks, so any handling
     * of zero or negative sizes is whatever the superclass does.
     */
    public FahAeHeaders20DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Returns the shared static metadata, so every instance resolves column names and types from
     * the same object instead of building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The fastjson and Jackson annotations, used here and on every column getter, keep these
     * values out of JSON output from both libraries.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_headers";
    }

    /**
     * Overrides the superclass accessor with a literal equal to DTO_TableName.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ae_headers";
    }

    
    /**
     * The stored Object is cast to Long, so a null slot comes back as null, while a value stored
     * under another type, such as an Integer, makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return(Long)this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Each setter stores the given reference at its index without conversion or null checks, and
     * the matching getter's cast expects that same type back.
     */
    public void setId(Long id){
       this._setParamBufferColumnValue(IDX_Id, id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return(Long)this._getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId){
       this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return(Long)this._getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId){
       this._setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return(Long)this._getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId){
       this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return(Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId){
       this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return(Long)this._getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId){
       this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    /**
     * Columns typed String in the metadata, such as description, come back by a plain String cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return(String)this._getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description){
       this._setParamBufferColumnValue(IDX_Description, description);
    }
    
    /**
     * The Date-typed columns bizDate, bookedDate and createTime are read back as java.util.Date by
     * a direct cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        return(java.util.Date)this._getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(java.util.Date bizDate){
       this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
        return(java.util.Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(java.util.Date bookedDate){
       this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    /**
     * src_SysType is a BaseProp column in the metadata, and like every other BaseProp column here
     * it is read as a Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return(Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType){
       this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return(Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId){
       this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    
    /**
     * src_BillType is a String column, unlike the Long-typed src_BillId that follows.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return(String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType){
       this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return(Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId){
       this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return(String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo){
       this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    
    /**
     * attachments is declared Int in the metadata and is exposed as Integer, so a Long placed in
     * this slot would fail the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return(Integer)this._getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments){
       this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    /**
     * Both Amount columns, debit and credit, are cast to BigDecimal, so a Double or other numeric
     * type stored in the slot would throw on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return(BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
       this._setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return(BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
       this._setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return(Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long loc_CurrencyId){
       this._setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return(Long)this._getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long srcEventId){
       this._setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return(Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long acctRuleId){
       this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }
    
    /**
     * The two version columns, acctRuleVersion and acctPurposeVersion, are Int in the metadata and
     * read as Integer, unlike their Long rule and purpose ids.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return(Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer acctRuleVersion){
       this._setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return(Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long acctPurposeId){
       this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return(Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer acctPurposeVersion){
       this._setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return(Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId){
       this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    /**
     * createTime uses the same Date cast as the business and booked dates.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return(java.util.Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(java.util.Date createTime){
       this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return(Long)this._getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId){
       this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    /**
     * mergeGrpKey is typed String in the metadata and read by a plain cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return(String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey){
       this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return(Long)this._getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId){
       this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    
    /**
     * reverseStatus is declared String in the metadata but exposed as Character, so the getter
     * passes the raw value through ObjectConverterFactory.getCharacter instead of casting it, and
     * that factory decides how a stored value maps to a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }
    /**
     * The setter stores the Character unchanged, so a slot filled this way holds a Character even
     * though the metadata types the column as String.
     */
    public void setReverseStatus(Character reverseStatus){
       this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return(Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long mergeRuleId){
       this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }
    
    /**
     * voucherStatus is handled like reverseStatus: a String column in the metadata, converted to
     * Character on read through ObjectConverterFactory.getCharacter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
    }
    /**
     * As with reverseStatus, the Character is stored as-is and any conversion happens only when
     * the getter reads it.
     */
    public void setVoucherStatus(Character voucherStatus){
       this._setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }
    
    
    
}
