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
 * <h1>记账主表临时
 * </h1>
 *
 * @generated
 */
public class FahAeHeadersTmp39DTOs extends AbstractBaseDTOCollection {

    /** 数据表名字 **/
    public static final String	DTO_TableName			= "t_fah_ae_headers_tmp";

    /** 实体对象名字 **/
    public static final String	DTO_EntityName			= "fah_ae_headers_tmp";



    //@formatter:off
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
    //@formatter:on

    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName, // 数据表名字
        new String[] { "id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","ispreview","iserror","errorMessage" }, // 属性名字
        new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String}); // 属性类型

    public FahAeHeadersTmp39DTOs() {
        super();
    }

    public FahAeHeadersTmp39DTOs(int initialSize) {
        super(initialSize);
    }



    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }



    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }



    //@formatter:off
                
   //id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() { 
        return (Long)this._getParamBufferColumnValue(IDX_Id); 
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }
    
    
   //账套
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() { 
        return (Long)this._getParamBufferColumnValue(IDX_BookTypeId); 
    }

    public void setBookTypeId(Long bookTypeId) {
        this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    
   //核算账簿
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() { 
        return (Long)this._getParamBufferColumnValue(IDX_BookId); 
    }

    public void setBookId(Long bookId) {
        this._setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    
   //核算组织
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() { 
        return (Long)this._getParamBufferColumnValue(IDX_OrgId); 
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    
   //期间
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() { 
        return (Long)this._getParamBufferColumnValue(IDX_PeriodId); 
    }

    public void setPeriodId(Long periodId) {
        this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    
   //凭证类型
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() { 
        return (Long)this._getParamBufferColumnValue(IDX_TypeId); 
    }

    public void setTypeId(Long typeId) {
        this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    
   //摘要
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() { 
        return (String)this._getParamBufferColumnValue(IDX_Description); 
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }
    
    
   //业务日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() { 
        return (Date)this._getParamBufferColumnValue(IDX_BizDate); 
    }

    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    
   //记账日期
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() { 
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate); 
    }

    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    
   //SrcBill, Src_SysType
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() { 
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType); 
    }

    public void setSrc_SysType(Long src_SysType) {
        this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    
   //SrcBill, Src_SysId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() { 
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId); 
    }

    public void setSrc_SysId(Long src_SysId) {
        this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }
    
    
   //SrcBill, Src_BillType
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() { 
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType); 
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    
   //SrcBill, Src_BillId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() { 
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId); 
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    
   //SrcBill, Src_BillNo
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() { 
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo); 
    }

    public void setSrc_BillNo(String src_BillNo) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }
    
    
   //附件
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() { 
        return (Integer)this._getParamBufferColumnValue(IDX_Attachments); 
    }

    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    
   //本位币借方金额合计
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() { 
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt); 
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }
    
    
   //本位币贷方金额合计
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() { 
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt); 
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }
    
    
   //本位币
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() { 
        return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId); 
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }
    
    
   //SrcBill, SrcEventId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() { 
        return (Long)this._getParamBufferColumnValue(IDX_SrcEventId); 
    }

    public void setSrcEventId(Long srcEventId) {
        this._setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }
    
    
   //会计规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() { 
        return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId); 
    }

    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }
    
    
   //AcctRuleId.Version
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() { 
        return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion); 
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }
    
    
   //会计政策
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() { 
        return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId); 
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }
    
    
   //AcctPurposeId.Version
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() { 
        return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion); 
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }
    
    
   //创建人
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() { 
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId); 
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    
   //创建时间
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() { 
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime); 
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    
   //生成请求
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() { 
        return (Long)this._getParamBufferColumnValue(IDX_RequestId); 
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    
   //合并组key
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() { 
        return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey); 
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    
   //关联id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() { 
        return (Long)this._getParamBufferColumnValue(IDX_RelateId); 
    }

    public void setRelateId(Long relateId) {
        this._setParamBufferColumnValue(IDX_RelateId, relateId);
    }
    
    
   //反过账标志
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() { 
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus)); 
    }

    public void setReverseStatus(Character reverseStatus) {
        this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }
    
    
   //合并规则
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() { 
        return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId); 
    }

    public void setMergeRuleId(Long mergeRuleId) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }
    
    
   //仅预览
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() { 
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsPreview)); 
    }

    public void setIsPreview(Character ispreview) {
        this._setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }
    
    
   //会计分录异常标志
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() { 
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsError)); 
    }

    public void setIsError(Character iserror) {
        this._setParamBufferColumnValue(IDX_IsError, iserror);
    }
    
    
   //异常信息
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() { 
        return (String)this._getParamBufferColumnValue(IDX_ErrorMessage); 
    }

    public void setErrorMessage(String errorMessage) {
        this._setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }
    

	
        	
	
	
	//@formatter:on

}
