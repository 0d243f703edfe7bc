/*
 * Provides typed reads and writes over t_fah_dyn_extfld data held in the parameter buffer of
 * AbstractBaseDTOCollection, one column per IDX_ constant. Each setter stores at its index and
 * each getter reads the same slot through the inherited buffer methods. The static dtoMeta lists
 * the column names and value types in index order, and the parent obtains it from getDtoMeta. Two
 * Character columns are converted on read by ObjectConverterFactory. Every getter is marked so
 * that fastjson and Jackson skip it during serialization.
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
 * 动态字段19
 */
public class FahDynExtfld19DTOs extends AbstractBaseDTOCollection {
    /**
     * Table name shared by getTableName and the metadata builder, so both report the same table.
     */
    public static final String DTO_TableName = "t_fah_dyn_extfld";
    /**
     * Entity name returned by getEntityName; it is the table name minus t_.
     */
    public static final String DTO_EntityName = "fah_dyn_extfld";

    /**
     * Indices into the buffer. Each must equal the position of the corresponding entry in both
     * dtoMeta arrays; for example, IDX_Enable = 11 maps to "enable", typed String. Changing a
     * constant without reordering both arrays makes accessors read the wrong column.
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
     * A single metadata object for the class, built at load time. Its names and types arrays are
     * parallel, 16 entries each, covering indices 0 through 15. The type here can differ from what
     * an accessor returns, as at index 11, String in metadata but Character from getEnable.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]
            {"id", "masterid", "number", "sourceField", "name", "description", "sourcePage", "outputDataType", "enableFunction", "baseProp", "assistProp", "enable", "creatorId", "modifierId", "createTime", "modifyTime"}
            , new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date});

    public FahDynExtfld19DTOs() {
        super();
    }

    /**
     * Hands the row count to the parent constructor as is.
     */
    public FahDynExtfld19DTOs(int rowCnt) {
        super(rowCnt);
    }

    /**
     * Returns the class-wide static layout, so every instance reports identical column metadata.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * This annotation pair, present on every getter below, excludes the value from fastjson and
     * Jackson output; setters have no such markers.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName(){
        return DTO_TableName;
    }

    /**
     * Reads column 0 via the inherited generic accessor, which binds to Long here, so a stored
     * value of another class fails at the cast rather than converting.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Writes to index 0, where getId reads, without conversion or null check in this class.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id,id);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterid() {
        return _getParamBufferColumnValue(IDX_Masterid);
    }
    public void setMasterid(Long masterid) {
        _setParamBufferColumnValue(IDX_Masterid,masterid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return _getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number,number);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceField() {
        return _getParamBufferColumnValue(IDX_SourceField);
    }
    public void setSourceField(String sourceField) {
        _setParamBufferColumnValue(IDX_SourceField,sourceField);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return _getParamBufferColumnValue(IDX_Name);
    }
    public void setName(String name) {
        _setParamBufferColumnValue(IDX_Name,name);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description,description);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcePage() {
        return _getParamBufferColumnValue(IDX_SourcePage);
    }
    public void setSourcePage(String sourcePage) {
        _setParamBufferColumnValue(IDX_SourcePage,sourcePage);
    }
    /**
     * Converts through ObjectConverterFactory.getCharacter rather than returning directly, as
     * dtoMeta types column 7 as String while this method returns Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getOutputDataType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_OutputDataType));
    }
    /**
     * Stores the Character untouched; getOutputDataType converts it again on every read.
     */
    public void setOutputDataType(Character outputDataType) {
        _setParamBufferColumnValue(IDX_OutputDataType,outputDataType);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnableFunction() {
        return _getParamBufferColumnValue(IDX_EnableFunction);
    }
    public void setEnableFunction(String enableFunction) {
        _setParamBufferColumnValue(IDX_EnableFunction,enableFunction);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBaseProp() {
        return _getParamBufferColumnValue(IDX_BaseProp);
    }
    public void setBaseProp(String baseProp) {
        _setParamBufferColumnValue(IDX_BaseProp,baseProp);
    }
    /**
     * Declared BaseProp in dtoMeta and read as Long, like id and masterid, while the neighbouring
     * baseProp column at index 9 is a String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssistProp() {
        return _getParamBufferColumnValue(IDX_AssistProp);
    }
    public void setAssistProp(Long assistProp) {
        _setParamBufferColumnValue(IDX_AssistProp,assistProp);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable,enable);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId,creatorId);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return _getParamBufferColumnValue(IDX_ModifierId);
    }
    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId,modifierId);
    }
    /**
     * The two Date columns, 14 and 15, come back unconverted, so they must already hold
     * java.util.Date values.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime,createTime);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return _getParamBufferColumnValue(IDX_ModifyTime);
    }
    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
    }

}
