/*
 * Gives typed, named access to the 33 columns of t_fah_ae_headers_tmp, whose values are kept by
 * the base class AbstractBaseDTOCollection. Each column is defined at the same position in three
 * places: an IDX_ constant, the field-name array and the value-type array of the shared static
 * dtoMeta. The base class gets that layout through getDtoMeta. Every getter reads the value stored
 * at its index through _getParamBufferColumnValue and every setter writes through
 * _setParamBufferColumnValue. The getters are marked to be skipped by both fastjson and Jackson,
 * so neither library emits these properties when it serializes the object.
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
 * Subclasses AbstractBaseDTOCollection and adds no instance fields, so every value lives in
 * storage the base class owns, reached by the index constants below.
 */
public class FahAeHeadersTmp16DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed to buildSimpleBaseDTOMeta as the table for dtoMeta and returned by getTableName.
     */
    public final static String DTO_TableName              = "t_fah_ae_headers_tmp";
    /**
     * Returned by getEntityName; it equals the table name without the leading "t_".
     */
    public final static String DTO_EntityName             = "fah_ae_headers_tmp";

    /**
     * Each index must equal the position of its column in both arrays of dtoMeta. For example,
     * IDX_Description = 6 lines up with "description" and DataValueTypeEnum.String. A new column
     * needs a new constant plus an entry at that same position in each array, or the getters will
     * read the wrong slot.
     */
    public final static int IDX_Id              = 0;
    public final static int IDX_BookTypeId      = 1;
    public final static int IDX_BookId          = 2;
    public final static int IDX_OrgId           = 3;
    public final static int IDX_PeriodId        = 4;
    public final static int IDX_TypeId          = 5;
    public final static int IDX_Description     = 6;
    public final static int IDX_BizDate         = 7;
    public final static int IDX_BookedDate      = 8;

    /**
     * Indices 9 to 14 cover the source fields. Src_BillType and Src_BillNo are typed String and
     * Attachments is typed Int, which is why their getters cast to String and Integer rather than
     * Long.
     */
    public final static int IDX_Src_SysType     = 9;
    public final static int IDX_Src_SysId       = 10;
    public final static int IDX_Src_BillType    = 11;
    public final static int IDX_Src_BillId      = 12;
    public final static int IDX_Src_BillNo      = 13;
    public final static int IDX_Attachments     = 14;

    /**
     * Both amounts are typed Amount in dtoMeta and are read back as BigDecimal.
     */
    public final static int IDX_Loc_DebitAmt    = 15;
    public final static int IDX_Loc_CreditAmt   = 16;
    public final static int IDX_Loc_CurrencyId  = 17;
    public final static int IDX_SrcEventId      = 18;

    /**
     * The two version columns are typed Int, so their getters return Integer, while the ids beside
     * them are BaseProp and return Long.
     */
    public final static int IDX_AcctRuleId          = 19;
    public final static int IDX_AcctRuleVersion     = 20;
    public final static int IDX_AcctPurposeId       = 21;
    public final static int IDX_AcctPurposeVersion  = 22;

    public final static int IDX_CreatorId           = 23;
    public final static int IDX_CreateTime          = 24;
    public final static int IDX_RequestId           = 25;

    /**
     * Typed String in dtoMeta, unlike the BaseProp id columns around it.
     */
    public final static int IDX_MergeGrpKey         = 26;

    /**
     * ReverseStatus at 28 is typed String in dtoMeta, but its accessors use Character.
     */
    public final static int IDX_RelateId        = 27;
    public final static int IDX_ReverseStatus   = 28;
    public final static int IDX_MergeRuleId     = 29;

    /**
     * Indices 30 to 32 are the last columns; the two flags are typed String in dtoMeta but read as
     * Character through ObjectConverterFactory.
     */
    public final static int IDX_IsPreview       = 30;
    public final static int IDX_IsError         = 31;
    public final static int IDX_ErrorMessage    = 32;

    /**
     * Built once when the class loads and shared by every instance through getDtoMeta. The name
     * array and the type array each hold 33 entries, and both follow the order of the IDX_
     * constants. For example, entry 15 is "loc_DebitAmt" with Amount and entry 28 is
     * "reverseStatus" with String. The field-name strings differ in case for a few columns, such
     * as "ispreview" against IDX_IsPreview.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[] {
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
        new DataValueTypeEnum[] {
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

    /**
     * Leaves all setup to the base class; the column layout comes from getDtoMeta, not from the
     * constructor.
     */
    public FahAeHeadersTmp16DTOs() {
        super();
    }

    /**
     * Passes initialCap unchanged to the base constructor, which decides what the capacity applies
     * to.
     */
    public FahAeHeadersTmp16DTOs(int initialCap) {
        super(initialCap);
    }

    /**
     * Returns the static dtoMeta, so all instances share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

	/**
	 * Skipped by both serializers, so the entity name is not written as a property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

    /**
     * Overrides the base method to give the same constant that was used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
    	return DTO_TableName;
    }


    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A stored null comes back as null. A value that is not a Long makes the cast throw
        // ClassCastException, so values should go in through the typed setter.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value at index 0. A null argument is passed on as is.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }


    /**
     * 核算方式Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // Same cast pattern as getId; BookTypeId is a BaseProp column, so the value is read as
        // Long.
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }


    /**
     * 核算账簿Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }


    /**
     * 核算组织Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }


    /**
     * 会计期间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }


    /**
     * 凭证类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }


    /**
     * 摘要
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Casts to String, matching the String type at position 6 of dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }


    /**
     * 业务日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Casts straight to java.util.Date; the Date type in dtoMeta at position 7 matches.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }


    /**
     * 过账日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }


    /**
     * 源系统
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysType, value);
    }


    /**
     * 源系统Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value) {
        _setParamBufferColumnValue(IDX_Src_SysId, value);
    }


    /**
     * 源单据类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // The only source id field kept as String, which matches its String type at position 11 in
        // dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        _setParamBufferColumnValue(IDX_Src_BillType, value);
    }


    /**
     * 源单Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        _setParamBufferColumnValue(IDX_Src_BillId, value);
    }


    /**
     * 源单编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value) {
        _setParamBufferColumnValue(IDX_Src_BillNo, value);
    }


    /**
     * 附件数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Int in dtoMeta, read as Integer; a stored Long here would fail the cast.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }


    /**
     * 借方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Casts to BigDecimal; no scale or rounding is applied here.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }


    /**
     * 贷方金额
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        // Reads the credit amount with the same pattern as the debit amount; the two are stored in
        // separate columns, 15 and 16.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }


    /**
     * 记账币Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }


    /**
     * 源事件
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value) {
        _setParamBufferColumnValue(IDX_SrcEventId, value);
    }


    /**
     * 会计规则Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value) {
        _setParamBufferColumnValue(IDX_AcctRuleId, value);
    }


    /**
     * 会计规则版本
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Integer, matching the Int type at position 20.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }


    /**
     * 会计目的Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }


    /**
     * 会计目的版本
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }


    /**
     * 创建人Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }


    /**
     * 创建时间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Date cast for createTime at position 24, the only Date column outside the header dates.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }


    /**
     * 请求id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }


    /**
     * 合并分组键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // String cast for the merge group key, which is typed String at position 26.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }


    /**
     * 关联Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value) {
        _setParamBufferColumnValue(IDX_RelateId, value);
    }


    /**
     * 冲销状态
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Unlike the cast getters, this passes the raw value through
        // ObjectConverterFactory.getCharacter. The stored value therefore need not already be a
        // Character, which fits the String type dtoMeta gives this column.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character value) {
        // Writes the Character as is; any conversion happens only when the value is read.
        _setParamBufferColumnValue(IDX_ReverseStatus, value);
    }


    /**
     * 合并分组规则
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value) {
        _setParamBufferColumnValue(IDX_MergeRuleId, value);
    }


    /**
     *是否预览
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsPreview() {
        // Uses the same converter as getReverseStatus, so a value stored in a form other than
        // Character is turned into one when read.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }

    public void setIsPreview(Character value) {
        // Stores the Character unchanged at index 30.
        _setParamBufferColumnValue(IDX_IsPreview, value);
    }


    /**
     * 是否异常
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsError() {
        // Also read through ObjectConverterFactory.getCharacter, matching the String type at
        // position 31.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }

    public void setIsError(Character value) {
        _setParamBufferColumnValue(IDX_IsError, value);
    }


    /**
     *异常信息(汇总)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getErrorMessage() {
        // Last column, index 32; a plain String cast like getDescription.
        return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }

    public void setErrorMessage(String value) {
        // Overwrites whatever is at index 32; nothing is combined with any earlier value.
        _setParamBufferColumnValue(IDX_ErrorMessage, value);
    }

}
