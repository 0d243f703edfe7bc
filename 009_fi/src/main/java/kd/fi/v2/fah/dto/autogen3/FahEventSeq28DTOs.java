/*
 * Gives typed access to rows of the t_fah_event_seq table, on top of AbstractBaseDTOCollection.
 * The static dtoMeta names four columns and their value types. Each getter or setter reads or
 * writes one column of the inherited parameter buffer through the matching IDX constant. Getters
 * are excluded from both fastjson and Jackson serialization; setters carry no such annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq28DTOs extends AbstractBaseDTOCollection {
  public static final String DTO_TableName = "t_fah_event_seq";
  public static final String DTO_EntityName = "fah_event_seq";
  public static final int IDX_Id = 0;
  public static final int IDX_Seq = 1;
  public static final int IDX_CreateTime = 2;
  public static final int IDX_ModifyTime = 3;
  /**
   * Names and value types pair up by array position, and each position must equal its IDX
   * constant: id 0, seq 1, createTime 2, modifyTime 3. Reordering either array without changing
   * the constants sends accessors to the wrong column.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_seq", new String[]{"id", "seq", "createTime", "modifyTime"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Date, DataValueTypeEnum.Date});

  public FahEventSeq28DTOs() {
  }

  public FahEventSeq28DTOs(int initialSize) {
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
    // The cast expects a Long at index 0. Another stored type fails here with ClassCastException;
    // a null value comes back as null.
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
