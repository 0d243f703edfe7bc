/*
 * Gives typed, named access to the 18 columns of table t_fah_evt_disp_scheme (entity
 * fah_evt_disp_scheme) on top of the value buffer inherited from AbstractBaseDTOCollection. The
 * static dtoMeta lists each column's name and value type by position, and the base class reaches
 * it through getDtoMeta. Each getter reads one slot by its IDX_ constant through
 * _getParamBufferColumnValue and casts it. The three Character columns are the exception and go
 * through ObjectConverterFactory.getCharacter. Each setter writes its argument unchanged through
 * _setParamBufferColumnValue. Every public getter carries annotations that make fastjson and
 * Jackson skip it.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme49DTOs extends AbstractBaseDTOCollection {
  /**
   * Holds the same text as the literal returned by getTableName and the first argument to
   * buildSimpleBaseDTOMeta, but nothing in the code ties the three together, so a rename must
   * touch each one.
   */
  public static final String DTO_TableName = "t_fah_evt_disp_scheme";

  /**
   * Equal to the literal returned by getEntityName, which does not read this constant.
   */
  public static final String DTO_EntityName = "fah_evt_disp_scheme";

  /**
   * The IDX_ values are slot positions 0 to 17. Each must match the position of the same name in
   * the dtoMeta arrays, and the accessors below pass these constants.
   */
  public static final int IDX_Id = 0;

  public static final int IDX_Number = 1;

  public static final int IDX_Name = 2;

  public static final int IDX_Description = 3;

  public static final int IDX_SourceBill = 4;

  public static final int IDX_OrgSrcField = 5;

  public static final int IDX_DefinedValueZone = 6;

  public static final int IDX_DispatchInParams = 7;

  /**
   * dtoMeta types slot 8 as String while getCheckStatus returns Character, so that getter converts
   * through ObjectConverterFactory.getCharacter instead of casting; slots 10 and 11 follow the
   * same pattern.
   */
  public static final int IDX_CheckStatus = 8;

  /**
   * Slot 9 is one of three Date columns in dtoMeta, along with 14 and 15, and their getters cast
   * straight to java.util.Date.
   */
  public static final int IDX_LastCheckTime = 9;

  public static final int IDX_Status = 10;

  public static final int IDX_Enable = 11;

  /**
   * Slots 0, 12, 13, 16 and 17 are typed BaseProp in dtoMeta, yet their accessors treat them as
   * Long. Any value in these slots must be a Long or null, or the getter's cast throws
   * ClassCastException.
   */
  public static final int IDX_CreatorId = 12;

  public static final int IDX_ModifierId = 13;

  public static final int IDX_CreateTime = 14;

  public static final int IDX_ModifyTime = 15;

  public static final int IDX_CreateOrg = 16;

  public static final int IDX_MasterId = 17;

  /**
   * The name array and type array are paired by position and both hold 18 entries. Inserting
   * or reordering an entry in one without the other and the IDX_ constants, which the
   * accessors pass, shifts every later column.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_scheme", new String[] { "id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

  /**
   * Leaves buffer setup to the base class's no-argument constructor.
   */
  public FahEvtDispScheme49DTOs() {}

  /**
   * Passes bufferSize straight to the base constructor; no check on zero or negative sizes happens
   * here.
   */
  public FahEvtDispScheme49DTOs(int bufferSize) {
    super(bufferSize);
  }

  /**
   * Supplies the one static dtoMeta, so every instance shares the same column description.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  /**
   * Returns a fixed literal equal to DTO_EntityName and is kept out of fastjson and Jackson
   * output.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return "fah_evt_disp_scheme";
  }

  /**
   * Replaces the base class's table name with a fixed literal equal to DTO_TableName and to the
   * table name given to dtoMeta.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return "t_fah_evt_disp_scheme";
  }

  /**
   * A null slot yields null, and a slot holding anything other than a Long throws
   * ClassCastException at the cast.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    return (Long)_getParamBufferColumnValue(IDX_Id);
  }

  /**
   * Stores the boxed value as given, including null; no conversion happens on write, unlike the
   * Character getters on read.
   */
  public void setId(Long value) {
    _setParamBufferColumnValue(IDX_Id, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getNumber() {
    return (String)_getParamBufferColumnValue(IDX_Number);
  }

  public void setNumber(String value) {
    _setParamBufferColumnValue(IDX_Number, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getName() {
    return (String)_getParamBufferColumnValue(IDX_Name);
  }

  public void setName(String value) {
    _setParamBufferColumnValue(IDX_Name, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
    return (String)_getParamBufferColumnValue(IDX_Description);
  }

  public void setDescription(String value) {
    _setParamBufferColumnValue(IDX_Description, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getSourceBill() {
    return (String)_getParamBufferColumnValue(IDX_SourceBill);
  }

  public void setSourceBill(String value) {
    _setParamBufferColumnValue(IDX_SourceBill, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getOrgSrcField() {
    return (String)_getParamBufferColumnValue(IDX_OrgSrcField);
  }

  public void setOrgSrcField(String value) {
    _setParamBufferColumnValue(IDX_OrgSrcField, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDefinedValueZone() {
    return (String)_getParamBufferColumnValue(IDX_DefinedValueZone);
  }

  public void setDefinedValueZone(String value) {
    _setParamBufferColumnValue(IDX_DefinedValueZone, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDispatchInParams() {
    return (String)_getParamBufferColumnValue(IDX_DispatchInParams);
  }

  public void setDispatchInParams(String value) {
    _setParamBufferColumnValue(IDX_DispatchInParams, value);
  }

  /**
   * Uses the converter rather than a cast because dtoMeta types this column as String, so the slot
   * may hold a value that is not already a Character.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getCheckStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
  }

  public void setCheckStatus(Character value) {
    _setParamBufferColumnValue(IDX_CheckStatus, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getLastCheckTime() {
    return (Date)_getParamBufferColumnValue(IDX_LastCheckTime);
  }

  public void setLastCheckTime(Date value) {
    _setParamBufferColumnValue(IDX_LastCheckTime, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
  }

  public void setStatus(Character value) {
    _setParamBufferColumnValue(IDX_Status, value);
  }

  /**
   * Takes the same converter path as getCheckStatus, since dtoMeta also types enable as String.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getEnable() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
  }

  public void setEnable(Character value) {
    _setParamBufferColumnValue(IDX_Enable, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreatorId() {
    return (Long)_getParamBufferColumnValue(IDX_CreatorId);
  }

  public void setCreatorId(Long value) {
    _setParamBufferColumnValue(IDX_CreatorId, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getModifierId() {
    return (Long)_getParamBufferColumnValue(IDX_ModifierId);
  }

  public void setModifierId(Long value) {
    _setParamBufferColumnValue(IDX_ModifierId, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
    return (Date)_getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date value) {
    _setParamBufferColumnValue(IDX_CreateTime, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getModifyTime() {
    return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
  }

  public void setModifyTime(Date value) {
    _setParamBufferColumnValue(IDX_ModifyTime, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreateOrg() {
    return (Long)_getParamBufferColumnValue(IDX_CreateOrg);
  }

  public void setCreateOrg(Long value) {
    _setParamBufferColumnValue(IDX_CreateOrg, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMasterId() {
    return (Long)_getParamBufferColumnValue(IDX_MasterId);
  }

  /**
   * Writes slot 17, the last of the 18. A new column would take slot 18 and need an entry appended
   * to both dtoMeta arrays.
   */
  public void setMasterId(Long value) {
    _setParamBufferColumnValue(IDX_MasterId, value);
  }
}
