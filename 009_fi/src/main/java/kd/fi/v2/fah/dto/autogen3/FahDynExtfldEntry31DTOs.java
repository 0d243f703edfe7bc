/*
 * Maps eleven columns of t_fah_dyn_extfld_entry onto typed getters and setters over a row buffer
 * inherited from AbstractBaseDTOCollection. Each column lives at the slot named by its IDX_
 * constant. The static block builds a single SimpleBaseDTOMeta from names and value types ordered
 * by those slots, and the base class obtains it through getDtoMeta. Reads cast the slot value, or
 * run it through ObjectConverterFactory for the two Character columns. Writes store the argument
 * directly in the slot. The metadata exists once per class, built at class load and common to all
 * instances.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfldEntry31DTOs extends AbstractBaseDTOCollection {

    /**
     * Shared by the static block's metadata build and by getTableName, so editing it changes both
     * at once.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";

    public FahDynExtfldEntry31DTOs() {}
    /**
     * Passes initialSize on to the base constructor as is; the empty constructor takes the base
     * class default.
     */
    public FahDynExtfldEntry31DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Slots run from 0 at Id to 10 at Enable, each one more than the last, eleven in total. A
     * constant added mid-chain shifts the later slots, and the static block's arrays must then be
     * reordered to match.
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
     * Initialized once by the static block and shared by all instances, so every instance has the
     * same column layout.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    static {
        // Names and types are matched by array position: index 8 pairs "expressionDesc_Tag" with
        // String to match IDX_ExpressionDesc_Tag = 8, and index 2 pairs "seq" with Int. Both
        // arrays must stay at eleven entries.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
            ,new String[]{"id", "entryId", "seq", "sourceType", "constant", "sourceField", "expression", "expressionDesc", "expressionDesc_Tag", "outputDataType", "enable"}
            ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int}
        );
    }

    /**
     * The ignore annotations keep fastjson and Jackson from emitting this constant name as JSON,
     * as they do for every getter below.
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
        // A non-Long in the slot, such as an Integer, makes this cast throw ClassCastException; a
        // null slot value returns null.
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
        // Uses the converter rather than a cast, so the stored value need not be a Character yet.
        // The metadata types slot 3 as String, while the setter writes a Character.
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
        // Slot 9 is read through the converter just as in getSourceType, and the metadata likewise
        // registers it as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character outputDataType) {
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        // Matches the Int type recorded for slot 10; the cast fails unless the stored object is an
        // Integer.
        return (Integer)_getParamBufferColumnValue(IDX_Enable);
    }

    /**
     * Saves the argument into slot 10 exactly as passed, with no range check.
     */
    public void setEnable(Integer enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
}
