/*
 * Keeps t_fah_dyn_extfld rows in a buffer that the base class addresses by column position. The
 * IDX constants fix each column's position, and the static dtoMeta records name and value type at
 * those positions. Typed getters cast or convert what _getParamBufferColumnValue returns, and
 * setters store values through _setParamBufferColumnValue. Metadata reaches the base class only
 * through getDtoMeta. All getters are hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfld9DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Table name used for dtoMeta and returned by getTableName. The entity name below differs only
	 * by the leading "t_".
	 */
	public static final String DTO_TableName = "t_fah_dyn_extfld";
	public static final String DTO_EntityName = "fah_dyn_extfld";
	/**
	 * Positions 0 to 15 must line up one-to-one with the dtoMeta arrays. For example, IDX_Enable
	 * is 11, and entry 11 of the names is "enable" with type String.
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
	 * Constructed in the static initializer and shared across instances. Any new column must be
	 * appended consistently to the names array, the types array and the IDX constants, or
	 * accessors and metadata will disagree.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	DTO_TableName,
	new String[] {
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
        "modifyTime"
    },
	new DataValueTypeEnum[] {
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
        DataValueTypeEnum.Date
    });

	 public FahDynExtfld9DTOs() {
        super();
    }

    /**
     * Forwards cap to the base constructor, which defines what that capacity governs.
     */
    public FahDynExtfld9DTOs(int cap) {
	        super(cap);
    }

/**
 * The base class learns the table and column layout only from this return value.
 */
protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

/**
 * Marked for both fastjson and Jackson so the entity name is left out of serialized output.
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

	
	/*
	 	id[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getId()  {
		// A non-Long value at index 0 makes this cast throw ClassCastException. A null passes
		// through as null.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	/*
	 	masterid[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getMasterid()  {
		return (Long) _getParamBufferColumnValue(IDX_Masterid);
	}
	
	public void setMasterid(Long masterid) {
		_setParamBufferColumnValue(IDX_Masterid, masterid);
	}
	/*
	 	number[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getNumber()  {
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number) {
		_setParamBufferColumnValue(IDX_Number, number);
	}
	/*
	 	sourceField[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getSourceField()  {
		return (String) _getParamBufferColumnValue(IDX_SourceField);
	}
	
	public void setSourceField(String sourceField) {
		_setParamBufferColumnValue(IDX_SourceField, sourceField);
	}
	/*
	 	name[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getName()  {
		return (String) _getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String name) {
		_setParamBufferColumnValue(IDX_Name, name);
	}
	/*
	 	description[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getDescription()  {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}
	
	public void setDescription(String description) {
		_setParamBufferColumnValue(IDX_Description, description);
	}
	/*
	 	sourcePage[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getSourcePage()  {
		return (String) _getParamBufferColumnValue(IDX_SourcePage);
	}
	
	public void setSourcePage(String sourcePage) {
		_setParamBufferColumnValue(IDX_SourcePage, sourcePage);
	}
	/*
	 	outputDataType[C/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Character getOutputDataType()  {
		// Unlike the plain casts, this goes through ObjectConverterFactory.getCharacter, because
		// dtoMeta declares the column as String while the accessor works with Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
	}
	
	/**
	 * The Character is stored as passed. Only the getter applies the conversion.
	 */
	public void setOutputDataType(Character outputDataType) {
		_setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
	}
	/*
	 	enableFunction[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getEnableFunction()  {
		return (String) _getParamBufferColumnValue(IDX_EnableFunction);
	}
	
	public void setEnableFunction(String enableFunction) {
		_setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
	}
	/*
	 	baseProp[String/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public String getBaseProp()  {
		// A String column in both the accessor and dtoMeta, even though its name resembles the
		// BaseProp value type.
		return (String) _getParamBufferColumnValue(IDX_BaseProp);
	}
	
	public void setBaseProp(String baseProp) {
		_setParamBufferColumnValue(IDX_BaseProp, baseProp);
	}
	/*
	 	assistProp[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getAssistProp()  {
		// assistProp is the one BaseProp column between the String columns and the audit columns.
		// It is read as Long.
		return (Long) _getParamBufferColumnValue(IDX_AssistProp);
	}
	
	public void setAssistProp(Long assistProp) {
		_setParamBufferColumnValue(IDX_AssistProp, assistProp);
	}
	/*
	 	enable[C/String]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Character getEnable()  {
		// Converted to Character in the same way as getOutputDataType, because dtoMeta also
		// records enable as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable) {
		_setParamBufferColumnValue(IDX_Enable, enable);
	}
	/*
	 	creatorId[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getCreatorId()  {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId) {
		_setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}
	/*
	 	modifierId[L/BaseProp]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Long getModifierId()  {
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId) {
		_setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}
	/*
	 	createTime[D/Date]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Date getCreateTime()  {
		// createTime and modifyTime are the two Date columns. A stored value of another type would
		// throw ClassCastException here.
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(Date createTime) {
		_setParamBufferColumnValue(IDX_CreateTime, createTime);
	}
	/*
	 	modifyTime[D/Date]
	 */
	 
	 @JSONField(serialize = false)
	    @JsonIgnore
        public Date getModifyTime()  {
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(Date modifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

}
