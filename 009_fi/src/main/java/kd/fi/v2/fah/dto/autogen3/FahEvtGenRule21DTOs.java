/*
 * Maps the columns of the t_fah_evt_gen_rule table onto a value buffer kept by
 * AbstractBaseDTOCollection. Each getter and setter pair reads or writes one buffer slot through
 * _getParamBufferColumnValue and _setParamBufferColumnValue, and its IDX constant picks the slot.
 * The static dtoMeta names and types the same 22 columns in the same order, and getDtoMeta hands
 * it to the base class, so IDX numbers and array positions must stay aligned. Accessors carry
 * JSONField(serialize=false) and JsonIgnore, which keeps them out of fastjson and Jackson output.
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
 * Declares only static members, so every per-instance value lives in the inherited buffer and this
 * class supplies column positions, types and names.
 */
public class FahEvtGenRule21DTOs extends AbstractBaseDTOCollection {
public FahEvtGenRule21DTOs(){
		super();
	}
	/**
	 * initSize goes unchanged to the base constructor and is not checked here.
	 */
	public FahEvtGenRule21DTOs(int initSize){
		super(initSize);
	}

	/**
	 * Used both by getTableName and as the first argument when dtoMeta is built, so changing it
	 * changes both.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Returns the one static dtoMeta, so all instances share a single metadata object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	/**
	 * Both serializer annotations leave this constant out of JSON written by fastjson or Jackson.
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

	/**
	 * Slot 0 here is also position 0 of both dtoMeta arrays. Every column typed BaseProp there
	 * (positions 0, 1, 6, 7, 14, 15, 18 and 19) has a Long accessor.
	 */
	public static final int IDX_Id = 0;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		// A plain cast: null comes back as null, and any other type in this slot, such as an
		// Integer, throws ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id){
		_setParamBufferColumnValue(IDX_Id, id);
	}

	public static final int IDX_MasterId = 1;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMasterId(){
		return (Long)_getParamBufferColumnValue(IDX_MasterId);
	}

	public void setMasterId(Long masterId){
		_setParamBufferColumnValue(IDX_MasterId, masterId);
	}

	public static final int IDX_Number = 2;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber(){
		return (String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String number){
		_setParamBufferColumnValue(IDX_Number, number);
	}

	public static final int IDX_Name = 3;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getName(){
		return (String)_getParamBufferColumnValue(IDX_Name);
	}

	public void setName(String name){
		_setParamBufferColumnValue(IDX_Name, name);
	}

	/**
	 * dtoMeta types status, enable and needAcct as String, but these accessors read and write
	 * Character.
	 */
	public static final int IDX_Status = 4;
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getStatus(){
		// Unlike the Long, String and Date getters, this one passes the raw slot value to
		// ObjectConverterFactory.getCharacter instead of casting, so the converter decides how the
		// stored form becomes a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character status){
		// Stores the Character as given with no conversion; reading it back goes through
		// getCharacter again.
		_setParamBufferColumnValue(IDX_Status, status);
	}

	public static final int IDX_Enable = 5;
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getEnable(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character enable){
		_setParamBufferColumnValue(IDX_Enable, enable);
	}

	public static final int IDX_BizClassId = 6;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBizClassId(){
		return (Long)_getParamBufferColumnValue(IDX_BizClassId);
	}

	public void setBizClassId(Long bizClassId){
		_setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}

	public static final int IDX_BizTypeId = 7;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBizTypeId(){
		return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
	}

	public void setBizTypeId(Long bizTypeId){
		_setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}

	public static final int IDX_SourceBill = 8;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceBill(){
		return (String)_getParamBufferColumnValue(IDX_SourceBill);
	}

	public void setSourceBill(String sourceBill){
		_setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}

	public static final int IDX_SourceEntry = 9;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry(){
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String sourceEntry){
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	public static final int IDX_BizOrg = 10;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBizOrg(){
		return (String)_getParamBufferColumnValue(IDX_BizOrg);
	}

	public void setBizOrg(String bizOrg){
		_setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}

	public static final int IDX_BizDate = 11;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBizDate(){
		// bizDate is a String in both the accessor and dtoMeta, not a Date like createTime, so no
		// parsing or formatting happens here.
		return (String)_getParamBufferColumnValue(IDX_BizDate);
	}

	public void setBizDate(String bizDate){
		_setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	public static final int IDX_BookedDate = 12;
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBookedDate(){
		return (String)_getParamBufferColumnValue(IDX_BookedDate);
	}

	public void setBookedDate(String bookedDate){
		_setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	/**
	 * Position 13 in dtoMeta; like status and enable it is read through getCharacter rather than
	 * cast.
	 */
	public static final int IDX_NeedAcct = 13;
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getNeedAcct(){
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}

	public void setNeedAcct(Character needAcct){
		_setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	public static final int IDX_CreatorId = 14;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long creatorId){
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	public static final int IDX_ModifierId = 15;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId(){
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long modifierId){
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	public static final int IDX_CreateTime = 16;
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime(){
		// Cast to java.util.Date, which matches the Date type given at position 16 in dtoMeta.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date createTime){
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	public static final int IDX_ModifyTime = 17;
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime(){
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date modifyTime){
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	public static final int IDX_EnabledById = 18;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEnabledById(){
		// Same cast rule as getId: a non-Long value in slot 18 throws ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_EnabledById);
	}

	public void setEnabledById(Long enabledById){
		_setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}

	public static final int IDX_DisabledById = 19;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDisabledById(){
		return (Long)_getParamBufferColumnValue(IDX_DisabledById);
	}

	public void setDisabledById(Long disabledById){
		_setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}

	public static final int IDX_EnabledTime = 20;
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getEnabledTime(){
		return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
	}

	public void setEnabledTime(Date enabledTime){
		_setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}

	public static final int IDX_DisabledTime = 21;
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getDisabledTime(){
		return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
	}

	/**
	 * Slot 21 is the last one and matches the final entry of both dtoMeta arrays, so a new column
	 * would take index 22.
	 */
	public void setDisabledTime(Date disabledTime){
		_setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}



	/**
	 * Built once at class initialisation from two parallel arrays of 22 entries each, where
	 * position i describes buffer slot i. For example, "status" is at position 4 with type String,
	 * matching IDX_Status = 4. Adding or reordering a column means moving the name, the type and
	 * the IDX constant together; otherwise the metadata describes a different slot from the one
	 * the accessors use.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =
			SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date}
		);


}
