/*
 * Holds rows for the table t_fah_evt_disp_scheme as indexed column slots in
 * AbstractBaseDTOCollection, with one typed getter and setter per column. The static dtoMeta lists
 * 18 column names and their DataValueTypeEnum types in the order of the IDX_ constants, and
 * getDtoMeta supplies it to the base class. Accessors read and write through
 * _getParamBufferColumnValue and _setParamBufferColumnValue using those constants. Most getters
 * cast the stored value, while checkStatus, status and enable go through
 * ObjectConverterFactory.getCharacter. Getters carry fastjson and Jackson annotations that keep
 * them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Uses the same layout as the other collections in this package: each column needs a matching IDX_
 * constant, name, type and accessor pair at one position.
 */
public class FahEvtDispSchemeDTOs extends AbstractBaseDTOCollection {

    /**
     * Used both to build dtoMeta and as the result of getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    /**
     * Index constants. For example, IDX_LastCheckTime is 9, the position of "lastCheckTime" and
     * DataValueTypeEnum.Date in the two dtoMeta arrays.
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
    /**
     * Indices 12 to 17 hold creator, modifier, time and organisation columns. creatorId,
     * modifierId, createOrg and masterId are BaseProp values read as Long, and createTime and
     * modifyTime are Date.
     */
    public static final int IDX_CreatorId = 12;
    public static final int IDX_ModifierId = 13;
    public static final int IDX_CreateTime = 14;
    public static final int IDX_ModifyTime = 15;
    public static final int IDX_CreateOrg = 16;
    public static final int IDX_MasterId = 17;

    /**
     * Static and built once, so every instance shares it. Reordering either array without also
     * reordering the IDX_ constants would make the getters read the wrong column.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id"
                    , "number"
                    , "name"
                    , "description"
                    , "sourceBill"
                    , "orgSrcField"
                    , "definedValueZone"
                    , "dispatchInParams"
                    , "checkStatus"
                    , "lastCheckTime"
                    , "status"
                    , "enable"
                    , "creatorId"
                    , "modifierId"
                    , "createTime"
                    , "modifyTime"
                    , "createOrg"
                    , "masterId"
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp//id
                    , DataValueTypeEnum.String//number
                    , DataValueTypeEnum.String//name
                    , DataValueTypeEnum.String//description
                    , DataValueTypeEnum.String//sourceBill
                    , DataValueTypeEnum.String//orgSrcField
                    , DataValueTypeEnum.String//definedValueZone
                    , DataValueTypeEnum.String//dispatchInParams
                    , DataValueTypeEnum.String//checkStatus
                    , DataValueTypeEnum.Date//lastCheckTime
                    , DataValueTypeEnum.String//status
                    , DataValueTypeEnum.String//enable
                    , DataValueTypeEnum.BaseProp//creatorId
                    , DataValueTypeEnum.BaseProp//modifierId
                    , DataValueTypeEnum.Date//createTime
                    , DataValueTypeEnum.Date//modifyTime
                    , DataValueTypeEnum.BaseProp//createOrg
                    , DataValueTypeEnum.BaseProp//masterId
            }
    );

    /**
     * Returns the shared static metadata to the base class.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return this.dtoMeta;
    }

    public FahEvtDispSchemeDTOs() {
        super();
    }

    /**
     * Passes the capacity straight to the base class.
     */
    public FahEvtDispSchemeDTOs(int capacity) {
        super(capacity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts slot 0 to Long. A null slot yields null, and any non-Long value throws
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * Reads the String at index 1 by cast; setNumber stores it unchanged.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) this._getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name) {
        this._setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return (String) this._getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill) {
        this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField() {
        return (String) this._getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String orgSrcField) {
        this._setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone() {
        return (String) this._getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String definedValueZone) {
        this._setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
    }

    /**
     * dispatchInParams is held as a plain String at index 7, and nothing in this class parses it.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams() {
        return (String) this._getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String dispatchInParams) {
        this._setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
    }

    /**
     * Index 8 is converted to Character with ObjectConverterFactory.getCharacter rather than cast,
     * while dtoMeta lists it as DataValueTypeEnum.String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character checkStatus) {
        this._setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
    }

    /**
     * Casts index 9 to java.util.Date, which matches its Date entry in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime() {
        return (Date) this._getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date lastCheckTime) {
        this._setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
    }

    /**
     * Index 10. status and enable (index 11) use the same Character conversion as checkStatus.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        this._setParamBufferColumnValue(IDX_Status, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Index 12, read by cast as Long like the other BaseProp columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * createTime and modifyTime (indices 14 and 15) change only through their setters; nothing in
     * this class fills them in.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg() {
        return (Long) this._getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long createOrg) {
        this._setParamBufferColumnValue(IDX_CreateOrg, createOrg);
    }

    /**
     * Last column, index 17. A new column would take index 18 and need entries appended to both
     * dtoMeta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long) this._getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId) {
        this._setParamBufferColumnValue(IDX_MasterId, masterId);
    }

}
