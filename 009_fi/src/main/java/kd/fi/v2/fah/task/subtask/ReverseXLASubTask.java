/*
 * Runs one reverse-entry subtask for a single bill type. It tags the shared task result with the
 * request id, removes the ids marked as not needing generation from the source bill ids, and
 * passes the rest with the input parameter to the reverse bill DAO for saving. The request id is
 * set first, so even the early return carries it. A missing bill type cancels the whole task group
 * instead of saving anything.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collection;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.reverse.ReverseXLASubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class ReverseXLASubTask extends AbstractCommonDataWorkTask<ReverseXLASubTaskInputParam> {

    private static final Log logger = LogbackFactory.getLog(ReverseXLASubTask.class);

    public ReverseXLASubTask(ReverseXLASubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public ReverseXLASubTask(ReverseXLASubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public ReverseXLASubTask(ReverseXLASubTaskInputParam inputParam) {
        super(inputParam);
    }


    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        ReverseXLASubTaskInputParam param = getInputParam();
        long requestId = param.getRequestId();
        taskResult.setRequestId(requestId);
        String billType = param.getBillType();
        // without a bill type the whole task group is cancelled
        if (null == billType) {
            getTaskGroupCondition().cancel(true);
            return taskResult;
        }
        Set<Long> srcBillIds = param.getIds();
        Collection<Long> noNeedGenBillIds = param.getNoNeedGenBillIds();
        // The set from getIds() is changed in place, so the log line and the save below see only
        // ids left after removal; e.g. ids {1,2,3} with no-need ids {2} leave {1,3}.
        srcBillIds.removeAll(noNeedGenBillIds);

        logger.info("ReverseXLASubTask:{}", param);
        ReverseBillDataTaskDaoImpl.saveReverseXlaDto(billType, srcBillIds, param, requestId);
        return taskResult;
    }

}
