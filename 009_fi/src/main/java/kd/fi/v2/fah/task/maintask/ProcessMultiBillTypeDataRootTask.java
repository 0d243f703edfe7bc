/*
 * Concrete root task whose doTaskJob returns null, so it produces no task result of its own.
 */
package kd.fi.v2.fah.task.maintask;

import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.task.statistics.FahTaskBatchBarrier;

public class ProcessMultiBillTypeDataRootTask extends AbstractProcessBillTypeDataRootTask {


    /**
     * 批次计数栅栏
     */
    protected FahTaskBatchBarrier taskBatchBarrier;


    public ProcessMultiBillTypeDataRootTask(ProcessBillDataRootTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        return null;
    }


    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
        // Replaces the parent's handling, so batch results are neither checked nor queued, no
        // worker is requested, and false is returned.
        return false;
    }
}
