/*
 * Typed read and write access to the columns of the t_fah_ae_headers_tmp table. Every setter and
 * getter passes a fixed IDX_ constant to the inherited _setParamBufferColumnValue or
 * _getParamBufferColumnValue, so the values live in the base class's buffer and not in fields
 * here. The static dtoMeta pairs each column name with a DataValueTypeEnum by array position, and
 * getDtoMeta hands that one shared instance to the base class. The IDX_ constants, the name array
 * and the type array must keep the same order, so adding or removing a column means shifting all
 * three together. Getters are excluded from fastjson and Jackson output.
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
 *记账引擎凭证临时表
 * DataValueTypeEnum.String -> java.lang.String
 * DataValueTypeEnum.BaseProp -> java.lang.Long
 * DataValueTypeEnum.Int -> java.lang.Integer
 * DataValueTypeEnum.Amount -> java.math.BigDecimal
 * DataValueTypeEnum.Date -> java.util.Date
 */
@SuppressWarnings("serial")
public class FahAeHeadersTmp24DTOs extends AbstractBaseDTOCollection {
	/**
	 * This name is used twice: it is the first argument when dtoMeta is built, and getTableName
	 * returns it.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers_tmp";
	/**
	 * Only getEntityName returns this value; the metadata is keyed by the table name above, not by
	 * this name.
	 */
	public static final String DTO_EntityName = "fah_ae_headers_tmp";

	/**
	 * Each IDX_ value does two jobs: it is the position in dtoMeta's name and type arrays, and it
	 * is the buffer slot used by the matching accessor pair. For example, IDX_Loc_DebitAmt = 15
	 * selects "loc_DebitAmt" with type Amount, and setLoc_DebitAmt writes to slot 15.
	 */
	public static final int IDX_Id = 0; //主键
	public static final int IDX_BookTypeId = 1; //账簿类型
	public static final int IDX_BookId = 2; //账簿
	public static final int IDX_OrgId = 3; //组织
	public static final int IDX_PeriodId = 4; //会计期间
	/**
	 * The getters and setters for slots 0 to 5 use Long, which matches BaseProp in the type array.
	 */
	public static final int IDX_TypeId = 5; //凭证类型
	public static final int IDX_Description = 6; //摘要
	public static final int IDX_BizDate = 7; //业务日期
	public static final int IDX_BookedDate = 8; //记账日期
	public static final int IDX_Src_SysType = 9; //来源系统类型
	public static final int IDX_Src_SysId = 10; //来源系统
	public static final int IDX_Src_BillType = 11; //FormId 来源单据类型
	/**
	 * In the metadata, slot 11 (bill type) is a String, while slot 12 (bill id) is a BaseProp and
	 * uses Long.
	 */
	public static final int IDX_Src_BillId = 12; //来源单据单据
	public static final int IDX_Src_BillNo = 13; //来源单据编号
	/**
	 * Int columns such as this one use Integer in their accessors.
	 */
	public static final int IDX_Attachments = 14; //附件数
	/**
	 * Slots 15 and 16 are the only Amount columns, and their accessors use BigDecimal.
	 */
	public static final int IDX_Loc_DebitAmt = 15; //借方本位币金额
	public static final int IDX_Loc_CreditAmt = 16; //贷方本位币金额
	public static final int IDX_Loc_CurrencyId = 17; //本位币
	public static final int IDX_SrcEventId = 18; //会计事件
	public static final int IDX_AcctRuleId = 19; //会计规则
	/**
	 * The two version columns (slots 20 and 22) are Int and use Integer, although the ids next to
	 * them are Long.
	 */
	public static final int IDX_AcctRuleVersion = 20; //会计规则版本
	public static final int IDX_AcctPurposeId = 21; //会计目的
	public static final int IDX_AcctPurposeVersion = 22; //会计目的版本
	public static final int IDX_CreatorId = 23; //创建人
	public static final int IDX_CreateTime = 24; //创建时间
	public static final int IDX_RequestId = 25; //跟踪号
	public static final int IDX_MergeGrpKey = 26; //合并组标识
	public static final int IDX_RelateId = 27; //关联模型
	/**
	 * The metadata lists slot 28 as String, but its accessors use Character.
	 */
	public static final int IDX_ReverseStatus = 28; //凭证冲销状态
	public static final int IDX_MergeRuleId = 29; //合并规则
	/**
	 * Slots 30 and 31 have the metadata names "ispreview" and "iserror" in lower case. Their
	 * accessors are named IsPreview and IsError, and like slot 28 they are String in the metadata
	 * but Character in Java.
	 */
	public static final int IDX_IsPreview = 30; //预览
	public static final int IDX_IsError = 31; //是否出错
	/**
	 * The last index is 32, so the name array and the type array each need exactly 33 entries. A
	 * new column would take index 33 and be appended to both arrays.
	 */
	public static final int IDX_ErrorMessage = 32; //错误信息

	/**
	 * Built once when the class loads and shared by every instance. The entry at position i of the
	 * name array and the entry at position i of the type array describe the same column as IDX_
	 * value i, so a mismatch in length or order puts a name with the wrong type.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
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
	}, new DataValueTypeEnum[]{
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
	});
	/**
	 * 构建一个新的{@link FahAeHeadersTmp24DTOs}
	 */
    public FahAeHeadersTmp24DTOs() {
    }
    /**
     * 构建一个新的{@link FahAeHeadersTmp24DTOs}
     * @param size 预期数组长度
     */
    public FahAeHeadersTmp24DTOs(int size) {
        // Passes the expected length to the base class. The no-argument constructor above does not
        // pass one and leaves sizing to the base class.
        super(size);
    }

	/**
	 * Supplies the column layout to the base class.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		// Returns the static instance, so all objects of this class describe the same 33 columns.
		return FahAeHeadersTmp24DTOs.dtoMeta;
	}

	/**
	 * The annotations stop both fastjson and Jackson from writing this value as a property.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
	public String getEntityName() {
		// Returns the constant directly, without looking anything up in dtoMeta.
		return DTO_EntityName;
	}

	/**
	 * Overrides the base method and is excluded from JSON output in the same way as getEntityName.
	 */
	@Override
	@JSONField(serialize = false)
    @JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * 设置主键
	 * <p/>对应属性:{@link #getId}
	 * @param id
	 */
	public void setId(Long id) {
		 // Writes to slot 0 and passes the argument on unchanged.
		 _setParamBufferColumnValue(IDX_Id, id);
	}

	/**
	 * The same pair of annotations on every getter below keeps the column values out of fastjson
	 * and Jackson output.
	 */
	@JSONField(serialize = false)
    @JsonIgnore
	public Long getId() {
		// Casts the raw slot value. null comes back as null, and any object in the slot that is
		// not a Long throws ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * 设置账簿类型
	 * <p/>对应属性:{@link #getBookTypeId}
	 * @param bookTypeId
	 */
	public void setBookTypeId(Long bookTypeId) {
		 _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getBookTypeId() {
		// The same cast rule applies to every getter that casts, including the Long, String, Date,
		// Integer and BigDecimal ones.
		return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
	}

	/**
	 * 设置账簿
	 * <p/>对应属性:{@link #getBookId}
	 * @param bookId
	 */
	public void setBookId(Long bookId) {
		 _setParamBufferColumnValue(IDX_BookId, bookId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getBookId() {
		return (Long) _getParamBufferColumnValue(IDX_BookId);
	}

	/**
	 * 设置组织
	 * <p/>对应属性:{@link #getOrgId}
	 * @param orgId
	 */
	public void setOrgId(Long orgId) {
		 _setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	/**
	 * 设置会计期间
	 * <p/>对应属性:{@link #getPeriodId}
	 * @param periodId
	 */
	public void setPeriodId(Long periodId) {
		 _setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getPeriodId() {
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	/**
	 * 设置凭证类型
	 * <p/>对应属性:{@link #getTypeId}
	 * @param typeId
	 */
	public void setTypeId(Long typeId) {
		 _setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_TypeId);
	}

	/**
	 * 设置摘要
	 * <p/>对应属性:{@link #getDescription}
	 * @param description
	 */
	public void setDescription(String description) {
		 _setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	/**
	 * 设置业务日期
	 * <p/>对应属性:{@link #getBizDate}
	 * @param bizDate
	 */
	public void setBizDate(Date bizDate) {
		 // Slot 7 is declared Date in the metadata, so this setter and getBizDate use
		 // java.util.Date.
		 _setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Date getBizDate() {
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * 设置记账日期
	 * <p/>对应属性:{@link #getBookedDate}
	 * @param bookedDate
	 */
	public void setBookedDate(Date bookedDate) {
		 // The booked date in slot 8 is the second of the three Date columns. The third is
		 // createTime in slot 24.
		 _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Date getBookedDate() {
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * 设置来源系统类型
	 * <p/>对应属性:{@link #getSrc_SysType}
	 * @param src_SysType
	 */
	public void setSrc_SysType(Long src_SysType) {
		 _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_SysType() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}

	/**
	 * 设置来源系统
	 * <p/>对应属性:{@link #getSrc_SysId}
	 * @param src_SysId
	 */
	public void setSrc_SysId(Long src_SysId) {
		 _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_SysId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}

	/**
	 * 设置FormId 来源单据类型
	 * <p/>对应属性:{@link #getSrc_BillType}
	 * @param src_BillType
	 */
	public void setSrc_BillType(String src_BillType) {
		 // Unlike the other source fields, the bill type is stored as a String.
		 _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public String getSrc_BillType() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}

	/**
	 * 设置来源单据单据
	 * <p/>对应属性:{@link #getSrc_BillId}
	 * @param src_BillId
	 */
	public void setSrc_BillId(Long src_BillId) {
		 _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getSrc_BillId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}

	/**
	 * 设置来源单据编号
	 * <p/>对应属性:{@link #getSrc_BillNo}
	 * @param src_BillNo
	 */
	public void setSrc_BillNo(String src_BillNo) {
		 _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public String getSrc_BillNo() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	/**
	 * 设置附件数
	 * <p/>对应属性:{@link #getAttachments}
	 * @param attachments
	 */
	public void setAttachments(Integer attachments) {
		 // The value is boxed, so null is accepted and is passed to the buffer as it is.
		 _setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Integer getAttachments() {
		return (Integer) _getParamBufferColumnValue(IDX_Attachments);
	}

	/**
	 * 设置借方本位币金额
	 * <p/>对应属性:{@link #getLoc_DebitAmt}
	 * @param loc_DebitAmt
	 */
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
		 // The BigDecimal is stored as given, with no rounding or scaling applied here.
		 _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Reads slot 15 and casts it to BigDecimal.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	/**
	 * 设置贷方本位币金额
	 * <p/>对应属性:{@link #getLoc_CreditAmt}
	 * @param loc_CreditAmt
	 */
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
		 _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Reads slot 16, the credit amount that pairs with the debit in slot 15.
		return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	/**
	 * 设置本位币
	 * <p/>对应属性:{@link #getLoc_CurrencyId}
	 * @param loc_CurrencyId
	 */
	public void setLoc_CurrencyId(Long loc_CurrencyId) {
		 _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	/**
	 * 设置会计事件
	 * <p/>对应属性:{@link #getSrcEventId}
	 * @param srcEventId
	 */
	public void setSrcEventId(Long srcEventId) {
		 _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getSrcEventId() {
		return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
	}

	/**
	 * 设置会计规则
	 * <p/>对应属性:{@link #getAcctRuleId}
	 * @param acctRuleId
	 */
	public void setAcctRuleId(Long acctRuleId) {
		 _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getAcctRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	/**
	 * 设置会计规则版本
	 * <p/>对应属性:{@link #getAcctRuleVersion}
	 * @param acctRuleVersion
	 */
	public void setAcctRuleVersion(Integer acctRuleVersion) {
		 // Stores an Integer in slot 20, which the metadata types as Int.
		 _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Integer getAcctRuleVersion() {
		return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	/**
	 * 设置会计目的
	 * <p/>对应属性:{@link #getAcctPurposeId}
	 * @param acctPurposeId
	 */
	public void setAcctPurposeId(Long acctPurposeId) {
		 _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getAcctPurposeId() {
		return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	/**
	 * 设置会计目的版本
	 * <p/>对应属性:{@link #getAcctPurposeVersion}
	 * @param acctPurposeVersion
	 */
	public void setAcctPurposeVersion(Integer acctPurposeVersion) {
		 // Writes to slot 22, which is typed Int like the rule version.
		 _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Integer getAcctPurposeVersion() {
		return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	/**
	 * 设置创建人
	 * <p/>对应属性:{@link #getCreatorId}
	 * @param creatorId
	 */
	public void setCreatorId(Long creatorId) {
		 _setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * 设置创建时间
	 * <p/>对应属性:{@link #getCreateTime}
	 * @param createTime
	 */
	public void setCreateTime(Date createTime) {
		 _setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Date getCreateTime() {
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * 设置跟踪号
	 * <p/>对应属性:{@link #getRequestId}
	 * @param requestId
	 */
	public void setRequestId(Long requestId) {
		 _setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * 设置合并组标识
	 * <p/>对应属性:{@link #getMergeGrpKey}
	 * @param mergeGrpKey
	 */
	public void setMergeGrpKey(String mergeGrpKey) {
		 // The merge group key in slot 26 is a String, while the merge rule id in slot 29 is a
		 // Long.
		 _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public String getMergeGrpKey() {
		return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	/**
	 * 设置关联模型
	 * <p/>对应属性:{@link #getRelateId}
	 * @param relateId
	 */
	public void setRelateId(Long relateId) {
		 _setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getRelateId() {
		return (Long) _getParamBufferColumnValue(IDX_RelateId);
	}

	/**
	 * 设置凭证冲销状态
	 * <p/>对应属性:{@link #getReverseStatus}
	 * @param reverseStatus
	 */
	public void setReverseStatus(Character reverseStatus) {
		 // The metadata declares slot 28 as String, but the value stored here is a Character.
		 _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Character getReverseStatus() {
		// Runs the raw slot value through ObjectConverterFactory.getCharacter rather than a plain
		// cast. A plain (Character) cast would throw if the slot held a String, which is the type
		// the metadata declares.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * 设置合并规则
	 * <p/>对应属性:{@link #getMergeRuleId}
	 * @param mergeRuleId
	 */
	public void setMergeRuleId(Long mergeRuleId) {
		 _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Long getMergeRuleId() {
		return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/**
	 * 设置预览
	 * <p/>对应属性:{@link #getIsPreview}
	 * @param ispreview
	 */
	public void setIsPreview(Character ispreview) {
		 // The parameter name matches the lower-case metadata name "ispreview", not the accessor
		 // name.
		 _setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Character getIsPreview() {
		// Uses the same converter as getReverseStatus, for the same reason: slot 30 is String in
		// the metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}

	/**
	 * 设置是否出错
	 * <p/>对应属性:{@link #getIsError}
	 * @param iserror
	 */
	public void setIsError(Character iserror) {
		 // The parameter name matches the metadata name "iserror".
		 _setParamBufferColumnValue(IDX_IsError, iserror);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public Character getIsError() {
		// Converts the value in slot 31 through the same factory method as the other Character
		// getters.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
	}

	/**
	 * 设置错误信息
	 * <p/>对应属性:{@link #getErrorMessage}
	 * @param errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		 // Writes to slot 32, the final column in dtoMeta.
		 _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
	}

	@JSONField(serialize = false)
    @JsonIgnore
	public String getErrorMessage() {
		// Casts slot 32 to String. This is the last of the 33 accessor pairs and matches the last
		// entry in both metadata arrays.
		return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
	}
}
