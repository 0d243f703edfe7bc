/*
 * Wraps a column-indexed value buffer inherited from AbstractBaseDTOCollection with typed, named
 * accessors for rows of t_fah_dyn_extfld. Each accessor pair forwards one IDX_ slot to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta binds each slot
 * position to a column name and a DataValueTypeEnum, and getDtoMeta exposes that shared
 * descriptor. Table and entity names are constants. Every public getter is excluded from fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Only static fields are declared here, so row values are held entirely in the inherited buffer.
 */
public class FahDynExtfld23DTOs extends AbstractBaseDTOCollection {

	public final static String DTO_TableName = "t_fah_dyn_extfld";
	public final static String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * Each constant is a position shared by the buffer and both dtoMeta arrays; IDX_Enable = 11,
	 * for instance, picks "enable" and DataValueTypeEnum.String. Any inserted column shifts every
	 * later index and both arrays at once.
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
	 * Created once at class load and used by every instance; both arrays list 16 entries, matching
	 * the 16 IDX_ constants.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				   DTO_TableName, new String[] { "id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType",
						 "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
							 DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date });

	public FahDynExtfld23DTOs() {
		
	}

	/**
	 * Forwards initialSize to the base constructor unchanged.
	 */
	public FahDynExtfld23DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the shared static descriptor rather than a per-instance one.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Hidden from fastjson and Jackson output, as is each typed getter below.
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
		// A null slot casts to null, while a slot holding, say, an Integer throws
		// ClassCastException.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters are not annotated, and they pass the value to _setParamBufferColumnValue without any
	 * check here against the type in dtoMeta.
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
		// Goes through ObjectConverterFactory.getCharacter instead of a cast, although dtoMeta
		// lists slot 7 as String and the setter takes a Character.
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
		// Returned as Long, while dtoMeta marks slot 10 as BaseProp, like the id, masterid,
		// creatorId and modifierId slots.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_AssistProp);
	}

	public void setAssistProp(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_AssistProp,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getEnable() {
		// Slot 11 is read through the same Character conversion as slot 7, and dtoMeta likewise
		// types it as String.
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
		// Cast to java.util.Date for slots 14 and 15, which dtoMeta types Date, so a
		// java.sql.Timestamp subclass is accepted but a Long value would throw.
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
