/*
 * Holds rows of t_fah_task_batch as typed properties, reading and writing each column through the
 * index FahTaskBatchEnum gives it in the base class's buffer. Besides the row's own id, there are
 * RequestId and SeqNo columns plus batch and bill type, start and end times, a record count, a
 * lock instance id and a status. The static dtoMeta describes the table, and createViewDTO wraps
 * the base storage in a new instance. The getters are left out of fastjson and Jackson output,
 * while the setters carry no such annotations.
 */
package kd.fi.v2.fah.autogen.dtos.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.task.FahTaskBatchEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahTaskBatchDTOs extends AbstractBaseDTOCollection 
{
    /**
     * Created once at class initialisation from the table name and the enum class. Every instance
     * returns this same object from getDtoMeta.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_task_batch", FahTaskBatchEnum.class);
    public FahTaskBatchDTOs() {
    }

    public FahTaskBatchDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Reachable only through createViewDTO, which supplies storage taken from an existing
     * collection.
     */
    private FahTaskBatchDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * Builds a new collection over the storage object this one returns and copies no rows itself.
     * Whether the view and this collection see each other's changes depends on that storage.
     */
    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public FahTaskBatchDTOs createViewDTO() {
        return new FahTaskBatchDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return "fah_task_batch";
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return "t_fah_task_batch";
    }

    /**
     * Returns a fresh one-element array naming column index 0 as the key, so callers may change it
     * without affecting other calls.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    /**
     * Takes the default row from FahTaskBatchEnum, so the row length matches the enum's column
     * count.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahTaskBatchEnum.createNewRowWithDefaultValue();
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahTaskBatchEnum.id.getDBFieldIndex());
    }

    public void setid(java.lang.Long _id) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.id.getDBFieldIndex(), _id);
    }

    /**
     * RequestId is a Long cast straight from the buffer. A null comes back as null, so compare it
     * with equals or check for null before unboxing.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getRequestId() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahTaskBatchEnum.RequestId.getDBFieldIndex());
    }

    public void setRequestId(java.lang.Long _requestId) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.RequestId.getDBFieldIndex(), _requestId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getSeqNo() {
        // SeqNo is a boxed Integer. A null read here would throw NullPointerException if assigned
        // to an int.
        return (java.lang.Integer)this._getParamBufferColumnValue(FahTaskBatchEnum.SeqNo.getDBFieldIndex());
    }

    public void setSeqNo(java.lang.Integer _seqNo) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.SeqNo.getDBFieldIndex(), _seqNo);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getBatchType() {
        // BatchType and BillType are free Strings. The setters store any value without checking it
        // against a list.
        return (java.lang.String)this._getParamBufferColumnValue(FahTaskBatchEnum.BatchType.getDBFieldIndex());
    }

    public void setBatchType(java.lang.String _batchType) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.BatchType.getDBFieldIndex(), _batchType);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getBillType() {
        return (java.lang.String)this._getParamBufferColumnValue(FahTaskBatchEnum.BillType.getDBFieldIndex());
    }

    public void setBillType(java.lang.String _billType) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.BillType.getDBFieldIndex(), _billType);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getExcuteStartTime() {
        return (java.util.Date)this._getParamBufferColumnValue(FahTaskBatchEnum.ExcuteStartTime.getDBFieldIndex());
    }

    public void setExcuteStartTime(java.util.Date _excuteStartTime) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.ExcuteStartTime.getDBFieldIndex(), _excuteStartTime);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getExcuteEndTime() {
        return (java.util.Date)this._getParamBufferColumnValue(FahTaskBatchEnum.ExcuteEndTime.getDBFieldIndex());
    }

    public void setExcuteEndTime(java.util.Date _excuteEndTime) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.ExcuteEndTime.getDBFieldIndex(), _excuteEndTime);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getRecCnt() {
        // The record count is not derived from the collection's own row count. It is only what was
        // last stored in this column.
        return (java.lang.Integer)this._getParamBufferColumnValue(FahTaskBatchEnum.RecCnt.getDBFieldIndex());
    }

    public void setRecCnt(java.lang.Integer _recCnt) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.RecCnt.getDBFieldIndex(), _recCnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getLockInstanceId() {
        // LockInstanceId is a plain String column. These accessors do no locking or owner
        // comparison of their own.
        return (java.lang.String)this._getParamBufferColumnValue(FahTaskBatchEnum.LockInstanceId.getDBFieldIndex());
    }

    public void setLockInstanceId(java.lang.String _lockInstanceId) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.LockInstanceId.getDBFieldIndex(), _lockInstanceId);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getStatus() {
        return (java.lang.String)this._getParamBufferColumnValue(FahTaskBatchEnum.Status.getDBFieldIndex());
    }

    /**
     * Stores the status string as given, null included, with no check on its value.
     */
    public void setStatus(java.lang.String _status) {
        this._setParamBufferColumnValue(FahTaskBatchEnum.Status.getDBFieldIndex(), _status);
    }
}
