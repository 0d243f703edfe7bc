/*
 * Models rows of the t_fah_dyn_extfld_entry table as a typed collection whose column values sit in
 * storage inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta is assembled once
 * at class load from parallel arrays of eleven column names and value types, and getDtoMeta
 * exposes it to the base class. Each accessor pair touches one column by passing its IDX_ constant
 * to _getParamBufferColumnValue or _setParamBufferColumnValue, so the constants, both arrays and
 * the accessors must line up. Getters are kept out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_dyn_extfld_entry
 */
public class FahDynExtfldEntry8DTOs extends AbstractBaseDTOCollection {
    /**
     * Given to buildSimpleBaseDTOMeta as the table name and returned from getTableName.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    /**
     * Returned by getEntityName; it is the table name with the "t_" prefix removed.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";
    /**
     * The constants index the names and types arrays together. IDX_SourceType is 3, so element 3
     * is "sourceType" in the names and String in the types. Inserting a column means shifting
     * every following constant.
     */
    public static final int IDX_Id=0;
    public static final int IDX_EntryId=1;
    public static final int IDX_Seq=2;
    public static final int IDX_SourceType=3;
    public static final int IDX_Constant=4;
    public static final int IDX_SourceField=5;
    public static final int IDX_Expression=6;
    public static final int IDX_ExpressionDesc=7;
    public static final int IDX_ExpressionDesc_Tag=8;
    public static final int IDX_OutputDataType=9;
    public static final int IDX_Enable=10;
    /**
     * Built once in the static block and reused by every instance, as getDtoMeta always returns
     * this object.
     */
    public static final SimpleBaseDTOMeta dtoMeta;
    static {
        // Eleven names match eleven types in IDX_ order: id and entryId are BaseProp, seq and
        // enable are Int, and all others are String.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id","entryId","seq","sourceType","constant","sourceField","expression","expressionDesc","expressionDesc_Tag","outputDataType","enable"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int}
        );
    }

    /**
     * Defers initial sizing to the base class's no-argument constructor.
     */
    public FahDynExtfldEntry8DTOs() {
    }

    /**
     * Forwards initialCapacity unchanged to the base class constructor.
     */
    public FahDynExtfldEntry8DTOs(int initialCapacity) {
        super(initialCapacity);
    }
    /**
     * The base class takes its column layout from here, so all indexed reads and writes depend on
     * the shared static meta.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * Excludes this getter and getTableName from fastjson and Jackson serialized output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    /**
     * id, t_fah_dyn_extfld_entry.id
     * @return Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Casting yields null for an empty slot and ClassCastException for a stored value that is
        // not a Long; setId accepts only Long, so its values cast back.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * id, t_fah_dyn_extfld_entry.id
     * @param value   Long
     */
    public void setId(Long value){
        _setParamBufferColumnValue(IDX_Id, value);
    }

    /**
     * entryId, t_fah_dyn_extfld_entry.entryId, 分录标识
     * @return Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * entryId, t_fah_dyn_extfld_entry.entryId, 分录标识
     * @param value   Long
     */
    public void setEntryId(Long value){
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    /**
     * seq, t_fah_dyn_extfld_entry.seq, 序列
     * @return Integer
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        // Applies the same cast rule as getId, with Integer, matching the Int type in the meta.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    /**
     * seq, t_fah_dyn_extfld_entry.seq, 序列
     * @param value   Integer
     */
    public void setSeq(Integer value){
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    /**
     * sourceType, t_fah_dyn_extfld_entry.sourceType, 来源类型
     * @return Character
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType(){
        // Passes the raw value through ObjectConverterFactory.getCharacter instead of casting,
        // because the meta records sourceType as String but the setter stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * sourceType, t_fah_dyn_extfld_entry.sourceType, 来源类型
     * @param value   Character
     */
    public void setSourceType(Character value){
        // The Character is stored as given despite the String meta type; getSourceType converts it
        // when read.
        _setParamBufferColumnValue(IDX_SourceType, value);
    }

    /**
     * constant, t_fah_dyn_extfld_entry.constant, 自定义常量
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant(){
        // Direct String cast, so a non-String value in this slot throws ClassCastException.
        return (String) _getParamBufferColumnValue(IDX_Constant);
    }

    /**
     * constant, t_fah_dyn_extfld_entry.constant, 自定义常量
     * @param value   String
     */
    public void setConstant(String value){
        _setParamBufferColumnValue(IDX_Constant, value);
    }

    /**
     * sourceField, t_fah_dyn_extfld_entry.sourceField, 来源字段
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField(){
        return (String) _getParamBufferColumnValue(IDX_SourceField);
    }

    /**
     * sourceField, t_fah_dyn_extfld_entry.sourceField, 来源字段
     * @param value   String
     */
    public void setSourceField(String value){
        _setParamBufferColumnValue(IDX_SourceField, value);
    }

    /**
     * expression, t_fah_dyn_extfld_entry.expression,  表达式
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression(){
        return (String) _getParamBufferColumnValue(IDX_Expression);
    }

    /**
     * expression, t_fah_dyn_extfld_entry.expression,  表达式
     * @param value   String
     */
    public void setExpression(String value){
        _setParamBufferColumnValue(IDX_Expression, value);
    }

    /**
     * expressionDesc, t_fah_dyn_extfld_entry.expressionDesc, 表达式描述
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc(){
        return (String) _getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    /**
     * expressionDesc, t_fah_dyn_extfld_entry.expressionDesc, 表达式描述
     * @param value   String
     */
    public void setExpressionDesc(String value){
        _setParamBufferColumnValue(IDX_ExpressionDesc, value);
    }

    /**
     * expressionDesc_Tag, t_fah_dyn_extfld_entry.expressionDesc_Tag, 多语言
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag(){
        return (String) _getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    /**
     * expressionDesc_Tag, t_fah_dyn_extfld_entry.expressionDesc_Tag, 多语言
     * @param value   String
     */
    public void setExpressionDesc_Tag(String value){
        _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, value);
    }

    /**
     * outputDataType, t_fah_dyn_extfld_entry.outputDataType, 输出类型
     * @return Character
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType(){
        // Uses getSourceType's converter, because this column is also String in the meta and set
        // as a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    /**
     * outputDataType, t_fah_dyn_extfld_entry.outputDataType, 输出类型
     * @param value   Character
     */
    public void setOutputDataType(Character value){
        _setParamBufferColumnValue(IDX_OutputDataType, value);
    }

    /**
     * enable, t_fah_dyn_extfld_entry.enable, 启用
     * @return Integer
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable(){
        // enable is an Integer slot, not a boolean, and behaves like getSeq on null and on a wrong
        // type.
        return (Integer) _getParamBufferColumnValue(IDX_Enable);
    }

    /**
     * enable, t_fah_dyn_extfld_entry.enable, 启用
     * @param value   Integer
     */
    public void setEnable(Integer value){
        // Writes index 10, the final entry of both meta arrays.
        _setParamBufferColumnValue(IDX_Enable, value);
    }

}
