/*
 * Backs eleven column positions of table t_fah_dyn_extfld_entry with typed accessors on
 * AbstractBaseDTOCollection. The IDX_ constants fix where each column sits, dtoMeta supplies the
 * column names and value types for those positions, and each getter or setter reaches its position
 * only through the base class's parameter-buffer methods. Each getter is ignored by fastjson and
 * Jackson, so JSON output never comes from these accessors.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/** t_fah_dyn_extfld_entry 条目表 */
public class FahDynExtfldEntry17DTOs extends AbstractBaseDTOCollection {

	/**
     * 上下文中保存到对应表名称
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    /**
     * 上下文中保存到对应实体名称
     */
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";
    
    /**
     * Shared column positions. The name and type at index i of the dtoMeta arrays belong to
     * position i here, so any column change must update this list, both arrays and the accessors
     * in step.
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
     * Constructed once from parallel arrays matching the IDX_ numbers. For example, index 4 is
     * "constant" with String, and index 2 is "seq" with Int. Both arrays need eleven entries in
     * IDX_ order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
         "id"
        ,"entryId"
        ,"seq"
        ,"sourceType"
        ,"constant"
        ,"sourceField"
        ,"expression"
        ,"expressionDesc"
        ,"expressionDesc_Tag"
        ,"outputDataType"
        ,"enable"
    }, new DataValueTypeEnum[] {
         DataValueTypeEnum.BaseProp
        ,DataValueTypeEnum.BaseProp
        ,DataValueTypeEnum.Int
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.String
        ,DataValueTypeEnum.Int
    });
    
    public FahDynExtfldEntry17DTOs() {
        super();
    }
    
    /**
     * Sends size unchanged to the base constructor, which decides how it is used.
     */
    public FahDynExtfldEntry17DTOs(int size) {
        super(size);
    }
    
    /**
     * Returns the single static dtoMeta, so every instance uses one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * The annotation pair removes this value from fastjson and Jackson output and recurs on each
     * getter below.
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
     * Casts the value at IDX_Id to Long. Null or a Long passes, and any other stored type throws
     * ClassCastException; the other plain-cast getters behave the same for their types.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
         return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Stores the argument unchanged, null allowed, as each setter in this class does.
     */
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
       
    /**
     * Uses ObjectConverterFactory.getCharacter instead of a cast, so the stored object does not
     * have to be a Character already. dtoMeta describes this column as String.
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
       
    /**
     * Converted through getCharacter just like getSourceType, while dtoMeta types this column as
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
         return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }
    
    public void setOutputDataType(Character outputDataType) {
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }
       
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
         return (Integer)_getParamBufferColumnValue(IDX_Enable);
    }
    
    public void setEnable(Integer enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

}
