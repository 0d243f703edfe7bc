/*
 * Holds rows for table t_fah_ae_headers_tmp as a set of 33 column slots kept by
 * AbstractBaseDTOCollection, each addressed by an IDX_ constant from 0 to 32. The static dtoMeta
 * pairs each slot with a column name and a DataValueTypeEnum, and getDtoMeta hands that
 * description to the base class. Each typed getter reads its slot through
 * _getParamBufferColumnValue and either casts the result or converts it to Character. Each setter
 * writes through _setParamBufferColumnValue. No accessor takes a row argument, so the base class
 * alone decides which entry a call touches.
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
 * Typed view over the base collection's column buffer. Every property here is a pair of accessors
 * around one fixed slot index; the class itself holds no per-instance fields.
 */
public class FahAeHeadersTmp46DTOs extends AbstractBaseDTOCollection {
    /**
     * Used in two places: as the table name given to buildSimpleBaseDTOMeta and as the value
     * returned by getTableName, so changing it changes both.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Returned by getEntityName. It is the table name without the "t_" prefix and is kept separate
     * from DTO_TableName.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * These positions must match the order of both arrays passed to buildSimpleBaseDTOMeta; the
     * accessors pass them. For example, IDX_Loc_DebitAmt = 15 pairs with name "loc_DebitAmt"
     * and type Amount, and getLoc_DebitAmt reads index 15. To insert a column, shift every
     * later constant and both arrays together.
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
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    public static final int IDX_ErrorMessage = 32;

    public FahAeHeadersTmp46DTOs() {
        super();
    }

    /**
     * Passes size straight to the base constructor; how it is used, for example as an initial
     * capacity, is decided there.
     */
    public FahAeHeadersTmp46DTOs(int size) {
        super(size);
    }

    /**
     * Built once when the class loads and shared by every instance. Both arrays have 33 entries in
     * IDX_ order, so the name and type at a position belong to the same column. For example,
     * position 28 pairs "reverseStatus" with String, and position 24 pairs "createTime" with Date.
     * The names here are the column spellings, so "ispreview" and "iserror" are lower case even
     * though the accessors say IsPreview and IsError.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    /**
     * Always returns the shared static meta rather than a per-instance copy, so every collection
     * of this type describes its columns the same way.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The fastjson serialize=false flag and Jackson's JsonIgnore keep this derived constant out of
     * JSON written by either library. The same pair of annotations sits on each column getter
     * below, while the setters carry none.
     */
    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getId() {
        // The cast succeeds for null and for a stored Long. Any other stored type, such as an
        // Integer put into this slot through the base class, throws ClassCastException here rather
        // than being converted.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value at slot 0 as given. Nothing here rejects null or checks for a duplicate id.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getBookId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        this._setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        this._setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_TypeId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getDescription() {
        // The meta types this slot as String, which matches the cast; a non-String value in the
        // slot fails at the cast.
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        this._setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getBizDate() {
        // Returns the stored java.util.Date object itself, as typed by the Date entry in the meta;
        // no copy is made here.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_SysType() {
        // The meta types src_SysType as BaseProp like the other id-style columns, and the getter
        // treats it as a Long.
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSrc_BillType() {
        // Unlike the neighbouring src_ columns, src_BillType is typed String in the meta and
        // handled as a String here.
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getAttachments() {
        // The Int type in the meta maps to Integer here. A Long in this slot would make the cast
        // throw.
        return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        this._setParamBufferColumnValue(IDX_Attachments, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // The Amount type in the meta maps to BigDecimal. The value comes back exactly as stored,
        // with no scaling or rounding applied.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    /**
     * Stores the BigDecimal unchanged. Any precision or scale handling for debit and credit
     * amounts has to happen in the caller or the base class.
     */
    public void setLoc_DebitAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Like attachments, the rule version uses the Int type and is read as Integer, unlike the
        // Long-typed id columns around it.
        return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Date getCreateTime() {
        // createTime shares the Date type with bizDate and bookedDate and is cast the same way.
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getMergeGrpKey() {
        // The merge group key is the only String-typed column in this stretch of slots 25 to 29
        // apart from reverseStatus.
        return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getRelateId() {
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getReverseStatus() {
        // The meta declares this column as String, so the stored value need not be a Character.
        // For that reason the getter converts through ObjectConverterFactory.getCharacter instead
        // of casting.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        // Stores the Character as given, even though the meta types the column as String. A later
        // read still goes through the converter.
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getIsPreview() {
        // Same conversion as getReverseStatus, for the slot named "ispreview" in the meta.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        // Stores a Character where the meta declares String. The converter in getIsPreview is what
        // keeps reads working whichever of the two types ends up in the slot.
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public Character getIsError() {
        // Same conversion as getIsPreview, for the slot named "iserror" in the meta.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character value) {
        this._setParamBufferColumnValue(IDX_IsError, value);
    }

    @JSONField(
            serialize = false
    )
    @JsonIgnore
    public String getErrorMessage() {
        // Slot 32, the highest index. A new column added after it needs IDX 33 plus a new entry at
        // the end of both meta arrays.
        return (String)this._getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String value) {
        // Stores the message text unchanged in the last slot. No length limit is enforced here.
        this._setParamBufferColumnValue(IDX_ErrorMessage, value);
    }
}
