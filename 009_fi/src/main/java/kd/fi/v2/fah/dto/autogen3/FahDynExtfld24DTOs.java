/*
 * Adds typed, named accessors for rows of t_fah_dyn_extfld on top of a column-indexed buffer
 * inherited from AbstractBaseDTOCollection. Each getter or setter delegates to
 * _getParamBufferColumnValue or _setParamBufferColumnValue with one IDX_ slot. The static dtoMeta
 * lists each slot's column name and DataValueTypeEnum in the same order, and getDtoMeta returns
 * that shared descriptor. Table and entity names are fixed constants. Every public getter is kept
 * out of fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares only static fields, so all row data is stored in the inherited buffer.
 */
public class FahDynExtfld24DTOs extends AbstractBaseDTOCollection {

	public final static String DTO_TableName = "t_fah_dyn_extfld";
	public final static String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * Positions 0 to 15 must match the order of both dtoMeta arrays; IDX_CreateTime = 14 lines up
	 * with "createTime" and DataValueTypeEnum.Date. Reordering a column therefore moves the
	 * constant and both array entries together.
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
	 * Initialized once when the class loads and shared by all instances; each array holds 16
	 * entries, one per IDX_ constant.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				   DTO_TableName, new String[] { "id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType",
						 "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
							 DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
							 DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date });

	public FahDynExtfld24DTOs() {
		
	}

	/**
	 * initialSize is handed unchanged to the base constructor.
	 */
	public FahDynExtfld24DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Every instance returns this same static descriptor.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Neither fastjson nor Jackson writes this property or any typed getter below.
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
		// A null slot casts to null, and any non-Long object in the slot raises
		// ClassCastException.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters lack serialization annotations and forward the value to _setParamBufferColumnValue
	 * with no check here against dtoMeta's type.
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
		// Converts through ObjectConverterFactory.getCharacter, not a cast, while dtoMeta types
		// slot 7 as String and the setter accepts a Character.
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
		// Read as Long, while dtoMeta records slot 10 as BaseProp, matching the id, masterid,
		// creatorId and modifierId slots.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_AssistProp);
	}

	public void setAssistProp(java.lang.Long value) {
		_setParamBufferColumnValue(IDX_AssistProp,value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getEnable() {
		// Slot 11 takes the same Character conversion as slot 7, with dtoMeta also typing it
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
		// Slots 14 and 15 are cast to java.util.Date, so a java.sql.Timestamp is accepted but a
		// String value would throw ClassCastException.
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
