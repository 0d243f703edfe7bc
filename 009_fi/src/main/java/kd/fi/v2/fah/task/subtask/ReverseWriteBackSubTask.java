/*
 * Finishes a reverse run for one bill type by updating the tracker for the bills that went
 * through. doTaskJob loads the stored bill type and source ids for the request. It removes the ids
 * listed as failed for that type and calls rebackCurrTaskXla on them. It then removes the ids the
 * input marks as needing no generation and calls updateTracker with whatever ids are left.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.reverse.ReverseWriteBackInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

/**
 * 反写单据事件状态任务类
 */
public class ReverseWriteBackSubTask extends AbstractCommonDataWorkTask<ReverseWriteBackInputParam>{
    private static final Log logger = LogbackFactory.getLog(ReverseWriteBackSubTask.class);

    public ReverseWriteBackSubTask(ReverseWriteBackInputParam inputParam,
                                   ITaskStatusChangeListener taskStatusChangeListener,
                                   FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public ReverseWriteBackSubTask(ReverseWriteBackInputParam inputParam,
                                   ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public ReverseWriteBackSubTask(ReverseWriteBackInputParam inputParam) {
        super(inputParam);
    }

    /**
     * 做实际的任务操作（业务处理）
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = getInputParam().getRequestId();
        taskResult.setRequestId(requestId);
        Object[] typeAndBillIds = ReverseBillDataTaskDaoImpl.getBillTypeAndBillIds(requestId);
        // If the data or the bill type is missing, the task group is cancelled and the result is
        // returned without any write-back.
        if(null == typeAndBillIds || null == typeAndBillIds[0]){
            getTaskGroupCondition().cancel(true);
            return taskResult;
        }
        String billType = String.valueOf(typeAndBillIds[0]);
        // Unchecked cast of element 1; both removeAll calls below edit this same set.
        Set<Long> srcBillIds = (Set<Long>)typeAndBillIds[1];
        Map<String, Set<Long>> failBillsInfoMap = ReverseBillDataTaskDaoImpl.getFailBillsInfo(requestId);
        Set<Long> failSet = failBillsInfoMap.get(billType);
        //需要反写没有生单成功的数据的状态
        if(CollectionUtils.isNotEmpty(failSet)){
            logger.info("ReverseWriteBackSubTask billType:{},failSet:{},requestId:{}", billType, failSet, requestId);
            // Failed ids are taken out before the tracker update, so a failed bill is reset and
            // never tracked.
            srcBillIds.removeAll(failSet);
            ReverseBillDataTaskDaoImpl.rebackCurrTaskXla(requestId, billType, failSet);
        }
        //去除无需生单的
        Collection<Long> noNeedGenBillIds = getInputParam().getNoNeedGenBillIds();
        logger.info("ReverseWriteBackSubTask billType:{},requestId:{},srcBillIds:{},noNeedGenBillIds:{}",
                billType, requestId,
                FahBgTaskLogger.logSizeOrDetail(srcBillIds),
                FahBgTaskLogger.logSizeOrDetail(noNeedGenBillIds));
        // For example, stored {1,2,3,4} with failed {2} and no-need {4} leaves {1,3} for
        // updateTracker.
        srcBillIds.removeAll(noNeedGenBillIds);
        // If every id has been removed, the tracker update is skipped.
        if(CollectionUtils.isNotEmpty(srcBillIds)){
            ReverseBillDataTaskDaoImpl.updateTracker(requestId, billType, srcBillIds);
        }
        return taskResult;
    }
}
