/*
 * Maps the 22 columns of t_fah_evt_gen_rule onto numbered slots of the value buffer inherited from
 * AbstractBaseDTOCollection. An IDX constant fixes each column's slot, and its accessors reach
 * that slot through _getParamBufferColumnValue and _setParamBufferColumnValue. The static dtoMeta
 * records column names and value types in the same slot order and reaches the base class through
 * getDtoMeta. Every getter is hidden from fastjson and Jackson serialization by its two
 * annotations.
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
 * Holds no instance fields, so all row data sits in the inherited buffer and the class contributes
 * only layout constants and typed accessors.
 */
public class FahEvtGenRule22DTOs extends AbstractBaseDTOCollection {
public FahEvtGenRule22DTOs(){
		super();
	}
	/**
	 * initSize is forwarded to the base constructor as is, with no range check here.
	 */
	public FahEvtGenRule22DTOs(int initSize){
		super(initSize);
	}

	/**
	 * Shared by getTableName and the dtoMeta builder call, so both always report the same table.
	 */
	public static final String DTO_TableName = "t_fah_evt_gen_rule";
	public static final String DTO_EntityName = "fah_evt_gen_rule";

	/**
	 * Every instance returns the same static dtoMeta object, so metadata is never built per
	 * instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	/**
	 * JSONField(serialize=false) and JsonIgnore together keep the fixed entity name out of JSON
	 * from either library.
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
	 * Slot 0 lines up with position 0 of the name and type arrays in dtoMeta. Each column typed
	 * BaseProp there (0, 1, 6, 7, 14, 15, 18, 19) is read and written as Long.
	 */
	public static final int IDX_Id = 0;
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		// A direct cast, so an empty slot gives null, and a value of another class in slot 0
		// throws ClassCastException.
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
	 * status, enable and needAcct are String in dtoMeta but Character here.
	 */
	public static final int IDX_Status = 4;
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getStatus(){
		// The raw slot value goes to ObjectConverterFactory.getCharacter instead of a cast, so the
		// conversion rules for this column belong to that converter.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character status){
		// The argument is stored without conversion; later reads pass it back through
		// getCharacter.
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
		// Kept as a String in both the accessor and dtoMeta, unlike the Date-typed time columns,
		// so this getter does no date handling.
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
	 * Slot 13, typed String in dtoMeta and read through getCharacter in the same way as status and
	 * enable.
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
		// Cast to java.util.Date, which agrees with the Date type listed at position 16 of
		// dtoMeta.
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
		// Casts like the other id getters, so only a Long or null in slot 18 avoids
		// ClassCastException.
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
	 * Writes slot 21, the highest index; it matches the last name and type in dtoMeta, so a new
	 * column would take 22.
	 */
	public void setDisabledTime(Date disabledTime){
		_setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}



	/**
	 * Created once during class initialisation from two parallel 22-entry arrays whose position i
	 * describes buffer slot i. For example, "createTime" sits at position 16 with type Date,
	 * matching IDX_CreateTime = 16. Inserting or reordering a column requires moving its name,
	 * type and IDX constant together, or the metadata describes a different slot from the one the
	 * accessors use.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =
			SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id","masterId","number","name","status","enable","bizClassId","bizTypeId","sourceBill","sourceEntry","bizOrg","bizDate","bookedDate","needAcct","creatorId","modifierId","createTime","modifyTime","enabledById","disabledById","enabledTime","disabledTime"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date}
		);


}
