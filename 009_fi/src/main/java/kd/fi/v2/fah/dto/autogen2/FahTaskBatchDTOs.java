/*
 * Holds fah_task_batch rows as a column-buffer collection of nine columns. They are id, request
 * id, sequence number, bill type, start and end times, record count, lock instance id and status.
 * A static block builds one shared metadata object from positional name and type arrays, and
 * getDtoMeta supplies it to the base class. Each getter reads its column by IDX constant and casts
 * it: Long for BaseProp, Integer for Int, Date for Date and String for String. getStatus is the
 * exception; it converts through ObjectConverterFactory instead of casting.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatchDTOs extends AbstractBaseDTOCollection
{
    /**
     * 实体标识
     */
    public static final String DTO_EntityName = "fah_task_batch";

    /**
     * 基础表标识
     */
    public static final String DTO_TableName = "t_fah_task_batch";

    /**
     * 内码
     */
    public static final int IDX_id = 0;

    /**
     * 请求ID
     */
    public static final int IDX_RequestId = 1;

    /**
     * 序号
     */
    public static final int IDX_SeqNo = 2;

    /**
     * 目标单据类型
     */
    public static final int IDX_BillType = 3;

    /**
     * 分批开始时间
     */
    public static final int IDX_ExcuteStartTime = 4;

    /**
     * 分批结束时间
     */
    public static final int IDX_ExcuteEndTime = 5;

    /**
     * 单据总条数
     */
    public static final int IDX_RecCnt = 6;

    /**
     * 锁定实例ID
     */
    public static final int IDX_LockInstanceId = 7;

    /**
     * 单据状态
     */
    public static final int IDX_Status = 8;

    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static
    {
        // The arrays line up with the IDX constants. Positions 2 and 6 are Int, 4 and 5 are Date,
        // 0 and 1 are BaseProp, and 3, 7 and 8 are String. Status at 8 is declared String even
        // though its accessors use Character.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]
            {
            "id",
            "requestId",
            "seqNo",
            "billType",
            "excuteStartTime",
            "excuteEndTime",
            "recCnt",
            "lockInstanceId",
            "status",
            },
            new DataValueTypeEnum[]
            {
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            });
    }

    public FahTaskBatchDTOs() {
        super();
    }
    
    /**
     * The size argument goes unchanged to the base collection constructor.
     */
    public FahTaskBatchDTOs(int size) {
        super(size);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

	/**
	 * fastjson and Jackson both ignore this getter.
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

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid() {
        // Gives null for an empty slot and throws ClassCastException for a non-Long value.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value) {
        _setParamBufferColumnValue(IDX_id,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getSeqNo() {
        // The Int column is read as Integer. Another numeric type stored here fails the cast
        // rather than being converted.
        return (Integer)_getParamBufferColumnValue(IDX_SeqNo);
    }

    public void setSeqNo(Integer value) {
        _setParamBufferColumnValue(IDX_SeqNo,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getBillType() {
        return (String)_getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String value) {
        _setParamBufferColumnValue(IDX_BillType,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Date getExcuteStartTime() {
        // This is a plain cast, so any java.util.Date subclass such as java.sql.Timestamp also
        // passes it.
        return (Date)_getParamBufferColumnValue(IDX_ExcuteStartTime);
    }

    public void setExcuteStartTime(Date value) {
        _setParamBufferColumnValue(IDX_ExcuteStartTime,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Date getExcuteEndTime() {
        return (Date)_getParamBufferColumnValue(IDX_ExcuteEndTime);
    }

    public void setExcuteEndTime(Date value) {
        _setParamBufferColumnValue(IDX_ExcuteEndTime,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getRecCnt() {
        // The record count is an Int column read as Integer, with null when unset.
        return (Integer)_getParamBufferColumnValue(IDX_RecCnt);
    }

    public void setRecCnt(Integer value) {
        _setParamBufferColumnValue(IDX_RecCnt,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getLockInstanceId() {
        // lockInstanceId is a String column, unlike the Long request id.
        return (String)_getParamBufferColumnValue(IDX_LockInstanceId);
    }

    public void setLockInstanceId(String value) {
        _setParamBufferColumnValue(IDX_LockInstanceId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Character getStatus() {
        // The value is converted through ObjectConverterFactory.getCharacter instead of being
        // cast. The stored value therefore need not already be a Character, even though the
        // metadata types this column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character value) {
        // The Character is stored as given. Reads turn it back into a Character through
        // getCharacter.
        _setParamBufferColumnValue(IDX_Status,value);
    }

}
