/*
 * Gives typed access to the eighteen columns of the t_fah_evt_disp_scheme table over the buffer
 * inherited from AbstractBaseDTOCollection. The static dtoMeta lists the column names and their
 * value types in one order, and the IDX constants number those same positions from 0 to 17. Each
 * getter and setter forwards its IDX constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so the constants, the meta arrays and the accessors must stay
 * aligned. getDtoMeta returns the single static meta, so all instances report the same layout, and
 * every public getter carries Jackson and fastjson annotations that keep it out of JSON output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * fah_evt_disp_scheme
 */
public class FahEvtDispScheme38DTOs extends AbstractBaseDTOCollection {
    /**
     * dtoMeta below repeats this table name as a literal instead of referencing the constant, so a
     * rename has to touch both places or getTableName and the meta will disagree.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    public static final String DTO_EntityName = "fah_evt_disp_scheme";
    /**
     * Each later IDX constant is the previous one plus one, so the chain yields 0 through 17 and
     * the column count is IDX_MasterId + 1 = 18. Inserting a constant mid-chain shifts every later
     * position, and the name and type arrays in dtoMeta then need an entry at the same spot.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = IDX_Id + 1;
    public static final int IDX_Name = IDX_Number + 1;
    public static final int IDX_Description = IDX_Name + 1;
    public static final int IDX_SourceBill = IDX_Description + 1;
    public static final int IDX_OrgSrcField = IDX_SourceBill + 1;
    public static final int IDX_DefinedValueZone = IDX_OrgSrcField + 1;
    public static final int IDX_DispatchInParams = IDX_DefinedValueZone + 1;
    /**
     * Worked position: Id 0, Number 1, Name 2, Description 3, SourceBill 4, OrgSrcField 5,
     * DefinedValueZone 6, DispatchInParams 7, so CheckStatus is 8, matching the ninth name
     * "checkStatus" in dtoMeta.
     */
    public static final int IDX_CheckStatus = IDX_DispatchInParams + 1;
    public static final int IDX_LastCheckTime = IDX_CheckStatus + 1;
    public static final int IDX_Status = IDX_LastCheckTime + 1;
    public static final int IDX_Enable = IDX_Status + 1;
    public static final int IDX_CreatorId = IDX_Enable + 1;
    public static final int IDX_ModifierId = IDX_CreatorId + 1;
    public static final int IDX_CreateTime = IDX_ModifierId + 1;
    public static final int IDX_ModifyTime = IDX_CreateTime + 1;
    public static final int IDX_CreateOrg = IDX_ModifyTime + 1;
    public static final int IDX_MasterId = IDX_CreateOrg + 1;
    /**
     * Both arrays hold eighteen entries matched by index to the IDX constants; for example index 9
     * is "lastCheckTime" typed Date, the same slot getLastCheckTime casts to java.util.Date. The
     * five Long columns (id, creatorId, modifierId, createOrg, masterId) are typed BaseProp, and
     * the three Character columns are typed String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_scheme"
            , new String[]{"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams",
                        "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime",
                        "createOrg", "masterId"}
            , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                        DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                        DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp});

    /**
     * Leaves buffer sizing to the base class's own no-argument constructor.
     */
    public FahEvtDispScheme38DTOs() {
    }

    /**
     * Passes capacity straight to the base constructor; no range check is made here, so zero or
     * negative values get whatever handling the base class gives them.
     */
    public FahEvtDispScheme38DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Hands back the shared static meta, not a per-instance object, so all instances share one
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The two annotations hide this getter from Jackson and fastjson, so serialized output gains
     * no entityName property; the same pair sits on every public getter below.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Long getId() {
        // Getters and setters pass the IDX constants as positions. Reordering the meta
        // arrays without updating these constants reads and writes the wrong column.
        // The cast throws ClassCastException if the slot holds anything other than a
        // Long, while a null slot yields null.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value at position 0 as given, null included; the Long parameter type is the only
     * check, and every setter below follows the same pattern.
     */
    public void setId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getNumber() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getName() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Name, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getDescription() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getSourceBill() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(java.lang.String value) {
        _setParamBufferColumnValue(IDX_SourceBill, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getOrgSrcField() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(java.lang.String value) {
        _setParamBufferColumnValue(IDX_OrgSrcField, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getDefinedValueZone() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(java.lang.String value) {
        _setParamBufferColumnValue(IDX_DefinedValueZone, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.String getDispatchInParams() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(java.lang.String value) {
        _setParamBufferColumnValue(IDX_DispatchInParams, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Character getCheckStatus() {
        // Unlike the cast-based getters, this one passes the raw slot value through
        // ObjectConverterFactory.getCharacter, so the result depends on that converter rather than
        // on a cast; dtoMeta types this column as String. getStatus and getEnable work the same
        // way.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_CheckStatus, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.util.Date getLastCheckTime() {
        // Index 9; dtoMeta types this slot as Date, and the cast returns null for an empty slot.
        return (java.util.Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_LastCheckTime, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_Status, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(java.lang.Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Long getCreatorId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Long getModifierId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.util.Date getModifyTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Long getCreateOrg() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_CreateOrg, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public java.lang.Long getMasterId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    /**
     * MasterId is the final position, 17; adding a column after it needs a new IDX constant
     * chained from IDX_MasterId plus matching entries at the end of both dtoMeta arrays.
     */
    public void setMasterId(java.lang.Long value) {
        _setParamBufferColumnValue(IDX_MasterId, value);
    }

}
