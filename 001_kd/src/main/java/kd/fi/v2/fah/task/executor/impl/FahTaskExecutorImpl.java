/*
 * Runs task blocks either inline on the caller's thread or by handing them to a pool function, and
 * caps how many blocks run at once with a slot counter guarded by a write lock. execute picks the
 * path. When parallel running is off it calls sync_execute. Otherwise it reserves a slot through
 * waitForIdleThread and changeCounter, claims the block for the executor mode, registers a
 * completion listener that frees the slot and counts success or failure, and then submits the
 * block. When no slot is free, the block runs inline if auto switch is on, and otherwise execute
 * returns null.
 */
package kd.fi.v2.fah.task.executor.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.task.executor.ExecutorModeEnum;
import kd.fi.v2.fah.task.executor.IFahTaskExecutor;
import kd.fi.v2.fah.task.futures.DummyFuture;
import kd.fi.v2.fah.task.futures.FahASyncFutureWrapper;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;

/**
 * <h1>线程池任务异步执行器</h1>
 * 特点：
 * 1.并行：支持parallelExecution，可以并行/同步的执行异步任务
 * 2.自动切换：支持canAutoSwitch，允许因线程池资源不足时自动转同步执行
 *
 *
 */

public class FahTaskExecutorImpl implements IFahTaskExecutor{
    private static final Log logger = LogFactory.getLog(FahTaskExecutorImpl.class);
    //超时设置10分钟
    protected long Default_TimeOut = 10*60*1000L;
    /**
     * Pause between slot checks, 5 seconds, used only by the no-argument waitForIdleThread.
     */
    protected long Default_Wait_Sleep_Time = 5*1000L;

    protected ExecutorModeEnum executorMode;
    protected boolean supportParallelExecution;
    /**
     * When true, a block that cannot get a slot runs synchronously on the caller instead of
     * execute returning null.
     */
    protected AtomicBoolean canAutoSwitch;
    /**
     * Hands a block to a pool and returns a Future for it; a returned IFahFutureWrapper is passed
     * back to the caller as is.
     */
    protected Function<FahBaseTaskExecutionBlockImpl,Future> threadPoolFunc;

    /**
     * Cap on reserved slots; volatile so a value set without the lock is still seen by
     * changeCounter.
     */
    protected volatile int maxExecuteBlockCnt;
    /**
     * Slots currently reserved: raised by changeCounter(true, ...) and lowered when a block
     * completes or fails to start.
     */
    protected AtomicInteger executingBlockCnt;

    protected AtomicInteger totalSuccessBlockCnt,totalFailedBlockCnt;

    /**
     * Makes the check-then-increment in changeCounter atomic across threads.
     */
    protected ReentrantReadWriteLock _threadCounter_Lock;


    public FahTaskExecutorImpl(int maxExecuteBlockCnt, @NotNull Function<FahBaseTaskExecutionBlockImpl,Future> threadPoolFunc) {
        this(true,maxExecuteBlockCnt, threadPoolFunc);
    }

    /**
     * The Future from submit is dropped and the block itself is returned as the Future, so
     * completion is tracked through the block.
     */
    public FahTaskExecutorImpl(int maxExecuteBlockCnt, @NotNull ExecutorService executorService) {
        this(true,
                maxExecuteBlockCnt,
                b->{executorService.submit((Callable) b); return b;});
    }



    protected FahTaskExecutorImpl(boolean supportParallelExecution,
                                  int maxExecuteBlockCnt, Function<FahBaseTaskExecutionBlockImpl,Future> threadPoolFunc) {
        this.supportParallelExecution = supportParallelExecution;
        this.maxExecuteBlockCnt = maxExecuteBlockCnt;
        this.executingBlockCnt = new AtomicInteger(0);
        this.threadPoolFunc = threadPoolFunc;
        this.executorMode = ExecutorModeEnum.Share_Thread_Pool;
        this.canAutoSwitch = new AtomicBoolean(Boolean.TRUE);

        this.totalFailedBlockCnt = new AtomicInteger(0);
        this.totalSuccessBlockCnt = new AtomicInteger(0);

        this._threadCounter_Lock = new ReentrantReadWriteLock();
    }

    public static FahTaskExecutorImpl createSyncExecutor(){
        // Parallel running is off and there is no pool function, so every execute goes through
        // sync_execute.
        return new FahTaskExecutorImpl(false,1,null)
                .setExecutorMode(ExecutorModeEnum.Sync_Execute);
    }

    public static FahTaskExecutorImpl createExecuteOnceExecutor(int maxExecuteBlockCnt){
        // With zero slots changeCounter(true, ...) could never succeed, so a non-positive count
        // gives a sync executor instead.
        if(maxExecuteBlockCnt<=0){
            return createSyncExecutor();
        }
        return new FahTaskExecutorImpl(maxExecuteBlockCnt,getExecuteOnceFunc())
                .setExecutorMode(ExecutorModeEnum.Share_ExecuteOnce_Pool);
    }

    protected static Function<FahBaseTaskExecutionBlockImpl,Future> getExecuteOnceFunc(){
        return b->{
            // Runs the block through ThreadPools.executeOnce under a fixed name and returns the
            // block as its own Future.
            ThreadPools.executeOnce("FahTaskExecutorImpl|executeOnce",b);
            return b;
        };
    }

    @Override
    public <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(FahBaseTaskExecutionBlockImpl executionBlock){
        return this.execute(this.supportParallelExecution,executionBlock);
    }

    public <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> execute(boolean parallelExecution,FahBaseTaskExecutionBlockImpl executionBlock){
        // Both the per-call flag and the executor flag must be true for the pool path; either one
        // false runs the block inline.
        if(!parallelExecution||!supportParallelExecution){
            return sync_execute(executionBlock);
        }
        //thread lock here
        if(this.waitForIdleThread(-1,-1)) {
            // The listener is added only after the block is claimed, so the reserved slot is freed
            // exactly when that block reports completion; the listener's argument is used as the
            // error flag.
            if(executionBlock.tryLock(executorMode)){
                executionBlock.addCompletedListener(error->changeCounter(false,(Boolean)error));
                Future<RESULT> srcFuture;
                try {
                    srcFuture = this.getThreadPoolFunc().apply(executionBlock);
                } catch (RuntimeException e) {
                    // The block was not handed to the pool, so the reserved slot is given back.
                    this.changeCounter(false, true);
                    throw e;
                }
                // Pool functions here return the block itself; if it is not already a wrapper it
                // is wrapped together with its source data.
                if(srcFuture instanceof IFahFutureWrapper){
                    return (IFahFutureWrapper)srcFuture;
                }
                return new FahASyncFutureWrapper<>((DATA) executionBlock.getSrcData(),srcFuture);
            }else{
                // The block could not be claimed, so the reserved slot is released, which also
                // adds one to the success count. A cancelled DummyFuture with a null result is
                // returned.
                this.changeCounter(false,false);
                return new DummyFuture<>(null,(DATA) executionBlock.getSrcData(),true);
            }

        }
        // Callers must handle a null result when no slot was free and auto switch is off.
        return this.canAutoSwitch.get()? sync_execute(executionBlock):null;
    }

    protected <DATA,RESULT> IFahFutureWrapper<DATA,RESULT> sync_execute(FahBaseTaskExecutionBlockImpl executionBlock){
        // Runs only if the block can be claimed for synchronous mode; in either case the block
        // itself is returned, so it must implement IFahFutureWrapper.
        if(executionBlock.tryLock(ExecutorModeEnum.Sync_Execute)) {
            executionBlock.run();
        }
        return (IFahFutureWrapper)executionBlock;
    }


    /**
     * Tries to reserve a slot, polling until the deadline. Example: a 3000 ms timeout with no
     * sleep time gives a sleep of min(1000, 300) = 300 ms, so the loop parks 300 ms while all
     * slots are taken and retries until the deadline. With both arguments non-positive, no loop
     * runs and only the final attempt is made.
     */
    protected boolean waitForIdleThread(long waitTimeOut,long sleepTime){
        long expectTime = System.currentTimeMillis()+waitTimeOut;

        if((sleepTime<=0)&&(waitTimeOut>0)){
            sleepTime = Math.min(1000,waitTimeOut/10);
        }
        boolean needSleep = (sleepTime>0);
        if(needSleep) {
            sleepTime = TimeUnit.NANOSECONDS.convert(sleepTime,TimeUnit.MILLISECONDS);
            do{
                if((executingBlockCnt.get() >= maxExecuteBlockCnt)&&needSleep){
                    try {
                        // Parks only while every slot is taken; a free slot is tried at once.
                        LockSupport.parkNanos(sleepTime);
                    } catch (Exception e) {
                    }
                }
                if(changeCounter(true,false)){
                    return true;
                }
            }while(expectTime>=System.currentTimeMillis());
        }
        // Last attempt, made after the deadline passes or when no sleeping was requested.
        return this.changeCounter(true,false);
    }

    protected boolean waitForIdleThread(){
        // Waits up to 10 minutes, checking every 5 seconds.
        return this.waitForIdleThread(Default_TimeOut,Default_Wait_Sleep_Time);
    }


    /**
     * With add, reserves a slot only if count+1 <= max and returns whether it did; for example,
     * max 4 with count 4 gives 5 > 4, so it returns false. Without add, it frees a slot, tallies
     * success or failure, and always returns true.
     */
    protected boolean changeCounter(boolean add, boolean hasError){
        boolean result;

        ReentrantReadWriteLock.WriteLock writeLock = this._threadCounter_Lock.writeLock();
        try {
            writeLock.lock();
            if (add) {
                if (result = ((this.executingBlockCnt.get() + 1) <= this.maxExecuteBlockCnt)) {
                    this.executingBlockCnt.incrementAndGet();
                }
            } else {
                this.executingBlockCnt.decrementAndGet();
                if(hasError){
                    this.totalFailedBlockCnt.incrementAndGet();
                }else{
                    this.totalSuccessBlockCnt.incrementAndGet();
                }
                result = true;
            }
        }finally {
            writeLock.unlock();
        }
        return result;
    }



    public Function<FahBaseTaskExecutionBlockImpl, Future> getThreadPoolFunc() {
        return threadPoolFunc;
    }

    public void setThreadPoolFunc(Function<FahBaseTaskExecutionBlockImpl, Future> threadPoolFunc) {
        this.threadPoolFunc = threadPoolFunc;
    }

    public ExecutorModeEnum getExecutorMode() {
        return executorMode;
    }

    protected FahTaskExecutorImpl setExecutorMode(ExecutorModeEnum executorMode) {
        this.executorMode = executorMode;
        return this;
    }

    public int getMaxExecuteBlockCnt() {
        return maxExecuteBlockCnt;
    }

    /**
     * Lowering the cap does not stop running blocks; new reservations fail until the count drops
     * below the new cap.
     */
    public void setMaxExecuteBlockCnt(int maxExecuteBlockCnt) {
        this.maxExecuteBlockCnt = maxExecuteBlockCnt;
    }

    public boolean isSupportParallelExecution() {
        return supportParallelExecution;
    }

    public void setSupportParallelExecution(boolean parallelExecution) {
        this.supportParallelExecution = parallelExecution;
    }

    public boolean getCanAutoSwitch() {
        return canAutoSwitch.get();
    }

    public int getExecutingBlockCnt() {
        return executingBlockCnt.get();
    }

    public int getTotalSuccessBlockCnt() {
        return totalSuccessBlockCnt.get();
    }

    public int getTotalFailedBlockCnt() {
        return totalFailedBlockCnt.get();
    }

    public boolean isCanAutoSwitch() {
        return canAutoSwitch.get();
    }

    public FahTaskExecutorImpl setCanAutoSwitch(boolean canAutoSwitch) {
        this.canAutoSwitch.set(canAutoSwitch);
        return this;
    }
}
