package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * This class is a typed column view over rows of the t_fah_ae_headers_tmp table. Each accessor
 * pair reads or writes one column by its position, and the column list and value kinds come from
 * the shared static dtoMeta.
 */
public class FahAeHeadersTmp4DTOs extends AbstractBaseDTOCollection {
    /**
     * This name is also passed to buildSimpleBaseDTOMeta below and returned by getTableName, so
     * renaming it changes both.
     */
    public static final java.lang.String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * getEntityName repeats this text as a literal, so the two must be changed together.
     */
    public static final java.lang.String DTO_EntityName = "fah_ae_headers_tmp";
    /**
     * Each IDX_ value is a position in both arrays of dtoMeta and is also the literal index used
     * by the matching getter and setter. Inserting or reordering a column means renumbering all
     * three places. The positions run from 0 to 32 with no gaps.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_BookTypeId = 1;
    /**
     * 核算主体
     */
    public static final int IDX_BookId = 2;
    /**
     * 组织
     */
    public static final int IDX_OrgId = 3;
    /**
     * 会计期间
     */
    public static final int IDX_PeriodId = 4;
    /**
     * 业务类型
     */
    public static final int IDX_TypeId = 5;
    /**
     * 业务描述，对该笔数据内容的描述。
     */
    public static final int IDX_Description = 6;
    /**
     * 业务日期
     */
    public static final int IDX_BizDate = 7;
    /**
     * 入账日期
     */
    public static final int IDX_BookedDate = 8;
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    /**
     * 来源单据类型编码
     */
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
    /**
     * 核算意图
     */
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    /**
     * 创建人
     */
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
     * The names array and the value-kind array are read in parallel, so both must keep 33 entries
     * in the same order as the IDX_ constants. A name here does not always match its accessor:
     * index 30 is "ispreview" and index 31 is "iserror". The meta is built once when the class
     * loads and is shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    /**
     * This returns the shared static meta rather than a per-instance copy, so every collection of
     * this type sees the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahAeHeadersTmp4DTOs() {
        super();
    }

    /**
     * The size goes straight to the base constructor, while the no-argument form leaves the choice
     * to the base.
     */
    public FahAeHeadersTmp4DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * The entity name is kept out of fastjson and Jackson output so that it is not written as a
     * property of each serialized collection.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_headers_tmp";
    }

    /**
     * The table name is kept out of serialized output for the same reason as the entity name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Like every getter below, this one is excluded from fastjson and Jackson serialization. The
     * literal index must equal IDX_Id. A null stored value returns null, and a stored value of
     * another type makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(0);
    }

    /**
     * Each setter must use the same literal index as its getter, or reads and writes would address
     * different columns.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(0, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(1);
    }

    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(1, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(2);
    }

    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(2, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(3);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(3, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(4);
    }

    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(4, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(5);
    }

    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(5, typeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(6);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(6, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
        return (java.util.Date) _getParamBufferColumnValue(7);
    }

    public void setBizDate(java.util.Date bizDate) {
        _setParamBufferColumnValue(7, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
        return (java.util.Date) _getParamBufferColumnValue(8);
    }

    public void setBookedDate(java.util.Date bookedDate) {
        _setParamBufferColumnValue(8, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(9);
    }

    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(9, src_SysType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(10);
    }

    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(10, src_SysId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(11);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(11, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(12);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(12, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(13);
    }

    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(13, src_BillNo);
    }

    /**
     * This column is declared Int in dtoMeta, so its buffer value is cast to Integer, not Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(14);
    }

    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(14, attachments);
    }

    /**
     * Amount columns travel as BigDecimal. The cast does not convert a Double or other numeric
     * value, so it throws on one.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(15);
    }

    public void setLoc_DebitAmt(java.math.BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(15, loc_DebitAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt() {
        return (java.math.BigDecimal) _getParamBufferColumnValue(16);
    }

    public void setLoc_CreditAmt(java.math.BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(16, loc_CreditAmt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(17);
    }

    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(17, loc_CurrencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(18);
    }

    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(18, srcEventId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(19);
    }

    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(19, acctRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        return (Integer) _getParamBufferColumnValue(20);
    }

    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(20, acctRuleVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(21);
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(21, acctPurposeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(22);
    }

    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(22, acctPurposeVersion);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(23);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(23, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(24);
    }

    public void setCreateTime(java.util.Date createTime) {
        _setParamBufferColumnValue(24, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(25);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(25, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(26);
    }

    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(26, mergeGrpKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(27);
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
        return (Long) _getParamBufferColumnValue(29);
    }

    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(29, mergeRuleId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(30));
    }

    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(30, ispreview);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(31));
    }

    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(31, iserror);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        return (String) _getParamBufferColumnValue(32);
    }

    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(32, errorMessage);
    }
}
