/*
 * Keeps rows of the fah_ae_headers_tmp entity in a column-indexed collection, where each typed
 * getter or setter reads or writes one column value through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue, addressed by an IDX constant. The
 * static dtoMeta pairs each column position with a field name and a DataValueTypeEnum, and
 * getDtoMeta gives that shared layout to the base class. Most getters cast the stored object
 * straight to their Java type. The three Character columns instead pass through
 * ObjectConverterFactory.getCharacter. Every getter, plus getEntityName and getTableName, is
 * marked so that neither fastjson nor Jackson serializes it.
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
 * Column-indexed DTO collection for the t_fah_ae_headers_tmp table.
 */
public class FahAeHeadersTmp7DTOs extends AbstractBaseDTOCollection {
	/**
	 * This constant is passed to buildSimpleBaseDTOMeta and returned by getTableName, so the
	 * metadata and the table-name getter always report the same table.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Returned only by getEntityName; it is the table name without its "t_" prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    /**
     * Each IDX constant is a position in both dtoMeta arrays. The getters and setters below
     * pass these constants, so renumbering or inserting a column means changing the
     * constant and both arrays together.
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
    /**
     * The Src_SysType and Src_SysId columns are BaseProp in dtoMeta and are read as Long, like
     * every other BaseProp column here.
     */
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    /**
     * Attachments is declared Int in dtoMeta, which is why its getter casts to Integer rather than
     * Long.
     */
    public static final int IDX_Attachments = 14;
    /**
     * The two local-currency amount columns are the only Amount entries in dtoMeta, and the only
     * ones read as BigDecimal.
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
    /**
     * ReverseStatus is declared String in dtoMeta but is exposed as Character, so its getter
     * converts the value instead of casting it.
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    /**
     * IsPreview and IsError follow the same String-in-metadata, Character-in-accessor pattern as
     * ReverseStatus. Their dtoMeta field names are fully lowercase ("ispreview", "iserror").
     */
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    /**
     * This is the highest index, so both dtoMeta arrays must hold exactly 33 entries for every IDX
     * constant to have a name and a type.
     */
    public static final int IDX_ErrorMessage = 32;

    /**
     * Built once when the class loads and shared by every instance. The name array and the type
     * array are parallel, so entry i of each describes column IDX i. For example, position 15 is
     * "loc_DebitAmt" with Amount, which matches IDX_Loc_DebitAmt and its BigDecimal accessor.
     * Adding a column to only one array would shift every later name against its type.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", 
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
                "errorMessage" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, 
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
                DataValueTypeEnum.String }
    );
    
    /**
     * Uses the base class's default setup, with no initial capacity given.
     */
    public FahAeHeadersTmp7DTOs() {
		super();
	}
	/**
	 * Passes initCapacity unchanged to the base constructor, which decides how it is used.
	 */
	public FahAeHeadersTmp7DTOs(int initCapacity) {
		super(initCapacity);
	}

    /**
     * Returns the single static metadata object, so every collection of this type shares one
     * column layout that the base class works from.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * Excluded from fastjson and Jackson output, so the entity name is not emitted as a property
     * when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * Overrides the base accessor with the same constant that was used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

        
    /**
     * The cast is checked at run time. A null value comes back as null, but a stored value of
     * another type, such as an Integer, throws ClassCastException here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Stores the Long as given, with no conversion. The other setters below behave the same way,
     * so each getter's cast depends on its setter having received the matching type.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    
    /**
     * Stores the Character as is. The getter's conversion therefore has to accept a Character as
     * well as any String value that reaches the column by another path.
     */
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    
    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
    
    
}
