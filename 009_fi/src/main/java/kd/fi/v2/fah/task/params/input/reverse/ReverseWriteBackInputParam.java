/*
 * Holds the input for the reversal sub-task that updates the event and XLA tracking tables, bound
 * to ReverseWriteBackSubTask and the Reverse_Update_Evt_Xla_Tracker group. It adds no fields to
 * the shared reverse parameters.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.ReverseWriteBackSubTask;

/**
 *  逐笔冲销-更新事件和XLA跟踪表子任务输入参数
 */
public class ReverseWriteBackInputParam extends AbstractReverseTaskInputParam {

    public Class getBindTaskClassType() {
        return ReverseWriteBackSubTask.class;
    }

    /**
     * 返回任务组编码,用于校验父sub任务入参传入的任务组与此处属于同一个组
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Reverse_Update_Evt_Xla_Tracker_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        throw new IllegalArgumentException("Not Implement Yet!");
    }

}
