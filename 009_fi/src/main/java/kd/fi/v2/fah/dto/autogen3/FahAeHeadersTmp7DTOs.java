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
	public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    
    /**
     * Each IDX constant is a position in both dtoMeta arrays. The getters and setters below use
     * the same numbers as literals, so renumbering or inserting a column means changing the
     * constant, both arrays and the matching accessor pair together.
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
     * The name array and the type array are read in parallel and must both hold 33 entries in IDX
     * order. For example, index 15 is "loc_DebitAmt" in the first array and Amount in the second.
     * A missing or extra entry in either array shifts every later column onto the wrong name or
     * type.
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
     * Starts with the superclass default capacity. The column layout still comes from the shared
     * dtoMeta.
     */
    public FahAeHeadersTmp7DTOs() {
		super();
	}
	/**
	 * initCapacity goes straight to the superclass. It only sizes the initial storage and does not
	 * limit how many entries the collection can hold.
	 */
	public FahAeHeadersTmp7DTOs(int initCapacity) {
		super(initCapacity);
	}

    /**
     * Returns the one static instance, so every collection of this type shares the same column
     * metadata.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * Excluded from both fastjson and Jackson output, so the entity name never appears as a
     * property when the collection is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * Also hidden from both JSON libraries, so the table name is not written as a property.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

        
    /**
     * Every accessor carries both ignore annotations. A new getter added without them would show
     * up as an extra property in fastjson or Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast is unchecked at compile time. If a value of another type was stored at this
        // index, the read fails with ClassCastException, not at the write. A null stored value
        // comes back as null.
        return (Long)_getParamBufferColumnValue(0);
    }
    
    /**
     * Setters take boxed types, so null can be stored. The value is passed to the superclass as
     * given, with no type check against dtoMeta.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(0, id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(1);
    }
    
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(1, bookTypeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(2);
    }
    
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(2, bookId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(3);
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(3, orgId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(4);
    }
    
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(4, periodId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(5);
    }
    
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(5, typeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(6);
    }
    
    public void setDescription(String description) {
        _setParamBufferColumnValue(6, description);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)_getParamBufferColumnValue(7);
    }
    
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(7, bizDate);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(8);
    }
    
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(8, bookedDate);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // The type column is read back as Long here. Only store a Long at index 9, or this cast
        // fails.
        return (Long)_getParamBufferColumnValue(9);
    }
    
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(9, src_SysType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(10);
    }
    
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(10, src_SysId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(11);
    }
    
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(11, src_BillType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(12);
    }
    
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(12, src_BillId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(13);
    }
    
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(13, src_BillNo);
    }
    
    /**
     * Stored as Integer to match the Int type in dtoMeta. Storing a Long or Short here makes this
     * getter throw on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer)_getParamBufferColumnValue(14);
    }
    
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(14, attachments);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // The debit and credit amounts are BigDecimal, matching the Amount type. Any scale or
        // rounding is whatever the caller stored.
        return (BigDecimal)_getParamBufferColumnValue(15);
    }
    
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(15, loc_DebitAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(16);
    }
    
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(16, loc_CreditAmt);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(17);
    }
    
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(17, loc_CurrencyId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(18);
    }
    
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(18, srcEventId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(19);
    }
    
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(19, acctRuleId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Rule and purpose versions are Integer, while their ids are Long. Setting a version from
        // a long value needs an explicit narrowing.
        return (Integer)_getParamBufferColumnValue(20);
    }
    
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(20, acctRuleVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(21);
    }
    
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(21, acctPurposeId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)_getParamBufferColumnValue(22);
    }
    
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(22, acctPurposeVersion);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(23);
    }
    
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(23, creatorId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(24);
    }
    
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(24, createTime);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(25);
    }
    
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(25, requestId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(26);
    }
    
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(26, mergeGrpKey);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(27);
    }
    
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(27, relateId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(28));
    }
    
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(28, reverseStatus);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(29);
    }
    
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(29, mergeRuleId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(30));
    }
    
    /**
     * The parameter name follows the lowercase column name "ispreview" in dtoMeta, not the
     * camel-case getter name.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(30, ispreview);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(31));
    }
    
    /**
     * Same rule as the preview flag: the parameter matches the lowercase column name "iserror".
     */
    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(31, iserror);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // The last column, index 32. A column appended after it needs a new IDX constant of 33 and
        // a new last entry in both dtoMeta arrays.
        return (String)_getParamBufferColumnValue(32);
    }
    
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(32, errorMessage);
    }
    
    
}
