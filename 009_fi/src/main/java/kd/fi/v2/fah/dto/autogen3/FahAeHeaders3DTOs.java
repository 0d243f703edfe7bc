/*
 * Gives typed getters and setters over the 31 columns of table t_fah_ae_headers, on top of a value
 * buffer kept by the base collection class. A single static metadata object pairs each column name
 * with a value type in two parallel arrays. Each IDX constant is a column's position in those
 * arrays. Every accessor reads or writes the buffer at that position through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue. Each getter carries fastjson and
 * Jackson ignore annotations, so none of these properties appear in serialized output.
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
 * t_fah_ae_headers DataTranferObject
 */
public class FahAeHeaders3DTOs extends AbstractBaseDTOCollection {

	/**
	 * The same constant is returned by getTableName and passed as the first argument when dtoMeta
	 * is built, so the reported table name and the metadata's table name always agree.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	/**
	 * Kept separate from the table name, which has an extra prefix; only getEntityName returns
	 * this value.
	 */
	public static final String DTO_EntityName = "fah_ae_headers";

	/**
	 * Leaves initial sizing to the no-argument base-class constructor.
	 */
	public FahAeHeaders3DTOs() {
		super();
	}

	/**
	 * Forwards initialSize unchanged to the base-class constructor, which decides how it is used.
	 */
	public FahAeHeaders3DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the one static dtoMeta, so every instance of this collection shares the same column
	 * layout instead of building its own.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Both annotations keep the entity name out of fastjson and Jackson output, so it is not
	 * written as a data property when the collection is serialized.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Overrides the base-class table name, with the same exclusion from fastjson and Jackson
	 * serialization as getEntityName.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Names and types are matched by position. For example, entry 15 is "loc_DebitAmt" with type
	 * Amount, which matches IDX_Loc_DebitAmt = 15 and the BigDecimal accessors. A new column must
	 * be appended to both arrays and given the next IDX constant. Reordering either array would
	 * send accessors to the wrong column. DTO_TableName is a compile-time constant, so it is
	 * already set when this static initializer runs.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[] {"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

	/**
	 * The IDX values run without gaps from 0 to 30, one per array entry; each must equal its
	 * column's position in the dtoMeta arrays.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_BookTypeId = 1;
	public static final int IDX_BookId = 2;
	public static final int IDX_OrgId = 3;
	public static final int IDX_PeriodId = 4;
	public static final int IDX_TypeId = 5;
	/**
	 * Metadata types this column as String, so its accessors use String rather than a Long
	 * identifier.
	 */
	public static final int IDX_Description = 6;
	/**
	 * Both date columns here, and createTime at index 24, are typed Date in the metadata and use
	 * java.util.Date in their accessors.
	 */
	public static final int IDX_BizDate = 7;
	public static final int IDX_BookedDate = 8;
	public static final int IDX_Src_SysType = 9;
	public static final int IDX_Src_SysId = 10;
	public static final int IDX_Src_BillType = 11;
	public static final int IDX_Src_BillId = 12;
	public static final int IDX_Src_BillNo = 13;
	/**
	 * The metadata types this column as Int, and its accessors use Integer.
	 */
	public static final int IDX_Attachments = 14;
	/**
	 * Amount columns, this one and index 16, are held as BigDecimal.
	 */
	public static final int IDX_Loc_DebitAmt = 15;
	public static final int IDX_Loc_CreditAmt = 16;
	public static final int IDX_Loc_CurrencyId = 17;
	public static final int IDX_SrcEventId = 18;
	public static final int IDX_AcctRuleId = 19;
	/**
	 * Version columns at indexes 20 and 22 are typed Int, unlike their paired identifier columns,
	 * which are BaseProp and use Long.
	 */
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
	 * Getters like this cast the raw buffered value straight to the declared type. A null comes
	 * back as null. A value of another boxed type, such as an Integer in this Long column, throws
	 * ClassCastException at the cast.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters store propValue at the column index exactly as given; no conversion or check happens
	 * in this class.
	 */
	public void setId(Long propValue) {
		_setParamBufferColumnValue(IDX_Id, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long propValue) {
		_setParamBufferColumnValue(IDX_BookTypeId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long propValue) {
		_setParamBufferColumnValue(IDX_BookId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long propValue) {
		_setParamBufferColumnValue(IDX_OrgId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long propValue) {
		_setParamBufferColumnValue(IDX_PeriodId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long propValue) {
		_setParamBufferColumnValue(IDX_TypeId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String propValue) {
		_setParamBufferColumnValue(IDX_Description, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date propValue) {
		_setParamBufferColumnValue(IDX_BizDate, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date propValue) {
		_setParamBufferColumnValue(IDX_BookedDate, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// Src_SysType is typed BaseProp in the metadata, so it is read as Long even though its
		// name suggests a type code.
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}

	public void setSrc_SysType(Long propValue) {
		_setParamBufferColumnValue(IDX_Src_SysType, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}

	public void setSrc_SysId(Long propValue) {
		_setParamBufferColumnValue(IDX_Src_SysId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		// Src_BillType, at index 11, is typed String, while the source bill identifier next to it
		// is a Long.
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String propValue) {
		_setParamBufferColumnValue(IDX_Src_BillType, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long propValue) {
		_setParamBufferColumnValue(IDX_Src_BillId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}

	public void setSrc_BillNo(String propValue) {
		_setParamBufferColumnValue(IDX_Src_BillNo, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer propValue) {
		_setParamBufferColumnValue(IDX_Attachments, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}

	public void setLoc_DebitAmt(BigDecimal propValue) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}

	public void setLoc_CreditAmt(BigDecimal propValue) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}

	public void setLoc_CurrencyId(Long propValue) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}

	public void setSrcEventId(Long propValue) {
		_setParamBufferColumnValue(IDX_SrcEventId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}

	public void setAcctRuleId(Long propValue) {
		_setParamBufferColumnValue(IDX_AcctRuleId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}

	public void setAcctRuleVersion(Integer propValue) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}

	public void setAcctPurposeId(Long propValue) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}

	public void setAcctPurposeVersion(Integer propValue) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long propValue) {
		_setParamBufferColumnValue(IDX_CreatorId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date propValue) {
		_setParamBufferColumnValue(IDX_CreateTime, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long propValue) {
		_setParamBufferColumnValue(IDX_RequestId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// The merge group key is a String column, unlike the Long identifiers around it.
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String propValue) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}

	public void setRelateId(Long propValue) {
		_setParamBufferColumnValue(IDX_RelateId, propValue);
	}

	/**
	 * Unlike most getters, this one does not cast. It passes the raw value to
	 * ObjectConverterFactory.getCharacter, because the metadata lists this column as String while
	 * the accessor returns Character.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}

	public void setReverseStatus(Character propValue) {
		// Stores the Character as given; the getter converts back through ObjectConverterFactory
		// on the way out.
		_setParamBufferColumnValue(IDX_ReverseStatus, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}

	public void setMergeRuleId(Long propValue) {
		_setParamBufferColumnValue(IDX_MergeRuleId, propValue);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Voucher status uses the same Character conversion as reverse status, because it is also
		// a String column in the metadata.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}

	public void setVoucherStatus(Character propValue) {
		// Stores the Character unchanged; reads go back through getCharacter rather than a direct
		// cast.
		_setParamBufferColumnValue(IDX_VoucherStatus, propValue);
	}

}
