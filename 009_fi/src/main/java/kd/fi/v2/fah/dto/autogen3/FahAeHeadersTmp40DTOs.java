/*
 * Describes the table t_fah_ae_headers_tmp as a DTO collection whose columns are numbered slots. A
 * static metadata object lists each slot's name and value type in the same order as the slot
 * numbers. Getters and setters read and write a slot through the base class's param buffer
 * helpers, passing the matching IDX constant. The index constants, the name array and the type
 * array must therefore stay aligned position by position. Getters are excluded from fastjson and
 * Jackson serialization, while setters carry no such annotations. Most getters cast the stored
 * object directly; the three Character getters pass it through ObjectConverterFactory instead.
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
 * FahAeHeadersTmp40DTOs DTO collection for table t_fah_ae_headers_tmp.
 */
public class FahAeHeadersTmp40DTOs extends AbstractBaseDTOCollection {

    //---------------------------------------------------------------
    //                      Table Structure DTO Define
    //---------------------------------------------------------------
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name returned by getEntityName. It equals DTO_TableName without the leading t_
     * prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Slot indices run from 0 to 32 with no gaps, one per column. Each value is that column's
     * position in both arrays passed to buildSimpleBaseDTOMeta below. Inserting or reordering a
     * column means shifting every later constant and both arrays together; otherwise getters read
     * a neighbouring column and their casts may fail.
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
     * Built once when the class loads, from the table name, 33 field names and 33 value types, all
     * indexed by the IDX constants. Example: IDX_Loc_DebitAmt is 15, entry 15 of the name array is
     * loc_DebitAmt, and entry 15 of the type array is Amount, matching the BigDecimal cast in
     * getLoc_DebitAmt. Slots 30 and 31 are spelled ispreview and iserror in lower case here,
     * unlike their constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_headers_tmp",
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
                    }
            );
    //---------------------------------------------------------------
    
    public FahAeHeadersTmp40DTOs() { 	
    }
    
    /**
     * Forwards initSize unchanged to the base collection constructor. The no-argument constructor
     * above takes the base class default instead.
     */
    public FahAeHeadersTmp40DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Hands the shared static metadata to the base class, so every instance of this collection
     * uses the same column layout instead of building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
         return dtoMeta; 
    }

    /**
     * Excluded from both fastjson and Jackson output, so the constant entity name never appears as
     * a serialized property.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that is passed as the first argument to dtoMeta, so a rename must
     * change both places together.
     */
    @Override
    @JSONField(serialize =false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot 0 and casts it to Long. A null from the buffer comes back as null, but an object
     * of any other type stored there makes the cast throw ClassCastException.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getId(){
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes slot 0 with no type check, so the stored value must match the Long cast that getId
     * applies.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id,  id);
    }
    /**
     * Every slot typed BaseProp in dtoMeta (0 to 5, 9, 10, 12, 17 to 19, 21, 23, 25, 27 and 29) is
     * exposed as a Long, as here at slot 1.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getBookTypeId(){
        // (#)套账类型
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId){
        _setParamBufferColumnValue(IDX_BookTypeId,  bookTypeId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getBookId(){
        // (#)账簿
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId){
        _setParamBufferColumnValue(IDX_BookId,  bookId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getOrgId(){
        // (#)核算组织
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId){
        _setParamBufferColumnValue(IDX_OrgId,  orgId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getPeriodId(){
        // (#)会计期间
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId){
        _setParamBufferColumnValue(IDX_PeriodId,  periodId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getTypeId(){
        // (#)会计事件类型
        // 数据类型为基础资料。即会计事件类型ID。
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId){
        _setParamBufferColumnValue(IDX_TypeId,  typeId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public String getDescription(){
        // (#)描述
        // 数据类型为文本。
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description,  description);
    }
    /**
     * Date slots 7, 8 and 24 are all cast to java.util.Date. The business date and the booked date
     * sit in separate slots, and nothing here derives one from the other.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Date getBizDate(){
        // (#)业务日期
        // 数据类型为日期。
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate){
        _setParamBufferColumnValue(IDX_BizDate,  bizDate);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Date getBookedDate(){
        // (#)入账日期
        // 数据类型为日期。
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate){
        _setParamBufferColumnValue(IDX_BookedDate,  bookedDate);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getSrc_SysType(){
        // (#)来源系统类型
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long srcSysType){
        _setParamBufferColumnValue(IDX_Src_SysType,  srcSysType);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getSrc_SysId(){
        // (#)来源系统
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long srcSysId){
        _setParamBufferColumnValue(IDX_Src_SysId,  srcSysId);
    }
    /**
     * Src_SysType and Src_SysId are Long, but the bill type at slot 11 is held as a String,
     * matching its String entry in dtoMeta.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public String getSrc_BillType(){
        // (#)来源单据类型
        // 字符串。
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String srcBillType){
        _setParamBufferColumnValue(IDX_Src_BillType,  srcBillType);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getSrc_BillId(){
        // (#)来源单据ID
        // （业务数据的标识码）。
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long srcBillId){
        _setParamBufferColumnValue(IDX_Src_BillId,  srcBillId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public String getSrc_BillNo(){
        // (#)来源单据编号
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String srcBillNo){
        _setParamBufferColumnValue(IDX_Src_BillNo,  srcBillNo);
    }
    /**
     * Int slots 14, 20 and 22 come back as Integer. A caller unboxing the result to int gets a
     * NullPointerException when the slot holds null.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Integer getAttachments(){
        // (#)附件数量
        // 数据类型为整型。
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments){
        _setParamBufferColumnValue(IDX_Attachments,  attachments);
    }
    /**
     * Amount slots 15 and 16 come back as BigDecimal. Debit and credit are independent slots, and
     * nothing in this class keeps them balanced or derives one from the other.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // (#)本位币借方发生额
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal locDebitAmt){
        _setParamBufferColumnValue(IDX_Loc_DebitAmt,  locDebitAmt);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        // (#)本位币贷方发生额
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal locCreditAmt){
        _setParamBufferColumnValue(IDX_Loc_CreditAmt,  locCreditAmt);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        // (#)本位币
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long locCurrencyId){
        _setParamBufferColumnValue(IDX_Loc_CurrencyId,  locCurrencyId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getSrcEventId(){
        // (#)来源事件ID
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId){
        _setParamBufferColumnValue(IDX_SrcEventId,  srcEventId);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getAcctRuleId(){
        // (#)会计规则ID
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId){
        _setParamBufferColumnValue(IDX_AcctRuleId,  acctRuleId);
    }
    /**
     * The rule is identified by the pair slot 19 (Long id) and slot 20 (Integer version). Setting
     * one leaves the other unchanged, so callers must keep them consistent.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        // (#)会计规则版本
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion){
        _setParamBufferColumnValue(IDX_AcctRuleVersion,  acctRuleVersion);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        // (#)会计目的ID
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId){
        _setParamBufferColumnValue(IDX_AcctPurposeId,  acctPurposeId);
    }
    /**
     * The purpose uses the same id-and-version pattern at slots 21 and 22, and neither setter
     * touches the other slot.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        // (#)会计目的版本
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion){
        _setParamBufferColumnValue(IDX_AcctPurposeVersion,  acctPurposeVersion);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getCreatorId(){
        // (#)创建人
        // 数据类型为基础资料。
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId,  creatorId);
    }

    /**
     * Creation time and creator are plain slots that this class never fills, so they stay null
     * until a caller sets them.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Date getCreateTime(){
        // (#)创建时间
        // 数据类型为日期。
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime,  createTime);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getRequestId(){
        // (#)请求ID
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId,  requestId);
    }
    /**
     * Slot 26 is a String typed as String in dtoMeta. This class only stores the key; it never
     * computes or checks it.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public String getMergeGrpKey(){
        // (#)合并分组键
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey){
        _setParamBufferColumnValue(IDX_MergeGrpKey,  mergeGrpKey);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getRelateId(){
        // (#)关联ID
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId){
        _setParamBufferColumnValue(IDX_RelateId,  relateId);
    }
    /**
     * dtoMeta declares slot 28 as String, while this getter returns Character. The stored object
     * goes through ObjectConverterFactory.getCharacter instead of a cast, so that factory decides
     * how a non-Character value or null is turned into the result.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Character getReverseStatus(){
        // (#)冲销状态
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Stores the Character object as given in slot 28. The conversion to Character happens only on
     * read, in getReverseStatus.
     */
    public void setReverseStatus(Character reverseStatus){
        _setParamBufferColumnValue(IDX_ReverseStatus,  reverseStatus);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public Long getMergeRuleId(){
        // (#)分录合并规则
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId){
        _setParamBufferColumnValue(IDX_MergeRuleId,  mergeRuleId);
    }
    /**
     * Slot 30, spelled ispreview in dtoMeta, is read through the same Character converter as
     * getReverseStatus and getIsError, not through a cast.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Character getIsPreview(){
        // (#)预览模式
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character isPreview){
        _setParamBufferColumnValue(IDX_IsPreview,  isPreview);
    }
    /**
     * Slot 31, spelled iserror in dtoMeta, is read like slot 30. The message at slot 32 is a
     * separate String that this setter neither writes nor clears.
     */
    @JSONField(serialize= false)
    @JsonIgnore
    public Character getIsError(){
        // (#)错误状态
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character isError){
        _setParamBufferColumnValue(IDX_IsError,  isError);
    }
    @JSONField(serialize= false)
    @JsonIgnore
    public String getErrorMessage(){
        // (#)错误信息
        return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
    }

    /**
     * Slot 32 is the last index. A new column would take index 33 and need an entry appended to
     * both the name array and the type array in dtoMeta.
     */
    public void setErrorMessage(String errorMessage){
        _setParamBufferColumnValue(IDX_ErrorMessage,  errorMessage);
    }

}
