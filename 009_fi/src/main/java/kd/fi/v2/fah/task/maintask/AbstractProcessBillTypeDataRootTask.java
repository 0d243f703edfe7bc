/*
 * Drives bill processing for one request. The constructor builds the request context and result,
 * takes the logger and data-pool pack registered for the request id, and registers a data-block
 * factory with that pool. Acting as a status listener, it queues each completed batch result as
 * the next sub-task input and asks for a worker thread. On an exception it closes and empties
 * every pool. waitAllBatchFinish runs whatever remains in the pools through
 * help_process_subtask_data and gathers the exceptions, and onRootTaskCompleted writes the end
 * log.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.LinkedList;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.cache.common.ITaskResultCacheManager;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.cache.task.FahSingleRequestJobDataPack;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTaskEx;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.executor.impl.FahSubTaskExecutorImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;

public abstract class AbstractProcessBillTypeDataRootTask extends AbstractCommonDataWorkTaskEx<ProcessBillDataRootTaskInputParam, FahSimpleTaskResult, ProcessBillDataRootTaskContext> implements ITaskStatusChangeListener {

    private static final Log logger = LogbackFactory.getLog(AbstractProcessBillTypeDataRootTask.class);

    protected final FahDataProcessTaskFactory taskFactory;

    protected final FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;
    protected final FahBgTaskLogger taskLogger;

    protected final ITaskResultCacheManager cacheService;

    protected final FahSingleRequestJobDataPack dataPoolPack;

    protected final FahSubTaskExecutorImpl taskExecutor;


    protected final long requestId;

    protected final String Request_TraceId;

    protected final FahSingleStepTimeCostMeter stepMeter;


    /**
     * Order matters here: requestId is set before the share pack and step meter that need it, and
     * custom_task_initialization runs last because it registers with dataPoolPack. Because it is
     * called from the constructor, an override in a subclass runs before that subclass's own field
     * initializers.
     */
    public AbstractProcessBillTypeDataRootTask(ProcessBillDataRootTaskInputParam inputParam) {
        super(inputParam);
        this.requestId = inputParam.getRequestId();
        this.rootTaskContext = new ProcessBillDataRootTaskContext(inputParam);
        this.taskResult = new FahSimpleTaskResult(requestId, this, inputParam);
        // The trace id is read from the constructing thread's request context, so every data block
        // built later by _createDataBlock carries this same id.
        this.Request_TraceId = RequestContext.get().getTraceId();

        this.taskFactory = FahDataProcessTaskFactory.getInstance();
        this.cacheService = SimpleDataDistributeCacheService.getInstance();
        this.taskExecutor = FahSubTaskExecutorImpl.getInstance();
        // Logger and data-pool pack come from the share-cache factory keyed by the request id
        // rather than being created here.
        this.taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(inputParam.getRequestId());
        this.taskLogger = taskShareComponentPack.taskLogger;

        this.taskShareComponentPack.taskLogger.createNewTask(null);

        this.dataPoolPack = taskShareComponentPack.dataPoolPack;

        this.stepMeter = new FahSingleStepTimeCostMeter(requestId, getClass().getSimpleName(), logger, taskLogger);

        custom_task_initialization();
    }

    /**
     * 自定义任务的初始化过程
     */
    public void custom_task_initialization() {

        // Passes the block factory, the sub-task executor and the sub-task classes to the pool.
        // The base _getSubTask_Classes returns null, so a subclass must override it to supply
        // classes.
        this.dataPoolPack.registerDataPool(this::_createDataBlock, taskExecutor, this._getSubTask_Classes());

    }

    /**
     * 进行task的创建和注册
     */
    protected FahBaseTaskExecutionBlockImpl<?, ?, ?> _createDataBlock(Long seq, IProcessBillDataTaskInputParam inputParam) {
        // Each block is built from its sequence number, its input, the request trace id and this
        // root task.
        return taskFactory.createExecutableDataBlock(seq, inputParam, this.Request_TraceId, this);
    }

    protected Class[] _getSubTask_Classes() {
        return null;
    }

    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
        //收集当前任务生成的结果数据
        if (!IProcessBillDataTaskInputParam.class.isAssignableFrom(batchResult.getClass())) {
            // A batch result must itself be a sub-task input, and anything else is rejected before
            // it reaches the pool. A null result fails with NullPointerException at getClass().
            throw new IllegalArgumentException("batchResult is not IProcessBillDataTaskInputParam: " + batchResult);
        }
        int seqNo = dataPoolPack.addTaskInputParam((IProcessBillDataTaskInputParam) batchResult);
        // A negative sequence number from the pool counts as a failed add and is raised as an
        // error.
        if (seqNo < 0) {
            throw new RuntimeException("addTaskInputParam failed: " + batchResult);
        }

        // Called only after a successful add, so that a worker is asked to pick up the input just
        // queued.
        taskExecutor.requestStartWorkThread();

        return true;
    }

    @Override
    public boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex) {

        // Any source-task exception shuts down all pools and drops their queued data, then the
        // callback returns true.
        dataPoolPack.closeAllPool();
        dataPoolPack.clearAllData();

        return Boolean.TRUE;
    }

    public void beforeTaskStart(IFahDataWorkTask srcWorkTask) {

    }

    public boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask) {
        // Unlike the listener classes, this root returns false when a partition group completes.
        return false;
    }

    public void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError) {

    }

    /**
     * Runs one block on the calling thread. Any exception is wrapped together with the block's
     * input, and true is returned only when call() finishes normally.
     */
    protected boolean help_process_subtask_data(FahBaseTaskExecutionBlockImpl<?, ?, ?> dataBlock, IProcessBillDataTaskInputParam inputParam) {
        try {
            dataBlock.call();
        } catch (Exception e) {
            throw FahServiceException.create(e, inputParam);
        }
        return Boolean.TRUE;
    }

    protected List<Exception> waitAllBatchFinish(boolean withError) {

        // With withError set, the pools are closed and emptied before waiting, so no queued input
        // is left for waitAllCompleted to run.
        if (withError) {
            this.dataPoolPack.closeAllPool();
            this.dataPoolPack.clearAllData();
        }

        List<ThreeValueTuple<Long, String, Exception>> errorList = dataPoolPack.waitAllCompleted(this::help_process_subtask_data);

        List<Exception> exceptionList = new LinkedList<>();
        // Only the third item of each error tuple, the exception, is kept, in the order the pool
        // returns them.
        errorList.forEach(v -> exceptionList.add(v.getItem3()));
        return exceptionList;
    }

    protected void onRootTaskCompleted(boolean withError) {
        //最后记录一下日志
        addEndLog();
    }

    /**
     * Writes the message both to the server log and as a detail entry in the shared task log.
     */
    protected void addLog(String msg) {
        logger.info(msg);
        taskLogger.addDetailEntry(msg);
    }

    /**
     * Empty here; a subclass may override it to record per-bill-type counts.
     */
    protected void addDetailEntry(String billType, int size) {
    }

    protected void addEndLog() {
        // Marks the shared task log as ended, using the localised "task ended" text with the
        // logger's prefix information.
        taskLogger.updateTaskToEnd(FahBgTaskLogger.appendPrefixInfo(ResManager.loadKDString("任务结束。", "FahJobContext_02", "fi-ai-business", new Object[0])));
    }

}
