/*
 * Turns one event-generation parameter into events and then queues voucher work. doTaskJob sets up
 * the request id, event service, request logger and a job context in fields that the later private
 * methods and addLog read, so it must run before them. buildEvtAndXlaData builds event heads, then
 * event lines, records heads whose lines failed, and splits the successful event ids into batches;
 * each batch, with its head info, goes to the status listener as an EventToXLASubTaskInputParam.
 * No voucher batches are sent unless the rule configuration on the context requires accounting.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dao.event.context.BuildEvtContext;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.service.BuildEvtDataServiceImpl3;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.BillToEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.EventToXLASubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.BuildEvtDataUtil;

/**
 * 单据生成事件子任务
 */
public class BillToEventSubTask
        extends AbstractCommonDataWorkTask<BillToEventSubTaskInputParam> {
    private static final Log logger = LogFactory.getLog(
            BillToEventSubTask.class);
    /**
     * These fields are per-run state filled by doTaskJob, not by the constructors.
     */
    private BuildEvtDataServiceImpl3 buildEvtDataServiceImpl3;
    private FahJobContext fahJobContext;
    private FahBgTaskLogger taskLogger;
    private long requestId;

    public BillToEventSubTask(
            BillToEventSubTaskInputParam inputParam,
            ITaskStatusChangeListener taskStatusChangeListener,
            FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public BillToEventSubTask(
            BillToEventSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public BillToEventSubTask(BillToEventSubTaskInputParam inputParam) {
        super(inputParam);
    }

    public BillToEventSubTask(EventGenerateParam inputParam) {
        super(inputParam);
    }


    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        requestId = getInputParam().getRequestId();
        buildEvtDataServiceImpl3 = new BuildEvtDataServiceImpl3(
            requestId, getInputParam().getEventGenOprEnum());
        taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        fahJobContext = new FahJobContext();
        fahJobContext.setRequestId(requestId);
        fahJobContext.setPreview(inputParam.isPreviewMode());
        fahJobContext.setFahBgTaskLogger(taskLogger);
        fahJobContext.setBigEntrySizeConfig(FahOptimizeControlPanel.getBigEntrySize());
        // The partition group counter starts at 0 and is shared through the job context with
        // everything that receives that context.
        AtomicInteger partitionGrpCode = new AtomicInteger();
        fahJobContext.setPartitionGrpCode(partitionGrpCode);
        // Throws ClassCastException if the task was built from an input that is not an
        // EventGenerateParam.
        EventGenerateParam task = (EventGenerateParam) getInputParam();
        buildEvtAndXlaData(task);// 构建事件/凭证数据
        return taskResult;
    }

    /**
     * 构建事件和凭证数据
     */
    private void buildEvtAndXlaData(EventGenerateParam task) {
        this.addLog(String.format(
                "buildEventData_buildEvtDataHead start, requestId: %1$d, BillType: %2$s, RuleId: %3$d, billIds: %4$s",
                requestId, task.getBillType(), task.getGenRuleId(),
                FahBgTaskLogger.logSizeOrDetail(task.getBillIds())));
        long start = System.currentTimeMillis();
        FahDisResEvtTaskParam disResEvtTaskParam = task.getDisResEvtTaskParam();
        BuildEvtContext buildEvtContext = new BuildEvtContext();
        buildEvtContext.setRequestId(requestId);// 公共整单属性
        buildEvtContext.setFahJobContext(fahJobContext);
        buildEvtContext.setDisResEvtTaskParam(disResEvtTaskParam);
        buildEvtContext.setBillIds(task.getBillIds());
        // Entry ids are copied into a new list; its size also presizes the head-info map below.
        buildEvtContext.setSourceEntryIds(new ArrayList<>(task.getBillEntryIds()));
        // Last reverse dates for this bill type's bills are loaded up front and carried on the
        // context.
        buildEvtContext.setLastReverseDateMap(BuildEvtDataUtil.getLastReverseDateMap(task.getBillType(),task.getBillIds()));
        // 由事件头生成过程填充的事件头信息
        Map<Long, EvtHeadInfo> evtHeadInfoMap = new HashMap<>(
                buildEvtContext.getSourceEntryIds().size());
        buildEvtContext.setEvtHeadInfoMap(evtHeadInfoMap);
        // Fills evtHeadInfoMap through the context; the line step below reads the heads from that
        // same map.
        buildEvtDataServiceImpl3.buildEvtHeadData(buildEvtContext);// 生成事件头
        LinkedList<Collection<Long>> evtIdSetList = buildEvtLineByTaskAndEvtHeadIds(buildEvtContext);
        long end = System.currentTimeMillis();
        this.addLog(String.format(
                "buildEventData_buildEvtDataHead end, requestId: %1$d, evt head & line cost: %2$d ms, billIds: %3$s",
                requestId, end - start, FahBgTaskLogger.logSizeOrDetail(task.getBillIds())));
        // 按事件头ID建立映射，逐批异步生成凭证
        Map<Long, EvtHeadInfo> evtHeadInfoById = new HashMap<>(evtHeadInfoMap.size());
        // Re-keys the head info by event head id, because the batches below hold event head ids;
        // if two entries share a head id, the later one wins.
        for (EvtHeadInfo evtHeadInfo : evtHeadInfoMap.values()) {
            evtHeadInfoById.put(evtHeadInfo.getEvtHeadId(), evtHeadInfo);
        }
        // Batches are taken from the front, so they go out in the order built: the normal batch
        // first, then each big-entry event alone.
        while (!evtIdSetList.isEmpty()) {
            Collection<Long> evtIdSet = evtIdSetList.removeFirst();
            List<EvtHeadInfo> evtHeadInfoList = new ArrayList<>(evtIdSet.size());
            for (Long evtId : evtIdSet) {
                // An id absent from the map adds null to the list, since HashMap.get returns null
                // for missing keys.
                evtHeadInfoList.add(evtHeadInfoById.get(evtId));
            }
            buildXlaAsync(disResEvtTaskParam, evtIdSet, evtHeadInfoList);
        }
    }

    /**
     * 构建事件分录，返回需要生成凭证的事件ID分批列表
     */
    private LinkedList<Collection<Long>> buildEvtLineByTaskAndEvtHeadIds(
            BuildEvtContext buildEvtContext) {
        Long requestId = buildEvtContext.getRequestId();// 公共整单属性
        FahDisResEvtTaskParam fahDisResEvtTaskParam = buildEvtContext.getDisResEvtTaskParam();
        Map<Long, EvtHeadInfo> evtHeadInfoMap = buildEvtContext.getEvtHeadInfoMap();

        // 统计每条单据事件生成情况：总数
        Set<Long> evtHeadIds = new HashSet<>(evtHeadInfoMap.size());
        for (EvtHeadInfo evtHeadInfo : evtHeadInfoMap.values()) {
            Long evtHeadId = evtHeadInfo.getEvtHeadId();
            evtHeadIds.add(evtHeadId);
        }
        this.addLog(String.format(
                "buildEventData_buildEvtLineByTaskAndEvtHeadIds start, requestId: %1$d, evtHeadIds.size: %2$d",
                requestId, evtHeadIds.size()));
        // With no heads there is no line building, no failure record and no end log; an empty
        // batch list is returned.
        if (evtHeadIds.isEmpty()) {
            return new LinkedList<>();
        }
        long start = System.currentTimeMillis();
        // Slot 0 holds the normally built event ids and slot 1 the big-entry event ids.
        Collection<Long>[] successEvtIdsArray = buildEvtDataServiceImpl3.buildEvtLineDataV2(
                buildEvtContext);
        Collection<Long> successEvtIds = successEvtIdsArray[0];
        Collection<Long> successEvtIds_bigEntry = successEvtIdsArray[1];

        // 统计每条单据事件生成情况：失败
        Set<Long> evtHeadIdsFailedSet = new HashSet<>(evtHeadIds);
        evtHeadIdsFailedSet.removeAll(successEvtIds);
        evtHeadIdsFailedSet.removeAll(successEvtIds_bigEntry);
        BuildEvtDataUtil.saveFailBillsByEvtIds(
                requestId, fahDisResEvtTaskParam, evtHeadIdsFailedSet,
                BillDataProcessErrorCategoryEnum.EVT_HAS_FAILED);

        // 需要核算时：普通事件整批、大分录事件逐个发起凭证生成
        EventRuleModelCfg ruleModelCfg = buildEvtContext.getRuleModelCfg();
        LinkedList<Collection<Long>> evtIdSetList = new LinkedList<>();
        if (null != ruleModelCfg && ruleModelCfg.getNeedAcct()) {
            if (CollectionUtils.isNotEmpty(successEvtIds)) {
                evtIdSetList.add(successEvtIds);
            }
            if (CollectionUtils.isNotEmpty(successEvtIds_bigEntry)) {
                // For normal {1,2} and big-entry {5,6} the list becomes [{1,2},{5},{6}].
                successEvtIds_bigEntry.forEach(
                        evtId -> evtIdSetList.add(Collections.singleton(evtId)));
            }
        }
        long end = System.currentTimeMillis();
        this.addLog(String.format(
                "buildEventData_buildEvtLineByTaskAndEvtHeadIds end, requestId: %1$d, evt line cost: %2$d ms, evtHeadIds.size: %3$d +  %4$d",
                requestId, end - start, successEvtIds.size(), successEvtIds_bigEntry.size()));
        return evtIdSetList;
    }

    /**
     * 发送凭证生成任务到事件结果处理队列
     */
    private void buildXlaAsync(
            FahDisResEvtTaskParam disResEvtTaskParam, Collection<Long> evtHeadIds,
            List<EvtHeadInfo> evtHeadInfoList) {
        // The next task's input is built from this task's input, and the event head id collection
        // is passed by reference, not copied.
        EventToXLASubTaskInputParam nextTaskParam = new EventToXLASubTaskInputParam(
                getInputParam());
        nextTaskParam.setFahDisResEvtTaskParam(disResEvtTaskParam);
        nextTaskParam.setEvtHeadIds(evtHeadIds);
        nextTaskParam.setEvtHeadInfoList(evtHeadInfoList);
        // Each batch is reported to the listener as one completed unit.
        this.getTaskStatusChangeListener().onBatchCompleted(this, 1, nextTaskParam, false);
    }

    /**
     * Writes to both the class log and the request's task logger, so it relies on doTaskJob having
     * set taskLogger first.
     */
    private void addLog(String msg) {
        logger.info(msg);
        taskLogger.addDetailEntry(msg);
    }
}
