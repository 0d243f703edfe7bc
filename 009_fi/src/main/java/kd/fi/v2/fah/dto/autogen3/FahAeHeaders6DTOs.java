package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

// 系统自动生成, 请勿修改
@SuppressWarnings({"unused","AlibabaConstantFieldShouldBeUpperCase"})
public class FahAeHeaders6DTOs extends AbstractBaseDTOCollection{
	// Used both to build dtoMeta and as the value of getTableName, so the two always agree.
	public static final String DTO_TableName = "t_fah_ae_headers";
	public static final String DTO_EntityName = "fah_ae_headers";
	/**
	 * Id 列索引
	 */
	public static final int IDX_Id = 0;
	/**
	 * BookTypeId 列索引
	 */
	public static final int IDX_BookTypeId = 1;
	/**
	 * BookId 列索引
	 */
	public static final int IDX_BookId = 2;
	/**
	 * OrgId 列索引
	 */
	public static final int IDX_OrgId = 3;
	/**
	 * PeriodId 列索引
	 */
	public static final int IDX_PeriodId = 4;
	/**
	 * TypeId 列索引
	 */
	public static final int IDX_TypeId = 5;
	/**
	 * Description 列索引
	 */
	public static final int IDX_Description = 6;
	/**
	 * BizDate 列索引
	 */
	public static final int IDX_BizDate = 7;
	/**
	 * BookedDate 列索引
	 */
	public static final int IDX_BookedDate = 8;
	/**
	 * Src_SysType 列索引
	 */
	public static final int IDX_Src_SysType = 9;
	/**
	 * Src_SysId 列索引
	 */
	public static final int IDX_Src_SysId = 10;
	/**
	 * Src_BillType 列索引
	 */
	public static final int IDX_Src_BillType = 11;
	/**
	 * Src_BillId 列索引
	 */
	public static final int IDX_Src_BillId = 12;
	/**
	 * Src_BillNo 列索引
	 */
	public static final int IDX_Src_BillNo = 13;
	/**
	 * Attachments 列索引
	 */
	public static final int IDX_Attachments = 14;
	/**
	 * Loc_DebitAmt 列索引
	 */
	public static final int IDX_Loc_DebitAmt = 15;
	/**
	 * Loc_CreditAmt 列索引
	 */
	public static final int IDX_Loc_CreditAmt = 16;
	/**
	 * Loc_CurrencyId 列索引
	 */
	public static final int IDX_Loc_CurrencyId = 17;
	/**
	 * SrcEventId 列索引
	 */
	public static final int IDX_SrcEventId = 18;
	/**
	 * AcctRuleId 列索引
	 */
	public static final int IDX_AcctRuleId = 19;
	/**
	 * AcctRuleVersion 列索引
	 */
	public static final int IDX_AcctRuleVersion = 20;
	/**
	 * AcctPurposeId 列索引
	 */
	public static final int IDX_AcctPurposeId = 21;
	/**
	 * AcctPurposeVersion 列索引
	 */
	public static final int IDX_AcctPurposeVersion = 22;
	/**
	 * CreatorId 列索引
	 */
	public static final int IDX_CreatorId = 23;
	/**
	 * CreateTime 列索引
	 */
	public static final int IDX_CreateTime = 24;
	/**
	 * RequestId 列索引
	 */
	public static final int IDX_RequestId = 25;
	/**
	 * MergeGrpKey 列索引
	 */
	public static final int IDX_MergeGrpKey = 26;
	/**
	 * RelateId 列索引
	 */
	public static final int IDX_RelateId = 27;
	/**
	 * ReverseStatus 列索引
	 */
	public static final int IDX_ReverseStatus = 28;
	/**
	 * MergeRuleId 列索引
	 */
	public static final int IDX_MergeRuleId = 29;
	/**
	 * VoucherStatus 列索引
	 */
	public static final int IDX_VoucherStatus = 30;

	// Built once when the class loads and shared by every instance, so all collections of this
	// type see one column layout.
	final static public SimpleBaseDTOMeta dtoMeta;
	
	static {
		// The two arrays are read by position: entry i of the names and entry i of the types both
		// describe the column whose IDX_ constant is i. Both must keep 31 entries in IDX_ order,
		// because every getter and setter below addresses its column by the same number.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			//------------ 字段列表 --------------------------------------------------------------------------------------------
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
"voucherStatus",
			},
			//------------ 每列字段的 DTO 数据类型 -------------------------------------------------------------------------------------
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
			}
		);

	}
	// Hands the base class the shared static layout rather than building one per instance.
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	public FahAeHeaders6DTOs() {
	}

	// The size is forwarded unchanged to the base collection.
	public FahAeHeaders6DTOs(int initialSize) {
		super(initialSize);
	}
	
	// Excluded from fastjson and Jackson output like the column getters, so the entity name is not
	// written as a property.
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	// Excluded from JSON for the same reason as getEntityName. It returns the same name the
	// metadata was built with.
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	// The annotations keep this getter out of both fastjson and Jackson output. Every column
	// getter below carries the same pair, so column values never appear as separate JSON
	// properties.
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// The index 0 here is a literal, not IDX_Id. Moving a column means changing the constant,
		// both metadata arrays and this getter and setter pair together. A null value passes the
		// cast unchanged; a non-Long value at this column throws ClassCastException.
		return	(Long)_getParamBufferColumnValue(0);
	}

	// Stores the value as given, null included, with no conversion or check against the column's
	// declared type.
	public void setId(Long _id) {
		this._setParamBufferColumnValue(0, _id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		return	(Long)_getParamBufferColumnValue(1);
	}

	public void setBookTypeId(Long _bookTypeId) {
		this._setParamBufferColumnValue(1, _bookTypeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return	(Long)_getParamBufferColumnValue(2);
	}

	public void setBookId(Long _bookId) {
		this._setParamBufferColumnValue(2, _bookId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return	(Long)_getParamBufferColumnValue(3);
	}

	public void setOrgId(Long _orgId) {
		this._setParamBufferColumnValue(3, _orgId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return	(Long)_getParamBufferColumnValue(4);
	}

	public void setPeriodId(Long _periodId) {
		this._setParamBufferColumnValue(4, _periodId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return	(Long)_getParamBufferColumnValue(5);
	}

	public void setTypeId(Long _typeId) {
		this._setParamBufferColumnValue(5, _typeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		return	(String)_getParamBufferColumnValue(6);
	}

	public void setDescription(String _description) {
		this._setParamBufferColumnValue(6, _description);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		return	(Date)_getParamBufferColumnValue(7);
	}

	public void setBizDate(Date _bizDate) {
		this._setParamBufferColumnValue(7, _bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return	(Date)_getParamBufferColumnValue(8);
	}

	public void setBookedDate(Date _bookedDate) {
		this._setParamBufferColumnValue(8, _bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return	(Long)_getParamBufferColumnValue(9);
	}

	public void setSrc_SysType(Long _src_SysType) {
		this._setParamBufferColumnValue(9, _src_SysType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return	(Long)_getParamBufferColumnValue(10);
	}

	public void setSrc_SysId(Long _src_SysId) {
		this._setParamBufferColumnValue(10, _src_SysId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		return	(String)_getParamBufferColumnValue(11);
	}

	public void setSrc_BillType(String _src_BillType) {
		this._setParamBufferColumnValue(11, _src_BillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return	(Long)_getParamBufferColumnValue(12);
	}

	public void setSrc_BillId(Long _src_BillId) {
		this._setParamBufferColumnValue(12, _src_BillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return	(String)_getParamBufferColumnValue(13);
	}

	public void setSrc_BillNo(String _src_BillNo) {
		this._setParamBufferColumnValue(13, _src_BillNo);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		// The column is declared Int in the metadata, so the value read back is cast to Integer.
		// Any other boxed number stored here throws ClassCastException.
		return	(Integer)_getParamBufferColumnValue(14);
	}

	public void setAttachments(Integer _attachments) {
		this._setParamBufferColumnValue(14, _attachments);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Amount columns are read back as BigDecimal. A Double or Long stored at this index
		// through another path fails the cast.
		return	(BigDecimal)_getParamBufferColumnValue(15);
	}

	public void setLoc_DebitAmt(BigDecimal _loc_DebitAmt) {
		this._setParamBufferColumnValue(15, _loc_DebitAmt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return	(BigDecimal)_getParamBufferColumnValue(16);
	}

	public void setLoc_CreditAmt(BigDecimal _loc_CreditAmt) {
		this._setParamBufferColumnValue(16, _loc_CreditAmt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return	(Long)_getParamBufferColumnValue(17);
	}

	public void setLoc_CurrencyId(Long _loc_CurrencyId) {
		this._setParamBufferColumnValue(17, _loc_CurrencyId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		return	(Long)_getParamBufferColumnValue(18);
	}

	public void setSrcEventId(Long _srcEventId) {
		this._setParamBufferColumnValue(18, _srcEventId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return	(Long)_getParamBufferColumnValue(19);
	}

	public void setAcctRuleId(Long _acctRuleId) {
		this._setParamBufferColumnValue(19, _acctRuleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		return	(Integer)_getParamBufferColumnValue(20);
	}

	public void setAcctRuleVersion(Integer _acctRuleVersion) {
		this._setParamBufferColumnValue(20, _acctRuleVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return	(Long)_getParamBufferColumnValue(21);
	}

	public void setAcctPurposeId(Long _acctPurposeId) {
		this._setParamBufferColumnValue(21, _acctPurposeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return	(Integer)_getParamBufferColumnValue(22);
	}

	public void setAcctPurposeVersion(Integer _acctPurposeVersion) {
		this._setParamBufferColumnValue(22, _acctPurposeVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return	(Long)_getParamBufferColumnValue(23);
	}

	public void setCreatorId(Long _creatorId) {
		this._setParamBufferColumnValue(23, _creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		return	(Date)_getParamBufferColumnValue(24);
	}

	public void setCreateTime(Date _createTime) {
		this._setParamBufferColumnValue(24, _createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return	(Long)_getParamBufferColumnValue(25);
	}

	public void setRequestId(Long _requestId) {
		this._setParamBufferColumnValue(25, _requestId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// Read back as a String; a null key stays null.
		return	(String)_getParamBufferColumnValue(26);
	}

	public void setMergeGrpKey(String _mergeGrpKey) {
		this._setParamBufferColumnValue(26, _mergeGrpKey);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return	(Long)_getParamBufferColumnValue(27);
	}

	public void setRelateId(Long _relateId) {
		this._setParamBufferColumnValue(27, _relateId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		return	ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(28));
	}

	public void setReverseStatus(Character _reverseStatus) {
		this._setParamBufferColumnValue(28, _reverseStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return	(Long)_getParamBufferColumnValue(29);
	}

	public void setMergeRuleId(Long _mergeRuleId) {
		this._setParamBufferColumnValue(29, _mergeRuleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getVoucherStatus() {
		return	ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(30));
	}

	public void setVoucherStatus(Character _voucherStatus) {
		this._setParamBufferColumnValue(30, _voucherStatus);
	}



}
