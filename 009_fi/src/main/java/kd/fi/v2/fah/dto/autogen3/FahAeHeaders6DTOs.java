/*
 * Maps the 31 columns of t_fah_ae_headers onto typed getters and setters over the value buffer
 * that AbstractBaseDTOCollection holds. A static block builds one shared SimpleBaseDTOMeta from
 * the table name and two parallel arrays, one of field names and one of value types. Each IDX_
 * constant is a position in those arrays and also the column index passed to the buffer accessors.
 * Getters cast or convert the buffered value, and setters store the argument at the same index.
 * The getters, including those for the entity and table names, are excluded from fastjson and
 * Jackson serialization.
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

// 系统自动生成, 请勿修改
@SuppressWarnings({"unused","AlibabaConstantFieldShouldBeUpperCase"})
public class FahAeHeaders6DTOs extends AbstractBaseDTOCollection{
	// Used twice: as the table name for the shared metadata and as the value returned by
	// getTableName, so both always report the same table.
	public static final String DTO_TableName = "t_fah_ae_headers";
	// Read only by getEntityName; the metadata is built from the table name, not from this value.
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

	// Built once when the class initializes and shared by every instance through getDtoMeta, so no
	// instance builds metadata of its own.
	final static public SimpleBaseDTOMeta dtoMeta;
	
	static {
		// The two arrays are matched by position, and each position must equal the IDX_ constant
		// for that column. For example, IDX_Loc_DebitAmt is 15, and entry 15 is "loc_DebitAmt" in
		// the name array and Amount in the type array. Adding a column means appending to both
		// arrays and adding a constant with the next index, here 31.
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
	// The base class gets its column layout through this override, so returning the static
	// instance binds every object to the layout built above.
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	// Leaves buffer setup to the base class default constructor.
	public FahAeHeaders6DTOs() {
	}

	// Forwards the sizing hint to the base class unchanged; this class does not check it.
	public FahAeHeaders6DTOs(int initialSize) {
		super(initialSize);
	}
	
	// Hidden from both serializers, so serialized output carries no entity name.
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	// Overrides the base accessor with the same constant the metadata was built from.
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// The index here is IDX_Id. Moving a column means changing the constant and both metadata
		// arrays together; this getter and setter pair follows. A null value passes the cast
		// unchanged; a non-Long value at this column throws ClassCastException.
		return	(Long)_getParamBufferColumnValue(IDX_Id);
	}

	// Stores the argument as given, null included. Setters have no serialization annotations, so a
	// deserializer can still call them even though the matching getters are hidden.
	public void setId(Long _id) {
		this._setParamBufferColumnValue(IDX_Id, _id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		// Columns typed BaseProp in the metadata, such as index 1, are read back as Long by a
		// plain cast.
		return	(Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long _bookTypeId) {
		this._setParamBufferColumnValue(IDX_BookTypeId, _bookTypeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return	(Long)_getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long _bookId) {
		this._setParamBufferColumnValue(IDX_BookId, _bookId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return	(Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long _orgId) {
		this._setParamBufferColumnValue(IDX_OrgId, _orgId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return	(Long)_getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long _periodId) {
		this._setParamBufferColumnValue(IDX_PeriodId, _periodId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return	(Long)_getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long _typeId) {
		this._setParamBufferColumnValue(IDX_TypeId, _typeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		// Index 6 is typed String in the metadata, so the cast here matches a value stored through
		// setDescription.
		return	(String)_getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String _description) {
		this._setParamBufferColumnValue(IDX_Description, _description);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		// Index 7 is typed Date in the metadata; the cast returns the stored Date object itself.
		return	(Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date _bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, _bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return	(Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date _bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, _bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// Index 9 is BaseProp in the metadata and is read as Long, like the other id-style
		// columns.
		return	(Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(Long _src_SysType) {
		this._setParamBufferColumnValue(IDX_Src_SysType, _src_SysType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return	(Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(Long _src_SysId) {
		this._setParamBufferColumnValue(IDX_Src_SysId, _src_SysId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		// Index 11 is typed String in the metadata, while the neighboring source columns at 10 and
		// 12 are BaseProp read as Long.
		return	(String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String _src_BillType) {
		this._setParamBufferColumnValue(IDX_Src_BillType, _src_BillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return	(Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long _src_BillId) {
		this._setParamBufferColumnValue(IDX_Src_BillId, _src_BillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return	(String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(String _src_BillNo) {
		this._setParamBufferColumnValue(IDX_Src_BillNo, _src_BillNo);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		// Index 14 is typed Int in the metadata, which this getter reads as Integer.
		return	(Integer)_getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer _attachments) {
		this._setParamBufferColumnValue(IDX_Attachments, _attachments);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Index 15 is typed Amount in the metadata and read as BigDecimal. A stored value of
		// 100.00 comes back as the same BigDecimal with its scale unchanged, because only a cast
		// is applied.
		return	(BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	public void setLoc_DebitAmt(BigDecimal _loc_DebitAmt) {
		this._setParamBufferColumnValue(IDX_Loc_DebitAmt, _loc_DebitAmt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Same Amount typing as the debit column at index 15, one position later at 16.
		return	(BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	public void setLoc_CreditAmt(BigDecimal _loc_CreditAmt) {
		this._setParamBufferColumnValue(IDX_Loc_CreditAmt, _loc_CreditAmt);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return	(Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	public void setLoc_CurrencyId(Long _loc_CurrencyId) {
		this._setParamBufferColumnValue(IDX_Loc_CurrencyId, _loc_CurrencyId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		return	(Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}

	public void setSrcEventId(Long _srcEventId) {
		this._setParamBufferColumnValue(IDX_SrcEventId, _srcEventId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return	(Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long _acctRuleId) {
		this._setParamBufferColumnValue(IDX_AcctRuleId, _acctRuleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// The version columns at 20 and 22 are typed Int and read as Integer, while the matching
		// id columns at 19 and 21 are BaseProp read as Long.
		return	(Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	public void setAcctRuleVersion(Integer _acctRuleVersion) {
		this._setParamBufferColumnValue(IDX_AcctRuleVersion, _acctRuleVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return	(Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	public void setAcctPurposeId(Long _acctPurposeId) {
		this._setParamBufferColumnValue(IDX_AcctPurposeId, _acctPurposeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return	(Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	public void setAcctPurposeVersion(Integer _acctPurposeVersion) {
		this._setParamBufferColumnValue(IDX_AcctPurposeVersion, _acctPurposeVersion);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return	(Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long _creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, _creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// Index 24 is typed Date, like the two business dates at 7 and 8.
		return	(Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date _createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, _createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return	(Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long _requestId) {
		this._setParamBufferColumnValue(IDX_RequestId, _requestId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// Index 26 is typed String in the metadata and read by a plain cast.
		return	(String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String _mergeGrpKey) {
		this._setParamBufferColumnValue(IDX_MergeGrpKey, _mergeGrpKey);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return	(Long)_getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(Long _relateId) {
		this._setParamBufferColumnValue(IDX_RelateId, _relateId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Unlike the other getters, this one passes the raw buffered value to
		// ObjectConverterFactory.getCharacter instead of casting it. The metadata types index 28
		// as String, while the setter stores a Character.
		return	ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(Character _reverseStatus) {
		// Stores the Character as given; reading it back goes through the converter in the getter
		// above.
		this._setParamBufferColumnValue(IDX_ReverseStatus, _reverseStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		// Index 29 is BaseProp in the metadata and read as Long by a plain cast.
		return	(Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(Long _mergeRuleId) {
		this._setParamBufferColumnValue(IDX_MergeRuleId, _mergeRuleId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Index 30 is the last column and, like index 28, is typed String in the metadata but read
		// through the Character converter instead of a cast.
		return	ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	public void setVoucherStatus(Character _voucherStatus) {
		// Writes to index 30, the last index in both metadata arrays, so a new column must take
		// index 31.
		this._setParamBufferColumnValue(IDX_VoucherStatus, _voucherStatus);
	}



}
