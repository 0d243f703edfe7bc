/*
 * Input for the sub-task that validates and submits general ledger vouchers, with no fields or
 * constructors of its own. It binds GLVoucherValidateAndSubmitSubTask and reports the matching
 * task group and owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.GLVoucherValidateAndSubmitSubTask;

public class GLVoucherValidateAndSubmitSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    public Class getBindTaskClassType() {
        return GLVoucherValidateAndSubmitSubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.GLVoucher_Validate_And_Sumbit_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.GLVoucher_Validate_And_Sumbit_Task;
    }

}
