/*
 * An immutable carrier of one batch's result: the target group, the batch sequence number, the
 * declared result class and the result object, all fixed at construction. The result object is
 * stored as given, so the wrapper serializes only if that object does.
 */
package kd.fi.v2.fah.task.result;

import java.io.Serializable;

import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * The result of one batch of a task, addressed to the task group that takes it on next.
 */
public class TaskBatchResultWrapper implements Serializable {
    private final FahTaskGrpTypeEnum targetTaskGrpType;
    private final int batchSeqNo;
    /**
     * A raw Class that is not checked against batchResult here.
     */
    private final Class resultClassType;
    private final Object batchResult;

    public TaskBatchResultWrapper(FahTaskGrpTypeEnum targetTaskGrpType, int batchSeqNo, Class resultClassType, Object batchResult) {
        this.targetTaskGrpType = targetTaskGrpType;
        this.batchSeqNo = batchSeqNo;
        this.resultClassType = resultClassType;
        this.batchResult = batchResult;
    }

    public FahTaskGrpTypeEnum getTargetTaskGrpType() {
        return targetTaskGrpType;
    }

    public int getBatchSeqNo() {
        return batchSeqNo;
    }

    public Class getResultClassType() {
        return resultClassType;
    }

    public Object getBatchResult() {
        return batchResult;
    }
}
