/*
 * Holds rows of the t_fah_dyn_extfld_entry table as a column-indexed collection. Each typed getter
 * and setter reads or writes one column through the inherited _getParamBufferColumnValue and
 * _setParamBufferColumnValue calls, addressed by an IDX constant. The static dtoMeta pairs each
 * column name with a DataValueTypeEnum in the same order as those constants, and getDtoMeta hands
 * out that one shared object for every instance. Getters and the entity and table name accessors
 * are hidden from fastjson and Jackson serialization, while setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry4DTOs
        extends AbstractBaseDTOCollection {
    /**
     * The name getters below return these same strings as literals, so a rename must change both
     * places.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    /**
     * Column positions. Each must equal the index of its name in the dtoMeta arrays, so IDX_Enable
     * = 10 pairs with "enable" and DataValueTypeEnum.Int, and inserting a column means shifting
     * every later index.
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
     * Built once when the class loads. Both arrays hold 11 entries in IDX order; the two id
     * columns are typed BaseProp, while seq and enable are Int.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_dyn_extfld_entry", new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int});

    public FahDynExtfldEntry4DTOs() {
        super();
    }

    public FahDynExtfldEntry4DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the one static metadata object, so all instances share the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_dyn_extfld_entry";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dyn_extfld_entry";
    }

    /**
     * The (Long) cast throws ClassCastException if the buffer holds another type at this index,
     * and a stored null passes through as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // Unlike the other getters, this one converts through ObjectConverterFactory.getCharacter
        // instead of casting, since the metadata types this column as String while the setter
        // stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant() {
        return (String) _getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String constant) {
        _setParamBufferColumnValue(IDX_Constant, constant);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return (String) _getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField) {
        _setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return (String) _getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String expression) {
        _setParamBufferColumnValue(IDX_Expression, expression);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return (String) _getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String expressionDesc) {
        _setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag() {
        return (String) _getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String expressionDesc_Tag) {
        _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        // Same conversion as getSourceType: column 9 is declared String in dtoMeta but is read
        // back as a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType) {
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        // Typed Int in dtoMeta, so the cast expects an Integer such as one stored via setEnable.
        return (Integer) _getParamBufferColumnValue(IDX_Enable);
    }

    public void setEnable(Integer enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
}
