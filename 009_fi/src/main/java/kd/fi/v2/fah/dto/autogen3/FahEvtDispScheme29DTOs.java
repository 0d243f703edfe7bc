/*
 * Maps the columns of the t_fah_evt_disp_scheme table onto typed getters and setters over the
 * column buffer held by AbstractBaseDTOCollection. Each accessor hands a fixed IDX_ constant to
 * the base class's _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta
 * lists the 18 column names and value types in matching order, which keeps each index aligned with
 * its name and type. The getters are excluded from fastjson and Jackson serialization; the setters
 * carry no such annotation.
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
 * The base class owns the buffer and its access methods, and this class contributes only the
 * column layout.
 */
public class FahEvtDispScheme29DTOs extends AbstractBaseDTOCollection {

    /**
     * Feeds both the buildSimpleBaseDTOMeta call and getTableName, keeping the two in agreement.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_scheme";
    /**
     * Returned by getEntityName; it equals the table name without the t_ prefix.
     */
    public final static String DTO_EntityName = "fah_evt_disp_scheme";

    /** ID */
    public final static int IDX_Id = 0;
    /** 编码 */
    public final static int IDX_Number = 1;
    /** 名称 */
    public final static int IDX_Name = 2;
    /** 描述 */
    public final static int IDX_Description = 3;
    /** 来源单据 */
    public final static int IDX_SourceBill = 4;
    /** 组织来源字段 */
    public final static int IDX_OrgSrcField = 5;
    /** 自定义值域 */
    public final static int IDX_DefinedValueZone = 6;
    /** 派发入参 */
    public final static int IDX_DispatchInParams = 7;
    /** 检查状态 */
    public final static int IDX_CheckStatus = 8;
    /** 最后检查时间 */
    public final static int IDX_LastCheckTime = 9;
    /** 状态 */
    public final static int IDX_Status = 10;
    /** 启用标记 */
    public final static int IDX_Enable = 11;
    /** 创建人 */
    public final static int IDX_CreatorId = 12;
    /** 修改人 */
    public final static int IDX_ModifierId = 13;
    /** 创建时间 */
    public final static int IDX_CreateTime = 14;
    /** 修改时间 */
    public final static int IDX_ModifyTime = 15;
    /** 创建组织 */
    public final static int IDX_CreateOrg = 16;
    /** 主数据ID */
    public final static int IDX_MasterId = 17;

    /**
     * Each IDX_ constant above is a position in both arrays and must match them. For example,
     * IDX_Enable is 11, giving the name "enable" and the type String, and IDX_MasterId 17 gives
     * the last of the 18 entries. Changing a column therefore touches its constant, both arrays
     * and its accessor at once.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp}
    );

    public FahEvtDispScheme29DTOs() {
        super();
    }

    /**
     * size goes straight to the base constructor, which decides what it means.
     */
    public FahEvtDispScheme29DTOs(int size) {
        super(size);
    }

    /**
     * All instances share this single static meta, which is built when the class loads instead of
     * once per collection.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The annotations keep the entity name out of fastjson and Jackson output.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class's table name getter and is also skipped during serialization.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /** ID */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId(){
        // The buffer value is cast as is. A null value returns null, while any non-Long object at
        // index 0 raises ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /** 编码 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getNumber(){
        // Indices 1 to 7 are all String columns read with this plain cast, so storing another type
        // there breaks the getter.
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number){
        _setParamBufferColumnValue(IDX_Number, number);
    }

    /** 名称 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getName(){
        return (String)_getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name){
        _setParamBufferColumnValue(IDX_Name, name);
    }

    /** 描述 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription(){
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /** 来源单据 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceBill(){
        return (String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill){
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

    /** 组织来源字段 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getOrgSrcField(){
        return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String orgSrcField){
        _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
    }

    /** 自定义值域 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDefinedValueZone(){
        return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String definedValueZone){
        _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
    }

    /** 派发入参 */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getDispatchInParams(){
        return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String dispatchInParams){
        _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
    }

    /** 检查状态 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getCheckStatus(){
        // This is read through ObjectConverterFactory.getCharacter rather than a cast, even though
        // dtoMeta lists checkStatus as String; the getters for status at 10 and enable at 11 work
        // the same way.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    public void setCheckStatus(Character checkStatus){
        _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
    }

    /** 最后检查时间 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getLastCheckTime(){
        // dtoMeta declares index 9 as Date, consistent with this java.util.Date cast.
        return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(Date lastCheckTime){
        _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
    }

    /** 状态 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status){
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /** 启用标记 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getEnable(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable){
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /** 创建人 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId(){
        // creatorId shares the BaseProp type in dtoMeta with id, modifierId, createOrg and
        // masterId, and each of them is read through a Long cast.
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId){
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    /** 修改人 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId){
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

    /** 创建时间 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime(){
        // createTime and modifyTime are the Date columns at 14 and 15, side by side in both
        // arrays.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime){
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /** 修改时间 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime){
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

    /** 创建组织 */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreateOrg(){
        return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long createOrg){
        _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
    }

    /** 主数据ID */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMasterId(){
        // 17 is the last index, so a newly appended column would become index 18 in both dtoMeta
        // arrays.
        return (Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId){
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

}
