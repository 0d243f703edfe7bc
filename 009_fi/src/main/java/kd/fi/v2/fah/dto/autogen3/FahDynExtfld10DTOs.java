/*
 * Maps the t_fah_dyn_extfld table onto an AbstractBaseDTOCollection with sixteen columns. The
 * static dtoMeta fixes the column names and DataValueTypeEnum types in one order, and the IDX_
 * constants mark each column's position. Every getter and setter hands its IDX_ constant to the
 * inherited buffer accessors. The getters cast to their declared types, except the two Character
 * getters, which convert through ObjectConverterFactory.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfld10DTOs extends AbstractBaseDTOCollection {

	static final public String DTO_TableName = "t_fah_dyn_extfld";
	static final public String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * These positions must line up with the names and types arrays in dtoMeta. Reordering one
	 * without the others makes accessors hit the wrong column; for example, IDX_AssistProp = 10
	 * matches "assistProp" and BaseProp.
	 */
	static final public int IDX_Id = 0;
	static final public int IDX_Masterid = 1;
	static final public int IDX_Number = 2;
	static final public int IDX_SourceField = 3;
	static final public int IDX_Name = 4;
	static final public int IDX_Description = 5;
	static final public int IDX_SourcePage = 6;
	static final public int IDX_OutputDataType = 7;
	static final public int IDX_EnableFunction = 8;
	static final public int IDX_BaseProp = 9;
	static final public int IDX_AssistProp = 10;
	static final public int IDX_Enable = 11;
	static final public int IDX_CreatorId = 12;
	static final public int IDX_ModifierId = 13;
	static final public int IDX_CreateTime = 14;
	static final public int IDX_ModifyTime = 15;

	/**
	 * Created once when the class loads and returned to every instance by getDtoMeta. BaseProp
	 * covers the Long columns id, masterid, assistProp, creatorId and modifierId, and Date covers
	 * createTime and modifyTime. String covers the remaining nine columns, baseProp among them.
	 */
	static final public SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[] { "id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType", "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime" },new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date});

	public FahDynExtfld10DTOs() {
	}
	
	/**
	 * Passes initialSize straight to the base constructor; the no-argument constructor uses the
	 * base no-argument one.
	 */
	public FahDynExtfld10DTOs(int initialSize) {
		super(initialSize);
	}
	
	/**
	 * Supplies the shared static dtoMeta, so all instances use the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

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
	public Long getId() {
		// Direct cast of the column 0 value to Long. A non-Long stored value throws
		// ClassCastException, and null stays null.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id,id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterid() {
		return (Long)_getParamBufferColumnValue(IDX_Masterid);
	}
	
	public void setMasterid(Long masterid) {
		_setParamBufferColumnValue(IDX_Masterid,masterid);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String)_getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number,number);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceField() {
		return (String)_getParamBufferColumnValue(IDX_SourceField);
	}
	
	public void setSourceField(String sourceField) {
		_setParamBufferColumnValue(IDX_SourceField,sourceField);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String)_getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String name) {
		_setParamBufferColumnValue(IDX_Name,name);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue(IDX_Description);
	}
	
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description,description);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourcePage() {
		return (String)_getParamBufferColumnValue(IDX_SourcePage);
	}
	
	public void setSourcePage(String sourcePage) {
		_setParamBufferColumnValue(IDX_SourcePage,sourcePage);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getOutputDataType() {
		// Instead of casting, this passes the raw value to ObjectConverterFactory.getCharacter.
		// The column's metadata type is String, but the accessor returns Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
	}
	
	public void setOutputDataType(Character outputDataType) {
		_setParamBufferColumnValue(IDX_OutputDataType,outputDataType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEnableFunction() {
		return (String)_getParamBufferColumnValue(IDX_EnableFunction);
	}
	
	public void setEnableFunction(String enableFunction) {
		_setParamBufferColumnValue(IDX_EnableFunction,enableFunction);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBaseProp() {
		// baseProp is a String column in dtoMeta, so it is cast to String, not Long.
		return (String)_getParamBufferColumnValue(IDX_BaseProp);
	}
	
	public void setBaseProp(String baseProp) {
		_setParamBufferColumnValue(IDX_BaseProp,baseProp);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssistProp() {
		// Read with a Long cast, matching its BaseProp type in dtoMeta.
		return (Long)_getParamBufferColumnValue(IDX_AssistProp);
	}
	
	public void setAssistProp(Long assistProp) {
		_setParamBufferColumnValue(IDX_AssistProp,assistProp);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// Converted through ObjectConverterFactory.getCharacter rather than cast, as
		// getOutputDataType is.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable,enable);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId,creatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId,modifierId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		// Cast to java.util.Date; the column is typed Date in dtoMeta, as modifyTime is.
		return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime,createTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
	}
}
