/*
 * Gives typed access to the 33 columns of the t_fah_ae_headers_tmp table, storing each value by
 * position in a parameter buffer inherited from AbstractBaseDTOCollection. A static metadata
 * object pairs every column name with a value kind. Each IDX constant is the position that the
 * matching getter and setter pass to the inherited buffer methods. Getters cast the stored object
 * to the property's Java type, except the three Character properties, which go through
 * ObjectConverterFactory. Every public getter is marked to be skipped by both fastjson and Jackson
 * serialization, while the setters carry no such marking.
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

public class FahAeHeadersTmp45DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name, also given to dtoMeta as its table. getTableName returns the same text
     * as a separate literal.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name. getEntityName repeats this text as its own literal rather than reading this
     * constant.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Column positions 0 to 32, in the same order as the names and value kinds in dtoMeta. The
     * accessors below use them as the buffer index. A new column must go at the same position in
     * all three places, and inserting one in the middle means shifting every later constant by
     * one.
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

    /**
     * Built once at class load and shared by every instance. Both arrays hold 33 entries in IDX
     * order, so IDX_Loc_DebitAmt = 15 selects the sixteenth name, loc_DebitAmt, and the sixteenth
     * kind, Amount. The kinds do not map one to one onto Java types: the BaseProp entries are read
     * back as Long, and reverseStatus, ispreview and iserror are String kinds that the getters
     * return as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName, new String[]{
                    "id",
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
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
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
                    DataValueTypeEnum.String,
            });

    /**
     * Relies entirely on the base class for the initial state of the buffer.
     */
    public FahAeHeadersTmp45DTOs() {
        super();
    }

    /**
     * Hands size straight to the base class; nothing in this class checks it for zero or negative
     * values.
     */
    public FahAeHeadersTmp45DTOs(int size) {
        super(size);
    }

    /**
     * Returns the single static metadata instance rather than building one per object, so every
     * collection of this type shares one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the same text as DTO_EntityName, but as a literal, so renaming the entity means
     * editing both. The annotations keep this name out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_headers_tmp";
    }

    /**
     * Overrides the base method with a literal that matches DTO_TableName and the table name given
     * to dtoMeta. All three must change together, or callers using this method would see a
     * different table from the one the metadata names.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ae_headers_tmp";
    }

    /**
     * Reads slot 0 and casts it to Long. An empty (null) slot yields null. An object of another
     * type written to this slot through the base class would throw ClassCastException here. The
     * other Long, String, Date, Integer and BigDecimal getters follow this same pattern with their
     * own index.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes slot 0 with no type or null check. The typed parameter is what keeps the getter's
     * cast valid, so each setter's parameter type must stay the same as its getter's return type.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        this._setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        this._setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_TypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        this._setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Returned exactly as stored, with no time-of-day truncation or time-zone handling in this
        // class.
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    /**
     * The Int kind in the metadata pairs with a boxed Integer here. The cast needs an Integer in
     * the slot, so a Long or Short written there through the base class would fail on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        this._setParamBufferColumnValue(IDX_Attachments, value);
    }

    /**
     * The Amount kind is held as BigDecimal and returned as stored. This class applies no scale,
     * rounding or sign check, so any debit and credit balancing is left to the callers.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // Mirrors getLoc_DebitAmt at position 16.
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Another Int kind read through an Integer cast, like getAttachments.
        // getAcctPurposeVersion at position 22 follows the same rule.
        return (Integer) this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The Date-kind column at position 24, read with a plain Date cast like getBizDate and
        // getBookedDate.
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Unlike the cast getters, passes the raw slot to ObjectConverterFactory.getCharacter, so
        // a value that is not already a Character is handed to the converter instead of failing a
        // cast here. What comes back for null, empty or longer input is decided by that factory.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        // Stores the Character as given. The conversion happens only on the way out, in the
        // getter.
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Converts through ObjectConverterFactory in the same way as getReverseStatus, for the
        // ispreview column at position 30.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Same conversion for the iserror column at position 31. setIsError stores its value
        // unconverted, like the other Character setters.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character value) {
        this._setParamBufferColumnValue(IDX_IsError, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Last column, at position 32. A column appended after it would take index 33 and need a
        // 34th entry in both dtoMeta arrays.
        return (String) this._getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String value) {
        // Stores the message text as given, with no length limit applied here.
        this._setParamBufferColumnValue(IDX_ErrorMessage, value);
    }

}
