/*
 * Exposes a fixed set of 33 columns as a typed, index-addressed view over the column storage
 * inherited from AbstractBaseDTOCollection, for the voucher header table and entity named by the
 * two constants. The IDX_ constants, the name array and the type array in dtoMeta all share one
 * positional order, so index N means the same column in all three. Each getter reads the slot at
 * its index through _getParamBufferColumnValue and casts or converts it, and each setter writes
 * its argument to the same slot through _setParamBufferColumnValue. The base class gets the layout
 * by calling getDtoMeta. The typed getters are hidden from fastjson and Jackson serialization.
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
 * 凭证实体集合DTO定义
 *
 */
@SuppressWarnings({"unused", "DuplicatedCode", "RedundantSuppression"})
public class FahAeHeadersTmp33DTOs extends AbstractBaseDTOCollection {

    /**
     * 此集合对应的数据库表名称
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * 此集合对应的数据实体名称
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    // Column positions from 0 to 32. Each value must equal the position of the matching entry in
    // both dtoMeta arrays. For example, IDX_BizDate is 7, "bizDate" is the eighth name and the
    // eighth type is Date. Adding or reordering a column means changing the constant and both
    // arrays together, or getters will read a neighbouring column.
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
    // The two local amount columns are declared Amount in dtoMeta and are read and written as
    // BigDecimal.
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
    // These two flag columns, like IDX_ReverseStatus, are declared String in dtoMeta but are
    // exposed as Character by their accessors.
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    public static final int IDX_ErrorMessage = 32;

    // Column layout built once when the class loads and shared by every instance through
    // getDtoMeta. The first array gives column names and the second gives each column's value
    // type, both in IDX_ order. The two arrays must stay the same length, 33 here, and aligned, as
    // the positional notes on the type array show. The names are used exactly as written,
    // including the lowercase "ispreview" and "iserror", which differ in case from their constant
    // names.
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                    DTO_TableName,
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
                            "errorMessage",
                    },
                    new DataValueTypeEnum[]{
                            DataValueTypeEnum.BaseProp,    /* (0)id */
                            DataValueTypeEnum.BaseProp,    /* (1)bookTypeId */
                            DataValueTypeEnum.BaseProp,    /* (2)bookId */
                            DataValueTypeEnum.BaseProp,    /* (3)orgId */
                            DataValueTypeEnum.BaseProp,    /* (4)periodId */
                            DataValueTypeEnum.BaseProp,    /* (5)typeId */
                            DataValueTypeEnum.String,    /* (6)description */
                            DataValueTypeEnum.Date,    /* (7)bizDate */
                            DataValueTypeEnum.Date,    /* (8)bookedDate */
                            DataValueTypeEnum.BaseProp,    /* (9)src_SysType */
                            DataValueTypeEnum.BaseProp,    /* (10)src_SysId */
                            DataValueTypeEnum.String,    /* (11)src_BillType */
                            DataValueTypeEnum.BaseProp,    /* (12)src_BillId */
                            DataValueTypeEnum.String,    /* (13)src_BillNo */
                            DataValueTypeEnum.Int,    /* (14)attachments */
                            DataValueTypeEnum.Amount,    /* (15)loc_DebitAmt */
                            DataValueTypeEnum.Amount,    /* (16)loc_CreditAmt */
                            DataValueTypeEnum.BaseProp,    /* (17)loc_CurrencyId */
                            DataValueTypeEnum.BaseProp,    /* (18)srcEventId */
                            DataValueTypeEnum.BaseProp,    /* (19)acctRuleId */
                            DataValueTypeEnum.Int,    /* (20)acctRuleVersion */
                            DataValueTypeEnum.BaseProp,    /* (21)acctPurposeId */
                            DataValueTypeEnum.Int,    /* (22)acctPurposeVersion */
                            DataValueTypeEnum.BaseProp,    /* (23)creatorId */
                            DataValueTypeEnum.Date,    /* (24)createTime */
                            DataValueTypeEnum.BaseProp,    /* (25)requestId */
                            DataValueTypeEnum.String,    /* (26)mergeGrpKey */
                            DataValueTypeEnum.BaseProp,    /* (27)relateId */
                            DataValueTypeEnum.String,    /* (28)reverseStatus */
                            DataValueTypeEnum.BaseProp,    /* (29)mergeRuleId */
                            DataValueTypeEnum.String,    /* (30)ispreview */
                            DataValueTypeEnum.String,    /* (31)iserror */
                            DataValueTypeEnum.String    /* (32)errorMessage */
                    });

    // Creates an empty collection and leaves all setup to the base class.
    public FahAeHeadersTmp33DTOs() {
        super();
    }

    // Passes size unchanged to the base class constructor, for callers that supply a size when
    // they create the collection.
    public FahAeHeadersTmp33DTOs(int size) {
        super(size);
    }

    // Hook that the base class uses to learn this collection's columns. It returns the same static
    // dtoMeta object for every instance.
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    // Returns the fixed entity name. The annotations keep this value out of both fastjson and
    // Jackson output.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    // Returns the same table name that was passed to buildSimpleBaseDTOMeta, so the reported table
    // and the layout's table cannot drift apart.
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    // Pattern shared by every cast getter below: it reads the slot at its IDX_ constant and casts
    // to the declared type. An empty slot returns null, and a value of another type in the slot
    // throws ClassCastException. The annotations exclude the getter from fastjson and Jackson
    // serialization, so per-column getters do not show up as JSON properties.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    // Pattern shared by every setter below: it stores the argument, null included, in the slot at
    // its IDX_ constant, with no conversion or validation.
    public void setId(Long p) {
        _setParamBufferColumnValue(IDX_Id, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long p) {
        _setParamBufferColumnValue(IDX_BookTypeId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long p) {
        _setParamBufferColumnValue(IDX_BookId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long p) {
        _setParamBufferColumnValue(IDX_OrgId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long p) {
        _setParamBufferColumnValue(IDX_PeriodId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long p) {
        _setParamBufferColumnValue(IDX_TypeId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String p) {
        _setParamBufferColumnValue(IDX_Description, p);
    }

    // Reads a column declared Date in dtoMeta. The cast succeeds only if the slot holds a
    // java.util.Date or a subclass of it.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date p) {
        _setParamBufferColumnValue(IDX_BizDate, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date p) {
        _setParamBufferColumnValue(IDX_BookedDate, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long p) {
        _setParamBufferColumnValue(IDX_Src_SysType, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long p) {
        _setParamBufferColumnValue(IDX_Src_SysId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String p) {
        _setParamBufferColumnValue(IDX_Src_BillType, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long p) {
        _setParamBufferColumnValue(IDX_Src_BillId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String p) {
        _setParamBufferColumnValue(IDX_Src_BillNo, p);
    }

    // The attachments column is declared Int in dtoMeta, so its value is read back as an Integer,
    // not as a Long like the id columns.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer p) {
        _setParamBufferColumnValue(IDX_Attachments, p);
    }

    // Reads the local debit amount as a BigDecimal. A null slot yields null rather than zero, so
    // callers that add amounts must handle null themselves.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal p) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal p) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long p) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long p) {
        _setParamBufferColumnValue(IDX_SrcEventId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long p) {
        _setParamBufferColumnValue(IDX_AcctRuleId, p);
    }

    // Rule and purpose versions are declared Int in dtoMeta and use Integer. Storing a Long here
    // through some other path would make this cast fail.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Integer getAcctRuleVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer p) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long p) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer p) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long p) {
        _setParamBufferColumnValue(IDX_CreatorId, p);
    }

    // Creation time is declared Date in dtoMeta, just like bizDate and bookedDate, and is cast the
    // same way.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date p) {
        _setParamBufferColumnValue(IDX_CreateTime, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long p) {
        _setParamBufferColumnValue(IDX_RequestId, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String p) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long p) {
        _setParamBufferColumnValue(IDX_RelateId, p);
    }

    // Unlike the cast getters, this getter passes the raw slot value to
    // ObjectConverterFactory.getCharacter instead of casting it. The column is declared String in
    // dtoMeta, so the slot may hold a value that is not already a Character.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    // Stores the Character as given. No conversion to the String type declared in dtoMeta happens
    // here.
    public void setReverseStatus(Character p) {
        _setParamBufferColumnValue(IDX_ReverseStatus, p);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long p) {
        _setParamBufferColumnValue(IDX_MergeRuleId, p);
    }

    // Same conversion as getReverseStatus: the raw value of a column declared String goes through
    // ObjectConverterFactory.getCharacter instead of a direct cast.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    // Writes the Character unchanged into the slot at IDX_IsPreview.
    public void setIsPreview(Character p) {
        _setParamBufferColumnValue(IDX_IsPreview, p);
    }

    // Reads the error flag through ObjectConverterFactory.getCharacter, the same way as the
    // preview and reverse-status flags.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character p) {
        _setParamBufferColumnValue(IDX_IsError, p);
    }

    // Reads the last column, index 32, as a String. It must stay the final entry in both dtoMeta
    // arrays unless all three orders are changed together.
    @JSONField(serialize = false)
    @JsonIgnore
    @SuppressWarnings("RedundantCast")
    public String getErrorMessage() {
        return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String p) {
        _setParamBufferColumnValue(IDX_ErrorMessage, p);
    }

}
