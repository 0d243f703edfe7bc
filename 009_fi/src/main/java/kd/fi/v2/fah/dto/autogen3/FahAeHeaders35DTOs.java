/*
 * A typed, column-indexed accessor collection for the t_fah_ae_headers table (entity
 * fah_ae_headers), built on AbstractBaseDTOCollection. Each column has an IDX_ constant giving its
 * position. A static SimpleBaseDTOMeta lists the 31 field names and their DataValueTypeEnum types
 * in that same order, and getDtoMeta hands it to the base class. Every getter and setter reads or
 * writes one slot through _getParamBufferColumnValue or _setParamBufferColumnValue, keyed by its
 * IDX_ constant. The getters are marked to be skipped by both fastjson and Jackson serialization.
 * The two status columns are read back through ObjectConverterFactory.getCharacter.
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
 * 记账引擎表 t_fah_ae_headers，对应于 fah_ae_headers
 */

@SuppressWarnings("unused")
public class FahAeHeaders35DTOs extends AbstractBaseDTOCollection {

    /** 表名 **/
    public static final String DTO_TableName = "t_fah_ae_headers";

    /** 实体名 **/
    public static final String DTO_EntityName = "fah_ae_headers";

    /** 列索引号 **/
    public static final int IDX_Id = 0;

    /**
     * Each index must equal the position of the same field in the name and type arrays of dtoMeta.
     * For example, IDX_Loc_DebitAmt is 15, the sixteenth name "loc_DebitAmt", whose type is
     * Amount. Changing a number without reordering both arrays makes the accessor read or write a
     * slot described by different metadata.
     */
    public static final int IDX_BookTypeId = 1;

    public static final int IDX_BookId = 2;

    public static final int IDX_OrgId = 3;

    public static final int IDX_PeriodId = 4;

    public static final int IDX_TypeId = 5;

    public static final int IDX_Description = 6;

    /**
     * Indexes 7 and 8 are declared Date in dtoMeta, matching the java.util.Date accessors below.
     */
    public static final int IDX_BizDate = 7;

    public static final int IDX_BookedDate = 8;

    public static final int IDX_Src_SysType = 9;

    public static final int IDX_Src_SysId = 10;

    public static final int IDX_Src_BillType = 11;

    public static final int IDX_Src_BillId = 12;

    public static final int IDX_Src_BillNo = 13;

    /**
     * Declared Int in dtoMeta, so its accessors use Integer rather than Long.
     */
    public static final int IDX_Attachments = 14;

    /**
     * Indexes 15 and 16 are the only Amount columns, and their accessors use BigDecimal.
     */
    public static final int IDX_Loc_DebitAmt = 15;

    public static final int IDX_Loc_CreditAmt = 16;

    public static final int IDX_Loc_CurrencyId = 17;

    public static final int IDX_SrcEventId = 18;

    public static final int IDX_AcctRuleId = 19;

    /**
     * The two version columns, 20 and 22, are Int in dtoMeta, while the rule and purpose ids
     * beside them are BaseProp and use Long.
     */
    public static final int IDX_AcctRuleVersion = 20;

    public static final int IDX_AcctPurposeId = 21;

    public static final int IDX_AcctPurposeVersion = 22;

    public static final int IDX_CreatorId = 23;

    public static final int IDX_CreateTime = 24;

    public static final int IDX_RequestId = 25;

    public static final int IDX_MergeGrpKey = 26;

    public static final int IDX_RelateId = 27;

    /**
     * Declared String in dtoMeta even though the accessors below use Character. The getter
     * therefore converts the stored value instead of returning it directly.
     */
    public static final int IDX_ReverseStatus = 28;

    public static final int IDX_MergeRuleId = 29;

    /**
     * The highest index, so valid indexes run from 0 to 30, matching the 31 entries in each
     * dtoMeta array. A new column needs a new index here and an entry at the same position in both
     * arrays.
     */
    public static final int IDX_VoucherStatus = 30;


    /** 表DTO元数据 **/
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Leaves sizing to the base class's no-argument constructor.
     */
    public FahAeHeaders35DTOs() {}

    /**
     * Passes initialSize to the base constructor unchanged. What the base class sizes with it is
     * decided there.
     */
    public FahAeHeaders35DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * The base class works out column names and value types from this metadata. Returning the
     * static instance means every collection of this class shares one metadata object.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the constant fah_ae_headers. The annotations keep it out of fastjson and Jackson
     * output, so only setter-backed data reaches serialized forms.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the physical table name t_fah_ae_headers, which is also the name given to
     * buildSimpleBaseDTOMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /** id **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The buffer read is generic, so the declared return type fixes the result. If the slot
        // holds a value of another class, this call throws a ClassCastException rather than
        // converting it.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /** id **/
    public void setId( Long id) {
        // Writes to slot 0. The value passes straight to the base buffer with no conversion or
        // checks here.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /** bookTypeId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return _getParamBufferColumnValue(IDX_BookTypeId);
    }

    /** bookTypeId **/
    public void setBookTypeId( Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    /** bookId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return _getParamBufferColumnValue(IDX_BookId);
    }

    /** bookId **/
    public void setBookId( Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    /** orgId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    /** orgId **/
    public void setOrgId( Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /** periodId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return _getParamBufferColumnValue(IDX_PeriodId);
    }

    /** periodId **/
    public void setPeriodId( Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    /** typeId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return _getParamBufferColumnValue(IDX_TypeId);
    }

    /** typeId **/
    public void setTypeId( Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /** description **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Typed String to match the String type at index 6 of dtoMeta.
        return _getParamBufferColumnValue(IDX_Description);
    }

    /** description **/
    public void setDescription( String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /** bizDate **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Returns whatever Date object the slot holds; no copy is made in this method.
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    /** bizDate **/
    public void setBizDate( Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /** bookedDate **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    /** bookedDate **/
    public void setBookedDate( Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /** src_SysType **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }

    /** src_SysType **/
    public void setSrc_SysType( Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    /** src_SysId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }

    /** src_SysId **/
    public void setSrc_SysId( Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    /** src_BillType **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Unlike the other src_ identifiers, the bill type is a String column, index 11, in
        // dtoMeta.
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    /** src_BillType **/
    public void setSrc_BillType( String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    /** src_BillId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }

    /** src_BillId **/
    public void setSrc_BillId( Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    /** src_BillNo **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // The bill number is String, index 13, while the bill id at index 12 is a Long BaseProp.
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    /** src_BillNo **/
    public void setSrc_BillNo( String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    /** attachments **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // A non-Integer value in slot 14 fails with a ClassCastException here.
        return _getParamBufferColumnValue(IDX_Attachments);
    }

    /** attachments **/
    public void setAttachments( Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    /** loc_DebitAmt **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // The debit and credit totals are separate slots. No method in this class relates one to
        // the other.
        return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    /** loc_DebitAmt **/
    public void setLoc_DebitAmt( BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    /** loc_CreditAmt **/
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    /** loc_CreditAmt **/
    public void setLoc_CreditAmt( BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    /** loc_CurrencyId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // The currency of the two amounts above is kept as its own BaseProp id at index 17.
        return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    /** loc_CurrencyId **/
    public void setLoc_CurrencyId( Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    /** srcEventId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return _getParamBufferColumnValue(IDX_SrcEventId);
    }

    /** srcEventId **/
    public void setSrcEventId( Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    /** acctRuleId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /** acctRuleId **/
    public void setAcctRuleId( Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    /** acctRuleVersion **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Integer return, so the slot must hold an Integer for this call to succeed.
        return _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    /** acctRuleVersion **/
    public void setAcctRuleVersion( Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    /** acctPurposeId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    /** acctPurposeId **/
    public void setAcctPurposeId( Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    /** acctPurposeVersion **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    /** acctPurposeVersion **/
    public void setAcctPurposeVersion( Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    /** creatorId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    /** creatorId **/
    public void setCreatorId( Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /** createTime **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Third Date column, index 24, alongside bizDate and bookedDate.
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    /** createTime **/
    public void setCreateTime( Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /** requestId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    /** requestId **/
    public void setRequestId( Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /** mergeGrpKey **/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // The only String column among the merge fields. mergeRuleId at index 29 is a Long.
        return _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /** mergeGrpKey **/
    public void setMergeGrpKey( String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /** relateId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return _getParamBufferColumnValue(IDX_RelateId);
    }

    /** relateId **/
    public void setRelateId( Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    /** reverseStatus **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // The raw slot value passes through ObjectConverterFactory.getCharacter before it is
        // returned. This lets the getter return a Character even though dtoMeta types this column
        // as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /** reverseStatus **/
    public void setReverseStatus( Character reverseStatus) {
        // Stores the Character as given. Only the getter passes through the converter.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    /** mergeRuleId **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    /** mergeRuleId **/
    public void setMergeRuleId( Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    /** voucherStatus **/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Same conversion as reverseStatus, applied to index 30, which dtoMeta also declares as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /** voucherStatus **/
    public void setVoucherStatus( Character voucherStatus) {
        // Stores the Character as given in slot 30, the last column.
        _setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
    }

}
