package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Typed view over a column buffer for the t_fah_evt_disp_scheme table. Each accessor reads or
 * writes one fixed column slot, in the order laid out by dtoMeta.
 */
public class FahEvtDispScheme5DTOs extends AbstractBaseDTOCollection {
  public static final String DTO_TableName = "t_fah_evt_disp_scheme";

  public static final String DTO_EntityName = "fah_evt_disp_scheme";

  /**
   * The IDX_ values are slot positions 0 to 17. Each must match the position of the same name in
   * the dtoMeta arrays, and the accessors below repeat these numbers as literals.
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
   * The name array and type array are paired by position and both hold 18 entries. Inserting or
   * reordering an entry in one without the other, the IDX_ constants and the accessor literals
   * shifts every later column.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_scheme", new String[] { "id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });

  public FahEvtDispScheme5DTOs() {}

  /**
   * bufferSize is passed unchanged to the base collection.
   */
  public FahEvtDispScheme5DTOs(int bufferSize) {
    super(bufferSize);
  }

  /**
   * Every instance returns the same static meta object, so it is shared by all collections of this
   * type.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  /**
   * Hidden from both fastjson and Jackson output so this fixed name is not written as a JSON
   * property. The literal must stay equal to DTO_EntityName.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return "fah_evt_disp_scheme";
  }

  /**
   * This literal must stay equal to DTO_TableName and to the table name given to dtoMeta.
   */
  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return "t_fah_evt_disp_scheme";
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getId() {
    // The cast throws ClassCastException if slot 0 holds anything but a Long. A null slot value
    // passes the cast and is returned as null.
    return (Long)_getParamBufferColumnValue(0);
  }

  public void setId(Long value) {
    _setParamBufferColumnValue(0, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getNumber() {
    return (String)_getParamBufferColumnValue(1);
  }

  public void setNumber(String value) {
    _setParamBufferColumnValue(1, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getName() {
    return (String)_getParamBufferColumnValue(2);
  }

  public void setName(String value) {
    _setParamBufferColumnValue(2, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDescription() {
    return (String)_getParamBufferColumnValue(3);
  }

  public void setDescription(String value) {
    _setParamBufferColumnValue(3, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getSourceBill() {
    return (String)_getParamBufferColumnValue(4);
  }

  public void setSourceBill(String value) {
    _setParamBufferColumnValue(4, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getOrgSrcField() {
    return (String)_getParamBufferColumnValue(5);
  }

  public void setOrgSrcField(String value) {
    _setParamBufferColumnValue(5, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDefinedValueZone() {
    return (String)_getParamBufferColumnValue(6);
  }

  public void setDefinedValueZone(String value) {
    _setParamBufferColumnValue(6, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public String getDispatchInParams() {
    return (String)_getParamBufferColumnValue(7);
  }

  public void setDispatchInParams(String value) {
    _setParamBufferColumnValue(7, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getCheckStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(8));
  }

  public void setCheckStatus(Character value) {
    _setParamBufferColumnValue(8, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getLastCheckTime() {
    // The same cast rule applies to the Date slots 9, 14 and 15: any other type stored there fails
    // on read.
    return (Date)_getParamBufferColumnValue(9);
  }

  public void setLastCheckTime(Date value) {
    _setParamBufferColumnValue(9, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getStatus() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(10));
  }

  public void setStatus(Character value) {
    _setParamBufferColumnValue(10, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Character getEnable() {
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(11));
  }

  public void setEnable(Character value) {
    _setParamBufferColumnValue(11, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreatorId() {
    return (Long)_getParamBufferColumnValue(12);
  }

  public void setCreatorId(Long value) {
    _setParamBufferColumnValue(12, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getModifierId() {
    return (Long)_getParamBufferColumnValue(13);
  }

  public void setModifierId(Long value) {
    _setParamBufferColumnValue(13, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getCreateTime() {
    return (Date)_getParamBufferColumnValue(14);
  }

  public void setCreateTime(Date value) {
    _setParamBufferColumnValue(14, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Date getModifyTime() {
    return (Date)_getParamBufferColumnValue(15);
  }

  public void setModifyTime(Date value) {
    _setParamBufferColumnValue(15, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getCreateOrg() {
    return (Long)_getParamBufferColumnValue(16);
  }

  public void setCreateOrg(Long value) {
    _setParamBufferColumnValue(16, value);
  }

  @JSONField(serialize = false)
  @JsonIgnore
  public Long getMasterId() {
    return (Long)_getParamBufferColumnValue(17);
  }

  public void setMasterId(Long value) {
    _setParamBufferColumnValue(17, value);
  }
}
