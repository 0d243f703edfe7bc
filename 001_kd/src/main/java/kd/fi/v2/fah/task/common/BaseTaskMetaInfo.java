/*
 * Serializable descriptor of a work task that holds group id, task id, type code, status,
 * initialized flag, an optional request id and the canThrowException switch. Its item key is the
 * three-element list [groupId, taskId, taskTypeCode], cached in a transient field and rebuilt on
 * demand, for example after deserialization. The three id setters write the matching list slot
 * before the field so the key and the fields stay in step. equals and hashCode cover the ids, both
 * flags and the status, but not requestId.
 */
package kd.fi.v2.fah.task.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

public class BaseTaskMetaInfo<GRP_KEY extends Serializable, TASK_ID extends Serializable, TASK_TYPE extends Serializable> implements Serializable, IDataItemKey<List<Object>> {
    protected GRP_KEY groupId;
    protected TASK_ID taskId;
    protected TASK_TYPE taskTypeCode;
    protected boolean canThrowException;
    protected TaskStatusEnum taskStatus = TaskStatusEnum.NEW;
    protected boolean initialized;
    /**
     * 任务所属的请求id（按请求创建的任务）
     */
    protected Long requestId;
    /**
     * Transient, so it is not serialized and is null after deserialization until getItemKey
     * rebuilds it.
     */
    protected transient ArrayList<Object> metaKey_cache;

    public BaseTaskMetaInfo(GRP_KEY groupId, TASK_ID taskId, TASK_TYPE taskTypeCode, boolean canThrowException) {
        this.groupId = groupId;
        this.taskId = taskId;
        this.taskTypeCode = taskTypeCode;
        this.canThrowException = canThrowException;
        this.initialized = false;
        this.metaKey_cache = new ArrayList<Object>(Arrays.asList(groupId, taskId, taskTypeCode));
    }

    /**
     * 请求下的任务：任务组为分组id，任务类型未定
     */
    public BaseTaskMetaInfo(long requestId, TASK_ID taskId, GRP_KEY groupId, boolean canThrowException) {
        // Argument order differs from the other constructors. For example, new
        // BaseTaskMetaInfo(7L, id, grp, false) yields the key [grp, id, null] with requestId 7.
        this(groupId, taskId, null, canThrowException);
        this.requestId = requestId;
    }

    public BaseTaskMetaInfo(GRP_KEY groupId, TASK_ID taskId, TASK_TYPE taskTypeCode) {
        // canThrowException defaults to false here.
        this(groupId, taskId, taskTypeCode, Boolean.FALSE);
    }

    public BaseTaskMetaInfo(TASK_ID taskId, Serializable taskTypeCode) {
        // The cast is unchecked, so a type code of the wrong class is not rejected here. The group
        // stays null and canThrowException is true.
        this(null, taskId, (TASK_TYPE) taskTypeCode, Boolean.TRUE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseTaskMetaInfo)) return false;
        BaseTaskMetaInfo<?, ?, ?> that = (BaseTaskMetaInfo<?, ?, ?>) o;
        // Status and initialized take part in equality and hashing, so changing them after an
        // instance is placed in a hash-based collection stops it from being found there.
        return canThrowException == that.canThrowException && initialized == that.initialized && Objects.equals(groupId, that.groupId) && Objects.equals(taskId, that.taskId) && Objects.equals(taskTypeCode, that.taskTypeCode) && taskStatus == that.taskStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId, taskId, taskTypeCode, canThrowException, taskStatus, initialized);
    }

    @Override
    public String toString() {
        return "BaseTaskMetaInfo{" + "requestId=" + requestId + ", groupId=" + groupId + ", taskId=" + taskId + ", taskTypeCode='" + taskTypeCode + '\'' + ", canThrowException=" + canThrowException + ", initialized=" + initialized + ", metaKey_cache=" + getItemKey() + '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<Object> getItemKey() {
        // Returns the live cached list, so a caller's edits to it change the key without changing
        // the fields.
        if (metaKey_cache == null) {
            metaKey_cache = new ArrayList<Object>(Arrays.asList(groupId, taskId, taskTypeCode));
        }
        return metaKey_cache;
    }

    public GRP_KEY getGroupId() {
        return groupId;
    }

    public void setGroupId(GRP_KEY groupId) {
        // getItemKey is called first so the cache exists before slot 0 is overwritten.
        getItemKey().set(0, groupId);
        this.groupId = groupId;
    }

    public TASK_ID getTaskId() {
        return taskId;
    }

    public void setTaskId(TASK_ID taskId) {
        getItemKey().set(1, taskId);
        this.taskId = taskId;
    }

    public TASK_TYPE getTaskTypeCode() {
        return taskTypeCode;
    }

    public void setTaskTypeCode(TASK_TYPE taskTypeCode) {
        getItemKey().set(2, taskTypeCode);
        this.taskTypeCode = taskTypeCode;
    }

    public boolean isCanThrowException() {
        return canThrowException;
    }

    public void setCanThrowException(boolean canThrowException) {
        this.canThrowException = canThrowException;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public TaskStatusEnum getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(TaskStatusEnum taskStatus) {
        this.taskStatus = taskStatus;
    }
}
