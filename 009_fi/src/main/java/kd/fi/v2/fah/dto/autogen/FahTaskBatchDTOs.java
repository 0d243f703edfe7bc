/*
 * Describes task batch rows of t_fah_task_batch. Each batch records its request id, a sequence
 * number, a bill type, an execution time window, a record count, a lock owner instance id and a
 * status. Nine columns are addressed by IDX constants, which dtoMeta binds to names and value
 * types. The typed accessors read and write these columns through the inherited param-buffer
 * methods. The batch's entry rows are a List of FahTaskBatchEntryDTOs kept in an ordinary field
 * beside the buffer, not in dtoMeta.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 批号记录了从原始单据中分离出来具有同一单据类型的单据数据包
用于任务进行分批处理、控制数据的同步拉单
 * 
 */
public class FahTaskBatchDTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_task_batch";
	public static final String DTO_EntityName = "fah_task_batch";
	
	/**
	 * Positions 0 to 8 follow the order of the name and type arrays. For example, 7 is
	 * "lockInstanceId" and 8 is "status", both typed String.
	 */
	public static final int IDX_id = 0;//PKId雪花ID
	public static final int IDX_RequestId = 1;//任务请求Id
	public static final int IDX_SeqNo = 2;//批次序号
	public static final int IDX_BillType = 3;//FAH003单据类型
	public static final int IDX_ExcuteStartTime = 4;//开始执行时间
	public static final int IDX_ExcuteEndTime = 5;//结束执行时间
	public static final int IDX_RecCnt = 6;//单据量
	public static final int IDX_LockInstanceId = 7;//锁拥有者
	public static final int IDX_Status = 8;//状态
	/**
	 * Null until setEntry is called. It has no IDX constant and is not part of the column layout
	 * described by dtoMeta.
	 */
	private List<FahTaskBatchEntryDTOs> entry;
	/**
	 * Built once when the class loads. Each of the nine names lines up with the type at the same
	 * position, so seqNo and recCnt are Int and the two execution times are Date.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName,
				new String[]{"id","requestId","seqNo","billType","excuteStartTime","excuteEndTime","recCnt","lockInstanceId",
							"status"},
				new DataValueTypeEnum[]{	
					DataValueTypeEnum.BaseProp,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.Int,
DataValueTypeEnum.String,
DataValueTypeEnum.Date,
DataValueTypeEnum.Date,
DataValueTypeEnum.Int,
DataValueTypeEnum.String,
DataValueTypeEnum.String}
				);
	
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}
	public FahTaskBatchDTOs()
	{
		super();
	}
	
	public FahTaskBatchDTOs(int initCapacity)
	{
		super(initCapacity);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){return DTO_EntityName;}
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){return DTO_TableName;}
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getid() {
	        // The unboxing cast throws unless the column holds a non-null Long. The requestId
	        // getter has the same requirement.
	        return (long)_getParamBufferColumnValue(IDX_id);
	    }

	    public void setid(long param) {
	        _setParamBufferColumnValue(IDX_id,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getRequestId() {
	        return (long)_getParamBufferColumnValue(IDX_RequestId);
	    }

	    public void setRequestId(long param) {
	        _setParamBufferColumnValue(IDX_RequestId,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getSeqNo() {
	        // The int cast needs an Integer in the column, which matches the Int type of seqNo in
	        // dtoMeta. The same holds for recCnt.
	        return (int)_getParamBufferColumnValue(IDX_SeqNo);
	    }

	    public void setSeqNo(int param) {
	        _setParamBufferColumnValue(IDX_SeqNo,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getBillType() {
	        return (String)_getParamBufferColumnValue(IDX_BillType);
	    }

	    public void setBillType(String param) {
	        _setParamBufferColumnValue(IDX_BillType,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Date getExcuteStartTime() {
	        return (Date)_getParamBufferColumnValue(IDX_ExcuteStartTime);
	    }

	    public void setExcuteStartTime(Date param) {
	        _setParamBufferColumnValue(IDX_ExcuteStartTime,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Date getExcuteEndTime() {
	        return (Date)_getParamBufferColumnValue(IDX_ExcuteEndTime);
	    }

	    public void setExcuteEndTime(Date param) {
	        _setParamBufferColumnValue(IDX_ExcuteEndTime,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getRecCnt() {
	        return (int)_getParamBufferColumnValue(IDX_RecCnt);
	    }

	    public void setRecCnt(int param) {
	        _setParamBufferColumnValue(IDX_RecCnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getLockInstanceId() {
	        return (String)_getParamBufferColumnValue(IDX_LockInstanceId);
	    }

	    public void setLockInstanceId(String param) {
	        _setParamBufferColumnValue(IDX_LockInstanceId,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public char getStatus() {
	        // dtoMeta declares status as String, yet setStatus stores a boxed char. For that
	        // reason the getter reads the value through ObjectConverterFactory.getCharacter
	        // instead of a cast.
	        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	    }

	    public void setStatus(char param) {
	        _setParamBufferColumnValue(IDX_Status,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public List<FahTaskBatchEntryDTOs> getEntry() {
	        return entry;
	    }

	    public void setEntry(List<FahTaskBatchEntryDTOs> param) {
	        // Keeps the caller's list by reference, so later changes to that list are visible
	        // through getEntry.
	        this.entry = param;
	    }
}
