/*
 * Gives typed access to the sixteen columns of t_fah_dyn_extfld, which are kept by position in
 * storage inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta lists the field
 * names and DataValueTypeEnum values in index order, and getDtoMeta returns it. Each typed getter
 * reads its column through _getParamBufferColumnValue and then casts or converts the raw value.
 * Each setter writes through _setParamBufferColumnValue, so the class keeps no instance state of
 * its own. Every getter is excluded from FastJSON and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields, so every value an instance holds is kept by
 * AbstractBaseDTOCollection and is reached only through the index-based accessors below.
 */
public class FahDynExtfld46DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name; it names the metadata in buildSimpleBaseDTOMeta and is what
     * getTableName returns.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Entity name returned by getEntityName; it is the table name without the t_ prefix.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";

    //************** Header *********************
    public static final int IDX_Id = 0;	// 扩展字段id
    /**
     * Indexes run from 0 to 15 with no gaps, and each must match the position of its field in both
     * arrays of dtoMeta; for example, IDX_Masterid 1 selects "masterid" and the second BaseProp
     * entry.
     */
    public static final int IDX_Masterid = 1;	// 主表id
    public static final int IDX_Number = 2;	// 编码
    public static final int IDX_SourceField = 3;	// 源字段
    public static final int IDX_Name = 4;	// 名称
    public static final int IDX_Description = 5;	// 描述
    public static final int IDX_SourcePage = 6;	// 源页面
    public static final int IDX_OutputDataType = 7;	// 输出类型
    public static final int IDX_EnableFunction = 8;	// 取值函数
    public static final int IDX_BaseProp = 9;	// 基础属性
    public static final int IDX_AssistProp = 10;	// 辅助属性
    public static final int IDX_Enable = 11;	// 启用
    public static final int IDX_CreatorId = 12;	// 创建人
    public static final int IDX_ModifierId = 13;	// 修改人
    public static final int IDX_CreateTime = 14;	// 创建时间
    /**
     * As the highest index, 15 fixes the column count at sixteen, so the name and type arrays each
     * need exactly sixteen entries; a new column needs a new constant and an entry appended to
     * both arrays at that position.
     */
    public static final int IDX_ModifyTime = 15;	// 修改时间
    //************** End *********************

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{
            "id",	// 扩展字段id
            "masterid",	// 主表id
            "number",	// 编码
            "sourceField",	// 源字段
            "name",	// 名称
            "description",	// 描述
            "sourcePage",	// 源页面
            "outputDataType",	// 输出类型
            "enableFunction",	// 取值函数
            "baseProp",	// 基础属性
            "assistProp",	// 辅助属性
            "enable",	// 启用
            "creatorId",	// 创建人
            "modifierId",	// 修改人
            "createTime",	// 创建时间
            "modifyTime"	// 修改时间
        },
        new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp,	// 扩展字段id
            DataValueTypeEnum.BaseProp,	// 主表id
            DataValueTypeEnum.String,	// 编码
            DataValueTypeEnum.String,	// 源字段
            DataValueTypeEnum.String,	// 名称
            DataValueTypeEnum.String,	// 描述
            DataValueTypeEnum.String,	// 源页面
            DataValueTypeEnum.String,	// 输出类型
            DataValueTypeEnum.String,	// 取值函数
            DataValueTypeEnum.String,	// 基础属性
            DataValueTypeEnum.BaseProp,	// 辅助属性
            DataValueTypeEnum.String,	// 启用
            DataValueTypeEnum.BaseProp,	// 创建人
            DataValueTypeEnum.BaseProp,	// 修改人
            DataValueTypeEnum.Date,	// 创建时间
            DataValueTypeEnum.Date	// 修改时间
        }
    );

    /**
     * Returns the static metadata, so all instances share one object built once when the class is
     * initialized.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Leaves all setup to the no-argument constructor of AbstractBaseDTOCollection.
     */
    public FahDynExtfld46DTOs() {
        super();
    }

    /**
     * Forwards initialSize unchanged; its meaning and accepted range are decided by the base
     * constructor.
     */
    public FahDynExtfld46DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Both annotations keep this getter out of FastJSON and Jackson output, so the entity name is
     * not written as a property of a serialized instance.
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method and is hidden from both serializers in the same way; it returns
     * the same constant used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getTableName() {
        return DTO_TableName;
    }

    //************** Getter And Setter *********************
    /**
     * 扩展字段id(id)
     * @return
    */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Long getId() {
        // The cast needs the stored value to be a Long or null: an empty column yields null, while
        // another type such as Integer throws ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * 扩展字段id(id)
     * @param id
     */
    public void setId(Long id) {
        // Writes at IDX_Id; a null argument is handed to the base method unchanged.
        _setParamBufferColumnValue(IDX_Id, id);
    }
    /**
     * 主表id(masterid)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Long getMasterid() {
        return (Long) _getParamBufferColumnValue(IDX_Masterid);
    }
    /**
     * 主表id(masterid)
     * @param masterid
     */
    public void setMasterid(Long masterid) {
        _setParamBufferColumnValue(IDX_Masterid, masterid);
    }
    /**
     * 编码(number)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getNumber() {
        // String cast at index 2; a non-String stored value throws ClassCastException, and null
        // returns null.
        return (String) _getParamBufferColumnValue(IDX_Number);
    }
    /**
     * 编码(number)
     * @param number
     */
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }
    /**
     * 源字段(sourceField)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getSourceField() {
        return (String) _getParamBufferColumnValue(IDX_SourceField);
    }
    /**
     * 源字段(sourceField)
     * @param sourceField
     */
    public void setSourceField(String sourceField) {
        // Index 3; as with every setter here, this class passes the value to the base method
        // without conversion.
        _setParamBufferColumnValue(IDX_SourceField, sourceField);
    }
    /**
     * 名称(name)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }
    /**
     * 名称(name)
     * @param name
     */
    public void setName(String name) {
        _setParamBufferColumnValue(IDX_Name, name);
    }
    /**
     * 描述(description)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    /**
     * 描述(description)
     * @param description
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }
    /**
     * 源页面(sourcePage)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getSourcePage() {
        return (String) _getParamBufferColumnValue(IDX_SourcePage);
    }
    /**
     * 源页面(sourcePage)
     * @param sourcePage
     */
    public void setSourcePage(String sourcePage) {
        _setParamBufferColumnValue(IDX_SourcePage, sourcePage);
    }
    /**
     * 输出类型(outputDataType)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Character getOutputDataType() {
        // Unlike the String, Long and Date getters, this one sends the raw value at index 7
        // through ObjectConverterFactory.getCharacter instead of casting, so the result depends on
        // that converter rather than on the stored type.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }
    /**
     * 输出类型(outputDataType)
     * @param outputDataType
     */
    public void setOutputDataType(Character outputDataType) {
        // Stores the Character as given; reads convert it back through getCharacter.
        _setParamBufferColumnValue(IDX_OutputDataType, outputDataType);
    }
    /**
     * 取值函数(enableFunction)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getEnableFunction() {
        return (String) _getParamBufferColumnValue(IDX_EnableFunction);
    }
    /**
     * 取值函数(enableFunction)
     * @param enableFunction
     */
    public void setEnableFunction(String enableFunction) {
        _setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
    }
    /**
     * 基础属性(baseProp)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public String getBaseProp() {
        // baseProp is read as a String, while assistProp below is read as a Long.
        return (String) _getParamBufferColumnValue(IDX_BaseProp);
    }
    /**
     * 基础属性(baseProp)
     * @param baseProp
     */
    public void setBaseProp(String baseProp) {
        _setParamBufferColumnValue(IDX_BaseProp, baseProp);
    }
    /**
     * 辅助属性(assistProp)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Long getAssistProp() {
        // Long cast at index 10, the same rule as the id columns.
        return (Long) _getParamBufferColumnValue(IDX_AssistProp);
    }
    /**
     * 辅助属性(assistProp)
     * @param assistProp
     */
    public void setAssistProp(Long assistProp) {
        _setParamBufferColumnValue(IDX_AssistProp, assistProp);
    }
    /**
     * 启用(enable)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Character getEnable() {
        // Same getCharacter conversion as getOutputDataType, applied to index 11.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    /**
     * 启用(enable)
     * @param enable
     */
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
    /**
     * 创建人(creatorId)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Long getCreatorId() {
        // Long cast at index 12; creatorId and modifierId follow the same rule as id.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    /**
     * 创建人(creatorId)
     * @param creatorId
     */
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    /**
     * 修改人(modifierId)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }
    /**
     * 修改人(modifierId)
     * @param modifierId
     */
    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }
    /**
     * 创建时间(createTime)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Date getCreateTime() {
        // Cast to java.util.Date: the stored value must be a Date, a subclass of it, or null.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    /**
     * 创建时间(createTime)
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        // Writes at index 14; store only Date values or null, since getCreateTime casts back to
        // Date.
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    /**
     * 修改时间(modifyTime)
     * @return
     */
    @JSONField(serialize = false)// FastJSON
    @JsonIgnore // Jackson
    public Date getModifyTime() {
        // Index 15 is the last column, and the same Date cast rule applies.
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }
    /**
     * 修改时间(modifyTime)
     * @param modifyTime
     */
    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

}
