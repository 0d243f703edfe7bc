/*
 * Backs the t_fah_task_batch table with nine typed columns, each stored in the positional buffer
 * supplied by AbstractBaseDTOCollection and reached through its own getter and setter. A static
 * block creates a single SimpleBaseDTOMeta from the table name and two same-length arrays of
 * column names and value types, and getDtoMeta returns it. Accessors use IDX_ constants as
 * positions, and each constant must match its column's index in both arrays. Every public getter
 * is excluded from fastjson and Jackson serialization.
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
 * 批处理主表
 */
public class FahTaskBatch35DTOs
    extends AbstractBaseDTOCollection
{
    public final static String DTO_TableName = "t_fah_task_batch";
    public final static String DTO_EntityName = "fah_task_batch";
    /**
     * Each value is the column's slot in the buffer and in the static block's arrays. For example,
     * IDX_ExcuteEndTime = 5 aligns with "excuteEndTime" and DataValueTypeEnum.Date. Adding or
     * moving a column means renumbering here and editing both arrays together.
     */
    public final static int IDX_id = 0;
    public final static int IDX_RequestId = 1;
    public final static int IDX_SeqNo = 2;
    public final static int IDX_BillType = 3;
    public final static int IDX_ExcuteStartTime = 4;
    public final static int IDX_ExcuteEndTime = 5;
    public final static int IDX_RecCnt = 6;
    public final static int IDX_LockInstanceId = 7;
    public final static int IDX_Status = 8;
    public final static SimpleBaseDTOMeta dtoMeta;

    static {
        // Runs a single time at class initialization, producing one meta that all instances share.
        // The arrays are parallel, with nine entries each.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( DTO_TableName, new String[] { "id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime", "recCnt", "lockInstanceId", "status" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String });
    }

    public FahTaskBatch35DTOs() {
        super();
    }

    public FahTaskBatch35DTOs(int initialSize) {
        // Forwards initialSize unchanged to the base constructor.
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        // Yields the static meta; every instance returns the same object.
        return this.dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Uses its own copy of the DTO_EntityName string, so a change to one has to be mirrored in
        // the other.
        return "fah_task_batch";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_task_batch";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Casting to Long raises ClassCastException if index 0 holds another type; null passes
        // through as null.
        return ((Long) this._getParamBufferColumnValue(IDX_id));
    }

    public void setid(Long _value_id) {
        this._setParamBufferColumnValue(IDX_id, _value_id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return ((Long) this._getParamBufferColumnValue(IDX_RequestId));
    }

    public void setRequestId(Long _value_requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, _value_requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeqNo() {
        return ((Integer) this._getParamBufferColumnValue(IDX_SeqNo));
    }

    public void setSeqNo(Integer _value_seqNo) {
        this._setParamBufferColumnValue(IDX_SeqNo, _value_seqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return ((String) this._getParamBufferColumnValue(IDX_BillType));
    }

    public void setBillType(String _value_billType) {
        this._setParamBufferColumnValue(IDX_BillType, _value_billType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteStartTime() {
        // Date cast for index 4, which the meta types as DataValueTypeEnum.Date.
        return ((Date) this._getParamBufferColumnValue(IDX_ExcuteStartTime));
    }

    public void setExcuteStartTime(Date _value_excuteStartTime) {
        this._setParamBufferColumnValue(IDX_ExcuteStartTime, _value_excuteStartTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteEndTime() {
        return ((Date) this._getParamBufferColumnValue(IDX_ExcuteEndTime));
    }

    public void setExcuteEndTime(Date _value_excuteEndTime) {
        this._setParamBufferColumnValue(IDX_ExcuteEndTime, _value_excuteEndTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRecCnt() {
        return ((Integer) this._getParamBufferColumnValue(IDX_RecCnt));
    }

    public void setRecCnt(Integer _value_recCnt) {
        this._setParamBufferColumnValue(IDX_RecCnt, _value_recCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getLockInstanceId() {
        return ((String) this._getParamBufferColumnValue(IDX_LockInstanceId));
    }

    public void setLockInstanceId(String _value_lockInstanceId) {
        this._setParamBufferColumnValue(IDX_LockInstanceId, _value_lockInstanceId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Converts through ObjectConverterFactory.getCharacter instead of casting, unlike the
        // other getters. The meta declares status as String, while the accessors take and return
        // Character.
        return (ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status)));
    }

    public void setStatus(Character _value_status) {
        this._setParamBufferColumnValue(IDX_Status, _value_status);
    }
}
