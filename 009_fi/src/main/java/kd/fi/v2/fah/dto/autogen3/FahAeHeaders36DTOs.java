/*
 * Typed column access for one collection of accounting-entry header records, with one accessor
 * pair for each of 31 columns. Each column has a fixed position. The static metadata pairs each
 * position with a column name and a value type under the table name. Getters read the current
 * value at that position through the inherited _getParamBufferColumnValue and cast it to the Java
 * type. Setters write through _setParamBufferColumnValue. Every getter is marked to be skipped by
 * fastjson and Jackson serialization, so the column values are left out of the JSON these
 * libraries write.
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
 * AeHeaders DTO Collection
 */
public class FahAeHeaders36DTOs extends AbstractBaseDTOCollection {
	//region Static meta
	public static final String DTO_TableName="t_fah_ae_headers";
	/**
	 * Only getEntityName returns this name. The static metadata is built from DTO_TableName, not
	 * from this value.
	 */
	public static final String DTO_EntityName="fah_ae_headers";
	/**
	 * Each index is the previous one plus one, so the columns run from 0 (Id) to 30
	 * (VoucherStatus). Position N must match entry N of both arrays in the static block. For
	 * example, IDX_Description is 6, which selects "description" and DataValueTypeEnum.String.
	 * Inserting a column in the middle shifts every later index, and both arrays must then be
	 * changed to match.
	 */
	public static final int IDX_Id=0;
	public static final int IDX_BookTypeId=IDX_Id+1;
	public static final int IDX_BookId=IDX_BookTypeId+1;
	public static final int IDX_OrgId=IDX_BookId+1;
	public static final int IDX_PeriodId=IDX_OrgId+1;
	public static final int IDX_TypeId=IDX_PeriodId+1;
	public static final int IDX_Description=IDX_TypeId+1;
	public static final int IDX_BizDate=IDX_Description+1;
	public static final int IDX_BookedDate=IDX_BizDate+1;
	public static final int IDX_Src_SysType=IDX_BookedDate+1;
	public static final int IDX_Src_SysId=IDX_Src_SysType+1;
	public static final int IDX_Src_BillType=IDX_Src_SysId+1;
	public static final int IDX_Src_BillId=IDX_Src_BillType+1;
	public static final int IDX_Src_BillNo=IDX_Src_BillId+1;
	public static final int IDX_Attachments=IDX_Src_BillNo+1;
	public static final int IDX_Loc_DebitAmt=IDX_Attachments+1;
	public static final int IDX_Loc_CreditAmt=IDX_Loc_DebitAmt+1;
	public static final int IDX_Loc_CurrencyId=IDX_Loc_CreditAmt+1;
	public static final int IDX_SrcEventId=IDX_Loc_CurrencyId+1;
	public static final int IDX_AcctRuleId=IDX_SrcEventId+1;
	public static final int IDX_AcctRuleVersion=IDX_AcctRuleId+1;
	public static final int IDX_AcctPurposeId=IDX_AcctRuleVersion+1;
	public static final int IDX_AcctPurposeVersion=IDX_AcctPurposeId+1;
	public static final int IDX_CreatorId=IDX_AcctPurposeVersion+1;
	public static final int IDX_CreateTime=IDX_CreatorId+1;
	public static final int IDX_RequestId=IDX_CreateTime+1;
	public static final int IDX_MergeGrpKey=IDX_RequestId+1;
	public static final int IDX_RelateId=IDX_MergeGrpKey+1;
	public static final int IDX_ReverseStatus=IDX_RelateId+1;
	public static final int IDX_MergeRuleId=IDX_ReverseStatus+1;
	/**
	 * This is the last column, index 30, so the layout has 31 columns. Both arrays in the static
	 * block hold exactly 31 entries.
	 */
	public static final int IDX_VoucherStatus=IDX_MergeRuleId+1;

	/**
	 * This layout is static and shared by every instance of the collection. Instances differ only
	 * in the values held in their buffers.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;
	static {
		// Built once at class load from the table name, a name array and a type array that line up
		// by position. Long id columns are tagged BaseProp, BigDecimal amounts Amount, Integer
		// counts and versions Int, and Date columns Date. reverseStatus and voucherStatus are
		// tagged String here, while their accessors expose Character.
		dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
				new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
						"bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo",
						"attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId",
						"acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime",
						"requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus" },
				new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
						DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int,
						DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
						DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });
	}

	//endregion

	//region constructors
	public FahAeHeaders36DTOs() {
		// Creates the collection with the base class's default setup. The column layout still
		// comes from getDtoMeta.
		super();
	}

	public FahAeHeaders36DTOs(int initSize) {
		// initSize is passed unchanged to the base collection constructor.
		super(initSize);
	}

	/**
	 * Hands the base collection the static layout, so every instance shares the same 31 column
	 * positions and types.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		// Returns the shared instance rather than a copy, so changing it would affect every
		// collection of this type.
		return dtoMeta;
	}
	//endregion

	//region Meta infos & Columns access
	/**
	 * @return Entity Name: fah_ae_headers
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// Fixed constant, the same for every instance. Its getter is excluded from JSON output by
		// both annotations.
		return DTO_EntityName;
	}

	/**
	 * @return table name: t_fah_ae_headers
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		// Overrides the base accessor with the same constant that was given to
		// buildSimpleBaseDTOMeta, so both report one table name.
		return DTO_TableName;
	}

	/**
	 * id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// Reads position 0 and casts it to Long. A null value passes the cast as null. A stored
		// value of another type would raise ClassCastException at this cast.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * id
	 */
	public void setId(Long id) {
		// Stores the argument at position 0 as given, null included. No type check or conversion
		// happens on the write side.
		_setParamBufferColumnValue(IDX_Id,id);
	}

	/**
	 * BookTypeId 账簿类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		// Each Long getter follows the same pattern: read the position for its own IDX_ constant,
		// then cast.
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}

	/**
	 * BookTypeId 账簿类型
	 */
	public void setBookTypeId(Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId,bookTypeId);
	}

	/**
	 * BookId 账簿包
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}

	/**
	 * BookId 账簿包
	 */
	public void setBookId(Long bookId) {
		_setParamBufferColumnValue(IDX_BookId,bookId);
	}

	/**
	 * OrgId 核算主体
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	/**
	 * OrgId 核算主体
	 */
	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId,orgId);
	}

	/**
	 * PeriodId 会计期间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}

	/**
	 * PeriodId 会计期间
	 */
	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId,periodId);
	}

	/**
	 * TypeId 凭证类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}

	/**
	 * TypeId 凭证类型
	 */
	public void setTypeId(Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId,typeId);
	}

	/**
	 * Description 描述
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		// String cast: the value must have been stored as a String. The metadata tags this column
		// String.
		return (String)_getParamBufferColumnValue(IDX_Description);
	}

	/**
	 * Description 描述
	 */
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description,description);
	}

	/**
	 * BizDate 业务日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		// Date cast at position 7. The metadata tags this position Date. Whatever Date object is
		// stored there is what this method returns.
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	/**
	 * BizDate 业务日期
	 */
	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate,bizDate);
	}

	/**
	 * BookedDate 记账日期
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		// Reads position 8, the second Date column.
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	/**
	 * BookedDate 记账日期
	 */
	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
	}

	/**
	 * Src_SysType 来源系统类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}

	/**
	 * Src_SysType 来源系统类型
	 */
	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
	}

	/**
	 * Src_SysId 来源系统
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}

	/**
	 * Src_SysId 来源系统
	 */
	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
	}

	/**
	 * Src_BillType 来源单据类型
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		// This source-side column is a String, unlike its Long neighbours at positions 10 and 12.
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	/**
	 * Src_BillType 来源单据类型
	 */
	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
	}

	/**
	 * Src_BillId 来源单据Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	/**
	 * Src_BillId 来源单据Id
	 */
	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
	}

	/**
	 * Src_BillNo 来源单号
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		// Position 13 holds a String; the metadata tags it String.
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}

	/**
	 * Src_BillNo 来源单号
	 */
	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
	}

	/**
	 * Attachments 附件数量
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		// Integer cast at position 14, which the metadata tags Int. A Long or other number stored
		// here would fail the cast.
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}

	/**
	 * Attachments 附件数量
	 */
	public void setAttachments(Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments,attachments);
	}

	/**
	 * Loc_DebitAmt 本位币借方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// BigDecimal cast at position 15, tagged Amount in the metadata. Position 16 uses the same
		// type.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	/**
	 * Loc_DebitAmt 本位币借方金额
	 */
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
		// Stores the amount object directly, so its scale and precision are kept as passed in.
		_setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt);
	}

	/**
	 * Loc_CreditAmt 本位币贷方金额
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Reads position 16, the second Amount column.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	/**
	 * Loc_CreditAmt 本位币贷方金额
	 */
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt);
	}

	/**
	 * Loc_CurrencyId 本位币币别
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	/**
	 * Loc_CurrencyId 本位币币别
	 */
	public void setLoc_CurrencyId(Long loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId);
	}

	/**
	 * SrcEventId 原始事件Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() {
		// Reads position 18, a Long id tagged BaseProp.
		return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}

	/**
	 * SrcEventId 原始事件Id
	 */
	public void setSrcEventId(Long srcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId,srcEventId);
	}

	/**
	 * AcctRuleId 核算规则
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

	/**
	 * AcctRuleId 核算规则
	 */
	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
	}

	/**
	 * AcctRuleVersion 核算规则版本
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// Version columns are Integer, tagged Int, unlike the Long id columns next to them.
		return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	/**
	 * AcctRuleVersion 核算规则版本
	 */
	public void setAcctRuleVersion(Integer acctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion);
	}

	/**
	 * AcctPurposeId 核算用途
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	/**
	 * AcctPurposeId 核算用途
	 */
	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId);
	}

	/**
	 * AcctPurposeVersion 核算用途版本
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		// Reads position 22, the second Integer version column.
		return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	/**
	 * AcctPurposeVersion 核算用途版本
	 */
	public void setAcctPurposeVersion(Integer acctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion);
	}

	/**
	 * CreatorId 创建人
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	/**
	 * CreatorId 创建人
	 */
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}

	/**
	 * CreateTime 创建时间
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// Reads position 24, the third Date column.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	/**
	 * CreateTime 创建时间
	 */
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
	}

	/**
	 * RequestId 请求Id
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		// Reads position 25, another Long id.
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * RequestId 请求Id
	 */
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId,requestId);
	}

	/**
	 * MergeGrpKey 合并分组key
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// Reads position 26, a String column tagged String.
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	/**
	 * MergeGrpKey 合并分组key
	 */
	public void setMergeGrpKey(String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey);
	}

	/**
	 * RelateId 关联凭证Id（冲销或调整凭证）
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		// Reads position 27, a Long id.
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}

	/**
	 * RelateId 关联凭证Id（冲销或调整凭证）
	 */
	public void setRelateId(Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId,relateId);
	}

	/**
	 * ReverseStatus 冲销状态
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Unlike the cast-based getters, this passes the raw value at position 28 through
		// ObjectConverterFactory.getCharacter. The buffer may therefore hold a value that is not a
		// Character, matching the String tag in the metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * ReverseStatus 冲销状态
	 */
	public void setReverseStatus(Character reverseStatus) {
		// Stores the Character as given; any conversion happens only when the value is read back.
		_setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
	}

	/**
	 * MergeRuleId 合并规则Id(t_fah_ae_merge_rule)
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		// Reads position 29 and casts it to Long, like the other id columns.
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/**
	 * MergeRuleId 合并规则Id(t_fah_ae_merge_rule)
	 */
	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId);
	}

	/**
	 * VoucherStatus 是否生成凭证
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Reads position 30, the last column, through the same Character conversion as
		// ReverseStatus.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	/**
	 * VoucherStatus 是否生成凭证
	 */
	public void setVoucherStatus(Character voucherStatus) {
		// Writes the last column. Its index, 30, must stay equal to the final entry of both
		// metadata arrays.
		_setParamBufferColumnValue(IDX_VoucherStatus,voucherStatus);
	}
	//endregion
}
