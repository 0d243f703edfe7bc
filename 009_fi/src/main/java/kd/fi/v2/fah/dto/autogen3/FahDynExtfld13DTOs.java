/*
 * Typed accessor layer over a column buffer for fah_dyn_extfld rows: each getter and setter reads
 * or writes one column of the buffer inherited from AbstractBaseDTOCollection through
 * _getParamBufferColumnValue and _setParamBufferColumnValue at a fixed index. The IDX constants
 * and the two arrays in dtoMeta must stay aligned, so index N names the same column in all three.
 * Setters pass values in unchanged. Getters return them by a plain cast, or through
 * ObjectConverterFactory.getCharacter for the two Character columns. Every getter is excluded from
 * fastjson and Jackson output.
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
 * Instances hold no fields of their own; column values live in the inherited buffer, and the class
 * adds only static metadata.
 */
public class FahDynExtfld13DTOs extends AbstractBaseDTOCollection {
    /**
     * Used both by getTableName and as the first argument that builds dtoMeta, so the reported
     * table and the metadata share one constant.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Returned by getEntityName; unlike the table name it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";
    /**
     * Positions run 0 to 15 and match the order of both dtoMeta arrays: for example, IDX_CreatorId
     * = 12 picks "creatorId" and the thirteenth type entry, BaseProp. Inserting a column means
     * renumbering every later constant and both arrays together.
     */
    public static final int IDX_Id = 0; // 所属类型：BaseProp
    public static final int IDX_Masterid = 1; // 所属类型：BaseProp
    public static final int IDX_Number = 2; // 所属类型：String
    public static final int IDX_SourceField = 3; // 所属类型：String
    public static final int IDX_Name = 4; // 所属类型：String
    public static final int IDX_Description = 5; // 所属类型：String
    public static final int IDX_SourcePage = 6; // 所属类型：String
    /**
     * Typed String in dtoMeta, while its getter and setter use Character.
     */
    public static final int IDX_OutputDataType = 7; // 所属类型：String
    public static final int IDX_EnableFunction = 8; // 所属类型：String
    public static final int IDX_BaseProp = 9; // 所属类型：String
    public static final int IDX_AssistProp = 10; // 所属类型：BaseProp
    public static final int IDX_Enable = 11; // 所属类型：String
    public static final int IDX_CreatorId = 12; // 所属类型：BaseProp
    public static final int IDX_ModifierId = 13; // 所属类型：BaseProp
    public static final int IDX_CreateTime = 14; // 所属类型：Date
    public static final int IDX_ModifyTime = 15; // 所属类型：Date
    /**
     * Built once at class load and shared by every instance; each array holds 16 entries in IDX
     * order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","masterid","number","sourceField","name","description","sourcePage","outputDataType","enableFunction","baseProp","assistProp","enable","creatorId","modifierId","createTime","modifyTime"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

    public FahDynExtfld13DTOs() {
        super();
    }

    /**
     * Passes size unchanged to the base constructor, which decides what it sizes.
     */
    public FahDynExtfld13DTOs(int size) {
        super(size);
    }

    /**
     * Returns the shared static metadata, so no instance builds its own copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * The annotations keep the entity name out of fastjson and Jackson output, as they do for
     * every getter here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Reports the fixed table constant in place of the base implementation.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // A stored null casts to null; a stored value of another type throws ClassCastException
        // here, at the read, not at the write.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id){
        // No conversion or null check happens in this method; the argument goes straight to the
        // buffer at IDX_Id.
        _setParamBufferColumnValue(IDX_Id,id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid(){
        return (Long) _getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long masterid){
        _setParamBufferColumnValue(IDX_Masterid,masterid);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number){
        _setParamBufferColumnValue(IDX_Number,number);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField(){
        return (String) _getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField){
        _setParamBufferColumnValue(IDX_SourceField,sourceField);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name){
        _setParamBufferColumnValue(IDX_Name,name);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description,description);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage(){
        return (String) _getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String sourcePage){
        _setParamBufferColumnValue(IDX_SourcePage,sourcePage);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType(){
        // Reads through ObjectConverterFactory.getCharacter instead of a cast; what comes back for
        // null or non-Character input is decided there.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType){
        // Stores the Character object as given, even though dtoMeta lists this column as String.
        _setParamBufferColumnValue(IDX_OutputDataType,outputDataType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnableFunction(){
        return (String) _getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String enableFunction){
        _setParamBufferColumnValue(IDX_EnableFunction,enableFunction);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp(){
        // Typed String in dtoMeta; of the two prop columns only assistProp, index 10, is BaseProp.
        return (String) _getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String baseProp){
        _setParamBufferColumnValue(IDX_BaseProp,baseProp);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp(){
        // As a BaseProp column, assistProp reads back as Long, like id, masterid, creatorId and
        // modifierId.
        return (Long) _getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long assistProp){
        _setParamBufferColumnValue(IDX_AssistProp,assistProp);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // Uses the same conversion path as getOutputDataType; IDX_Enable is likewise typed String
        // in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable){
        _setParamBufferColumnValue(IDX_Enable,enable);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId,modifierId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        // Indices 14 and 15 are the only Date columns, read back by a plain cast to
        // java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime){
        // This is the last column, at index 15; a new column after it needs IDX 16 and a 17th
        // entry in both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }
    
    

    
}
