/*
 * Stores rows of the t_fah_dyn_extfld table and exposes its sixteen columns through typed getters
 * and setters. Each accessor reads or writes one slot through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue calls, chosen by an IDX_ constant.
 * Those constants, dtoMeta's name array and its type array must stay aligned by position, because
 * one index selects the same slot in all three.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfld32DTOs extends AbstractBaseDTOCollection {

	/**
	 * getTableName returns this constant, but dtoMeta is built from its own copy of the literal,
	 * so a rename must change both.
	 */
	public static final String DTO_TableName = "t_fah_dyn_extfld";
	public static final String DTO_EntityName = "fah_dyn_extfld";

	/**
	 * Positions run from 0 to 15 with no gaps. For example, IDX_AssistProp = 10 picks "assistProp"
	 * and the BaseProp type at position 10 of dtoMeta.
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
	 * Built once at class load and shared by every instance. Both arrays hold sixteen entries, so
	 * a new column means appending to each array and adding IDX_ 16.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	        "t_fah_dyn_extfld"
	        , new String[]{"id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType", "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime"}
	        , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date}
			);

	public FahDynExtfld32DTOs() {
	}

	/**
	 * Passes the requested initial array size straight to the superclass constructor.
	 */
	public FahDynExtfld32DTOs(int initialArraySize) {
	    super(initialArraySize);
	}

	/**
	 * Hands back the shared static metadata, so every collection of this class sees one column
	 * layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	@JSONField(serialize = false) 
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

	@Override
	@JSONField(serialize = false) 
    @JsonIgnore
	public String getTableName(){
	    return DTO_TableName;
	}

	/**
	 * The cast throws ClassCastException if slot 0 holds a non-null value of another type, and a
	 * null value casts to null.
	 */
	@JSONField(serialize = false) 
    @JsonIgnore
	public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public Long getMasterid() {
        return (Long)_getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long value) {
        _setParamBufferColumnValue(IDX_Masterid, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getSourceField() {
        return (String)_getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String value) {
        _setParamBufferColumnValue(IDX_SourceField, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getName() {
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String value) {
        _setParamBufferColumnValue(IDX_Name, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getSourcePage() {
        return (String)_getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String value) {
        _setParamBufferColumnValue(IDX_SourcePage, value);
    }

	/**
	 * Instead of a cast, the stored value goes through ObjectConverterFactory.getCharacter, which
	 * decides how slot 7 becomes a Character. dtoMeta records this position as String.
	 */
	@JSONField(serialize = false) 
    @JsonIgnore
	public Character getOutputDataType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character value) {
        _setParamBufferColumnValue(IDX_OutputDataType, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getEnableFunction() {
        return (String)_getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String value) {
        _setParamBufferColumnValue(IDX_EnableFunction, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public String getBaseProp() {
        return (String)_getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String value) {
        _setParamBufferColumnValue(IDX_BaseProp, value);
    }

	/**
	 * Slot 10 is typed BaseProp in dtoMeta and read as Long, while baseProp at slot 9 is typed
	 * String.
	 */
	@JSONField(serialize = false) 
    @JsonIgnore
	public Long getAssistProp() {
        return (Long)_getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long value) {
        _setParamBufferColumnValue(IDX_AssistProp, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value) {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

	/**
	 * Slots 14 and 15 are the only Date positions in dtoMeta.
	 */
	@JSONField(serialize = false) 
    @JsonIgnore
	public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

	@JSONField(serialize = false) 
    @JsonIgnore
	public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    /**
     * Index 15 is the last slot.
     */
    public void setModifyTime(Date value) {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

}
