/*
 * Implements the task status listener callbacks as no-ops. Exceptions, completed batches and
 * completed partition groups are all answered with true, and the start and completion hooks do
 * nothing.
 */
package kd.fi.v2.fah.task.listener;

import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;

public class FahBuildXlaAndGlSubmitTaskStatusChangeListener implements ITaskStatusChangeListener {

    /**
     * Returns true whatever message, data or throwable is passed, without reading any of them.
     */
    @Override
    public boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex) {
        return true;
    }

    public void beforeTaskStart(IFahDataWorkTask srcWorkTask) {

    }

    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
        return true;

    }

    public boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask) {
        return true;

    }

    public void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError) {

    }

}
