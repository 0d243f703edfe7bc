/*
 * Gives typed access to the columns of the t_fah_task_batch table, which are kept in a
 * column-indexed parameter buffer inherited from AbstractBaseDTOCollection. One position numbering
 * is shared by the IDX constants, the nine names and types in dtoMeta, and the accessors. Every
 * getter and setter reaches its slot only through the inherited buffer methods, keyed by its IDX
 * constant. Getters, including getEntityName and getTableName, are marked so that fastjson and
 * Jackson skip them when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch14DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_task_batch" ;
    public static final String DTO_EntityName = "fah_task_batch" ;
    /**
     * Each index must equal the position of its column in both dtoMeta arrays. For example,
     * IDX_BillType is 3 because "billType" and DataValueTypeEnum.String are fourth in those
     * arrays.
     */
    public static final int IDX_id = 0 ;
    public static final int IDX_RequestId = 1 ;
    public static final int IDX_SeqNo = 2 ;
    public static final int IDX_BillType = 3 ;
    public static final int IDX_ExcuteStartTime = 4 ;
    public static final int IDX_ExcuteEndTime = 5 ;
    public static final int IDX_RecCnt = 6 ;
    public static final int IDX_LockInstanceId = 7 ;
    public static final int IDX_Status = 8 ;

    /**
     * A single static instance returned by getDtoMeta for every object of this class. The names
     * array and the types array must stay the same length, nine here, and in the same order as the
     * IDX constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName, new String[]{ "id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime", "recCnt", "lockInstanceId", "status"
     }, new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String
     });

    public FahTaskBatch14DTOs() {}
    public FahTaskBatch14DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static meta, so every instance describes the same columns.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public Long getid() {
		return (Long)(_getParamBufferColumnValue(IDX_id));
	}

	public void setid(Long value) {
		_setParamBufferColumnValue(IDX_id, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Long getRequestId() {
		return (Long)(_getParamBufferColumnValue(IDX_RequestId));
	}

	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getSeqNo() {
		// Cast to Integer: an unset slot gives null, and a value of another boxed type, such as a
		// Long, throws ClassCastException.
		return (Integer)(_getParamBufferColumnValue(IDX_SeqNo));
	}

	public void setSeqNo(Integer value) {
		_setParamBufferColumnValue(IDX_SeqNo, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public String getBillType() {
		return (String)(_getParamBufferColumnValue(IDX_BillType));
	}

	public void setBillType(String value) {
		_setParamBufferColumnValue(IDX_BillType, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Date getExcuteStartTime() {
		return (Date)(_getParamBufferColumnValue(IDX_ExcuteStartTime));
	}

	public void setExcuteStartTime(Date value) {
		_setParamBufferColumnValue(IDX_ExcuteStartTime, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Date getExcuteEndTime() {
		return (Date)(_getParamBufferColumnValue(IDX_ExcuteEndTime));
	}

	public void setExcuteEndTime(Date value) {
		_setParamBufferColumnValue(IDX_ExcuteEndTime, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Integer getRecCnt() {
		return (Integer)(_getParamBufferColumnValue(IDX_RecCnt));
	}

	public void setRecCnt(Integer value) {
		_setParamBufferColumnValue(IDX_RecCnt, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public String getLockInstanceId() {
		return (String)(_getParamBufferColumnValue(IDX_LockInstanceId));
	}

	public void setLockInstanceId(String value) {
		_setParamBufferColumnValue(IDX_LockInstanceId, value);
	}


    @JSONField(serialize = false)
    @JsonIgnore
	public Character getStatus() {
		// Reads through ObjectConverterFactory.getCharacter rather than a cast, unlike the other
		// getters, even though dtoMeta lists this column as String.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character value) {
		// The value is stored as the given Character, with no conversion.
		_setParamBufferColumnValue(IDX_Status, value);
	}


}
