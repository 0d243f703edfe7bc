/*
 * Gives typed access to the nine columns of the t_fah_task_batch table, which the
 * AbstractBaseDTOCollection base class keeps in a buffer addressed by column position. Each
 * accessor passes an IDX_ constant to the base class's read or write. The static block builds the
 * shared metadata, whose name and type arrays follow that same order, and getDtoMeta hands it to
 * the base class.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch3DTOs extends AbstractBaseDTOCollection {
	/**
	 * Passed as the first argument when the metadata is built, and returned by getTableName.
	 */
	public static final String DTO_TableName = "t_fah_task_batch";
	public static final String DTO_EntityName = "fah_task_batch";
	/**
	 * Buffer positions 0 to 8. Each must match its name's place in the static block's array: for
	 * example, IDX_Status is 8 and "status" is the ninth name, typed String.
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
	 * Assigned once in the static block and shared by every instance of this class.
	 */
	public static final SimpleBaseDTOMeta dtoMeta;
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	public FahTaskBatch3DTOs() {
		super();
	}
	public FahTaskBatch3DTOs(int capacity) {
		super(capacity);
	}
	
	/**
	 * These two annotations stop fastjson and Jackson from writing this getter as a JSON property,
	 * and every getter below carries the same pair.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}
	
	/**
	 * Casts slot 0 directly, so an empty slot yields null and a value of another type throws
	 * ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		return (Long)_getParamBufferColumnValue(IDX_id);
	}

	/**
	 * Stores the value as given, with no conversion, so the getter's Long cast holds.
	 */
	public void setid(Long p_id) {
		_setParamBufferColumnValue( IDX_id, p_id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long p_RequestId) {
		_setParamBufferColumnValue( IDX_RequestId, p_RequestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeqNo() {
		return (Integer)_getParamBufferColumnValue(IDX_SeqNo);
	}

	public void setSeqNo(Integer p_SeqNo) {
		_setParamBufferColumnValue( IDX_SeqNo, p_SeqNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBillType() {
		return (String)_getParamBufferColumnValue(IDX_BillType);
	}

	public void setBillType(String p_BillType) {
		_setParamBufferColumnValue( IDX_BillType, p_BillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExcuteStartTime() {
		return (Date)_getParamBufferColumnValue(IDX_ExcuteStartTime);
	}

	public void setExcuteStartTime(Date p_ExcuteStartTime) {
		_setParamBufferColumnValue( IDX_ExcuteStartTime, p_ExcuteStartTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExcuteEndTime() {
		return (Date)_getParamBufferColumnValue(IDX_ExcuteEndTime);
	}

	public void setExcuteEndTime(Date p_ExcuteEndTime) {
		_setParamBufferColumnValue( IDX_ExcuteEndTime, p_ExcuteEndTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRecCnt() {
		return (Integer)_getParamBufferColumnValue(IDX_RecCnt);
	}

	public void setRecCnt(Integer p_RecCnt) {
		_setParamBufferColumnValue( IDX_RecCnt, p_RecCnt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getLockInstanceId() {
		return (String)_getParamBufferColumnValue(IDX_LockInstanceId);
	}

	public void setLockInstanceId(String p_LockInstanceId) {
		_setParamBufferColumnValue( IDX_LockInstanceId, p_LockInstanceId);
	}

	/**
	 * Converts through ObjectConverterFactory.getCharacter instead of casting, because the
	 * metadata declares this column as String while the accessors use Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character p_Status) {
		_setParamBufferColumnValue( IDX_Status, p_Status);
	}


	static {
		// Both arrays have nine entries in IDX_ order, and id and requestId are typed BaseProp
		// here although their accessors work with Long.
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(FahTaskBatch3DTOs.DTO_TableName, new String[]{"id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime", "recCnt", "lockInstanceId", "status"}, new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String });
	}
}
