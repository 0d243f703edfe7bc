/*
 * Holds rows of the fah_ae_headers_tmp table as a column-slot collection. Each of the 33 columns
 * has a fixed index, a name and a value type recorded in one static meta object. Typed getter and
 * setter pairs read and write that column's slot in the buffer kept by AbstractBaseDTOCollection.
 * The base class obtains the layout by calling getDtoMeta, so the IDX constants, the name array
 * and the type array must stay aligned position by position. Getters cast the stored object to
 * their Java type, except three Character columns converted through ObjectConverterFactory.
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
 * Has only static fields, so row values live in the base class buffer and this class supplies just
 * the layout and typed access to it.
 */
public class FahAeHeadersTmp5DTOs extends AbstractBaseDTOCollection
{
    /**
     * Passed to the meta builder and returned by getTableName; the entity name below is a separate
     * value that only getEntityName returns.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Slot positions into the meta arrays and the buffer. The accessors below pass these
     * constants. Reordering a column means changing the constant and both meta arrays
     * together; the getter and setter follow.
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
     * Slots 15 and 16 are the only Amount columns and are read back as BigDecimal.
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
     * Slots 28, 30 and 31 are declared String in the type array but exposed as Character by their
     * accessors.
     */
    public static final int IDX_IsPreview = 30;
    public static final int IDX_IsError = 31;
    /**
     * Highest index is 32, so each meta array holds 33 entries; a new column would take index 33
     * in the constants and in both arrays.
     */
    public static final int IDX_ErrorMessage = 32;


    /**
     * Built once when the class loads and shared by every instance through getDtoMeta. Entries
     * pair by position: index 15 is "loc_DebitAmt" with Amount, and index 30 is "ispreview", all
     * lowercase unlike IDX_IsPreview, with String. BaseProp columns are read back as Long by their
     * getters, Int as Integer, Date as java.util.Date, and String as String except slots 28, 30
     * and 31.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage" },
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String}
    );


    /**
     * Delegates to the base no-arg constructor; the column layout is supplied through getDtoMeta
     * rather than through a constructor argument.
     */
    public FahAeHeadersTmp5DTOs() {
        super();
    }

    /**
     * paramInitialCount is forwarded unchanged, and its handling belongs to
     * AbstractBaseDTOCollection.
     */
    public FahAeHeadersTmp5DTOs(int paramInitialCount) {
        super(paramInitialCount);
    }    

    /**
     * Returns the same static object for every instance, so all collections of this type share one
     * layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
	    return dtoMeta;
    }

    /**
     * Hidden from both fastjson and Jackson output so the constant name is not written as a
     * property of each serialized collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    //主标识
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
	    // The Long cast throws ClassCastException if the slot holds any other type, such as an
	    // Integer; a null slot casts to null and is returned as is.
	    return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Setters carry no serializer annotations and store the value with no conversion or null
     * check; each getter's cast relies on the setter's parameter type having been used.
     */
    public void setId(Long Id) {
        _setParamBufferColumnValue(IDX_Id, Id);
    }


    //核算账簿类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
	    // Same cast pattern as getId: a BaseProp slot read as Long.
	    return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }


    //核算账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
	    return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }


    //组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
	    return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }


    //期间
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
	    return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }


    //凭证类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
	    // BaseProp slot read as Long like the other identifier columns.
	    return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }


    //描述
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
	    // Plain String cast, so the text comes back exactly as stored.
	    return (String)_getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }


    //业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
	    // Returns the stored Date object itself; no copy is made in this method.
	    return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }


    //记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
	    return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }


    //来源系统类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
	    return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }


    //来源系统ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
	    return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }


    //来源单据标识
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
	    // Although named like the Long source columns beside it, this slot is String-typed in the
	    // meta array and read as String.
	    return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }


    //来源单据ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
	    return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }


    //来源单据编号
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
	    return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }


    //附件数
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
	    // Int column, so an Integer is expected here; a Long in this slot would make the cast
	    // fail.
	    return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }


    //本位币借方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
	    // The debit and credit amounts are separate slots and nothing in this class checks that
	    // they balance.
	    return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }


    //本位币贷方
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
	    return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }


    //本位币
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
	    return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }


    //来源事件
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
	    return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }


    //核算规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
	    return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }


    //核算规则版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
	    // Version slots 20 and 22 are Integer, while the rule and purpose identifiers in slots 19
	    // and 21 are Long.
	    return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }


    //核算方案
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
	    return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }


    //核算方案版本
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
	    return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }


    //创建人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
	    return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }


    //创建时间
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
	    // Third Date column after slots 7 and 8, returned uncopied like them.
	    return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }


    //请求ID
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
	    return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


    //合并组值
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
	    // String slot read by cast; nothing in this class builds or checks its contents.
	    return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }


    //关联主键
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
	    return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }


    //单据红冲类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
	    // Unlike the cast-based getters, this one leaves conversion to
	    // ObjectConverterFactory.getCharacter, matching the String type given to slot 28 in the
	    // meta array; what comes back for null or longer text depends on that factory.
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    
    /**
     * Stores the Character as given; only the getter side goes through the converter.
     */
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }


    //合并规则标识
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
	    return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }


    //是否预览
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
	    // Same converter path as getReverseStatus, for slot 30.
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }


    //是否错误
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
	    // Same converter path as getReverseStatus, for slot 31.
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    
    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }


    //错误消息
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
	    // Plain String cast; among the String-typed columns only slots 28, 30 and 31 are converted
	    // rather than cast.
	    return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }
    
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }




    
}
