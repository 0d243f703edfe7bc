/*
 * Subtask that can only be built from its input parameter, without a status listener or group
 * condition, and whose job step returns the inherited task result untouched.
 */
package kd.fi.v2.fah.task.subtask;

import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.params.input.GLVoucherWriteBackSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class GLVoucherWriteBackSubTask extends AbstractCommonDataWorkTask<GLVoucherWriteBackSubTaskInputParam>{


    public GLVoucherWriteBackSubTask(GLVoucherWriteBackSubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {

        return taskResult;
    }
}
