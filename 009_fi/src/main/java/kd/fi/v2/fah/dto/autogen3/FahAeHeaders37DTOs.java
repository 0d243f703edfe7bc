/*
 * Gives typed, named access to the 31 columns of one header row, whose values live in a column
 * buffer held by the base collection and addressed by fixed integer indices. A static metadata
 * object, built once when the class loads, pairs each index with a column name and a value type
 * for the table. Each getter reads its column's slot through the inherited buffer accessor and
 * casts it to the Java type, and each setter writes the raw argument back into the same slot. The
 * index constants, the name array and the type array must stay in the same order, since position
 * is the only link between them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds no state of its own: every value read or written here goes through the base class's buffer,
 * so the index constants below are the whole schema.
 */
public class FahAeHeaders37DTOs extends AbstractBaseDTOCollection {
	public FahAeHeaders37DTOs() {
		super();
	}

	/**
	 * Forwards initialSize unchanged to the base constructor; nothing here checks its range.
	 */
	public FahAeHeaders37DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Shared by the metadata built below and by getTableName, so both always report the same
	 * table.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	public static final String DTO_EntityName = "fah_ae_headers";
	/**
	 * Each index is a position in both arrays passed to buildSimpleBaseDTOMeta; inserting or
	 * moving a column means renumbering every later constant and shifting both arrays, or getters
	 * will read a neighbouring column.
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
	 * Worked check of the alignment: index 15 selects "loc_DebitAmt" in the name array and Amount
	 * in the type array, which matches getLoc_DebitAmt casting that slot to BigDecimal.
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
	public static final int IDX_VoucherStatus = 30;

	/**
	 * Built once per class and shared by every instance. Both arrays hold 31 entries, matching
	 * indices 0 to 30. Id-like columns are BaseProp and read as Long, Int columns read as Integer,
	 * Amount columns as BigDecimal, and Date columns as java.util.Date.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate",
					"bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo",
					"attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId",
					"acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId",
					"mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount,
					DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	/**
	 * Returns the single static instance rather than a copy, so any change made to it through this
	 * reference is seen by every instance of the class.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both annotations keep this getter out of fastjson and Jackson output, so the entity name is
	 * not emitted as a JSON property.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * The value is the table constant, which carries a "t_" prefix in front of the entity name
	 * returned above.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Every column getter below carries the same pair of annotations, so fastjson and Jackson do
	 * not emit the columns as JSON properties through these getters; the setters are not
	 * annotated.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId() {
		// A direct cast: an unset slot that yields null comes back as null, but a value of another
		// type in this slot throws ClassCastException at the call site.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Writes the argument as given, including null; the setter does no type conversion, so the
	 * getter's cast relies on callers passing the declared type.
	 */
	public void setId(java.lang.Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getBookTypeId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(java.lang.Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getBookId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(java.lang.Long bookId) {
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getOrgId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(java.lang.Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getPeriodId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(java.lang.Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getTypeId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(java.lang.Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getDescription() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(java.lang.String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBizDate() {
		// Same cast pattern as the Long getters, so the slot must hold a java.util.Date or null,
		// as typed Date in the metadata.
		return (java.util.Date) _getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(java.util.Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getBookedDate() {
		return (java.util.Date) _getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(java.util.Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSrc_SysType() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(java.lang.Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSrc_SysId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(java.lang.Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSrc_BillType() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(java.lang.String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSrc_BillId() {
		// Unlike src_BillType and src_BillNo, which are typed String, this column is BaseProp and
		// is cast to Long.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(java.lang.Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSrc_BillNo() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(java.lang.String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getAttachments() {
		// Typed Int in the metadata, so the slot is cast to Integer, not Long like the BaseProp
		// columns.
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(java.lang.Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLoc_DebitAmt() {
		// Typed Amount in the metadata; the value is returned as the stored BigDecimal, with no
		// scale or rounding applied here.
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	public void setLoc_DebitAmt(java.math.BigDecimal loc_DebitAmt) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.math.BigDecimal getLoc_CreditAmt() {
		return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	public void setLoc_CreditAmt(java.math.BigDecimal loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getLoc_CurrencyId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	public void setLoc_CurrencyId(java.lang.Long loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getSrcEventId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_SrcEventId);
	}

	public void setSrcEventId(java.lang.Long srcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAcctRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(java.lang.Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getAcctRuleVersion() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	public void setAcctRuleVersion(java.lang.Integer acctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAcctPurposeId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	public void setAcctPurposeId(java.lang.Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getAcctPurposeVersion() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	public void setAcctPurposeVersion(java.lang.Integer acctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCreatorId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(java.lang.Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime() {
		return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(java.util.Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getRequestId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(java.lang.Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getMergeGrpKey() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(java.lang.String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getRelateId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(java.lang.Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	/**
	 * The metadata types this column as String, while the accessors expose it as Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getReverseStatus() {
		// Instead of a cast, the raw slot value goes through ObjectConverterFactory.getCharacter,
		// so this getter does not rely on the slot already holding a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(java.lang.Character reverseStatus) {
		// Stores the Character as given; reading it back passes it through the converter above
		// rather than a cast.
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMergeRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(java.lang.Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getVoucherStatus() {
		// Converted the same way as getReverseStatus; this column is also typed String in the
		// metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	public void setVoucherStatus(java.lang.Character voucherStatus) {
		// Writes the raw Character into index 30, the last slot described by the metadata arrays.
		_setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
	}

}
