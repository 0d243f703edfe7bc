/*
 * Keeps the input params of one request in a distributed cache, queues their sequence numbers for
 * worker threads, and tracks the execution blocks built from them until each finishes.
 * addTaskInputParam numbers a param, serializes it under cacheTypeKey and only then queues its
 * number. getNextTaskInputParam takes a number, marks it as awaiting ack and reads and removes the
 * cache entry. registerTaskExecutionBlock (or the help loop in waitAllDataCompleted) acks the
 * number once a block exists. The block's completion callback or waitAllDataCompleted then
 * collects its result into the error list that waitAllDataCompleted hands back. The atomic
 * counters in statisticCnt drive the emptiness checks, so register and consumed counts must stay
 * in step with the queue.
 */
package kd.fi.v2.fah.cache.task;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BiFunction;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 单个Request的任务数据池：记录任务输入参数及其分布式缓存Key，任务的异步执行句柄和结果收集<br/>
 */
public class FahSingleRequestJobDataPool implements IFahSingleRequestJobDataPool {
    private static final Log logger = LogFactory.getLog(FahSingleRequestJobDataPool.class);

    /**
     * 4 * 60 * 60 = 14400, which is four hours when counted in seconds; it is passed as the expiry
     * of every cache entry written by addTaskInputParam.
     */
    public static final int Cache_Expire_Time = 4 * 60 * 60;   //Expire Time=4小时

    /**
     * 请求事务Id
     */
    protected long requestId;

    /**
     * 操作数据池名称
     */
    protected String poolName;

    /**
     * 任务数据队列最大长度
     */
    protected int maxTaskDataQueueLength = 1000000;

    /**
     * 内存中缓存任务数据个数
     */
    protected int inMemoryDataCnt = 512;

    /**
     * 预期最大并发数
     */
    protected int expectMaxConcurrentCnt = 32;



    /**
     * Data Pool状态：<br/>
     * 初始为TaskStatusEnum.NEW, 添加InputParam时变为TaskStatusEnum.PROCESSING; <br/>
     * 调用waitAllDataCompleted且autoCloseInitStatus=true时，若仍为TaskStatusEnum.NEW则变为TaskStatusEnum.COMPLETED; <br/>
     */
    private TaskStatusEnum poolStatus;

    /**
     * InputParam: Get InputParam锁
     */
    protected final ReentrantReadWriteLock.WriteLock _get_inputParam_Lock;


    /**
     * 待处理任务输入参数Seq序号，注意推送入本队列前保证存入Cache，顺序：Cache->Queue
     */
    protected final ConcurrentLinkedQueue<Long> _stagingSeqNos;


    /**
     * 异步任务执行句柄Map: InputParm/TaskExecutionBlock序号到FahBaseTaskExecutionBlockImpl的映射
     */
    protected final Map<Long, FahBaseTaskExecutionBlockImpl> executionFutures;


    /**
     * 已经从Staging列表中取出待处理，但是还没有对应任何TaskExecutionBlockImpl（可理解为尚在处理中
     */
    protected final Set<Long> waitAckInputParamSeqNos;


    /**
     * 错误Message，先缓存起来等整个任务完成后再抛出
     */
    protected List<ThreeValueTuple<Long, String, Exception>> errors;

    /**
     * 最大缓存错误个数，超过此数将不再记录详细错误
     */
    protected int MaxCachedErrorCnt = 10;

    /**
     * 按RequestTaskStatisticEnum的各状态统计计数
     */
    protected AtomicInteger[] statisticCnt;


    /**
     * 标记是否已经启动分发线程
     */
    protected final AtomicBoolean dispatchThreadStarted;

    /**
     * 用来执行任务分发的执行器（2个线程）
     */
    protected final FahTaskExecutorImpl _dispatchExecutor;

    /**
     * 任务执行池建立Supplier函数
     */
    protected final BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskSupplierFunc;

    /**
     * Cache Key
     */
    protected final String cacheTypeKey;

    /**
     * 分布式缓存服务
     */
    protected final SimpleDataDistributeCacheService cacheService;

    /**
     * Builds all shared state empty: an empty staging queue, no ack-pending numbers, no blocks,
     * zeroed counters and status NEW. The two-thread executor is created here for every pool
     * instance.
     */
    public FahSingleRequestJobDataPool(long requestId, String poolName, BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskSupplierFunc) {
        this.requestId = requestId;

        this.poolName = poolName;

        this.taskSupplierFunc = taskSupplierFunc;

        this.dispatchThreadStarted = new AtomicBoolean(Boolean.FALSE);
        this._dispatchExecutor = FahTaskExecutorImpl.createExecuteOnceExecutor(2);

        // Every param of this pool is stored as a field under this one key, e.g. requestId 42 and
        // poolName "42" give "FahSingleTaskJobDataPool|42|42"; clearAllTaskInputParam drops the
        // whole key at once.
        this.cacheTypeKey = "FahSingleTaskJobDataPool|" + requestId + "|" + poolName;
        this.cacheService = SimpleDataDistributeCacheService.getInstance();

        this.executionFutures = new ConcurrentHashMap<>(32);
        // Wrapped as a synchronized set so size and isEmpty can be read by waiting threads without
        // taking _get_inputParam_Lock.
        this.waitAckInputParamSeqNos = Collections.synchronizedSet(new HashSet<>(8));
        this.errors = new LinkedList<>();
        // One counter per RequestTaskStatisticEnum constant, indexed by ordinal; since every
        // counter starts at 0, the first registered param gets sequence 1.
        statisticCnt = new AtomicInteger[RequestTaskStatisticEnum.values().length];
        for (int i = 0; i < RequestTaskStatisticEnum.values().length; i++)
            statisticCnt[i] = new AtomicInteger(0);
        this.poolStatus = TaskStatusEnum.NEW;
        this._stagingSeqNos = new ConcurrentLinkedQueue<>();
        // Only the write half of a fresh read-write lock is kept, so it works as a plain exclusive
        // lock shared by getNextTaskInputParam and consumedTaskInputParamAck.
        this._get_inputParam_Lock = new ReentrantReadWriteLock().writeLock();
    }

    /**
     * The pool name defaults to the request id as text, e.g. 42 becomes "42".
     */
    public FahSingleRequestJobDataPool(long requestId, BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskSupplierFunc) {
        this(requestId, String.valueOf(requestId), taskSupplierFunc);
    }

    protected void _setDispatchThreadStartStatus(boolean startedStatus) {
        this.dispatchThreadStarted.set(startedStatus);
    }

    //region IFahSingleRequestJobDataPool
    @Override
    public FahBaseTaskExecutionBlockImpl buildTaskExecutionBlock(long seqNo, IProcessBillDataTaskInputParam taskInputParam, boolean autoRegister) {
        // The supplier is checked here on each call, not in the constructor, so a pool built with
        // a null supplier only fails once a block is requested.
        if (this.taskSupplierFunc == null)
            throw new IllegalArgumentException("Task Supplier Function is null!");

        FahBaseTaskExecutionBlockImpl block = this.taskSupplierFunc.apply(seqNo, taskInputParam);
        if (block != null) {
            // The block's sequence is set to the param sequence so that registerTaskExecutionBlock
            // keys executionFutures and acks waitAckInputParamSeqNos by that same number; with
            // autoRegister false the caller has to register the block later.
            block.setSequence((int)seqNo);
            if (autoRegister)
                registerTaskExecutionBlock(block);
        }

        return block;
    }
    //endregion

    //region IProcessBillDataPool<FahTaskResultTypeEnum.Fah_Task_ReturnType_True>
    @Override
    public int addTaskInputParam(IProcessBillDataTaskInputParam taskInputParam) {
        // A null param or one from another request is refused with -1 and no counter changes.
        if (taskInputParam == null || taskInputParam.getRequestId() != this.requestId)
            return -1;

        // A closed pool throws and puts a snapshot of all counters in the message.
        if (!isPoolActive())
            throw new FahNotSupportedException(String.format("Data Pool[RequestId=%s, PoolName=%s] is Closed! Pool Statistic=%s", this.requestId, this.poolName, Arrays.toString(getRequestTaskStatistic())));

        // The first accepted param moves the pool from NEW to PROCESSING, after which
        // waitAllDataCompleted's autoCloseInitStatus no longer closes it.
        if (getPoolStatus() == TaskStatusEnum.NEW)
            setPoolStatus(TaskStatusEnum.PROCESSING);

        // The sequence comes from incrementAndGet on the register counter, so params are numbered
        // 1, 2, 3 and so on; the same number is written into the param, used as the cache field
        // and queued.
        int seqNo = addStatisticCnt(RequestTaskStatisticEnum.InputParam_Register_Cnt);
        try {
            taskInputParam.setBatchSeqNo(seqNo);
            String cacheStr = FahSerializeHelper.toJsonString_Compress(taskInputParam);
            //添加Task Input Param到缓存，失效时间为4小时
            if (!this.cacheService.put(this.cacheTypeKey, seqNo, cacheStr, Cache_Expire_Time)) {
                throw new FahServiceException("Put Input Param to Distributed Cache Error!");
            }
        } catch (Throwable ex) {
            String errorTitle = String.format("Serialize Request:%d: Seq=%d InputParam[%s] Error!", this.requestId, seqNo, taskInputParam.getClass().getName());
            throw new FahServiceException(errorTitle, ex);
        }

        // Reached only after the cache write succeeded, which keeps the order cache then queue.
        this._stagingSeqNos.offer((long)seqNo);

        return seqNo;
    }

    //region getNextTaskInputParam / hasNextTaskInputParam

    /**
     * 从Staging队列中取出下一个输入参数序号，并从分布式缓存中取出并反序列化对应的输入参数<br/>
     * @return Staging队列为空时返回null
     */
    @Override
    public IProcessBillDataTaskInputParam getNextTaskInputParam() {
        Long paramStoreSeqNo;
        try {
            // Polling and recording the number as ack-pending happen under one lock, so
            // consumedTaskInputParamAck cannot run between the two steps.
            _get_inputParam_Lock.lock(); //针对有多个线程同时从缓存中获取数据的情况

            // An empty queue returns null without touching any counter.
            if ((paramStoreSeqNo = this._stagingSeqNos.poll()) == null)
                return null;

            //取出后记录为待确认消费
            waitAckInputParamSeqNos.add(paramStoreSeqNo);

        } finally {
            _get_inputParam_Lock.unlock();
        }

        IProcessBillDataTaskInputParam result;
        String jsonStr = null;
        try {
            String removeKey = String.valueOf(paramStoreSeqNo);
            // The entry is removed as it is read, so each cached param is handed out once; the
            // field is the sequence number's decimal text.
            jsonStr = cacheService.getAndRemove(this.cacheTypeKey, removeKey, String.class);

            result = (IProcessBillDataTaskInputParam) FahSerializeHelper.parseCustomClassJsonString(jsonStr, Boolean.TRUE);
        } catch (Throwable ex) {
            String errorTitle = String.format("Request:%d: Deserialize InputParam Error! SeqNo=%d, jsonStr=%s", this.requestId, paramStoreSeqNo, jsonStr);
            throw new FahServiceException(errorTitle, ex);
        } finally {
            // Counted after every read attempt, successful or not. A failed read leaves its seq in
            // waitAckInputParamSeqNos.
            addStatisticCnt(RequestTaskStatisticEnum.InputParam_Consumed_Cnt);
        }

        // A null deserialization result is reported as the same error; the number stays in
        // waitAckInputParamSeqNos.
        if (result == null) {
            throw new FahServiceException(String.format("Request:%d: Deserialize InputParam Error! SeqNo=%d, jsonStr=%s", this.requestId, paramStoreSeqNo, jsonStr));
        }

        return result;
    }

    @Override
    public boolean hasNextTaskInputParam() {
        // True while numbers are still queued, and also while a taken number has not yet been
        // counted as consumed. Example: 5 registered, 4 consumed and an empty queue still gives
        // true, because one read is in flight.
        return this._stagingSeqNos.peek() != null || this.statisticCnt[RequestTaskStatisticEnum.InputParam_Register_Cnt.ordinal()].get() > this.statisticCnt[RequestTaskStatisticEnum.InputParam_Consumed_Cnt.ordinal()].get();
    }
    //endregion

    /**
     * 判断当前处理执行池是否为空（需结合Request Split Status来判断是否真正结束）
     * @param needWaitAckInputParamSeqNos 判断是否需要在考虑还有任务在等待被Ack
     * @return
     */
    protected boolean isPoolEmpty(boolean needWaitAckInputParamSeqNos) {
        // Empty means nothing left to hand out, no live blocks, and, when asked for, no taken
        // params still waiting for a block.
        return !hasNextTaskInputParam() &&
                (!needWaitAckInputParamSeqNos || waitAckInputParamSeqNos.isEmpty()) &&
                executionFutures.isEmpty();
    }

    /**
     * 判断当前处理执行池是否为空（需结合Request Split Status来判断是否真正结束）
     * @return
     */
    @Override
    public boolean isPoolEmpty() {
        return isPoolEmpty(Boolean.TRUE);
    }

    /**
     * 判断当前Request所有Task是否都处理完成（需结合Request Split Status来判断是否真正结束）
     * @return
     */
    public boolean isPoolAllCompleted(boolean needWaitAckInputParamSeqNos) {
        // Requires the pool to be inactive as well as empty; waitAllDataCompleted loops until this
        // holds.
        return !isPoolActive() && isPoolEmpty(needWaitAckInputParamSeqNos);
    }

    @Override
    public int getRegisteredTaskInputParamCnt() {
        return getStatisticCnt(RequestTaskStatisticEnum.InputParam_Register_Cnt);
    }

    //TODO: addExpectInputParamCnt getExpectInputParamCnt 需要细致考虑被调用的时机
    public int getExpectInputParamCnt() {
        return getStatisticCnt(RequestTaskStatisticEnum.InputParam_Expect_Cnt);
    }

    public int addExpectInputParamCnt() {
        return addStatisticCnt(RequestTaskStatisticEnum.InputParam_Expect_Cnt);
    }

    /**
     * 获取Pool中待处理的InputParam个数
     * @return
     */
    @Override
    public int getWaitingTaskInputParamCnt() {
        // Taken-but-unacked params count as waiting too. Example: 10 registered, 7 consumed and 2
        // awaiting ack give 10 - 7 + 2 = 5.
        return getStatisticCnt(RequestTaskStatisticEnum.InputParam_Register_Cnt) -
                getStatisticCnt(RequestTaskStatisticEnum.InputParam_Consumed_Cnt) +
                this.waitAckInputParamSeqNos.size(); //注意需要加上已从缓存中取出但尚未确认消费的数量
    }

    /**
     * 获取待确认的InputParam个数
     * @return
     */
    @Override
    public int getWaitAckInputParamCnt() {
        return this.waitAckInputParamSeqNos.size();
    }


    /**
     * 注册任务执行器：用于异步函数
     * @param taskExecutionBlock
     * @return
     */
    @Override
    public boolean registerTaskExecutionBlock(@NotNull FahBaseTaskExecutionBlockImpl taskExecutionBlock)
    {
        // A null block is refused with false.
        if (taskExecutionBlock == null)
            return Boolean.FALSE;

        long taskSeqNo = taskExecutionBlock.getSequence();

        // A block that has already finished is counted as success or failure and has its result
        // collected at once; it never enters executionFutures or the TaskBlock_Register_Cnt count.
        if (taskExecutionBlock.isDone()) {
            _onTaskBlockCompleted(taskExecutionBlock, taskExecutionBlock.isHasError());

            //已经完成的直接从待确认列表中移除即可
            consumedTaskInputParamAck(taskSeqNo);

            return Boolean.TRUE;
        }

        final FahBaseTaskExecutionBlockImpl existingBlock;
        taskExecutionBlock.getSequence();
        // Two live blocks with the same sequence are not allowed; the duplicate is logged and
        // rejected with an exception.
        if ((existingBlock = this.executionFutures.get(taskExecutionBlock.getSequence())) != null) {
            logger.error("Found Duplicate Data Block Sequence！Existing: {}, New Block={}", existingBlock, taskExecutionBlock);
            throw new IllegalArgumentException("Found Duplicate Data Block Sequence！");
        }
        executionFutures.put(taskExecutionBlock.getSequence(), taskExecutionBlock);
        // The completion callback goes through onFutureCompleted, which removes the block from the
        // map. Whichever path removes it first, the callback or the drain in waitAllDataCompleted,
        // is the only one that counts and collects it.
        taskExecutionBlock.addCompletedListener(hasError -> onFutureCompleted(taskSeqNo, (Boolean)hasError));
        // Counts only blocks that were still running when registered.
        addStatisticCnt(RequestTaskStatisticEnum.TaskBlock_Register_Cnt);

        //注册成功对应的InputParam Seq即已消费
        consumedTaskInputParamAck(taskSeqNo);

        return Boolean.TRUE;
    }

    /**
     * 消费掉已经注册好的InputParamSeqNo，不再需要等待确认
     * @param inputParamSeqNo
     */
    @Override
    public void consumedTaskInputParamAck(long inputParamSeqNo) {
        try {
            // Takes the same lock as getNextTaskInputParam, so an ack cannot slip in between a
            // poll and the matching add.
            _get_inputParam_Lock.lock();
            waitAckInputParamSeqNos.remove(inputParamSeqNo);
        } finally {
            _get_inputParam_Lock.unlock();
        }
    }

    /**
     * 等待所有数据消费完成：会一直出让线程资源，等待确认的次数超过上限时抛异常
     * @param autoCloseInitStatus 若在初始时poolStatus=New，是否不等待直接就关闭掉Pool
     * @param waitAckParamSeqNos 在SubTask Process Function结束后是否需等待waitAckParamSeqNos
     * @param helpProcessFunc 是否提供辅助Sub Task处理（为null时不辅助处理）
     * @return 返回缓存的错误信息列表
     */
    @Override
    public List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted(boolean autoCloseInitStatus, boolean waitAckParamSeqNos, BiFunction<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam, Boolean> helpProcessFunc)
    {
        // 100 ms expressed as 100,000,000 ns; used for every park in this method.
        long waitTimeout = TimeUnit.NANOSECONDS.convert(100L, TimeUnit.MILLISECONDS);
        // Declared outside the outer loop, so the budget is shared by all passes: at most 3601 ack
        // waits of 100 ms, about 360 s in total, before the timeout exception.
        int MaxWaitCnt = 3600;

        //若任务尚未开始，则按需直接关闭Pool
        if (autoCloseInitStatus && getPoolStatus() == TaskStatusEnum.NEW)
            setPoolStatus(TaskStatusEnum.COMPLETED);

        // Without a help function this thread only waits and drains blocks and never consumes
        // params itself.
        boolean needProcessSubtaskData = helpProcessFunc != null;
        do {
            int checkCnt = 0;

            //提供helpProcessFunc时，由当前线程辅助处理待处理的输入参数；helpProcessFunc返回false时停止辅助处理
            if (needProcessSubtaskData) {
                // getNextTaskInputParam can return null while hasNextTaskInputParam is still true,
                // when another thread is mid-read, so the loop simply checks again.
                while (hasNextTaskInputParam()) {
                    checkCnt++;
                    IProcessBillDataTaskInputParam inputParam;
                    if ((inputParam = getNextTaskInputParam()) != null) {
                        long batchSeqNo = inputParam.getBatchSeqNo();
                        //建立待处理块
                        FahBaseTaskExecutionBlockImpl<?, ?, ?> dataBlock;
                        // A supplier returning null aborts the wait with an exception; the polled
                        // number stays ack-pending.
                        if ((dataBlock = taskSupplierFunc.apply(batchSeqNo, inputParam)) == null) {
                            throw new IllegalStateException("FahSingleRequestJobDataPool.waitAllDataCompleted: TaskSupplierFunc return null");
                        } else {
                            // When the help function returns false, helping stops for this pass
                            // only and the param stays unacked. The next outer pass helps again
                            // because needProcessSubtaskData stays true.
                            if (helpProcessFunc.apply(dataBlock, inputParam) == false) { //处理子任务失败直接Break
                                break;
                            }

                            // Acks by the block's own sequence. Unlike buildTaskExecutionBlock,
                            // this path does not set the sequence from batchSeqNo, so the supplier
                            // decides which number is acked.
                            long taskSeqNo = dataBlock.getSequence();
                            consumedTaskInputParamAck(taskSeqNo);
                        }
                    }
                }
            }

            //等待Staging队列被取空
            while (this._stagingSeqNos.peek() != null) {
                LockSupport.parkNanos(waitTimeout);
            }
            if (waitAckParamSeqNos) {
                // Waits for blocks to be registered for every taken param, using up the shared
                // MaxWaitCnt budget.
                while (!this.waitAckInputParamSeqNos.isEmpty() && MaxWaitCnt >= 0) {
                    // Printed to standard output, not to the logger, once every 100 ms while
                    // waiting.
                    System.out.println(String.format("FahSingleRequestJobDataPool.waitAllDataCompleted: PoolName=%s, Waiting for %d InputParam Ack, Wait Re-Try Cnt=%d", poolName, this.waitAckInputParamSeqNos.size(), MaxWaitCnt));

                    LockSupport.parkNanos(waitTimeout);
                    MaxWaitCnt--;
                }
            }

            //复制key列表，避免循环中移除元素影响遍历
            LinkedList<Long> seqNoList = new LinkedList<>(this.executionFutures.keySet());
            // Each live block is removed and collected here. The call to get in collectTaskResult
            // turns any block exception into an entry in the error list.
            while (!seqNoList.isEmpty()) {
                checkCnt++;

                FahBaseTaskExecutionBlockImpl taskExecutionBlock;
                // A null result means the completion callback already removed and collected this
                // block.
                if ((taskExecutionBlock = this.executionFutures.remove(seqNoList.removeFirst())) == null)
                    continue;
                _onTaskBlockCompleted(taskExecutionBlock, taskExecutionBlock.isHasError());
            }

            // Thrown only after the ack wait has run past its budget, i.e. when MaxWaitCnt has
            // gone down to -1.
            if (MaxWaitCnt < 0)
                throw new RuntimeException("Wait Time out!");

            // Pauses 100 ms only when this pass handled params or blocks; otherwise the completion
            // check runs again at once.
            if(checkCnt > 0)
                LockSupport.parkNanos(waitTimeout);
        } while (!isPoolAllCompleted(waitAckParamSeqNos));

        List<ThreeValueTuple<Long, String, Exception>> result;
        // The error list is swapped under this object's monitor, the same one collectTaskResult
        // uses, so errors arriving later go into the fresh list rather than into the returned one.
        synchronized (this) {
            result = this.errors;

            this.errors = new LinkedList<>();
        }

        return result;
    }

    /**
     * 清空当前缓存的错误信息
     */
    public void cleanAllCachedError() {
        if (errors != null)
            errors.clear();
    }

    /**
     * 清空当前分布缓存数据，Reset相关状态信息
     */
    @Override
    public void clearAllTaskInputParam() {
        //清理内存队列
        while (this._stagingSeqNos.poll() != null);

        //重置Statist计数器
        for (int i = 0; i < this.statisticCnt.length; i++)
            this.statisticCnt[i].set(0);

        // Drops every unread cached param of this pool at once. Live blocks in executionFutures
        // and cached errors are not touched.
        cacheService.remove(this.cacheTypeKey);

        // Cleared while holding the synchronized set's own monitor.
        synchronized (this.waitAckInputParamSeqNos) {
            this.waitAckInputParamSeqNos.clear();
        }
    }
    //endregion

    /**
     * 异步Block处理结束时的回调函数
     * @param taskSeqNo
     * @return
     */
    protected boolean onFutureCompleted(long taskSeqNo, boolean hasError) {
        // Removal from the map decides ownership: if waitAllDataCompleted already removed the
        // block, this gets null and the completion is not counted twice.
        FahBaseTaskExecutionBlockImpl taskExecutionBlock = this.executionFutures.remove(taskSeqNo);

        //可能在回调时已经被移除，此时返回false
        return _onTaskBlockCompleted(taskExecutionBlock, hasError);
    }

    protected boolean _onTaskBlockCompleted(FahBaseTaskExecutionBlockImpl taskExecutionBlock, boolean hasError) {
        if (taskExecutionBlock != null) {
            // Exactly one of the success and failure counters is raised per collected block, based
            // on the hasError flag given by the caller.
            addStatisticCnt(hasError ? RequestTaskStatisticEnum.TaskBlock_Fail_Cnt : RequestTaskStatisticEnum.TaskBlock_Success_Cnt);
            // Removes the block from the map again for callers that did not remove it first, such
            // as registerTaskExecutionBlock with an already finished block.
            this.executionFutures.remove(taskExecutionBlock.getSequence());

            return collectTaskResult(taskExecutionBlock);
        } else
            return Boolean.FALSE;
    }

    protected boolean collectTaskResult(FahBaseTaskExecutionBlockImpl taskExecutionBlock) {
        try {
            // Any exception from get marks the block as failed for result purposes and returns
            // false.
            taskExecutionBlock.get();
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.error(String.format("Request:%d, TaskSeq=%d, Error=%s", this.requestId, taskExecutionBlock.getSequence(), ex.getLocalizedMessage()), ex);
            synchronized (this) {
                // Only the first MaxCachedErrorCnt errors are kept with full stack text; with the
                // default of 10, the 11th and later errors are only logged.
                if (this.errors.size() < this.MaxCachedErrorCnt) {
                    String errorMsg = String.format("Request:%d, TaskSeq=%d, Error=%s", this.requestId, taskExecutionBlock.getSequence(), FahExceptionHelper.dumpExceptionStack(ex, -1));
                    this.errors.add(new ThreeValueTuple<>(taskExecutionBlock.getSequence(), errorMsg, ex));
                }
            }
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * 获取各个状态统计量对应的个数，按RequestTaskStatisticEnum顺序排列
     * @return
     */
    @Override
    public int[] getRequestTaskStatistic() {
        // Each counter is read separately, so the array is not a single atomic snapshot while
        // tasks are running.
        int[] result = new int[this.statisticCnt.length];

        for (int i = 0; i < this.statisticCnt.length; i++)
            result[i] = this.statisticCnt[i].get();

        return result;
    }

    //region Statistic Method

    /**
     * 获取Staging Queue中数据条数
     * @return
     */
    public int getStagingCnt(){
        return this._stagingSeqNos.size();
    }

    /**
     * 获取Request 状态统计量
     * @param statisticEnum
     * @return
     */
    public int getStatisticCnt(@NotNull RequestTaskStatisticEnum statisticEnum){
        // A null enum yields -1 instead of throwing.
        return statisticEnum == null ? -1 : statisticCnt[statisticEnum.ordinal()].get();
    }

    /**
     * 增加状态统计量计数
     * @param statisticEnum
     * @return
     */
    public int addStatisticCnt(@NotNull RequestTaskStatisticEnum statisticEnum){
        // Returns the new value, which addTaskInputParam uses as the param sequence.
        return statisticEnum == null ? -1 : statisticCnt[statisticEnum.ordinal()].incrementAndGet();
    }

    //endregion Statistic Method

    //region Getter Setter

    @Override
    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    public List<ThreeValueTuple<Long, String, Exception>> getErrors() {
        return errors;
    }

    public int getMaxCachedErrorCnt() {
        return MaxCachedErrorCnt;
    }

    public int getMaxTaskDataQueueLength() {
        return maxTaskDataQueueLength;
    }

    public void setMaxTaskDataQueueLength(int maxTaskDataQueueLength) {
        this.maxTaskDataQueueLength = maxTaskDataQueueLength;
    }

    public int getInMemoryDataCnt() {
        return inMemoryDataCnt;
    }

    public void setInMemoryDataCnt(int inMemoryDataCnt) {
        this.inMemoryDataCnt = inMemoryDataCnt;
    }

    public void setMaxCachedErrorCnt(int maxCachedErrorCnt) {
        this.MaxCachedErrorCnt = maxCachedErrorCnt;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public int getExpectMaxConcurrentCnt() {
        return expectMaxConcurrentCnt;
    }

    public void setExpectMaxConcurrentCnt(int expectMaxConcurrentCnt) {
        this.expectMaxConcurrentCnt = expectMaxConcurrentCnt;
    }

    public String getCacheTypeKey() {
        return cacheTypeKey;
    }

    @Override
    public TaskStatusEnum getPoolStatus() {
        return poolStatus;
    }

    @Override
    public void setPoolStatus(TaskStatusEnum poolStatus) {
        this.poolStatus = poolStatus;
    }

    //endregion
}
