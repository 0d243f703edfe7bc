/*
 * Models rows of the t_fah_task_batch table as a collection whose values sit in a column buffer
 * kept by AbstractBaseDTOCollection. The static dtoMeta holds the nine column names and their
 * value types, and getDtoMeta returns it to the base class. Each getter and setter reaches its
 * slot through an IDX constant, so that constant, the name's index in dtoMeta and the accessor's
 * Java type must stay consistent.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch26DTOs extends AbstractBaseDTOCollection {
   public static final String DTO_TableName = "t_fah_task_batch";
   public static final String DTO_EntityName = "fah_task_batch";
   /**
    * Positions 0 to 8 follow the order of the names in dtoMeta. The accessors below pass
    * these constants, so renumbering here moves them to the new slots.
    */
   public static final int IDX_id = 0;
   public static final int IDX_RequestId = 1;
   public static final int IDX_SeqNo = 2;
   public static final int IDX_BillType = 3;
   public static final int IDX_ExcuteStartTime = 4;
   public static final int IDX_ExcuteEndTime = 5;
   public static final int IDX_RecCnt = 6;
   public static final int IDX_LockInstanceId = 7;
   public static final int IDX_Status = 8;
   /**
    * Made once at class load and shared by all instances; the arrays correspond position by
    * position, so "requestId" at index 1 pairs with BaseProp and "status" at index 8 pairs with
    * String, and both must be edited in step.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_task_batch", new String[]{"id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime", "recCnt", "lockInstanceId", "status"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String});

   public FahTaskBatch26DTOs() {
   }

   /**
    * Gives initialSize to the base class without change; the no-argument constructor uses the base
    * class's default size.
    */
   public FahTaskBatch26DTOs(int initialSize) {
      super(initialSize);
   }

   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * The annotations stop fastjson and Jackson from emitting this getter; its literal is an
    * independent copy of DTO_EntityName and has to be kept equal to it.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getEntityName() {
      return "fah_task_batch";
   }

   /**
    * The same text appears in DTO_TableName and in the dtoMeta table name as separate literals, so
    * a table rename has to update this one too.
    */
   @Override
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getTableName() {
      return "t_fah_task_batch";
   }

   /**
    * Getters of this kind cast the slot's value: an unset slot yields null, and a value of a
    * different type throws ClassCastException.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getid() {
      return (Long)this._getParamBufferColumnValue(IDX_id);
   }

   public void setid(Long id) {
      this._setParamBufferColumnValue(IDX_id, id);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRequestId() {
      return (Long)this._getParamBufferColumnValue(IDX_RequestId);
   }

   public void setRequestId(Long requestId) {
      this._setParamBufferColumnValue(IDX_RequestId, requestId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getSeqNo() {
      return (Integer)this._getParamBufferColumnValue(IDX_SeqNo);
   }

   public void setSeqNo(Integer seqNo) {
      this._setParamBufferColumnValue(IDX_SeqNo, seqNo);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getBillType() {
      return (String)this._getParamBufferColumnValue(IDX_BillType);
   }

   public void setBillType(String billType) {
      this._setParamBufferColumnValue(IDX_BillType, billType);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getExcuteStartTime() {
      return (Date)this._getParamBufferColumnValue(IDX_ExcuteStartTime);
   }

   public void setExcuteStartTime(Date excuteStartTime) {
      this._setParamBufferColumnValue(IDX_ExcuteStartTime, excuteStartTime);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getExcuteEndTime() {
      return (Date)this._getParamBufferColumnValue(IDX_ExcuteEndTime);
   }

   public void setExcuteEndTime(Date excuteEndTime) {
      this._setParamBufferColumnValue(IDX_ExcuteEndTime, excuteEndTime);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getRecCnt() {
      return (Integer)this._getParamBufferColumnValue(IDX_RecCnt);
   }

   public void setRecCnt(Integer recCnt) {
      this._setParamBufferColumnValue(IDX_RecCnt, recCnt);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getLockInstanceId() {
      return (String)this._getParamBufferColumnValue(IDX_LockInstanceId);
   }

   public void setLockInstanceId(String lockInstanceId) {
      this._setParamBufferColumnValue(IDX_LockInstanceId, lockInstanceId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getStatus() {
      // Differs from the other getters by not casting: the raw slot value goes to
      // ObjectConverterFactory.getCharacter, and that method's result is returned.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
   }

   public void setStatus(Character status) {
      this._setParamBufferColumnValue(IDX_Status, status);
   }
}
