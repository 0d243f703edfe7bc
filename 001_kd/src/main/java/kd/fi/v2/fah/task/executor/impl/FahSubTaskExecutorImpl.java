/*
 * Feeds execution blocks from registered per-request data pools into a bounded thread pool through
 * one dispatcher thread. Pools are added to or removed from dataPoolList; requestStartWorkThread
 * starts a TaskExecutorDispatchThread when none is active, and that thread keeps asking
 * getNextExecutePack for a block and its input parameter, attaches a completion listener, submits
 * the block through threadPoolFunc and records its Future in threadFutures. executingBlockCnt caps
 * in-flight blocks at maxExecuteBlockCnt: the dispatcher waits on that counter's monitor when the
 * cap is reached, and each completion listener decrements it and calls notifyAll. The dispatcher
 * exits once no pool remains and no new start request has arrived, coordinating with
 * requestStartWorkThread through _dispatch_thread_lock and requestStartNewThreadCnt.
 */
package kd.fi.v2.fah.task.executor.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPool;
import kd.bos.threads.ThreadPools;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.IFahSingleRequestJobDataPool;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.task.executor.IFahSubTaskExecutor;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public class FahSubTaskExecutorImpl implements IFahSubTaskExecutor {

    private static final Log logger = LogFactory.getLog(FahTaskExecutorImpl.class);

    private static final int TotalThreadCnt = 8;

    /**
     * Fixed pool of TotalThreadCnt workers; the shared instance below uses the same count as its
     * in-flight cap, so it keeps at most as many blocks dispatched as there are workers.
     */
    private static final ThreadPool threadPool = ThreadPools.newFixedThreadPool("FahSubTaskExecutorImplTest_ThreadPool", TotalThreadCnt);

    // 提交到线程池后，执行块本身即作为 Future 返回
    private final static FahSubTaskExecutorImpl instance = new FahSubTaskExecutorImpl(TotalThreadCnt, (Function<FahBaseTaskExecutionBlockImpl, Future>)fahBaseTaskExecutionBlock -> {
        // The Runnable cast hands the block over as a Runnable, so the pool runs the block's own
        // run(), which stamps the start time and drives set, setException and done() on it.
        threadPool.submit((Runnable) fahBaseTaskExecutionBlock);
        return fahBaseTaskExecutionBlock;
    });

    /**
     * Returns the shared executor; instances built with the constructor have their own pool list,
     * counters and dispatcher.
     */
    public static FahSubTaskExecutorImpl getInstance() {
        return instance;
    }

    /**
     * 允许同时执行的最大执行块个数
     */
    protected volatile int maxExecuteBlockCnt;
    /**
     * 申请启动的线程个数
     */
    protected AtomicInteger requestStartNewThreadCnt;
    /**
     * 执行中的执行块数量
     */
    protected AtomicInteger executingBlockCnt;
    /**
     * 成功执行的Block 个数
     */
    protected AtomicInteger totalSuccessBlockCnt;
    /**
     * 执行失败的Block 个数
     */
    protected AtomicInteger totalFailedBlockCnt;
    /**
     * 没有获取到 PairTuple<FahBaseTaskExecutionBlockImpl, IProcessBillDataTaskInputParam> 时，线程休眠的时长
     */
    protected final long Get_NextExecutePack_SleepTime = TimeUnit.NANOSECONDS.convert(50L, TimeUnit.MILLISECONDS);
    /**
     * 当没有Data Pool，dispatch 线程休眠的时长，并再尝试 while 循环去获取
     */
    protected final long Wait_DataPool_SleepTime = TimeUnit.NANOSECONDS.convert(100L, TimeUnit.MILLISECONDS);
    /**
     * 等待数据包的休眠时长
     */
    protected final long Wait_DataPack_SleepTime = TimeUnit.NANOSECONDS.convert(50L, TimeUnit.MILLISECONDS);
    /**
     * 修改 dataPoolList 时使用的锁
     */
    protected ReentrantReadWriteLock.WriteLock _data_pool_Lock;
    /**
     * 调度线程分发执行块时使用的锁
     */
    protected ReentrantReadWriteLock.WriteLock _thread_Lock;
    /**
     * requestStartWorkThread，dispatchThreadActive 的锁，避免多线程操作时的逻辑一致性问题
     */
    protected ReentrantReadWriteLock.WriteLock _dispatch_thread_lock;
    /**
     * 分发任务的线程是否为激活状态
     */
    protected AtomicBoolean dispatchThreadActive;
    /**
     * 线程池调用函数接口，将 FahBaseTaskExecutionBlockImpl 提交给线程池执行
     */
    protected Function<FahBaseTaskExecutionBlockImpl, Future> threadPoolFunc;
    /**
     * 当前在线程池中运行的任务 Future 集合，键为 (请求Id, 批次序号)<br/>
     * 用于跟踪当前运行的所有任务状态
     */
    protected Map<PairTuple<Long, Long>, Future> threadFutures;
    /**
     * 已注册的待处理源数据池集合（同步列表）<br/>
     * 不活动且为空的数据池会被移除
     */
    protected List<IFahSingleRequestJobDataPool> dataPoolList;

    /**
     * 构造函数
     *
     * @param maxExecuteBlockCnt 允许同时执行的最大执行块个数
     * @param threadPoolFunc     将执行块提交到线程池的函数
     */
    public FahSubTaskExecutorImpl(int maxExecuteBlockCnt, Function<FahBaseTaskExecutionBlockImpl, Future> threadPoolFunc) {
        this.maxExecuteBlockCnt = maxExecuteBlockCnt;
        this.threadPoolFunc = threadPoolFunc;
        // A synchronized list makes single size, isEmpty, add and remove calls consistent across
        // the dispatcher and registering threads; getNextExecutePack iterates over a copy instead.
        this.dataPoolList = Collections.synchronizedList(new LinkedList<>());
        this.threadFutures = new ConcurrentHashMap<>(16);

        // Each lock is the write half of its own ReentrantReadWriteLock, so the three act as
        // independent exclusive reentrant locks.
        this._data_pool_Lock = new ReentrantReadWriteLock().writeLock();
        this._thread_Lock = new ReentrantReadWriteLock().writeLock();
        this._dispatch_thread_lock = new ReentrantReadWriteLock().writeLock();

        this.dispatchThreadActive = new AtomicBoolean(Boolean.FALSE);

        this.requestStartNewThreadCnt = new AtomicInteger(0);
        this.executingBlockCnt = new AtomicInteger(0);
        this.totalSuccessBlockCnt = new AtomicInteger(0);
        this.totalFailedBlockCnt = new AtomicInteger(0);
    }

    public int getRegisteredSourceDataPoolCnt() {
        return dataPoolList != null ? dataPoolList.size() : 0;
    }

    /**
     * 注册源数据池，只有激活状态的数据池才能注册
     *
     * @param dataPool 待处理的数据源池
     * @return false 注册失败 <br/>
     * true 注册成功
     */
    @Override
    public boolean registerSourceDataPool(IFahSingleRequestJobDataPool dataPool) {
        return _modify_data_pool(dataPool, Boolean.TRUE);
    }

    /**
     * 注销源数据池
     *
     * @param dataPool 待处理的数据源池
     * @return false 注销失败 <br/>
     * true 注销成功
     */
    @Override
    public boolean unregisterSourceDataPool(IFahSingleRequestJobDataPool dataPool) {
        return _modify_data_pool(dataPool, Boolean.FALSE);
    }

    /**
     * 根据 addOrRemove <br/>
     * ---为 true，只有向 dataPoolList 中添加 数据池 <br/>
     * ---为 false，只有从 dataPoolList 中移除 数据池 <br/>
     */
    protected boolean _modify_data_pool(IFahSingleRequestJobDataPool dataPool, boolean addOrRemove) {
        // 校验
        if (dataPool == null || (addOrRemove && !dataPool.isPoolActive())) {
            // Null is rejected in both directions; an inactive pool can still be removed but never
            // added.
            return Boolean.FALSE;
        }

        try {
            _data_pool_Lock.lock();
            // The list allows duplicates: registering a pool twice adds two entries, each
            // unregister removes one, and it returns false once none is left.
            return addOrRemove ? this.dataPoolList.add(dataPool) : this.dataPoolList.remove(dataPool);
        } finally {
            _data_pool_Lock.unlock();
        }
    }

    /**
     * 请求启动调度线程<br/>
     * 调度线程已激活时，只累加启动请求计数；否则启动新的调度线程
     *
     * @return false 调度线程已在运行
     * true 已启动新的调度线程
     */
    @Override
    public boolean requestStartWorkThread() {
        try {
            _dispatch_thread_lock.lock();
            // Counted before the active check, so a dispatcher that is about to exit sees the
            // pending request and keeps running or restarts instead of leaving a newly registered
            // pool unserved.
            requestStartNewThreadCnt.incrementAndGet();
            if (dispatchThreadActive.get()) {
                return Boolean.FALSE;
            }
            // Marked active while the lock is still held, so two concurrent callers cannot both
            // start a dispatcher.
            dispatchThreadActive.set(Boolean.TRUE);
        } finally {
            _dispatch_thread_lock.unlock();
        }
        // Started outside the lock, so the new dispatcher's own use of _dispatch_thread_lock never
        // waits on this caller.
        ThreadPools.executeOnce("FahSubTaskExecutorImpl|requestStartWorkThread" + System.currentTimeMillis(), new TaskExecutorDispatchThread());
        return Boolean.TRUE;
    }

    @Override
    public boolean isSourceDataPoolEmpty() {
        return dataPoolList.isEmpty();
    }

    /**
     * 更新执行中的 block count
     *
     * @param startOrCompleted true, executingBlockCnt 增加，反之 executingBlockCnt 减少
     */
    protected void updateExecutingBlockCnt(boolean startOrCompleted) {
        // Synchronizing on the counter object gives the decrement's notifyAll and the dispatcher's
        // wait a shared monitor; the AtomicInteger operations alone provide none.
        synchronized (executingBlockCnt) {
            if (startOrCompleted) {
                executingBlockCnt.incrementAndGet();
            } else {
                // Each decrement wakes a dispatcher blocked in wait(waitTimeOut), so the freed
                // slot is refilled at once instead of after up to 5 s.
                executingBlockCnt.decrementAndGet();
                // 通知资源可供分配
                executingBlockCnt.notifyAll();
            }
        }
    }

    /**
     * 批处理执行器任务调度线程
     */
    class TaskExecutorDispatchThread implements Runnable {

        @Override
        public void run() {
            // Counts only submissions whose Future was non-null and is used only in the exit log.
            long totalDispatchCnt = 0;
            // Upper bound in ms on one wait for a free slot; after each wakeup or timeout the loop
            // checks the pool count again.
            long waitTimeOut = 5000L;
            logger.info("=> TaskExecutorDispatchThread: Dispatch Work Thread Started");
            System.out.println("=> TaskExecutorDispatchThread: Dispatch Work Thread Started");
            int retryCnt = 3;
            // Runs while any pool is registered; getNextExecutePack removes pools that are both
            // inactive and empty, which is how this loop normally ends.
            while (getRegisteredSourceDataPoolCnt() > 0) {
                // 重置启动请求计数
                requestStartNewThreadCnt.set(0);
                // The start-request counter is cleared at the top of each pass, so a value above 0
                // at the exit checks means requestStartWorkThread ran after this pass began.
                try {
                    // Held for the whole pass, including the wait below; only dispatcher threads
                    // take it, so a restarted dispatcher cannot interleave with one still
                    // finishing a pass.
                    _thread_Lock.lock();
                    // 执行中的块未达到上限时，分发新的执行块
                    if (executingBlockCnt.get() < maxExecuteBlockCnt) {
                        // Can block for up to about 5 s, 100 rounds of 50 ms, when pools exist but
                        // none has input ready.
                        PairTuple<FahBaseTaskExecutionBlockImpl<?, ?, ?>, IProcessBillDataTaskInputParam> executePack = getNextExecutePack();
                        // 没有获取到执行包时，判断是否需要关闭调度线程，否则等待后重试
                        if (executePack == null) {
                            // 加锁，避免与 requestStartWorkThread() 的启动请求计数产生竞争
                            boolean needCloseDispatchThread = Boolean.FALSE;
                            try {
                                _dispatch_thread_lock.lock();
                                // Exits only when no pool is left and no start request came in
                                // during this pass; with pools still registered it parks 100 ms
                                // and polls again.
                                if (getRegisteredSourceDataPoolCnt() <= 0 && requestStartNewThreadCnt.get() <= 0) {
                                    // 没有数据池且没有新的启动请求，关闭调度线程
                                    dispatchThreadActive.set(Boolean.FALSE);
                                    needCloseDispatchThread = true;
                                }
                            } finally {
                                _dispatch_thread_lock.unlock();
                            }

                            // 没有 data pool，直接返回，退出
                            if (needCloseDispatchThread){
                                logger.info("=> TaskExecutorDispatchThread: No Data Source Dispatch Work Thread Completed: totalDispatchCnt={}", totalDispatchCnt);
                                System.out.println(String.format("=> TaskExecutorDispatchThread: No Data Source Dispatch Work Thread Completed: totalDispatchCnt=%d", totalDispatchCnt));
                                return;
                            }
                            LockSupport.parkNanos(Wait_DataPool_SleepTime);
                            continue;
                        }
                        IProcessBillDataTaskInputParam inputParam = executePack.getValue();
                        if (inputParam == null) {
                            // Thrown inside the try, so the catch below logs it and the loop goes
                            // on; that block is never submitted.
                            throw new IllegalArgumentException("TaskExecutorDispatchThread: Required Task InputParam is null! Source Data Block=" + executePack.getKey());
                        }
                        logger.info("=> Starting a new thread for Request={}: BlockSeq={}, InputParam={}", inputParam.getRequestId(), inputParam.getBatchSeqNo(), inputParam);
                        // Futures are keyed by request id and batch number; a block with the same
                        // pair as one still tracked replaces that entry in threadFutures.
                        PairTuple<Long, Long> threadKey = new PairTuple(inputParam.getRequestId(), (long) inputParam.getBatchSeqNo());
                        // 添加完成回调，更新成功，失败的 block 数量，当前执行中的 block 数量
                        executePack.getKey().addCompletedListener( 0, (hasError) -> {
                            // Added at index 0, so counters and the free slot are updated before
                            // any listener already on the block runs; it is called from the
                            // block's done(), on the thread that completes it.
                            if (hasError) {
                                totalFailedBlockCnt.incrementAndGet();
                            } else {
                                totalSuccessBlockCnt.incrementAndGet();
                            }
                            threadFutures.remove(threadKey);
                            updateExecutingBlockCnt(Boolean.FALSE);
                        });
                        // The listener is attached before submission, so even a block that
                        // finishes at once decrements the counters.
                        Future taskFuture = threadPoolFunc.apply(executePack.getKey());
                        if (taskFuture != null) {
                            threadFutures.put(threadKey, taskFuture);
                            totalDispatchCnt += 1;
                        }

                        // 更新执行中的块数量
                        updateExecutingBlockCnt(Boolean.TRUE);
                        // Goes straight to the next pass without waiting, so slots fill back to
                        // back while packs are available.
                        continue;

                    } else {
                        // 等待，直至有执行块完成或超时
                        synchronized (executingBlockCnt) {
                            // Woken by notifyAll from a completing block or by the timeout; in
                            // either case the loop checks the counter again before dispatching.
                            executingBlockCnt.wait(waitTimeOut);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in a pass, including the exceptions thrown above, is logged and
                    // the loop continues; the finally releases _thread_Lock in every case.
                    e.printStackTrace();
                    logger.error(Thread.currentThread().getName(), e);
                } finally {
                    // 释放锁
                    _thread_Lock.unlock();
                }
            }
            // Reached when the last pool is removed while the loop is between passes. A new thread
            // is started only for a pool registered since the loop check: with no pool it would
            // end at once and start the next one, endlessly.
            boolean needRestart;
            try {
                _dispatch_thread_lock.lock();
                dispatchThreadActive.set(Boolean.FALSE);
                needRestart = requestStartNewThreadCnt.get() > 0 && getRegisteredSourceDataPoolCnt() > 0;
            } finally {
                _dispatch_thread_lock.unlock();
            }
            if (needRestart) {
                // requestStartWorkThread marks the dispatcher active again and counts one more
                // request, so the new dispatcher starts like any other.
                requestStartWorkThread();
            }
            logger.info("=> TaskExecutorDispatchThread: No Data Source Dispatch Work Thread Completed: totalDispatchCnt={}", totalDispatchCnt);
            System.out.println(String.format("=> TaskExecutorDispatchThread: No Data Source Dispatch Work Thread Completed: totalDispatchCnt=%d", totalDispatchCnt));
        }
    }

    @Deprecated
    protected void waitForAllTaskCompleted() {

        // Polls with 1 µs parks until the dispatcher has stopped, no block is executing and each
        // tracked future has been removed by its completion listener.
        do {
            // 等待 dispatchThreadActive 线程结束
            System.out.println("1.FahSubTaskExecutorImpl wait dispatch thread Completed");
            if (dispatchThreadActive.get()) {
                // 短暂休眠后重新检查
                LockSupport.parkNanos(1000L);
                continue;
            }
            System.out.println("2.FahSubTaskExecutorImpl.waitForAllTaskCompleted: ExecutingCnt=" + executingBlockCnt.get());
            if (executingBlockCnt.get() > 0) {
                LockSupport.parkNanos(1000L);
                continue;
            } else {
                System.out.println(String.format("3. FahSubTaskExecutorImpl wait %d thread future Completed", threadFutures.size()));
                if (!threadFutures.isEmpty()) {
                    LockSupport.parkNanos(1000L);
                }
                System.out.println(String.format("executingBlockCnt=%d, dispatchThreadActive=%s, threadFutures=%s", executingBlockCnt.get(), dispatchThreadActive.get(), threadFutures.size()));
            }
        } while (executingBlockCnt.get() > 0 || dispatchThreadActive.get() || !threadFutures.isEmpty());
    }

    /**
     * 轮询已注册的数据池，获取下一个待执行的执行块及其输入参数，并移除不活动且为空的数据池
     *
     * @return 没有可执行的包时返回 null
     */
    @Override
    public PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam> getNextExecutePack() {
        // 轮询，交错
        int retryCnt = 100;
        // Each round copies the list, so registrations or removals made meanwhile do not disturb
        // the iteration, and it always starts from the head, so earlier-registered pools are tried
        // first.
        while (retryCnt > 0) {
            Iterator<IFahSingleRequestJobDataPool> poolIterator = new ArrayList<>(dataPoolList).iterator();
            @SuppressWarnings("rawtypes")
            IFahSingleRequestJobDataPool dataPool;
            while (poolIterator.hasNext()) {
                // 跳过空的 pool
                if ((dataPool = poolIterator.next()) == null) {
                    continue;
                }
                PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam> result;
                if ((result = getNextExecutePackFromPool(dataPool)) != null) {
                    return result;
                }

                // 非active 状态，且没有对应的源数据，就移除
                if (!dataPool.isPoolActive() && dataPool.isPoolEmpty()) {
                    // Removal needs both inactive and empty, and happens only after the pool
                    // yielded no input in this round.
                    _modify_data_pool(dataPool, Boolean.FALSE);
                    logger.info("=> Request:{}, Data Pool:{} is not active and isEmpty, removed for Source Pool List!", dataPool.getRequestId(), dataPool.getPoolName());
                }
            }

            // 没有已注册的数据池时直接返回
            if (dataPoolList.isEmpty()) {
                // With the last pool gone there is nothing left to wait for, so this returns null
                // at once instead of using the remaining rounds.
                return null;
            }

            // Otherwise it sleeps 50 ms and retries; 100 rounds give the roughly 5 s bound the
            // dispatcher sees.
            retryCnt -= 1;
            LockSupport.parkNanos(Get_NextExecutePack_SleepTime);
        }

        return null;
    }

    /**
     * 从指定的pool 中获取数据
     */
    protected PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam> getNextExecutePackFromPool(IFahSingleRequestJobDataPool dataPool) {
        PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam> result = null;
        if (dataPool == null) {
            return null;
        }
        // 1.获取第一个待处理的 inputParam
        IProcessBillDataTaskInputParam inputParam;
        // A null from the pool makes this return null, and getNextExecutePack moves on to the next
        // pool.
        if ((inputParam = dataPool.getNextTaskInputParam()) == null) {
            return null;
        }
        // 构建执行块失败时抛出异常
        FahBaseTaskExecutionBlockImpl<?,?,?> executionBlock = dataPool.buildTaskExecutionBlock(inputParam.getBatchSeqNo(), inputParam, Boolean.TRUE);
        if (executionBlock == null) {
            // Unlike a missing input, a failed build is thrown; getNextExecutePack does not catch
            // it, so it reaches the dispatcher's catch, which logs it and keeps looping.
            throw new FahServiceException(String.format("Build Execution Block Failed! RequestId=%d, BatchSeqNo=%d, inputParam=%s", inputParam.getRequestId(), inputParam.getBatchSeqNo(), inputParam));
        }
        result = new PairTuple<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam>(executionBlock, inputParam);
        return result;
    }
}
