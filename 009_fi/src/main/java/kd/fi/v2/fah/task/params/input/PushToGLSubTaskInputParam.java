/*
 * Input for the sub-task that pushes interface vouchers to the general ledger, binding
 * PushVoucherSubTask. It reports no task group, returning null, and uses the interface-voucher
 * push owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSubTask;

public class PushToGLSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {


    public PushToGLSubTaskInputParam() {
    }

    public PushToGLSubTaskInputParam(IProcessBillDataTaskInputParam srcParam) {
        super(srcParam);
    }

    public Class getBindTaskClassType() {
        return PushVoucherSubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return null;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.InterfaceVoucher_PushTo_GL_Task;
    }
}
