/*
 * Gives typed get and set access to the t_fah_voucher_if columns held in the buffer of
 * AbstractBaseDTOCollection, using the same layout as the sibling class in this package. Each
 * accessor reads or writes one slot through a fixed IDX_ position, and dtoMeta keeps column names
 * and value types in matching order, so one index selects slot, name and type together. Values
 * come back by cast, apart from the two Character fields, which are converted by
 * ObjectConverterFactory. All getters are hidden from fastjson and Jackson, and getDtoMeta
 * supplies the static metadata the base class works from.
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
 * Carries no fields of its own beyond constants; row values stay in the inherited buffer and are
 * reached only through the index-based accessors below.
 */
public class FahVoucherIf9DTOs extends AbstractBaseDTOCollection {
/**
 * Has to match the table name literal given to buildSimpleBaseDTOMeta below, because getTableName
 * returns this constant while the metadata uses the literal.
 */
public static final String DTO_TableName="t_fah_voucher_if";
public static final String DTO_EntityName="fah_voucher_if";

/**
 * Slot numbers in the buffer, each equal to the column's position in both dtoMeta arrays. For
 * example IDX_Attachments is 15, and entry 15 is attachments with type Int. A new column needs a
 * constant here and matching entries at the same position in both arrays.
 */
public static final int IDX_Id=0;
public static final int IDX_Number=1;
public static final int IDX_BookTypeId=2;
public static final int IDX_BookId=3;
public static final int IDX_OrgId=4;
public static final int IDX_PeriodId=5;
public static final int IDX_TypeId=6;
public static final int IDX_BillStatus=7;
public static final int IDX_Description=8;
public static final int IDX_BizDate=9;
public static final int IDX_BookedDate=10;
public static final int IDX_CreatorId=11;
public static final int IDX_CreateTime=12;
public static final int IDX_SourceType=13;
public static final int IDX_SourceSys=14;
public static final int IDX_Attachments=15;
public static final int IDX_SourcebillType=16;
public static final int IDX_SourcebillId=17;
public static final int IDX_VDescription=18;
public static final int IDX_DebitlocAmount=19;
public static final int IDX_CreditlocAmount=20;
public static final int IDX_Loccurrency=21;
public static final int IDX_RequestId=22;
public static final int IDX_MergeGrpKey=23;
public static final int IDX_GrpKeyHash=24;
public static final int IDX_SourceBillNo=25;


/**
 * Created once at class load and shared by all instances. The two arrays run in parallel with 26
 * entries, positions 0 to 25, one per IDX_ constant. BaseProp columns map to Long getters, Date to
 * Date, Int to Integer and Amount to BigDecimal.
 */
public static final SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_voucher_if",
    new String[]{"id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo"},
    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
public FahVoucherIf9DTOs() {
	}
/**
 * initialSize is forwarded unchanged to the base constructor.
 */
public FahVoucherIf9DTOs(int initialSize) {
        super(initialSize);
	}
	
/**
 * This hook is how the base class learns the column layout; the static field makes that layout
 * common to every instance.
 */
protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
}

 
 
/**
 * Excluded from fastjson and Jackson output so the entity name does not appear as a data field.
 */
@JSONField(serialize=false)
@JsonIgnore
public String getEntityName() {
   return DTO_EntityName;
}
 
 
@Override
@JSONField(serialize=false)
@JsonIgnore
public String getTableName() {
   return DTO_TableName;
}
 
 
 
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getId() {
  	// Cast only: an empty slot yields null, and a non-Long value in slot 0 throws
  	// ClassCastException.
  	return (Long) this._getParamBufferColumnValue(IDX_Id);}

public void setId(Long value) {
  	this._setParamBufferColumnValue(IDX_Id,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getNumber() {
  	return (String) this._getParamBufferColumnValue(IDX_Number);}

public void setNumber(String value) {
  	this._setParamBufferColumnValue(IDX_Number,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getBookTypeId() {
  	return (Long) this._getParamBufferColumnValue(IDX_BookTypeId);}

public void setBookTypeId(Long value) {
  	this._setParamBufferColumnValue(IDX_BookTypeId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getBookId() {
  	return (Long) this._getParamBufferColumnValue(IDX_BookId);}

public void setBookId(Long value) {
  	this._setParamBufferColumnValue(IDX_BookId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getOrgId() {
  	return (Long) this._getParamBufferColumnValue(IDX_OrgId);}

public void setOrgId(Long value) {
  	this._setParamBufferColumnValue(IDX_OrgId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getPeriodId() {
  	return (Long) this._getParamBufferColumnValue(IDX_PeriodId);}

public void setPeriodId(Long value) {
  	this._setParamBufferColumnValue(IDX_PeriodId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getTypeId() {
  	return (Long) this._getParamBufferColumnValue(IDX_TypeId);}

public void setTypeId(Long value) {
  	this._setParamBufferColumnValue(IDX_TypeId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Character getBillStatus() {
  	// The raw slot value is converted by ObjectConverterFactory.getCharacter instead of being
  	// cast, so the slot may hold a value of another type; dtoMeta types this column as String.
  	return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BillStatus));}

public void setBillStatus(Character value) {
  	// Writes the Character unchanged; reads convert it again through getBillStatus.
  	this._setParamBufferColumnValue(IDX_BillStatus,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getDescription() {
  	return (String) this._getParamBufferColumnValue(IDX_Description);}

public void setDescription(String value) {
  	this._setParamBufferColumnValue(IDX_Description,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Date getBizDate() {
  	// Returned by cast alone, with no time zone or truncation handling here.
  	return (Date) this._getParamBufferColumnValue(IDX_BizDate);}

public void setBizDate(Date value) {
  	this._setParamBufferColumnValue(IDX_BizDate,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Date getBookedDate() {
  	return (Date) this._getParamBufferColumnValue(IDX_BookedDate);}

public void setBookedDate(Date value) {
  	this._setParamBufferColumnValue(IDX_BookedDate,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getCreatorId() {
  	return (Long) this._getParamBufferColumnValue(IDX_CreatorId);}

public void setCreatorId(Long value) {
  	this._setParamBufferColumnValue(IDX_CreatorId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Date getCreateTime() {
  	return (Date) this._getParamBufferColumnValue(IDX_CreateTime);}

public void setCreateTime(Date value) {
  	this._setParamBufferColumnValue(IDX_CreateTime,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Character getSourceType() {
  	// Uses the same Character conversion as getBillStatus; this column is also typed String in
  	// dtoMeta.
  	return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));}

public void setSourceType(Character value) {
  	this._setParamBufferColumnValue(IDX_SourceType,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getSourceSys() {
  	return (String) this._getParamBufferColumnValue(IDX_SourceSys);}

public void setSourceSys(String value) {
  	this._setParamBufferColumnValue(IDX_SourceSys,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Integer getAttachments() {
  	// Typed Int in dtoMeta, so reading casts the slot to Integer.
  	return (Integer) this._getParamBufferColumnValue(IDX_Attachments);}

public void setAttachments(Integer value) {
  	this._setParamBufferColumnValue(IDX_Attachments,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getSourcebillType() {
  	return (String) this._getParamBufferColumnValue(IDX_SourcebillType);}

public void setSourcebillType(String value) {
  	this._setParamBufferColumnValue(IDX_SourcebillType,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getSourcebillId() {
  	return (Long) this._getParamBufferColumnValue(IDX_SourcebillId);}

public void setSourcebillId(Long value) {
  	this._setParamBufferColumnValue(IDX_SourcebillId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getVDescription() {
  	return (String) this._getParamBufferColumnValue(IDX_VDescription);}

public void setVDescription(String value) {
  	this._setParamBufferColumnValue(IDX_VDescription,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public BigDecimal getDebitlocAmount() {
  	// Amount column read by a cast to BigDecimal; no scale or rounding is applied here.
  	return (BigDecimal) this._getParamBufferColumnValue(IDX_DebitlocAmount);}

public void setDebitlocAmount(BigDecimal value) {
  	this._setParamBufferColumnValue(IDX_DebitlocAmount,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public BigDecimal getCreditlocAmount() {
  	return (BigDecimal) this._getParamBufferColumnValue(IDX_CreditlocAmount);}

public void setCreditlocAmount(BigDecimal value) {
  	this._setParamBufferColumnValue(IDX_CreditlocAmount,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getLoccurrency() {
  	return (Long) this._getParamBufferColumnValue(IDX_Loccurrency);}

public void setLoccurrency(Long value) {
  	this._setParamBufferColumnValue(IDX_Loccurrency,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getRequestId() {
  	return (Long) this._getParamBufferColumnValue(IDX_RequestId);}

public void setRequestId(Long value) {
  	this._setParamBufferColumnValue(IDX_RequestId,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getMergeGrpKey() {
  	return (String) this._getParamBufferColumnValue(IDX_MergeGrpKey);}

public void setMergeGrpKey(String value) {
  	this._setParamBufferColumnValue(IDX_MergeGrpKey,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public Long getGrpKeyHash() {
  	// Kept in its own slot next to the key string at IDX_MergeGrpKey; setting either one leaves
  	// the other unchanged.
  	return (Long) this._getParamBufferColumnValue(IDX_GrpKeyHash);}

public void setGrpKeyHash(Long value) {
  	this._setParamBufferColumnValue(IDX_GrpKeyHash,value);}
 
@JSONField(serialize=false)
 
@JsonIgnore
public String getSourceBillNo() {
  	// Last slot, index 25; any further column would take index 26.
  	return (String) this._getParamBufferColumnValue(IDX_SourceBillNo);}

public void setSourceBillNo(String value) {
  	this._setParamBufferColumnValue(IDX_SourceBillNo,value);}
}
