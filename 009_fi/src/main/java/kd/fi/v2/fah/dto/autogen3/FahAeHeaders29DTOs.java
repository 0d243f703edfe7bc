/*
 * Gives named, typed access to the header columns held by an AbstractBaseDTOCollection, which
 * keeps them in a positional value buffer. The static dtoMeta lists each column's name and value
 * type in IDX order, and getDtoMeta hands that one shared instance to the base class. Every getter
 * reads one slot with _getParamBufferColumnValue and its IDX constant, then casts it or converts
 * it to a Java type. Every setter writes the slot back with _setParamBufferColumnValue,
 * unconverted. Every getter carries @JsonIgnore and @JSONField(serialize=false), so neither
 * Jackson nor fastjson writes these values as bean properties.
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
 * 分录头数据结构定义
 */
@SuppressWarnings("serial")
public class FahAeHeaders29DTOs extends AbstractBaseDTOCollection {
	/**
	 * Holds the same text as the literal that getTableName returns and the one passed to
	 * buildSimpleBaseDTOMeta, but neither reads this constant, so renaming the table means editing
	 * all three.
	 */
	public final static String DTO_TableName="t_fah_ae_headers";
	/**
	 * Matches the literal returned by getEntityName, which does not read this constant, so the two
	 * must be kept equal by hand.
	 */
	public final static String DTO_EntityName="fah_ae_headers";
	/**
	 * Each constant is a position in the meta arrays and the value buffer. The accessors pass
	 * these constants, so changing a constant moves its accessors with it.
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
	/**
	 * The slot is read and written as Long and typed BaseProp in the meta, like the other id
	 * columns.
	 */
	public final static int IDX_Src_SysType = 9;
	public final static int IDX_Src_SysId = 10;
	public final static int IDX_Src_BillType = 11;
	public final static int IDX_Src_BillId = 12;
	public final static int IDX_Src_BillNo = 13;
	/**
	 * Typed Int in the meta and exposed as Integer, as are both version columns at 20 and 22.
	 */
	public final static int IDX_Attachments = 14;
	/**
	 * Amount columns, this one and 16, are exposed as BigDecimal, so the buffer must hold
	 * BigDecimal objects here for the getters' casts to succeed.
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
	 * Typed String in the meta, but the accessors use Character, so its getter converts instead of
	 * casting; the same holds for IDX_VoucherStatus.
	 */
	public final static int IDX_ReverseStatus = 28;
	public final static int IDX_MergeRuleId = 29;
	public final static int IDX_VoucherStatus = 30;
	/**
	 * Both arrays are read by position, so entry i of the names, entry i of the types and IDX
	 * constant i all describe one column: 31 entries each, positions 0 to 30. The trailing comma
	 * adds no element. Inserting or reordering a column means shifting every later IDX value;
	 * the accessors below read and write through them.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		"t_fah_ae_headers",
		new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus",},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,});
	/**
	 * Leaves the initial capacity to the base class's no-argument constructor.
	 */
	public FahAeHeaders29DTOs(){
		
	}
	/**
	 * Passes initCapacity straight to the base class, which decides how it is used.
	 */
	public FahAeHeaders29DTOs(int initCapacity){
		super(initCapacity);
	}
	/**
	 * Returns the single static instance, so every collection of this class shares one meta
	 * object, and a change to it is seen by all of them.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}


	/**
	 * Both serialization libraries skip this getter, so the entity name does not appear as a
	 * property in JSON output.
	 */
	@JsonIgnore
	@JSONField(serialize=false)
	public String getEntityName(){
		return "fah_ae_headers";
	}
	/**
	 * Overrides the base class method with the same literal as DTO_TableName; excluded from JSON
	 * like getEntityName.
	 */
	@Override
	@JsonIgnore
	@JSONField(serialize=false)
	public String getTableName(){
		return "t_fah_ae_headers";
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getId(){
		// The cast means a slot holding a non-Long object, such as an Integer, throws
		// ClassCastException here, while a null from the buffer comes back as null; every other
		// cast getter below behaves the same way for its own type.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id){
		// Stores the argument as given; no type conversion happens on the write path, so the slot
		// type after a set is the setter's parameter type.
		_setParamBufferColumnValue(IDX_Id,id);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getBookTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
	}
	public void setBookTypeId(Long bookTypeId){
		_setParamBufferColumnValue(IDX_BookTypeId,bookTypeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getBookId(){
		return (Long)_getParamBufferColumnValue(IDX_BookId);
	}
	public void setBookId(Long bookId){
		_setParamBufferColumnValue(IDX_BookId,bookId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getOrgId(){
		return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId,orgId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getPeriodId(){
		return (Long)_getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long periodId){
		_setParamBufferColumnValue(IDX_PeriodId,periodId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_TypeId);
	}
	public void setTypeId(Long typeId){
		_setParamBufferColumnValue(IDX_TypeId,typeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getDescription(){
		// String columns, this one and 11, 13, 26, are cast directly, matching their String type
		// in the meta.
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String description){
		_setParamBufferColumnValue(IDX_Description,description);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getBizDate(){
		// The three Date columns, this one and 8 and 24, are cast to java.util.Date, so the buffer
		// must hold Date objects, not strings or timestamps of another class.
		return (Date)_getParamBufferColumnValue(IDX_BizDate);
	}
	public void setBizDate(Date bizDate){
		_setParamBufferColumnValue(IDX_BizDate,bizDate);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getBookedDate(){
		return (Date)_getParamBufferColumnValue(IDX_BookedDate);
	}
	public void setBookedDate(Date bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_SysType(){
		// Read as Long, unlike IDX_Src_BillType at 191, which is a String column in both the meta
		// and the accessors.
		return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
	}
	public void setSrc_SysType(Long src_SysType){
		_setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_SysId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
	}
	public void setSrc_SysId(Long src_SysId){
		_setParamBufferColumnValue(IDX_Src_SysId,src_SysId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getSrc_BillType(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}
	public void setSrc_BillType(String src_BillType){
		_setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrc_BillId(){
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}
	public void setSrc_BillId(Long src_BillId){
		_setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
	}
	public void setSrc_BillNo(String src_BillNo){
		_setParamBufferColumnValue(IDX_Src_BillNo,src_BillNo);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAttachments(){
		// An Int slot is cast to Integer; a Long stored here by other code would fail the cast.
		return (Integer)_getParamBufferColumnValue(IDX_Attachments);
	}
	public void setAttachments(Integer attachments){
		_setParamBufferColumnValue(IDX_Attachments,attachments);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public BigDecimal getLoc_DebitAmt(){
		// A slot holding, for example, a Double instead of a BigDecimal would throw on this cast.
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
	}
	public void setLoc_DebitAmt(BigDecimal loc_DebitAmt){
		_setParamBufferColumnValue(IDX_Loc_DebitAmt,loc_DebitAmt);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public BigDecimal getLoc_CreditAmt(){
		return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
	}
	public void setLoc_CreditAmt(BigDecimal loc_CreditAmt){
		_setParamBufferColumnValue(IDX_Loc_CreditAmt,loc_CreditAmt);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getLoc_CurrencyId(){
		return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
	}
	public void setLoc_CurrencyId(Long loc_CurrencyId){
		_setParamBufferColumnValue(IDX_Loc_CurrencyId,loc_CurrencyId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getSrcEventId(){
		return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
	}
	public void setSrcEventId(Long srcEventId){
		_setParamBufferColumnValue(IDX_SrcEventId,srcEventId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
	}
	public void setAcctRuleId(Long acctRuleId){
		_setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAcctRuleVersion(){
		// Versions are plain Integer values, while the rule they belong to is identified by the
		// Long from getAcctRuleId.
		return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
	}
	public void setAcctRuleVersion(Integer acctRuleVersion){
		_setParamBufferColumnValue(IDX_AcctRuleVersion,acctRuleVersion);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getAcctPurposeId(){
		return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
	}
	public void setAcctPurposeId(Long acctPurposeId){
		_setParamBufferColumnValue(IDX_AcctPurposeId,acctPurposeId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Integer getAcctPurposeVersion(){
		return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
	}
	public void setAcctPurposeVersion(Integer acctPurposeVersion){
		_setParamBufferColumnValue(IDX_AcctPurposeVersion,acctPurposeVersion);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Date getCreateTime(){
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	public void setCreateTime(Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getRequestId(){
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(IDX_RequestId,requestId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public String getMergeGrpKey(){
		return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
	}
	public void setMergeGrpKey(String mergeGrpKey){
		_setParamBufferColumnValue(IDX_MergeGrpKey,mergeGrpKey);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getRelateId(){
		return (Long)_getParamBufferColumnValue(IDX_RelateId);
	}
	public void setRelateId(Long relateId){
		_setParamBufferColumnValue(IDX_RelateId,relateId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Character getReverseStatus(){
		// Unlike the cast getters, this one passes the raw slot to
		// ObjectConverterFactory.getCharacter, because the meta types the column as String; a
		// direct (Character) cast would throw if the slot held a String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
	}
	public void setReverseStatus(Character reverseStatus){
		// Writes the Character itself, so after this call the slot holds a Character even though
		// the meta types the column as String; the getter's converter call reads either form.
		_setParamBufferColumnValue(IDX_ReverseStatus,reverseStatus);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Long getMergeRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
	}
	public void setMergeRuleId(Long mergeRuleId){
		_setParamBufferColumnValue(IDX_MergeRuleId,mergeRuleId);
		return;
	}
	@JsonIgnore
	@JSONField(serialize=false)
	public Character getVoucherStatus(){
		// Converted like getReverseStatus for the same reason: the meta types this column as
		// String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
	}
	public void setVoucherStatus(Character voucherStatus){
		// Stores the Character unconverted, as setReverseStatus does.
		_setParamBufferColumnValue(IDX_VoucherStatus,voucherStatus);
		return;
	}
}
