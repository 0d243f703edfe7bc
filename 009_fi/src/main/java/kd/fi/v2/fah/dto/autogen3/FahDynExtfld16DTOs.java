/*
 * Gives typed access to rows of the dynamic extension field table kept in an inherited column
 * buffer. Each getter or setter passes its IDX constant to the base class's buffer read or write.
 * The static dtoMeta describes the column name and value type at each of those indexes. Reordering
 * any constant without reordering both metadata arrays would pair accessors with the wrong column.
 * Both fastjson and Jackson skip every getter, so JSON serialization of this object does not use
 * these accessors.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Adds the column layout and typed accessors on top of AbstractBaseDTOCollection, which provides
 * the buffer methods called below.
 */
public class FahDynExtfld16DTOs extends AbstractBaseDTOCollection {
    /**
     * Sizing is left to the superclass default.
     */
    public FahDynExtfld16DTOs() {
        super();
    }

    /**
     * sizeHint goes to the superclass as is; no validation or copy is kept here.
     */
    public FahDynExtfld16DTOs(int sizeHint) {
        super(sizeHint);
    }

    /**
     * The returned descriptor is static, so all instances share one sixteen-column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Serves both as the buildSimpleBaseDTOMeta argument and as the value of getTableName.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Returned by getEntityName; it equals the table name minus the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";

    /**
     * Values 0 to 15 leave no gap and index both dtoMeta arrays. A new column forces renumbering
     * of later constants and of both arrays.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Masterid = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_SourceField = 3;
    public static final int IDX_Name = 4;
    public static final int IDX_Description = 5;
    public static final int IDX_SourcePage = 6;
    public static final int IDX_OutputDataType = 7;
    public static final int IDX_EnableFunction = 8;
    public static final int IDX_BaseProp = 9;
    public static final int IDX_AssistProp = 10;
    public static final int IDX_Enable = 11;
    public static final int IDX_CreatorId = 12;
    public static final int IDX_ModifierId = 13;
    public static final int IDX_CreateTime = 14;
    public static final int IDX_ModifyTime = 15;

    /**
     * Evaluated once at class load. Names and value types are matched by array position; for
     * instance, position 11 pairs enable with String, while getEnable returns a Character
     * converted from the stored value. The five BaseProp positions, 0, 1, 10, 12 and 13, are all
     * read as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
        /*IDX_Id = 0*/ "id",
        /*IDX_Masterid = 1*/ "masterid",
        /*IDX_Number = 2*/ "number",
        /*IDX_SourceField = 3*/ "sourceField",
        /*IDX_Name = 4*/ "name",
        /*IDX_Description = 5*/ "description",
        /*IDX_SourcePage = 6*/ "sourcePage",
        /*IDX_OutputDataType = 7*/ "outputDataType",
        /*IDX_EnableFunction = 8*/ "enableFunction",
        /*IDX_BaseProp = 9*/ "baseProp",
        /*IDX_AssistProp = 10*/ "assistProp",
        /*IDX_Enable = 11*/ "enable",
        /*IDX_CreatorId = 12*/ "creatorId",
        /*IDX_ModifierId = 13*/ "modifierId",
        /*IDX_CreateTime = 14*/ "createTime",
        /*IDX_ModifyTime = 15*/ "modifyTime",
    }, new DataValueTypeEnum[] {
        /*IDX_Id = 0*/ DataValueTypeEnum.BaseProp,
        /*IDX_Masterid = 1*/ DataValueTypeEnum.BaseProp,
        /*IDX_Number = 2*/ DataValueTypeEnum.String,
        /*IDX_SourceField = 3*/ DataValueTypeEnum.String,
        /*IDX_Name = 4*/ DataValueTypeEnum.String,
        /*IDX_Description = 5*/ DataValueTypeEnum.String,
        /*IDX_SourcePage = 6*/ DataValueTypeEnum.String,
        /*IDX_OutputDataType = 7*/ DataValueTypeEnum.String,
        /*IDX_EnableFunction = 8*/ DataValueTypeEnum.String,
        /*IDX_BaseProp = 9*/ DataValueTypeEnum.String,
        /*IDX_AssistProp = 10*/ DataValueTypeEnum.BaseProp,
        /*IDX_Enable = 11*/ DataValueTypeEnum.String,
        /*IDX_CreatorId = 12*/ DataValueTypeEnum.BaseProp,
        /*IDX_ModifierId = 13*/ DataValueTypeEnum.BaseProp,
        /*IDX_CreateTime = 14*/ DataValueTypeEnum.Date,
        /*IDX_ModifyTime = 15*/ DataValueTypeEnum.Date,
    });

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    /**
     * Like every getter here, it is left out of JSON output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() { return DTO_TableName; }

    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        // Column 0 is cast to Long: null stays null, and any other type throws ClassCastException.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 主键
     */
    public void setId(java.lang.Long val) {
        // Writes to index 0 whatever boxed value is given, null included.
        _setParamBufferColumnValue(IDX_Id, val);
    }

    /**
     * 动态字段主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterid() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Masterid);
    }

    /**
     * 动态字段主键
     */
    public void setMasterid(java.lang.Long val) {
        _setParamBufferColumnValue(IDX_Masterid, val);
    }

    /**
     * 字段编号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
    }

    /**
     * 字段编号
     */
    public void setNumber(java.lang.String val) {
        _setParamBufferColumnValue(IDX_Number, val);
    }

    /**
     * 动态属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceField() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourceField);
    }

    /**
     * 动态属性
     */
    public void setSourceField(java.lang.String val) {
        _setParamBufferColumnValue(IDX_SourceField, val);
    }

    /**
     * 动态属性名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
    }

    /**
     * 动态属性名称
     */
    public void setName(java.lang.String val) {
        _setParamBufferColumnValue(IDX_Name, val);
    }

    /**
     * 动态属性说明
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 动态属性说明
     */
    public void setDescription(java.lang.String val) {
        _setParamBufferColumnValue(IDX_Description, val);
    }

    /**
     * 取值页面
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourcePage() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourcePage);
    }

    /**
     * 取值页面
     */
    public void setSourcePage(java.lang.String val) {
        _setParamBufferColumnValue(IDX_SourcePage, val);
    }

    /**
     * 输出数据类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getOutputDataType() {
        // Converted through ObjectConverterFactory.getCharacter instead of being cast, because
        // dtoMeta marks the column as String while this accessor returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    /**
     * 输出数据类型
     */
    public void setOutputDataType(java.lang.Character val) {
        // Puts the Character object into the buffer as is, although dtoMeta says String; the
        // getter relies on the converter to read it back.
        _setParamBufferColumnValue(IDX_OutputDataType, val);
    }

    /**
     * 启用公式函数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getEnableFunction() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_EnableFunction);
    }

    /**
     * 启用公式函数
     */
    public void setEnableFunction(java.lang.String val) {
        _setParamBufferColumnValue(IDX_EnableFunction, val);
    }

    /**
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getBaseProp() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_BaseProp);
    }

    /**
     * 基础属性
     */
    public void setBaseProp(java.lang.String val) {
        _setParamBufferColumnValue(IDX_BaseProp, val);
    }

    /**
     * 辅助属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getAssistProp() {
        // Typed BaseProp in dtoMeta and cast to Long on read, matching the handling of the id
        // columns.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_AssistProp);
    }

    /**
     * 辅助属性
     */
    public void setAssistProp(java.lang.Long val) {
        _setParamBufferColumnValue(IDX_AssistProp, val);
    }

    /**
     * 是否启用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        // Uses the same converter route as getOutputDataType for a column that dtoMeta declares as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * 是否启用
     */
    public void setEnable(java.lang.Character val) {
        _setParamBufferColumnValue(IDX_Enable, val);
    }

    /**
     * 创建人
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        // Like the other BaseProp columns, index 12 is read back through a Long cast.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 创建人
     */
    public void setCreatorId(java.lang.Long val) {
        _setParamBufferColumnValue(IDX_CreatorId, val);
    }

    /**
     * 修改人
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    /**
     * 修改人
     */
    public void setModifierId(java.lang.Long val) {
        _setParamBufferColumnValue(IDX_ModifierId, val);
    }

    /**
     * 创建时间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
        // Cast straight to java.util.Date; a Date subclass passes, and any other stored type
        // throws ClassCastException.
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 创建时间
     */
    public void setCreateTime(java.util.Date val) {
        _setParamBufferColumnValue(IDX_CreateTime, val);
    }

    /**
     * 最后修改时间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getModifyTime() {
        return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    /**
     * 最后修改时间
     */
    public void setModifyTime(java.util.Date val) {
        // Index 15 is the highest position described by dtoMeta.
        _setParamBufferColumnValue(IDX_ModifyTime, val);
    }

}
