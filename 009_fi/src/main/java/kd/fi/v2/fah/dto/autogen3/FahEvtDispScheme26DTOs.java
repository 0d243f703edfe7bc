/*
 * Holds rows of table t_fah_evt_disp_scheme as a collection DTO whose 18 column values are kept in
 * a buffer inherited from AbstractBaseDTOCollection. Each typed getter or setter reads or writes
 * one buffer slot via _getParamBufferColumnValue or _setParamBufferColumnValue, addressed by an
 * IDX_ constant. The static dtoMeta records column names and value types in that same slot order.
 * getDtoMeta supplies this one metadata object to the base class, so all instances share the same
 * column description.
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
 * <pre>
 *  代码自动生成
 *  全域分派方案
 * </pre>
 */
public class FahEvtDispScheme26DTOs extends AbstractBaseDTOCollection{
    /**
     * Physical table name; getTableName returns it, and it is also the first argument passed when
     * dtoMeta is built, so editing it changes the table the metadata names.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    /**
     * Entity name returned by getEntityName; it is the table name without its leading t_ prefix.
     */
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    // 列索引定义开始
    public static final int IDX_Id = 0; // 主键
    /**
     * Each IDX_ value is a slot position and must match the index of the same column in both
     * dtoMeta arrays, e.g. IDX_Description = 3 pairs with "description" and
     * DataValueTypeEnum.String; a mismatch after reordering makes accessors hit another column.
     */
    public static final int IDX_Number = 1; // 编码
    public static final int IDX_Name = 2; // 名称
    public static final int IDX_Description = 3; // 描述
    public static final int IDX_SourceBill = 4; // 标准源单
    public static final int IDX_OrgSrcField = 5; // 核算组织设置
    public static final int IDX_DefinedValueZone = 6; // 自定值域
    public static final int IDX_DispatchInParams = 7; // 入参信息
    public static final int IDX_CheckStatus = 8; // 校验状态
    public static final int IDX_LastCheckTime = 9; // 最后一次校验时间
    /**
     * Slots 8, 10 and 11 are typed String in dtoMeta, while their getters return Character through
     * a converter instead of a cast.
     */
    public static final int IDX_Status = 10; // 数据状态
    public static final int IDX_Enable = 11; // 使用状态
    /**
     * Slots 0, 12, 13, 16 and 17 are the BaseProp columns in dtoMeta, and each has Long accessors.
     */
    public static final int IDX_CreatorId = 12; // 创建人
    public static final int IDX_ModifierId = 13; // 修改人
    public static final int IDX_CreateTime = 14; // 创建时间
    public static final int IDX_ModifyTime = 15; // 修改时间
    public static final int IDX_CreateOrg = 16; // 创建组织
    /**
     * IDX_MasterId is the last slot, so there are 18 columns and both dtoMeta arrays contain
     * exactly 18 entries.
     */
    public static final int IDX_MasterId = 17; // 主数据ID
    // 列索引定义结束

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "number", "name", "description", "sourceBill",
            "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime",
            "status", "enable", "creatorId", "modifierId", "createTime",
            "modifyTime", "createOrg", "masterId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date,
            DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date,
            DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
            });

    /**
     * Defers all setup to the base class's no-argument constructor.
     */
    public FahEvtDispScheme26DTOs() {
    }

    public FahEvtDispScheme26DTOs(int capacity) {
		// Forwards capacity as is to the base collection constructor.
		super(capacity);
	}

	/**
	 * Returns the static dtoMeta created at class load, so every instance hands back the same
	 * object.
	 */
	@Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**获取实体名*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Constant result; the two JSON annotations keep this getter, like every annotated getter
        // here, out of fastjson and Jackson output.
        return DTO_EntityName;
    }

    /**
     * 获取存储表名
     * @return 表名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){return DTO_TableName;}

    /**主键*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The cast succeeds only when slot 0 holds a Long or null; any other stored object raises
        // ClassCastException here.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * Saves the value as given, null included, with no conversion, so getId returns that same
     * Long.
     */
    public void setId(Long value){
        _setParamBufferColumnValue(IDX_Id, value);
    }

    /**编码*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String) _getParamBufferColumnValue(IDX_Number);
    }
    
    public void setNumber(String value){
        _setParamBufferColumnValue(IDX_Number, value);
    }

    /**名称*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName(){
        return (String) _getParamBufferColumnValue(IDX_Name);
    }
    
    public void setName(String value){
        _setParamBufferColumnValue(IDX_Name, value);
    }

    /**描述*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(String value){
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**标准源单*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBill(){
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }
    
    public void setSourceBill(String value){
        _setParamBufferColumnValue(IDX_SourceBill, value);
    }

    /**核算组织设置*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgSrcField(){
        return (String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }
    
    public void setOrgSrcField(String value){
        _setParamBufferColumnValue(IDX_OrgSrcField, value);
    }

    /**自定值域*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDefinedValueZone(){
        return (String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }
    
    public void setDefinedValueZone(String value){
        _setParamBufferColumnValue(IDX_DefinedValueZone, value);
    }

    /**入参信息*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDispatchInParams(){
        return (String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }
    
    public void setDispatchInParams(String value){
        _setParamBufferColumnValue(IDX_DispatchInParams, value);
    }

    /**校验状态*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getCheckStatus(){
        // Instead of a cast, the raw slot value is passed to ObjectConverterFactory.getCharacter,
        // so the result is whatever that converter yields.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }
    
    /**
     * Stores the Character directly; only reading converts.
     */
    public void setCheckStatus(Character value){
        _setParamBufferColumnValue(IDX_CheckStatus, value);
    }

    /**最后一次校验时间*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getLastCheckTime(){
        // The cast requires slot 9 to hold a java.util.Date or null, in line with the Date type
        // dtoMeta gives this index.
        return (Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }
    
    public void setLastCheckTime(Date value){
        _setParamBufferColumnValue(IDX_LastCheckTime, value);
    }

    /**数据状态*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        // Same converter path as getCheckStatus, on slot 10.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    
    public void setStatus(Character value){
        _setParamBufferColumnValue(IDX_Status, value);
    }

    /**使用状态*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // Same converter path, on slot 11.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    
    public void setEnable(Character value){
        _setParamBufferColumnValue(IDX_Enable, value);
    }

    /**创建人*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        // Slot 12 is cast straight to Long, as getId does.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    
    public void setCreatorId(Long value){
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    /**修改人*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }
    
    public void setModifierId(Long value){
        _setParamBufferColumnValue(IDX_ModifierId, value);
    }

    /**创建时间*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        // Slot 14 is cast to Date, as getLastCheckTime does.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    
    public void setCreateTime(Date value){
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    /**修改时间*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }
    
    public void setModifyTime(Date value){
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    }

    /**创建组织*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreateOrg(){
        // Slot 16 is cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }
    
    public void setCreateOrg(Long value){
        _setParamBufferColumnValue(IDX_CreateOrg, value);
    }

    /**主数据ID*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMasterId(){
        // Final slot, 17, cast to Long like the other BaseProp columns.
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }
    
    /**
     * Writes slot 17; as with every setter here, the index constant alone decides which column is
     * changed.
     */
    public void setMasterId(Long value){
        _setParamBufferColumnValue(IDX_MasterId, value);
    }

}
