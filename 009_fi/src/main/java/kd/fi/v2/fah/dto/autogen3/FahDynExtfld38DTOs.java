/*
 * Stores t_fah_dyn_extfld rows in the superclass column buffer and gives each column a typed
 * getter and setter. Each accessor hands a fixed IDX_ index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, and the static dtoMeta gives the
 * superclass the matching column names and value types in that same order through getDtoMeta.
 * Long, String and Date getters cast the stored value, while the two Character getters go through
 * ObjectConverterFactory. Every getter is excluded from fastjson and Jackson output.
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
 * Declares no instance fields; all column values live in the buffer inherited from
 * AbstractBaseDTOCollection.
 */
public class FahDynExtfld38DTOs
        extends AbstractBaseDTOCollection {
    public FahDynExtfld38DTOs() {
    }

    /**
     * The value of ps is handed on unchanged to the superclass constructor.
     */
    public FahDynExtfld38DTOs(int ps) {
        super(ps);
    }

    /**
     * Also written as a separate literal inside dtoMeta, so both must be changed together to keep
     * the names equal.
     */
    public final static String DTO_TableName = "t_fah_dyn_extfld";
    public final static String DTO_EntityName = "fah_dyn_extfld";

    /**
     * Positions into the dtoMeta arrays; for example IDX_AssistProp = 10 points at "assistProp"
     * and DataValueTypeEnum.BaseProp at position 10, so reordering columns requires renumbering
     * these and both arrays in step.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_Masterid = 1;
    public final static int IDX_Number = 2;
    public final static int IDX_SourceField = 3;
    public final static int IDX_Name = 4;
    public final static int IDX_Description = 5;
    public final static int IDX_SourcePage = 6;
    public final static int IDX_OutputDataType = 7;
    public final static int IDX_EnableFunction = 8;
    public final static int IDX_BaseProp = 9;
    public final static int IDX_AssistProp = 10;
    public final static int IDX_Enable = 11;
    public final static int IDX_CreatorId = 12;
    public final static int IDX_ModifierId = 13;
    public final static int IDX_CreateTime = 14;
    public final static int IDX_ModifyTime = 15;

/**
 * Created once at class load and shared by all instances; both arrays hold 16 entries covering
 * indices 0 to 15.
 */
public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
  "t_fah_dyn_extfld"
    ,new String[]{"id","masterid","number","sourceField","name","description","sourcePage","outputDataType","enableFunction","baseProp","assistProp","enable","creatorId","modifierId","createTime","modifyTime"}
    ,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date}
);

    /**
     * Returns the one static dtoMeta, so every FahDynExtfld38DTOs object exposes an identical
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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
    public Long getId() {
        return  (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long aValue) {
        _setParamBufferColumnValue(IDX_Id, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid() {
        return  (Long) _getParamBufferColumnValue(IDX_Masterid);
    }

    public void setMasterid(Long aValue) {
        _setParamBufferColumnValue(IDX_Masterid, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // Cast at run time, so a non-String value at index 2 throws ClassCastException and a null
        // value is returned as null.
        return  (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String aValue) {
        _setParamBufferColumnValue(IDX_Number, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return  (String) _getParamBufferColumnValue(IDX_SourceField);
    }

    public void setSourceField(String aValue) {
        _setParamBufferColumnValue(IDX_SourceField, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return  (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String aValue) {
        _setParamBufferColumnValue(IDX_Name, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return  (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String aValue) {
        _setParamBufferColumnValue(IDX_Description, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage() {
        return  (String) _getParamBufferColumnValue(IDX_SourcePage);
    }

    public void setSourcePage(String aValue) {
        _setParamBufferColumnValue(IDX_SourcePage, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        // Hands the raw value at index 7 to ObjectConverterFactory.getCharacter instead of
        // casting, as getEnable also does for index 11.
        return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }

    public void setOutputDataType(Character aValue) {
        _setParamBufferColumnValue(IDX_OutputDataType, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnableFunction() {
        return  (String) _getParamBufferColumnValue(IDX_EnableFunction);
    }

    public void setEnableFunction(String aValue) {
        _setParamBufferColumnValue(IDX_EnableFunction, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp() {
        return  (String) _getParamBufferColumnValue(IDX_BaseProp);
    }

    public void setBaseProp(String aValue) {
        _setParamBufferColumnValue(IDX_BaseProp, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp() {
        // Index 10 is cast to Long even though the same column's dtoMeta entry is
        // DataValueTypeEnum.BaseProp.
        return  (Long) _getParamBufferColumnValue(IDX_AssistProp);
    }

    public void setAssistProp(Long aValue) {
        _setParamBufferColumnValue(IDX_AssistProp, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character aValue) {
        _setParamBufferColumnValue(IDX_Enable, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return  (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long aValue) {
        _setParamBufferColumnValue(IDX_CreatorId, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return  (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long aValue) {
        _setParamBufferColumnValue(IDX_ModifierId, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return  (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date aValue) {
        _setParamBufferColumnValue(IDX_CreateTime, aValue);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        // Direct cast to java.util.Date at index 15; the last dtoMeta type entry is
        // DataValueTypeEnum.Date to match.
        return  (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date aValue) {
        // Writes the final slot, index 15; any new column would take index 16 and need matching
        // entries appended to both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_ModifyTime, aValue);
    }

}
