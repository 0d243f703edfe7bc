/*
 * Presents the nine columns of table t_fah_task_batch through typed getters and setters, each
 * bound to a fixed slot of the parameter buffer from AbstractBaseDTOCollection. The static dtoMeta
 * holds column names and value types in slot order, and getDtoMeta returns it to the superclass.
 * Accessors address their slots by IDX constants, so the constants, the two metadata arrays and
 * the accessors must keep the same ordering. Every public getter is hidden from fastjson and
 * Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch44DTOs extends AbstractBaseDTOCollection {

	/**
	 * <pre> 
	 *  物理表名: [t_fah_task_batch] - [] 
	 *  实体名称: [fah_task_batch] - [] 
	 * </pre>
	 */
	public static final String DTO_TableName = "t_fah_task_batch";
	public static final String DTO_EntityName = "fah_task_batch";

	/**
	 * Each constant indexes the buffer and both dtoMeta arrays. For example, IDX_SeqNo is 2,
	 * pointing at the name seqNo and the type Int. Shifting a constant without shifting the array
	 * entries sends its accessors to a different column.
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
	 * Constructed once at class load and shared by every instance. The name and type arrays are
	 * aligned by index, so each must list nine entries in the same order. Slots 0 and 1 are
	 * BaseProp, while their accessors are Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {
			/*0*/"id", 
			/*1*/"requestId", 
			/*2*/"seqNo", 
			/*3*/"billType", 
			/*4*/"excuteStartTime", 
			/*5*/"excuteEndTime", 
			/*6*/"recCnt", 
			/*7*/"lockInstanceId", 
			/*8*/"status", 
	}, new DataValueTypeEnum[] {
			/*0*/DataValueTypeEnum.BaseProp, 
			/*1*/DataValueTypeEnum.BaseProp, 
			/*2*/DataValueTypeEnum.Int, 
			/*3*/DataValueTypeEnum.String, 
			/*4*/DataValueTypeEnum.Date, 
			/*5*/DataValueTypeEnum.Date, 
			/*6*/DataValueTypeEnum.Int, 
			/*7*/DataValueTypeEnum.String, 
			/*8*/DataValueTypeEnum.String, 
	});

	public FahTaskBatch44DTOs() {
		super();
	}

	public FahTaskBatch44DTOs(int size) {
		super(size);
	}

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The fastjson and Jackson annotations both leave this constant out of serialized output.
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

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getid() {
		// The Long cast throws ClassCastException if the slot holds another type; a null slot
		// value is returned as null.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_id);
	}

	public void setid(java.lang.Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getRequestId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(java.lang.Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getSeqNo() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_SeqNo);
	}

	public void setSeqNo(java.lang.Integer seqNo) {
		_setParamBufferColumnValue(IDX_SeqNo, seqNo);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getBillType() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_BillType);
	}

	public void setBillType(java.lang.String billType) {
		_setParamBufferColumnValue(IDX_BillType, billType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getExcuteStartTime() {
		return (java.util.Date) _getParamBufferColumnValue(IDX_ExcuteStartTime);
	}

	public void setExcuteStartTime(java.util.Date excuteStartTime) {
		_setParamBufferColumnValue(IDX_ExcuteStartTime, excuteStartTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getExcuteEndTime() {
		return (java.util.Date) _getParamBufferColumnValue(IDX_ExcuteEndTime);
	}

	public void setExcuteEndTime(java.util.Date excuteEndTime) {
		_setParamBufferColumnValue(IDX_ExcuteEndTime, excuteEndTime);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getRecCnt() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_RecCnt);
	}

	public void setRecCnt(java.lang.Integer recCnt) {
		_setParamBufferColumnValue(IDX_RecCnt, recCnt);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getLockInstanceId() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_LockInstanceId);
	}

	public void setLockInstanceId(java.lang.String lockInstanceId) {
		_setParamBufferColumnValue(IDX_LockInstanceId, lockInstanceId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getStatus() {
		// Passes the raw slot value to ObjectConverterFactory.getCharacter rather than casting it
		// like the other getters; dtoMeta marks slot 8 as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	/**
	 * Stores the Character unchanged; getStatus does the conversion on read.
	 */
	public void setStatus(java.lang.Character status) {
		_setParamBufferColumnValue(IDX_Status, status);
	}

}
