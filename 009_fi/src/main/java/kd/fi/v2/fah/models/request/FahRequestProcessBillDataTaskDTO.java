/*
 * Holds one data request task as positional values in array storage, with typed accessors that
 * read and write the slots named by the IDX constants. The constructor taking a task type and
 * creator fills those two slots. Timing, query range, counters and status are filled later through
 * setters. Getters that return primitives unbox their slot, so they throw when that slot was never
 * set.
 */
package kd.fi.v2.fah.models.request;

import java.util.Date;

import kd.fi.v2.fah.models.valueset.base.SimpleBaseValueSet;
import kd.fi.v2.fah.storage.impl.MutableArrayStorage;

/**
 * 描述: 数据请求任务表-任务表与批次表是一对多
 */
public class FahRequestProcessBillDataTaskDTO
        extends SimpleBaseValueSet<Object> {
    /**
     * Fifteen slot positions, 0 to 14. The constants are static but not final, so reassigning one
     * moves that field for every instance and every accessor that uses it.
     */
    public static int IDX_PK = 0, IDX_TaskType = 1, IDX_Creatorid = 2, IDX_CreateTime = 3,
            IDX_ExecuteStartTime = 4, IDX_ExecuteEndTime = 5,
            IDX_QueryStartDate = 6, IDX_QueryEndDate = 7,
            IDX_RequestBillCnt = 8, IDX_ProcessEvtCnt = 9,
            IDX_Failbillcnt = 10, IDX_SkipBillCnt = 11, IDX_SplitBatchCnt = 12,
            IDX_LargeEntryCnt = 13, IDX_Status = 14;

    public FahRequestProcessBillDataTaskDTO() {
        this._storageData = new MutableArrayStorage(IDX_Status, Object.class);
    }

    public FahRequestProcessBillDataTaskDTO(String taskType, long creatorId) {
        // Runs the no-argument constructor first so the storage exists before the two slots are
        // written.
        this();
        this._storageData.set(IDX_TaskType, taskType);
        this._storageData.set(IDX_Creatorid, creatorId);
    }

    //region 访问器
    public Long getId() {
        // Casts to the boxed Long, so an unset key returns null instead of throwing, unlike the
        // primitive getters.
        return (Long) this.__getValueByIndex(IDX_PK);
    }

    /**
     * Takes a primitive long, so this setter can never write null into the key slot.
     */
    public void setId(long id) {
        this.__setValueByIndex(IDX_PK, id);
    }

    public String getTaskType() {
        return (String) this.__getValueByIndex(IDX_TaskType);
    }

    public void setTaskType(String taskType) {
        this.__setValueByIndex(IDX_TaskType, taskType);
    }

    public long getCreatorId() {
        // Unboxes to long, so on a task built with the no-argument constructor this throws until
        // setCreatorId is called.
        return (long) this.__getValueByIndex(IDX_Creatorid);
    }

    public void setCreatorId(long creatorId) {
        this.__setValueByIndex(IDX_Creatorid, creatorId);
    }

    public Date getCreateTime() {
        return (Date) this.__getValueByIndex(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        this.__setValueByIndex(IDX_CreateTime, createTime);
    }

    public Date getExecuteStartTime() {
        return (Date) this.__getValueByIndex(IDX_ExecuteStartTime);
    }

    public void setExecuteStartTime(Date excuteStartTime) {
        this.__setValueByIndex(IDX_ExecuteStartTime, excuteStartTime);
    }

    public Date getExecuteEndTime() {
        return (Date) this.__getValueByIndex(IDX_ExecuteEndTime);
    }

    public void setExecuteEndTime(Date excuteEndTime) {
        this.__setValueByIndex(IDX_ExecuteEndTime, excuteEndTime);
    }

    public Date getQueryStartDate() {
        return (Date) this.__getValueByIndex(IDX_QueryStartDate);
    }

    public void setQueryStartDate(Date queryStartDate) {
        this.__setValueByIndex(IDX_QueryStartDate, queryStartDate);
    }

    public Date getQueryEndDate() {
        return (Date) this.__getValueByIndex(IDX_QueryEndDate);
    }

    public void setQueryEndDate(Date queryEndDate) {
        this.__setValueByIndex(IDX_QueryEndDate, queryEndDate);
    }

    public int getRequestBillCnt() {
        // Like the other counters below (processed events, failed, skipped, split batches, large
        // entries), this unboxes to int and needs its slot set first.
        return (int) this.__getValueByIndex(IDX_RequestBillCnt);
    }

    public void setRequestBillCnt(int requestBillCnt) {
        this.__setValueByIndex(IDX_RequestBillCnt, requestBillCnt);
    }

    public int getProcessEvtCnt() {
        return (int) this.__getValueByIndex(IDX_ProcessEvtCnt);
    }

    public void setProcessEvtCnt(int processEvtCnt) {
        this.__setValueByIndex(IDX_ProcessEvtCnt, processEvtCnt);
    }

    public int getFailbillcnt() {
        return (int) this.__getValueByIndex(IDX_Failbillcnt);
    }

    public void setFailbillcnt(int failBillCnt) {
        this.__setValueByIndex(IDX_Failbillcnt, failBillCnt);
    }

    public int getSkipBillCnt() {
        return (int) this.__getValueByIndex(IDX_SkipBillCnt);
    }

    public void setSkipBillCnt(int skipBillCnt) {
        this.__setValueByIndex(IDX_SkipBillCnt, skipBillCnt);
    }

    public int getSplitBatchCnt() {
        return (int) this.__getValueByIndex(IDX_SplitBatchCnt);
    }

    public void setSplitBatchCnt(int splitBatchCnt) {
        this.__setValueByIndex(IDX_SplitBatchCnt, splitBatchCnt);
    }

    public int getLargeEntryCnt() {
        return (int) this.__getValueByIndex(IDX_LargeEntryCnt);
    }

    public void setLargeEntryCnt(int largeEntryCnt) {
        this.__setValueByIndex(IDX_LargeEntryCnt, largeEntryCnt);
    }

    public char getStatus() {
        // Casts the slot to char, so status must be stored as a Character, and a value saved as
        // another type makes the cast throw ClassCastException.
        return (char) this.__getValueByIndex(IDX_Status);
    }

    public void setStatus(char status) {
        this.__setValueByIndex(IDX_Status, status);
    }
    //endregion 访问器
}
