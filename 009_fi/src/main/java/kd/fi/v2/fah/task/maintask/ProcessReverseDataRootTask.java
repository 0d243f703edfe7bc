/*
 * Runs a reversal request through an ordered series of task groups taken from the root context's
 * iterator. For each group it builds the subtask input from the root input parameter and runs the
 * subtask synchronously with call(). This task is passed to every subtask as its status listener,
 * so subtask callbacks arrive in onException, onBatchCompleted and afterTaskCompleted here.
 * Results move between groups through the cache service, keyed by request id plus group name. The
 * event group's result is stored under a fixed key and read back by the XLA group, and after each
 * group the task waits on any queued subtask futures.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Future;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.cache.common.ITaskResultCacheManager;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.services.reverse.FahReverseServiceImpl;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTaskEx;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.context.ReverseBillDataRootTaskContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.futures.DummyFuture;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseWriteBackBillVchStatusInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseXLASubTaskInputParam;
import kd.fi.v2.fah.task.params.output.ReverseEventSubTaskOutputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.task.statistics.FahTaskGrpBatchBarrier;
import kd.fi.v2.fah.task.statistics.TaskBatchStatusStatistics;
import kd.fi.v2.fah.task.subtask.ReverseEventSubTask;
import kd.fi.v2.fah.task.subtask.ReverseGLSubTask;
import kd.fi.v2.fah.task.subtask.ReverseWriteBackBillVchStatusSubTask;
import kd.fi.v2.fah.task.subtask.ReverseXLASubTask;

/**
 * 冲销业务数据统一处理任务，比如：生成冲销关联表数据、生成冲销凭证、记录、状态
 * <p>
 * 定义任务数据执行上下文
 */
public class ProcessReverseDataRootTask extends AbstractCommonDataWorkTaskEx<ReverseBillDataRootTaskInputParam, FahSimpleTaskResult, ReverseBillDataRootTaskContext> implements ITaskStatusChangeListener {

    private static final Log logger = LogbackFactory.getLog(ProcessReverseDataRootTask.class);

    /**
     * Fixed item key under which afterTaskCompleted stores the event group's result and the
     * Reverse_XLA_TaskGrp case reads it back, so both places must use this same constant.
     */
    private static final String reverseCacheKey = "0";

    /**
     * A single static factory instance is shared by all instances of this task and builds every
     * subtask it runs.
     */
    protected static FahDataProcessTaskFactory factory = FahDataProcessTaskFactory.getInstance();

    /**
     * Holds batch inputs and results between groups; entries are read with getAndRemove, so each
     * cached value can be consumed only once.
     */
    protected ITaskResultCacheManager cacheService;

    /**
     * Futures queued by executeBatch; they are not removed after waiting, so each
     * waitTaskGrpCompleted call walks every future added since doTaskJob started.
     */
    protected Queue<Future<?>> currentTaskGrpSubTaskFutures;

    /**
     * Counts completed batches per task group; onBatchCompleted increments it.
     */
    protected FahTaskGrpBatchBarrier taskGrpBatchBarrier;

    /**
     * 是否采用多线程执行，默认为串行
     */
    protected boolean enableParallel = false;

    @Override
    public void beforeTaskStart(IFahDataWorkTask srcWorkTask) {

    }

    /**
     * 处理单据数据任务初始化,初始化上下执行文
     *
     * @param inputParam
     */
    public ProcessReverseDataRootTask(ReverseBillDataRootTaskInputParam inputParam) {
        super(inputParam);
        // The context supplies the request id, the group iterator and the per-group batch
        // statistics that doTaskJob uses.
        this.rootTaskContext = new ReverseBillDataRootTaskContext(inputParam);
        this.taskGrpBatchBarrier = new FahTaskGrpBatchBarrier();
        this.cacheService = new SimpleDataDistributeCacheService();
        this.taskResult = new FahSimpleTaskResult();
    }

    /**
     * 按任务分组依次执行冲销子任务
     *
     * @return 返回任务结果
     * @throws Exception
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {

        FahTaskGrpTypeEnum taskGrp = null;
        // The request id read from the context is the prefix of every cache type key built in this
        // task.
        long requestId = rootTaskContext.getRequestId();
        // Starts from the root group's key; after each processed group it is rebuilt from that
        // group's name, so a case always sees the key of the group handled just before it.
        String cacheTypeKey = cacheService.buildCacheTypeKey(requestId, FahTaskGrpTypeEnum.Reverse_Bill_Data_RootTaskGrp.name());
        Iterator<FahTaskGrpTypeEnum[]> taskGrpIterator = this.rootTaskContext.getTaskGrpIterator();
        currentTaskGrpSubTaskFutures = new LinkedList<Future<?>>();
        // The loop stops as soon as the shared condition is inactive or cancelled, which
        // onException causes, or when no groups remain.
        while (taskGroupCondition.isActive() && !taskGroupCondition.isCancelled() && taskGrpIterator.hasNext()) {

            FahTaskGrpTypeEnum[] taskTypeEnumArray = taskGrpIterator.next();
            // Only the first element of each group array is used; a null first entry skips the
            // group without rebuilding the key or waiting.
            if ((taskGrp = taskTypeEnumArray[0]) == null)
                continue;
            //异步/同步任务分组生成的流水号，记录各任务分组当前采用的批次流水号
            rootTaskContext.getTaskBatchGrpStatistic(taskGrp);
            //任务分组处理代码逻辑
            switch (taskGrp) {

                case Reverse_GL_Voucher_TaskGrp:
                    ReverseGLSubTaskInputParam glSubTaskInputParam = new ReverseGLSubTaskInputParam();
                    glSubTaskInputParam.setRequestId(inputParam.getRequestId());
                    glSubTaskInputParam.setReverseMode(inputParam.getReverseMode());
                    glSubTaskInputParam.setReverseWay(inputParam.getReverseWay());
                    glSubTaskInputParam.setBillType(inputParam.getBillType());
                    // The subtask gets this task as its listener and the shared group condition,
                    // so its failures cancel the whole loop through onException.
                    ReverseGLSubTask glSubTask = (ReverseGLSubTask) factory.buildTaskInstance(glSubTaskInputParam, this, this.taskGroupCondition);
                    // The GL subtask receives this cleanup as a callback that deletes failed
                    // reversal data and updates related data for this request and the bill ids
                    // that need no generation; when it runs is decided by the subtask.
                    Runnable reverseEvtXlaTrackerFunc = () ->
                            FahReverseServiceImpl.getInstance()
                                    .deleteReverseFailDataAndUpdateReverseRelateData(inputParam.getRequestId(),
                                            inputParam.getNoNeedGenBillIds());
                    glSubTask.setReverseEvtXlaTrackerFunc(reverseEvtXlaTrackerFunc);
                    glSubTask.call();
                    break;
                case Reverse_Update_Evt_Xla_Tracker_TaskGrp:

                    break;
                case Clean_Data_TaskGrp:
                    break;

                case Reverse_Event_TaskGrp:
                    ReverseEventSubTaskInputParam reverseEventSubTaskInputParam = new ReverseEventSubTaskInputParam();
                    reverseEventSubTaskInputParam.setReverseWay(inputParam.getReverseWay());
                    reverseEventSubTaskInputParam.setReverseMode(inputParam.getReverseMode());
                    reverseEventSubTaskInputParam.setRequestId(inputParam.getRequestId());
                    reverseEventSubTaskInputParam.setReverseDate(inputParam.getReverseDate());
                    reverseEventSubTaskInputParam.setNoNeedGenBillIds(inputParam.getNoNeedGenBillIds());
                    // When this subtask completes, afterTaskCompleted caches its result under the
                    // fixed key, using the key built from the subtask's own group code.
                    ReverseEventSubTask reverseEventSubTask = (ReverseEventSubTask) factory.buildTaskInstance(reverseEventSubTaskInputParam, this, this.taskGroupCondition);
                    reverseEventSubTask.call();
                    break;
                case Reverse_XLA_TaskGrp:
                    // Reads and removes what the previous group left under the fixed key, so this
                    // group finds the event output only when the group just before it is the one
                    // whose subtask reported Reverse_Event_TaskGrp. getXlaParam dereferences the
                    // value, so it must be present.
                    ReverseEventSubTaskOutputParam eventSubTaskOutputParam = cacheService.getAndRemove(cacheTypeKey, reverseCacheKey, ReverseEventSubTaskOutputParam.class);
                    logger.info("ReverseEventSubTaskOutputParam:{}", eventSubTaskOutputParam);
                    ReverseXLASubTaskInputParam reverseXLASubTaskInputParam = getXlaParam(eventSubTaskOutputParam);

                    ReverseXLASubTask reverseXLASubTask = (ReverseXLASubTask) factory.buildTaskInstance(reverseXLASubTaskInputParam, this, this.taskGroupCondition);
                    reverseXLASubTask.call();
                    // Copies the reverse mode back from the XLA input after the subtask has run,
                    // so groups that follow and build their inputs from inputParam see any mode
                    // the subtask set on it.
                    inputParam.setReverseMode(reverseXLASubTaskInputParam.getReverseMode());
                    break;

                case GLVoucher_Writeback_TaskGrp:
                    ReverseWriteBackBillVchStatusInputParam reverseWriteBackBillVchStatusInputParams = new ReverseWriteBackBillVchStatusInputParam();
                    reverseWriteBackBillVchStatusInputParams.setRequestId(inputParam.getRequestId());
                    reverseWriteBackBillVchStatusInputParams.setNoNeedGenBillIds(inputParam.getNoNeedGenBillIds());
                    ReverseWriteBackBillVchStatusSubTask subTaskBill = (ReverseWriteBackBillVchStatusSubTask) factory.buildTaskInstance(reverseWriteBackBillVchStatusInputParams, this, taskGroupCondition);
                    subTaskBill.call();
                    break;
                default:
                    // An unknown group cancels the shared condition through onException, and
                    // continue skips the key rebuild and the wait. The loop test then checks that
                    // condition before any further group.
                    onException(this, currentBatchSeqNo, "No support Task Group Code:" + taskGrp, taskGrp, null);
                    continue;
            }
            // Rebuilt after the group runs, so the next case reads results cached under this
            // group's name.
            cacheTypeKey = cacheService.buildCacheTypeKey(requestId, taskGrp.name());
            //等待任务分组执行完成
            waitTaskGrpCompleted();
        }
        return this.taskResult;
    }

    /**
     * Merges the event subtask's output (maps, bill type, ids) with request-level settings from
     * the root input into a fresh XLA input; the event output must be non-null.
     */
    private ReverseXLASubTaskInputParam getXlaParam(ReverseEventSubTaskOutputParam eventSubTaskOutputParam) {
        ReverseXLASubTaskInputParam reverseXLASubTaskInputParam = new ReverseXLASubTaskInputParam();
        reverseXLASubTaskInputParam.setMaps(eventSubTaskOutputParam.getMaps());
        reverseXLASubTaskInputParam.setRequestId(inputParam.getRequestId());
        reverseXLASubTaskInputParam.setBillType(eventSubTaskOutputParam.getBillType());
        reverseXLASubTaskInputParam.setIds(eventSubTaskOutputParam.getIds());
        reverseXLASubTaskInputParam.setNoNeedGenBillIds(inputParam.getNoNeedGenBillIds());
        reverseXLASubTaskInputParam.setAccAsstVersionMap(inputParam.getAccAsstVersionMap());
        reverseXLASubTaskInputParam.setAccMainAsstVersionMap(inputParam.getAccMainAsstVersionMap());
        reverseXLASubTaskInputParam.setNoticeMap(inputParam.getNoticeMap());
        reverseXLASubTaskInputParam.setIsQtyMap(inputParam.getIsQtyMap());
        reverseXLASubTaskInputParam.setReversePeriodMap(inputParam.getReversePeriodMap());
        reverseXLASubTaskInputParam.setReverseDate(inputParam.getReverseDate());
        reverseXLASubTaskInputParam.setReverseWay(inputParam.getReverseWay());
        reverseXLASubTaskInputParam.setReverseMode(inputParam.getReverseMode());
        return reverseXLASubTaskInputParam;
    }

    /**
     * 等待当前任务分组中任务完成
     */
    protected void waitTaskGrpCompleted() {

        Iterator<Future<?>> it = currentTaskGrpSubTaskFutures.iterator();
        Future<?> subTaskFuture;
        while (it.hasNext()) {

            // Null entries are skipped; executeSubTask returns null when enableParallel is set.
            if ((subTaskFuture = it.next()) == null)
                continue;
            try {
                //等待子任务执行结束
                subTaskFuture.get();
            } catch (Exception ex) {
                // A failed or interrupted wait goes to the single-argument onException, and the
                // remaining futures are still waited on.
                onException(ex);
            }
        }
    }

    /**
     * 执行子任务
     *
     * @param taskBatches         子任务执行处理批次记录追踪/处理状态统计
     * @param cacheTypeKey        缓存类型key:{requestId}:任务分组类型
     * @param inputParamClassType 子任务输入参数类型
     * @return 返回实际执行的批次数
     * @throws Exception 子任务实例运算异常
     */
    protected <T extends IProcessBillDataTaskInputParam> int executeBatch(TaskBatchStatusStatistics taskBatches, String cacheTypeKey, Class<T> inputParamClassType) throws Exception {

        // Returns 0 when there is no batch statistic; this is the same count as when every batch
        // is missing from the cache.
        if (taskBatches == null)
            return 0;

        int batchSeqNo, executedBatchCnt = 0;
        while (taskBatches.hasNext()) {
            //获取当前批次子任务参数
            T taskInputParam = getTaskInputParamBatches(cacheTypeKey, (batchSeqNo = taskBatches.next()), inputParamClassType);
            // A batch whose input is absent from the cache is skipped and not counted; for
            // example, batches 1, 2 and 3 with batch 2 missing return 2.
            if (taskInputParam == null)
                continue;
            // Appends to the shared future queue and bumps the count while holding this task's
            // monitor.
            synchronized (this) {
                currentTaskGrpSubTaskFutures.add(executeSubTask(taskInputParam));
                executedBatchCnt++;
            }
        }
        return executedBatchCnt;
    }

    /**
     * 从临时缓存中获取子任务输入参数
     *
     * @param cacheTypeKey        临时缓存key:{requestId}:任务分组类型
     * @param batchSeqNo          子任务批次号
     * @param inputParamClassType 子任务参数类型
     * @return
     */
    protected <T extends IProcessBillDataTaskInputParam> T getTaskInputParamBatches(String cacheTypeKey, int batchSeqNo, Class<T> inputParamClassType) {

        T inputParam;
        // getAndRemove consumes the cached input, so a second request for the same batch returns
        // null; the batch number is stamped only on a found input.
        if ((inputParam = cacheService.getAndRemove(cacheTypeKey, batchSeqNo, inputParamClassType)) != null) {
            inputParam.setBatchSeqNo(batchSeqNo);
        }
        return inputParam;
    }

    /**
     * 构建子任务实例，并执行子任务
     *
     * @param inputParam
     * @return
     */
    protected Future executeSubTask(IProcessBillDataTaskInputParam inputParam) throws Exception {

        // This two-argument factory call passes no group condition, unlike the group cases in
        // doTaskJob.
        IFahDataWorkTask workTask = factory.buildTaskInstance(inputParam, this);
        if (enableParallel) {

            return null;
        } else {

            // In serial mode the subtask runs to completion here, and its result is wrapped in a
            // DummyFuture so waitTaskGrpCompleted can treat it like any other future.
            return new DummyFuture(workTask.call());
        }
    }

    @Override
    public boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex) {

        // Forwards the error to this task's own listener first, then cancels the shared condition
        // so doTaskJob stops before its next group; it always returns false.
        taskStatusChangeListener.onException(srcWorkTask, batchSeqNo, errorMsg, errorDataParam, ex);
        getTaskGroupCondition().cancel(true);
        return false;
    }

    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {

        // A call with no source task returns true without caching anything or counting a batch.
        if (srcWorkTask == null)
            return true;
        //任务分组类型
        FahTaskGrpTypeEnum taskGrpType;
        // The cache key uses the source task's group code, while the barrier count below uses the
        // root input's group type.
        String cacheTypeKey = cacheService.buildCacheTypeKey(rootTaskContext.getRequestId(), taskGrpType = (FahTaskGrpTypeEnum) srcWorkTask.getTaskGrpTypeCode());
        // Stores the batch result under its batch number, where getTaskInputParamBatches can later
        // read it with the same key and number.
        cacheService.put(cacheTypeKey, batchSeqNo, batchResult);
        //累计统计批次
        this.taskGrpBatchBarrier.addTaskGrpBatchCnt(inputParam.getTaskGrpType());
        return true;
    }

    @Override
    public boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask) {

        // Always returns false; no partition-level handling is done.
        return false;
    }

    @Override
    public void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError) {
        //任务分组类型
        FahTaskGrpTypeEnum taskGrpType;
        // The source task's group code must be a FahTaskGrpTypeEnum; any other type fails this
        // cast.
        String cacheTypeKey = cacheService.buildCacheTypeKey(rootTaskContext.getRequestId(), taskGrpType = (FahTaskGrpTypeEnum) srcWorkTask.getTaskGrpTypeCode());

        // Only the event group's result is cached, under the fixed key; completions from every
        // other group are ignored.
        switch (taskGrpType){
            case Reverse_Event_TaskGrp:
                cacheService.put(cacheTypeKey, reverseCacheKey, taskResult);
                break;
            default:
        }


    }
}
