/*
 * Represents the 16 columns of table t_fah_dyn_extfld as slots in a buffer kept by
 * AbstractBaseDTOCollection. The static dtoMeta ties the table name to a column-name array and a
 * matching DataValueTypeEnum array, and getDtoMeta exposes that single shared object. Each typed
 * getter and setter passes an IDX_ constant to the inherited buffer methods, so the constants and
 * the array positions must agree. The getters are annotated for both fastjson and Jackson so that
 * serialization skips them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahDynExtfld49DTOs extends AbstractBaseDTOCollection {

    // $KD_AUTOGEN_GEN_BEGIN
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Every instance returns the same static meta.
        return dtoMeta;
    }

    /**
     * Hidden from fastjson and Jackson serialization, so the entity name never becomes a
     * serialized property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Uses the same constant that builds dtoMeta, so the table name reported here always matches
     * the meta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    public static final String DTO_TableName = "t_fah_dyn_extfld";
    public static final String DTO_EntityName = "fah_dyn_extfld";

    /**
     * Each index is a position in both arrays of dtoMeta. For example, IDX_EnableFunction = 8
     * selects "enableFunction", the ninth name, and its String type. Renumbering one constant
     * without reordering both arrays shifts that accessor onto another column.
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
     * The two arrays are parallel, 16 entries each. Position 11 pairs "enable" with String, and
     * position 12 pairs "creatorId" with BaseProp. The getters do not follow these types one to
     * one: BaseProp columns are returned as Long, and String-typed enable and outputDataType are
     * returned as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType", "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date}
    );

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A null slot returns null. Any non-Long value throws ClassCastException at this cast.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        // Stores the value as given, with no check against the declared meta type.
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid() {
        return (Long)_getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long value) {
        _setParamBufferColumnValue(IDX_Masterid, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return (String)_getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String value) {
        _setParamBufferColumnValue(IDX_SourceField, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String value) {
        _setParamBufferColumnValue(IDX_Name, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage() {
        return (String)_getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String value) {
        _setParamBufferColumnValue(IDX_SourcePage, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        // Converts through ObjectConverterFactory.getCharacter, so what is returned depends on
        // that converter rather than on a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character value) {
        _setParamBufferColumnValue(IDX_OutputDataType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnableFunction() {
        return (String)_getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String value) {
        _setParamBufferColumnValue(IDX_EnableFunction, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp() {
        return (String)_getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String value) {
        _setParamBufferColumnValue(IDX_BaseProp, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp() {
        // Cast to Long although the meta declares BaseProp, matching how id, masterid, creatorId
        // and modifierId are read.
        return (Long)_getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long value) {
        _setParamBufferColumnValue(IDX_AssistProp, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Shares the converter path used by getOutputDataType.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value) {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The slot must hold a Date. Any other type throws ClassCastException.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date value) {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    // $KD_AUTOGEN_GEN_END

    public FahDynExtfld49DTOs() {
        // Leaves all setup to the parent constructor.
        super();
    }

    public FahDynExtfld49DTOs(int count) {
        // Forwards count unchanged to the parent constructor, which determines how it is used.
        super(count);
    }
}
