/*
 * Binds the t_fah_evt_gen_rule table and fah_evt_gen_rule entity to a typed DTO collection built
 * on AbstractBaseDTOCollection. A static SimpleBaseDTOMeta fixes 22 columns in order, pairing each
 * name with a DataValueTypeEnum. The IDX_ constants are positions in that order, and each accessor
 * hands its constant to the base class's column-value methods. Metadata, constants and accessors
 * must therefore stay aligned. Getters are excluded from fastjson and Jackson serialization; the
 * setters are not annotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * !!! NOT EDIT-AT-WILL !!!
 * This class is auto generated.
 */
@SuppressWarnings({"unused", "java:S2387" , "java:S121" , "java:S109" , "java:S3776" , "java:S1199" , "java:S116" , "java:S101"})
public class FahEvtGenRule11DTOs extends AbstractBaseDTOCollection 
{
		
	// This name goes into the metadata and is also returned by getTableName. DTO_EntityName is
	// used only by getEntityName.
	final public static String DTO_TableName="t_fah_evt_gen_rule";
	final public static String DTO_EntityName="fah_evt_gen_rule";
	// Positions 0 to 21 in both metadata arrays. For instance, IDX_Status = 4 picks "status" and
	// String. Shifting any constant or array entry alone would misroute every accessor that
	// follows it.
	final public static int IDX_Id = 0;
	final public static int IDX_MasterId = 1;
	final public static int IDX_Number = 2;
	final public static int IDX_Name = 3;
	final public static int IDX_Status = 4;
	final public static int IDX_Enable = 5;
	final public static int IDX_BizClassId = 6;
	final public static int IDX_BizTypeId = 7;
	final public static int IDX_SourceBill = 8;
	final public static int IDX_SourceEntry = 9;
	final public static int IDX_BizOrg = 10;
	final public static int IDX_BizDate = 11;
	final public static int IDX_BookedDate = 12;
	final public static int IDX_NeedAcct = 13;
	final public static int IDX_CreatorId = 14;
	final public static int IDX_ModifierId = 15;
	final public static int IDX_CreateTime = 16;
	final public static int IDX_ModifyTime = 17;
	final public static int IDX_EnabledById = 18;
	final public static int IDX_DisabledById = 19;
	final public static int IDX_EnabledTime = 20;
	final public static int IDX_DisabledTime = 21;
	
	// Created once at class initialisation and shared by all instances. It holds exactly one name
	// and one value type per IDX_ constant, 22 of each.
	final public static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[] {
			"id",
			"masterId",
			"number",
			"name",
			"status",
			"enable",
			"bizClassId",
			"bizTypeId",
			"sourceBill",
			"sourceEntry",
			"bizOrg",
			"bizDate",
			"bookedDate",
			"needAcct",
			"creatorId",
			"modifierId",
			"createTime",
			"modifyTime",
			"enabledById",
			"disabledById",
			"enabledTime",
			"disabledTime",
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.Date,
		}
	);
	
	// Calls the base constructor only; every column starts with whatever the base class provides.
	public FahEvtGenRule11DTOs() {
		super();
	}
	
	// The requested initial size goes to the base class as given.
	public FahEvtGenRule11DTOs(int initSize) {
		super(initSize);
	}
	
	// Supplies the shared static layout to the base class, whose column-value methods are called
	// with the IDX_ positions defined here.
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	// Constant names need not be serialized, so fastjson and Jackson skip this property.
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	
	// The getter pattern reads the stored value for the index and casts it. A null value gives
	// null, and a value of another class fails with ClassCastException. The property is left out
	// of fastjson and Jackson output.
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	// The setter pattern writes the argument at the index unchanged. The typed parameter is what
	// keeps the matching cast safe to run later.
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id,id);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return (Long) _getParamBufferColumnValue(IDX_MasterId);
	}
	
	public void setMasterId(Long masterId) {
		_setParamBufferColumnValue(IDX_MasterId,masterId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number,number);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String) _getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String name) {
		_setParamBufferColumnValue(IDX_Name,name);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// The value is converted with ObjectConverterFactory.getCharacter instead of cast, because
		// the metadata declares this column as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	
	public void setStatus(Character status) {
		_setParamBufferColumnValue(IDX_Status,status);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// enable is converted to Character in the same way as status.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable,enable);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId() {
		return (Long) _getParamBufferColumnValue(IDX_BizClassId);
	}
	
	public void setBizClassId(Long bizClassId) {
		_setParamBufferColumnValue(IDX_BizClassId,bizClassId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId() {
		return (Long) _getParamBufferColumnValue(IDX_BizTypeId);
	}
	
	public void setBizTypeId(Long bizTypeId) {
		_setParamBufferColumnValue(IDX_BizTypeId,bizTypeId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return (String) _getParamBufferColumnValue(IDX_SourceBill);
	}
	
	public void setSourceBill(String sourceBill) {
		_setParamBufferColumnValue(IDX_SourceBill,sourceBill);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String) _getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	public void setSourceEntry(String sourceEntry) {
		_setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg() {
		return (String) _getParamBufferColumnValue(IDX_BizOrg);
	}
	
	public void setBizOrg(String bizOrg) {
		_setParamBufferColumnValue(IDX_BizOrg,bizOrg);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate() {
		// bizDate is declared String in the metadata, so it is returned as text, not as a Date.
		return (String) _getParamBufferColumnValue(IDX_BizDate);
	}
	
	public void setBizDate(String bizDate) {
		_setParamBufferColumnValue(IDX_BizDate,bizDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate() {
		// bookedDate is also stored and returned as a String.
		return (String) _getParamBufferColumnValue(IDX_BookedDate);
	}
	
	public void setBookedDate(String bookedDate) {
		_setParamBufferColumnValue(IDX_BookedDate,bookedDate);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct() {
		// needAcct, at index 13, uses the same getCharacter conversion as status and enable.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	
	public void setNeedAcct(Character needAcct) {
		_setParamBufferColumnValue(IDX_NeedAcct,needAcct);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId,modifierId);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// The cast to Date matches the Date type at index 16 of the metadata.
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById() {
		return (Long) _getParamBufferColumnValue(IDX_EnabledById);
	}
	
	public void setEnabledById(Long enabledById) {
		_setParamBufferColumnValue(IDX_EnabledById,enabledById);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById() {
		return (Long) _getParamBufferColumnValue(IDX_DisabledById);
	}
	
	public void setDisabledById(Long disabledById) {
		_setParamBufferColumnValue(IDX_DisabledById,disabledById);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEnabledTime() {
		return (Date) _getParamBufferColumnValue(IDX_EnabledTime);
	}
	
	public void setEnabledTime(Date enabledTime) {
		_setParamBufferColumnValue(IDX_EnabledTime,enabledTime);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getDisabledTime() {
		// IDX_DisabledTime = 21 is the final column. Extending the layout means appending index 22
		// to both arrays together with its constant.
		return (Date) _getParamBufferColumnValue(IDX_DisabledTime);
	}
	
	public void setDisabledTime(Date disabledTime) {
		_setParamBufferColumnValue(IDX_DisabledTime,disabledTime);
	}
	
}
