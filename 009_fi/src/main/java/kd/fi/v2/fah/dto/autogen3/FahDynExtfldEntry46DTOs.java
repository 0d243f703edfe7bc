/*
 * Typed accessors for rows of the t_fah_dyn_extfld_entry table, built on AbstractBaseDTOCollection
 * with eleven named columns at fixed buffer positions. The static dtoMeta pairs each column name
 * with a DataValueTypeEnum. Each getter or setter passes its IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the constants, the name array and
 * the type array must stay in the same order. Getters cast the stored object to Long, Integer or
 * String. sourceType and outputDataType are the exception: they go through
 * ObjectConverterFactory.getCharacter instead.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry46DTOs extends AbstractBaseDTOCollection {


    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";

    /**
     * Entity name returned by getEntityName; only DTO_TableName feeds dtoMeta.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    /**
     * Each IDX_ value is the column's position in both dtoMeta arrays. For example,
     * IDX_OutputDataType is 9, and slot 9 holds the name "outputDataType" and the type String. A
     * mismatched index would make its accessor read a different column.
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
     * One static instance, returned by getDtoMeta for every object of this class. Both arrays hold
     * eleven entries aligned by position with the IDX_ constants, so a column change must touch
     * all three places together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
		new String[] { "id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable" },
		new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int });

    public FahDynExtfldEntry46DTOs() {
        super();
    }

    /**
     * initSize is passed unchanged to the superclass constructor.
     */
    public FahDynExtfldEntry46DTOs(int initSize) {
        super(initSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }

    /**
     * Excluded from fastjson and Jackson serialization, as are all the column getters below.
     */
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
    public Long getId () {
        // The cast yields null for an empty slot and throws ClassCastException when the slot holds
        // a value that is not a Long.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId () {
        return (Long) this._getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(Long entryId) {
        this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq () {
        return (Integer) this._getParamBufferColumnValue(IDX_Seq);
    }
    public void setSeq(Integer seq) {
        this._setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType () {
        // Converted through ObjectConverterFactory because dtoMeta declares this column as String
        // while the getter returns Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }
    public void setSourceType(Character sourceType) {
        // Writes the Character without conversion; the getter does the conversion on read.
        this._setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant () {
        return (String) this._getParamBufferColumnValue(IDX_Constant);
    }
    public void setConstant(String constant) {
        this._setParamBufferColumnValue(IDX_Constant, constant);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField () {
        return (String) this._getParamBufferColumnValue(IDX_SourceField);
    }
    public void setSourceField(String sourceField) {
        this._setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression () {
        return (String) this._getParamBufferColumnValue(IDX_Expression);
    }
    public void setExpression(String expression) {
        this._setParamBufferColumnValue(IDX_Expression, expression);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc () {
        return (String) this._getParamBufferColumnValue(IDX_ExpressionDesc);
    }
    public void setExpressionDesc(String expressionDesc) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag () {
        return (String) this._getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }
    public void setExpressionDesc_Tag(String expressionDesc_Tag) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType () {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
    }
    public void setOutputDataType(Character outputDataType) {
        this._setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable () {
        // Cast to Integer, consistent with the Int type at position 10 in dtoMeta.
        return (Integer) this._getParamBufferColumnValue(IDX_Enable);
    }
    public void setEnable(Integer enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

}
