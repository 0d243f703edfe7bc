/*
 * Generates business events for the bills of one bill type, batch by batch, then finishes the
 * whole request. The constructor turns the source operation map into the job parameters, picks the
 * event generation mode and fills a job context and the shared `taskShareComponentPack`.
 * `doTaskJob` runs `buildEvtV3WithTryCatch`, which walks the bill batches, hands each non-empty
 * one to the inherited `onBatchCompleted` and then waits for all batches. After that it copies XLA
 * data to the formal table, merges and pushes vouchers when the mode needs it, writes back bill
 * voucher status, optionally builds business data and records the final request state. On any
 * failure `doTaskJob` waits for batches, records the trace, writes back status in exception mode
 * and rethrows; in every case it releases bill locks, logs the end and drops the request's share
 * cache.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.job.FahBuildEvtAndXlaJobHelper;
import kd.fi.v2.fah.event.mservice.service.VoucherGroupMergePushService;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.exception.FahSubTasksException;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.params.input.BuildEvtBizDataSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.EventToXLASubTaskInputParam;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.params.input.PushToGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.XLAMergeToVoucherSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.task.subtask.bizdata.BuildEvtBizDataSubTask;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSubTask;
import kd.fi.v2.fah.task.subtask.voucher.XLAMergeToVoucherSubTask;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.EventGenTaskUtils;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;

/**
 * 处理同一种单据类型的单据数据, 按批次生成业务事件
 */
public class ProcessSingleBillTypeDataRootTaskV1 extends AbstractProcessBillTypeDataRootTask {

    private static final Log logger = LogFactory.getLog(ProcessSingleBillTypeDataRootTaskV1.class);

    /**
     * 任务参数Map
     */
    private final Map<String, Object> params;
    /**
     * Sum of the bill ids returned for every non-empty batch, built up during dispatch; it decides
     * sync or async business data building and is passed to the final request update.
     */
    private int totalBillCnt;
    /**
     * In preview mode the XLA copy to the formal table and the bill status write-back are both
     * skipped.
     */
    private final boolean isPreview;
    private final boolean isTemp;

    private FahEventGenOprEnum eventGenOprEnum;
    private final FahJobContext fahJobContext;

    /**
     * Bill count threshold: above it business data is built on a pool thread, at or below it on
     * the current thread.
     */
    protected int createBizDataSyncMaxSize = FahOptimizeControlPanel.getCreateBizDataSyncMaxSize();

    private static final Class[] SubTask_Classes = {BuildEvtBatchInfo.class, EventGenerateParam.class, EventToXLASubTaskInputParam.class};

    @Override
    protected Class[] _getSubTask_Classes() {
        return SubTask_Classes;
    }

    /**
     * Wraps the source operation map under the key "option" so the batch iterator helper receives
     * it in `params`.
     */
    public ProcessSingleBillTypeDataRootTaskV1(ProcessBillDataRootTaskInputParam inputParam) {
        super(inputParam);
        Map<String, Object> jobParamMap = new HashMap<>();
        jobParamMap.put("option", inputParam.getSrcOperationParamMap());
        // The task id is written into the source operation map itself, so readers of that map,
        // including `option` below if the getter returns the same object, see "taskid".
        inputParam.getSrcOperationParamMap().put("taskid", String.valueOf(inputParam.getRequestId())); // 注入任务Id
        this.params = jobParamMap;
        Map<String, Object> option = (Map<String, Object>) this.params.get("option");
        this.isPreview = IDataValueUtil.getBoolean(option.get("isPreview"));
        this.isTemp = IDataValueUtil.getBoolean(option.get("isTemp"));

        // 事件生成模式
        if (option.containsKey("radiogroup_op")) {
            String buildEventMode = option.get("radiogroup_op").toString();
            eventGenOprEnum = FahEventGenOprEnum.byCode(buildEventMode);
        } else if (option.containsKey("isPreview") && ObjectConverterFactory.getBoolean(option.get("isPreview"), Boolean.FALSE)) {
            // 兼容预览参数: 使用预览接口凭证模式
            eventGenOprEnum = FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER;
        }
        // Resolution order is "radiogroup_op" code first, then a true "isPreview" as preview
        // interface voucher, then this default; e.g. an option map with neither key gives
        // CREATE_EVENT_DELIVER_GL.
        if (eventGenOprEnum == null) {
            eventGenOprEnum = FahEventGenOprEnum.CREATE_EVENT_DELIVER_GL;
        }
        // Stored in the shared pack as well as the field, so other holders of the pack read the
        // same mode and source operations.
        this.taskShareComponentPack.eventGenOprEnum = eventGenOprEnum;

        // 构建任务上下文
        this.fahJobContext = new FahJobContext(this.requestId);
        // A single counter starts at zero and is shared through the job context for the whole
        // request.
        this.fahJobContext.setPartitionGrpCode(new AtomicInteger());
        this.fahJobContext.setPreview(this.isPreview);
        this.fahJobContext.setBigEntrySizeConfig(FahOptimizeControlPanel.getBigEntrySize());
        this.fahJobContext.setFahBgTaskLogger(this.taskLogger);
        this.fahJobContext.setSrcOpr((String)option.get("opr"));
        this.fahJobContext.setSrcReOpr((String)option.get("reopr"));

        this.taskShareComponentPack.srcOpr = this.fahJobContext.getSrcOpr();
        this.taskShareComponentPack.srcReOpr = this.fahJobContext.getSrcReOpr();
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        String billType = this.inputParam.getBillType();
        Collection<Long> billIds = this.inputParam.getSrcIds();
        try {
            // Records the size of the input id collection; `totalBillCnt` is counted separately
            // from the batch queries.
            this.fahJobContext.addDetailEntry(billType, billIds.size());

            // 1. 构建业务事件
            this.buildEvtV3WithTryCatch();

        } catch (Exception e) {
            String traceMessage;

            // 处理异常
            if (e instanceof FahSubTasksException) {
                // A sub-task exception carries the errors collected from the async batches; the
                // trace text covers all of them, but only the first is rethrown, and an empty or
                // null list leaves the wrapper itself to be rethrown.
                List<Exception> exceptions = ((FahSubTasksException) e).getExceptionList();
                traceMessage = FahExceptionHelper.collectExceptions(exceptions);
                // 取第一个子任务异常作为抛出的异常
                if (exceptions != null && !exceptions.isEmpty()) {
                    e = exceptions.get(0);
                }
            } else {
                // Only errors outside the sub-task wrapper are logged with their stack here;
                // sub-task errors reach the task log through the collected trace.
                logger.error(String.format("buildEventData_buildEvtV3 err, requestId: %s", requestId), e);
                traceMessage = FahExceptionHelper.getExceptionStackTraceMessage(e);
            }

            taskLogger.addDetailEntryErr(String.format("buildEventData_buildEvtV3 err: %s", traceMessage));

            // Waits for batches already dispatched before the request task and bill statuses are
            // changed, so running batches do not keep writing after the rollback of status.
            waitAllBatchFinish(Boolean.TRUE);

            EventGenTaskUtils.updateFahRequestTask(this.requestId, traceMessage);

            // 还原单据VchStatus
            writeBackBillVchStatus(requestId, Boolean.TRUE);
            // `e` may now be the first sub-task exception rather than the caught one; the method
            // declares Exception so either can be thrown.
            throw e;
        } finally {
            // 解锁业务实例
            BuildEvtDataUtil.releaseLock(this.taskShareComponentPack.lockedBillsMap);
            // Runs on success and failure alike, after the bill locks held in `lockedBillsMap` are
            // released; the share cache for `requestId` is removed last.
            this.addEndLog();
            FahTaskShareCacheFactory.getInstance().removeCacheService(requestId);
        }

        return new FahSimpleTaskResult();
    }


    /**
     * Failures here are logged and swallowed, so on the error path they cannot replace the
     * exception being rethrown, and on the success path they do not stop the final request update.
     */
    private void writeBackBillVchStatus(long requestId, boolean isException) {
        if (!this.isPreview) {
            try {
                Map<String, Set<Long>> processingBillsMapCopy = this.taskShareComponentPack.processingBillsMap;
                BuildEvtDataUtil.writeBackBillVchStatus2(requestId, isException, processingBillsMapCopy, this.eventGenOprEnum, this.fahJobContext.getSrcReOpr());
                addLog(String.format("buildEventData_updateBillEventStatus end, requestId: %1$d, writeBack: %2$b", requestId, true));
            } catch (Exception e) {
                logger.error("buildEventData_updateBillEventStatus err, requestId: {}, ", requestId, e);
                taskLogger.addDetailEntryErr("buildEventData_updateBillEventStatus,err:" + FahExceptionHelper.getExceptionStackTraceMessage(e));
            }
        }
    }

    private String buildEvtV3WithTryCatch() {
        long start = System.currentTimeMillis();
        // The request is marked running before any batch is dispatched.
        BuildEvtDataUtil.updateFahRequestTaskStatusToRunning(this.requestId);

        // 遍历业务Id
        Iterator<PairTuple<String, Long>> billIdsIterator2 = this.getBillIdsIterator2();

        // 批次Seq
        int subTaskBillBatchSeq = 0;
        try {
            while (billIdsIterator2.hasNext()) {
                // 获取每个单据类型和批次id
                PairTuple<String, Long> billTypeAndBatchId = billIdsIterator2.next();
                // 获取业务事件生成子任务的参数: 每个批次一组
                BuildEvtBatchInfo buildEvtBatchInfo = createBuildEvtBatchInfo(billTypeAndBatchId.getKey(), billTypeAndBatchId.getValue());

                // A null batch info means the batch query found no bills; it is skipped without
                // using a sequence number.
                if (null == buildEvtBatchInfo) {
                    // 如果子任务任务参数为Null, 则跳过该批次
                    continue;
                }
                // The sequence only grows for dispatched batches, so with batches empty, B and C,
                // B gets 0 and C gets 1.
                onBatchCompleted(this, subTaskBillBatchSeq++, buildEvtBatchInfo, Boolean.FALSE);
            }
        } catch (Exception e) {
            // Dispatch errors are logged and rethrown unchanged, so `doTaskJob` still waits for
            // batches that were already handed off.
            e.printStackTrace();
            logger.error("buildEventData_buildEvtV3WithTryCatch, before to gl err: {}", e.getMessage());
            taskLogger.addDetailEntryErr("buildEventData_buildEvtV3WithTryCatch, before to gl err:" + e.getMessage());
            throw e;
        }

        long finishDispatch = System.currentTimeMillis();
        // 记录日志
        addLog(String.format("buildEventData_finishDispatch, cost: %1$d ms.", finishDispatch - start));

        // The FALSE flag marks the normal path; any async errors are wrapped together so
        // `doTaskJob` can report them all and rethrow the first.
        List<Exception> exceptionList = waitAllBatchFinish(Boolean.FALSE);
        if (CollectionUtils.isNotEmpty(exceptionList)) {
            throw new FahSubTasksException("async err", exceptionList);
        }

        // This step's cost is the time from the end of dispatch until every batch has finished.
        long finishXlaTemp = System.currentTimeMillis();
        addLog(String.format("buildEventData_finishXlaTemp, cost: %1$d ms, total cost: %2$d ms.", (finishXlaTemp - finishDispatch), (finishXlaTemp - start)));

        // 补偿到正式表
        this.copyXlaToMainTable();

        long finishXLa = System.currentTimeMillis();
        addLog(String.format("buildEventData_finishXLa, cost: %1$d ms, total cost: %2$d ms.", (finishXLa - finishXlaTemp), (finishXLa - start)));

        // Voucher merging and pushing run only after the XLA data is in the formal table, and only
        // for modes that post to GL.
        if(this.eventGenOprEnum.isNeedPostToGL()) {
            // 生成并过账凭证
            this.executeMergeAndPushService();

            long mergeAndPushEnd = System.currentTimeMillis();
            addLog(String.format("buildEventData_mergeAndPush cost: %1$d ms, total cost: %2$d ms.", (mergeAndPushEnd - finishXLa), (mergeAndPushEnd - start)));
        }

        // Written back after vouchers are pushed, in non-exception mode, using the processing
        // bills gathered in the shared pack.
        writeBackBillVchStatus(requestId, false);

        // 生成业务数据
        if (FahOptimizeControlPanel.getBuildEvtBizData()) {
            // Business data is built last and its failures are isolated, so it cannot undo the
            // result already written back.
            this.buildEvtBizData();
        }

        // 更新请求任务的最终状态
        FahBuildEvtAndXlaJobHelper.updateFahRequestFinal(requestId, totalBillCnt, taskLogger);

        return "";
    }

    /**
     * With `createBizDataSyncMaxSize` 2000 and 5000 bills the sub-task is scheduled once on a pool
     * thread; with 1500 bills it runs here. Only the synchronous call and task creation are
     * covered by the catch below; an async failure is rethrown as RuntimeException inside the pool
     * thread.
     */
    protected void buildEvtBizData() {
        BuildEvtBizDataSubTaskInputParam inputParam = new BuildEvtBizDataSubTaskInputParam(this.inputParam);
        try {
            BuildEvtBizDataSubTask buildEvtBizDataSubTask = new BuildEvtBizDataSubTask(inputParam);
            if (this.totalBillCnt > this.createBizDataSyncMaxSize) {
                // 异步生成
                ThreadPools.executeOnce("buildEvtBizDataByTask", () -> {
                    // The pool thread gets this task's trace id so its log lines match the
                    // request.
                    RequestContext.get().setTraceId(super.Request_TraceId);
                    try {
                        buildEvtBizDataSubTask.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            } else {
                // 同步生成
                buildEvtBizDataSubTask.call();
            }
        } catch (Exception e) {
            // 单独处理异常, 不影响主流程
            logger.error("buildEventData_buildEvtBizDataByTask async err, requestId: {}, ", this.requestId, e);
            taskLogger.addDetailEntryErr("buildEventData_buildEvtBizDataByTask_async, err:" + e.getMessage());
        }
    }

    /**
     * Yields (bill type, batch id) pairs read from the job parameters, one pair per batch.
     */
    private Iterator<PairTuple<String, Long>> getBillIdsIterator2() {
        // 按批次遍历业务单据
        return BuildEvtDataUtil.getBillIdsIterator2(this.params);
    }

    /**
     * Returns null for a batch with no bills; otherwise it adds the batch size to `totalBillCnt`,
     * e.g. batches of 300 and 200 ids make 500.
     */
    private BuildEvtBatchInfo createBuildEvtBatchInfo(String billType, long batchId) {
        Collection<Long> batchBillIds = BuildEvtDataUtil.queryByBatchId(batchId);
        if (CollectionUtils.isEmpty(batchBillIds)) {
            return null;
        }
        this.totalBillCnt += batchBillIds.size();
        BuildEvtBatchInfo buildEvtBatchInfo = new BuildEvtBatchInfo(this.requestId, batchId, billType, batchBillIds);

        // 设置-事件生成模式
        buildEvtBatchInfo.setEventGenOprEnum(this.eventGenOprEnum);
        // Each batch carries the mode and preview flag itself, so batch processing does not need
        // to read this task's fields.
        buildEvtBatchInfo.setPreviewMode(this.isPreview);

        // 记录日志
        addLog(String.format("buildEventData_billIdsIterator, totalBillCnt: %1$d, buildEvtBatchInfo: %2$s, billIds: %3$s", this.totalBillCnt, buildEvtBatchInfo, FahBgTaskLogger.logSizeOrDetail(batchBillIds)));
        return buildEvtBatchInfo;
    }

    /**
     * 将XLA数据补偿到正式表, 失败时回滚事务
     */
    private void copyXlaToMainTable() {
        // 补偿到XLA表
        try (TXHandle h = TX.requiresNew()) {
            // The copy runs in a new transaction of its own; in preview mode the transaction is
            // opened but nothing is written.
            try {
                if (!this.isPreview) {
                    long copyXlaStart = System.currentTimeMillis();
                    // The copy is keyed only by `requestId`, so it covers every batch of this
                    // request in one call.
                    addLog(String.format("buildEventData_FahGenerateXLADataDao.fullCoverageFormal start, requestId: %1$d", this.requestId));
                    // 补偿数据到正式库
                    FahGenerateXLADataDao.fullCoverageFormal(this.requestId, null);
                    long copyXlaEnd = System.currentTimeMillis();

                    addLog(String.format("buildEventData_FahGenerateXLADataDao.fullCoverageFormal end, requestId: %1$d, cost: %2$d ms.", this.requestId, (copyXlaEnd - copyXlaStart)));
                }
            } catch (Exception e) {
                logger.error("buildEventData_buildEvtV3WithTryCatch, fullCoverageFormal err: {}", e.getMessage());
                taskLogger.addDetailEntryErr("buildEventData_buildEvtV3WithTryCatch, fullCoverageFormal err:" + e.getMessage());
                // Marked for rollback before rethrowing, so closing the handle discards the
                // partial copy instead of committing it; the exception then reaches `doTaskJob`.
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * A control panel flag picks the path. The new path first merges this request's XLA data into
     * vouchers and then pushes them, both run synchronously on this thread. The old path uses a
     * single service and has no catch, so its errors propagate without a failed step being
     * recorded.
     */
    private void executeMergeAndPushService() {
        FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(this.requestId, this.getClass().getSimpleName() + "|executeMergeAndPushService: ", this.logger, this.taskLogger);

        // 基础凭证实现方式切换  { true:新方式； false:老方式 }
        if(FahOptimizeControlPanel.getNewMergeAndPushServiceType()) {

            // 输入参数
            XLAMergeToVoucherSubTaskInputParam inputParam = new XLAMergeToVoucherSubTaskInputParam(this.inputParam);
            // Merging is limited to this request's task id, with the default, non-reversal status.
            inputParam.setNeedMergeRequestTaskIds(Collections.singletonList(this.requestId));
            inputParam.setReverseStatus(EventReverseStatusEnum.DEFAULT);

            // The push parameters are derived from the merge parameters, then request id, preview
            // mode and reverse status are set explicitly.
            PushToGLSubTaskInputParam inputParam_push = new PushToGLSubTaskInputParam(inputParam);
            inputParam_push.setRequestId(this.requestId);
            inputParam_push.setPreviewMode(this.isPreview);
            inputParam_push.setReverseStatus(EventReverseStatusEnum.DEFAULT);

            try {
                // 凭证
                timeCostMeter.startStep("New: XLAMergeToVoucherSubTask"); // step-1
                // The factory picks the task class from the parameter type; calling `doTaskJob`
                // directly keeps the push from starting before the merge ends.
                XLAMergeToVoucherSubTask subTask = (XLAMergeToVoucherSubTask) FahDataProcessTaskFactory.getInstance().buildTaskInstance(inputParam);
                subTask.doTaskJob();
                timeCostMeter.stepCompleted(); // step-1 -- END

                // 推送
                timeCostMeter.startStep("New: PushVoucherSubTask"); // step-2
                PushVoucherSubTask subTask_push = (PushVoucherSubTask) FahDataProcessTaskFactory.getInstance().buildTaskInstance(inputParam_push);
                subTask_push.doTaskJob();
                timeCostMeter.stepCompleted(); // step-2 -- END

            } catch (Exception e) {
                logger.error("New: executeMergeAndPushService err: {}", e.getMessage());
                timeCostMeter.stepFailed(e);
                // The step is marked failed first so the meter records the cost up to the error,
                // then the cause is wrapped unchecked.
                throw new RuntimeException(e);
            }
        } else {
            // old
            timeCostMeter.startStep("Old: VoucherGroupMergePushService"); // step-1
            new VoucherGroupMergePushService(this.requestId, EventReverseStatusEnum.DEFAULT, this.isPreview, this.fahJobContext).doExecute();
            timeCostMeter.stepCompleted(); // step-1 -- END
        }
    }
}
