/*
 * Gives typed access to the rows of the t_fah_ae_headers table, which AbstractBaseDTOCollection
 * keeps as a buffer indexed by column. Each IDX_ constant is a column position, and dtoMeta lists
 * the field name and value kind for each of those positions in the same order. Getters read a slot
 * with _getParamBufferColumnValue and cast or convert it to the Java type. Setters store the value
 * unchanged with _setParamBufferColumnValue. The base class manages the buffer itself and decides
 * which entity a get or set reaches.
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
 * <pre>
 *  DTO实体对象：分录单头
 *  表名：fah_ae_headers，数据表：t_fah_ae_headers
 * </pre>
 */

public class FahAeHeaders5DTOs extends AbstractBaseDTOCollection{

	/**
	 * DTO 相关的常量
	 */
	public static final String DTO_TableName = "t_fah_ae_headers";
	/**
	 * getEntityName returns this logical name, while the physical DTO_TableName goes both into
	 * dtoMeta and out through getTableName.
	 */
	public static final String DTO_EntityName = "fah_ae_headers";
	/*
	 * column index for all columns
	 */
	public static final int IDX_Id = 0;
	/**
	 * The indices run without gaps from 0 to 30, so there are 31 columns, matching the 31 names
	 * and 31 DataValueTypeEnum entries in dtoMeta. A new column must go into the constants and
	 * both arrays at the same position; otherwise later getters read their neighbours' slots.
	 */
	public static final int IDX_BookTypeId = 1;
	public static final int IDX_BookId = 2;
	public static final int IDX_OrgId = 3;
	public static final int IDX_PeriodId = 4;
	public static final int IDX_TypeId = 5;
	public static final int IDX_Description = 6;
	public static final int IDX_BizDate = 7;
	public static final int IDX_BookedDate = 8;
	/**
	 * Src_SysType is declared BaseProp and read as Long, like the id columns around it.
	 */
	public static final int IDX_Src_SysType = 9;
	public static final int IDX_Src_SysId = 10;
	/**
	 * Src_BillType is the only Src_ column declared String, and its accessors use String rather
	 * than Long.
	 */
	public static final int IDX_Src_BillType = 11;
	public static final int IDX_Src_BillId = 12;
	public static final int IDX_Src_BillNo = 13;
	/**
	 * Attachments is declared Int in dtoMeta, so its accessors use Integer rather than Long.
	 */
	public static final int IDX_Attachments = 14;
	/**
	 * Both local-currency amount columns are declared Amount and handled as BigDecimal, so scale
	 * is kept, unlike with a double.
	 */
	public static final int IDX_Loc_DebitAmt = 15;
	public static final int IDX_Loc_CreditAmt = 16;
	public static final int IDX_Loc_CurrencyId = 17;
	public static final int IDX_SrcEventId = 18;
	public static final int IDX_AcctRuleId = 19;
	/**
	 * The rule and purpose version columns are Int, while their matching Id columns are BaseProp
	 * read as Long.
	 */
	public static final int IDX_AcctRuleVersion = 20;
	public static final int IDX_AcctPurposeId = 21;
	public static final int IDX_AcctPurposeVersion = 22;
	public static final int IDX_CreatorId = 23;
	public static final int IDX_CreateTime = 24;
	public static final int IDX_RequestId = 25;
	public static final int IDX_MergeGrpKey = 26;
	public static final int IDX_RelateId = 27;
	/**
	 * ReverseStatus is declared String in dtoMeta but exposed as Character, which is why its
	 * getter converts instead of casting.
	 */
	public static final int IDX_ReverseStatus = 28;
	public static final int IDX_MergeRuleId = 29;
	/**
	 * This is the highest index, 30, which is the last position in both dtoMeta arrays.
	 */
	public static final int IDX_VoucherStatus = 30;

	/** 存储所有字段的定义信息对象MataData */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[] {"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate",
			"src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt",
			"loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId",
			"createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
		new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount,
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
			DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String});

	/** 构造函数（空实体）。*/
	public FahAeHeaders5DTOs(){
	}

	/** 构造函数
	 * @param size 容量（实体个数）
	 */
	public FahAeHeaders5DTOs(int size){
		// The base class sizes its buffer for the given number of entities. The no-argument
		// constructor leaves that sizing to the base class default.
		super(size);
	}

	/**
	 * Every instance returns the same static dtoMeta, so column layout and types are shared rather
	 * than built per collection.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	/**
	 * Both fastjson and Jackson skip this getter, so the constant entity name does not appear in
	 * serialized output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	/**
	 * This getter is also excluded from serialization. It returns the same constant that dtoMeta
	 * was built with.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	//getter and setter methods
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// The Long cast requires the slot to hold a Long or null. An empty slot gives null,
		// because casting null succeeds. A value of another type stored by a path other than setId
		// would throw ClassCastException here.
		return (Long)super._getParamBufferColumnValue(IDX_Id);
	}
	/**
	 * The value is stored as given, null included, with no type conversion.
	 */
	public void setId(Long value){
		super._setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId(){
		return (Long)super._getParamBufferColumnValue(IDX_BookTypeId);
	}
	public void setBookTypeId(Long value){
		super._setParamBufferColumnValue(IDX_BookTypeId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId(){
		return (Long)super._getParamBufferColumnValue(IDX_BookId);
	}
	public void setBookId(Long value){
		super._setParamBufferColumnValue(IDX_BookId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)super._getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long value){
		super._setParamBufferColumnValue(IDX_OrgId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId(){
		return (Long)super._getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long value){
		super._setParamBufferColumnValue(IDX_PeriodId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId(){
		return (Long)super._getParamBufferColumnValue(IDX_TypeId);
	}
	public void setTypeId(Long value){
		super._setParamBufferColumnValue(IDX_TypeId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
		// Description is declared String in dtoMeta, so a plain cast matches what setDescription
		// stores.
		return (String)super._getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String value){
		super._setParamBufferColumnValue(IDX_Description, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate(){
		// BizDate is one of three Date columns, along with BookedDate and CreateTime, and each is
		// read back with a direct Date cast.
		return (Date)super._getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date value){
		super._setParamBufferColumnValue(IDX_BizDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate(){
		return (Date)super._getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date value){
		super._setParamBufferColumnValue(IDX_BookedDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType(){
		return (Long)super._getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long value){
		super._setParamBufferColumnValue(IDX_Src_SysType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId(){
		return (Long)super._getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long value){
		super._setParamBufferColumnValue(IDX_Src_SysId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType(){
		return (String)super._getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String value){
		super._setParamBufferColumnValue(IDX_Src_BillType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId(){
		return (Long)super._getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long value){
		super._setParamBufferColumnValue(IDX_Src_BillId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo(){
		return (String)super._getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String value){
		super._setParamBufferColumnValue(IDX_Src_BillNo, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments(){
		// Attachments is read with an Integer cast, so the slot must hold an Integer or null
		// rather than a Long.
		return (Integer)super._getParamBufferColumnValue(IDX_Attachments);
	}
	public void setAttachments(Integer value){
		super._setParamBufferColumnValue(IDX_Attachments, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt(){
		// The BigDecimal is returned as stored, so any scale set by the caller is kept.
		return (BigDecimal)super._getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal value){
		super._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal)super._getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal value){
		super._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId(){
		return (Long)super._getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long value){
		super._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId(){
		return (Long)super._getParamBufferColumnValue(IDX_SrcEventId);
	}
	public void setSrcEventId(Long value){
		super._setParamBufferColumnValue(IDX_SrcEventId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId(){
		return (Long)super._getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long value){
		super._setParamBufferColumnValue(IDX_AcctRuleId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion(){
		// AcctRuleVersion is read with an Integer cast, unlike the Long-typed AcctRuleId next to
		// it.
		return (Integer)super._getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer value){
		super._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId(){
		return (Long)super._getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long value){
		super._setParamBufferColumnValue(IDX_AcctPurposeId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion(){
		return (Integer)super._getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer value){
		super._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long)super._getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long value){
		super._setParamBufferColumnValue(IDX_CreatorId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
		return (Date)super._getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date value){
		super._setParamBufferColumnValue(IDX_CreateTime, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long)super._getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long value){
		super._setParamBufferColumnValue(IDX_RequestId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey(){
		// MergeGrpKey is a String column, so the value that setMergeGrpKey stored is returned with
		// a plain cast.
		return (String)super._getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String value){
		super._setParamBufferColumnValue(IDX_MergeGrpKey, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId(){
		return (Long)super._getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long value){
		super._setParamBufferColumnValue(IDX_RelateId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus(){
		// A direct (Character) cast would throw if the slot held the String that the column's
		// declared String type allows. ObjectConverterFactory.getCharacter turns whatever the slot
		// holds into a Character instead.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character value){
		// A Character is stored as is, so after this call the slot may hold a Character even
		// though dtoMeta declares the column String.
		super._setParamBufferColumnValue(IDX_ReverseStatus, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId(){
		return (Long)super._getParamBufferColumnValue(IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long value){
		super._setParamBufferColumnValue(IDX_MergeRuleId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getVoucherStatus(){
		// VoucherStatus is also declared String in dtoMeta, so it uses the same converter as
		// getReverseStatus rather than a cast.
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_VoucherStatus));
	}
	public void setVoucherStatus(Character value){
		// The value is stored as a Character, and getVoucherStatus reads it back through the
		// converter like any other slot value.
		super._setParamBufferColumnValue(IDX_VoucherStatus, value);
	}

}
