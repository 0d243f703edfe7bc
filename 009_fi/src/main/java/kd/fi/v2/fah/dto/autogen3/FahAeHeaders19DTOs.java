/*
 * Holds rows of the t_fah_ae_headers table as a DTO collection whose 31 columns are addressed by
 * position rather than by field. Each IDX_ constant gives a column's position in the two parallel
 * arrays of names and value types that build the shared static metadata. Each getter and setter
 * passes its index to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue
 * helper, so the index constants, the two arrays and the accessors must keep the same order. Every
 * getter is hidden from both fastjson and Jackson serialization.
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
 *
 * 使用DTO元数据自动创建DTO对对应的实体类
 */
public class FahAeHeaders19DTOs extends AbstractBaseDTOCollection {

	/**
	 * Table name, used both to build dtoMeta and as the result of getTableName.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";

	/**
	 * Entity name returned by getEntityName; it is the table name without the "t_" prefix.
	 */
	public static final String DTO_EntityName = "fah_ae_headers";

	/**
	 * Each index is zero-based and must match the same slot in both metadata arrays. For example,
	 * IDX_Description = 6 lines up with "description" and DataValueTypeEnum.String at position 6
	 * of each array.
	 */
	public final static int IDX_Id = 0;

	public final static int IDX_BookTypeId = 1;

	public final static int IDX_BookId = 2;

	public final static int IDX_OrgId = 3;

	public final static int IDX_PeriodId = 4;

	public final static int IDX_TypeId = 5;

	public final static int IDX_Description = 6;

	public final static int IDX_BizDate = 7;

	public final static int IDX_BookedDate = 8;

	public final static int IDX_Src_SysType = 9;

	public final static int IDX_Src_SysId = 10;

	public final static int IDX_Src_BillType = 11;

	public final static int IDX_Src_BillId = 12;

	public final static int IDX_Src_BillNo = 13;

	public final static int IDX_Attachments = 14;

	/**
	 * The two local-currency amount columns, 15 and 16, are the only Amount entries in the type
	 * array; their accessors use BigDecimal.
	 */
	public final static int IDX_Loc_DebitAmt = 15;

	public final static int IDX_Loc_CreditAmt = 16;

	public final static int IDX_Loc_CurrencyId = 17;

	public final static int IDX_SrcEventId = 18;

	public final static int IDX_AcctRuleId = 19;

	public final static int IDX_AcctRuleVersion = 20;

	public final static int IDX_AcctPurposeId = 21;

	public final static int IDX_AcctPurposeVersion = 22;

	public final static int IDX_CreatorId = 23;

	public final static int IDX_CreateTime = 24;

	public final static int IDX_RequestId = 25;

	public final static int IDX_MergeGrpKey = 26;

	public final static int IDX_RelateId = 27;

	/**
	 * Position 28 is typed String in the metadata, but its accessors expose a Character.
	 */
	public final static int IDX_ReverseStatus = 28;

	public final static int IDX_MergeRuleId = 29;

	/**
	 * Highest index, so the name and type arrays must each hold 31 entries (positions 0 to 30).
	 */
	public final static int IDX_VoucherStatus = 30;


	/**
	 * Built once when the class loads and shared by every instance. The i-th name pairs with the
	 * i-th type. Going by the accessors below, BaseProp columns are read as Long, Int as Integer,
	 * Amount as BigDecimal, Date as Date and String as String, except the two status columns at 28
	 * and 30, which are read as Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
	);

	/**
	 * Returns the single static metadata object instead of building one for each instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	public FahAeHeaders19DTOs() {
		super();
	}
	
	/**
	 * Passes initialSize straight to the base constructor without checking it.
	 */
	public FahAeHeaders19DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Excluded from fastjson and Jackson output, so the constant name does not show up as a
	 * property in serialized data.
	 */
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

	/**
	 * The helper's return type is inferred from the getter's declared type, so Java inserts a cast
	 * to Long here. If the slot holds a value of another type, the getter throws
	 * ClassCastException rather than converting the value.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Writes to the same index that getId reads. The setter has no serialization annotations, and
	 * the value is stored exactly as given, including null.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		return _getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		return _getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long bookId) {
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return _getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return _getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		return _getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return _getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return _getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(Long src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return _getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(Long src_SysId) {
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return _getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return _getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return _getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(String src_BillNo) {
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		return _getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	public void setLoc_CurrencyId(Long loc_CurrencyId) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() {
		return _getParamBufferColumnValue(IDX_SrcEventId);
	}

	public void setSrcEventId(Long srcEventId) {
		_setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return _getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long acctRuleId) {
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		return _getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	public void setAcctRuleVersion(Integer acctRuleVersion) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return _getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	public void setAcctPurposeId(Long acctPurposeId) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	public void setAcctPurposeVersion(Integer acctPurposeVersion) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return _getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return _getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		return _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		return _getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(Long relateId) {
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	/**
	 * Unlike the other getters, this one does not cast the raw slot value. It passes the value to
	 * ObjectConverterFactory.getCharacter, so the slot can hold whatever form the String-typed
	 * metadata column produces and still come back as a Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	/**
	 * Stores the Character itself without conversion. Reading it back still goes through
	 * getCharacter, so both stored forms pass through the same path.
	 */
	public void setReverseStatus(Character reverseStatus) {
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Same conversion as getReverseStatus, applied to column 30, which is also declared String
		// in the metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	/**
	 * Stores the Character as given, and a null Character is stored as null. The matching getter
	 * converts the value back through ObjectConverterFactory.getCharacter.
	 */
	public void setVoucherStatus(Character voucherStatus) {
		_setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
	}

}
