/*
 * Holds rows of the t_fah_evt_gen_rule table as 22 positional columns, with one typed getter and
 * setter per column that read or write a slot in the inherited parameter buffer by its IDX_
 * constant. The static dtoMeta lists the column names and DataValueTypeEnum types in the same
 * order as those constants. getDtoMeta hands that one shared metadata object to the base class for
 * every instance. The getters are marked so that fastjson and Jackson skip them when serializing.
 * Adding, removing or reordering a column means editing the IDX_ chain, the name array and the
 * type array together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtGenRule44DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed to buildSimpleBaseDTOMeta and also returned by getTableName, so the metadata and the
     * reported table name come from this single constant.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    /**
     * Used here only by getEntityName; dtoMeta is built from the table name, not from this value.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Positions start at 0 and each later index is the previous one plus one, so IDX_Enable is 5
     * and IDX_DisabledTime is 21, giving 22 columns. A name's place in the dtoMeta name array, and
     * its type's place in the type array, must equal the matching constant.
     */
    public static final int IDX_Id = 0;
    /**
     * Since each index is chained off the one before, inserting a constant renumbers all later
     * indexes, but the dtoMeta arrays keep their old order until they are edited at the same
     * position.
     */
    public static final int IDX_MasterId = IDX_Id + 1;
    public static final int IDX_Number = IDX_MasterId + 1;
    public static final int IDX_Name = IDX_Number + 1;
    public static final int IDX_Status = IDX_Name + 1;
    public static final int IDX_Enable = IDX_Status + 1;
    public static final int IDX_BizClassId = IDX_Enable + 1;
    public static final int IDX_BizTypeId = IDX_BizClassId + 1;
    public static final int IDX_SourceBill = IDX_BizTypeId + 1;
    public static final int IDX_SourceEntry = IDX_SourceBill + 1;
    public static final int IDX_BizOrg = IDX_SourceEntry + 1;
    public static final int IDX_BizDate = IDX_BizOrg + 1;
    public static final int IDX_BookedDate = IDX_BizDate + 1;
    public static final int IDX_NeedAcct = IDX_BookedDate + 1;
    public static final int IDX_CreatorId = IDX_NeedAcct + 1;
    public static final int IDX_ModifierId = IDX_CreatorId + 1;
    public static final int IDX_CreateTime = IDX_ModifierId + 1;
    public static final int IDX_ModifyTime = IDX_CreateTime + 1;
    public static final int IDX_EnabledById = IDX_ModifyTime + 1;
    public static final int IDX_DisabledById = IDX_EnabledById + 1;
    public static final int IDX_EnabledTime = IDX_DisabledById + 1;
    public static final int IDX_DisabledTime = IDX_EnabledTime + 1;

    /**
     * Built once at class load and shared by every instance through getDtoMeta. The name array and
     * the type array each hold 22 entries that pair up by position; for example, index 2 is number
     * with type String and index 20 is enabledTime with type Date. The comma after "disabledTime"
     * adds no element.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "id",
                    "masterId",
                    "number",
                    "name",
                    "status",
                    "enable",
                    "bizClassId",
                    "bizTypeId",
                    "sourceBill",
                    "sourceEntry",
                    "bizOrg",
                    "bizDate",
                    "bookedDate",
                    "needAcct",
                    "creatorId",
                    "modifierId",
                    "createTime",
                    "modifyTime",
                    "enabledById",
                    "disabledById",
                    "enabledTime",
                    "disabledTime",
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date
            }
    );

    public FahEvtGenRule44DTOs() {
    }

    /**
     * Forwards initCapacity to the base class unchanged; this class does not check the value.
     */
    public FahEvtGenRule44DTOs(int initCapacity) {
        super(initCapacity);
    }

    /**
     * Returns the static dtoMeta rather than building metadata per instance, so every collection
     * of this class reads the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * 获取实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * 获取表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The slot value is cast straight to Long, so a slot holding another numeric type such as
     * Integer throws ClassCastException, while an empty slot returns null. Both annotations keep
     * fastjson and Jackson from writing this getter as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the argument in slot IDX_Id as given, null included, with no conversion.
     */
    public void setId(Long Id) {
        _setParamBufferColumnValue(IDX_Id, Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long MasterId) {
        _setParamBufferColumnValue(IDX_MasterId, MasterId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String Number) {
        _setParamBufferColumnValue(IDX_Number, Number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String Name) {
        _setParamBufferColumnValue(IDX_Name, Name);
    }

    /**
     * Unlike the Long and String getters, this one passes the stored value through
     * ObjectConverterFactory.getCharacter instead of casting it, so the slot need not already hold
     * a Character. dtoMeta types this column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    /**
     * Writes a Character into a column that dtoMeta types as String; getStatus reads it back
     * through the converter rather than by a cast.
     */
    public void setStatus(Character Status) {
        _setParamBufferColumnValue(IDX_Status, Status);
    }

    /**
     * Read through the same Character converter as getStatus, while dtoMeta lists the column as
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character Enable) {
        _setParamBufferColumnValue(IDX_Enable, Enable);
    }

    /**
     * This is one of the Long columns typed BaseProp in dtoMeta, along with id, masterId,
     * bizTypeId and the creator, modifier, enabled-by and disabled-by ids.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        return (Long) _getParamBufferColumnValue(IDX_BizClassId);
    }

    public void setBizClassId(Long BizClassId) {
        _setParamBufferColumnValue(IDX_BizClassId, BizClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BizTypeId);
    }

    public void setBizTypeId(Long BizTypeId) {
        _setParamBufferColumnValue(IDX_BizTypeId, BizTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String SourceBill) {
        _setParamBufferColumnValue(IDX_SourceBill, SourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String SourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, SourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        return (String) _getParamBufferColumnValue(IDX_BizOrg);
    }

    public void setBizOrg(String BizOrg) {
        _setParamBufferColumnValue(IDX_BizOrg, BizOrg);
    }

    /**
     * This column is held as a String in dtoMeta and in both accessors, and so is bookedDate. Only
     * createTime, modifyTime, enabledTime and disabledTime are held as Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        return (String) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(String BizDate) {
        _setParamBufferColumnValue(IDX_BizDate, BizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return (String) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(String BookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, BookedDate);
    }

    /**
     * Converted to Character through ObjectConverterFactory like status and enable, while dtoMeta
     * types the column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character NeedAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, NeedAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long CreatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, CreatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long ModifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, ModifierId);
    }

    /**
     * Cast straight to Date, matching the Date type in dtoMeta at index 16; a slot holding any
     * other type throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date CreateTime) {
        _setParamBufferColumnValue(IDX_CreateTime, CreateTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date ModifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, ModifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        return (Long) _getParamBufferColumnValue(IDX_EnabledById);
    }

    public void setEnabledById(Long EnabledById) {
        _setParamBufferColumnValue(IDX_EnabledById, EnabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return (Long) _getParamBufferColumnValue(IDX_DisabledById);
    }

    public void setDisabledById(Long DisabledById) {
        _setParamBufferColumnValue(IDX_DisabledById, DisabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return (Date) _getParamBufferColumnValue(IDX_EnabledTime);
    }

    public void setEnabledTime(Date EnabledTime) {
        _setParamBufferColumnValue(IDX_EnabledTime, EnabledTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        return (Date) _getParamBufferColumnValue(IDX_DisabledTime);
    }

    /**
     * Writes the last slot, index 21. A column added after it would need index 22 and a 23rd entry
     * in both dtoMeta arrays.
     */
    public void setDisabledTime(Date DisabledTime) {
        _setParamBufferColumnValue(IDX_DisabledTime, DisabledTime);
    }

}
