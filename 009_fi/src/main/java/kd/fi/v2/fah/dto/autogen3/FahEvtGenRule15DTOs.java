/*
 * Gives typed get and set access to the 22 columns of the event generation rule table
 * t_fah_evt_gen_rule, keeping no values in fields of its own. Each accessor reads or writes a slot
 * of the inherited buffer by a fixed IDX_ index. The static dtoMeta lists each column name with a
 * DataValueTypeEnum in the same order as those indexes, and getDtoMeta supplies that one shared
 * meta to the base class. Getters cast the slot to the declared Java type, except for the three
 * Character columns, which are converted through ObjectConverterFactory.getCharacter. Every
 * getter, including getEntityName and getTableName, is excluded from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <p>事件生成规则</p>
 * <p>Table: <strong>t_fah_evt_gen_rule</strong> - <strong>fah_evt_gen_rule</strong> </p>
 * 
 */
public class FahEvtGenRule15DTOs extends AbstractBaseDTOCollection {
  
  /**
   * Physical table name, used by getTableName and passed as the first argument to dtoMeta, so one
   * edit here affects both.
   */
  public static final String DTO_TableName = "t_fah_evt_gen_rule";

  /**
   * Entity name returned by getEntityName; it does not take part in building dtoMeta.
   */
  public static final String DTO_EntityName = "fah_evt_gen_rule";
  
  /**
   * Column indexes run from 0 to 21. Each must match the position of the same column in both
   * dtoMeta arrays, since accessors reach a slot by index alone. Adding a column in the middle
   * means renumbering every later index and both arrays together.
   */
  public static final int IDX_Id = 0;  // id : Long , 主键
  public static final int IDX_MasterId = 1;  // masterId : Long
  public static final int IDX_Number = 2;  // number : String , 编码
  public static final int IDX_Name = 3;  // name : String , 名称
  /**
   * Status, enable and needAcct are Character in their accessors but declared
   * DataValueTypeEnum.String in dtoMeta; their getters convert the value rather than cast it.
   */
  public static final int IDX_Status = 4;  // status : Character , 状态
  public static final int IDX_Enable = 5;  // enable : Character , 有效性
  public static final int IDX_BizClassId = 6;  // bizClassId : Long , 业务分类
  public static final int IDX_BizTypeId = 7;  // bizTypeId : Long , 业务
  public static final int IDX_SourceBill = 8;  // sourceBill : String , 单据范围
  public static final int IDX_SourceEntry = 9;  // sourceEntry : String , 分录范围
  public static final int IDX_BizOrg = 10;  // bizOrg : String , 业务组织范围
  /**
   * bizDate and bookedDate are String columns in their accessors and in dtoMeta alike; only the
   * time columns at 16, 17, 20 and 21 are Date.
   */
  public static final int IDX_BizDate = 11;  // bizDate : String , 业务日期
  public static final int IDX_BookedDate = 12;  // bookedDate : String , 记账日期
  public static final int IDX_NeedAcct = 13;  // needAcct : Character , 需要核算
  public static final int IDX_CreatorId = 14;  // creatorId : Long
  public static final int IDX_ModifierId = 15;  // modifierId : Long
  /**
   * createTime and modifyTime are typed Date in dtoMeta at positions 16 and 17, matching the
   * java.util.Date accessors.
   */
  public static final int IDX_CreateTime = 16;  // createTime : Date
  public static final int IDX_ModifyTime = 17;  // modifyTime : Date
  public static final int IDX_EnabledById = 18;  // enabledById : Long , 启用人
  public static final int IDX_DisabledById = 19;  // disabledById : Long , 禁用人
  public static final int IDX_EnabledTime = 20;  // enabledTime : Date , 启用时间
  public static final int IDX_DisabledTime = 21;  // disabledTime : Date , 禁用时间

  /**
   * Created once for the class and shared by all instances. Names and types are parallel 22-entry
   * arrays in index order: IDX_Status = 4 picks names[4] "status" with types[4] String, and
   * IDX_EnabledById = 18 picks "enabledById" with BaseProp. All eight Long columns map to
   * BaseProp, ten columns map to String and four map to Date.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta
    ( DTO_TableName
    , new String[]{ "id"
                  , "masterId"
                  , "number"
                  , "name"
                  , "status"
                  , "enable"
                  , "bizClassId"
                  , "bizTypeId"
                  , "sourceBill"
                  , "sourceEntry"
                  , "bizOrg"
                  , "bizDate"
                  , "bookedDate"
                  , "needAcct"
                  , "creatorId"
                  , "modifierId"
                  , "createTime"
                  , "modifyTime"
                  , "enabledById"
                  , "disabledById"
                  , "enabledTime"
                  , "disabledTime"
                  }
    , new DataValueTypeEnum[]
                  { DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.String
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.Date
                  , DataValueTypeEnum.Date
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.BaseProp
                  , DataValueTypeEnum.Date
                  , DataValueTypeEnum.Date
                  }
    );


  /**
   * Leaves the initial capacity to the AbstractBaseDTOCollection no-argument constructor.
   */
  public FahEvtGenRule15DTOs() {
    super();
  }
  /**
   * Forwards the capacity to the base class without checking it here for zero or negative values.
   */
  public FahEvtGenRule15DTOs(int _initCapacity ) {
    super(_initCapacity);
  }

  /**
   * Supplies the static dtoMeta to the base class, so all instances share the same column names
   * and types.
   */
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;   
  }
  
  /**
   * This getter and getTableName are both excluded from fastjson and Jackson output, so the
   * constant names do not appear as properties of a serialized instance.
   */
  @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  public String getEntityName() {
    return DTO_EntityName;
  }
  
  /**
   * The annotations are placed after the public modifier, which Java permits; the effect is the
   * same as on getEntityName.
   */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getTableName() {
    return DTO_TableName;
  }
  
  /** <p>主键</p>
   * id[主键] : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getId() {
    // Reads slot IDX_Id and casts it to Long. A null slot yields null, and a stored object of
    // another type would raise ClassCastException here. Every cast getter below behaves the same
    // way.
    return (Long) this._getParamBufferColumnValue(IDX_Id);
  }
  /** <p>主键</p>
   * id[主键] : Long */
  public void setId(Long _id) {
    // Setters write the argument at its index unchanged, null included, and, unlike the getters,
    // carry no serialization annotations.
    this._setParamBufferColumnValue(IDX_Id, _id);
  }
  /** masterId : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getMasterId() {
    return (Long) this._getParamBufferColumnValue(IDX_MasterId);
  }
  /** masterId : Long */
  public void setMasterId(Long _masterId) {
    this._setParamBufferColumnValue(IDX_MasterId, _masterId);
  }
  /** <p>编码</p>
   * number : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getNumber() {
    return (String) this._getParamBufferColumnValue(IDX_Number);
  }
  /** <p>编码</p>
   * number : String */
  public void setNumber(String _number) {
    this._setParamBufferColumnValue(IDX_Number, _number);
  }
  /** <p>名称</p>
   * name : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getName() {
    return (String) this._getParamBufferColumnValue(IDX_Name);
  }
  /** <p>名称</p>
   * name : String */
  public void setName(String _name) {
    this._setParamBufferColumnValue(IDX_Name, _name);
  }
  /** <p>状态</p>
   * status : Character */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Character getStatus() {
    // Passes the slot through ObjectConverterFactory.getCharacter instead of casting it. The
    // result for a non-Character slot therefore depends on that converter rather than on a
    // ClassCastException here.
    return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
  }
  /** <p>状态</p>
   * status : Character */
  public void setStatus(Character _status) {
    this._setParamBufferColumnValue(IDX_Status, _status);
  }
  /** <p>有效性</p>
   * enable : Character */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Character getEnable() {
    return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
  }
  /** <p>有效性</p>
   * enable : Character */
  public void setEnable(Character _enable) {
    this._setParamBufferColumnValue(IDX_Enable, _enable);
  }
  /** <p>业务分类</p>
   * bizClassId : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getBizClassId() {
    // bizClassId and bizTypeId are Long ids typed BaseProp in dtoMeta, the same pairing used for
    // id, masterId and the four user id columns.
    return (Long) this._getParamBufferColumnValue(IDX_BizClassId);
  }
  /** <p>业务分类</p>
   * bizClassId : Long */
  public void setBizClassId(Long _bizClassId) {
    this._setParamBufferColumnValue(IDX_BizClassId, _bizClassId);
  }
  /** <p>业务</p>
   * bizTypeId : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getBizTypeId() {
    return (Long) this._getParamBufferColumnValue(IDX_BizTypeId);
  }
  /** <p>业务</p>
   * bizTypeId : Long */
  public void setBizTypeId(Long _bizTypeId) {
    this._setParamBufferColumnValue(IDX_BizTypeId, _bizTypeId);
  }
  /** <p>单据范围</p>
   * sourceBill : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getSourceBill() {
    return (String) this._getParamBufferColumnValue(IDX_SourceBill);
  }
  /** <p>单据范围</p>
   * sourceBill : String */
  public void setSourceBill(String _sourceBill) {
    this._setParamBufferColumnValue(IDX_SourceBill, _sourceBill);
  }
  /** <p>分录范围</p>
   * sourceEntry : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getSourceEntry() {
    return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
  }
  /** <p>分录范围</p>
   * sourceEntry : String */
  public void setSourceEntry(String _sourceEntry) {
    this._setParamBufferColumnValue(IDX_SourceEntry, _sourceEntry);
  }
  /** <p>业务组织范围</p>
   * bizOrg : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getBizOrg() {
    return (String) this._getParamBufferColumnValue(IDX_BizOrg);
  }
  /** <p>业务组织范围</p>
   * bizOrg : String */
  public void setBizOrg(String _bizOrg) {
    this._setParamBufferColumnValue(IDX_BizOrg, _bizOrg);
  }
  /** <p>业务日期</p>
   * bizDate : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getBizDate() {
    // Returns the stored text directly, without any date parsing.
    return (String) this._getParamBufferColumnValue(IDX_BizDate);
  }
  /** <p>业务日期</p>
   * bizDate : String */
  public void setBizDate(String _bizDate) {
    this._setParamBufferColumnValue(IDX_BizDate, _bizDate);
  }
  /** <p>记账日期</p>
   * bookedDate : String */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  String getBookedDate() {
    return (String) this._getParamBufferColumnValue(IDX_BookedDate);
  }
  /** <p>记账日期</p>
   * bookedDate : String */
  public void setBookedDate(String _bookedDate) {
    this._setParamBufferColumnValue(IDX_BookedDate, _bookedDate);
  }
  /** <p>需要核算</p>
   * needAcct : Character */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Character getNeedAcct() {
    // Uses the same conversion path as getStatus and getEnable; this is the third and final
    // Character column.
    return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_NeedAcct));
  }
  /** <p>需要核算</p>
   * needAcct : Character */
  public void setNeedAcct(Character _needAcct) {
    this._setParamBufferColumnValue(IDX_NeedAcct, _needAcct);
  }
  /** creatorId : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getCreatorId() {
    return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
  }
  /** creatorId : Long */
  public void setCreatorId(Long _creatorId) {
    this._setParamBufferColumnValue(IDX_CreatorId, _creatorId);
  }
  /** modifierId : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getModifierId() {
    return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
  }
  /** modifierId : Long */
  public void setModifierId(Long _modifierId) {
    this._setParamBufferColumnValue(IDX_ModifierId, _modifierId);
  }
  /** createTime : Date */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Date getCreateTime() {
    // Third of the four Date-typed slots in order of appearance after the id and text columns. The
    // cast requires the slot to hold a java.util.Date or null.
    return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
  }
  /** createTime : Date */
  public void setCreateTime(Date _createTime) {
    this._setParamBufferColumnValue(IDX_CreateTime, _createTime);
  }
  /** modifyTime : Date */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Date getModifyTime() {
    return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
  }
  /** modifyTime : Date */
  public void setModifyTime(Date _modifyTime) {
    this._setParamBufferColumnValue(IDX_ModifyTime, _modifyTime);
  }
  /** <p>启用人</p>
   * enabledById : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getEnabledById() {
    return (Long) this._getParamBufferColumnValue(IDX_EnabledById);
  }
  /** <p>启用人</p>
   * enabledById : Long */
  public void setEnabledById(Long _enabledById) {
    // enabledById and disabledById relate by meaning to enabledTime and disabledTime, but nothing
    // here keeps them consistent, because each setter writes only its own slot.
    this._setParamBufferColumnValue(IDX_EnabledById, _enabledById);
  }
  /** <p>禁用人</p>
   * disabledById : Long */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Long getDisabledById() {
    return (Long) this._getParamBufferColumnValue(IDX_DisabledById);
  }
  /** <p>禁用人</p>
   * disabledById : Long */
  public void setDisabledById(Long _disabledById) {
    this._setParamBufferColumnValue(IDX_DisabledById, _disabledById);
  }
  /** <p>启用时间</p>
   * enabledTime : Date */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Date getEnabledTime() {
    return (Date) this._getParamBufferColumnValue(IDX_EnabledTime);
  }
  /** <p>启用时间</p>
   * enabledTime : Date */
  public void setEnabledTime(Date _enabledTime) {
    this._setParamBufferColumnValue(IDX_EnabledTime, _enabledTime);
  }
  /** <p>禁用时间</p>
   * disabledTime : Date */
  public @JSONField(serialize = false)
  @com.fasterxml.jackson.annotation.JsonIgnore
  Date getDisabledTime() {
    // Index 21 is the final column. Adding one would use index 22 and require a 23rd entry in both
    // dtoMeta arrays.
    return (Date) this._getParamBufferColumnValue(IDX_DisabledTime);
  }
  /** <p>禁用时间</p>
   * disabledTime : Date */
  public void setDisabledTime(Date _disabledTime) {
    // Final setter; like every other one, it writes one slot of the inherited buffer and returns
    // nothing.
    this._setParamBufferColumnValue(IDX_DisabledTime, _disabledTime);
  }
}
