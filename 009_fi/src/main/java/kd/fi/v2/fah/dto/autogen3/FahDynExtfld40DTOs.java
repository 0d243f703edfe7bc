/*
 * Provides typed read and write access to the sixteen columns of t_fah_dyn_extfld, kept in the
 * parameter buffer of AbstractBaseDTOCollection. Every accessor passes a fixed index constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The names and value types behind those
 * indexes come from getDtoMeta, which returns one static dtoMeta shared by all instances. Values
 * are cast on the way out, except for the two Character columns, which go through
 * ObjectConverterFactory. Every public getter is hidden from fastjson and Jackson serialization,
 * while the setters carry no annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfld40DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both as the first argument to dtoMeta and as the result of getTableName, so the two
     * always agree.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Only getEntityName returns this; dtoMeta is built from the table name without it.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";
    /**
     * Column positions 0 to 15. They must match the order of the names and types passed to
     * dtoMeta; the accessors below pass these constants. Adding or reordering a column means
     * shifting the arrays and the constants together.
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
     * Built once when the class loads and shared by every instance. The name and type arrays are
     * read by position, sixteen entries each, one per index constant. For example, position 12
     * pairs "creatorId" with DataValueTypeEnum.BaseProp, matching IDX_CreatorId = 12.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType", "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date});

    /**
     * Depends on the implicit call to the no-argument constructor of AbstractBaseDTOCollection for
     * its setup.
     */
    public FahDynExtfld40DTOs() {
    }

    /**
     * Forwards initialSize unchanged; what it affects is decided by AbstractBaseDTOCollection.
     */
    public FahDynExtfld40DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands back the shared static dtoMeta rather than building one per instance, so all instances
     * report one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Marked for both fastjson and Jackson to skip, so serialized output carries no entityName
     * property.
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
     * Casts rather than converts. Anything but a Long at index 0 throws ClassCastException, and a
     * null returned by the buffer call passes through as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters forward their argument with no check or conversion in this class.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid() {
        return (Long) _getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long masterid) {
        _setParamBufferColumnValue(IDX_Masterid, masterid);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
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
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name) {
        _setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage() {
        return (String) _getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String sourcePage) {
        _setParamBufferColumnValue(IDX_SourcePage, sourcePage);
    }

    /**
     * Routes the raw object at index 7 through ObjectConverterFactory.getCharacter instead of a
     * cast. A stored value that is not a Character reaches the converter rather than failing here.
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
    public String getEnableFunction() {
        return (String) _getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String enableFunction) {
        _setParamBufferColumnValue(IDX_EnableFunction, enableFunction);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp() {
        return (String) _getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String baseProp) {
        _setParamBufferColumnValue(IDX_BaseProp, baseProp);
    }

    /**
     * Cast to Long, matching the parameter type of setAssistProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp() {
        return (Long) _getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long assistProp) {
        _setParamBufferColumnValue(IDX_AssistProp, assistProp);
    }

    /**
     * Follows the same conversion path as getOutputDataType, for index 11.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * Casts to java.util.Date, the type setCreateTime accepts; a value of another class at index
     * 14 fails the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }
}
