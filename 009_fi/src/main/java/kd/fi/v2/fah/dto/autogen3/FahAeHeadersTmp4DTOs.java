/*
 * Gives typed, named access to a 33-column record for the t_fah_ae_headers_tmp table, storing
 * values in a buffer that the AbstractBaseDTOCollection base class holds and addresses by column
 * index. A single static SimpleBaseDTOMeta lists each column's field name and DataValueTypeEnum in
 * the same order as the IDX_ constants. Each getter reads its column by index and casts the result
 * to the Java type of that field; each setter writes its argument back at the same index. The
 * three Character columns are the only ones read through ObjectConverterFactory.getCharacter
 * rather than a plain cast.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The column accessors all go through the base class's _getParamBufferColumnValue and
 * _setParamBufferColumnValue with an IDX_ constant, so no field-level state lives here apart from
 * the shared static metadata.
 */
public class FahAeHeadersTmp4DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed to buildSimpleBaseDTOMeta as the metadata's table name and also returned by
     * getTableName, so both report the same table.
     */
    public static final java.lang.String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * getEntityName returns the same text as a literal rather than this constant, so renaming the
     * entity means changing both places.
     */
    public static final java.lang.String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Each IDX_ value is a position in both arrays of dtoMeta and is also the index that the
     * matching getter and setter pass. Inserting or reordering a column means renumbering the
     * constants and both arrays. The positions run from 0 to 32 with no gaps.
     */
    public static final int IDX_Id = 0;
    /**
     * Positions 1 to 5 are typed BaseProp in dtoMeta and their accessors use Long.
     */
    public static final int IDX_BookTypeId = 1;
    /**
     * 核算主体
     */
    public static final int IDX_BookId = 2;
    /**
     * 组织
     */
    public static final int IDX_OrgId = 3;
    /**
     * 会计期间
     */
    public static final int IDX_PeriodId = 4;
    /**
     * 业务类型
     */
    public static final int IDX_TypeId = 5;
    /**
     * 业务描述，对该笔数据内容的描述。
     */
    public static final int IDX_Description = 6;
    /**
     * 业务日期
     */
    public static final int IDX_BizDate = 7;
    /**
     * 入账日期
     */
    public static final int IDX_BookedDate = 8;
    /**
     * Src_SysType and Src_SysId are BaseProp columns read and written as Long, even though the
     * type column is named like a code.
     */
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    /**
     * 来源单据类型编码
     */
    public static final int IDX_Src_BillType = 11;
    /**
     * Src_BillId (12) is a BaseProp Long, while Src_BillNo (13) is a String column.
     */
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    /**
     * Typed Int in dtoMeta, so the accessors use Integer rather than Long.
     */
    public static final int IDX_Attachments = 14;
    /**
     * The debit and credit columns (15 and 16) are typed Amount and their accessors use
     * java.math.BigDecimal.
     */
    public static final int IDX_Loc_DebitAmt = 15;
    public static final int IDX_Loc_CreditAmt = 16;
    public static final int IDX_Loc_CurrencyId = 17;
    /**
     * Positions 18, 19 and 21 hold BaseProp ids as Long, and positions 20 and 22 hold Int versions
     * as Integer.
     */
    public static final int IDX_SrcEventId = 18;
    public static final int IDX_AcctRuleId = 19;
    public static final int IDX_AcctRuleVersion = 20;
    /**
     * 核算意图
     */
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    /**
     * 创建人
     */
    public static final int IDX_CreatorId = 23;
    /**
     * CreateTime is typed Date and uses java.util.Date, like BizDate and BookedDate.
     */
    public static final int IDX_CreateTime = 24;
    public static final int IDX_RequestId = 25;
    /**
     * MergeGrpKey is a String column, while RelateId (27) and MergeRuleId (29) are Long ids.
     */
    public static final int IDX_MergeGrpKey = 26;
    public static final int IDX_RelateId = 27;
    /**
     * ReverseStatus, IsPreview and IsError (28, 30, 31) have Character accessors whose getters
     * convert the stored object through ObjectConverterFactory.getCharacter.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    /**
     * ErrorMessage is the last position, so the two metadata arrays must each have 33 entries.
     */
    public static final int IDX_ErrorMessage = 32;
    /**
     * The name array and the type array are parallel, and entry i of each describes the column
     * with IDX value i. For example, IDX_Loc_DebitAmt is 15, and position 15 holds "loc_DebitAmt"
     * and DataValueTypeEnum.Amount. The names are used exactly as listed; positions 30 and 31 are
     * "ispreview" and "iserror" in lower case, unlike the method names.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    /**
     * Returns the single static dtoMeta rather than building metadata for each instance, so every
     * instance of this class shares the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Adds no state of its own; all storage setup is left to the base constructor.
     */
    public FahAeHeadersTmp4DTOs() {
        super();
    }

    /**
     * Passes initialSize to the base constructor unchanged.
     */
    public FahAeHeadersTmp4DTOs(int initialSize) {
        super(initialSize);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_headers_tmp";
    }

    /**
     * Overrides the base class's table name lookup with the same constant that dtoMeta was built
     * from.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Like every getter below, this one is excluded from fastjson and Jackson serialization. The
     * index passed is IDX_Id. A null stored value returns null, and a stored value of another
     * type makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Each setter passes the same IDX constant as its getter, so reads and
     * writes address the same column.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        // The stored object is cast to java.util.Date, so a value stored under another type at
        // position 7 throws ClassCastException.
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
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt() {
        // Casts the value at position 15 to BigDecimal. The credit amount at 16 is read the same
        // way, and neither getter checks the sign or scale of the amount.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(java.math.BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt() {
        // Reads position 16, which dtoMeta types as Amount.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(java.math.BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Returns Integer because dtoMeta types position 20 as Int, unlike the Long id columns
        // around it.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // Position 22 is the second Int version column.
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        // Position 24 holds a Date, so this getter casts to java.util.Date.
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // The merge group key is stored as a String at position 26.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Passes the raw stored object to ObjectConverterFactory.getCharacter instead of casting
        // it, so the Character result comes from that converter rather than from a direct type
        // check.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // The setter stores the Character exactly as given, so any conversion happens only on
        // read.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Reads position 30 through getCharacter, the same way as ReverseStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        // The parameter keeps the lower-case spelling used by the field name at position 30 in
        // dtoMeta.
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Reads position 31 through getCharacter, the same way as IsPreview.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Reads the last column, position 32, and casts it to String.
        return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String errorMessage) {
        // Writes position 32, the last column that the metadata describes.
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
}
