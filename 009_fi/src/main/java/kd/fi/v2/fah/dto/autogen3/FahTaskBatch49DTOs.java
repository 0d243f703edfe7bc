/*
 * Provides typed getters and setters over the columns of the task batch table, keeping values in
 * the parameter buffer inherited from AbstractBaseDTOCollection. Each accessor uses its IDX_
 * constant as the buffer slot, and those constants match the order of the name and type arrays
 * passed to dtoMeta. getDtoMeta returns that metadata to the base class, and every getter is
 * hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch49DTOs extends AbstractBaseDTOCollection {
    /**
     * Used both when building dtoMeta and by getTableName, so a change here affects both.
     */
    public static final String DTO_TableName = "t_fah_task_batch";

	/**
	 * Returned by getEntityName and not given to dtoMeta.
	 */
	public static final String DTO_EntityName = "fah_task_batch";

	// id
	public static final int IDX_id = 0;
	// RequestId
	public static final int IDX_RequestId = 1;
	// SeqNo
	public static final int IDX_SeqNo = 2;
	// BillType
	public static final int IDX_BillType = 3;
	// ExcuteStartTime
	public static final int IDX_ExcuteStartTime = 4;
	// ExcuteEndTime
	public static final int IDX_ExcuteEndTime = 5;
	// RecCnt
	public static final int IDX_RecCnt = 6;
	// LockInstanceId
	public static final int IDX_LockInstanceId = 7;
	// Status
	public static final int IDX_Status = 8;
	/**
	 * Constructed once when the class loads. Array slot i must describe the column whose IDX
	 * constant is i. For example, IDX_Status = 8 pairs with "status" and String. Reordering
	 * without renumbering the constants would point accessors at other columns.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[]{
			"id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime", "recCnt", "lockInstanceId", "status"
		},
		new DataValueTypeEnum[]{
			DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.BaseProp
			, DataValueTypeEnum.Int
			, DataValueTypeEnum.String
			, DataValueTypeEnum.Date
			, DataValueTypeEnum.Date
			, DataValueTypeEnum.Int
			, DataValueTypeEnum.String
			, DataValueTypeEnum.String
		}
	);

    public FahTaskBatch49DTOs() {
    }
    
    /**
     * Gives the base collection its expected capacity. Without an argument, sizing is left to the
     * base class.
     */
    public FahTaskBatch49DTOs(int initialSize) {
    	super(initialSize);
	}
    
    /**
     * Returns the static metadata, so every collection of this type shares one instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

    @JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
    	return DTO_TableName;
	}
    
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// Uses a plain cast: null is returned as is, and a stored value that is not a Long throws
		// ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_id);
	}

    public void setid(Long fvalue) {
    	_setParamBufferColumnValue(IDX_id,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

    public void setRequestId(Long fvalue) {
    	_setParamBufferColumnValue(IDX_RequestId,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeqNo() {
		return (Integer)_getParamBufferColumnValue(IDX_SeqNo);
	}

    public void setSeqNo(Integer fvalue) {
    	_setParamBufferColumnValue(IDX_SeqNo,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBillType() {
		return (String)_getParamBufferColumnValue(IDX_BillType);
	}

    public void setBillType(String fvalue) {
    	_setParamBufferColumnValue(IDX_BillType,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExcuteStartTime() {
		return (Date)_getParamBufferColumnValue(IDX_ExcuteStartTime);
	}

    public void setExcuteStartTime(Date fvalue) {
    	_setParamBufferColumnValue(IDX_ExcuteStartTime,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExcuteEndTime() {
		return (Date)_getParamBufferColumnValue(IDX_ExcuteEndTime);
	}

    public void setExcuteEndTime(Date fvalue) {
    	_setParamBufferColumnValue(IDX_ExcuteEndTime,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getRecCnt() {
		return (Integer)_getParamBufferColumnValue(IDX_RecCnt);
	}

    public void setRecCnt(Integer fvalue) {
    	_setParamBufferColumnValue(IDX_RecCnt,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public String getLockInstanceId() {
		return (String)_getParamBufferColumnValue(IDX_LockInstanceId);
	}

    public void setLockInstanceId(String fvalue) {
    	_setParamBufferColumnValue(IDX_LockInstanceId,fvalue);
    }
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
		// Converts the stored value with ObjectConverterFactory.getCharacter instead of casting,
		// although dtoMeta types this column as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

    public void setStatus(Character fvalue) {
    	_setParamBufferColumnValue(IDX_Status,fvalue);
    }
}
