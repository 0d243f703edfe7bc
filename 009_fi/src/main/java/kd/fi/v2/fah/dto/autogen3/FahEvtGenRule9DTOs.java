/*
 * Gives named, typed access to 22 columns of table t_fah_evt_gen_rule stored in the column buffer
 * inherited from AbstractBaseDTOCollection. The static dtoMeta lists column names and value types
 * in two parallel arrays. Each IDX constant is a position in both arrays. Every getter and setter
 * passes its IDX constant to _getParamBufferColumnValue or _setParamBufferColumnValue. Most
 * getters cast the raw value to Long, String or Date, and the three Character getters run it
 * through ObjectConverterFactory.getCharacter instead. All getters carry fastjson and Jackson
 * exclusion annotations, so these values stay out of JSON output built from the getters.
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
 * Adds only the schema and the named accessors; the buffer helpers it calls come from
 * AbstractBaseDTOCollection.
 */
public class FahEvtGenRule9DTOs extends AbstractBaseDTOCollection {

    /**
     * Table name fed to dtoMeta and returned by getTableName; the entity name below is a separate
     * string exposed only through getEntityName.
     */
    public final static String DTO_TableName = "t_fah_evt_gen_rule";
    public final static String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Each IDX value is the position of its name in dtoMeta's name array and of its type in the
     * type array, running 0 to 21. Renumbering one side without the other makes an accessor read
     * or write the wrong column.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_MasterId = 1;
    public final static int IDX_Number = 2;
    public final static int IDX_Name = 3;
    public final static int IDX_Status = 4;
    public final static int IDX_Enable = 5;
    public final static int IDX_BizClassId = 6;
    public final static int IDX_BizTypeId = 7;
    public final static int IDX_SourceBill = 8;
    public final static int IDX_SourceEntry = 9;
    public final static int IDX_BizOrg = 10;
    public final static int IDX_BizDate = 11;
    public final static int IDX_BookedDate = 12;
    public final static int IDX_NeedAcct = 13;
    public final static int IDX_CreatorId = 14;
    public final static int IDX_ModifierId = 15;
    public final static int IDX_CreateTime = 16;
    public final static int IDX_ModifyTime = 17;
    public final static int IDX_EnabledById = 18;
    public final static int IDX_DisabledById = 19;
    public final static int IDX_EnabledTime = 20;
    public final static int IDX_DisabledTime = 21;

    /**
     * Built once at class load and shared by all instances, with both arrays holding 22 entries.
     * For example, index 16 pairs "createTime" with Date, matching IDX_CreateTime and the Date
     * cast in getCreateTime.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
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
                    DataValueTypeEnum.Date
            }
    );

    /**
     * Returns the shared static meta, so every instance reports the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of fastjson and Jackson serialization, so the constant entity name is not emitted
     * as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * All setup is left to the base no-argument constructor.
     */
    public FahEvtGenRule9DTOs() {
    }

    /**
     * initialSize is passed unchanged to the base constructor, which decides how it is used.
     */
    public FahEvtGenRule9DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Reads the slot at IDX_Id and casts it to Long. A null slot yields null, but a value of
     * another class, such as an Integer, makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters store the value as given with no type check; only the matching getter's cast or
     * conversion enforces the type.
     */
    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId(){
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long param){
        _setParamBufferColumnValue(IDX_MasterId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String param){
        _setParamBufferColumnValue(IDX_Number, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String param){
        _setParamBufferColumnValue(IDX_Name, param);
    }

    /**
     * dtoMeta declares this column String while the accessor pair uses Character, so the read goes
     * through the converter rather than a direct cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character param){
        _setParamBufferColumnValue(IDX_Status, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // Same converter-based read as getStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character param){
        _setParamBufferColumnValue(IDX_Enable, param);
    }

    /**
     * Like every Long accessor here, this one maps to a column typed BaseProp in dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizClassId(){
        return (Long)_getParamBufferColumnValue(IDX_BizClassId);
    }

    public void setBizClassId(Long param){
        _setParamBufferColumnValue(IDX_BizClassId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizTypeId(){
        return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
    }

    public void setBizTypeId(Long param){
        _setParamBufferColumnValue(IDX_BizTypeId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill(){
        return (String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String param){
        _setParamBufferColumnValue(IDX_SourceBill, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry(){
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String param){
        _setParamBufferColumnValue(IDX_SourceEntry, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizOrg(){
        return (String)_getParamBufferColumnValue(IDX_BizOrg);
    }

    public void setBizOrg(String param){
        _setParamBufferColumnValue(IDX_BizOrg, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBizDate(){
        // Typed String both in dtoMeta and here, so no date parsing or formatting happens on read
        // or write.
        return (String)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(String param){
        _setParamBufferColumnValue(IDX_BizDate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBookedDate(){
        return (String)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(String param){
        _setParamBufferColumnValue(IDX_BookedDate, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedAcct(){
        // Same converter-based read as getStatus and getEnable.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character param){
        _setParamBufferColumnValue(IDX_NeedAcct, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long param){
        _setParamBufferColumnValue(IDX_CreatorId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long param){
        _setParamBufferColumnValue(IDX_ModifierId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        // The Date columns sit at indices 16, 17, 20 and 21 and are cast directly to
        // java.util.Date, matching the Date type declared for those positions.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date param){
        _setParamBufferColumnValue(IDX_CreateTime, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date param){
        _setParamBufferColumnValue(IDX_ModifyTime, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEnabledById(){
        return (Long)_getParamBufferColumnValue(IDX_EnabledById);
    }

    public void setEnabledById(Long param){
        _setParamBufferColumnValue(IDX_EnabledById, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDisabledById(){
        return (Long)_getParamBufferColumnValue(IDX_DisabledById);
    }

    public void setDisabledById(Long param){
        _setParamBufferColumnValue(IDX_DisabledById, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEnabledTime(){
        return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
    }

    public void setEnabledTime(Date param){
        _setParamBufferColumnValue(IDX_EnabledTime, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getDisabledTime(){
        // Highest index, 21. Adding a column needs a new IDX constant and an entry at the same
        // position in both dtoMeta arrays.
        return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
    }

    public void setDisabledTime(Date param){
        _setParamBufferColumnValue(IDX_DisabledTime, param);
    }

}
