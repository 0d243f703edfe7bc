/*
 * Maps the 26 columns of t_fah_voucher_if onto positions in a buffer inherited from
 * AbstractBaseDTOCollection and exposes each position through a typed getter and setter. The IDX_
 * constants give the positions, and dtoMeta records each column's name and value type at the same
 * position. Accessors do nothing but read or write the slot at their constant. The static dtoMeta
 * is built once when the class loads and shared by every instance through getDtoMeta. Getters are
 * marked to be skipped by both fastjson and Jackson, while setters remain visible to them.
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
 * Has no instance fields of its own, so all column state is kept in the base class buffer and
 * addressed by the IDX_ positions.
 */
public class FahVoucherIf5DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both to build dtoMeta and as the return value of getTableName; the entity name is only
	 * returned by getEntityName.
	 */
	public final static String DTO_TableName = "t_fah_voucher_if";

	public final static String DTO_EntityName = "fah_voucher_if";

	/**
	 * The 26 positions run from 0 to 25 without gaps and must line up with the same index in both
	 * dtoMeta arrays. Shifting one without the arrays makes an accessor read a column that the
	 * metadata describes differently.
	 */
	public final static int IDX_Id = 0;

	public final static int IDX_Number = 1;

	public final static int IDX_BookTypeId = 2;

	public final static int IDX_BookId = 3;

	public final static int IDX_OrgId = 4;

	public final static int IDX_PeriodId = 5;

	public final static int IDX_TypeId = 6;

	public final static int IDX_BillStatus = 7;

	public final static int IDX_Description = 8;

	public final static int IDX_BizDate = 9;

	public final static int IDX_BookedDate = 10;

	public final static int IDX_CreatorId = 11;

	public final static int IDX_CreateTime = 12;

	public final static int IDX_SourceType = 13;

	public final static int IDX_SourceSys = 14;

	public final static int IDX_Attachments = 15;

	public final static int IDX_SourcebillType = 16;

	public final static int IDX_SourcebillId = 17;

	public final static int IDX_VDescription = 18;

	/**
	 * The Amount entries at positions 19 and 20 are the only BigDecimal accessors in this class.
	 */
	public final static int IDX_DebitlocAmount = 19;

	public final static int IDX_CreditlocAmount = 20;

	/**
	 * All BaseProp positions in dtoMeta (0, 2 to 6, 11, 17, 21, 22, 24) surface as Long through
	 * their accessors.
	 */
	public final static int IDX_Loccurrency = 21;

	public final static int IDX_RequestId = 22;

	public final static int IDX_MergeGrpKey = 23;

	public final static int IDX_GrpKeyHash = 24;

	public final static int IDX_SourceBillNo = 25;

	/**
	 * Names and types are paired by index, 26 of each. For example, index 9 pairs "bizDate" with
	 * Date, and getBizDate casts to Date. Indexes 7 and 13 are typed String here, although their
	 * accessors use Character.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	    new String[] { "id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo" },
	    new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String }
	);

	/**
	 * The no-argument form relies on the base class default size; the sized form forwards
	 * initialSize unchanged.
	 */
	public FahVoucherIf5DTOs() {
	}

	public FahVoucherIf5DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Every instance gets back the same static dtoMeta, so column metadata is never rebuilt per
	 * object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Returns the constant that was also used to build dtoMeta, so both report the same table.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		// A plain cast of position 0: null stays null, and a non-Long value throws
		// ClassCastException. Each other cast-based getter follows the same rule for its own type.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Puts the argument into position 0 unchanged, with no null or type check in this class.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long bookTypeId) {
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long bookId) {
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId) {
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long periodId) {
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long typeId) {
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getBillStatus() {
		// The one place besides getSourceType where the slot value passes through
		// ObjectConverterFactory.getCharacter rather than a cast.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
	}

	public void setBillStatus(Character billStatus) {
		_setParamBufferColumnValue(IDX_BillStatus, billStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date bizDate) {
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	/**
	 * Uses the same converter as getBillStatus, while dtoMeta lists position 13 as String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSourceType() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
	}

	public void setSourceType(Character sourceType) {
		_setParamBufferColumnValue(IDX_SourceType, sourceType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceSys() {
		return (String)_getParamBufferColumnValue(IDX_SourceSys);
	}

	public void setSourceSys(String sourceSys) {
		_setParamBufferColumnValue(IDX_SourceSys, sourceSys);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		// Casts position 15 straight to Integer, matching its Int entry; a Long stored there would
		// throw ClassCastException.
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer attachments) {
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourcebillType() {
		return (String)_getParamBufferColumnValue(IDX_SourcebillType);
	}

	public void setSourcebillType(String sourcebillType) {
		_setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSourcebillId() {
		return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
	}

	public void setSourcebillId(Long sourcebillId) {
		_setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
	}

	/**
	 * Reads position 18, a slot distinct from description at position 8.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getVDescription() {
		return (String)_getParamBufferColumnValue(IDX_VDescription);
	}

	public void setVDescription(String vdescription) {
		_setParamBufferColumnValue(IDX_VDescription, vdescription);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getDebitlocAmount() {
		// No numeric conversion happens here, so only a BigDecimal, or null, in position 19 gets
		// through the cast.
		return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
	}

	public void setDebitlocAmount(BigDecimal debitlocAmount) {
		_setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getCreditlocAmount() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
	}

	public void setCreditlocAmount(BigDecimal creditlocAmount) {
		_setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoccurrency() {
		return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
	}

	public void setLoccurrency(Long loccurrency) {
		_setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String mergeGrpKey) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	/**
	 * Independent of mergeGrpKey at position 23; nothing in this class computes one from the
	 * other.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBillNo() {
		return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
	}

	/**
	 * Position 25 is the highest index. Adding a column means a new IDX_ value of 26 and a
	 * matching 27th entry in each dtoMeta array.
	 */
	public void setSourceBillNo(String sourceBillNo) {
		_setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
	}
}
