/*
 * Gives typed, named access to records of the fah_ae_headers_tmp entity held in an
 * AbstractBaseDTOCollection, where values are addressed by column position. A single static
 * SimpleBaseDTOMeta, built from the table name, 33 column names and 33 value types, describes the
 * layout, and getDtoMeta hands it to the base class. Each getter and setter pair passes one IDX
 * constant to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. So the IDX
 * numbers, the order of the name array and the order of the type array have to stay in step.
 * Getters are hidden from fastjson and Jackson output.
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
 * The class declares no instance fields, so every accessor reads or writes through the inherited
 * buffer methods and all stored state is held by the base class.
 */
public class FahAeHeadersTmp29DTOs extends AbstractBaseDTOCollection {
	/**
	 * Same text as the literal returned by getTableName; that method does not read this constant,
	 * so a rename must change both.
	 */
	public static final String DTO_TableName = "t_fah_ae_headers_tmp";
	/**
	 * The literal in getEntityName duplicates this text and does not read the constant, so the two
	 * must be edited together.
	 */
	public static final String DTO_EntityName = "fah_ae_headers_tmp";
	/**
	 * Column positions run from 0 to 32. Each number is both the position of the matching name in
	 * the dtoMeta name array and the position of its type in the type array. For example,
	 * IDX_Loc_DebitAmt = 15 picks "loc_DebitAmt" and Amount, which the BigDecimal accessor relies
	 * on.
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
	public static final int IDX_IsPreview = 30;
	public static final int IDX_IsError = 31;
	/**
	 * IDX_ErrorMessage is the last position, 32, so both arrays hold 33 entries; a new column
	 * would take the next number, 33, and be appended at the end of both arrays.
	 */
	public static final int IDX_ErrorMessage = 32;
	/**
	 * Built once when the class loads and shared by every instance through getDtoMeta. The types
	 * line up with the accessors: BaseProp columns are read as Long, Int as Integer, Amount as
	 * BigDecimal and Date as Date. String covers both the plain String columns and reverseStatus,
	 * ispreview and iserror, which the accessors expose as Character. The names are the strings
	 * given here, such as "ispreview", not derived from the IDX names.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = 
			SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName,
				new String[] {"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"},
				new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
	
	/**
	 * The no-argument form leaves all setup to the base collection.
	 */
	public FahAeHeadersTmp29DTOs() {
		super();
	}
	
	/**
	 * initCapacity is handed straight to the base constructor; this class does nothing further
	 * with it.
	 */
	public FahAeHeadersTmp29DTOs(int initCapacity) {
		super(initCapacity);
	}
	
	/**
	 * Returns the shared static instance, so no call allocates metadata and every collection of
	 * this type reports the same layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Both annotations keep this fixed value out of JSON produced by fastjson and Jackson; the
	 * value comes from code, not from stored data.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return "fah_ae_headers_tmp";
	}

	/**
	 * Returns the literal table name rather than DTO_TableName; it is the same string passed as
	 * the table name to buildSimpleBaseDTOMeta.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_ae_headers_tmp";
	}

	
	/**
	 * The cast to Long succeeds for a null value and returns null. It throws ClassCastException if
	 * the stored object is some other type, such as an Integer placed there by code outside these
	 * setters.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * Setters store the value as passed, null included, with no check or conversion; the typed
	 * parameter is the only guard on what lands in the column.
	 */
	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}
	public void setBookTypeId(Long value) {
		_setParamBufferColumnValue(IDX_BookTypeId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}
	public void setBookId(Long value) {
		_setParamBufferColumnValue(IDX_BookId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long value) {
		_setParamBufferColumnValue(IDX_OrgId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long value) {
		_setParamBufferColumnValue(IDX_PeriodId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}
	public void setTypeId(Long value) {
		_setParamBufferColumnValue(IDX_TypeId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String value) {
		_setParamBufferColumnValue(IDX_Description, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate() {
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date value) {
		_setParamBufferColumnValue(IDX_BizDate, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date value) {
		_setParamBufferColumnValue(IDX_BookedDate, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long value) {
		_setParamBufferColumnValue(IDX_Src_SysType, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long value) {
		_setParamBufferColumnValue(IDX_Src_SysId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String value) {
		_setParamBufferColumnValue(IDX_Src_BillType, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long value) {
		_setParamBufferColumnValue(IDX_Src_BillId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String value) {
		_setParamBufferColumnValue(IDX_Src_BillNo, value);
	}
	
	
	/**
	 * Int columns in the metadata map to Integer here, not Long; the same holds for
	 * acctRuleVersion at position 20 and acctPurposeVersion at position 22.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments() {
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}
	public void setAttachments(Integer value) {
		_setParamBufferColumnValue(IDX_Attachments, value);
	}
	
	
	/**
	 * Amount columns come back as BigDecimal. Debit and credit are separate columns, 15 and 16,
	 * read independently here with no check that they balance.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal value) {
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal value) {
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long value) {
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId() {
		return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}
	public void setSrcEventId(Long value) {
		_setParamBufferColumnValue(IDX_SrcEventId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long value) {
		_setParamBufferColumnValue(IDX_AcctRuleId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer value) {
		_setParamBufferColumnValue(IDX_AcctRuleVersion, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long value) {
		_setParamBufferColumnValue(IDX_AcctPurposeId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer value) {
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long value) {
		_setParamBufferColumnValue(IDX_CreatorId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date value) {
		_setParamBufferColumnValue(IDX_CreateTime, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey() {
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String value) {
		_setParamBufferColumnValue(IDX_MergeGrpKey, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long value) {
		_setParamBufferColumnValue(IDX_RelateId, value);
	}
	
	
	/**
	 * Unlike the other getters, the raw value goes through ObjectConverterFactory.getCharacter
	 * instead of a cast, which suits a column the metadata types as String; the same path is used
	 * for IsPreview and IsError.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	/**
	 * Writes a Character even though the metadata types the column as String; reads pass the
	 * stored value through getCharacter again.
	 */
	public void setReverseStatus(Character value) {
		_setParamBufferColumnValue(IDX_ReverseStatus, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long value) {
		_setParamBufferColumnValue(IDX_MergeRuleId, value);
	}
	
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character value) {
		_setParamBufferColumnValue(IDX_IsPreview, value);
	}
	
	
	/**
	 * Same converter path as getIsPreview at position 30, here applied to position 31.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsError() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
	}
	public void setIsError(Character value) {
		_setParamBufferColumnValue(IDX_IsError, value);
	}
	
	
	/**
	 * Last column, position 32, read with a plain String cast like the other String columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getErrorMessage() {
		return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
	}
	public void setErrorMessage(String value) {
		_setParamBufferColumnValue(IDX_ErrorMessage, value);
	}
	
	
}
