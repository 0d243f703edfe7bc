/*
 * Input for the sub-task that validates interface vouchers. With no fields or constructors of its
 * own, it only binds InterfaceVoucherValidateSubTask and reports the interface voucher validation
 * task group and owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.InterfaceVoucherValidateSubTask;

public class InterfaceVoucherValidateSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    public Class getBindTaskClassType() {
        return InterfaceVoucherValidateSubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.InterfaceVoucher_Validate_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.InterfaceVoucher_Validate_Task;
    }

}
