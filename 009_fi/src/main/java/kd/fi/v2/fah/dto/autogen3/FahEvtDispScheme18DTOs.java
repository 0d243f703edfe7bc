/*
 * Exposes t_fah_evt_disp_scheme columns as typed properties over AbstractBaseDTOCollection, with
 * the same layout as FahEvtDispScheme16DTOs and FahEvtDispScheme17DTOs. Every accessor forwards a
 * fixed IDX_ constant to the inherited column read or write. The static dtoMeta lists the matching
 * names and value types in index order, so both rely on one shared numbering. Only the getters,
 * getEntityName and getTableName are excluded from fastjson and Jackson output.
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
 * Owns no fields; all column values live in the buffer inherited from the base class.
 */
@SuppressWarnings("all")
public class FahEvtDispScheme18DTOs extends AbstractBaseDTOCollection {

    /**
     * 数据库表名 : t_fah_evt_disp_scheme
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    /**
     * meta-modal: fah_evt_disp_scheme
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    /**
     * These indexes address the buffer and also the name and type arrays of dtoMeta. For example,
     * IDX_Enable = 11 lines up with "enable" and DataValueTypeEnum.String.
     */
    public static final int IDX_Id = 0;// Long;
    public static final int IDX_Number = 1;// String;
    public static final int IDX_Name = 2;// String;
    public static final int IDX_Description = 3;// String;
    public static final int IDX_SourceBill = 4;// String;
    public static final int IDX_OrgSrcField = 5;// String;
    public static final int IDX_DefinedValueZone = 6;// String;
    public static final int IDX_DispatchInParams = 7;// String;
    /**
     * Though noted as Character, slot 8 is String in dtoMeta; getCheckStatus converts via
     * ObjectConverterFactory instead of casting.
     */
    public static final int IDX_CheckStatus = 8;// Character;
    public static final int IDX_LastCheckTime = 9;// Date;
    public static final int IDX_Status = 10;// Character;
    public static final int IDX_Enable = 11;// Character;
    public static final int IDX_CreatorId = 12;// Long;
    public static final int IDX_ModifierId = 13;// Long;
    public static final int IDX_CreateTime = 14;// Date;
    public static final int IDX_ModifyTime = 15;// Date;
    public static final int IDX_CreateOrg = 16;// Long;
    public static final int IDX_MasterId = 17;// Long;
	/**
	 * Static and built once, so every instance returns this same object from getDtoMeta. Names and
	 * types are paired by position across eighteen entries, meaning any change to one array needs
	 * the same change to the other, to the IDX_ constants and to the accessors. The Long columns
	 * are typed BaseProp.
	 */
	public static final  SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[]{"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp}
	);

    public FahEvtDispScheme18DTOs() {
    }

    /**
     * Passes initaialSize straight to the base constructor without checking it.
     */
    public FahEvtDispScheme18DTOs(int initaialSize) {
        super(initaialSize);
    }

    /**
     * All instances receive the shared static dtoMeta from this method.
     */
    protected SimpleBaseDTOMeta  getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson output by both annotations.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method with the fixed table name; also not serialized.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /**
     * Cast to Long: null passes through as null, but a stored Integer or other non-Long type
     * throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes val to slot 0 with no checks, null included.
     */
    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String val) {
        _setParamBufferColumnValue(IDX_Number, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String val) {
        _setParamBufferColumnValue(IDX_Name, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String val) {
        _setParamBufferColumnValue(IDX_Description, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String val) {
        _setParamBufferColumnValue(IDX_SourceBill, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField() {
        return (String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String val) {
        _setParamBufferColumnValue(IDX_OrgSrcField, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone() {
        return (String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String val) {
        _setParamBufferColumnValue(IDX_DefinedValueZone, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams() {
        return (String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String val) {
        _setParamBufferColumnValue(IDX_DispatchInParams, val);
    }

    /**
     * Converts the raw slot value with ObjectConverterFactory.getCharacter instead of casting, so
     * the stored value need not already be a Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character val) {
        _setParamBufferColumnValue(IDX_CheckStatus, val);
    }

    /**
     * Cast to Date, so slot 9 must hold a java.util.Date, a subclass of it, or null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime() {
        return (Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date val) {
        _setParamBufferColumnValue(IDX_LastCheckTime, val);
    }

    /**
     * Reads slot 10 through the same converter as getCheckStatus.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character val) {
        _setParamBufferColumnValue(IDX_Status, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character val) {
        _setParamBufferColumnValue(IDX_Enable, val);
    }

    /**
     * Read with a Long cast even though dtoMeta types slot 12 as BaseProp; a stored non-Long value
     * fails here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long val) {
        _setParamBufferColumnValue(IDX_CreatorId, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long val) {
        _setParamBufferColumnValue(IDX_ModifierId, val);
    }

    /**
     * Slots 14 and 15 are Date in dtoMeta and are cast to Date by their getters.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date val) {
        _setParamBufferColumnValue(IDX_CreateTime, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date val) {
        _setParamBufferColumnValue(IDX_ModifyTime, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg() {
        return (Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long val) {
        _setParamBufferColumnValue(IDX_CreateOrg, val);
    }

    /**
     * Index 17 is the final position in both dtoMeta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long val) {
        _setParamBufferColumnValue(IDX_MasterId, val);
    }
}
