/*
 * Gives a second typed view of the t_fah_evt_gen_rule rows, with the same 22-column layout, entity
 * name and accessor set as FahEvtGenRule5DTOs but its own static dtoMeta. Each getter and setter
 * maps to one column through an IDX_ constant. It passes that index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, and the parent resolves the index
 * against the layout returned by getDtoMeta. The two classes' metas are separate objects, so a
 * column change must be made in both files to keep them alike.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtGenRule6DTOs extends AbstractBaseDTOCollection {

    /**
     * Serves both as the getTableName value and as the table argument when dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    /**
     * Only getEntityName returns this; it matches the table name minus t_.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    /**
     * Zero-based positions into the dtoMeta arrays. For example, IDX_NeedAcct is 13, and index 13
     * holds the name needAcct and the type String. Renumbering one constant without the arrays
     * sends its accessors to another column.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_MasterId = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_Name = 3;
    public static final int IDX_Status = 4;
    public static final int IDX_Enable = 5;
    public static final int IDX_BizClassId = 6;
    public static final int IDX_BizTypeId = 7;
    public static final int IDX_SourceBill = 8;
    public static final int IDX_SourceEntry = 9;
    public static final int IDX_BizOrg = 10;
    public static final int IDX_BizDate = 11;
    public static final int IDX_BookedDate = 12;
    public static final int IDX_NeedAcct = 13;
    public static final int IDX_CreatorId = 14;
    public static final int IDX_ModifierId = 15;
    public static final int IDX_CreateTime = 16;
    public static final int IDX_ModifyTime = 17;
    public static final int IDX_EnabledById = 18;
    public static final int IDX_DisabledById = 19;
    public static final int IDX_EnabledTime = 20;
    public static final int IDX_DisabledTime = 21;

    /**
     * A single shared layout built at class load. The 22 names and 22 types are in IDX_ order.
     * Positions 0, 1, 6, 7, 14, 15, 18 and 19 are BaseProp; 16, 17, 20 and 21 are Date; the
     * remaining ten are String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "masterId", "number", "name", "status", "enable", "bizClassId", "bizTypeId",
            "sourceBill", "sourceEntry", "bizOrg", "bizDate", "bookedDate", "needAcct", "creatorId", "modifierId",
            "createTime", "modifyTime", "enabledById", "disabledById", "enabledTime", "disabledTime"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date,
            DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Date, DataValueTypeEnum.Date});

    public FahEvtGenRule6DTOs() {
        super();
    }

    /**
     * Hands initialSize unchanged to the parent constructor, which decides what it sizes.
     */
    public FahEvtGenRule6DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * The parent reads this layout to map the IDX_ positions used by every accessor below.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from fastjson and Jackson output by its annotations, like all getters here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the parent and returns the same table constant used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts column 0 to Long. Null passes through, and a stored value of another type fails with
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * No validation here; the value, null included, is handed straight to the parent.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId) {
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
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

    /**
     * The meta lists status as String but the getter returns Character, so
     * ObjectConverterFactory.getCharacter converts the stored object instead of a cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * Uses the same converter as getStatus, for column 5.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Read by a Long cast even though its meta entry is BaseProp.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        return (Long)_getParamBufferColumnValue(IDX_BizClassId);
    }

    public void setBizClassId(Long bizClassId) {
        _setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
    }

    public void setBizTypeId(Long bizTypeId) {
        _setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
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
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        return (String)_getParamBufferColumnValue(IDX_BizOrg);
    }

    public void setBizOrg(String bizOrg) {
        _setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }

    /**
     * Stays a String at position 11, as typed in dtoMeta, and is not turned into a Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        return (String)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(String bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return (String)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(String bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * Converted to Character like status, since its meta entry at 13 is String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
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

    /**
     * Position 16 is typed Date in dtoMeta, and the stored object is cast to java.util.Date.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * Keeps the reference passed in; no copy is taken in this class.
     */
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        return (Long)_getParamBufferColumnValue(IDX_EnabledById);
    }

    public void setEnabledById(Long enabledById) {
        _setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return (Long)_getParamBufferColumnValue(IDX_DisabledById);
    }

    public void setDisabledById(Long disabledById) {
        _setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
    }

    public void setEnabledTime(Date enabledTime) {
        _setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }

    /**
     * Reads position 21, the final Date column, by cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
    }

    /**
     * Sets the last column; a new one would need index 22 and entries added to both dtoMeta arrays
     * here and in FahEvtGenRule5DTOs.
     */
    public void setDisabledTime(Date disabledTime) {
        _setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }
}
