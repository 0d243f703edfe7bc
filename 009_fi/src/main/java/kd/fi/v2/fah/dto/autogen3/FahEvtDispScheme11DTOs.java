/*
 * Gives typed, per-column access to rows of the t_fah_evt_disp_scheme table on top of
 * AbstractBaseDTOCollection. The static dtoMeta pairs 18 column names with DataValueTypeEnum
 * types, and getDtoMeta returns it. Each getter or setter reads or writes one column of the
 * inherited parameter buffer at its IDX_ position. Getters cast the buffered object to Long,
 * String or Date, except checkStatus, status and enable, which go through
 * ObjectConverterFactory.getCharacter. Every public getter is excluded from Jackson and fastjson
 * serialization, while setters carry no such annotations.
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
 * Column layout, names and accessors match FahEvtDispScheme10DTOs and FahEvtDispScheme12DTOs
 * exactly, so a change to this table's columns has to be repeated in all three classes.
 */
public class FahEvtDispScheme11DTOs extends AbstractBaseDTOCollection {
	  /**
	   * Must stay equal to the table name passed to buildSimpleBaseDTOMeta and to the literal
	   * returned by getTableName, which repeat the string instead of using this constant.
	   */
	  public static final String DTO_TableName = "t_fah_evt_disp_scheme";

	  public static final String DTO_EntityName = "fah_evt_disp_scheme";

	  /**
	   * Each IDX_ value is that column's position in the names and types arrays of dtoMeta, from 0
	   * to 17. The accessors below pass these constants, so inserting or reordering a column means
	   * renumbering here and in both arrays.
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

	  public static final int IDX_MasterId = 17;

	  /**
	   * Built once at class load and shared by every instance. Both arrays need 18 entries in IDX_
	   * order. For example, names[9] is lastCheckTime and types[9] is Date, which matches
	   * IDX_LastCheckTime = 9 and the Date cast in getLastCheckTime.
	   */
	  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
	      "t_fah_evt_disp_scheme", 
	      new String[] { "id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", 
	        "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", 
	        "createOrg", "masterId" }, 
	      new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, 
	        DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, 
	        DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

	  public FahEvtDispScheme11DTOs() {
	  }

	  /**
	   * Hands numItems to the base collection constructor unchanged, with no range check here.
	   */
	  public FahEvtDispScheme11DTOs(int numItems) {
	    super(numItems);
	  }

	  /**
	   * Returns the static dtoMeta, so every instance reports the same column names and types.
	   */
	  protected SimpleBaseDTOMeta getDtoMeta() {
	    return dtoMeta;
	  }

	  /**
	   * The returned literal duplicates DTO_EntityName, so renaming the entity means editing both.
	   */
	  @JSONField(serialize = false)
	  @JsonIgnore
	  public String getEntityName() {
	    return "fah_evt_disp_scheme";
	  }

	  @Override
	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getTableName() {
	    return "t_fah_evt_disp_scheme";
	  }

	  /**
	   * Id is typed BaseProp in dtoMeta, but the accessor pair exposes Long; creatorId,
	   * modifierId, createOrg and masterId follow the same pattern.
	   */
	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Long getId() {
	    // Plain cast of the buffered value: a stored null reads back as null, while a non-Long
	    // object throws ClassCastException here rather than when it was set.
	    return (Long)_getParamBufferColumnValue(IDX_Id);
	  }

	  /**
	   * Setters pass the declared wrapper type straight to the buffer at the column index, without
	   * converting it.
	   */
	  public void setId(Long id) {
	    _setParamBufferColumnValue(IDX_Id, id);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getNumber() {
	    return (String)_getParamBufferColumnValue(IDX_Number);
	  }

	  public void setNumber(String number) {
	    _setParamBufferColumnValue(IDX_Number, number);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getName() {
	    return (String)_getParamBufferColumnValue(IDX_Name);
	  }

	  public void setName(String name) {
	    _setParamBufferColumnValue(IDX_Name, name);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getDescription() {
	    return (String)_getParamBufferColumnValue(IDX_Description);
	  }

	  public void setDescription(String description) {
	    _setParamBufferColumnValue(IDX_Description, description);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getSourceBill() {
	    return (String)_getParamBufferColumnValue(IDX_SourceBill);
	  }

	  public void setSourceBill(String sourceBill) {
	    _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getOrgSrcField() {
	    return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
	  }

	  public void setOrgSrcField(String orgSrcField) {
	    _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getDefinedValueZone() {
	    return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
	  }

	  public void setDefinedValueZone(String definedValueZone) {
	    _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public String getDispatchInParams() {
	    return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
	  }

	  public void setDispatchInParams(String dispatchInParams) {
	    _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Character getCheckStatus() {
	    // dtoMeta types this column as String, but the accessors use Character. The raw value is
	    // passed through ObjectConverterFactory.getCharacter instead of being cast, so the result
	    // depends on that converter and not on the stored object's type. Status and enable read
	    // the same way.
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
	  }

	  public void setCheckStatus(Character checkStatus) {
	    _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Date getLastCheckTime() {
	    // Cast to java.util.Date, matching the Date type at position 9 of dtoMeta.
	    return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
	  }

	  public void setLastCheckTime(Date lastCheckTime) {
	    _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Character getStatus() {
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	  }

	  public void setStatus(Character status) {
	    _setParamBufferColumnValue(IDX_Status, status);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Character getEnable() {
	    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	  }

	  public void setEnable(Character enable) {
	    _setParamBufferColumnValue(IDX_Enable, enable);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Long getCreatorId() {
	    return (Long)_getParamBufferColumnValue(IDX_CreatorId);
	  }

	  public void setCreatorId(Long creatorId) {
	    _setParamBufferColumnValue(IDX_CreatorId, creatorId);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Long getModifierId() {
	    return (Long)_getParamBufferColumnValue(IDX_ModifierId);
	  }

	  public void setModifierId(Long modifierId) {
	    _setParamBufferColumnValue(IDX_ModifierId, modifierId);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Date getCreateTime() {
	    return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	  }

	  public void setCreateTime(Date createTime) {
	    _setParamBufferColumnValue(IDX_CreateTime, createTime);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Date getModifyTime() {
	    return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
	  }

	  public void setModifyTime(Date modifyTime) {
	    _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Long getCreateOrg() {
	    return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
	  }

	  public void setCreateOrg(Long createOrg) {
	    _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
	  }

	  @JsonIgnore
	  @JSONField(serialize = false)
	  public Long getMasterId() {
	    // IDX_MasterId is the last index, 17, one less than the 18 entries in each dtoMeta array.
	    return (Long)_getParamBufferColumnValue(IDX_MasterId);
	  }

	  public void setMasterId(Long masterId) {
	    _setParamBufferColumnValue(IDX_MasterId, masterId);
	  }
	}
