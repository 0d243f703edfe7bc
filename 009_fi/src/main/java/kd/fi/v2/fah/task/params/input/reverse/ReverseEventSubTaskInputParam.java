/*
 * Holds the input for the reversal sub-task that generates reversal bills. It inherits all its
 * data from the reverse base class and adds only the binding to ReverseEventSubTask and the
 * Reverse_Event group and task type.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.ReverseEventSubTask;

/**
 * 逐笔冲销-生成冲销单据子任务输入参数
 */
public class ReverseEventSubTaskInputParam extends AbstractReverseTaskInputParam {

    public Class getBindTaskClassType() {
        return ReverseEventSubTask.class;
    }

    /**
     * 返回任务组编码,用于校验父sub任务入参传入的任务组与此处属于同一个组
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Reverse_Event_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Reverse_Event_Task;
    }

}
