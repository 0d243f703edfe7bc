/*
 * Exposes eleven columns of t_fah_dyn_extfld_entry, held in a row buffer owned by
 * AbstractBaseDTOCollection, as typed getters and setters. Every column has a fixed slot given by
 * an IDX_ constant. The static block records the column names and value types, in slot order, in a
 * single SimpleBaseDTOMeta that getDtoMeta returns to the base class. Getters read a slot and cast
 * it, except the two Character columns, which go through ObjectConverterFactory. Setters store
 * their argument in the slot unchanged. The metadata is created once when the class loads and is
 * shared by every instance.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry2DTOs extends AbstractBaseDTOCollection {

    /**
     * Feeds both the metadata built in the static block and getTableName, so both follow any edit
     * to this value.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    public FahDynExtfldEntry2DTOs() {}
    /**
     * Hands initialSize straight to the base constructor; the empty constructor leaves sizing to
     * the base class.
     */
    public FahDynExtfldEntry2DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Each constant adds one to the previous, giving Id 0 through Enable 10, eleven slots. Adding
     * a constant in the middle renumbers all later slots, so the static block's arrays must be
     * updated in the same order.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = IDX_Id+1;
    public static final int IDX_Seq = IDX_EntryId+1;
    public static final int IDX_SourceType = IDX_Seq+1;
    public static final int IDX_Constant = IDX_SourceType+1;
    public static final int IDX_SourceField = IDX_Constant+1;
    public static final int IDX_Expression = IDX_SourceField+1;
    public static final int IDX_ExpressionDesc = IDX_Expression+1;
    public static final int IDX_ExpressionDesc_Tag = IDX_ExpressionDesc+1;
    public static final int IDX_OutputDataType = IDX_ExpressionDesc_Tag+1;
    public static final int IDX_Enable = IDX_OutputDataType+1;

    /**
     * Set once by the static initializer and used by every instance, so all instances share one
     * column layout.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    static {
        // Entry i of the names array and entry i of the types array both describe slot i. For
        // example, index 3 pairs "sourceType" with String to match IDX_SourceType = 3. The two
        // arrays must keep the same length of eleven.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            ,new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"}
            ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int}
        );
    }

    /**
     * Both ignore annotations stop fastjson and Jackson from writing this constant as a JSON
     * property; each getter below carries the same pair.
     */
    @Override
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A value in the slot that is not a Long, such as an Integer, makes this cast throw
        // ClassCastException; a null value comes back as null.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // Uses the converter in place of a cast, so the slot may hold a value that is not yet a
        // Character. Slot 3 is typed String in the metadata, while the setter writes a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant() {
        return (String)_getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String constant) {
        _setParamBufferColumnValue(IDX_Constant, constant);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return (String)_getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String sourceField) {
        _setParamBufferColumnValue(IDX_SourceField, sourceField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return (String)_getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String expression) {
        _setParamBufferColumnValue(IDX_Expression, expression);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return (String)_getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String expressionDesc) {
        _setParamBufferColumnValue(IDX_ExpressionDesc, expressionDesc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag() {
        return (String)_getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String expressionDesc_Tag) {
        _setParamBufferColumnValue(IDX_ExpressionDesc_Tag, expressionDesc_Tag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        // Slot 9 follows the getSourceType pattern: it is converted rather than cast and is typed
        // String in the metadata.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType) {
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        // The Int type registered for slot 10 lines up with this Integer cast; any other stored
        // type fails the cast.
        return (Integer)_getParamBufferColumnValue(IDX_Enable);
    }

    /**
     * Writes the argument into slot 10 as passed, with no check on its range.
     */
    public void setEnable(Integer enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
}
