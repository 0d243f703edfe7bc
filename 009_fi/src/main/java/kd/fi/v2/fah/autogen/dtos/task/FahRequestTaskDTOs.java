/*
 * Exposes rows of the t_fah_request_task table as typed Java properties over a column buffer kept
 * by the AbstractBaseDTOCollection base class. Each getter casts the value the base class returns
 * for the column index that FahRequestTaskEnum assigns, and each setter writes back through that
 * same index, so the enum's indices fix the layout both sides use. A static SimpleBaseDTOMeta
 * built from the table name and the enum describes the columns. createViewDTO builds a second
 * collection over the storage the base class hands out. The getters carry fastjson and Jackson
 * ignore annotations, so those libraries leave them out when serializing.
 */
package kd.fi.v2.fah.autogen.dtos.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.task.FahRequestTaskEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahRequestTaskDTOs extends AbstractBaseDTOCollection 
{
    /**
     * Built once when the class is initialised and shared by every instance; getDtoMeta returns
     * this same object each time instead of building a new one.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_request_task", FahRequestTaskEnum.class);
    /**
     * Leaves sizing and storage setup to the base class's no-argument constructor.
     */
    public FahRequestTaskDTOs() {
    }

    /**
     * The initial size goes unchanged to the base class, which decides how it uses it.
     */
    public FahRequestTaskDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so within this class it is called only from createViewDTO, which passes in the
     * storage of an existing collection.
     */
    private FahRequestTaskDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    /**
     * Wraps the storage returned by __getSqlParmaTableStorage in a new collection of the same type
     * and copies no rows here. Whether changes made through the view show up in this collection
     * depends on that storage object. The ignore annotations keep serializers from treating the
     * view as a property.
     */
    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public FahRequestTaskDTOs createViewDTO() {
        return new FahRequestTaskDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the table name without its t_ prefix. Both names are fixed strings and are not read
     * from dtoMeta, so a rename has to change this method, getTableName and the buildDtoMeta
     * argument together.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return "fah_request_task";
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return "t_fah_request_task";
    }

    /**
     * Lists the column indexes that form the primary key: a single entry, index 0 in the enum's
     * layout. A new array is built on each call, so a caller can change the result without
     * affecting later calls. Unlike the getters around it, this method has no ignore annotations.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    /**
     * Delegates to the enum, so the length and default values of a new row follow
     * FahRequestTaskEnum's column definitions and not anything declared in this class.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahRequestTaskEnum.createNewRowWithDefaultValue();
    }

    /**
     * Casts whatever the buffer holds at the enum's index. A value of another type throws
     * ClassCastException here, and a null stays null, so unboxing the result into a long throws
     * NullPointerException.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahRequestTaskEnum.id.getDBFieldIndex());
    }

    /**
     * Writes at the same enum index that getid reads. The setter has no ignore annotations, unlike
     * its getter.
     */
    public void setid(java.lang.Long _id) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.id.getDBFieldIndex(), _id);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getTaskNo() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.TaskNo.getDBFieldIndex());
    }

    public void setTaskNo(java.lang.String _taskNo) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.TaskNo.getDBFieldIndex(), _taskNo);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getCreatorid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahRequestTaskEnum.Creatorid.getDBFieldIndex());
    }

    public void setCreatorid(java.lang.Long _creatorid) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.Creatorid.getDBFieldIndex(), _creatorid);
    }

    /**
     * The time columns are plain java.util.Date values cast from the buffer, with no time-zone or
     * format conversion in these accessors.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date)this._getParamBufferColumnValue(FahRequestTaskEnum.CreateTime.getDBFieldIndex());
    }

    public void setCreateTime(java.util.Date _createTime) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getExcuteStartTime() {
        return (java.util.Date)this._getParamBufferColumnValue(FahRequestTaskEnum.ExcuteStartTime.getDBFieldIndex());
    }

    public void setExcuteStartTime(java.util.Date _excuteStartTime) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.ExcuteStartTime.getDBFieldIndex(), _excuteStartTime);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getExcuteEndTime() {
        return (java.util.Date)this._getParamBufferColumnValue(FahRequestTaskEnum.ExcuteEndTime.getDBFieldIndex());
    }

    public void setExcuteEndTime(java.util.Date _excuteEndTime) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.ExcuteEndTime.getDBFieldIndex(), _excuteEndTime);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getTaskType() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.TaskType.getDBFieldIndex());
    }

    public void setTaskType(java.lang.String _taskType) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.TaskType.getDBFieldIndex(), _taskType);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getQueryStartDate() {
        return (java.util.Date)this._getParamBufferColumnValue(FahRequestTaskEnum.QueryStartDate.getDBFieldIndex());
    }

    public void setQueryStartDate(java.util.Date _queryStartDate) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.QueryStartDate.getDBFieldIndex(), _queryStartDate);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.util.Date getQueryEndDate() {
        return (java.util.Date)this._getParamBufferColumnValue(FahRequestTaskEnum.QueryEndDate.getDBFieldIndex());
    }

    public void setQueryEndDate(java.util.Date _queryEndDate) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.QueryEndDate.getDBFieldIndex(), _queryEndDate);
    }

    /**
     * Counts come back as boxed Integer. A null in the buffer is returned as null, not 0, so check
     * for null before any arithmetic.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getRequestBillCnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.RequestBillCnt.getDBFieldIndex());
    }

    /**
     * Stores the value as given. The setter enforces no range, so negative counts are not rejected
     * here.
     */
    public void setRequestBillCnt(java.lang.Integer _requestBillCnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.RequestBillCnt.getDBFieldIndex(), _requestBillCnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getProcessEvtCnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.ProcessEvtCnt.getDBFieldIndex());
    }

    public void setProcessEvtCnt(java.lang.Integer _processEvtCnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.ProcessEvtCnt.getDBFieldIndex(), _processEvtCnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getFailBillcnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.FailBillcnt.getDBFieldIndex());
    }

    public void setFailBillcnt(java.lang.Integer _failBillcnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.FailBillcnt.getDBFieldIndex(), _failBillcnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getSplitBatchCnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.SplitBatchCnt.getDBFieldIndex());
    }

    public void setSplitBatchCnt(java.lang.Integer _splitBatchCnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.SplitBatchCnt.getDBFieldIndex(), _splitBatchCnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getLargeEntryCnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.LargeEntryCnt.getDBFieldIndex());
    }

    public void setLargeEntryCnt(java.lang.Integer _largeEntryCnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.LargeEntryCnt.getDBFieldIndex(), _largeEntryCnt);
    }

    /**
     * Status is held as a String and not as an enum type. The setter stores any string, including
     * null, without a check.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getStatus() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.Status.getDBFieldIndex());
    }

    public void setStatus(java.lang.String _status) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.Status.getDBFieldIndex(), _status);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getBuildBizDimGrpTaskStatus() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.BuildBizDimGrpTaskStatus.getDBFieldIndex());
    }

    public void setBuildBizDimGrpTaskStatus(java.lang.String _buildBizDimGrpTaskStatus) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.BuildBizDimGrpTaskStatus.getDBFieldIndex(), _buildBizDimGrpTaskStatus);
    }

    /**
     * Msg_Tag and Msg are separate columns, each read through its own enum constant's index.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getMsg_Tag() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.Msg_Tag.getDBFieldIndex());
    }

    public void setMsg_Tag(java.lang.String _msg_Tag) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.Msg_Tag.getDBFieldIndex(), _msg_Tag);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getMsg() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.Msg.getDBFieldIndex());
    }

    public void setMsg(java.lang.String _msg) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.Msg.getDBFieldIndex(), _msg);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Integer getNoGenEvtCnt() {
        return (java.lang.Integer)this._getParamBufferColumnValue(FahRequestTaskEnum.NoGenEvtCnt.getDBFieldIndex());
    }

    /**
     * The parameter name differs in case from the property, but only the enum index decides which
     * column is written.
     */
    public void setNoGenEvtCnt(java.lang.Integer _nogenEvtCnt) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.NoGenEvtCnt.getDBFieldIndex(), _nogenEvtCnt);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getSrcOpr() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.SrcOpr.getDBFieldIndex());
    }

    public void setSrcOpr(java.lang.String _srcOpr) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.SrcOpr.getDBFieldIndex(), _srcOpr);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getSrcReOpr() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.SrcReOpr.getDBFieldIndex());
    }

    public void setSrcReOpr(java.lang.String _srcReOpr) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.SrcReOpr.getDBFieldIndex(), _srcReOpr);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getCDCStatus() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.CDCStatus.getDBFieldIndex());
    }

    public void setCDCStatus(java.lang.String _cdcStatus) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.CDCStatus.getDBFieldIndex(), _cdcStatus);
    }

    /**
     * InstanceId is a String column, while id at the top of the class is a Long.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.String getInstanceId() {
        return (java.lang.String)this._getParamBufferColumnValue(FahRequestTaskEnum.InstanceId.getDBFieldIndex());
    }

    /**
     * Each column needs its own FahRequestTaskEnum constant. An accessor pair refers to that
     * constant only through getDBFieldIndex, so a wrong constant silently reads or writes another
     * column.
     */
    public void setInstanceId(java.lang.String _instanceId) {
        this._setParamBufferColumnValue(FahRequestTaskEnum.InstanceId.getDBFieldIndex(), _instanceId);
    }
}
