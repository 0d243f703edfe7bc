/*
 * Gives column-indexed, typed access to rows of the evt_gen_rule table, with the same 22 columns,
 * order and types as FahEvtGenRule1DTOs. The static initializer builds a metadata object from two
 * parallel arrays of names and value types. Each accessor reaches a slot of the inherited buffer
 * through an IDX_ constant equal to that column's array position. Long, String and Date values are
 * cast when read, while status, enable and needAcct are converted to Character. Getters are hidden
 * from fastjson and Jackson serialization.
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
 * Keeps no row data itself: it supplies metadata and typed accessors, and storage belongs to the
 * parent collection.
 */
public class FahEvtGenRule20DTOs extends AbstractBaseDTOCollection {
    
    /**
     * Same table name as FahEvtGenRule1DTOs; it is fed to the metadata builder and returned by
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";
    /**
     * Returned by getEntityName; it is the table name without its t_ prefix.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";
    
    /**
     * Each index must equal the position of its column in both static-block arrays, for example
     * IDX_Number 2 maps to "number" with type String.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_MasterId = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_Name = 3;
    public static final int IDX_Status = 4;
    public static final int IDX_Enable = 5;
    /**
     * Business class and type ids are slots 6 and 7, typed BaseProp in the metadata and read back
     * as Long.
     */
    public static final int IDX_BizClassId = 6;
    public static final int IDX_BizTypeId = 7;
    public static final int IDX_SourceBill = 8;
    public static final int IDX_SourceEntry = 9;
    public static final int IDX_BizOrg = 10;
    /**
     * Slots 11 and 12 hold dates as Strings; the metadata marks them String, not Date.
     */
    public static final int IDX_BizDate = 11;
    public static final int IDX_BookedDate = 12;
    /**
     * Declared String in the metadata, like slots 4 and 5, yet exposed through Character
     * accessors.
     */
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
     * Built once during class initialization and returned to every instance by getDtoMeta.
     */
    public static final SimpleBaseDTOMeta dtoMeta;
    
    /**
     * Defers to the parent's no-argument constructor; the static metadata is ready before this
     * runs.
     */
    public FahEvtGenRule20DTOs() {
        super();
    }

    /**
     * Forwards length unchanged to the parent constructor.
     */
    public FahEvtGenRule20DTOs(int length) {
        super(length);
    }
    
    static {
        // Entry n of the names array and entry n of the types array describe slot n. Both must
        // stay 22 long and in the order of the IDX_ constants, otherwise accessors read mismatched
        // columns.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{//Column Name List
                "id"
                , "masterId"
                , "number"
                , "name"
                , "status"
                , "enable"
                , "bizClassId"
                , "bizTypeId"
                , "sourceBill"
                , "sourceEntry"
                , "bizOrg"
                , "bizDate"
                , "bookedDate"
                , "needAcct"
                , "creatorId"
                , "modifierId"
                , "createTime"
                , "modifyTime"
                , "enabledById"
                , "disabledById"
                , "enabledTime"
                , "disabledTime"
            },
            new DataValueTypeEnum[]{//Column Data Type List
                DataValueTypeEnum.BaseProp // id
                , DataValueTypeEnum.BaseProp // masterId
                , DataValueTypeEnum.String // number
                , DataValueTypeEnum.String // name
                , DataValueTypeEnum.String // status
                , DataValueTypeEnum.String // enable
                , DataValueTypeEnum.BaseProp // bizClassId
                , DataValueTypeEnum.BaseProp // bizTypeId
                , DataValueTypeEnum.String // sourceBill
                , DataValueTypeEnum.String // sourceEntry
                , DataValueTypeEnum.String // bizOrg
                , DataValueTypeEnum.String // bizDate
                , DataValueTypeEnum.String // bookedDate
                , DataValueTypeEnum.String // needAcct
                , DataValueTypeEnum.BaseProp // creatorId
                , DataValueTypeEnum.BaseProp // modifierId
                , DataValueTypeEnum.Date // createTime
                , DataValueTypeEnum.Date // modifyTime
                , DataValueTypeEnum.BaseProp // enabledById
                , DataValueTypeEnum.BaseProp // disabledById
                , DataValueTypeEnum.Date // enabledTime
                , DataValueTypeEnum.Date // disabledTime
            }
        );
    }
    
    /**
     * Hands out the shared static metadata, so all instances describe identical columns.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * Marked for exclusion by both fastjson and Jackson, so the entity name never appears as a
     * JSON property.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * Reports the same table constant that the metadata was built with.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    //Column Getter and Setter
    /** Getter. ID. Column: id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // A direct cast: a null slot gives null, and a non-Long value such as an Integer raises
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    
    /** Setter. ID. Column: id **/
    public void setId(Long id) {
        // Passes the value, null included, straight to the buffer with no conversion.
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    /** Getter. Source ID. Column: master_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMasterId() {
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }
    
    /** Setter. Source ID. Column: master_id **/
    public void setMasterId(Long masterId) {
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }
    
    /** Getter. 编码. Column: number **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }
    
    /** Setter. 编码. Column: number **/
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }
    
    /** Getter. 名称. Column: name **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getName() {
        return (String)_getParamBufferColumnValue(IDX_Name);
    }
    
    /** Setter. 名称. Column: name **/
    public void setName(String name) {
        _setParamBufferColumnValue(IDX_Name, name);
    }
    
    /** Getter. 数据状态. Column: status **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getStatus() {
        // The value is run through ObjectConverterFactory.getCharacter instead of being cast, so
        // the outcome depends on that converter and the stored form.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    
    /** Setter. 数据状态. Column: status **/
    public void setStatus(Character status) {
        // Stores the Character unchanged; a later read passes it back through getCharacter.
        _setParamBufferColumnValue(IDX_Status, status);
    }
    
    /** Getter. 启用状态. Column: enable **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    
    /** Setter. 启用状态. Column: enable **/
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }
    
    /** Getter. 业务大类. Column: biz_class_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBizClassId() {
        return (Long)_getParamBufferColumnValue(IDX_BizClassId);
    }
    
    /** Setter. 业务大类. Column: biz_class_id **/
    public void setBizClassId(Long bizClassId) {
        _setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }
    
    /** Getter. 业务小类. Column: biz_type_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBizTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
    }
    
    /** Setter. 业务小类. Column: biz_type_id **/
    public void setBizTypeId(Long bizTypeId) {
        _setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
    }
    
    /** Getter. 源单据. Column: source_bill **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceBill() {
        return (String)_getParamBufferColumnValue(IDX_SourceBill);
    }
    
    /** Setter. 源单据. Column: source_bill **/
    public void setSourceBill(String sourceBill) {
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }
    
    /** Getter. 源分录. Column: source_entry **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }
    
    /** Setter. 源分录. Column: source_entry **/
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }
    
    /** Getter. 业务组织. Column: biz_org **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBizOrg() {
        return (String)_getParamBufferColumnValue(IDX_BizOrg);
    }
    
    /** Setter. 业务组织. Column: biz_org **/
    public void setBizOrg(String bizOrg) {
        _setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }
    
    /** Getter. 业务日期. Column: biz_date **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBizDate() {
        // No date parsing happens here; the slot is a String in both the metadata and the
        // accessor.
        return (String)_getParamBufferColumnValue(IDX_BizDate);
    }
    
    /** Setter. 业务日期. Column: biz_date **/
    public void setBizDate(String bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    /** Getter. 入账日期. Column: booked_date **/
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBookedDate() {
        return (String)_getParamBufferColumnValue(IDX_BookedDate);
    }
    
    /** Setter. 入账日期. Column: booked_date **/
    public void setBookedDate(String bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    /** Getter. 只做凭证. Column: need_acct **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getNeedAcct() {
        // Converted to Character like status and enable, although the metadata types this slot as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }
    
    /** Setter. 只做凭证. Column: need_acct **/
    public void setNeedAcct(Character needAcct) {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }
    
    /** Getter. 创建人. Column: creator_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    
    /** Setter. 创建人. Column: creator_id **/
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    /** Getter. 修改人. Column: modifier_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getModifierId() {
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }
    
    /** Setter. 修改人. Column: modifier_id **/
    public void setModifierId(Long modifierId) {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }
    
    /** Getter. 创建日期. Column: create_time **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
        // Cast directly to Date, so the slot must hold a java.util.Date, a subclass, or null.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    
    /** Setter. 创建日期. Column: create_time **/
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    /** Getter. 修改日期. Column: modify_time **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }
    
    /** Setter. 修改日期. Column: modify_time **/
    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }
    
    /** Getter. 启用人. Column: enabled_by_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEnabledById() {
        // Enable and disable user ids are Long slots 18 and 19, cast straight from the buffer.
        return (Long)_getParamBufferColumnValue(IDX_EnabledById);
    }
    
    /** Setter. 启用人. Column: enabled_by_id **/
    public void setEnabledById(Long enabledById) {
        _setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }
    
    /** Getter. 停用人. Column: disabled_by_id **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDisabledById() {
        return (Long)_getParamBufferColumnValue(IDX_DisabledById);
    }
    
    /** Setter. 停用人. Column: disabled_by_id **/
    public void setDisabledById(Long disabledById) {
        _setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }
    
    /** Getter. 启用时间. Column: enabled_time **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getEnabledTime() {
        // Slot 20 holds the enable timestamp as a Date, paired with the user id in slot 18.
        return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
    }
    
    /** Setter. 启用时间. Column: enabled_time **/
    public void setEnabledTime(Date enabledTime) {
        _setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }
    
    /** Getter. 停用时间. Column: disabled_time **/
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getDisabledTime() {
        // Index 21 is the last slot; any added column starts at 22 and needs new entries in both
        // metadata arrays.
        return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
    }
    
    /** Setter. 停用时间. Column: disabled_time **/
    public void setDisabledTime(Date disabledTime) {
        // Writes slot 21 without conversion, the same as every other setter here.
        _setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }
}
