/*
 * Input for the general ledger voucher write-back sub-task. It declares no fields or constructors
 * and only binds GLVoucherWriteBackSubTask with its write-back task group and owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.GLVoucherWriteBackSubTask;

public class GLVoucherWriteBackSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    public Class getBindTaskClassType() {
        return GLVoucherWriteBackSubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.GLVoucher_Writeback_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.GLVoucher_Writeback_Task;
    }

}
