/*
 * Holds the 33 columns of the t_fah_ae_headers_tmp table as a typed view over the generic column
 * buffer that AbstractBaseDTOCollection keeps. Each column is addressed by an IDX_ constant, and
 * that same number is its position in both the column-name array and the value-type array passed
 * to SimpleBaseDTOMeta, which getDtoMeta returns. Each getter and setter pair only reads or writes
 * the buffer slot for its index, casting the stored object to the Java type that matches the
 * declared value type: BaseProp to Long, Int to Integer, Amount to BigDecimal, Date to Date. The
 * three single-character columns are read back through ObjectConverterFactory.getCharacter instead
 * of a cast. Every public getter, including the entity and table name accessors, is hidden from
 * both fastjson and Jackson serialization, while the setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adding or moving a column means changing four things in step: the IDX_ constant, the entry at
 * that position in each of the two arrays of dtoMeta, and the accessor pair. A mismatch makes a
 * getter's cast throw or hands back another column's value.
 */
public class FahAeHeadersTmp20DTOs extends AbstractBaseDTOCollection
{
    /**
     * Used both as the first argument when dtoMeta is built and as the value of getTableName.
     * DTO_EntityName below is the same name without the t_ prefix and is returned only by
     * getEntityName.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Indexes run without gaps from 0 to 32, giving 33 columns. For example, IDX_Loc_DebitAmt=15
     * selects names[15] "loc_DebitAmt" and types[15] Amount in dtoMeta, and getLoc_DebitAmt casts
     * that slot to BigDecimal.
     */
    public static final int IDX_Id=0;
    public static final int IDX_BookTypeId=1;
    public static final int IDX_BookId=2;
    public static final int IDX_OrgId=3;
    public static final int IDX_PeriodId=4;
    public static final int IDX_TypeId=5;
    public static final int IDX_Description=6;
    public static final int IDX_BizDate=7;
    public static final int IDX_BookedDate=8;
    public static final int IDX_Src_SysType=9;
    public static final int IDX_Src_SysId=10;
    public static final int IDX_Src_BillType=11;
    public static final int IDX_Src_BillId=12;
    public static final int IDX_Src_BillNo=13;
    public static final int IDX_Attachments=14;
    public static final int IDX_Loc_DebitAmt=15;
    public static final int IDX_Loc_CreditAmt=16;
    public static final int IDX_Loc_CurrencyId=17;
    public static final int IDX_SrcEventId=18;
    public static final int IDX_AcctRuleId=19;
    public static final int IDX_AcctRuleVersion=20;
    public static final int IDX_AcctPurposeId=21;
    public static final int IDX_AcctPurposeVersion=22;
    public static final int IDX_CreatorId=23;
    public static final int IDX_CreateTime=24;
    public static final int IDX_RequestId=25;
    public static final int IDX_MergeGrpKey=26;
    public static final int IDX_RelateId=27;
    public static final int IDX_ReverseStatus=28;
    public static final int IDX_MergeRuleId=29;
    public static final int IDX_IsPreview=30;
    public static final int IDX_IsError=31;
    public static final int IDX_ErrorMessage=32;
    public FahAeHeadersTmp20DTOs()
    {
    }
    /**
     * Passes size straight to the base collection constructor. This class keeps no instance state
     * of its own; its only other field is the shared static dtoMeta.
     */
    public FahAeHeadersTmp20DTOs(int size)
    {
        super(size);
    }
    /**
     * Built once when the class loads and shared by every instance. The names array and the types
     * array are parallel and must each hold 33 entries in IDX_ order. Names are kept exactly as
     * written here, so index 30 is "ispreview" and index 31 is "iserror", not the camelCase used
     * by the constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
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
                "errorMessage" },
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
                DataValueTypeEnum.String }
        );
    /**
     * Returns the one static dtoMeta, so every instance of this collection reports the same column
     * names and value types.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }
    /**
     * Both annotations keep this constant out of fastjson and Jackson output, so it is not written
     * as an "entityName" property.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }
    /**
     * Overrides the base accessor and is excluded from JSON the same way getEntityName is.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    @Override
    public String getTableName()
    {
        return DTO_TableName;
    }
    /**
     * Like the other Long, Integer, String, Date and BigDecimal getters, this is a direct cast of
     * the stored object. An empty slot returns null, while a value of another type, such as an
     * Integer held in this Long column, throws ClassCastException.
     */
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Like every setter here, this hands the value to _setParamBufferColumnValue without adding
     * any check of its own. It is not marked as ignored for JSON, unlike the getters.
     */
    public void setId(Long value)
    {
        _setParamBufferColumnValue(IDX_Id, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long value)
    {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getBookId()
    {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long value)
    {
        _setParamBufferColumnValue(IDX_BookId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long value)
    {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getPeriodId()
    {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long value)
    {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getTypeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long value)
    {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getDescription()
    {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String value)
    {
        _setParamBufferColumnValue(IDX_Description, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getBizDate()
    {
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date value)
    {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getBookedDate()
    {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date value)
    {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_SysType()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long value)
    {
        _setParamBufferColumnValue(IDX_Src_SysType, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_SysId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long value)
    {
        _setParamBufferColumnValue(IDX_Src_SysId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSrc_BillType()
    {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String value)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrc_BillId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long value)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getSrc_BillNo()
    {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String value)
    {
        _setParamBufferColumnValue(IDX_Src_BillNo, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAttachments()
    {
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer value)
    {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public BigDecimal getLoc_DebitAmt()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal value)
    {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public BigDecimal getLoc_CreditAmt()
    {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal value)
    {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getLoc_CurrencyId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long value)
    {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getSrcEventId()
    {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long value)
    {
        _setParamBufferColumnValue(IDX_SrcEventId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getAcctRuleId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long value)
    {
        _setParamBufferColumnValue(IDX_AcctRuleId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAcctRuleVersion()
    {
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer value)
    {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getAcctPurposeId()
    {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long value)
    {
        _setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getAcctPurposeVersion()
    {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer value)
    {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getCreatorId()
    {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long value)
    {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Date getCreateTime()
    {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date value)
    {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRequestId()
    {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long value)
    {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getMergeGrpKey()
    {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String value)
    {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRelateId()
    {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long value)
    {
        _setParamBufferColumnValue(IDX_RelateId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getReverseStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character value)
    {
        _setParamBufferColumnValue(IDX_ReverseStatus, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getMergeRuleId()
    {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long value)
    {
        _setParamBufferColumnValue(IDX_MergeRuleId, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getIsPreview()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    public void setIsPreview(Character value)
    {
        _setParamBufferColumnValue(IDX_IsPreview, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getIsError()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    public void setIsError(Character value)
    {
        _setParamBufferColumnValue(IDX_IsError, value);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getErrorMessage()
    {
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    public void setErrorMessage(String value)
    {
        _setParamBufferColumnValue(IDX_ErrorMessage, value);
    }
   
}
