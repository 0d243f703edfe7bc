/*
 * Holds rows of the t_fah_cdc_request_task table as a typed collection on top of
 * AbstractBaseDTOCollection. Each getter and setter reads or writes one column through the base
 * class's parameter buffer, finding the column by the position FahCDCRequestTaskEnum reports from
 * getDBFieldIndex. Column layout and defaults come from the enum: the static dtoMeta is built from
 * it, and new rows are filled from it. Getters carry fastjson and Jackson ignore annotations so
 * they stay out of serialized output, while setters have no annotation.
 */
package kd.fi.v2.fah.autogen.dtos.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.cdc.FahCDCRequestTaskEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahCDCRequestTaskDTOs extends AbstractBaseDTOCollection {
	/**
	 * Built once, when the class is initialised, from the table name and the enum, and shared by
	 * every instance through getDtoMeta. The table name here must stay equal to the one
	 * getTableName returns.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = FahCDCRequestTaskDTOs.<FahCDCRequestTaskEnum>buildDtoMeta("t_fah_cdc_request_task", FahCDCRequestTaskEnum.class);;

	public FahCDCRequestTaskDTOs() {
		super();
	}

	/**
	 * The initial size is passed unchanged to the base constructor.
	 */
	public FahCDCRequestTaskDTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Private, so createViewDTO is its only caller; it hands an existing storage object to the
	 * base class instead of starting an empty collection.
	 */
	private FahCDCRequestTaskDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	/**
	 * Builds a second collection over the storage object that __getSqlParmaTableStorage returns
	 * for this one. It is kept out of JSON so that serializing a collection does not also
	 * serialize this view.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public FahCDCRequestTaskDTOs createViewDTO() {
		return new FahCDCRequestTaskDTOs(this.__getSqlParmaTableStorage());
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		// Returns the table name without its "t_" prefix, and keeps it separate from getTableName.
		return "fah_cdc_request_task";
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		// Must match the table string passed to buildDtoMeta in dtoMeta, or the metadata and the
		// reported table would name different tables.
		return "t_fah_cdc_request_task";
	}

	/**
	 * Marks position 0 of the row as the sole primary-key column. A new array is built on each
	 * call, so a caller that edits the result does not change what later calls return.
	 */
	public int[] getPKColumn() {
		return new int[]{ 0 };
	}

	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		return FahCDCRequestTaskEnum.createNewRowWithDefaultValue();
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid() {
		// Casts the stored Object to Long. A column that was never set gives null, and a value of
		// another type throws ClassCastException here.
		return (Long) _getParamBufferColumnValue(FahCDCRequestTaskEnum.id.getDBFieldIndex());
	}

	/**
	 * Writes into the buffer slot at the enum's index. There is no check, so null is stored as
	 * given.
	 */
	public void setid(Long _id) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.id.getDBFieldIndex(), _id);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getRequestSource() {
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.RequestSource.getDBFieldIndex());
	}

	public void setRequestSource(String _requestSource) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.RequestSource.getDBFieldIndex(), _requestSource);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getParentTaskId() {
		return (Long) _getParamBufferColumnValue(FahCDCRequestTaskEnum.ParentTaskId.getDBFieldIndex());
	}

	public void setParentTaskId(Long _parentTaskId) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.ParentTaskId.getDBFieldIndex(), _parentTaskId);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParentTaskNo() {
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.ParentTaskNo.getDBFieldIndex());
	}

	public void setParentTaskNo(String _parentTaskNo) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.ParentTaskNo.getDBFieldIndex(), _parentTaskNo);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcRequestId() {
		// Read the same way as id, by casting the buffered value at the enum's index to Long.
		return (Long) _getParamBufferColumnValue(FahCDCRequestTaskEnum.SrcRequestId.getDBFieldIndex());
	}

	public void setSrcRequestId(Long _srcRequestId) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.SrcRequestId.getDBFieldIndex(), _srcRequestId);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTaskNo() {
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.TaskNo.getDBFieldIndex());
	}

	public void setTaskNo(String _taskNo) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.TaskNo.getDBFieldIndex(), _taskNo);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorid() {
		return (Long) _getParamBufferColumnValue(FahCDCRequestTaskEnum.Creatorid.getDBFieldIndex());
	}

	public void setCreatorid(Long _creatorid) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.Creatorid.getDBFieldIndex(), _creatorid);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// Returns the stored Date object itself, so a caller that mutates it changes the buffered
		// value.
		return (Date) _getParamBufferColumnValue(FahCDCRequestTaskEnum.CreateTime.getDBFieldIndex());
	}

	public void setCreateTime(Date _createTime) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.CreateTime.getDBFieldIndex(), _createTime);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getLastUpdateTime() {
		return (Date) _getParamBufferColumnValue(FahCDCRequestTaskEnum.LastUpdateTime.getDBFieldIndex());
	}

	public void setLastUpdateTime(Date _lastUpdateTime) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.LastUpdateTime.getDBFieldIndex(), _lastUpdateTime);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getExcuteStartTime() {
		// Holds the start time of execution, next to ExcuteEndTime. Nothing in this class orders
		// or checks the two.
		return (Date) _getParamBufferColumnValue(FahCDCRequestTaskEnum.ExcuteStartTime.getDBFieldIndex());
	}

	public void setExcuteStartTime(Date _excuteStartTime) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.ExcuteStartTime.getDBFieldIndex(), _excuteStartTime);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getExcuteEndTime() {
		return (Date) _getParamBufferColumnValue(FahCDCRequestTaskEnum.ExcuteEndTime.getDBFieldIndex());
	}

	public void setExcuteEndTime(Date _excuteEndTime) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.ExcuteEndTime.getDBFieldIndex(), _excuteEndTime);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTaskType() {
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.TaskType.getDBFieldIndex());
	}

	public void setTaskType(String _taskType) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.TaskType.getDBFieldIndex(), _taskType);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getTotalRecCnt() {
		// Returns a boxed Integer. A caller that assigns it to an int when the column is unset
		// gets a NullPointerException on unboxing.
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.TotalRecCnt.getDBFieldIndex());
	}

	public void setTotalRecCnt(Integer _totalRecCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.TotalRecCnt.getDBFieldIndex(), _totalRecCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSuccessRecCnt() {
		// The success and fail counts are stored on their own. Nothing here keeps them summing to
		// TotalRecCnt, for example 7 success and 3 fail against a total of 10.
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.SuccessRecCnt.getDBFieldIndex());
	}

	public void setSuccessRecCnt(Integer _successRecCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.SuccessRecCnt.getDBFieldIndex(), _successRecCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getFailRecCnt() {
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.FailRecCnt.getDBFieldIndex());
	}

	public void setFailRecCnt(Integer _failRecCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.FailRecCnt.getDBFieldIndex(), _failRecCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getTotalBatchCnt() {
		// The batch counters behave like the record counters: each is a separate boxed column with
		// no cross-check.
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.TotalBatchCnt.getDBFieldIndex());
	}

	public void setTotalBatchCnt(Integer _totalBatchCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.TotalBatchCnt.getDBFieldIndex(), _totalBatchCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSuccessBatchCnt() {
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.SuccessBatchCnt.getDBFieldIndex());
	}

	public void setSuccessBatchCnt(Integer _successBatchCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.SuccessBatchCnt.getDBFieldIndex(), _successBatchCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getFailBatchCnt() {
		return (Integer) _getParamBufferColumnValue(FahCDCRequestTaskEnum.FailBatchCnt.getDBFieldIndex());
	}

	public void setFailBatchCnt(Integer _failBatchCnt) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.FailBatchCnt.getDBFieldIndex(), _failBatchCnt);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSyncStage() {
		// Stored as a free-form String. No set of allowed values is enforced by this class.
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.SyncStage.getDBFieldIndex());
	}

	public void setSyncStage(String _syncStage) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.SyncStage.getDBFieldIndex(), _syncStage);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getStatus() {
		// Like SyncStage, this takes any String, including null.
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.Status.getDBFieldIndex());
	}

	public void setStatus(String _status) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.Status.getDBFieldIndex(), _status);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMsg_Tag() {
		// A String column separate from Msg; each is read and written at its own enum index.
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.Msg_Tag.getDBFieldIndex());
	}

	public void setMsg_Tag(String _msg_Tag) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.Msg_Tag.getDBFieldIndex(), _msg_Tag);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMsg() {
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.Msg.getDBFieldIndex());
	}

	public void setMsg(String _msg) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.Msg.getDBFieldIndex(), _msg);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getInstanceID() {
		// Stored as a String, unlike the Long id columns, so callers pass it as text.
		return (String) _getParamBufferColumnValue(FahCDCRequestTaskEnum.InstanceID.getDBFieldIndex());
	}

	public void setInstanceID(String _instanceID) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.InstanceID.getDBFieldIndex(), _instanceID);
	}

	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSchemeId() {
		// The last column accessor. Like every getter here, it relies on the enum index and the
		// Long cast lining up with the metadata in dtoMeta.
		return (Long) _getParamBufferColumnValue(FahCDCRequestTaskEnum.SchemeId.getDBFieldIndex());
	}

	public void setSchemeId(Long _schemeId) {
		_setParamBufferColumnValue(FahCDCRequestTaskEnum.SchemeId.getDBFieldIndex(), _schemeId);
	}

	
}
