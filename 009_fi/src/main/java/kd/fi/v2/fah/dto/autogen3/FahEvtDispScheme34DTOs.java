/*
 * Maps the eighteen columns of t_fah_evt_disp_scheme onto typed properties of an
 * AbstractBaseDTOCollection. Getters and setters address their column by an IDX_ constant and go
 * through the inherited buffer methods _getParamBufferColumnValue and _setParamBufferColumnValue,
 * which hold all the data; no instance fields are declared here. The static dtoMeta gives the
 * column names and value types in IDX_ order and is returned to the base class by getDtoMeta.
 * fastjson and Jackson annotations keep each public getter out of serialized JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme34DTOs extends AbstractBaseDTOCollection {

	public FahEvtDispScheme34DTOs() {
		super();
	}

	/**
	 * Forwards initialCapacity to the AbstractBaseDTOCollection constructor without checking or
	 * changing it.
	 */
	public FahEvtDispScheme34DTOs(int initialCapacity) {
		super(initialCapacity);
	}
	
	
	/**
	 * Always returns the shared static dtoMeta, so the column order seen by the base class is the
	 * one fixed below for all instances.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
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
	
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long newId) {
		_setParamBufferColumnValue(IDX_Id,newId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		// Column 1 is read and cast to String; a missing value yields null, and a value of another
		// type raises ClassCastException.
		return (String) _getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String newNumber) {
		_setParamBufferColumnValue(IDX_Number,newNumber);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
		return (String) _getParamBufferColumnValue(IDX_Name);
	}

	public void setName(String newName) {
		_setParamBufferColumnValue(IDX_Name,newName);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String) _getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String newDescription) {
		_setParamBufferColumnValue(IDX_Description,newDescription);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
		return (String) _getParamBufferColumnValue(IDX_SourceBill);
	}

	public void setSourceBill(String newSourceBill) {
		_setParamBufferColumnValue(IDX_SourceBill,newSourceBill);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getOrgSrcField() {
		return (String) _getParamBufferColumnValue(IDX_OrgSrcField);
	}

	public void setOrgSrcField(String newOrgSrcField) {
		_setParamBufferColumnValue(IDX_OrgSrcField,newOrgSrcField);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDefinedValueZone() {
		return (String) _getParamBufferColumnValue(IDX_DefinedValueZone);
	}

	public void setDefinedValueZone(String newDefinedValueZone) {
		_setParamBufferColumnValue(IDX_DefinedValueZone,newDefinedValueZone);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDispatchInParams() {
		return (String) _getParamBufferColumnValue(IDX_DispatchInParams);
	}

	public void setDispatchInParams(String newDispatchInParams) {
		_setParamBufferColumnValue(IDX_DispatchInParams,newDispatchInParams);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCheckStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
	}

	public void setCheckStatus(Character newCheckStatus) {
		_setParamBufferColumnValue(IDX_CheckStatus,newCheckStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getLastCheckTime() {
		return (Date) _getParamBufferColumnValue(IDX_LastCheckTime);
	}

	public void setLastCheckTime(Date newLastCheckTime) {
		_setParamBufferColumnValue(IDX_LastCheckTime,newLastCheckTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character newStatus) {
		_setParamBufferColumnValue(IDX_Status,newStatus);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
		// enable is typed String at index 11 in dtoMeta, yet this accessor returns Character by
		// passing the buffer value through ObjectConverterFactory.getCharacter instead of a cast;
		// checkStatus and status follow the same pattern.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character newEnable) {
		_setParamBufferColumnValue(IDX_Enable,newEnable);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long) _getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long newCreatorId) {
		_setParamBufferColumnValue(IDX_CreatorId,newCreatorId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
		// modifierId is index 13, listed as BaseProp in the meta and exposed here as a Long.
		return (Long) _getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long newModifierId) {
		_setParamBufferColumnValue(IDX_ModifierId,newModifierId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
		return (Date) _getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date newCreateTime) {
		_setParamBufferColumnValue(IDX_CreateTime,newCreateTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
		// Index 15 selects names[15] "modifyTime" with types[15] Date, hence the Date cast on the
		// stored value.
		return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date newModifyTime) {
		_setParamBufferColumnValue(IDX_ModifyTime,newModifyTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreateOrg() {
		return (Long) _getParamBufferColumnValue(IDX_CreateOrg);
	}

	public void setCreateOrg(Long newCreateOrg) {
		_setParamBufferColumnValue(IDX_CreateOrg,newCreateOrg);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
		return (Long) _getParamBufferColumnValue(IDX_MasterId);
	}

	public void setMasterId(Long newMasterId) {
		_setParamBufferColumnValue(IDX_MasterId,newMasterId);
	}

	// 实体名
	public static final String DTO_EntityName   ="fah_evt_disp_scheme";
	// 表名
	public static final String DTO_TableName    ="t_fah_evt_disp_scheme";

	/**
	 * Built a single time during class initialization from the table name plus parallel name and
	 * type arrays of eighteen entries each; entry i in both arrays belongs to IDX_ value i, so the
	 * two arrays and the constants below must change together.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[] {"id","number","name","description","sourceBill","orgSrcField","definedValueZone","dispatchInParams","checkStatus","lastCheckTime","status","enable","creatorId","modifierId","createTime","modifyTime","createOrg","masterId"},
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp});

	/**
	 * Indexes are dense from 0 to 17; for instance IDX_DefinedValueZone = 6 corresponds to
	 * "definedValueZone" typed String and read with a String cast.
	 */
	public static final int IDX_Id               = 0;
	public static final int IDX_Number           = 1;
	public static final int IDX_Name             = 2;
	public static final int IDX_Description      = 3;
	public static final int IDX_SourceBill       = 4;
	public static final int IDX_OrgSrcField      = 5;
	public static final int IDX_DefinedValueZone = 6;
	public static final int IDX_DispatchInParams = 7;
	public static final int IDX_CheckStatus      = 8;
	public static final int IDX_LastCheckTime    = 9;
	public static final int IDX_Status           = 10;
	public static final int IDX_Enable           = 11;
	public static final int IDX_CreatorId        = 12;
	public static final int IDX_ModifierId       = 13;
	public static final int IDX_CreateTime       = 14;
	public static final int IDX_ModifyTime       = 15;
	public static final int IDX_CreateOrg        = 16;
	/**
	 * 17 is the final index, so "masterId" is the last entry in both dtoMeta arrays.
	 */
	public static final int IDX_MasterId         = 17;


	
}
