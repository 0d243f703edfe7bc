/*
 * Gives typed access to the 18 columns of t_fah_evt_disp_scheme, whose values live in a buffer
 * owned by AbstractBaseDTOCollection. Each getter and setter reaches one slot of that buffer
 * through an IDX_ constant. The static dtoMeta, built from the same column order, tells the base
 * class each column's name and value type. Every getter is hidden from fastjson and Jackson
 * serialization, so serialized output never comes from these bean properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme42DTOs extends AbstractBaseDTOCollection
{
    /**
     * Returned by getTableName and also passed to buildSimpleBaseDTOMeta, so the metadata and the
     * reported table name come from one constant.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";

    /**
     * Read only by getEntityName within this class.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    /**
     * Each IDX_ constant is a slot position and must equal the position of the same column in both
     * arrays of dtoMeta; for example IDX_LastCheckTime is 9, and entry 9 of those arrays is
     * lastCheckTime with type Date. Adding or reordering a column means renumbering every later
     * constant and editing both arrays together.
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
     * Built once at class load and shared by every instance; the name array and the type array
     * each hold 18 entries, one for each IDX_ value from 0 to 17.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] { "id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status",
                    "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp });

    /**
     * Leaves buffer sizing to the base class default.
     */
    public FahEvtDispScheme42DTOs()
    {
    }

    public FahEvtDispScheme42DTOs(int initialSize)
    {
        // Passes the capacity hint straight to the base class.
        super(initialSize);
    }

    /**
     * Hands the shared static metadata to the base class, which takes column names and types from
     * it.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Not marked as an override here; like every getter in this class, it is kept out of fastjson
     * and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        // Overrides the base class and reports the same table name that dtoMeta was built with.
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        // Plain cast: an empty slot yields null, and a value of any other type in the slot raises
        // ClassCastException at this line.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value as given, with no conversion or null check; every setter below behaves the
     * same way.
     */
    public void setId(Long value)
    {
        _setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber()
    {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value)
    {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName()
    {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String value)
    {
        _setParamBufferColumnValue(IDX_Name, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription()
    {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value)
    {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill()
    {
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String value)
    {
        _setParamBufferColumnValue(IDX_SourceBill, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField()
    {
        return (String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String value)
    {
        _setParamBufferColumnValue(IDX_OrgSrcField, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone()
    {
        return (String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String value)
    {
        _setParamBufferColumnValue(IDX_DefinedValueZone, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams()
    {
        // Returned as the stored String with no parsing.
        return (String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String value)
    {
        _setParamBufferColumnValue(IDX_DispatchInParams, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus()
    {
        // Read through ObjectConverterFactory.getCharacter rather than a cast, so the stored value
        // is converted instead of having to be a Character already; status and enable are read the
        // same way.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character value)
    {
        // Stores the Character unchanged; conversion happens only on the read side.
        _setParamBufferColumnValue(IDX_CheckStatus, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime()
    {
        // Cast straight to java.util.Date, the same as createTime and modifyTime.
        return (Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date value)
    {
        _setParamBufferColumnValue(IDX_LastCheckTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character value)
    {
        _setParamBufferColumnValue(IDX_Status, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value)
    {
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId()
    {
        // The metadata types this column as BaseProp while the accessor exposes a Long, as for id,
        // modifierId, createOrg and masterId.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value)
    {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId()
    {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value)
    {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime()
    {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value)
    {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime()
    {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date value)
    {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg()
    {
        return (Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long value)
    {
        _setParamBufferColumnValue(IDX_CreateOrg, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId()
    {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long value)
    {
        // Writes slot 17, the last position in the buffer layout described by dtoMeta.
        _setParamBufferColumnValue(IDX_MasterId, value);
    }
}
