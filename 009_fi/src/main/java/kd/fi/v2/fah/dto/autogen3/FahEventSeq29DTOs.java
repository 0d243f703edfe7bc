/*
 * Maps the four columns of t_fah_event_seq onto typed accessors over the buffer inherited from
 * AbstractBaseDTOCollection. The static dtoMeta fixes each column's name and value type in order,
 * and the IDX constants index into that same order for every get and set. Getters are marked to be
 * skipped by fastjson and Jackson, so those serializers do not emit these values through them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq29DTOs extends AbstractBaseDTOCollection {
  public static final String DTO_TableName = "t_fah_event_seq";
  public static final String DTO_EntityName = "fah_event_seq";
  public static final int IDX_Id = 0;
  public static final int IDX_Seq = 1;
  public static final int IDX_CreateTime = 2;
  public static final int IDX_ModifyTime = 3;
  /**
   * Order here is a contract with the IDX constants: id, seq, createTime and modifyTime sit at 0
   * to 3, with types BaseProp, Int, Date and Date. Changing one side alone misaligns the
   * accessors.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_seq", new String[]{"id", "seq", "createTime", "modifyTime"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Date, DataValueTypeEnum.Date});

  public FahEventSeq29DTOs() {
  }

  public FahEventSeq29DTOs(int initialSize) {
    super(initialSize);
  }

  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getEntityName() {
    return "fah_event_seq";
  }

  @Override
  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public String getTableName() {
    return "t_fah_event_seq";
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Long getId() {
    return (Long)this._getParamBufferColumnValue(IDX_Id);
  }

  public void setId(Long id) {
    this._setParamBufferColumnValue(IDX_Id, id);
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Integer getSeq() {
    // Index 1 is declared Int in dtoMeta, and the cast expects an Integer. A value of another type
    // stored there throws ClassCastException on read.
    return (Integer)this._getParamBufferColumnValue(IDX_Seq);
  }

  public void setSeq(Integer seq) {
    this._setParamBufferColumnValue(IDX_Seq, seq);
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Date getCreateTime() {
    return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
  }

  public void setCreateTime(Date createTime) {
    this._setParamBufferColumnValue(IDX_CreateTime, createTime);
  }

  @JSONField(
      serialize = false
  )
  @JsonIgnore
  public Date getModifyTime() {
    return (Date)this._getParamBufferColumnValue(IDX_ModifyTime);
  }

  public void setModifyTime(Date modifyTime) {
    this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
  }
}
