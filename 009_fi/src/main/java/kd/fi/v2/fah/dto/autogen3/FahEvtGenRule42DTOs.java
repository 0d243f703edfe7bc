/*
 * Wraps a buffer-backed collection from AbstractBaseDTOCollection with one getter and setter pair
 * per column of a single record shape. Every accessor reaches its value through an IDX_ constant
 * passed to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. The static
 * dtoMeta gives the base class the column names and value types in that index order, through
 * getDtoMeta. Getters cast stored objects to Long, String or Date. For status, enable and needAcct
 * they convert through ObjectConverterFactory.getCharacter instead.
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
 * Keeps no per-instance fields, so all property state sits in the inherited buffer and is
 * addressed only by index.
 */
public class FahEvtGenRule42DTOs extends AbstractBaseDTOCollection {
  
  
   
  /**
   * Serves as both the table argument of the metadata builder and the value of getTableName.
   */
  public static final String DTO_TableName = "t_fah_evt_gen_rule";
   
  /**
   * Only getEntityName uses this constant; the metadata is built from the table name alone.
   */
  public static final String DTO_EntityName = "fah_evt_gen_rule";
   
  /** 数据层字段序号*/  
  public static final int IDX_Id = 0;
   
  /** 数据层字段序号*/  
  public static final int IDX_MasterId = 1;
   
  /** 数据层字段序号*/  
  public static final int IDX_Number = 2;
   
  /** 数据层字段序号*/  
  public static final int IDX_Name = 3;
   
  /** 数据层字段序号*/  
  public static final int IDX_Status = 4;
   
  /** 数据层字段序号*/  
  public static final int IDX_Enable = 5;
   
  /** 数据层字段序号*/  
  public static final int IDX_BizClassId = 6;
   
  /** 数据层字段序号*/  
  public static final int IDX_BizTypeId = 7;
   
  /** 数据层字段序号*/  
  public static final int IDX_SourceBill = 8;
   
  /** 数据层字段序号*/  
  public static final int IDX_SourceEntry = 9;
   
  /** 数据层字段序号*/  
  public static final int IDX_BizOrg = 10;
   
  /** 数据层字段序号*/  
  public static final int IDX_BizDate = 11;
   
  /** 数据层字段序号*/  
  public static final int IDX_BookedDate = 12;
   
  /** 数据层字段序号*/  
  public static final int IDX_NeedAcct = 13;
   
  /** 数据层字段序号*/  
  public static final int IDX_CreatorId = 14;
   
  /** 数据层字段序号*/  
  public static final int IDX_ModifierId = 15;
   
  /** 数据层字段序号*/  
  public static final int IDX_CreateTime = 16;
   
  /** 数据层字段序号*/  
  public static final int IDX_ModifyTime = 17;
   
  /** 数据层字段序号*/  
  public static final int IDX_EnabledById = 18;
   
  /** 数据层字段序号*/  
  public static final int IDX_DisabledById = 19;
   
  /** 数据层字段序号*/  
  public static final int IDX_EnabledTime = 20;
   
  /** 数据层字段序号*/  
  public static final int IDX_DisabledTime = 21;
   
  /**
   * The position of each name and type must equal the matching IDX_ constant. For example, entry
   * 13 is "needAcct" typed String, and getNeedAcct reads slot IDX_NeedAcct = 13. Each array has 22
   * entries. Long properties pair with BaseProp and Date properties with Date. A new column means
   * appending to both arrays together and adding a constant with index 22. Shifting an entry in
   * either array remaps every accessor after it.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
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
							"disabledTime",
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
							DataValueTypeEnum.Date,
					}
	  );
  
  /**
   * Creates an empty collection using the base class's default sizing.
   */
  public FahEvtGenRule42DTOs(){
	  super();
  }
  
  /**
   * Forwards initCapacity to the base constructor untouched; sizing decisions are made there.
   */
  public FahEvtGenRule42DTOs(int initCapacity){
	  super(initCapacity);
  }
  
   
  /**
   * Returns the single static metadata object, shared by all instances and created at class load.
   */
  protected SimpleBaseDTOMeta getDtoMeta(){
	  return dtoMeta;
  }
  
   
  /**
   * Hidden from both fastjson and Jackson serialization, so the entity name is not emitted as a
   * JSON field.
   */
  @JSONField(serialize=false)
  @JsonIgnore
  public String getEntityName(){
	 return DTO_EntityName; 
  }
  
   
  /**
   * Supplies the constant table name to the base class and is also excluded from JSON output.
   */
  @Override
  @JSONField(serialize=false)
  @JsonIgnore
  public String getTableName(){
	 return DTO_TableName; 
  }
  
  
  
  /**
   * The cast yields null for an empty slot and throws ClassCastException if slot 0 holds anything
   * other than a Long. The two annotations keep every getter out of JSON output; setters are left
   * visible.
   */
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getId() {
      return (Long)_getParamBufferColumnValue(IDX_Id);
  }

  /**
   * Writes the given Long, null included, directly into slot 0 without checks.
   */
  public void setId(Long id) {
      _setParamBufferColumnValue(IDX_Id,id);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getMasterId() {
      return (Long)_getParamBufferColumnValue(IDX_MasterId);
  }

  public void setMasterId(Long masterId) {
      _setParamBufferColumnValue(IDX_MasterId,masterId);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getNumber() {
      return (String)_getParamBufferColumnValue(IDX_Number);
  }

  public void setNumber(String number) {
      _setParamBufferColumnValue(IDX_Number,number);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getName() {
      return (String)_getParamBufferColumnValue(IDX_Name);
  }

  public void setName(String name) {
      _setParamBufferColumnValue(IDX_Name,name);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Character getStatus() {
      // Slot 4 is not cast but converted by ObjectConverterFactory.getCharacter, so the result
      // follows that converter's handling of the stored object.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
  }

  /**
   * Puts a Character into a slot that dtoMeta describes as String; no conversion happens on the
   * way in.
   */
  public void setStatus(Character status) {
      _setParamBufferColumnValue(IDX_Status,status);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Character getEnable() {
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
  }

  public void setEnable(Character enable) {
      _setParamBufferColumnValue(IDX_Enable,enable);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getBizClassId() {
      return (Long)_getParamBufferColumnValue(IDX_BizClassId);
  }

  public void setBizClassId(Long bizClassId) {
      _setParamBufferColumnValue(IDX_BizClassId,bizClassId);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getBizTypeId() {
      return (Long)_getParamBufferColumnValue(IDX_BizTypeId);
  }

  public void setBizTypeId(Long bizTypeId) {
      _setParamBufferColumnValue(IDX_BizTypeId,bizTypeId);
  }
  
  /**
   * A plain String cast, so a value of another class stored at slot 8 throws ClassCastException
   * here.
   */
  @JSONField(serialize=false)
  @JsonIgnore
  public String getSourceBill() {
      return (String)_getParamBufferColumnValue(IDX_SourceBill);
  }

  public void setSourceBill(String sourceBill) {
      _setParamBufferColumnValue(IDX_SourceBill,sourceBill);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getSourceEntry() {
      return (String)_getParamBufferColumnValue(IDX_SourceEntry);
  }

  public void setSourceEntry(String sourceEntry) {
      _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getBizOrg() {
      return (String)_getParamBufferColumnValue(IDX_BizOrg);
  }

  public void setBizOrg(String bizOrg) {
      _setParamBufferColumnValue(IDX_BizOrg,bizOrg);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getBizDate() {
      // bizDate stays a String end to end; this class does no date parsing.
      return (String)_getParamBufferColumnValue(IDX_BizDate);
  }

  public void setBizDate(String bizDate) {
      _setParamBufferColumnValue(IDX_BizDate,bizDate);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public String getBookedDate() {
      return (String)_getParamBufferColumnValue(IDX_BookedDate);
  }

  public void setBookedDate(String bookedDate) {
      _setParamBufferColumnValue(IDX_BookedDate,bookedDate);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Character getNeedAcct() {
      // Reads slot 13 through the same Character converter used by getStatus and getEnable.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
  }

  public void setNeedAcct(Character needAcct) {
      _setParamBufferColumnValue(IDX_NeedAcct,needAcct);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getCreatorId() {
      return (Long)_getParamBufferColumnValue(IDX_CreatorId);
  }

  public void setCreatorId(Long creatorId) {
      _setParamBufferColumnValue(IDX_CreatorId,creatorId);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getModifierId() {
      return (Long)_getParamBufferColumnValue(IDX_ModifierId);
  }

  public void setModifierId(Long modifierId) {
      _setParamBufferColumnValue(IDX_ModifierId,modifierId);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Date getCreateTime() {
      // Casts to java.util.Date, so subclasses such as java.sql.Timestamp are accepted and
      // returned unchanged.
      return (Date)_getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date createTime) {
      _setParamBufferColumnValue(IDX_CreateTime,createTime);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Date getModifyTime() {
      return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
  }

  public void setModifyTime(Date modifyTime) {
      _setParamBufferColumnValue(IDX_ModifyTime,modifyTime);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getEnabledById() {
      // A Long cast from a slot typed BaseProp in dtoMeta, the same pattern as the creator and
      // modifier ids.
      return (Long)_getParamBufferColumnValue(IDX_EnabledById);
  }

  public void setEnabledById(Long enabledById) {
      _setParamBufferColumnValue(IDX_EnabledById,enabledById);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Long getDisabledById() {
      return (Long)_getParamBufferColumnValue(IDX_DisabledById);
  }

  public void setDisabledById(Long disabledById) {
      _setParamBufferColumnValue(IDX_DisabledById,disabledById);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Date getEnabledTime() {
      return (Date)_getParamBufferColumnValue(IDX_EnabledTime);
  }

  public void setEnabledTime(Date enabledTime) {
      _setParamBufferColumnValue(IDX_EnabledTime,enabledTime);
  }
  
  @JSONField(serialize=false)
  @JsonIgnore
  public Date getDisabledTime() {
      return (Date)_getParamBufferColumnValue(IDX_DisabledTime);
  }

  /**
   * Fills slot 21, the last index, matching the 22 entries of each dtoMeta array.
   */
  public void setDisabledTime(Date disabledTime) {
      _setParamBufferColumnValue(IDX_DisabledTime,disabledTime);
  }
   
   
   
}
