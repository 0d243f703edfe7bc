/*
 * Writes back bill voucher status at the end of a reverse run. doTaskJob sets the request id on
 * the result and fetches the job context for that request. It then calls
 * BuildEvtDataUtil.writeBackBillVchStatus with the reverse GL XLA event operation, a false
 * exception flag and an empty processing-bill map, and logs at the start and the end.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.reverse.ReverseWriteBackBillVchStatusInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.BuildEvtDataUtil;

/**
 * 反写单据事件状态任务类
 */
public class ReverseWriteBackBillVchStatusSubTask  extends AbstractCommonDataWorkTask<ReverseWriteBackBillVchStatusInputParam> {
    private static final Log logger = LogbackFactory.getLog(ReverseWriteBackBillVchStatusSubTask.class);

    public ReverseWriteBackBillVchStatusSubTask(ReverseWriteBackBillVchStatusInputParam inputParam,
                                                ITaskStatusChangeListener taskStatusChangeListener,
                                                FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public ReverseWriteBackBillVchStatusSubTask(ReverseWriteBackBillVchStatusInputParam inputParam,
                                                ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public ReverseWriteBackBillVchStatusSubTask(ReverseWriteBackBillVchStatusInputParam inputParam) {
        super(inputParam);
    }

    /**
     * 做实际的任务操作（业务处理）
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = getInputParam().getRequestId();
        taskResult.setRequestId(requestId);
        logger.info("ReverseWriteBackBillVchStatusSubTask start");
        // Fixed at false and paired with an empty map, so the write-back is always called as a
        // non-exception pass that has no processing-bill entries.
        boolean isException = false;
        Map<String, Set<Long>> processingBillsMap = Collections.emptyMap();
        // The context is looked up by the same request id that is passed to the write-back, so
        // both refer to one request.
        IFahJobContext fahJobContext = FahJobContext.getIFahJobContext(requestId);
        BuildEvtDataUtil.writeBackBillVchStatus(requestId, isException, processingBillsMap, FahEventGenOprEnum.REVERSE_GL_XLA_EVENT, fahJobContext);
        logger.info("ReverseWriteBackBillVchStatusSubTask end");
        return taskResult;
    }
}
