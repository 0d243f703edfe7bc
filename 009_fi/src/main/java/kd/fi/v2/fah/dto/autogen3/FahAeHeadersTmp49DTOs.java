/*
 * Gives typed read and write access to the 33 columns of t_fah_ae_headers_tmp, built on the column
 * buffer that AbstractBaseDTOCollection manages. A static SimpleBaseDTOMeta describes the layout:
 * it is built once from the table name and two parallel arrays of column names and value types,
 * and getDtoMeta hands it to the base class. Each getter reads one slot by its IDX_ constant
 * through _getParamBufferColumnValue and casts it to a Java type, except the three Character
 * columns, which go through ObjectConverterFactory.getCharacter. Each setter writes its argument
 * unchanged through _setParamBufferColumnValue. Every public getter is marked to be skipped by
 * both fastjson and Jackson serialization.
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
 * Adds no storage of its own: all column values live in the inherited buffer, and this class only
 * maps names and Java types onto buffer positions.
 */
public class FahAeHeadersTmp49DTOs extends AbstractBaseDTOCollection {

    /**
     * Serves both as the table name passed to buildSimpleBaseDTOMeta and as the value getTableName
     * returns, so renaming it changes both at once.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";

    /**
     * Read only by getEntityName; unlike the table name it does not take part in building the
     * metadata.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Column positions 0 to 32 (33 columns). Each value must equal that column's position in both
     * dtoMeta arrays; each accessor passes its column's constant.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_BookTypeId = 1;

    public static final int IDX_BookId = 2;

    public static final int IDX_OrgId = 3;

    public static final int IDX_PeriodId = 4;

    public static final int IDX_TypeId = 5;

    public static final int IDX_Description = 6;

    public static final int IDX_BizDate = 7;

    public static final int IDX_BookedDate = 8;

    public static final int IDX_Src_SysType = 9;

    public static final int IDX_Src_SysId = 10;

    public static final int IDX_Src_BillType = 11;

    public static final int IDX_Src_BillId = 12;

    public static final int IDX_Src_BillNo = 13;

    public static final int IDX_Attachments = 14;

    /**
     * Position 15 pairs with "loc_DebitAmt" and DataValueTypeEnum.Amount in dtoMeta, which is why
     * its accessor uses BigDecimal.
     */
    public static final int IDX_Loc_DebitAmt = 15;

    public static final int IDX_Loc_CreditAmt = 16;

    public static final int IDX_Loc_CurrencyId = 17;

    public static final int IDX_SrcEventId = 18;

    public static final int IDX_AcctRuleId = 19;

    public static final int IDX_AcctRuleVersion = 20;

    public static final int IDX_AcctPurposeId = 21;

    public static final int IDX_AcctPurposeVersion = 22;

    public static final int IDX_CreatorId = 23;

    public static final int IDX_CreateTime = 24;

    public static final int IDX_RequestId = 25;

    public static final int IDX_MergeGrpKey = 26;

    public static final int IDX_RelateId = 27;

    public static final int IDX_ReverseStatus = 28;

    public static final int IDX_MergeRuleId = 29;

    /**
     * Positions 28, 30 and 31 are declared String in dtoMeta but exposed as Character, so these
     * three columns have different Java types in the metadata and in the accessors.
     */
    public static final int IDX_IsPreview = 30;

    public static final int IDX_IsError = 31;

    public static final int IDX_ErrorMessage = 32;

    /**
     * The name array and the type array must both hold 33 entries in IDX_ order, because entry i
     * of each describes slot i. The Java types the accessors use follow the declared type:
     * BaseProp maps to Long, Date to Date, Int to Integer, Amount to BigDecimal and String to
     * String. For example, entry 7 is "bizDate" with Date, and getBizDate casts slot 7 to Date.
     * The names "ispreview" and "iserror" are all lower case, unlike their IDX_ constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String });

    public FahAeHeadersTmp49DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base constructor; this class does no sizing itself.
     */
    public FahAeHeadersTmp49DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the one static instance, so every collection of this type shares the same metadata
     * object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this name out of fastjson and Jackson output; the same pair is
     * repeated on every public getter below.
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

    /**
     * A null slot yields null, because casting null is allowed. A slot that holds any type other
     * than Long throws ClassCastException at this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Writes slot IDX_Id.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * Setters carry no serialization annotations and do no checks: the value, null included, is
     * stored as given.
     */
    public void setBookTypeId(Long bookTypeId) {
        this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        this._setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Slot 7 is declared Date in dtoMeta; the cast assumes the buffer holds a java.util.Date
        // or a subclass of it, not a string or a timestamp number.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Slot 9 is declared BaseProp and read as Long, like most id-style columns in this class.
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Slot 11 is declared String in dtoMeta, so this getter casts to String, while the
        // neighbouring src_BillId at slot 12 is BaseProp and read as Long.
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 14 is declared Int, so the value is cast to Integer; a Long stored here through
        // another path would fail this cast.
        return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // The credit amount sits at slot 16, right after the debit amount at 15; both are Amount
        // columns cast to BigDecimal.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        this._setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Versions are Int columns read as Integer, while their matching rule and purpose ids are
        // BaseProp columns read as Long.
        return (Integer) this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Slot 24 is the third Date column, after bizDate at 7 and bookedDate at 8.
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Slot 26 is declared String in dtoMeta and cast directly, unlike the String-declared
        // Character columns that go through the converter.
        return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // dtoMeta declares this column String while the setter stores a Character, so the value is
        // passed to ObjectConverterFactory.getCharacter instead of being cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character object as given; no conversion to the String type declared in
        // dtoMeta happens here.
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Read through the same converter as reverseStatus, because slot 30 is also declared
        // String in dtoMeta.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Slot 31 follows the same String-declared, Character-exposed pattern as slots 28 and 30.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character iserror) {
        this._setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Slot 32 is the last entry of both dtoMeta arrays. A new column would need IDX 33 plus a
        // matching name and type appended to both arrays, or the positions would no longer line
        // up.
        return (String) this._getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String errorMessage) {
        // Overwrites slot 32 directly, the last position covered by the metadata.
        this._setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
}
