/*
 * Holds the input for the reversal sub-task that generates GL vouchers, bound to ReverseGLSubTask
 * and the Reverse_GL_Voucher group. On top of the shared reverse fields it carries one bill type
 * string, which is set and read only through its accessors.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.ReverseGLSubTask;

/**
 * 逐笔冲销-生成GL凭证子任务输入参数
 */
public class ReverseGLSubTaskInputParam extends AbstractReverseTaskInputParam {

    /**
     * 单据
     */
    private String billType;

    public Class getBindTaskClassType() {
        return ReverseGLSubTask.class;
    }

    /**
     * 返回任务组编码,用于校验父sub任务入参传入的任务组与此处属于同一个组
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Reverse_GL_Voucher_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Reverse_Kingdee_GL_Voucher_Task;
    }

    /**
     * Null until set, since no constructor assigns it.
     */
    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

}
