/*
 * Gives typed access to the 18 columns of the t_fah_evt_disp_scheme table on top of the generic
 * value buffer in AbstractBaseDTOCollection. Each getter and setter passes a fixed IDX_ constant
 * to the base class's _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta
 * lists field names and value types in that same index order, so index, name and type line up by
 * position. Getters are hidden from fastjson and Jackson serialization while setters are not.
 * Three getters convert their value through ObjectConverterFactory instead of casting it.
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
 * Holds no fields of its own; values live in the base collection, and this subclass supplies only
 * metadata and typed accessors.
 */
public class FahEvtDispScheme23DTOs extends AbstractBaseDTOCollection {

    // 基本属性定义
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    /**
     * Kept separate from the table name: getEntityName returns this value while getTableName
     * returns DTO_TableName.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    // 属性定义
    public static final int IDX_Id = 0;

    /**
     * Each IDX_ constant is a position shared by the buffer and by both dtoMeta arrays. For
     * example, IDX_LastCheckTime is 9, which selects "lastCheckTime" and DataValueTypeEnum.Date,
     * the tenth entry of each array. Moving an index without reordering both arrays makes its
     * accessors read another column.
     */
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

    // 静态元数据：字段名及其值类型
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] {
        "id",
        "number",
        "name",
        "description",
        "sourceBill",
        "orgSrcField",
        "definedValueZone",
        "dispatchInParams",
        "checkStatus",
        "lastCheckTime",
        "status",
        "enable",
        "creatorId",
        "modifierId",
        "createTime",
        "modifyTime",
        "createOrg",
        "masterId"},
        new DataValueTypeEnum[] {
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.Date,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp});

    /**
     * Returns the single static metadata object, so every instance shares the same names and
     * types, built once when the class loads.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Leaves the initial capacity to the base class default.
     */
    public FahEvtDispScheme23DTOs() {
    }

    public FahEvtDispScheme23DTOs(int ensureCapacity) {
        super(ensureCapacity);
    }

    /**
     * The constant name is excluded from fastjson and Jackson output, so it is not written out as
     * a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor and returns the same table constant that was passed to
     * buildSimpleBaseDTOMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The slot value is cast straight to Long, so a value of another type stored at index 0 throws
     * ClassCastException here; an empty slot holding null returns null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * The value goes into the buffer slot at the matching index as given, with no conversion or
     * check.
     */
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number){
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name){
        _setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill(){
        return (String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill){
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField(){
        return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String orgSrcField){
        _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone(){
        return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String definedValueZone){
        _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams(){
        return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String dispatchInParams){
        _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
    }

    /**
     * Unlike the casting getters, this passes the raw slot value through
     * ObjectConverterFactory.getCharacter, so the stored object need not already be a Character.
     * The metadata lists this column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character checkStatus){
        _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
    }

    /**
     * Follows the same plain-cast rule as the Long getters, so only a Date or null may sit at
     * index 9.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime(){
        return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date lastCheckTime){
        _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status){
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * Reads through the same character conversion as status and checkStatus.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable){
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * creatorId, modifierId, createOrg and masterId are typed BaseProp in the metadata, yet each
     * is returned as a Long by a plain cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg(){
        return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long createOrg){
        _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId(){
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    /**
     * masterId is the last slot at index 17, matching the final entry of both metadata arrays.
     */
    public void setMasterId(Long masterId){
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }


}
