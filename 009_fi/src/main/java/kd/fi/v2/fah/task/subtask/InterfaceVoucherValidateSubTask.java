/*
 * Subtask built only from its input parameter, without a listener or group condition, whose job
 * step returns the inherited task result without doing any work.
 */
package kd.fi.v2.fah.task.subtask;

import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.params.input.InterfaceVoucherValidateSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class InterfaceVoucherValidateSubTask extends AbstractCommonDataWorkTask<InterfaceVoucherValidateSubTaskInputParam> {


    public InterfaceVoucherValidateSubTask(InterfaceVoucherValidateSubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        return taskResult;
    }
}
