/*
 * Gives typed, index-based access to the thirty-three columns of the t_fah_ae_headers_tmp table,
 * on top of the column buffer kept by AbstractBaseDTOCollection. The static dtoMeta lists each
 * column's name and DataValueTypeEnum in index order, and getDtoMeta hands that description to the
 * base class. Each IDX_ constant is a position in those arrays, and each getter or setter passes
 * its constant to _getParamBufferColumnValue or _setParamBufferColumnValue. The constants, the two
 * arrays and the accessors must therefore stay in step. Every getter is excluded from fastjson and
 * Jackson output, while the setters carry no such annotation.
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
 * 代码生成用DTOS，类名：FahAeHeadersTmp32DTOs <br>
 * <pre>
 * BosOrm-BosId ----> fah_ae_headers_tmp
 * </pre>
 */
@SuppressWarnings("serial")
public class FahAeHeadersTmp32DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name. dtoMeta is built from it and getTableName returns it.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";

    /**
     * Entity name returned by getEntityName; nothing else in this class reads it.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Hands the one static column description to the base class, so every instance shares the same
     * metadata object rather than building its own.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        // dtoMeta is a static final field set during class initialisation, so it is already
        // assigned before any constructor of this class can run.
        return dtoMeta;
    }

    /**
     * Leaves all setup to the no-argument base constructor.
     */
    public FahAeHeadersTmp32DTOs() {
        super();
    }

    /**
     * Passes initialSize unchanged to the base constructor, which decides what the size governs.
     */
    public FahAeHeadersTmp32DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * fastjson (serialize = false) and Jackson (JsonIgnore) both leave the entity name out of
     * serialized output.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName; 
    }         

    /**
     * Like getEntityName, the table name is kept out of serialized output by both JSON libraries.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * id<br>
     */
    public static final int IDX_Id = 0;

    /**
     * bookTypeId<br>
     */
    public static final int IDX_BookTypeId = 1;

    /**
     * bookId<br>
     */
    public static final int IDX_BookId = 2;

    /**
     * orgId<br>
     */
    public static final int IDX_OrgId = 3;

    /**
     * periodId<br>
     */
    public static final int IDX_PeriodId = 4;

    /**
     * typeId<br>
     */
    public static final int IDX_TypeId = 5;

    /**
     * description<br>
     */
    public static final int IDX_Description = 6;

    /**
     * bizDate<br>
     */
    public static final int IDX_BizDate = 7;

    /**
     * bookedDate<br>
     */
    public static final int IDX_BookedDate = 8;

    /**
     * src_SysType<br>
     */
    public static final int IDX_Src_SysType = 9;

    /**
     * src_SysId<br>
     */
    public static final int IDX_Src_SysId = 10;

    /**
     * src_BillType<br>
     */
    public static final int IDX_Src_BillType = 11;

    /**
     * src_BillId<br>
     */
    public static final int IDX_Src_BillId = 12;

    /**
     * src_BillNo<br>
     */
    public static final int IDX_Src_BillNo = 13;

    /**
     * attachments<br>
     */
    public static final int IDX_Attachments = 14;

    /**
     * loc_DebitAmt<br>
     */
    public static final int IDX_Loc_DebitAmt = 15;

    /**
     * loc_CreditAmt<br>
     */
    public static final int IDX_Loc_CreditAmt = 16;

    /**
     * loc_CurrencyId<br>
     */
    public static final int IDX_Loc_CurrencyId = 17;

    /**
     * srcEventId<br>
     */
    public static final int IDX_SrcEventId = 18;

    /**
     * acctRuleId<br>
     */
    public static final int IDX_AcctRuleId = 19;

    /**
     * acctRuleVersion<br>
     */
    public static final int IDX_AcctRuleVersion = 20;

    /**
     * acctPurposeId<br>
     */
    public static final int IDX_AcctPurposeId = 21;

    /**
     * acctPurposeVersion<br>
     */
    public static final int IDX_AcctPurposeVersion = 22;

    /**
     * creatorId<br>
     */
    public static final int IDX_CreatorId = 23;

    /**
     * createTime<br>
     */
    public static final int IDX_CreateTime = 24;

    /**
     * requestId<br>
     */
    public static final int IDX_RequestId = 25;

    /**
     * mergeGrpKey<br>
     */
    public static final int IDX_MergeGrpKey = 26;

    /**
     * relateId<br>
     */
    public static final int IDX_RelateId = 27;

    /**
     * reverseStatus<br>
     */
    public static final int IDX_ReverseStatus = 28;

    /**
     * mergeRuleId<br>
     */
    public static final int IDX_MergeRuleId = 29;

    /**
     * ispreview<br>
     */
    public static final int IDX_IsPreview = 30;

    /**
     * iserror<br>
     */
    public static final int IDX_IsError = 31;

    /**
     * errorMessage<br>
     */
    public static final int IDX_ErrorMessage = 32;

    /**
     * Column names and value types are paired by position: entry i of each array describes the
     * column that the IDX_ constant with value i addresses. For example, index 15 is
     * "loc_DebitAmt" with type Amount, which getLoc_DebitAmt reads back as BigDecimal. Both arrays
     * hold 33 entries, so adding or reordering a column means changing both arrays and the
     * matching constant together. The names "ispreview" and "iserror" are written in lower case
     * here, while their constants are IDX_IsPreview and IDX_IsError.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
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
     * Getters cast the buffered value straight to their column's Java type, so a value of any
     * other class stored at that index fails with ClassCastException. BaseProp columns such as
     * this one are read as Long.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getId() {
        // A null cell casts to null without error, so callers must handle a missing id themselves.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Setters store the argument unchanged at the column index, null included. No type or range
     * check happens here.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    /**
     * Like id, bookTypeId is a BaseProp column exposed as Long.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    /**
     * typeId is the last of the six leading BaseProp columns, at indices 0 through 5.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    /**
     * description is a String column at index 6, directly after the six BaseProp identifiers.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }
    
    /**
     * bizDate, bookedDate and createTime are Date columns in dtoMeta and are read back as
     * java.util.Date.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    /**
     * src_SysType is declared BaseProp, so despite its name it is handled as a Long identifier and
     * not as text.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    
    /**
     * src_BillType is declared String in dtoMeta, unlike the neighbouring source-system and
     * bill-id columns that are BaseProp and exposed as Long.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    /**
     * src_BillNo is a String column, while src_BillId at index 12 is a Long.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    
    /**
     * attachments is an Int column and is read as Integer, so a stored Long or BigDecimal at index
     * 14 would fail the cast.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    /**
     * loc_DebitAmt (index 15) and loc_CreditAmt (index 16) are the only Amount columns, read and
     * written as BigDecimal.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }
    
    /**
     * loc_CurrencyId is a BaseProp column read as Long, placed right after the two amount columns.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }
    
    /**
     * acctRuleVersion and acctPurposeVersion are Int columns read as Integer, each placed directly
     * after its matching Long id column.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }
    
    /**
     * creatorId is a BaseProp column read as Long. It is followed at index 24 by createTime, a
     * Date.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    /**
     * mergeGrpKey is a String column, not a BaseProp id, so it is cast to String.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    
    /**
     * reverseStatus is typed String in dtoMeta yet exposed as Character. Instead of a cast, the
     * raw value goes through ObjectConverterFactory.getCharacter, which decides how the stored
     * value becomes a Character.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    
    /**
     * Stores the Character object itself, even though dtoMeta lists this column as String.
     */
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    
    @JSONField( serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }
    
    /**
     * ispreview is handled like reverseStatus: typed String in dtoMeta, but read through
     * ObjectConverterFactory.getCharacter rather than a cast.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    
    /**
     * Stores the Character as given. Only the getter goes through the converter.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    
    /**
     * iserror, at index 31, is another String-typed column exposed as Character through the same
     * converter call.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    
    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }
    
    /**
     * errorMessage is the last column, index 32. It is a plain String column read with a direct
     * cast.
     */
    @JSONField( serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    
    /**
     * Writes index 32, the final entry of both dtoMeta arrays.
     */
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
}
