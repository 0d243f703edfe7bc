/*
 * Wraps rows of t_fah_dyn_extfld in a buffer indexed by column number and exposes one typed getter
 * and setter for each of the 16 columns. Every accessor forwards its IDX constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue from the base collection, so the data
 * stays in that inherited buffer. The static dtoMeta describes the columns to the base class by
 * name and value type in IDX order, and getDtoMeta returns it. Getters are excluded from fastjson
 * and Jackson serialization by their annotations; setters have no such annotations.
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
 * please don't modify this file manually!
 */
@SuppressWarnings("unchecked")
public class FahDynExtfld35DTOs extends AbstractBaseDTOCollection {



    /**
     * Passed into buildSimpleBaseDTOMeta and returned by getTableName, so both name the same
     * table.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Exposed only through getEntityName and not given to dtoMeta.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";

    /**
     * Values 0 to 15 run without gaps and each one indexes the name array, the type array and the
     * buffer alike. Changing a column's place requires editing its constant, both array entries
     * and its getter and setter together.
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
     * Built a single time when the class loads. The arrays align by index: entry 11 is "enable"
     * typed String, which getEnable still returns as a Character, and entry 14 is "createTime"
     * typed Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","masterid","number","sourceField","name","description","sourcePage","outputDataType","enableFunction","baseProp","assistProp","enable","creatorId","modifierId","createTime","modifyTime"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

    /**
     * Delegates to the base collection's no-argument constructor and sets nothing itself.
     */
    public FahDynExtfld35DTOs(){
        super();
    }

    /**
     * Forwards dataSize unchanged to the base collection without any check here.
     */
    public FahDynExtfld35DTOs(int dataSize){
        super(dataSize);
    }

    /**
     * Returns the shared static metadata, so each instance uses the same SimpleBaseDTOMeta.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Requires slot 0 to hold a Long or null, since any other type fails the cast with a
        // ClassCastException.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Each setter stores its argument directly into its slot, with no conversion or null handling
     * in this class.
     */
    public void setId(Long id){
        this._setParamBufferColumnValue(IDX_Id, id);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid(){
        return (Long)this._getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long masterid){
        this._setParamBufferColumnValue(IDX_Masterid, masterid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number){
        this._setParamBufferColumnValue(IDX_Number, number);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField(){
        return (String)this._getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField){
        this._setParamBufferColumnValue(IDX_SourceField, sourceField);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return (String)this._getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name){
        this._setParamBufferColumnValue(IDX_Name, name);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        this._setParamBufferColumnValue(IDX_Description, description);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage(){
        return (String)this._getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String sourcePage){
        this._setParamBufferColumnValue(IDX_SourcePage, sourcePage);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType(){
        // Converts through ObjectConverterFactory.getCharacter instead of casting, while dtoMeta
        // types slot 7 as String; the paired setter writes a Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType){
        this._setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnableFunction(){
        return (String)this._getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String enableFunction){
        this._setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp(){
        // dtoMeta marks slot 9 as String and it is cast to String here, unlike slot 10, which is
        // BaseProp and cast to Long.
        return (String)this._getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String baseProp){
        this._setParamBufferColumnValue(IDX_BaseProp, baseProp);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp(){
        return (Long)this._getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long assistProp){
        this._setParamBufferColumnValue(IDX_AssistProp, assistProp);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // Follows the getOutputDataType pattern: slot 11 is String in dtoMeta but is returned as a
        // Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable){
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long)this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId){
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        // Slot 15 is the last index and, with slot 14, one of only two Date columns in dtoMeta.
        return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime){
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }
}
