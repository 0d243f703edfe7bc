/*
 * Gives typed access to the eleven columns of the fah_dyn_extfld_entry table on top of the generic
 * column buffer inherited from AbstractBaseDTOCollection. Each IDX_ constant is a position in that
 * buffer, and the static dtoMeta lists column names and value types in the same order, so one
 * index names one column everywhere. Getters read through _getParamBufferColumnValue and setters
 * write through _setParamBufferColumnValue. getDtoMeta hands the shared metadata to the base
 * class.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry28DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";

    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    /**
     * Positions run from 0 to 10 with no gaps. Each one must match the place of the same column in
     * both arrays of dtoMeta, or an accessor would read or write another column's value.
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
     * Built once and shared by every instance. The name and type arrays are parallel, so entry 3
     * is sourceType with type String. The table name is written out as a literal instead of using
     * DTO_TableName, so the two must be changed together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_dyn_extfld_entry",
            new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable", },
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, }
    );

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahDynExtfldEntry28DTOs() {
        super();
    }

    public FahDynExtfldEntry28DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Both annotations keep this getter out of fastjson and Jackson serialization, so the entity
     * name is not written into serialized output.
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

    /**
     * A plain cast with no conversion: if column 0 holds a value of another type, this throws
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, so the cast in getId holds as long as only Longs are set here.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    /**
     * The metadata types this column as String, but the getter returns Character. It passes the
     * raw buffer value to ObjectConverterFactory.getCharacter instead of casting it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * Writes the Character itself into the buffer and does no conversion toward the String type
     * named in the metadata.
     */
    public void setSourceType(Character sourceType) {
        this._setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant() {
        return (String) this._getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String constant) {
        this._setParamBufferColumnValue(IDX_Constant, constant);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return (String) this._getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField) {
        this._setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return (String) this._getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String expression) {
        this._setParamBufferColumnValue(IDX_Expression, expression);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return (String) this._getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String expressionDesc) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag() {
        return (String) this._getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String expressionDesc_Tag) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
    }

    /**
     * Uses the same path as getSourceType: a column typed String in the metadata is read back as
     * Character through ObjectConverterFactory.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType) {
        this._setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    /**
     * The metadata types this column as Int, and the getter returns it as Integer by a plain cast,
     * as getSeq does for index 2.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        return (Integer) this._getParamBufferColumnValue(IDX_Enable);
    }

    public void setEnable(Integer enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

}
