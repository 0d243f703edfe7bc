/*
 * Gives typed, named access to the 33 columns of the t_fah_ae_headers_tmp table on top of the
 * generic column buffer of AbstractBaseDTOCollection. A static block builds one SimpleBaseDTOMeta
 * from the table name, a column-name array and a value-type array. Each IDX_ constant is the
 * position of its column in both arrays and in the buffer. Each getter reads the buffer slot at
 * its index and casts it, or converts it for the three Character columns. Each setter writes its
 * argument into the same slot. Every getter is hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 *  meta-dto: fah_ae_headers_tmp
 */
public class FahAeHeadersTmp2DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed to the meta builder as the table the column layout belongs to, and returned unchanged
     * by getTableName.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";

    /**
     * Not part of the meta; only getEntityName returns it.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Each index must equal the column's position in both arrays of the static block. For example,
     * IDX_Loc_DebitAmt is 15, and position 15 holds the name "loc_DebitAmt" and the type Amount.
     * Inserting or reordering a column in one place without the others shifts every later accessor
     * onto the wrong slot.
     */
    public static final int IDX_Id = 0;                      // Id
    public static final int IDX_BookTypeId = 1;                      // BookTypeId
    public static final int IDX_BookId = 2;                      // BookId
    public static final int IDX_OrgId = 3;                      // OrgId
    public static final int IDX_PeriodId = 4;                      // PeriodId
    public static final int IDX_TypeId = 5;                      // TypeId
    public static final int IDX_Description = 6;                      // Description
    public static final int IDX_BizDate = 7;                      // BizDate
    public static final int IDX_BookedDate = 8;                      // BookedDate
    public static final int IDX_Src_SysType = 9;                      // Src_SysType
    public static final int IDX_Src_SysId = 10;                      // Src_SysId
    public static final int IDX_Src_BillType = 11;                      // Src_BillType
    public static final int IDX_Src_BillId = 12;                      // Src_BillId
    public static final int IDX_Src_BillNo = 13;                      // Src_BillNo
    public static final int IDX_Attachments = 14;                      // Attachments
    public static final int IDX_Loc_DebitAmt = 15;                      // Loc_DebitAmt
    public static final int IDX_Loc_CreditAmt = 16;                      // Loc_CreditAmt
    public static final int IDX_Loc_CurrencyId = 17;                      // Loc_CurrencyId
    public static final int IDX_SrcEventId = 18;                      // SrcEventId
    public static final int IDX_AcctRuleId = 19;                      // AcctRuleId
    public static final int IDX_AcctRuleVersion = 20;                      // AcctRuleVersion
    public static final int IDX_AcctPurposeId = 21;                      // AcctPurposeId
    public static final int IDX_AcctPurposeVersion = 22;                      // AcctPurposeVersion
    public static final int IDX_CreatorId = 23;                      // CreatorId
    public static final int IDX_CreateTime = 24;                      // CreateTime
    public static final int IDX_RequestId = 25;                      // RequestId
    public static final int IDX_MergeGrpKey = 26;                      // MergeGrpKey
    public static final int IDX_RelateId = 27;                      // RelateId
    public static final int IDX_ReverseStatus = 28;                      // ReverseStatus
    public static final int IDX_MergeRuleId = 29;                      // MergeRuleId
    /**
     * The trailing comments on this and the next index are lowercase because they follow the meta
     * names "ispreview" and "iserror", while the accessors use IsPreview and IsError.
     */
    public static final int IDX_IsPreview = 30;                      // ispreview
    public static final int IDX_IsError = 31;                      // iserror
    public static final int IDX_ErrorMessage = 32;                      // ErrorMessage

    /**
     * Built once when the class is initialized and shared by every instance, so no per-object
     * metadata is kept.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static {
        // Both arrays hold 33 entries, matching IDX_Id 0 through IDX_ErrorMessage 32. The six
        // leading ids are BaseProp, which the getters read as Long. Int columns are read as
        // Integer, Amount columns as BigDecimal and Date columns as java.util.Date.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"},
                new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String}
        );
    }

    /**
     * Leaves all sizing to the no-argument constructor of the base collection.
     */
    public FahAeHeadersTmp2DTOs() {
    }

    /**
     * Hands initialSize straight to the base collection; this class does no checks of its own on
     * the value.
     */
    public FahAeHeadersTmp2DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the one static meta rather than building a new one, so every instance reports the
     * same column names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both the fastjson and the Jackson annotation are needed because each library checks only its
     * own, and the entity name stays out of JSON from either.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant the meta was built with, so the name reported here always matches
     * the layout.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The cast expects a Long in slot 0. An empty slot holding null returns null, while a value of
     * another type there throws ClassCastException at this call.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument as given with no conversion or null check; passing null empties the
     * slot.
     */
    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * Like the other BaseProp columns, this id is declared BaseProp in the meta but is exposed as
     * a plain Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBookTypeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(java.lang.Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getBookId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(java.lang.Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getOrgId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(java.lang.Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getPeriodId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(java.lang.Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getTypeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(java.lang.Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.util.Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(java.util.Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_SysType() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(java.lang.Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_SysId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(java.lang.Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSrc_BillType() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(java.lang.String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_BillId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(java.lang.Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSrc_BillNo() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(java.lang.String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getAttachments() {
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(java.lang.Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(java.math.BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(java.math.BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getLoc_CurrencyId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(java.lang.Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrcEventId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(java.lang.Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctRuleId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(java.lang.Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getAcctRuleVersion() {
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(java.lang.Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAcctPurposeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(java.lang.Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getAcctPurposeVersion() {
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(java.lang.Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(java.lang.Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getRequestId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(java.lang.Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getMergeGrpKey() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(java.lang.String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getRelateId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(java.lang.Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getReverseStatus() {
        // The meta declares this column String, so the raw slot value is handed to
        // ObjectConverterFactory.getCharacter instead of being cast to Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(java.lang.Character reverseStatus) {
        // Stores the Character unchanged. Reads go back through the converter, so both the
        // setter's Character and a value of another type in this slot pass through getCharacter.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMergeRuleId() {
        // The merge rule id at slot 29 is the last BaseProp column and is read by a plain Long
        // cast.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(java.lang.Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getIsPreview() {
        // Reads slot 30 through the same Character converter as ReverseStatus, because the meta
        // types it String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * The parameter keeps the lowercase meta spelling ispreview. The value is stored unconverted.
     */
    public void setIsPreview(java.lang.Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getIsError() {
        // Reads slot 31 through the Character converter, the same way as IsPreview.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(java.lang.Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getErrorMessage() {
        // Slot 32 is the last index, so the meta arrays must keep exactly 33 entries for this read
        // to stay in range.
        return (java.lang.String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(java.lang.String errorMessage) {
        // Stores the message as given; no length limit or null default is applied here.
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }


}
