/*
 * Keeps values for the t_fah_evt_gen_rule table in an inherited column buffer, with one getter and
 * setter pair per column that reads or writes a slot chosen by an IDX_ constant. The static
 * dtoMeta records the 22 property names and value types in exactly the IDX_ order and is handed to
 * the superclass through getDtoMeta. Getters for Long, String and Date columns cast the stored
 * object. The status, enable and needAcct getters convert it with
 * ObjectConverterFactory.getCharacter instead. All getters are excluded from fastjson and Jackson
 * serialization, while the setters are left unannotated.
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
 * 事件控制规则子体生成物理表结构信息
 */
public class FahEvtGenRule17DTOs extends AbstractBaseDTOCollection {

    /**
     * Shared by dtoMeta and getTableName; the entity name below equals this table name with the
     * "t_" prefix removed.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    public static final String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Default Constructor
     */
    public FahEvtGenRule17DTOs() {
    }

    /**
     * Constructor with capacity parameter
     *
     * @param initialSize
     */
    public FahEvtGenRule17DTOs(int initialSize) {
        // Passes the size on to the superclass and nothing more; the column layout comes from the
        // static dtoMeta via getDtoMeta.
        super(initialSize);
    }

    /**
     * Slots 0 to 21, each equal to its property's position in both dtoMeta arrays. For example,
     * IDX_NeedAcct = 13 selects names[13] "needAcct" and types[13] String. Changing any position
     * requires renumbering every later constant and editing both arrays in step, or accessors end
     * up reading another column.
     */
    static public final int IDX_Id = 0;
    static public final int IDX_MasterId = 1;
    static public final int IDX_Number = 2;
    static public final int IDX_Name = 3;
    static public final int IDX_Status = 4;
    static public final int IDX_Enable = 5;
    static public final int IDX_BizClassId = 6;
    static public final int IDX_BizTypeId = 7;
    static public final int IDX_SourceBill = 8;
    static public final int IDX_SourceEntry = 9;
    static public final int IDX_BizOrg = 10;
    /**
     * Both date columns at slots 11 and 12 are String in dtoMeta and in their accessors, whereas
     * slots 16, 17, 20 and 21 use Date.
     */
    static public final int IDX_BizDate = 11;
    static public final int IDX_BookedDate = 12;
    static public final int IDX_NeedAcct = 13;
    static public final int IDX_CreatorId = 14;
    static public final int IDX_ModifierId = 15;
    static public final int IDX_CreateTime = 16;
    static public final int IDX_ModifyTime = 17;
    static public final int IDX_EnabledById = 18;
    static public final int IDX_DisabledById = 19;
    static public final int IDX_EnabledTime = 20;
    static public final int IDX_DisabledTime = 21;

    /**
     * Created once when the class initialises and shared by all instances. The two arrays run in
     * parallel and must both keep 22 entries in IDX_ order. BaseProp columns are read as Long,
     * Date columns as Date, and String columns as String or, for three of them, Character.
     */
    static public final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,/* tablename */
            new String[]{"id", "masterId", "number", "name", "status", "enable", "bizClassId", "bizTypeId", "sourceBill", "sourceEntry", "bizOrg", "bizDate", "bookedDate", "needAcct", "creatorId",
                    "modifierId", "createTime", "modifyTime", "enabledById", "disabledById", "enabledTime", "disabledTime"}/* prop names */,
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date, DataValueTypeEnum.Date} /* prop value type */);

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Always the same static object, so every collection of this class uses one layout.
        return dtoMeta;
    }

    /**
     * 取实体编码
     *
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // As on each getter in this class, the two annotations make fastjson and Jackson skip this
        // property when serializing the bean.
        return DTO_EntityName;
    }

    /**
     * 取表名称
     *
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        // Reuses the constant that dtoMeta was built from, keeping the reported table name and the
        // metadata in agreement.
        return DTO_TableName;
    }

    /**
     * Getter of Id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Direct cast, so a slot holding a non-Long such as an Integer throws ClassCastException;
        // a stored null is returned as null.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setter of Id
     *
     * @param id
     */
    public void setId(Long id) {
        // The boxed value goes into slot 0 unchanged; no null or type check happens in this
        // method.
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * Getter of MasterId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    /**
     * Setter of MasterId
     *
     * @param masterId
     */
    public void setMasterId(Long masterId) {
        this._setParamBufferColumnValue(IDX_MasterId, masterId);
    }

    /**
     * Getter of Number
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * Setter of Number
     *
     * @param number
     */
    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }

    /**
     * Getter of Name
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    /**
     * Setter of Name
     *
     * @param name
     */
    public void setName(String name) {
        this._setParamBufferColumnValue(IDX_Name, name);
    }

    /**
     * Getter of Status
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Instead of a cast, the raw slot 4 value is passed to
        // ObjectConverterFactory.getCharacter, although dtoMeta declares the column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    /**
     * Setter of Status
     *
     * @param status
     */
    public void setStatus(Character status) {
        // After this call slot 4 holds a Character object, while dtoMeta still lists the column as
        // String.
        this._setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * Getter of Enable
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Reads slot 5 through the same converter as getStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Setter of Enable
     *
     * @param enable
     */
    public void setEnable(Character enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Getter of BizClassId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        // BaseProp slot 6, read back with a direct Long cast like getId.
        return (Long) _getParamBufferColumnValue(IDX_BizClassId);
    }

    /**
     * Setter of BizClassId
     *
     * @param bizClassId
     */
    public void setBizClassId(Long bizClassId) {
        this._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }

    /**
     * Getter of BizTypeId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BizTypeId);
    }

    /**
     * Setter of BizTypeId
     *
     * @param bizTypeId
     */
    public void setBizTypeId(Long bizTypeId) {
        this._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
    }

    /**
     * Getter of SourceBill
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        // A value in slot 8 that is not a String makes this cast throw ClassCastException.
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    /**
     * Setter of SourceBill
     *
     * @param sourceBill
     */
    public void setSourceBill(String sourceBill) {
        this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    /**
     * Getter of SourceEntry
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
     * Setter of SourceEntry
     *
     * @param sourceEntry
     */
    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    /**
     * Getter of BizOrg
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        // Slot 10 is typed String in dtoMeta rather than BaseProp, so it is carried as text, not
        // as a Long.
        return (String) _getParamBufferColumnValue(IDX_BizOrg);
    }

    /**
     * Setter of BizOrg
     *
     * @param bizOrg
     */
    public void setBizOrg(String bizOrg) {
        this._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }

    /**
     * Getter of BizDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        // No parsing occurs, so the returned text is exactly what was stored in slot 11.
        return (String) _getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * Setter of BizDate
     *
     * @param bizDate
     */
    public void setBizDate(String bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /**
     * Getter of BookedDate
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return (String) _getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * Setter of BookedDate
     *
     * @param bookedDate
     */
    public void setBookedDate(String bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * Getter of NeedAcct
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Converted like getStatus; slot 13 is the third String column read as Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    /**
     * Setter of NeedAcct
     *
     * @param needAcct
     */
    public void setNeedAcct(Character needAcct) {
        this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

    /**
     * Getter of CreatorId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        // BaseProp slots 14 and 15 are cast straight to Long.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * Setter of CreatorId
     *
     * @param creatorId
     */
    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /**
     * Getter of ModifierId
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    /**
     * Setter of ModifierId
     *
     * @param modifierId
     */
    public void setModifierId(Long modifierId) {
        this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * Getter of CreateTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The Date cast accepts java.util.Date or a subclass such as java.sql.Timestamp; any other
        // stored type raises ClassCastException.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * Setter of CreateTime
     *
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * Getter of ModifyTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    /**
     * Setter of ModifyTime
     *
     * @param modifyTime
     */
    public void setModifyTime(Date modifyTime) {
        this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /**
     * Getter of EnabledById
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        // BaseProp slot 18, cast to Long like the other id columns.
        return (Long) _getParamBufferColumnValue(IDX_EnabledById);
    }

    /**
     * Setter of EnabledById
     *
     * @param enabledById
     */
    public void setEnabledById(Long enabledById) {
        this._setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }

    /**
     * Getter of DisabledById
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return (Long) _getParamBufferColumnValue(IDX_DisabledById);
    }

    /**
     * Setter of DisabledById
     *
     * @param disabledById
     */
    public void setDisabledById(Long disabledById) {
        this._setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }

    /**
     * Getter of EnabledTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return (Date) _getParamBufferColumnValue(IDX_EnabledTime);
    }

    /**
     * Setter of EnabledTime
     *
     * @param enabledTime
     */
    public void setEnabledTime(Date enabledTime) {
        this._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }

    /**
     * Getter of DisabledTime
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        // Highest slot index, matching the final entry of both dtoMeta arrays; a new column would
        // need index 22 and an entry appended to each array.
        return (Date) _getParamBufferColumnValue(IDX_DisabledTime);
    }

    /**
     * Setter of DisabledTime
     *
     * @param disabledTime
     */
    public void setDisabledTime(Date disabledTime) {
        // Stores into slot 21 without any type check, as every setter in this class does.
        this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }
}
