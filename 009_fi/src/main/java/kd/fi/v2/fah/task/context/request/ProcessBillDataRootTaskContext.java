/*
 * Root context for one bill-processing request. It holds the request's input parameters and
 * threshold settings on top of the id, status and group condition kept by the base task context.
 * setCurrentParallelTaskGrps chains the groups of a parallel group so that
 * getNextTaskTypeOnCurrentParallelGrp can name the group that follows a given one.
 * cacheBatchResult uses that lookup to pick the group a batch result is wrapped for. isActive,
 * setActive and isCompleted read and write state held by the base class.
 */
package kd.fi.v2.fah.task.context.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.context.FahDataProcessTaskBaseContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.result.TaskBatchResultWrapper;

/**
 * @implNote 处理请求上下文记录
 */
public class ProcessBillDataRootTaskContext extends FahDataProcessTaskBaseContext {

    /** 此处请求输入的参数内容 */
    protected ProcessBillDataRequestInParamContext inputParamContext;

    /** 开关配置项，主要是性能优化项 */
    protected RequestTaskThresholdConfig taskConfig;

    /**
     * Maps a task group to the next group in its parallel group, or to null for the last one.
     * Entries from several calls accumulate in this one map.
     */
    protected Map<FahTaskGrpTypeEnum, FahTaskGrpTypeEnum> nextTaskLookupMap;

    public ProcessBillDataRootTaskContext() {
        // Default thresholds apply to every constructor that chains here.
        taskConfig = new RequestTaskThresholdConfig();
    }

    /**
     * The request id becomes taskId, and the input is converted through
     * ProcessBillDataRequestInParamContext, which copies the bill types.
     */
    public ProcessBillDataRootTaskContext(ProcessBillDataRootTaskInputParam inputParam) {
        this();
        if(inputParam == null) {
            throw new IllegalArgumentException("InputParam cannot be null!");
        }
        this.taskId = inputParam.getRequestId();
        this.inputParamContext = new ProcessBillDataRequestInParamContext(inputParam);
    }

    /**
     * This constructor does not chain to the no-argument one, so taskConfig stays null until
     * setTaskConfig is called.
     */
    public ProcessBillDataRootTaskContext(Long requestId,
                                          FahTaskGrpTypeEnum[][] includeTaskGrp,
                                          Collection<String> billTypes,
                                          boolean isPreviewMode, int paramMode) {
        this.taskId = requestId;
        // A null or empty plan or bill type collection is rejected before the input context is
        // built; the bill types are copied into a new list.
        if(includeTaskGrp == null || includeTaskGrp.length == 0) {
            throw new IllegalArgumentException("Task Group Cannot be Empty!");
        }
        if(billTypes == null || billTypes.isEmpty()) {
            throw new IllegalArgumentException("Bill Type(s) Cannot be Empty!");
        }
        this.inputParamContext = new ProcessBillDataRequestInParamContext(includeTaskGrp, new ArrayList<>(billTypes), isPreviewMode, paramMode);
    }

    public void setCurrentParallelTaskGrps(FahTaskGrpTypeEnum[] currentParallelTaskGrps) {
        // A null array or a single group adds nothing, so a lone group has no next group and
        // cacheBatchResult returns early for it.
        if (currentParallelTaskGrps == null || currentParallelTaskGrps.length <= 1) {
            return;
        }
        int length = currentParallelTaskGrps.length;
        if (nextTaskLookupMap == null) {
            nextTaskLookupMap = new HashMap<>(length);
        }
        FahTaskGrpTypeEnum parent, child = null;
        // 每个任务组指向同一并行组中的下一个任务组，最后一个指向null
        for (int i = 0; i < length - 1; i++) {
            parent = currentParallelTaskGrps[i];
            nextTaskLookupMap.put(parent, child = currentParallelTaskGrps[i + 1]);
        }
        // child is non-null whenever the loop ran, which the length check guarantees. Registering
        // a group again overwrites its earlier successor. Example: [A, B, C] gives A→B, B→C and
        // C→null.
        if (child != null) {
            nextTaskLookupMap.put(child, null);
        }
    }

    public FahTaskGrpTypeEnum getNextTaskTypeOnCurrentParallelGrp(FahTaskGrpTypeEnum currentTaskGrpType) {
        return nextTaskLookupMap != null ? nextTaskLookupMap.get(currentTaskGrpType) : null;
    }

    public void cacheBatchResult(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult) {
        if (batchResult == null) {
            return;
        }
        // The source task's type code is cast to FahTaskGrpTypeEnum, so any other kind of type
        // code throws ClassCastException.
        FahTaskGrpTypeEnum nextTaskGrpType = getNextTaskTypeOnCurrentParallelGrp((FahTaskGrpTypeEnum) srcWorkTask.getTaskTypeCode());
        if (nextTaskGrpType == null) {
            return;
        }
        new TaskBatchResultWrapper(nextTaskGrpType, batchSeqNo, batchResult.getClass(), batchResult);
    }

    /**
     * 当前事件请求是否有效
     */
    public boolean isActive() {
        return this.taskGroupCondition.isActive();
    }

    public void setActive(boolean active) {
        this.taskGroupCondition.setActive(active);
    }

    /**
     * This method is synchronized on the context, while isActive and setActive are not.
     */
    public synchronized boolean isCompleted() {
        return this.taskStatus.isTaskEnd();
    }

    public boolean isPreviewMode() { return inputParamContext.isPreviewMode(); }

    @JSONField(serialize = false)
    @JsonIgnore
    public FahTaskGrpTypeEnum[][] getIncludeTaskGrp() { return inputParamContext.getExecuteTaskGrp(); }

    public Iterator<FahTaskGrpTypeEnum[]> getTaskGrpIterator() {
        // A null plan yields an empty iterator instead of throwing.
        return inputParamContext.getExecuteTaskGrp() == null ?
                Collections.emptyIterator() :
                Arrays.asList(inputParamContext.getExecuteTaskGrp()).iterator();
    }

    public ProcessBillDataRequestInParamContext getInputParamContext() { return inputParamContext; }

    public void setInputParamContext(ProcessBillDataRequestInParamContext inputParamContext) { this.inputParamContext = inputParamContext; }

    public RequestTaskThresholdConfig getTaskConfig() {
        return taskConfig;
    }

    public void setTaskConfig(RequestTaskThresholdConfig taskConfig) {
        this.taskConfig = taskConfig;
    }
}
