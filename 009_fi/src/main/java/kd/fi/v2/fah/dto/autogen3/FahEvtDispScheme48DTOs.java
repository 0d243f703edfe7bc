/*
 * Holds rows of the fah_evt_disp_scheme entity in a column buffer inherited from
 * AbstractBaseDTOCollection, with a typed getter and setter for each of its 18 columns. Each
 * accessor addresses the buffer through a fixed IDX_ constant via _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta names and types those columns in the same index
 * order, so constants and arrays must stay in step. Long, String and Date values are cast
 * directly, while the three Character columns are converted through ObjectConverterFactory.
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
 * Has no instance fields of its own; column data sits entirely in the inherited buffer.
 */
public class FahEvtDispScheme48DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_disp_scheme";

    /**
     * Returned by getEntityName; identical to the table name except for the missing t_ prefix.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    /**
     * Positions 0 to 17 in the buffer; each must match the position of its name and type in
     * dtoMeta, e.g. IDX_LastCheckTime = 9 with "lastCheckTime" and DataValueTypeEnum.Date at index
     * 9.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Number = 1;

    public static final int IDX_Name = 2;

    public static final int IDX_Description = 3;

    public static final int IDX_SourceBill = 4;

    public static final int IDX_OrgSrcField = 5;

    public static final int IDX_DefinedValueZone = 6;

    public static final int IDX_DispatchInParams = 7;

    public static final int IDX_CheckStatus = 8;

    public static final int IDX_LastCheckTime = 9;

    public static final int IDX_Status = 10;

    public static final int IDX_Enable = 11;

    public static final int IDX_CreatorId = 12;

    public static final int IDX_ModifierId = 13;

    public static final int IDX_CreateTime = 14;

    public static final int IDX_ModifyTime = 15;

    public static final int IDX_CreateOrg = 16;

    public static final int IDX_MasterId = 17;

    /**
     * Built once at class load. The two arrays are parallel, with entry i of each describing the
     * column at IDX_ value i. Inserting a column in the middle means renumbering every later IDX_
     * constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

    public FahEvtDispScheme48DTOs() {
        super();
    }

    public FahEvtDispScheme48DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static meta, so every instance has one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output, so the entity name is not serialized as a field of
     * the collection.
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

    //region ==========BaseProp===============
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Direct cast: null returns null, but a non-Long value such as an Integer at this index
        // throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    //endregion

    //region ==========String===============
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        // String getters cast the same way, so these slots must already contain String values.
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name) {
        _setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return (String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill) {
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField() {
        return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String orgSrcField) {
        _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone() {
        return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String definedValueZone) {
        _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams() {
        return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String dispatchInParams) {
        _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus() {
        // Rather than casting, this routes the raw buffer value through
        // ObjectConverterFactory.getCharacter, so the slot is not required to hold a Character;
        // status and enable do the same.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character checkStatus) {
        _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime() {
        // Typed Date at index 9 and read by a plain cast, so the slot must contain a
        // java.util.Date or a subclass.
        return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date lastCheckTime) {
        _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Setters pass their argument, null included, to _setParamBufferColumnValue unconverted;
     * getEnable reads it back via the converter.
     */
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    //endregion

    //region ==========BaseProp===============
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // creatorId and modifierId are BaseProp columns read as Long; other numeric types fail the
        // cast.
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    //endregion

    //region ==========Date===============
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    //endregion

    //region ==========BaseProp===============
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg() {
        // createOrg and masterId fill the last indices, 16 and 17, so a column added after them
        // would be index 18 and need a final entry in both dtoMeta arrays.
        return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long createOrg) {
        _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId) {
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

    //endregion


}
