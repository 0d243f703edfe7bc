/*
 * Mutable context shared by the tasks of one request. The request id is the task id field, so
 * getRequestId and getTaskId always agree. The status starts as NEW and the group condition starts
 * as a fresh object. The cache pool and the process data cache are transient, so Java
 * serialization leaves them out; the process cache is rebuilt from the request id when it is next
 * read.
 */
package kd.fi.v2.fah.task.context;

import kd.fi.v2.fah.cache.common.IFahTaskProcessDataCacheContext;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.cache.common.impl.FahJVMRefDataCachePoolMgrImpl;
import kd.fi.v2.fah.cache.common.impl.FahTaskProcessDataCacheContext;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 数据处理任务上下文基类: the task (request) id, the group condition the tasks share (active or
 * cancelled), the status, the reference-data cache pool and the cache of the data passed between
 * the tasks.
 */
public class FahDataProcessTaskBaseContext implements IFahDataProcessTaskBaseContext {

    /** The root task's id, which is the request id. */
    protected Long taskId;

    /**
     * Each context gets its own condition object; the setter replaces it as a whole.
     */
    protected FahTaskGroupCondition taskGroupCondition = new FahTaskGroupCondition();

    protected TaskStatusEnum taskStatus = TaskStatusEnum.NEW;

    /**
     * Null until it is set; unlike the process data cache, the getter never creates it.
     */
    protected transient FahJVMRefDataCachePoolMgrImpl refDataCachePool;

    protected transient IFahTaskProcessDataCacheContext processDataCacheContext;

    @Override
    public Long getRequestId() {
        return taskId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public FahTaskGroupCondition getTaskGroupCondition() {
        return taskGroupCondition;
    }

    public void setTaskGroupCondition(FahTaskGroupCondition taskGroupCondition) {
        this.taskGroupCondition = taskGroupCondition;
    }

    public TaskStatusEnum getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(TaskStatusEnum taskStatus) {
        this.taskStatus = taskStatus;
    }

    public FahJVMRefDataCachePoolMgrImpl getRefDataCachePool() {
        return refDataCachePool;
    }

    public void setRefDataCachePool(FahJVMRefDataCachePoolMgrImpl refDataCachePool) {
        this.refDataCachePool = refDataCachePool;
    }

    /** The cache of the request's task data; created on first use, in the shared distributed cache. */
    public synchronized IFahTaskProcessDataCacheContext getProcessDataCacheContext() {
        // The cache is built with the request id current at the first call, and a later setTaskId
        // does not rebuild it, so the task id must be set first; the method is synchronized so
        // concurrent callers get one instance.
        if (processDataCacheContext == null) {
            processDataCacheContext = new FahTaskProcessDataCacheContext(getRequestId(), SimpleDataDistributeCacheService.getInstance());
        }
        return processDataCacheContext;
    }

    public void setProcessDataCacheContext(IFahTaskProcessDataCacheContext processDataCacheContext) {
        this.processDataCacheContext = processDataCacheContext;
    }
}
