/*
 * Template-method base for the steps of a build task. The constructor binds the task context, its
 * build context and the shared task result. Do runs DoAction, which is empty here and overridden
 * by each step, unless the result's skip flag is set. WriteInfoLog logs under the book id only
 * when the task shows info.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.context.BuildVchContext;

/**
 * Base of one step of a build task (select entities, load rows, merge, preview, ...). Do runs the
 * step unless an earlier step asked to skip the rest of the task.
 */
public abstract class AbstractSingleTaskAction {
    protected BuildVchContext context;
    protected ISingleTaskContext taskContext;
    protected SingleTaskResult taskResult;

    public AbstractSingleTaskAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        // The cast throws ClassCastException unless the build context is a BuildVchContext.
        this.context = (BuildVchContext) taskContext.getBuildVchContext();
        this.taskContext = taskContext;
        this.taskResult = taskResult;
    }

    public void Do() {
        if (!taskResult.isSkipNextAction()) {
            DoAction();
        }
    }

    protected void DoAction() {
    }

    protected void WriteInfoLog(String message) {
        if (taskContext.getShowInfo()) {
            context.getLogger().info(taskContext.getBookInfo().getBookId(), message);
        }
    }
}
