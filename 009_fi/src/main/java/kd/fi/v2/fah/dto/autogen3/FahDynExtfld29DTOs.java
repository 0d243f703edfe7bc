/*
 * Gives typed, index-based access to t_fah_dyn_extfld rows held in the buffer inherited from
 * AbstractBaseDTOCollection. The static block builds the column metadata once from parallel name
 * and type arrays, and getDtoMeta returns it so the superclass knows the layout. Every accessor
 * pairs an IDX constant with _getParamBufferColumnValue or _setParamBufferColumnValue. Two
 * Character columns go through ObjectConverterFactory on read, while the rest are plain casts.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahDynExtfld29DTOs  外部取数动态字段
 *
 *
 */
public class FahDynExtfld29DTOs  extends AbstractBaseDTOCollection {

    /**
     * Used both when building the metadata and as the getTableName result; being a constant
     * variable, it is ready before the static initializer runs.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld" ;
    /**
     * Returned by getEntityName; it differs from the table name only by the missing "t_" prefix.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld" ;

    /**
     * Indexes run 0 through 15 with no gaps, one per entry in the name array. For example
     * IDX_Enable = 11 lines up with "enable", the twelfth name. Adding a column means appending to
     * both arrays and adding the next index, 16.
     */
    public static final int IDX_Id = 0 ;
    public static final int IDX_Masterid = 1 ;
    public static final int IDX_Number = 2 ;
    public static final int IDX_SourceField = 3 ;
    public static final int IDX_Name = 4 ;
    public static final int IDX_Description = 5 ;
    public static final int IDX_SourcePage = 6 ;
    public static final int IDX_OutputDataType = 7 ;
    public static final int IDX_EnableFunction = 8 ;
    public static final int IDX_BaseProp = 9 ;
    public static final int IDX_AssistProp = 10 ;
    public static final int IDX_Enable = 11 ;
    public static final int IDX_CreatorId = 12 ;
    public static final int IDX_ModifierId = 13 ;
    public static final int IDX_CreateTime = 14 ;
    public static final int IDX_ModifyTime = 15 ;

    /**
     * One metadata object for the whole class. Every instance reports this same reference from
     * getDtoMeta.
     */
    public static final SimpleBaseDTOMeta dtoMeta ;
    static {
        // The arrays must stay the same length and order. For instance, index 10 pairs
        // "assistProp" with BaseProp, which getAssistProp then casts to Long, and index 9 pairs
        // "baseProp" with String.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                new String[] { "id" ,"masterid" ,"number" ,"sourceField" ,"name" ,"description" ,"sourcePage" ,"outputDataType" ,"enableFunction" ,"baseProp" ,"assistProp" ,"enable" ,"creatorId" ,"modifierId" ,"createTime" ,"modifyTime" },
                new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp ,DataValueTypeEnum.BaseProp ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.String ,DataValueTypeEnum.BaseProp ,DataValueTypeEnum.String ,DataValueTypeEnum.BaseProp ,DataValueTypeEnum.BaseProp ,DataValueTypeEnum.Date ,DataValueTypeEnum.Date  });
    }
    public FahDynExtfld29DTOs(){
    }
    /**
     * Passes the requested capacity straight to the superclass constructor.
     */
    public FahDynExtfld29DTOs(int capacity){
        super(capacity);
    }

    /**
     * Called by the superclass to learn column names and types, and returns the static metadata
     * without any instance state.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName ;
    }

    /**
     * Overrides the superclass accessor, and its annotations keep the table name out of both
     * fastjson and Jackson output, like every getter in this class.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName ;
    }

    /**
     * Casts the raw buffer value at index 0 to Long. Null passes through as null, while a non-Long
     * value makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        return (java.lang.Long)_getParamBufferColumnValue( IDX_Id);
    }
    public void setId(java.lang.Long  id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterid(){
        return (java.lang.Long)_getParamBufferColumnValue( IDX_Masterid);
    }
    public void setMasterid(java.lang.Long  masterid){
        _setParamBufferColumnValue(IDX_Masterid, masterid);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_Number);
    }
    public void setNumber(java.lang.String  number){
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceField(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_SourceField);
    }
    public void setSourceField(java.lang.String  sourceField){
        _setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_Name);
    }
    public void setName(java.lang.String  name){
        _setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_Description);
    }
    public void setDescription(java.lang.String  description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourcePage(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_SourcePage);
    }
    public void setSourcePage(java.lang.String  sourcePage){
        _setParamBufferColumnValue(IDX_SourcePage, sourcePage);
    }

    /**
     * Reads index 7 through ObjectConverterFactory.getCharacter instead of a cast, so a stored
     * value not already a Character is converted rather than rejected. The setter still stores the
     * Character as given.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getOutputDataType(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_OutputDataType));
    }
    public void setOutputDataType(java.lang.Character  outputDataType){
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getEnableFunction(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_EnableFunction);
    }
    public void setEnableFunction(java.lang.String  enableFunction){
        _setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBaseProp(){
        return (java.lang.String)_getParamBufferColumnValue( IDX_BaseProp);
    }
    public void setBaseProp(java.lang.String  baseProp){
        _setParamBufferColumnValue(IDX_BaseProp, baseProp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAssistProp(){
        return (java.lang.Long)_getParamBufferColumnValue( IDX_AssistProp);
    }
    public void setAssistProp(java.lang.Long  assistProp){
        _setParamBufferColumnValue(IDX_AssistProp, assistProp);
    }

    /**
     * Converted on read the same way as outputDataType; both columns are typed String in the
     * metadata yet exposed as Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_Enable));
    }
    public void setEnable(java.lang.Character  enable){
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId(){
        return (java.lang.Long)_getParamBufferColumnValue( IDX_CreatorId);
    }
    public void setCreatorId(java.lang.Long  creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId(){
        return (java.lang.Long)_getParamBufferColumnValue( IDX_ModifierId);
    }
    public void setModifierId(java.lang.Long  modifierId){
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * The two Date columns, indexes 14 and 15, are cast straight to java.util.Date, and both set
     * and get pass values through unchanged.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime(){
        return (java.util.Date)_getParamBufferColumnValue( IDX_CreateTime);
    }
    public void setCreateTime(java.util.Date  createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getModifyTime(){
        return (java.util.Date)_getParamBufferColumnValue( IDX_ModifyTime);
    }
    public void setModifyTime(java.util.Date  modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

}
