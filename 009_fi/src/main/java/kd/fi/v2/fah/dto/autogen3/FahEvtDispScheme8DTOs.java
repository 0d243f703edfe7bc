/*
 * Exposes the 18 columns of table t_fah_evt_disp_scheme as typed properties on an
 * AbstractBaseDTOCollection. Each property is tied to a fixed column index. Its getter loads that
 * slot with the inherited _getParamBufferColumnValue and then casts it, or converts it for
 * Character properties. Its setter stores the slot with _setParamBufferColumnValue. The static
 * dtoMeta describes the columns by name and type in index order and is returned to the base class
 * by getDtoMeta, so indexes, names and types have to move together.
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
 * Has no instance fields. Values live behind the inherited buffer accessors, and this class
 * contributes constants, the shared meta and typed getter and setter pairs.
 */
public class FahEvtDispScheme8DTOs extends AbstractBaseDTOCollection {

    /**
     * The 18 indexes, 0 to 17, have no gaps and line up with dtoMeta's name array. For example, 7
     * is "dispatchInParams" and 16 is "createOrg". Adding a column means index 18 plus an entry
     * appended to each dtoMeta array.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Number = 1;

    public static final int IDX_Name = 2;

    public static final int IDX_Description = 3;

    public static final int IDX_SourceBill = 4;

    public static final int IDX_OrgSrcField = 5;

    public static final int IDX_DefinedValueZone = 6;

    public static final int IDX_DispatchInParams = 7;

    /**
     * dtoMeta declares this slot String, but getCheckStatus exposes it as Character. Indexes 10
     * and 11 are treated the same way.
     */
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
     * Feeds dtoMeta and is what getTableName returns.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";

    /**
     * DTO_TableName without its t_ prefix; returned by getEntityName.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    public FahEvtDispScheme8DTOs() {
        super();
    }

    /**
     * Passes initialSize on to the base constructor as is.
     */
    public FahEvtDispScheme8DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Built a single time at class load and shared by all instances. The name array and type array
     * are parallel: each index i names and types column i, so both require 18 entries in IDX
     * order. BaseProp is used at 0, 12, 13, 16 and 17, the columns read as Long. Date is used at
     * 9, 14 and 15. String backs both the String and the Character properties.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id",
                    "number",
                    "name",
                    "description",
                    "sourceBill",
                    "orgSrcField",
                    "definedValueZone",
                    "dispatchInParams",
                    "checkStatus",
                    "lastCheckTime",
                    "status",
                    "enable",
                    "creatorId",
                    "modifierId",
                    "createTime",
                    "modifyTime",
                    "createOrg",
                    "masterId",
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
            });


    /**
     * Returns the shared static meta, giving every instance the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * These annotations exclude this getter from fastjson and Jackson serialization, as they do
     * for every property getter that follows.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method with a constant, independent of instance state.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Cast directly: null stays null, and any stored value that is not a Long throws
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Saves the argument unchanged; the setters perform no type or null checks of their own.
     */
    public void setId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Name, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceBill() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(java.lang.String value) {
        _setParamBufferColumnValue(IDX_SourceBill, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getOrgSrcField() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(java.lang.String value) {
        _setParamBufferColumnValue(IDX_OrgSrcField, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDefinedValueZone() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(java.lang.String value) {
        _setParamBufferColumnValue(IDX_DefinedValueZone, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDispatchInParams() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(java.lang.String value) {
        _setParamBufferColumnValue(IDX_DispatchInParams, value);
    }

    /**
     * Passes the raw slot to ObjectConverterFactory.getCharacter in place of a cast, so what comes
     * back for a non-Character value is up to that converter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getCheckStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_CheckStatus, value);
    }

    /**
     * Casts to java.util.Date, in line with the Date type dtoMeta gives index 9.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime() {
        return (Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date value) {
        _setParamBufferColumnValue(IDX_LastCheckTime, value);
    }

    /**
     * Follows the converter route of getCheckStatus, reading index 10.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_Status, value);
    }

    /**
     * Follows the same converter route, reading index 11.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    /**
     * BaseProp in dtoMeta at index 12, yet returned through a Long cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

    /**
     * Both creation and modification times, at indexes 14 and 15, are cast to Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date value) {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    /**
     * Index 16 is typed BaseProp and read as Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreateOrg() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_CreateOrg, value);
    }

    /**
     * Reads index 17, the final slot, which needs dtoMeta's arrays to hold 18 entries.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    /**
     * Stores into the highest index defined by the class.
     */
    public void setMasterId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_MasterId, value);
    }




}
