/*
 * Holds header rows for the temporary table named by DTO_TableName as a typed column buffer. A
 * static SimpleBaseDTOMeta lists each column's field name and DataValueTypeEnum in a fixed order,
 * and the IDX_ constants give each column's position in that order. Every getter and setter reads
 * or writes one column slot by index through the accessors inherited from
 * AbstractBaseDTOCollection, casting the raw value to the Java type of that column. The getters
 * are excluded from fastjson and Jackson output. The three flag-like columns are read through
 * ObjectConverterFactory.getCharacter instead of a direct cast.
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
 * Column-indexed collection whose layout comes entirely from the static dtoMeta; instances add no
 * fields of their own, so all per-row state lives in the inherited buffer.
 */
@SuppressWarnings("serial")
public class FahAeHeadersTmp19DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is passed to buildSimpleBaseDTOMeta and returned by getTableName, so
     * both always agree.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name, returned only by getEntityName; it differs from the table name by the leading
     * "t_" prefix.
     */
    public final static String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Each IDX_ value is the position of its column in both arrays given to
     * buildSimpleBaseDTOMeta, so the three lists must stay in the same order. For example,
     * IDX_Description = 6 selects "description" and DataValueTypeEnum.String. Inserting a column
     * means renumbering every later index and both arrays together, or accessors will read the
     * wrong slot.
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
     * Built once when the class loads and shared by every instance through getDtoMeta. The name
     * array and the type array each have 33 entries, matching indices 0 through 32. Names are kept
     * exactly as written, including the lowercase "ispreview" and "iserror". Id-like columns are
     * typed BaseProp, the two amounts are typed Amount, and the version and attachment counts are
     * typed Int.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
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
                    "errorMessage"
            },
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
                    DataValueTypeEnum.String
            }
    );

    /**
     * Leaves sizing to the superclass's no-argument constructor.
     */
    public FahAeHeadersTmp19DTOs() {
    }

    /**
     * Passes the requested starting capacity straight to the superclass; no check on its range is
     * made here.
     */
    public FahAeHeadersTmp19DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hook the base class uses to find the column layout; returning the static meta means every
     * instance of this class shares one layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The serialization annotations keep this derived constant out of JSON produced by either
     * fastjson or Jackson.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor with the same constant used to build dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the raw slot value to Long. A null slot yields null, but a value of any other type in
     * slot 0 would fail with ClassCastException at this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value unconverted, so later reads through the getter get back the same object,
     * including null.
     */
    public  void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public  void setBookTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) this._getParamBufferColumnValue(IDX_BookId);
    }

    public  void setBookId(Long value) {
        this._setParamBufferColumnValue(IDX_BookId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public  void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    /**
     * Id getters such as this one follow one pattern: read the slot by its IDX_ constant, then
     * cast to Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public  void setPeriodId(Long value) {
        this._setParamBufferColumnValue(IDX_PeriodId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) this._getParamBufferColumnValue(IDX_TypeId);
    }

    public  void setTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_TypeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public  void setDescription(String value) {
        this._setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * Date columns are cast to java.util.Date, so the slot must hold a Date or a subclass such as
     * java.sql.Timestamp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BizDate);
    }

    public  void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public  void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }

    /**
     * Source-system type is stored as a Long id even though its name suggests a type code; the
     * meta types it as BaseProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public  void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public  void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }

    /**
     * Unlike the other source fields, the bill type is a String, matching its String entry in the
     * meta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public  void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public  void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public  void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }

    /**
     * Attachment count is typed Int in the meta and cast to Integer here; null means no value was
     * set, not zero.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) this._getParamBufferColumnValue(IDX_Attachments);
    }

    public  void setAttachments(Integer value) {
        this._setParamBufferColumnValue(IDX_Attachments, value);
    }

    /**
     * Amounts are cast to BigDecimal, matching the Amount type in the meta; no rounding or scale
     * is applied by this accessor.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public  void setLoc_DebitAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public  void setLoc_CreditAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public  void setLoc_CurrencyId(Long value) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public  void setSrcEventId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcEventId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public  void setAcctRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, value);
    }

    /**
     * Rule and purpose versions are Integer columns, while the matching rule and purpose ids
     * beside them are Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public  void setAcctRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public  void setAcctPurposeId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public  void setAcctPurposeVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public  void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public  void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public  void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }

    /**
     * Merge group key is free text in a String slot; this class does not enforce any format on it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public  void setMergeGrpKey(String value) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) this._getParamBufferColumnValue(IDX_RelateId);
    }

    public  void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }

    /**
     * Reads through ObjectConverterFactory.getCharacter rather than a cast, because dtoMeta types
     * this slot as String while the setter stores a Character. The slot can therefore hold either
     * kind of object depending on how it was filled.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Stores the Character as given; no conversion to the String type recorded in dtoMeta happens
     * here.
     */
    public  void setReverseStatus(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public  void setMergeRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, value);
    }

    /**
     * Same converter path as getReverseStatus, for the column named "ispreview" in the meta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview));
    }

    public  void setIsPreview(Character value) {
        this._setParamBufferColumnValue(IDX_IsPreview, value);
    }

    /**
     * Same converter path, for the column named "iserror"; the value pairs with getErrorMessage at
     * the next index.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError));
    }

    public  void setIsError(Character value) {
        this._setParamBufferColumnValue(IDX_IsError, value);
    }

    /**
     * Plain String cast on the last slot, index 32, which is also the final entry of both meta
     * arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return (String) this._getParamBufferColumnValue(IDX_ErrorMessage);
    }

    /**
     * Last setter; a new column added after this one needs IDX value 33 and entries appended to
     * both meta arrays.
     */
    public  void setErrorMessage(String value) {
        this._setParamBufferColumnValue(IDX_ErrorMessage, value);
    }

}
