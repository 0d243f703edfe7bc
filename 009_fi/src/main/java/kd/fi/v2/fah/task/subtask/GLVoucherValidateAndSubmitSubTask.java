/*
 * Declares a data work task typed on GLVoucherValidateAndSubmitSubTaskInputParam whose job step
 * does no processing and hands back the base class's task result as it is.
 */
package kd.fi.v2.fah.task.subtask;

import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.GLVoucherValidateAndSubmitSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class GLVoucherValidateAndSubmitSubTask  extends AbstractCommonDataWorkTask<GLVoucherValidateAndSubmitSubTaskInputParam> {


    /**
     * The three constructors pass the input, and optionally the status listener and the group
     * condition, straight to the base task.
     */
    public GLVoucherValidateAndSubmitSubTask(GLVoucherValidateAndSubmitSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public GLVoucherValidateAndSubmitSubTask(GLVoucherValidateAndSubmitSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public GLVoucherValidateAndSubmitSubTask(GLVoucherValidateAndSubmitSubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        // Returns the inherited result unchanged, so the task ends with whatever state the base
        // class gave it.
        return taskResult;
    }
}
