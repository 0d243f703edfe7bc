/*
 * Wraps a pool future that may arrive later. The getSrcFuture wait loop underlies isDone, both get
 * methods and part of cancel. cancel first tries to cancel the source block and only then the real
 * future. get stores each fetched result in taskResult.
 */
package kd.fi.v2.fah.task.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import kd.fi.v2.fah.task.executor.ITaskExecutionBlock;

import org.jetbrains.annotations.NotNull;

/**
 * Stands in for a task's future before a pool thread is assigned. Readers wait on the wrapper's
 * monitor until setSrcFuture supplies the real future.
 */
public class FahASyncFutureWrapper<SRC,RESULT> extends DummyFuture<SRC,RESULT> {

    /**
     * Length of one wait slice in getSrcFuture.
     */
    public static final long Wait_Loop_Interval = 1000L;

    /**
     * Default wait for the no-argument getSrcFuture, one hour, so get(), isDone and cancel can
     * block that long.
     */
    public static final long Max_Wait_Time = 60*60*1000L;

    protected Future<RESULT> srcFuture;

    /**
     * True only when built without a future and not cancelled; while false, getSrcFuture returns
     * at once.
     */
    protected boolean waitSrcFutureSubmit;

    public FahASyncFutureWrapper(){
        this(null,false);
    }

    public FahASyncFutureWrapper(SRC refData) {
        this(refData,(Future<RESULT>) null);
    }

    public FahASyncFutureWrapper(SRC refSource, Future<RESULT> srcFuture) {
        this(refSource,srcFuture,false);
    }

    public FahASyncFutureWrapper(SRC refSource,boolean cancelled) {
        this(refSource,(Future<RESULT>) null,cancelled);
    }

    public FahASyncFutureWrapper(SRC refSource, Future<RESULT> srcFuture,boolean cancelled) {
        super(null,refSource,cancelled);
        this.srcFuture = srcFuture;
        // For example, (data, null, false) waits for a future, while (data, null, true) or a
        // non-null future does not.
        this.waitSrcFutureSubmit = srcFuture==null&&(!cancelled);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cleared first so later reads no longer wait; a source block that cancels gets a
        // null-result future, so get returns null.
        this.waitSrcFutureSubmit = false;
        if((this.refSource instanceof ITaskExecutionBlock)
                &&((ITaskExecutionBlock)this.refSource).cancel()){
            this.srcFuture = new DummyFuture<>(null);
            this.cancelled = true;
            return true;
        }

        Future<RESULT> taskFuture = this.getSrcFuture();
        // A missing or finished future counts as a successful cancel.
        if(taskFuture==null||taskFuture.isDone()){
            this.cancelled = true;
            return true;
        }
        this.cancelled = taskFuture.cancel(mayInterruptIfRunning);
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        // May block while waiting for the future and returns false if none appears.
        return _access_src_future(f->f.isDone(),false);
    }

    @Override
    public RESULT get() throws InterruptedException, ExecutionException {
        Future<RESULT> taskFuture = this.getSrcFuture();
        // Caches the fetched value in taskResult so getTaskResult sees it; the result is null when
        // no future arrived.
        return this.taskResult = taskFuture==null?null:taskFuture.get();
    }

    @Override
    public RESULT get(long timeout, @NotNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The same timeout is spent twice: for example, get(5, SECONDS) may wait 5000 ms for the
        // future and then up to 5 s more in its get.
        Future<RESULT> taskFuture = this.getSrcFuture(unit.toMillis(timeout));
        return this.taskResult = taskFuture==null?null:taskFuture.get(timeout,unit);
    }

    public boolean isTaskCompleted(){
        // Never waits, unlike isDone.
        return this.isCancelled()
                ||
                ((this.srcFuture!=null)
                 &&((this.srcFuture.isDone())||(this.srcFuture.isCancelled())));
    }

    protected <T> T _access_src_future(Function<Future<RESULT>,T> accessFunc,T defaultValue){
        Future<RESULT> taskFuture = this.getSrcFuture();
        return taskFuture==null?defaultValue:accessFunc.apply(taskFuture);
    }

    public Future<RESULT> getSrcFuture() {
        return this.getSrcFuture(Max_Wait_Time);
    }

    public Future<RESULT> getSrcFuture(long timeOut){
        long expectTimeOut = System.currentTimeMillis()+timeOut;
        // Waits in 1-second slices so a cleared flag or a passed deadline is noticed; an interrupt
        // is swallowed and waiting continues.
        while(this.waitSrcFutureSubmit&&(this.srcFuture==null)&&(expectTimeOut>=System.currentTimeMillis())) {
            synchronized(this) {
                // Rechecked under the monitor because setSrcFuture may have assigned the future
                // since the loop test; its notifyAll needs this monitor, so a wakeup cannot be
                // missed.
                if (this.srcFuture == null) {
                    try {
                        this.wait(Wait_Loop_Interval);
                    } catch (InterruptedException e) {
                    }
                }else {
                    return this.srcFuture;
                }
            }
        }
        if(this.srcFuture!=null){
            // Sets the cancelled flag when the underlying future is cancelled, keeping an earlier cancel.
            this.cancelled = this.cancelled || this.srcFuture.isCancelled();
        }
        return this.srcFuture;
    }


    public void completed(RESULT result){
        // Supplies an already completed future holding the result and wakes any waiting readers.
        this.setSrcFuture(new DummyFuture<>(result));
    }

    public FahASyncFutureWrapper<SRC,RESULT> setSrcFuture(Future<RESULT> srcFuture) {
        // Assigns the future, then wakes every reader waiting on this wrapper's monitor.
        this.srcFuture = srcFuture;
        synchronized(this) {
            this.notifyAll();
        }
        return this;
    }

    /**
     * 是否需要等待分配异步线程
     * @return
     */
    public boolean isWaitSrcFutureSubmit() {
        return waitSrcFutureSubmit;
    }

    public void setWaitSrcFutureSubmit(boolean waitSrcFutureSubmit) {
        // Setting this to false makes later getSrcFuture calls stop waiting.
        this.waitSrcFutureSubmit = waitSrcFutureSubmit;
    }
}
