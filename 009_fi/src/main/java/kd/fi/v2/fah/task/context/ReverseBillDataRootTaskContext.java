/*
 * Root-task context for reversing bill data. It reads the request id, preview mode and task-group
 * plan from its reverse input parameter, not from the parent class's input context.
 * updateTaskGrpIndex maps each task group to a slot in a fresh array of batch statistics, and
 * getTaskBatchGrpStatistic reads that array back by group. Both structures are transient, so Java
 * serialization does not carry them and they must be rebuilt afterwards.
 */
package kd.fi.v2.fah.task.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.reverse.ReverseBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.statistics.TaskBatchStatusStatistics;

public class ReverseBillDataRootTaskContext extends ProcessBillDataRootTaskContext {

    protected ReverseBillDataRootTaskInputParam inputParam;

    protected transient Map<FahTaskGrpTypeEnum, Integer> taskGrpIdx;
    protected transient TaskBatchStatusStatistics[] subTaskBatchGrps;

    /**
     * This constructor leaves inputParam null, so the delegating getters throw
     * NullPointerException until a value is assigned.
     */
    public ReverseBillDataRootTaskContext() {
    }

    public ReverseBillDataRootTaskContext(ReverseBillDataRootTaskInputParam inputParam) {
        if(inputParam == null) {
            throw new IllegalArgumentException("InputParam cannot be null!");
        }
        this.inputParam = inputParam;
    }

    @Override
    public Long getRequestId() { return inputParam.getRequestId(); }

    @Override
    public boolean isPreviewMode() { return inputParam.isPreviewMode(); }

    @Override
    public Iterator<FahTaskGrpTypeEnum[]> getTaskGrpIterator() {
        return inputParam.getExecuteTaskGrp() == null ?
                Collections.emptyIterator() :
                Arrays.asList(inputParam.getExecuteTaskGrp()).iterator();
    }

    public TaskBatchStatusStatistics getTaskBatchGrpStatistic(FahTaskGrpTypeEnum taskGrpType) {
        // Before updateTaskGrpIndex has built the index, every group reports null.
        if (taskGrpIdx == null) {
            return null;
        }
        Integer idx = taskGrpIdx.get(taskGrpType);
        return idx != null ? subTaskBatchGrps[idx] : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public FahTaskGrpTypeEnum[][] getExecuteTaskGrp() { return inputParam.getExecuteTaskGrp(); }

    /**
     * 按任务组建立索引及对应的批次统计，返回任务组数量
     */
    protected int updateTaskGrpIndex(FahTaskGrpTypeEnum[] includeTaskGrp) {
        // Example: groups [A, B] give A→0 and B→1, create two new statistics objects and return 2.
        // A null or empty array leaves any earlier index untouched and returns 0. A group listed
        // twice keeps its later index, and the statistics in its earlier slot can no longer be
        // reached.
        int i = 0;
        if (includeTaskGrp != null && includeTaskGrp.length > 0) {
            taskGrpIdx = new HashMap<>(includeTaskGrp.length);
            subTaskBatchGrps = new TaskBatchStatusStatistics[includeTaskGrp.length];
            for (FahTaskGrpTypeEnum grp : includeTaskGrp) {
                taskGrpIdx.put(grp, i);
                subTaskBatchGrps[i] = new TaskBatchStatusStatistics();
                i++;
            }
        }
        return i;
    }
}
