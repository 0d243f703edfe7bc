/*
 * Holds rows of the T_FAH_AE_HEADERS table as a typed collection, with one index constant, one
 * metadata entry and one getter and setter pair per column. The IDX constants, the name array and
 * the type array inside dtoMeta all follow the same column order, 0 to 30. Every getter and setter
 * hands its column's index to the parent's buffer methods, so no field values are kept in this
 * class itself. Getters are excluded from fastjson and Jackson serialization, so these columns do
 * not appear as JSON bean properties. Changing a column means changing its index, its name, its
 * type and its accessor pair together.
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
 * Table: T_FAH_AE_HEADERS
 * Entity: FAH_AE_HEADERS
 * 会计引擎分录的有效数据部分。
 */
@SuppressWarnings({"unused","rawtypes","unchecked","SuppressionAnnotation","RedundancyInFunctionalExpression"})
public class FahAeHeaders32DTOs extends AbstractBaseDTOCollection {
	// Returned by getTableName and also passed to buildSimpleBaseDTOMeta, so the metadata is built
	// from the lower-case table name, not the entity name.
	public static final String DTO_TableName="t_fah_ae_headers";
	// Only getEntityName returns this; it is not given to dtoMeta.
	public static final String DTO_EntityName="fah_ae_headers";
	// 以下为列的索引 Index of Columns
	public static final int IDX_Id=0;//主键
	// Each index is the column's position in both arrays of dtoMeta, e.g. IDX_Loc_DebitAmt=15 is
	// the sixteenth name "loc_DebitAmt" and the sixteenth type Amount; the indices run without
	// gaps from 0 to 30, 31 columns in all.
	public static final int IDX_BookTypeId=1;//账簿类型ID
	public static final int IDX_BookId=2;//账簿ID
	public static final int IDX_OrgId=3;//业务单元ID
	public static final int IDX_PeriodId=4;//期间ID
	public static final int IDX_TypeId=5;
	public static final int IDX_Description=6;//摘要
	public static final int IDX_BizDate=7;//业务日期
	public static final int IDX_BookedDate=8;//记账日期
	public static final int IDX_Src_SysType=9;//前端系统类型Id。指WSE中的系统类型。取SystemTypeEnum枚举的值。
	public static final int IDX_Src_SysId=10;//前端系统ID
	public static final int IDX_Src_BillType=11;//来源单据类型
	public static final int IDX_Src_BillId=12;//来源单据ID
	public static final int IDX_Src_BillNo=13;//来源编号
	public static final int IDX_Attachments=14;//附件数量
	// Debit and credit are two separate Amount columns read as BigDecimal, so one header row
	// carries both totals side by side.
	public static final int IDX_Loc_DebitAmt=15;//借:原币
	public static final int IDX_Loc_CreditAmt=16;//贷:原币
	public static final int IDX_Loc_CurrencyId=17;//币别:原币
	public static final int IDX_SrcEventId=18;//来源业务事件
	public static final int IDX_AcctRuleId=19;//来源核算规则
	public static final int IDX_AcctRuleVersion=20;//规则版本
	public static final int IDX_AcctPurposeId=21;//来源账务用途
	public static final int IDX_AcctPurposeVersion=22;//用途版本
	public static final int IDX_CreatorId=23;//创建人ID
	public static final int IDX_CreateTime=24;//创建时间
	public static final int IDX_RequestId=25;//请求ID
	public static final int IDX_MergeGrpKey=26;//合并分组关键字
	public static final int IDX_RelateId=27;//关联ID
	// Declared String in dtoMeta but exposed as Character; see getReverseStatus for how the stored
	// value is read back.
	public static final int IDX_ReverseStatus=28;//反向状态
	public static final int IDX_MergeRuleId=29;//来源合并规则
	public static final int IDX_VoucherStatus=30;//制证状态


	// Shared static metadata: 31 column names and 31 value types in IDX order. The Java type of
	// each accessor follows the type given here: BaseProp columns are read as Long, Int as
	// Integer, Amount as BigDecimal, Date as Date, and String as String, except the two status
	// columns, which are read as Character. Inserting an entry anywhere but the end shifts every
	// later index and breaks the accessors below it.
	public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
			"id"
			,"bookTypeId"
			,"bookId"
			,"orgId"
			,"periodId"
			,"typeId"
			,"description"
			,"bizDate"
			,"bookedDate"
			,"src_SysType"
			,"src_SysId"
			,"src_BillType"
			,"src_BillId"
			,"src_BillNo"
			,"attachments"
			,"loc_DebitAmt"
			,"loc_CreditAmt"
			,"loc_CurrencyId"
			,"srcEventId"
			,"acctRuleId"
			,"acctRuleVersion"
			,"acctPurposeId"
			,"acctPurposeVersion"
			,"creatorId"
			,"createTime"
			,"requestId"
			,"mergeGrpKey"
			,"relateId"
			,"reverseStatus"
			,"mergeRuleId"
			,"voucherStatus"
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.Date
			,DataValueTypeEnum.Date
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.Int
			,DataValueTypeEnum.Amount
			,DataValueTypeEnum.Amount
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.Int
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.Int
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.Date
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
		}
		);

	// Relies on the parent's no-argument constructor.
	public FahAeHeaders32DTOs() {
	}
	// initCapacity is forwarded unchanged to the parent constructor; how it is used is decided
	// there.
	public FahAeHeaders32DTOs(int initCapacity) {
		super(initCapacity);
	}

	// Every instance returns the same static dtoMeta object, so column names and types are shared,
	// not per instance.
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	// Both annotations keep this getter out of fastjson and Jackson output, so the entity name is
	// not written as a JSON property.
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	// Getters cast the raw buffer value. A null value comes back as null, but a value of another
	// type at this index makes the cast throw ClassCastException.
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}
	//主键
	public void setId(Long value) {
		this._setParamBufferColumnValue(IDX_Id,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
	}
	//账簿类型ID
	public void setBookTypeId(Long value) {
		this._setParamBufferColumnValue(IDX_BookTypeId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)this._getParamBufferColumnValue(IDX_BookId);
	}
	//账簿ID
	public void setBookId(Long value) {
		this._setParamBufferColumnValue(IDX_BookId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
	}
	//业务单元ID
	public void setOrgId(Long value) {
		this._setParamBufferColumnValue(IDX_OrgId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
	}
	//期间ID
	public void setPeriodId(Long value) {
		this._setParamBufferColumnValue(IDX_PeriodId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)this._getParamBufferColumnValue(IDX_TypeId);
	}
	// Same pattern as the other Long columns: the value is stored as given at index 5.
	public void setTypeId(Long value) {
		this._setParamBufferColumnValue(IDX_TypeId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		return (String)this._getParamBufferColumnValue(IDX_Description);
	}
	//摘要
	public void setDescription(String value) {
		this._setParamBufferColumnValue(IDX_Description,value);
	}
	// Date columns are returned by a plain cast; any conversion of the stored value is left to the
	// parent's buffer methods.
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		return (Date)this._getParamBufferColumnValue(IDX_BizDate);
	}
	//业务日期
	public void setBizDate(Date value) {
		this._setParamBufferColumnValue(IDX_BizDate,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
	}
	//记账日期
	public void setBookedDate(Date value) {
		this._setParamBufferColumnValue(IDX_BookedDate,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
	}
	//前端系统类型Id。指WSE中的系统类型。取SystemTypeEnum枚举的值。
	public void setSrc_SysType(Long value) {
		this._setParamBufferColumnValue(IDX_Src_SysType,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
	}
	//前端系统ID
	public void setSrc_SysId(Long value) {
		this._setParamBufferColumnValue(IDX_Src_SysId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
	}
	//来源单据类型
	public void setSrc_BillType(String value) {
		this._setParamBufferColumnValue(IDX_Src_BillType,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
	}
	//来源单据ID
	public void setSrc_BillId(Long value) {
		this._setParamBufferColumnValue(IDX_Src_BillId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
	}
	//来源编号
	public void setSrc_BillNo(String value) {
		this._setParamBufferColumnValue(IDX_Src_BillNo,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		// Attachments is an Int column in dtoMeta, so it is read back as Integer; an unset column
		// returns null, not 0.
		return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
	}
	//附件数量
	public void setAttachments(Integer value) {
		this._setParamBufferColumnValue(IDX_Attachments,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Amounts are returned as the BigDecimal that was stored, with no scale or rounding
		// applied here.
		return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	//借:原币
	public void setLoc_DebitAmt(BigDecimal value) {
		this._setParamBufferColumnValue(IDX_Loc_DebitAmt,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	//贷:原币
	public void setLoc_CreditAmt(BigDecimal value) {
		this._setParamBufferColumnValue(IDX_Loc_CreditAmt,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	//币别:原币
	public void setLoc_CurrencyId(Long value) {
		this._setParamBufferColumnValue(IDX_Loc_CurrencyId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
	}
	//来源业务事件
	public void setSrcEventId(Long value) {
		this._setParamBufferColumnValue(IDX_SrcEventId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
	}
	//来源核算规则
	public void setAcctRuleId(Long value) {
		this._setParamBufferColumnValue(IDX_AcctRuleId,value);
	}
	// The rule version is an Int column, read as Integer, kept next to the Long rule id at index
	// 19.
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	//规则版本
	public void setAcctRuleVersion(Integer value) {
		this._setParamBufferColumnValue(IDX_AcctRuleVersion,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	//来源账务用途
	public void setAcctPurposeId(Long value) {
		this._setParamBufferColumnValue(IDX_AcctPurposeId,value);
	}
	// The purpose version follows the same Int pattern as the rule version, paired with the Long
	// purpose id at index 21.
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	//用途版本
	public void setAcctPurposeVersion(Integer value) {
		this._setParamBufferColumnValue(IDX_AcctPurposeVersion,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
	}
	//创建人ID
	public void setCreatorId(Long value) {
		this._setParamBufferColumnValue(IDX_CreatorId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
	}
	//创建时间
	public void setCreateTime(Date value) {
		this._setParamBufferColumnValue(IDX_CreateTime,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)this._getParamBufferColumnValue(IDX_RequestId);
	}
	//请求ID
	public void setRequestId(Long value) {
		this._setParamBufferColumnValue(IDX_RequestId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// The merge group key is a String column read by a plain cast, unlike the two status
		// columns, which also have the String type.
		return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	//合并分组关键字
	public void setMergeGrpKey(String value) {
		this._setParamBufferColumnValue(IDX_MergeGrpKey,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long)this._getParamBufferColumnValue(IDX_RelateId);
	}
	//关联ID
	public void setRelateId(Long value) {
		this._setParamBufferColumnValue(IDX_RelateId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Unlike the other getters, no cast is used: the raw value goes to
		// ObjectConverterFactory.getCharacter, which lets this String-typed column be exposed as a
		// Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
	}
	//反向状态
	public void setReverseStatus(Character value) {
		// Stores the Character as given; the conversion happens only on reads through
		// getReverseStatus.
		this._setParamBufferColumnValue(IDX_ReverseStatus,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
	}
	//来源合并规则
	public void setMergeRuleId(Long value) {
		this._setParamBufferColumnValue(IDX_MergeRuleId,value);
	}
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getVoucherStatus() {
		// Reads like getReverseStatus: the String-typed column is turned into a Character by the
		// converter, not by a cast.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
	}
	//制证状态
	public void setVoucherStatus(Character value) {
		// Last column, index 30; a new column would take index 31 and must be added at the end of
		// both arrays in dtoMeta.
		this._setParamBufferColumnValue(IDX_VoucherStatus,value);
	}
}
