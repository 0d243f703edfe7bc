/*
 * Runs one batch of the event-to-XLA step: doTaskJob reads the request id, dispatch task
 * parameter, event head ids and head info list from the input parameter, and buildXla passes the
 * parameter and head info list to BuildXLADataServiceImpl.generateXLADataV2. Input ids that the
 * service does not return as successful are counted as failed and logged with the elapsed
 * milliseconds. Logging goes both to the class logger and to the request's shared task logger. The
 * taskLogger field is set at the start of doTaskJob, so addLog can only be used after that point.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.service.BuildXLADataServiceImpl;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.EventToXLASubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class EventToXLASubTask extends AbstractCommonDataWorkTask<EventToXLASubTaskInputParam> {
    private static final Log logger = LogFactory.getLog(EventToXLASubTask.class);
    /**
     * Per-request background task logger taken from the shared task cache in doTaskJob; it stays
     * null until doTaskJob has run.
     */
    private FahBgTaskLogger taskLogger;

    public EventToXLASubTask(EventToXLASubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public EventToXLASubTask(EventToXLASubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public EventToXLASubTask(EventToXLASubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = getInputParam().getRequestId();
        taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);

        EventToXLASubTaskInputParam eventToXLASubTaskInputParam = getInputParam();
        FahDisResEvtTaskParam disResEvtTaskParam = eventToXLASubTaskInputParam.getFahDisResEvtTaskParam();
        Collection<Long> evtHeadIds = eventToXLASubTaskInputParam.getEvtHeadIds();
        List<EvtHeadInfo> evtHeadInfoList = eventToXLASubTaskInputParam.getEvtHeadInfoList();

        buildXla(disResEvtTaskParam, evtHeadIds, evtHeadInfoList);

        // The inherited taskResult is returned as is; buildXla does not touch it, so the outcome
        // of this step shows only in the logs.
        FahSimpleTaskResult taskResult = this.taskResult;
        return taskResult;
    }

    private void buildXla(FahDisResEvtTaskParam disResEvtTaskParam, Collection<Long> evtHeadIds, List<EvtHeadInfo> evtHeadInfoList) {
        long requestId = getInputParam().getRequestId();
        boolean isPreview = getInputParam().isPreviewMode();
        FahEventGenOprEnum eventGenOprEnum = getInputParam().getEventGenOprEnum();

        addLog(String.format("buildEventData_buildEvtXlaByTaskAndEvtHeadIds start, requestId: %1$d, evtHeadIds.size: %2$d",
                requestId, evtHeadIds.size()));
        long start = System.currentTimeMillis();
        // An empty id collection ends the step right after the start log, so no service is created
        // and no end log is written.
        if (CollectionUtils.isEmpty(evtHeadIds)) {
            return;
        }
        // 将所有单据构造相应的事件数据，并写入数仓
        BuildXLADataServiceImpl buildXLADataService = new BuildXLADataServiceImpl(requestId, isPreview, eventGenOprEnum);
        Collection<Long> successEvtHeadIds = buildXLADataService.generateXLADataV2(disResEvtTaskParam, evtHeadInfoList);

        // Failed ids are the input ids minus the returned successes. For example, 10 input ids
        // with 8 returned gives a failed set of size 2. Returned ids that are not in the input do
        // not change the count.
        Set<Long> evtHeadIdsFailedSet = new HashSet<>(evtHeadIds);
        evtHeadIdsFailedSet.removeAll(successEvtHeadIds);
        long end = System.currentTimeMillis();
        addLog(String.format("buildEventData_buildEvtXlaByTaskAndEvtHeadIds end, requestId: %1$d, evtHeadIds.size: %2$d, evtHeadIdsFailedSet.size: %3$d, cost: %4$d ms",
                requestId, evtHeadIds.size(), evtHeadIdsFailedSet.size(), (end - start)));
    }

    /**
     * Sends the same message to the class log and to the request's task detail entries.
     */
    private void addLog(String msg) {
        logger.info(msg);
        taskLogger.addDetailEntry(msg);
    }

}
