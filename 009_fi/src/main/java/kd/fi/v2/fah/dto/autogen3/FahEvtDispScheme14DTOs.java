/*
 * Typed accessors over a column buffer held by AbstractBaseDTOCollection, laid out for the
 * t_fah_evt_disp_scheme table. Each getter and setter passes a fixed IDX_ position to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta lists the column
 * names and value types in that same order, and the base class reaches it through getDtoMeta.
 * String, Long and Date getters cast the stored object directly, while the three Character getters
 * route it through ObjectConverterFactory.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme14DTOs extends AbstractBaseDTOCollection {
  /**
   * Same literal as the table argument passed to buildSimpleBaseDTOMeta and the value returned by
   * getTableName, so all three must be edited together.
   */
  public static final String DTO_TableName = "t_fah_evt_disp_scheme";

  /**
   * Matches the literal returned by getEntityName; neither reads the other.
   */
  public static final String DTO_EntityName = "fah_evt_disp_scheme";

  /**
   * These positions must match the order of the names and value types in dtoMeta;
   * the accessors below pass them. Renumbering one without the other makes a
   * getter read a different column.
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
   * One name and one DataValueTypeEnum per column, 18 of each, paired by position. For example,
   * IDX_CheckStatus is 8, so names[8] is "checkStatus" and types[8] is String. The Long-returning
   * accessors sit at the BaseProp positions 0, 12, 13, 16 and 17, and the Date ones at 9, 14 and
   * 15. The meta types checkStatus, status and enable as String, while their accessors expose
   * Character.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_scheme", new String[] { "id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,
      DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

  public FahEvtDispScheme14DTOs() {}

  /**
   * paramCnt is handed unchanged to the base collection; how it sizes the buffer is decided there.
   */
  public FahEvtDispScheme14DTOs(int paramCnt) {
    super(paramCnt);
  }

  /**
   * Returns the one static instance, so every object of this class shares the same column layout.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  /**
   * These annotations keep the getter out of both fastjson and Jackson serialized output, and the
   * same pair is repeated on every getter below.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return "fah_evt_disp_scheme";
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return "t_fah_evt_disp_scheme";
  }

  /**
   * The cast passes null through unchanged but throws ClassCastException if the slot holds a
   * non-Long such as an Integer; setId(7L) followed by getId() reads position 0 and returns 7L.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    return (Long)_getParamBufferColumnValue(IDX_Id);
  }

  /**
   * Setters carry no serialization annotations and write the value as given, including null, into
   * the slot named by the index.
   */
  public void setId(Long id) {
    _setParamBufferColumnValue(IDX_Id, id);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getNumber() {
    return (String)_getParamBufferColumnValue(IDX_Number);
  }

  public void setNumber(String number) {
    _setParamBufferColumnValue(IDX_Number, number);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getName() {
    return (String)_getParamBufferColumnValue(IDX_Name);
  }

  public void setName(String name) {
    _setParamBufferColumnValue(IDX_Name, name);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
    return (String)_getParamBufferColumnValue(IDX_Description);
  }

  public void setDescription(String description) {
    _setParamBufferColumnValue(IDX_Description, description);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getSourceBill() {
    return (String)_getParamBufferColumnValue(IDX_SourceBill);
  }

  public void setSourceBill(String sourceBill) {
    _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getOrgSrcField() {
    return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
  }

  public void setOrgSrcField(String orgSrcField) {
    _setParamBufferColumnValue(IDX_OrgSrcField, orgSrcField);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDefinedValueZone() {
    return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
  }

  public void setDefinedValueZone(String definedValueZone) {
    _setParamBufferColumnValue(IDX_DefinedValueZone, definedValueZone);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDispatchInParams() {
    return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
  }

  public void setDispatchInParams(String dispatchInParams) {
    _setParamBufferColumnValue(IDX_DispatchInParams, dispatchInParams);
  }

  /**
   * Unlike the String, Long and Date getters, this goes through
   * ObjectConverterFactory.getCharacter instead of a plain cast; getStatus and getEnable do the
   * same for positions 10 and 11.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getCheckStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
  }

  public void setCheckStatus(Character checkStatus) {
    _setParamBufferColumnValue(IDX_CheckStatus, checkStatus);
  }

  /**
   * Position 9 is typed Date in dtoMeta, matching this cast.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Date getLastCheckTime() {
    return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
  }

  public void setLastCheckTime(Date lastCheckTime) {
    _setParamBufferColumnValue(IDX_LastCheckTime, lastCheckTime);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
  }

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
  public Long getCreatorId() {
    return (Long)_getParamBufferColumnValue(IDX_CreatorId);
  }

  public void setCreatorId(Long creatorId) {
    _setParamBufferColumnValue(IDX_CreatorId, creatorId);
  }

  /**
   * Position 13 is a BaseProp column in dtoMeta, read here as a Long like the id.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getModifierId() {
    return (Long)_getParamBufferColumnValue(IDX_ModifierId);
  }

  public void setModifierId(Long modifierId) {
    _setParamBufferColumnValue(IDX_ModifierId, modifierId);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
    return (Date)_getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date createTime) {
    _setParamBufferColumnValue(IDX_CreateTime, createTime);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getModifyTime() {
    return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
  }

  public void setModifyTime(Date modifyTime) {
    _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreateOrg() {
    return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
  }

  public void setCreateOrg(Long createOrg) {
    _setParamBufferColumnValue(IDX_CreateOrg, createOrg);
  }

  /**
   * Position 17 is the last of the 18 columns; a new column would need index 18 plus a matching
   * name and type appended to dtoMeta.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMasterId() {
    return (Long)_getParamBufferColumnValue(IDX_MasterId);
  }

  public void setMasterId(Long masterId) {
    _setParamBufferColumnValue(IDX_MasterId, masterId);
  }
}
