/*
 * Wraps a base DTO collection with typed get and set accessors for the 18 columns of the
 * t_fah_evt_disp_scheme table, each held at a fixed position. The static dtoMeta pairs each
 * position with a column name and a DataValueTypeEnum, and getDtoMeta returns that shared meta.
 * Each accessor passes its IDX constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. Getters cast the stored object to the field's Java type, or convert
 * it for the three Character fields, and are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme2DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name; it is passed to buildSimpleBaseDTOMeta and also returned by
     * getTableName, so the meta and the getter always report the same table.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    /**
     * Entity name returned by getEntityName; it reads as the table name without the t_ prefix, but
     * nothing derives one from the other, so a rename must touch both constants.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    /**
     * These positions must match the order of the name and type arrays in dtoMeta.
     * The accessors below pass these constants, so reordering a column means
     * changing the constants and both arrays.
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
    /**
     * Highest position: each meta array holds 18 entries, indices 0 to 17, so a new column takes
     * index 18 and is appended to the end of both arrays.
     */
    public static final int IDX_MasterId = 17;

    /**
     * Built once at class load and shared by every instance. The two arrays are read in parallel
     * by position: index 9 pairs lastCheckTime with Date, and index 8 pairs checkStatus with
     * String although its accessors work in Character. The five Long fields (id, creatorId,
     * modifierId, createOrg, masterId) are all typed BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] {"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp}
    );

    /**
     * Neither constructor sets any column value; both only forward to the base collection.
     */
    public FahEvtDispScheme2DTOs() {
        super();
    }

    public FahEvtDispScheme2DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Returns the shared static meta instead of building one, so all instances report the same
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The two annotations keep this value out of fastjson and Jackson output; every getter in the
     * class carries the same pair.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base lookup with the same constant that built dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        // A null column value comes back as null; any stored object that is not a Long makes this
        // cast throw ClassCastException.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(java.lang.Long id){
        // Passes the value to position 0 with no type or null check in this method; the getter
        // casts it back later.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getNumber(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(java.lang.String number){
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getName(){
        // Same cast pattern as getId: null passes through, a non-String value throws
        // ClassCastException.
        return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(java.lang.String name){
        _setParamBufferColumnValue(IDX_Name, name);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDescription(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSourceBill(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(java.lang.String sourceBill){
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getOrgSrcField(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(java.lang.String orgSrcField){
        _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDefinedValueZone(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(java.lang.String definedValueZone){
        _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getDispatchInParams(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(java.lang.String dispatchInParams){
        _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getCheckStatus(){
        // Converts with ObjectConverterFactory.getCharacter rather than casting, because dtoMeta
        // types this column as String while the setter passes a Character; a cast of a String to
        // Character would throw ClassCastException.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(java.lang.Character checkStatus){
        _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getLastCheckTime(){
        // Position 9 is typed Date in dtoMeta, so a plain cast is used; the stored object must be
        // a java.util.Date or null.
        return (java.util.Date)_getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(java.util.Date lastCheckTime){
        _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getStatus(){
        // Converted, not cast, for the same reason as getCheckStatus: the column is typed String
        // in dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(java.lang.Character status){
        _setParamBufferColumnValue(IDX_Status, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable(){
        // Also read through getCharacter; dtoMeta types position 11 as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(java.lang.Character enable){
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreatorId(){
        // BaseProp column at position 12, read back as a Long by cast.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(java.lang.Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getModifierId(){
        return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(java.lang.Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime(){
        // One of three Date columns, with lastCheckTime and modifyTime; cast directly, so null
        // passes through.
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getModifyTime(){
        return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getCreateOrg(){
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(java.lang.Long createOrg){
        _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getMasterId(){
        // Last column, position 17; the cast follows the same null and ClassCastException rules as
        // getId.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(java.lang.Long masterId){
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

}
