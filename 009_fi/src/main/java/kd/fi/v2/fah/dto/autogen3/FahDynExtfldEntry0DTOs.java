/*
 * Holds rows of the t_fah_dyn_extfld_entry table as a DTO collection with eleven columns: two ids,
 * a sequence number, source type, constant, source field, expression, expression description and
 * its tag, output data type and an enable flag. The static meta object gives the inherited base
 * class each column's name and value type. Each getter and setter reaches its column through the
 * inherited buffer accessors using the matching IDX_ constant, so the constants, the meta arrays
 * and the accessors have to stay aligned.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**returns t_fah_dyn_extfld_entry table's JavaBean Collection*/
public class FahDynExtfldEntry0DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    //column index const
    public static final int IDX_Id = 0;
    /**
     * Each index below is the column's position in dtoMeta's name and type arrays, and renumbering
     * one without reordering those arrays would make its accessors read and write a different
     * column.
     */
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_SourceType = 3;
    public static final int IDX_Constant = 4;
    public static final int IDX_SourceField = 5;
    public static final int IDX_Expression = 6;
    public static final int IDX_ExpressionDesc= 7;
    public static final int IDX_ExpressionDesc_Tag= 8;
    public static final int IDX_OutputDataType = 9;
    public static final int IDX_Enable = 10;

    /**
     * Names and types are parallel arrays of eleven entries; for example, position 3 pairs
     * "sourceType" with String and position 10 pairs "enable" with Int, matching IDX_SourceType =
     * 3 and IDX_Enable = 10.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression","expressionDesc","expressionDesc_Tag", "outputDataType","enable" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int });

    public FahDynExtfldEntry0DTOs() { super(); }

    public FahDynExtfldEntry0DTOs(int nSize) { super(nSize); }

    /**
     * Every instance returns the same static meta object, so any change to it would reach all
     * collections of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() { return DTO_EntityName; }
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() { return DTO_TableName; }

    /**
     * On each getter the fastjson and Jackson annotations keep the column out of both serializers'
     * output, and the plain casts throw ClassCastException if the buffer holds another type.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {return (Long)_getParamBufferColumnValue(IDX_Id);}
    public void setId(Long value) {_setParamBufferColumnValue(IDX_Id, value);}

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEntryId() { return (Long)_getParamBufferColumnValue(IDX_EntryId); }
    public void setEntryId(Long value) { _setParamBufferColumnValue(IDX_EntryId, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq() { return (Integer)_getParamBufferColumnValue(IDX_Seq); }
    public void setSeq(Integer value) { _setParamBufferColumnValue(IDX_Seq, value); }

    /**
     * The column is declared String in dtoMeta but exposed as Character, so the stored value goes
     * through ObjectConverterFactory.getCharacter instead of a cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getSourceType() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType)); }
    /**
     * The setter stores the Character as passed, and only the getter converts.
     */
    public void setSourceType(Character value) { _setParamBufferColumnValue(IDX_SourceType, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getConstant() { return (String) _getParamBufferColumnValue(IDX_Constant); }
    public void setConstant(String value) { _setParamBufferColumnValue(IDX_Constant, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceField() { return (String) _getParamBufferColumnValue(IDX_SourceField); }
    public void setSourceField(String value) { _setParamBufferColumnValue(IDX_SourceField, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getExpression() { return (String) _getParamBufferColumnValue(IDX_Expression); }
    public void setExpression(String value) { _setParamBufferColumnValue(IDX_Expression, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getExpressionDesc() { return (String) _getParamBufferColumnValue(IDX_ExpressionDesc); }
    public void setExpressionDesc(String value) { _setParamBufferColumnValue(IDX_ExpressionDesc, value); }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getExpressionDesc_Tag() { return (String) _getParamBufferColumnValue(IDX_ExpressionDesc_Tag); }
    public void setExpressionDesc_Tag(String value) { _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, value); }

    /**
     * This follows the same pattern as getSourceType: the column is declared String and returned
     * as Character through the converter.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getOutputDataType() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType)); }
    public void setOutputDataType(Character value) { _setParamBufferColumnValue(IDX_OutputDataType, value); }

    /**
     * Enable is declared Int in dtoMeta, so the raw value is cast to Integer.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getEnable() { return (Integer) _getParamBufferColumnValue(IDX_Enable); }
    public void setEnable(Integer value) { _setParamBufferColumnValue(IDX_Enable, value); }



}
