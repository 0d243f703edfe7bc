/*
 * Keeps rows of the fah_evt_gen_rule entity in a column-indexed collection on top of
 * AbstractBaseDTOCollection. A static SimpleBaseDTOMeta records 22 column names and value types in
 * IDX_ order, and getDtoMeta returns that single shared meta to the base class. Typed accessors
 * move one column each through _getParamBufferColumnValue and _setParamBufferColumnValue, keyed by
 * the IDX_ constants. A column's constant, name and type must therefore sit at the same position.
 * Getters are excluded from fastjson and Jackson serialization, while setters are left
 * unannotated.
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
 * Adds no storage of its own; it names the table and entity and wraps each column position in a
 * typed getter and setter.
 */
public class FahEvtGenRule8DTOs extends AbstractBaseDTOCollection {

    /**
     * Table name fed into dtoMeta and returned by getTableName; DTO_EntityName is the same text
     * without the t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    public static final String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Positions 0 to 21 into both dtoMeta arrays. Renumbering one constant without moving its name
     * and type entry makes the accessor read a different column than the meta describes.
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
     * Created at class load and reused by all instances. The entry at each index describes the
     * column of the same IDX_ value: index 13 is "needAcct" with DataValueTypeEnum.String, index
     * 20 is "enabledTime" with Date. BaseProp marks the Long id columns. String covers both text
     * columns and the Character columns.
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
                    "disabledTime"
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
                    DataValueTypeEnum.Date,
            }
    );

    /**
     * Relies on the base class's no-argument constructor for any default size.
     */
    public FahEvtGenRule8DTOs() {
        super();
    }

    /**
     * Forwards maxRowCount unchanged; any limit or validation belongs to the base class.
     */
    public FahEvtGenRule8DTOs(int maxRowCount) {
        super(maxRowCount);
    }

    /**
     * The base class obtains this table's layout through this override; the returned meta is the
     * static field, not a per-instance copy.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns DTO_TableName for the base class, and is hidden from JSON output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the stored value at position 0 to Long: null stays null, and any non-Long value throws
     * ClassCastException. As with every column getter, fastjson and Jackson skip it when
     * serializing.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the value as given, with no type conversion or null check, into the column at IDX_Id.
     */
    public void setId(Long id) {
         _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId) {
         _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
         _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name) {
         _setParamBufferColumnValue(IDX_Name, name);
    }

    /**
     * Uses ObjectConverterFactory.getCharacter rather than a cast, so a stored value of another
     * type is handed to that converter instead of failing a cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    /**
     * Stores the Character unchanged; the String tag in dtoMeta describes this column, not the
     * Java type passed here.
     */
    public void setStatus(Character status) {
         _setParamBufferColumnValue(IDX_Status, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
         _setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId() {
        return (Long) _getParamBufferColumnValue(IDX_BizClassId);
    }

    public void setBizClassId(Long bizClassId) {
         _setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BizTypeId);
    }

    public void setBizTypeId(Long bizTypeId) {
         _setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill() {
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill) {
         _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
         _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg() {
        return (String) _getParamBufferColumnValue(IDX_BizOrg);
    }

    public void setBizOrg(String bizOrg) {
         _setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }

    /**
     * Kept as text, in line with its String tag in dtoMeta, unlike the Date-typed time columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate() {
        return (String) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(String bizDate) {
         _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate() {
        return (String) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(String bookedDate) {
         _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    /**
     * Same Character conversion as status and enable.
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
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId) {
         _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId) {
         _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /**
     * The column at position 16 must hold a java.util.Date or null for this cast to succeed.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
         _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
         _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById() {
        return (Long) _getParamBufferColumnValue(IDX_EnabledById);
    }

    public void setEnabledById(Long enabledById) {
         _setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById() {
        return (Long) _getParamBufferColumnValue(IDX_DisabledById);
    }

    public void setDisabledById(Long disabledById) {
         _setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime() {
        return (Date) _getParamBufferColumnValue(IDX_EnabledTime);
    }

    public void setEnabledTime(Date enabledTime) {
         _setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime() {
        return (Date) _getParamBufferColumnValue(IDX_DisabledTime);
    }

    /**
     * Final column at position 21, paired with the last name and last type in dtoMeta.
     */
    public void setDisabledTime(Date disabledTime) {
         _setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }

}
