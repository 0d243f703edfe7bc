/*
 * Describes a request split task row of t_fah_request_task. It has seventeen indexed columns
 * covering the task number, creator, execution and query time windows, bill counters, status and
 * messages. dtoMeta ties each IDX position to a field name and a value type, and the typed
 * accessors read and write those columns through the inherited param-buffer methods. Two child
 * collections, the bill-type entries and the organisation entries, live in ordinary fields outside
 * the buffer and outside dtoMeta, so they are set and read apart from the columns. Every getter is
 * excluded from fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 使用离线队列订阅处理，这里只负责数据分类、REDis消息写入、变更头记录版本。、用于离线队列任务订阅处理
 * 
 */
public class FahRequestTaskDTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_request_task";
	public static final String DTO_EntityName = "fah_request_task";
	
	/**
	 * Indexes run from 0 to 16 in the same order as the seventeen names and types in dtoMeta. For
	 * example, 9 is "requestBillCnt" typed Int and 14 is "status" typed String.
	 */
	public static final int IDX_id = 0;//单据主键
	public static final int IDX_TaskNo = 1;//任务编号
	public static final int IDX_Creatorid = 2;//创建人Id
	public static final int IDX_CreateTime = 3;//创建时间
	public static final int IDX_ExcuteStartTime = 4;//开始执行时间
	public static final int IDX_ExcuteEndTime = 5;//结束执行时间
	public static final int IDX_TaskType = 6;//任务类型
	public static final int IDX_QueryStartDate = 7;//查询开始日期
	public static final int IDX_QueryEndDate = 8;//查询结束日期
	public static final int IDX_RequestBillCnt = 9;//请求订阅更改的单据数
	public static final int IDX_ProcessEvtCnt = 10;//成功处理更新事件单据
	public static final int IDX_Failbillcnt = 11;//失败单据量
	public static final int IDX_SplitBatchCnt = 12;//分单批号量
	public static final int IDX_LargeEntryCnt = 13;//大单量
	public static final int IDX_Status = 14;//状态
	public static final int IDX_Msg_Tag = 15;//消息标识
	public static final int IDX_Msg = 16;//错误信息
	/**
	 * Held as a plain reference, not a buffer column, so it has no IDX constant and no entry in
	 * dtoMeta. It stays null until setBillTypeEntry is called.
	 */
	private FahRequestTaskBillEntryDTOs billTypeEntry;//请求分单任务-单据类型
	private FahRequestTaskOrgEntryDTOs orgEntry;//请求分单任务-组织
	/**
	 * The five date columns are typed Date, matching the java.util.Date getters below: createTime,
	 * the two execution times and the two query dates.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName,
				new String[]{"id","taskNo","creatorid","createTime","excuteStartTime","excuteEndTime","taskType","queryStartDate",
							"queryEndDate","requestBillCnt","processEvtCnt","failbillcnt","splitBatchCnt","largeEntryCnt","status","msg_Tag",
							"msg"},
				new DataValueTypeEnum[]{	
					DataValueTypeEnum.BaseProp,
DataValueTypeEnum.String,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.Date,
DataValueTypeEnum.Date,
DataValueTypeEnum.Date,
DataValueTypeEnum.String,
DataValueTypeEnum.Date,
DataValueTypeEnum.Date,
DataValueTypeEnum.Int,
DataValueTypeEnum.Int,
DataValueTypeEnum.Int,
DataValueTypeEnum.Int,
DataValueTypeEnum.Int,
DataValueTypeEnum.String,
DataValueTypeEnum.String,
DataValueTypeEnum.String}
				);
	
	/**
	 * Returns the single static layout, so every instance of this class uses the same column
	 * definitions.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}
	public FahRequestTaskDTOs()
	{
		super();
	}
	
	public FahRequestTaskDTOs(int initCapacity)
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
	        // The unboxing cast throws unless the id column holds a non-null Long. The creatorid
	        // getter below has the same requirement.
	        return (long)_getParamBufferColumnValue(IDX_id);
	    }

	    public void setid(long param) {
	        _setParamBufferColumnValue(IDX_id,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getTaskNo() {
	        return (String)_getParamBufferColumnValue(IDX_TaskNo);
	    }

	    public void setTaskNo(String param) {
	        _setParamBufferColumnValue(IDX_TaskNo,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getCreatorid() {
	        return (long)_getParamBufferColumnValue(IDX_Creatorid);
	    }

	    public void setCreatorid(long param) {
	        _setParamBufferColumnValue(IDX_Creatorid,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Date getCreateTime() {
	        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
	    }

	    public void setCreateTime(Date param) {
	        _setParamBufferColumnValue(IDX_CreateTime,param);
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
	    public String getTaskType() {
	        return (String)_getParamBufferColumnValue(IDX_TaskType);
	    }

	    public void setTaskType(String param) {
	        _setParamBufferColumnValue(IDX_TaskType,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Date getQueryStartDate() {
	        return (Date)_getParamBufferColumnValue(IDX_QueryStartDate);
	    }

	    public void setQueryStartDate(Date param) {
	        _setParamBufferColumnValue(IDX_QueryStartDate,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Date getQueryEndDate() {
	        return (Date)_getParamBufferColumnValue(IDX_QueryEndDate);
	    }

	    public void setQueryEndDate(Date param) {
	        _setParamBufferColumnValue(IDX_QueryEndDate,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getRequestBillCnt() {
	        // The int cast needs an Integer in the column, which matches the Int type in dtoMeta.
	        // A Long or null here would fail at the cast, and the same holds for the other four
	        // counters.
	        return (int)_getParamBufferColumnValue(IDX_RequestBillCnt);
	    }

	    public void setRequestBillCnt(int param) {
	        _setParamBufferColumnValue(IDX_RequestBillCnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getProcessEvtCnt() {
	        return (int)_getParamBufferColumnValue(IDX_ProcessEvtCnt);
	    }

	    public void setProcessEvtCnt(int param) {
	        _setParamBufferColumnValue(IDX_ProcessEvtCnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getFailbillcnt() {
	        return (int)_getParamBufferColumnValue(IDX_Failbillcnt);
	    }

	    public void setFailbillcnt(int param) {
	        _setParamBufferColumnValue(IDX_Failbillcnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getSplitBatchCnt() {
	        return (int)_getParamBufferColumnValue(IDX_SplitBatchCnt);
	    }

	    public void setSplitBatchCnt(int param) {
	        _setParamBufferColumnValue(IDX_SplitBatchCnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public int getLargeEntryCnt() {
	        return (int)_getParamBufferColumnValue(IDX_LargeEntryCnt);
	    }

	    public void setLargeEntryCnt(int param) {
	        _setParamBufferColumnValue(IDX_LargeEntryCnt,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public char getStatus() {
	        // The stored object goes through ObjectConverterFactory.getCharacter instead of a
	        // direct cast. This matters because dtoMeta declares status as String while setStatus
	        // stores a char.
	        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	    }

	    public void setStatus(char param) {
	        // The char is autoboxed to Character when stored in the buffer.
	        _setParamBufferColumnValue(IDX_Status,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getMsg_Tag() {
	        return (String)_getParamBufferColumnValue(IDX_Msg_Tag);
	    }

	    public void setMsg_Tag(String param) {
	        _setParamBufferColumnValue(IDX_Msg_Tag,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getMsg() {
	        return (String)_getParamBufferColumnValue(IDX_Msg);
	    }

	    public void setMsg(String param) {
	        _setParamBufferColumnValue(IDX_Msg,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public FahRequestTaskBillEntryDTOs getBillTypeEntry() {
	        return billTypeEntry;
	    }

	    public void setBillTypeEntry(FahRequestTaskBillEntryDTOs param) {
	        // Stores the given reference as it is. The collection is neither copied nor written
	        // into the column buffer, and null is accepted.
	        this.billTypeEntry = param;
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public FahRequestTaskOrgEntryDTOs getOrgEntry() {
	        return orgEntry;
	    }

	    /**
	     * Kept by reference beside the columns, in the same way as the bill-type entry collection.
	     */
	    public void setOrgEntry(FahRequestTaskOrgEntryDTOs param) {
	        this.orgEntry = param;
	    }
}
