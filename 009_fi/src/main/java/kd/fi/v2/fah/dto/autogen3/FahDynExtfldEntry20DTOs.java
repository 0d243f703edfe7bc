/*
 * Represents rows of t_fah_dyn_extfld_entry as the inherited AbstractBaseDTOCollection column
 * buffer, with one typed accessor pair per column. Getters and setters reach that buffer only
 * through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue, each with its
 * own index constant. The static dtoMeta, returned by getDtoMeta, tells the parent which name and
 * value type belong to each index. Both fastjson and Jackson skip the per-column getters and the
 * entity and table name getters during serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry20DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    /**
     * Positions in the buffer. Each must match the position of its entry in the dtoMeta name and
     * type arrays; 4 is "constant", a String. Adding a column needs a constant, a name and a type
     * all at one index.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_SourceType = 3;
    public static final int IDX_Constant = 4;
    public static final int IDX_SourceField = 5;
    public static final int IDX_Expression = 6;
    public static final int IDX_ExpressionDesc = 7;
    public static final int IDX_ExpressionDesc_Tag = 8;
    public static final int IDX_OutputDataType = 9;
    public static final int IDX_Enable = 10;

    /**
     * Static description of the columns, shared by all instances, with names and types paired by
     * array index. The id columns are BaseProp, seq and enable are Int, and everything else is
     * String, including the two columns whose accessors use Character.
     */
    static final public SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName
        , new String[]{ "id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable" } //smallKey
        , new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int }//dataValueTypes
    );

    public FahDynExtfldEntry20DTOs() {
        super();
    }

    public FahDynExtfldEntry20DTOs(int size) {
        super(size);
    }

    /**
     * Returns the class-wide dtoMeta, so the parent sees the same column layout for every
     * instance.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output just as the column getters are, so no entity name
     * is serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @Override
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /**
     * Returns the slot 0 value without conversion; among the getters, only the two Character ones
     * use a converter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return _getParamBufferColumnValue(IDX_Id );
    }

    public void setId(Long id) {
         _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return _getParamBufferColumnValue(IDX_EntryId );
    }

    public void setEntryId(Long entryId) {
         _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return _getParamBufferColumnValue(IDX_Seq );
    }

    public void setSeq(Integer seq) {
         _setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * Although dtoMeta types slot 3 as String and the setter stores a Character,
     * ObjectConverterFactory.getCharacter turns whatever is there into the Character this getter
     * returns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType) {
         _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant() {
        return _getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String constant) {
         _setParamBufferColumnValue(IDX_Constant, constant);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return _getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField) {
         _setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return _getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String expression) {
         _setParamBufferColumnValue(IDX_Expression, expression);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return _getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String expressionDesc) {
         _setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag() {
        return _getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String expressionDesc_Tag) {
         _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
    }

    /**
     * Applies getSourceType's Character conversion to slot 9.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType) {
         _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    /**
     * Slot 10 carries enable as an Integer, typed Int in dtoMeta, not as a Boolean.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        return _getParamBufferColumnValue(IDX_Enable );
    }

    public void setEnable(Integer enable) {
         _setParamBufferColumnValue(IDX_Enable, enable);
    }

}
