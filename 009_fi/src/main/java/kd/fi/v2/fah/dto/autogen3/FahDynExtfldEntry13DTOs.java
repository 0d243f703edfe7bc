/*
 * Represents rows of t_fah_dyn_extfld_entry as a column-indexed buffer inherited from
 * AbstractBaseDTOCollection, exposing one typed getter and setter per column. Accessors reach the
 * buffer through _getParamBufferColumnValue and _setParamBufferColumnValue with a fixed IDX_
 * constant. The static dtoMeta lists the eleven column names and types in that index order.
 * Getters cast the stored object, except that sourceType and outputDataType are converted by
 * ObjectConverterFactory.getCharacter. Every public getter is excluded from fastjson and Jackson
 * serialization, while setters are not.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * @description: 扩展属性条目 -- 表：t_fah_dyn_extfld_entry, 自动生成
 **/
public class FahDynExtfldEntry13DTOs extends AbstractBaseDTOCollection {
    /**
     * This name both builds dtoMeta and is returned by getTableName; the entity name is only
     * returned by getEntityName.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld_entry";
    public static final String DTO_EntityName = "fah_dyn_extfld_entry";
    /**
     * The indices are positions in the dtoMeta arrays and must match them; IDX_Seq at 2 lines up
     * with "seq" and Int, IDX_Expression at 6 with "expression" and String.
     */
    public static final int IDX_Id = 0; // "id", // 主键id
    public static final int IDX_EntryId = 1; // "entryId", // 表头ID
    public static final int IDX_Seq = 2; // "seq", // 序号
    public static final int IDX_SourceType = 3; // "sourceType", // 来源类型
    public static final int IDX_Constant = 4; // "constant", // 常量
    public static final int IDX_SourceField = 5; // "sourceField", // 来源字段
    public static final int IDX_Expression = 6; // "expression", // 表达式
    public static final int IDX_ExpressionDesc = 7; // "expressionDesc", // 表达式描述
    public static final int IDX_ExpressionDesc_Tag = 8; // "expressionDesc_Tag", // expressionDesc_Tag
    public static final int IDX_OutputDataType = 9; // "outputDataType", // 输出数据类型
    public static final int IDX_Enable = 10; // "enable", // 有效标记

    /**
     * Created once and shared by all instances; keep both arrays at eleven entries in IDX_ order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","entryId","seq","sourceType","constant","sourceField","expression","expressionDesc","expressionDesc_Tag","outputDataType","enable",},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Int,});

    public FahDynExtfldEntry13DTOs() {
        super();
    }

    /**
     * items is handed unchanged to the AbstractBaseDTOCollection constructor.
     */
    public FahDynExtfldEntry13DTOs(int items) {
        super(items);
    }

    /**
     * Returns the class-wide static dtoMeta rather than a new object per call.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Keeps the entity name out of both fastjson and Jackson output.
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

    /**
     * Casting returns null for an empty cell and throws ClassCastException for any stored type
     * other than Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument unchanged, null allowed, with no conversion toward BaseProp here.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)this._getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long value) {
        this._setParamBufferColumnValue(IDX_EntryId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        this._setParamBufferColumnValue(IDX_Seq, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // getCharacter replaces a plain cast, so turning the stored cell into a Character is left
        // to that factory method.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character value) {
        // The Character goes in as is; getSourceType converts on the way out.
        this._setParamBufferColumnValue(IDX_SourceType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConstant() {
        return (String)this._getParamBufferColumnValue(IDX_Constant);
    }

    public void setConstant(String value) {
        this._setParamBufferColumnValue(IDX_Constant, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return (String)this._getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String value) {
        this._setParamBufferColumnValue(IDX_SourceField, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpression() {
        return (String)this._getParamBufferColumnValue(IDX_Expression);
    }

    public void setExpression(String value) {
        this._setParamBufferColumnValue(IDX_Expression, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc() {
        return (String)this._getParamBufferColumnValue(IDX_ExpressionDesc);
    }

    public void setExpressionDesc(String value) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getExpressionDesc_Tag() {
        // Kept at index 8, apart from expressionDesc at index 7.
        return (String)this._getParamBufferColumnValue(IDX_ExpressionDesc_Tag);
    }

    public void setExpressionDesc_Tag(String value) {
        this._setParamBufferColumnValue(IDX_ExpressionDesc_Tag, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        // Same conversion as sourceType, since dtoMeta declares this column String but the
        // accessor deals in Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character value) {
        this._setParamBufferColumnValue(IDX_OutputDataType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getEnable() {
        // The Integer cast fits the Int type at index 10; unset cells return null.
        return (Integer)this._getParamBufferColumnValue(IDX_Enable);
    }

    public void setEnable(Integer value) {
        this._setParamBufferColumnValue(IDX_Enable, value);
    }

}
