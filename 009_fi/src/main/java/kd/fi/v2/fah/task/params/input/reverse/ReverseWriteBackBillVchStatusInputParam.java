/*
 * Holds the input for the sub-task that writes voucher status back to bills during reversal, bound
 * to ReverseWriteBackBillVchStatusSubTask. It adds no fields to the shared reverse parameters.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.ReverseWriteBackBillVchStatusSubTask;

/**
 *  逐笔冲销回写子任务输入参数
 */
public class ReverseWriteBackBillVchStatusInputParam extends AbstractReverseTaskInputParam {

    public Class getBindTaskClassType() {
        return  ReverseWriteBackBillVchStatusSubTask.class;
    }

    /**
     * 返回任务组编码,用于校验父sub任务入参传入的任务组与此处属于同一个组
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        // Returns the general GL voucher write-back group rather than a group specific to
        // reversal.
        return FahTaskGrpTypeEnum.GLVoucher_Writeback_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        throw new IllegalArgumentException("Not Implement Yet!");
    }

}
