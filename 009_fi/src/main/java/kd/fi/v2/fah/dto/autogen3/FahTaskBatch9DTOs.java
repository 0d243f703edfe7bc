/*
 * Maps the t_fah_task_batch table onto a collection whose column values sit in a buffer held by
 * AbstractBaseDTOCollection. Each getter and setter passes an IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. getDtoMeta hands the base class the
 * static dtoMeta, which describes those same slots by name and type. Every instance shares that
 * one dtoMeta, so the constants, the name array and the type array must stay in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch9DTOs extends AbstractBaseDTOCollection {

   /**
    * dtoMeta is built with this name and getTableName returns it, so changing it changes both at
    * once.
    */
   public static final String DTO_TableName="t_fah_task_batch";
   public static final String DTO_EntityName="fah_task_batch";
   /**
    * Each IDX_ value is the slot its getter and setter pass to the buffer, and it must
    * equal the column's position in dtoMeta.
    */
   public static final int IDX_id=0;
   public static final int IDX_RequestId=1;
   public static final int IDX_SeqNo=2;
   public static final int IDX_BillType=3;
   public static final int IDX_ExcuteStartTime=4;
   public static final int IDX_ExcuteEndTime=5;
   public static final int IDX_RecCnt=6;
   public static final int IDX_LockInstanceId=7;
   public static final int IDX_Status=8;

   /**
    * The name and type arrays are parallel and indexed by the IDX_ constants: position 2 is
    * seqNo, typed Int. Adding or moving a column means changing both arrays and the constants
    * together; the accessors pass the constants.
    */
   public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
      new String[] {"id","requestId","seqNo","billType","excuteStartTime","excuteEndTime","recCnt","lockInstanceId","status"},
      new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String}
   );

   /**
    * Both constructors only delegate; initSize goes unchanged to the base class constructor.
    */
   public FahTaskBatch9DTOs() {
      super();
   }

   public FahTaskBatch9DTOs(int initSize) {
      super(initSize);
   }

/**
 * Returns the single static dtoMeta, so every instance of this class works with the same column
 * layout.
 */
@Override
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Like every annotated getter here, this is skipped when fastjson or Jackson serializes the
    * object, so the entity and table names stay out of the JSON; the setters carry no such
    * annotations.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public String getEntityName() {
      return DTO_EntityName;
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public String getTableName() {
      return DTO_TableName;
   }

   /**
    * Casts the buffer value at slot 0 to Long: a null passes the cast and comes back as null,
    * while a value of any other type throws ClassCastException.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getid() {
      return (Long)this._getParamBufferColumnValue( IDX_id);
   }
   
   public void setid(Long id) {
      this._setParamBufferColumnValue( IDX_id,id);
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public Long getRequestId() {
      return (Long)this._getParamBufferColumnValue( IDX_RequestId);
   }
   
   public void setRequestId(Long requestId) {
      this._setParamBufferColumnValue( IDX_RequestId,requestId);
   }

   /**
    * seqNo is typed Int in dtoMeta and cast to Integer here, so a Long or other number held at
    * slot 2 would fail the cast.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Integer getSeqNo() {
      return (Integer)this._getParamBufferColumnValue( IDX_SeqNo);
   }
   
   public void setSeqNo(Integer seqNo) {
      this._setParamBufferColumnValue( IDX_SeqNo,seqNo);
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public String getBillType() {
      return (String)this._getParamBufferColumnValue( IDX_BillType);
   }
   
   public void setBillType(String billType) {
      this._setParamBufferColumnValue( IDX_BillType,billType);
   }

   /**
    * Both time columns are typed Date in dtoMeta and come back as java.util.Date by a plain cast.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Date getExcuteStartTime() {
      return (Date)this._getParamBufferColumnValue( IDX_ExcuteStartTime);
   }
   
   public void setExcuteStartTime(Date excuteStartTime) {
      this._setParamBufferColumnValue( IDX_ExcuteStartTime,excuteStartTime);
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public Date getExcuteEndTime() {
      return (Date)this._getParamBufferColumnValue( IDX_ExcuteEndTime);
   }
   
   public void setExcuteEndTime(Date excuteEndTime) {
      this._setParamBufferColumnValue( IDX_ExcuteEndTime,excuteEndTime);
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public Integer getRecCnt() {
      return (Integer)this._getParamBufferColumnValue( IDX_RecCnt);
   }
   
   public void setRecCnt(Integer recCnt) {
      this._setParamBufferColumnValue( IDX_RecCnt,recCnt);
   }

   @JSONField(serialize=false)
   @JsonIgnore
   public String getLockInstanceId() {
      return (String)this._getParamBufferColumnValue( IDX_LockInstanceId);
   }
   
   public void setLockInstanceId(String lockInstanceId) {
      this._setParamBufferColumnValue( IDX_LockInstanceId,lockInstanceId);
   }

   /**
    * status is the only column read through a converter rather than a cast: dtoMeta types it as
    * String, setStatus stores a Character, and ObjectConverterFactory.getCharacter turns whatever
    * is held at slot 8 into the Character returned.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Character getStatus() {
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue( IDX_Status));
   }
   
   /**
    * Stores the Character as given at slot 8; getStatus reads it back through the converter.
    */
   public void setStatus(Character status) {
      this._setParamBufferColumnValue( IDX_Status,status);
   }

}
