/*
 * Gives typed, named access to rows of t_fah_dyn_extfld whose values sit in a column-indexed
 * buffer inherited from AbstractBaseDTOCollection. Each getter and setter pair reads or writes one
 * slot through _getParamBufferColumnValue or _setParamBufferColumnValue, addressed by an IDX_
 * constant. The static dtoMeta pairs each slot position with a column name and a
 * DataValueTypeEnum, and getDtoMeta returns that one shared descriptor. Table and entity names are
 * fixed constants. Every public getter is hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * The class declares only static fields, so every row value lives in the inherited buffer and this
 * class only maps names and types onto slot positions.
 */
public class FahDynExtfld22DTOs extends AbstractBaseDTOCollection {

	public final static String DTO_TableName = "t_fah_dyn_extfld";
	public final static String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * Slot indexes run from 0 to 15, and each must equal its column's position in both arrays
	 * passed to buildSimpleBaseDTOMeta. For example, IDX_AssistProp = 10 selects "assistProp" and
	 * DataValueTypeEnum.BaseProp, so adding or reordering a column means shifting every later
	 * constant and both arrays together.
	 */
	public final static int IDX_Id = 0;
	public final static int IDX_Masterid = 1;
	public final static int IDX_Number = 2;
	public final static int IDX_SourceField = 3;
	public final static int IDX_Name = 4;
	public final static int IDX_Description = 5;
	public final static int IDX_SourcePage = 6;
	public final static int IDX_OutputDataType = 7;
	public final static int IDX_EnableFunction = 8;
	public final static int IDX_BaseProp = 9;
	public final static int IDX_AssistProp = 10;
	public final static int IDX_Enable = 11;
	public final static int IDX_CreatorId = 12;
	public final static int IDX_ModifierId = 13;
	public final static int IDX_CreateTime = 14;
	public final static int IDX_ModifyTime = 15;

	/**
	 * Built once when the class loads and shared by every instance; the name array and the type
	 * array hold 16 entries each, one per IDX_ constant.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				   DTO_TableName, new String[] { "id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType",
						 "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
							 DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date });

	public FahDynExtfld22DTOs() {
		
	}

	/**
	 * initialSize is passed unchanged to the base constructor, while the no-arg constructor relies
	 * on the implicit super().
	 */
	public FahDynExtfld22DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the single static descriptor, so every instance reports the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * fastjson and Jackson both leave this property and every typed getter below out of serialized
	 * output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
	 	 return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getId() {
		// Casting a null slot yields null, but a slot holding any non-Long object throws
		// ClassCastException here.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters carry no serialization annotations and hand the value straight to
	 * _setParamBufferColumnValue, with no check here against the type listed in dtoMeta.
	 */
	public void setId(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_Id,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMasterid() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Masterid);
	}

	public void setMasterid(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_Masterid,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getNumber() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(java.lang.String value) {
		_setParamBufferColumnValue(IDX_Number,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSourceField() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourceField);
	}

	public void setSourceField(java.lang.String value) {
		_setParamBufferColumnValue(IDX_SourceField,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getName() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
	}

	public void setName(java.lang.String value) {
		_setParamBufferColumnValue(IDX_Name,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getDescription() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(java.lang.String value) {
		_setParamBufferColumnValue(IDX_Description,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getSourcePage() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourcePage);
	}

	public void setSourcePage(java.lang.String value) {
		_setParamBufferColumnValue(IDX_SourcePage,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getOutputDataType() {
		// Unlike the cast getters, this one converts through ObjectConverterFactory.getCharacter,
		// even though dtoMeta types slot 7 as String and the setter passes a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
	}

	public void setOutputDataType(java.lang.Character value) {
		_setParamBufferColumnValue(IDX_OutputDataType,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getEnableFunction() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_EnableFunction);
	}

	public void setEnableFunction(java.lang.String value) {
		_setParamBufferColumnValue(IDX_EnableFunction,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getBaseProp() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_BaseProp);
	}

	public void setBaseProp(java.lang.String value) {
		_setParamBufferColumnValue(IDX_BaseProp,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getAssistProp() {
		// Read as Long, while dtoMeta lists slot 10 as BaseProp, the same type it gives id,
		// masterid, creatorId and modifierId.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_AssistProp);
	}

	public void setAssistProp(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_AssistProp,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getEnable() {
		// Uses the same conversion as getOutputDataType for slot 11, which dtoMeta also types as
		// String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(java.lang.Character value) {
		_setParamBufferColumnValue(IDX_Enable,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getCreatorId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_CreatorId,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getModifierId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_ModifierId,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime() {
		// Slots 14 and 15 are typed Date in dtoMeta and read with a java.util.Date cast, so a
		// java.sql.Timestamp passes because it extends java.util.Date, but a Long or String would
		// throw.
		return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(java.util.Date value) {
		_setParamBufferColumnValue(IDX_CreateTime,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getModifyTime() {
		return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(java.util.Date value) {
		_setParamBufferColumnValue(IDX_ModifyTime,value);
	}
}
