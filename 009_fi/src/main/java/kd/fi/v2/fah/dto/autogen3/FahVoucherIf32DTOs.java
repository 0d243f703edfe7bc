/*
 * Maps rows of the t_fah_voucher_if table onto numbered column slots held by the superclass, with
 * one typed getter and setter per column. A static metadata object lists the column names and
 * value types in slot order. The IDX_ constants are the slot numbers each accessor hands to the
 * inherited buffer helpers. getDtoMeta gives the superclass that layout, so constants, names and
 * types must stay in the same order. Every getter is excluded from fastjson and Jackson output,
 * while setters are left unannotated.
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

public class FahVoucherIf32DTOs extends AbstractBaseDTOCollection {

	/**
	 * Serves both as the table argument for building dtoMeta and as the getTableName result.
	 */
	public final static String DTO_TableName = "t_fah_voucher_if";
	public final static String DTO_EntityName = "fah_voucher_if";

	/**
	 * Slot numbers 0 through 25, one per column. Each must match the column's position in both
	 * dtoMeta arrays, so a column inserted in the middle forces renumbering of every later
	 * constant and both arrays.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_Number = 1;
	public static final int IDX_BookTypeId = 2;
	public static final int IDX_BookId = 3;
	public static final int IDX_OrgId = 4;
	public static final int IDX_PeriodId = 5;
	public static final int IDX_TypeId = 6;
	public static final int IDX_BillStatus = 7;
	public static final int IDX_Description = 8;
	public static final int IDX_BizDate = 9;
	public static final int IDX_BookedDate = 10;
	public static final int IDX_CreatorId = 11;
	public static final int IDX_CreateTime = 12;
	public static final int IDX_SourceType = 13;
	public static final int IDX_SourceSys = 14;
	public static final int IDX_Attachments = 15;
	public static final int IDX_SourcebillType = 16;
	public static final int IDX_SourcebillId = 17;
	public static final int IDX_VDescription = 18;
	public static final int IDX_DebitlocAmount = 19;
	public static final int IDX_CreditlocAmount = 20;
	public static final int IDX_Loccurrency = 21;
	public static final int IDX_RequestId = 22;
	public static final int IDX_MergeGrpKey = 23;
	public static final int IDX_GrpKeyHash = 24;
	public static final int IDX_SourceBillNo = 25;


	/**
	 * Created once for the class and shared by all instances. Names and types line up by position:
	 * position 19 is "debitlocAmount" with type Amount, which is IDX_DebitlocAmount and is read as
	 * BigDecimal. The getters read BaseProp columns as Long, Date as java.util.Date, Int as
	 * Integer and String as String. The exceptions are billStatus and sourceType, which are read
	 * as Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description",
					"bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType",
					"sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey",
					"grpKeyHash","sourceBillNo"},
	new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,//id
            DataValueTypeEnum.String,//number
            DataValueTypeEnum.BaseProp,//bookTypeId
            DataValueTypeEnum.BaseProp,//bookId
            DataValueTypeEnum.BaseProp,//orgId
            DataValueTypeEnum.BaseProp,//periodId
            DataValueTypeEnum.BaseProp,//typeId
            DataValueTypeEnum.String,//billStatus
            DataValueTypeEnum.String,//description
            DataValueTypeEnum.Date,//bizDate
            DataValueTypeEnum.Date,//bookedDate
            DataValueTypeEnum.BaseProp,//creatorId
            DataValueTypeEnum.Date,//createTime
            DataValueTypeEnum.String,//sourceType
            DataValueTypeEnum.String,//sourceSys
            DataValueTypeEnum.Int,//attachments
            DataValueTypeEnum.String,//sourcebillType
            DataValueTypeEnum.BaseProp,//sourcebillId
            DataValueTypeEnum.String,//vdescription
            DataValueTypeEnum.Amount,//debitlocAmount
            DataValueTypeEnum.Amount,//creditlocAmount
            DataValueTypeEnum.BaseProp,//loccurrency
            DataValueTypeEnum.BaseProp,//requestId
            DataValueTypeEnum.String,//mergeGrpKey
            DataValueTypeEnum.BaseProp,//grpKeyHash
            DataValueTypeEnum.String//sourceBillNo
	});

	/**
	 * Both constructors only delegate; the row storage lives in the superclass.
	 */
	public FahVoucherIf32DTOs() {
		super();
	}

	public FahVoucherIf32DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Hands back the single static dtoMeta, so all instances present one column layout to the
	 * superclass.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}


	/**
	 * Excludes the value from both fastjson and Jackson serialization; every getter below carries
	 * the same two annotations.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		// Direct cast of the slot value. Null passes through as null, and any non-Long value fails
		// with ClassCastException here, on read, not when it was stored.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * The argument is stored unchanged and unchecked, so null or any value of the boxed parameter
	 * type ends up in the slot.
	 */
	public void setId(Long id){
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber(){
		return (String) _getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number){
		_setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
	}

	public void setBookTypeId(Long bookTypeId){
		_setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId(){
		return (Long) _getParamBufferColumnValue(IDX_BookId);
	}

	public void setBookId(Long bookId){
		_setParamBufferColumnValue(IDX_BookId, bookId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId(){
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId){
		_setParamBufferColumnValue(IDX_OrgId, orgId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId(){
		return (Long) _getParamBufferColumnValue(IDX_PeriodId);
	}

	public void setPeriodId(Long periodId){
		_setParamBufferColumnValue(IDX_PeriodId, periodId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId(){
		return (Long) _getParamBufferColumnValue(IDX_TypeId);
	}

	public void setTypeId(Long typeId){
		_setParamBufferColumnValue(IDX_TypeId, typeId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getBillStatus(){
		// The metadata records billStatus as String but the accessor returns Character, so the
		// value is run through ObjectConverterFactory.getCharacter. A direct (Character) cast
		// would throw ClassCastException on a String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
	}

	/**
	 * Puts a Character into a column the metadata lists as String, so the slot's runtime type may
	 * differ from that declared type.
	 */
	public void setBillStatus(Character billStatus){
		_setParamBufferColumnValue(IDX_BillStatus, billStatus);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription(){
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String description){
		_setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate(){
		return (Date) _getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(Date bizDate){
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate(){
		return (Date) _getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(Date bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime(){
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getSourceType(){
		// Goes through the converter for the same String-versus-Character gap as billStatus.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
	}

	public void setSourceType(Character sourceType){
		_setParamBufferColumnValue(IDX_SourceType, sourceType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceSys(){
		return (String) _getParamBufferColumnValue(IDX_SourceSys);
	}

	public void setSourceSys(String sourceSys){
		_setParamBufferColumnValue(IDX_SourceSys, sourceSys);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments(){
		// The metadata lists this column as Int; it is read back by a plain Integer cast.
		return (Integer) _getParamBufferColumnValue(IDX_Attachments);
	}

	public void setAttachments(Integer attachments){
		_setParamBufferColumnValue(IDX_Attachments, attachments);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourcebillType(){
		return (String) _getParamBufferColumnValue(IDX_SourcebillType);
	}

	public void setSourcebillType(String sourcebillType){
		_setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSourcebillId(){
		return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
	}

	public void setSourcebillId(Long sourcebillId){
		_setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getVDescription(){
		return (String) _getParamBufferColumnValue(IDX_VDescription);
	}

	public void setVDescription(String vdescription){
		_setParamBufferColumnValue(IDX_VDescription, vdescription);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getDebitlocAmount(){
		// The Amount columns are cast to BigDecimal with no scale or rounding applied in this
		// class.
		return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
	}

	public void setDebitlocAmount(BigDecimal debitlocAmount){
		_setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getCreditlocAmount(){
		return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
	}

	public void setCreditlocAmount(BigDecimal creditlocAmount){
		_setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoccurrency(){
		return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
	}

	public void setLoccurrency(Long loccurrency){
		_setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId(){
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long requestId){
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey(){
		return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
	}

	public void setMergeGrpKey(String mergeGrpKey){
		_setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public Long getGrpKeyHash(){
		// Typed BaseProp like the id columns, hence handled as Long in both directions.
		return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	public void setGrpKeyHash(Long grpKeyHash){
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceBillNo(){
		return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
	}

	public void setSourceBillNo(String sourceBillNo){
		// Slot 25 is the last one. Another column would take IDX value 26 and need entries
		// appended to both dtoMeta arrays.
		_setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
	}
}
