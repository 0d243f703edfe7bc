/*
 * Gives typed, named access to the 33 columns of the temporary entry-header table
 * "t_fah_ae_headers_tmp" on top of the index-based value buffer inherited from
 * AbstractBaseDTOCollection. Each property has a fixed IDX_ constant. Its getter reads that slot
 * through _getParamBufferColumnValue and either casts the value or converts it to Character, and
 * its setter writes the slot through _setParamBufferColumnValue. The static dtoMeta pairs the
 * table name with parallel arrays of field names and value types in the same index order, so an
 * IDX_ constant, its meta entry and its accessor must all agree. All getters are annotated so that
 * neither fastjson nor Jackson emits them as JSON properties.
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

@SuppressWarnings({"unused","serial"})
public class FahAeHeadersTmp25DTOs extends AbstractBaseDTOCollection{

	/**
	 * Default Constructor
	 */
	public FahAeHeadersTmp25DTOs() {
		// Relies on the superclass's no-argument setup; this class adds no per-instance state,
		// since all column layout lives in static members.
		super();
	}

	/**
	 * Constructor
	 */
	public FahAeHeadersTmp25DTOs(int initialSize) {
		// The size is passed unchanged to the superclass constructor; what capacity it sets is
		// decided there.
		super(initialSize);
	}

	/**
	 *  @return kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		// Hands back the one static meta object shared by every instance, so the column names and
		// types are fixed per class rather than per object.
		return dtoMeta;
	}

	/**
	 * @return "fah_ae_headers_tmp"
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// The value is the compile-time constant below. The two annotations keep it out of
		// fastjson and Jackson output, so it does not appear as an extra JSON property.
		return DTO_EntityName;
	}

	/**
	 * @return "t_fah_ae_headers_tmp"
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		// Returns the same table name that was passed as the first argument when dtoMeta was
		// built. Changing DTO_TableName therefore changes both this result and the meta.
		return DTO_TableName;
	}

	public static final String DTO_EntityName = "fah_ae_headers_tmp";

	public static final String DTO_TableName = "t_fah_ae_headers_tmp";

	// Each IDX_ value is the position of its column in both dtoMeta arrays. Index 0 is "id" with
	// type BaseProp, so inserting or reordering a column means renumbering every later constant
	// and keeping both arrays aligned.
	public static final int IDX_Id = 0;
	/**
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		// A direct cast, so a null slot yields null. A slot that holds another type, for example
		// an Integer written through an untyped path, fails here with ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id){
		// Stores the argument as given, with no type check or conversion. Null is accepted and
		// later reads back as null.
		_setParamBufferColumnValue(IDX_Id, id);
	}

	public static final int IDX_BookTypeId = 1;
	/**
	 * 账簿类型Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}
	public void setBookTypeId(Long bookTypeId){
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	public static final int IDX_BookId = 2;
	/**
	 * 账簿Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBookId(){
		// Long columns such as this one are typed BaseProp in dtoMeta (index 2). BaseProp is the
		// type used for every Long id column in this class.
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}
	public void setBookId(Long bookId){
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	public static final int IDX_OrgId = 3;
	/**
	 * 账簿所属组织Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	public static final int IDX_PeriodId = 4;
	/**
	 * 期间Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId(){
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long periodId){
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	public static final int IDX_TypeId = 5;
	/**
	 * 凭证类型
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}
	public void setTypeId(Long typeId){
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	public static final int IDX_Description = 6;
	/**
	 * 业务摘要
	 * @return String
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
		// Index 6 is typed String in dtoMeta, matching this String cast.
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String description){
		_setParamBufferColumnValue(IDX_Description, description);
	}

	public static final int IDX_BizDate = 7;
	/**
	 * 业务日期
	 * @return Date
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBizDate(){
		// Date slots are cast, not converted, so the buffer must already hold a java.util.Date at
		// index 7.
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date bizDate){
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	public static final int IDX_BookedDate = 8;
	/**
	 * 记账日期
	 * @return Date
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getBookedDate(){
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	public static final int IDX_Src_SysType = 9;
	/**
	 * 业务类型
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysType(){
		// Although it reads as a type code, this column holds a Long and is typed BaseProp at
		// index 9. By contrast, Src_BillType at index 11 is a String.
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType){
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	public static final int IDX_Src_SysId = 10;
	/**
	 * 业务系统
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_SysId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId){
		_setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
	}

	public static final int IDX_Src_BillType = 11;
	/**
	 * 业务单据类型
	 * @return String
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType){
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	public static final int IDX_Src_BillId = 12;
	/**
	 * 业务单据ID
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId){
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	public static final int IDX_Src_BillNo = 13;
	/**
	 * 业务单据编号
	 * @return String
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo){
		_setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
	}

	public static final int IDX_Attachments = 14;
	/**
	 * 附件数
	 * @return Integer
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAttachments(){
		// Index 14 is typed Int in dtoMeta, and the getter expects a boxed Integer. A Long stored
		// here would fail the cast.
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}
	public void setAttachments(Integer attachments){
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	public static final int IDX_Loc_DebitAmt = 15;
	/**
	 * 本位币分录借
	 * @return BigDecimal
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt(){
		// Index 15 is typed Amount, and the value is read as BigDecimal. The debit and credit
		// totals at 15 and 16 share this type and are stored independently; nothing here checks
		// that they balance.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
		_setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
	}

	public static final int IDX_Loc_CreditAmt = 16;
	/**
	 * 本位币分录贷
	 * @return BigDecimal
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
		_setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
	}

	public static final int IDX_Loc_CurrencyId = 17;
	/**
	 * 本位币分录货币
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLoc_CurrencyId(){
		// The currency reference is an id typed BaseProp at index 17, not a currency code string.
		return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long loc_CurrencyId){
		_setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
	}

	public static final int IDX_SrcEventId = 18;
	/**
	 * 事件Id(事件上下文Id)
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcEventId(){
		return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}
	public void setSrcEventId(Long srcEventId){
		_setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
	}

	public static final int IDX_AcctRuleId = 19;
	/**
	 * 凭证规则Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long acctRuleId){
		_setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
	}

	public static final int IDX_AcctRuleVersion = 20;
	/**
	 * 凭证规则版本
	 * @return Integer
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctRuleVersion(){
		// Version numbers at indexes 20 and 22 are Integer and typed Int, unlike their companion
		// id columns at 19 and 21, which are Long.
		return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer acctRuleVersion){
		_setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
	}

	public static final int IDX_AcctPurposeId = 21;
	/**
	 * 核算用途Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAcctPurposeId(){
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long acctPurposeId){
		_setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
	}

	public static final int IDX_AcctPurposeVersion = 22;
	/**
	 * 核算用途版本
	 * @return Integer
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getAcctPurposeVersion(){
		return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer acctPurposeVersion){
		_setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
	}

	public static final int IDX_CreatorId = 23;
	/**
	 * 创建人(用户Id)
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	public static final int IDX_CreateTime = 24;
	/**
	 * 创建时间(取系统时间)
	 * @return Date
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime(){
		// Read as a cast Date like the other date columns. Whatever value is placed in the slot is
		// returned as is, since this class never fills it.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	public static final int IDX_RequestId = 25;
	/**
	 * 调用ID
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	public static final int IDX_MergeGrpKey = 26;
	/**
	 * 合并分组KEY
	 * @return String
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMergeGrpKey(){
		// The grouping key is a free String at index 26. This class only stores and returns it and
		// never builds or parses it.
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String mergeGrpKey){
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	public static final int IDX_RelateId = 27;
	/**
	 * 关联ID(被原凭证生成)
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRelateId(){
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId){
		_setParamBufferColumnValue(IDX_RelateId, relateId);
	}

	public static final int IDX_ReverseStatus = 28;
	/**
	 * 反向标记 0 默认、1 被反向、2 反向凭证、
	 * @return Character
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseStatus(){
		// Unlike the cast getters, this goes through ObjectConverterFactory.getCharacter. That
		// matters because dtoMeta types index 28 as String, while the setter stores whatever
		// Character it is given.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus){
		_setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
	}

	public static final int IDX_MergeRuleId = 29;
	/**
	 * 合并规则Id
	 * @return Long
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long mergeRuleId){
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}

	public static final int IDX_IsPreview = 30;
	/**
	 * 是否预览凭证
	 * @return Character
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsPreview(){
		// The same Character conversion as the other flag columns. The matching meta name is the
		// lower-case "ispreview", not "isPreview".
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
	}
	public void setIsPreview(Character ispreview){
		// The parameter name follows the meta field name "ispreview". The slot is still chosen
		// only by IDX_IsPreview (30), not by any name.
		_setParamBufferColumnValue(IDX_IsPreview, ispreview);
	}

	public static final int IDX_IsError = 31;
	/**
	 * 核算是否异常
	 * @return Character
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsError(){
		// Index 31 is typed String in dtoMeta, yet it is returned as Character via the converter,
		// just like indexes 28 and 30.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
	}
	public void setIsError(Character iserror){
		_setParamBufferColumnValue(IDX_IsError, iserror);
	}

	public static final int IDX_ErrorMessage = 32;
	/**
	 * 核算失败日志
	 * @return String
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getErrorMessage(){
		// Index 32 is the last column. A new column would take index 33 and need entries appended
		// to both meta arrays.
		return (String)_getParamBufferColumnValue(IDX_ErrorMessage);
	}
	public void setErrorMessage(String errorMessage){
		_setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
	}

	// Built once during class initialization from DTO_TableName and two parallel arrays of 33
	// entries each, for indexes 0 through 32. For example, IDX_Loc_DebitAmt is 15, which selects
	// the name "loc_DebitAmt" and the type Amount. If the arrays differ in length or order from
	// the IDX_ constants, every column after the mismatch is paired with the wrong name or type.
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName, 
			new String[]{"id",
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
			"ispreview",
			"iserror",
			"errorMessage"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,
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
			DataValueTypeEnum.String,
			DataValueTypeEnum.String}
	);

}
