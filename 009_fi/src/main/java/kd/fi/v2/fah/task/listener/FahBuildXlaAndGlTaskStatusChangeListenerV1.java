/*
 * Implements the task status listener callbacks. Every boolean callback returns true, and the
 * start and completion hooks have empty bodies. Batch completion only checks the runtime type of
 * the source task.
 */
package kd.fi.v2.fah.task.listener;

import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;

public class FahBuildXlaAndGlTaskStatusChangeListenerV1 implements ITaskStatusChangeListener {

    @Override
    public boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex) {
        return true;
    }

    public void beforeTaskStart(IFahDataWorkTask srcWorkTask) {

    }

    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
        // Only a source task derived from AbstractCommonDataWorkTask is narrowed to that type, and
        // nothing further is done with it. The method returns true for any task type.
        if (srcWorkTask instanceof AbstractCommonDataWorkTask) {
            AbstractCommonDataWorkTask task = (AbstractCommonDataWorkTask) srcWorkTask;

        }


        return true;

    }

    public boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask) {
        return true;

    }

    public void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError) {

    }

}
