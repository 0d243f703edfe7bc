/*
 * Holds a collection of accounting-engine voucher headers for the temporary table
 * t_fah_ae_headers_tmp, which has 33 columns. The column names and value kinds sit in one static
 * meta that every instance shares. Each typed getter and setter reaches the inherited
 * parameter-buffer methods through a fixed IDX constant, so the index constants, the meta name
 * array and the meta type array must stay in the same order. Getters cast the stored object
 * straight to their Java type, except three flag-like columns, which go through
 * ObjectConverterFactory.getCharacter. Every typed getter, and the entity and table name getters,
 * is hidden from fastjson and Jackson output.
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
 * 会计引擎头表 集合
 */
public class FahAeHeadersTmp23DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name returned by getTableName. The same literal is passed separately to
     * buildSimpleBaseDTOMeta below, so a rename has to change both, or the meta and getTableName
     * will disagree.
     */
    public final static String DTO_TableName = "t_fah_ae_headers_tmp";

    /**
     * Entity name returned by getEntityName; it equals the table name without the leading "t_".
     * Nothing in this class derives one from the other, so they must be kept in step by hand.
     */
    public final static String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Builds an empty collection; the body is empty, so all setup happens in the implicit super()
     * call.
     */
    public FahAeHeadersTmp23DTOs() {

    }

    /**
     * Passes initialSize unchanged to the superclass constructor with no check here, so any range
     * rule for zero or negative sizes belongs to AbstractBaseDTOCollection.
     */
    public FahAeHeadersTmp23DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * 静态固定值，表述表的基本属性
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_ae_headers_tmp",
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
     * Returns the shared static dtoMeta, whose two arrays each hold 33 entries lined up with
     * IDX_Id (0) through IDX_ErrorMessage (32). For example, position 15 is loc_DebitAmt with kind
     * Amount, matching IDX_Loc_DebitAmt and the BigDecimal accessors. Inserting a column in the
     * middle means shifting every later IDX constant and both arrays together.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations exclude this constant from fastjson and Jackson serialization, so the
     * entity name is not written as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * 说明：获取表名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        // Overrides the inherited table-name accessor with DTO_TableName; like the entity name, it
        // is hidden from fastjson and Jackson output.
        return DTO_TableName;
    }

    // 通过列序列直接获取、设置值
    public static final int IDX_Id = 0, //id
            IDX_BookTypeId = 1, //BookTypeId  核算体系id
            IDX_BookId = 2, //BookId  账簿id
            IDX_OrgId = 3, //OrgId  组织
            IDX_PeriodId = 4, //PeriodId  会计期间
            IDX_TypeId = 5, //TypeId  凭证类型
            IDX_Description = 6, //Description  摘要
            IDX_BizDate = 7, //BizDate  业务日期
            IDX_BookedDate = 8, //BookedDate  记账日期
            IDX_Src_SysType = 9, //Src_SysType  业务来源系统类型
            IDX_Src_SysId = 10, //Src_SysId  业务来源系统
            IDX_Src_BillType = 11, //Src_BillType  业务单据类型
            IDX_Src_BillId = 12, //Src_BillId  业务单据
            IDX_Src_BillNo = 13, //Src_BillNo  业务单据编号
            IDX_Attachments = 14, //Attachments  附件数量
            IDX_Loc_DebitAmt = 15, //Loc_DebitAmt  借方金额
            IDX_Loc_CreditAmt = 16, //Loc_CreditAmt  贷方金额
            IDX_Loc_CurrencyId = 17, //Loc_CurrencyId  币别
            IDX_SrcEventId = 18, //SrcEventId  业务事件id
            IDX_AcctRuleId = 19, //AcctRuleId  会计政策
            IDX_AcctRuleVersion = 20, //AcctRuleVersion  会计政策版本
            IDX_AcctPurposeId = 21, //AcctPurposeId  核算目的id
            IDX_AcctPurposeVersion = 22, //AcctPurposeVersion  核算目的版本
            IDX_CreatorId = 23, //CreatorId  创建人
            IDX_CreateTime = 24, //CreateTime  创建时间
            IDX_RequestId = 25, //RequestId  请求唯一id
            IDX_MergeGrpKey = 26, //MergeGrpKey  合并分组关键字
            IDX_RelateId = 27, //RelateId  关联对象id
            IDX_ReverseStatus = 28, //ReverseStatus  冲销状态
            IDX_MergeRuleId = 29, //MergeRuleId  合并规则id
            IDX_IsPreview = 30, //IsPreview  分录预览标识
            IDX_IsError = 31, //IsError  业务数据报错标识
            IDX_ErrorMessage = 32; //ErrorMessage  报错详细信息


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Every column of BaseProp kind in the meta (ids such as bookId, orgId, creatorId,
        // requestId and mergeRuleId) is exposed as Long, the same way as id here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        // Setters hand the value and its IDX constant to the inherited buffer setter with no
        // conversion or null check of their own. The matching getter later casts whatever that
        // slot holds.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Description is a String-kind column (position 6) and is read back with a plain String
        // cast.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // BizDate and BookedDate (positions 7 and 8) are Date-kind columns cast to java.util.Date.
        // A java.sql.Date or Timestamp stored there also passes the cast, because both extend
        // java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // src_BillType is String kind, unlike its Long neighbours src_SysId and src_BillId, so a
        // bill-type value here is text, not an id.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Attachments is an Int-kind column cast to Integer. A Long or BigDecimal left in that
        // slot throws here rather than being narrowed.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Loc_DebitAmt and Loc_CreditAmt (positions 15 and 16) are Amount-kind columns held as
        // BigDecimal. Nothing in this class checks that debit equals credit or fixes a scale.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // AcctRuleVersion and AcctPurposeVersion are Int-kind and read as Integer, while their id
        // partners at positions 19 and 21 are Long.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // CreateTime is the third Date-kind column, at position 24, and uses the same
        // java.util.Date cast as the business and booked dates.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // MergeGrpKey (position 26) is stored as a String and read back with a direct cast.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // ReverseStatus is recorded as String kind in the meta but exposed as Character. Instead
        // of a cast, the raw slot value is passed to ObjectConverterFactory.getCharacter, so how a
        // String, a null or a multi-character value comes out depends on that factory method, not
        // on this class.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character reverseStatus) {
        // The Character is passed to the buffer unconverted, so after setReverseStatus('Y') the
        // slot holds a Character even though the meta kind for position 28 is String.
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // IsPreview (position 30) follows the same String-in-meta, Character-in-accessor pattern
        // as ReverseStatus, reading through getCharacter rather than a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character ispreview) {
        // The Character goes to the buffer as given, matching setReverseStatus.
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // IsError (position 31) is the third column read through getCharacter; its String meta
        // kind and Character accessor match IsPreview.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // ErrorMessage is the last column, at index 32. A column appended after it needs IDX 33
        // plus a new entry at the end of both meta arrays and a getter/setter pair like these.
        return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }

}
