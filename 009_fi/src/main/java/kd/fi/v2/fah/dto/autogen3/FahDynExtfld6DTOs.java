/*
 * Typed accessor layer over a column buffer for the t_fah_dyn_extfld table. Sixteen index
 * constants match the order of a static metadata object holding each column's name and value type.
 * Each getter fetches its slot through the inherited _getParamBufferColumnValue and casts or
 * converts it. Each setter stores into the same slot through _setParamBufferColumnValue. With no
 * row parameter on any accessor, the row being read or written is determined inside
 * AbstractBaseDTOCollection.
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
 * DTO集合类
 * 动态扩展字段
 */
public class FahDynExtfld6DTOs extends AbstractBaseDTOCollection {
	/**
	 * Shared by dtoMeta and getTableName. The entity name drops the "t_" prefix from this string.
	 */
	public static final String DTO_TableName = "t_fah_dyn_extfld";
	public static final String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * Each constant must equal its column's position in both dtoMeta arrays, for example
	 * IDX_Enable = 11 pairs with "enable" and DataValueTypeEnum.String. Changing the column set
	 * means renumbering every later index and editing both arrays identically, or getters and
	 * setters address the wrong slot.
	 */
	public static final int IDX_Id = 0; 
	public static final int IDX_Masterid = 1; 
	public static final int IDX_Number = 2; 
	public static final int IDX_SourceField = 3; 
	public static final int IDX_Name = 4; 
	public static final int IDX_Description = 5; 
	public static final int IDX_SourcePage = 6; 
	public static final int IDX_OutputDataType = 7; 
	public static final int IDX_EnableFunction = 8; 
	public static final int IDX_BaseProp = 9; 
	public static final int IDX_AssistProp = 10; 
	public static final int IDX_Enable = 11; 
	public static final int IDX_CreatorId = 12; 
	public static final int IDX_ModifierId = 13; 
	public static final int IDX_CreateTime = 14; 
	public static final int IDX_ModifyTime = 15; 

	/**
	 * Initialised once with the class and reused by every instance. Each array has 16 elements,
	 * one per index from 0 to 15.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName, 
			new String[]{
			"id", 
			"masterid", 
			"number", 
			"sourceField", 
			"name", 
			"description", 
			"sourcePage", 
			"outputDataType", 
			"enableFunction", 
			"baseProp", 
			"assistProp", 
			"enable", 
			"creatorId", 
			"modifierId", 
			"createTime", 
			"modifyTime" },
			new DataValueTypeEnum[]{
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.String, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.BaseProp, 
			DataValueTypeEnum.Date, 
			DataValueTypeEnum.Date });

	public FahDynExtfld6DTOs() {
		super();
	}

	/**
	 * Forwards initailSize to the base constructor without checking it.
	 */
	public FahDynExtfld6DTOs(int initailSize) {
		super(initailSize);
	}

	/**
	 * Hands back the one static dtoMeta for all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * Both the fastjson and the Jackson annotation suppress this getter, as they do for each
	 * property getter in the class.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * An unset slot gives null. A stored value of a different type makes this cast throw
	 * ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the argument as is, null allowed. While the slot is written only through this typed
	 * setter, the cast in the getter cannot fail.
	 */
	public void setId(final Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterid() {
		return (Long)this._getParamBufferColumnValue(IDX_Masterid);
	}

	public void setMasterid(final Long masterid) {
		this._setParamBufferColumnValue(IDX_Masterid, masterid);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)this._getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(final String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceField() {
		return (String)this._getParamBufferColumnValue(IDX_SourceField);
	}

	public void setSourceField(final String sourceField) {
		this._setParamBufferColumnValue(IDX_SourceField, sourceField);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String)this._getParamBufferColumnValue(IDX_Name);
	}

	public void setName(final String name) {
		this._setParamBufferColumnValue(IDX_Name, name);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)this._getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(final String description) {
		this._setParamBufferColumnValue(IDX_Description, description);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourcePage() {
		return (String)this._getParamBufferColumnValue(IDX_SourcePage);
	}

	public void setSourcePage(final String sourcePage) {
		this._setParamBufferColumnValue(IDX_SourcePage, sourcePage);
	}

	/**
	 * Reads use ObjectConverterFactory.getCharacter instead of casting. The metadata type at index
	 * 7 is String although the setter takes a Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getOutputDataType() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
	}

	public void setOutputDataType(final Character outputDataType) {
		this._setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEnableFunction() {
		return (String)this._getParamBufferColumnValue(IDX_EnableFunction);
	}

	public void setEnableFunction(final String enableFunction) {
		this._setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBaseProp() {
		return (String)this._getParamBufferColumnValue(IDX_BaseProp);
	}

	public void setBaseProp(final String baseProp) {
		this._setParamBufferColumnValue(IDX_BaseProp, baseProp);
	}

	/**
	 * Returned as Long, matching its BaseProp metadata at index 10. baseProp at index 9 is a
	 * String with String metadata.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssistProp() {
		return (Long)this._getParamBufferColumnValue(IDX_AssistProp);
	}

	public void setAssistProp(final Long assistProp) {
		this._setParamBufferColumnValue(IDX_AssistProp, assistProp);
	}

	/**
	 * Same conversion as getOutputDataType. Index 11 is String in dtoMeta as well.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(final Character enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(final Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(final Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	/**
	 * Indexes 14 and 15 are the only Date columns in dtoMeta, and both are read by plain cast.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(final Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
	}

	/**
	 * No code in this class sets the creator, modifier or time columns on its own; they hold only
	 * what callers supply.
	 */
	public void setModifyTime(final Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

}
