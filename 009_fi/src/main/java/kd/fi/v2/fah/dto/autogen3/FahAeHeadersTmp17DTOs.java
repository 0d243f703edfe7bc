/*
 * Exposes the columns of table t_fah_ae_headers_tmp as typed getters and setters over a column
 * buffer kept by AbstractBaseDTOCollection. No column values are stored in fields of this class.
 * Each accessor passes its IDX constant to _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta lists column names and value types in the same
 * order as those constants, and the base class reaches it through getDtoMeta. Every column getter
 * is hidden from fastjson and Jackson serialization, so those libraries do not write these values
 * out as bean properties.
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
 * Adds no state beyond what the base collection holds; only constants, the shared metadata and
 * accessors that map positions to Java types.
 */
public class FahAeHeadersTmp17DTOs extends AbstractBaseDTOCollection {

    /**
     * Serves as the table passed to buildSimpleBaseDTOMeta and as the value of getTableName, so
     * both always agree.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Differs from the table name only by the missing "t_" prefix and is returned by
     * getEntityName.
     */
    public final static String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * The IDX constants run from 0 to 32 with no gaps, giving 33 columns. Each value is both a
     * buffer slot and a position in the two dtoMeta arrays. Adding or reordering a column means
     * changing the constant, the name array and the type array together, or the wrong slot will be
     * read.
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
    public final static int IDX_IsPreview = 30;
    public final static int IDX_IsError = 31;
    public final static int IDX_ErrorMessage = 32;

    /**
     * Builds metadata from two parallel arrays of 33 entries each. Entry i of the names and entry
     * i of the types describe the column at IDX value i. For example, IDX_Loc_DebitAmt = 15
     * selects "loc_DebitAmt" and DataValueTypeEnum.Amount. The getters follow the types: BaseProp
     * is read as Long, Int as Integer, Amount as BigDecimal and Date as Date. The names
     * "ispreview" and "iserror" are all lower case here, unlike their constants.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id",
                         "bookTypeId",
                         "bookId",
                         "orgId",
                         "periodId",
                         "typeId",
                         "description",
                         "bizDate",
                         "bookedDate",
                         "src_SysType",
                         "src_SysId",
                         "src_BillType",
                         "src_BillId",
                         "src_BillNo",
                         "attachments",
                         "loc_DebitAmt",
                         "loc_CreditAmt",
                         "loc_CurrencyId",
                         "srcEventId",
                         "acctRuleId",
                         "acctRuleVersion",
                         "acctPurposeId",
                         "acctPurposeVersion",
                         "creatorId",
                         "createTime",
                         "requestId",
                         "mergeGrpKey",
                         "relateId",
                         "reverseStatus",
                         "mergeRuleId",
                         "ispreview",
                         "iserror",
                         "errorMessage"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.Date,
                                    DataValueTypeEnum.Date,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.Int,
                                    DataValueTypeEnum.Amount,
                                    DataValueTypeEnum.Amount,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.Int,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.Int,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.Date,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.BaseProp,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.String,
                                    DataValueTypeEnum.String});

    /**
     * Relies on the base class's no-argument constructor for any buffer setup.
     */
    public FahAeHeadersTmp17DTOs() {
    }

    /**
     * Hands size to the base constructor unchanged; this class does no checks on zero or negative
     * values.
     */
    public FahAeHeadersTmp17DTOs(int size) {
        super(size);
    }

    /**
     * Returns the single static metadata object, so every instance of this class shares it, and
     * changes to it would affect them all.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output, so it does not
     * appear as an extra property beside the data.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the constant that also built dtoMeta, so table name and
     * column metadata cannot drift apart.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * This is the pattern all Long getters follow: fetch the slot by index, then cast. An unset or
     * null slot yields null, because casting null succeeds. A slot holding another type, such as
     * an Integer, throws ClassCastException here, not when it was stored.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters store the given object without conversion or checks, so null is accepted and kept as
     * is.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * Slot 1 is a BaseProp column, so it is read back as Long like the id.
     */
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Slot 6 is declared String, and the stored object is cast straight to String.
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Slot 7 is a Date column; the stored object is returned by a plain cast.
        return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        // The booked date sits in its own Date slot (8), next to the business date in slot 7.
        return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // Slot 11 is declared String, so this source field is text while its neighbours src_SysId
        // and src_BillId are Long.
        return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        // The bill number is also a String column (slot 13), unlike the Long bill id in slot 12.
        return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 14 is typed Int in dtoMeta and is cast to Integer, not Long.
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Both amount slots, 15 and 16, are typed Amount and read as BigDecimal. A value stored as
        // Double or Long would fail this cast.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        // Slot 17 is a BaseProp column like the other ids, so it is read as Long despite sitting
        // between the two amounts and the event id.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Version columns (20 and 22) are typed Int and cast to Integer, while their matching rule
        // and purpose ids are Long.
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The creation time shares the Date type with slots 7 and 8 and is read the same way.
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Slot 26 is declared String, so the group key is text and not a numeric id.
        return (java.lang.String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // The slot is declared String in dtoMeta, but this getter returns Character, so it goes
        // through ObjectConverterFactory.getCharacter instead of a direct cast. That lets a String
        // value read from the table, or a Character set here, both come back as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // Stores the Character itself, while slot 28 is declared String in dtoMeta. The stored
        // Java type can therefore differ from the declared column type, and the getter's converter
        // bridges the two.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Uses the same converter pattern as getReverseStatus, because slot 30 is declared String
        // but exposed as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    /**
     * The parameter name matches the lower-case column name "ispreview" in dtoMeta, not the
     * camel-case accessor name.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Slot 31 is also a String column exposed as Character through the converter, like slots
        // 28 and 30.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // The last slot (32) is a plain String column and is cast directly, unlike the flag
        // columns just before it.
        return (java.lang.String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String errorMessage) {
        // Writes the final index, so any new column appended after this one would take IDX value
        // 33.
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
}
