/*
 * A Future that is already complete. It holds a fixed result, the source data it was made for, a
 * cancelled flag and an optional error, and get never blocks.
 */
package kd.fi.v2.fah.task.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kd.fi.v2.fah.annotation.NotNull;

public class DummyFuture<SRC,RESULT> implements IFahFutureWrapper<SRC,RESULT> {

    protected RESULT taskResult;
    protected final SRC refSource;
    protected boolean cancelled;
    protected Exception error;

    public DummyFuture(RESULT taskResult){
        this(taskResult,null,false);
    }

    public DummyFuture(RESULT taskResult,SRC refData){
        this(taskResult,refData,false);
    }

    public DummyFuture(RESULT taskResult, SRC refSource, boolean cancelled){
        this(taskResult,refSource,cancelled,null);
    }

    public DummyFuture(RESULT taskResult, SRC refSource, boolean cancelled, Exception exception){
        this.taskResult = taskResult;
        this.refSource = refSource;
        this.cancelled = cancelled;
        this.error = exception;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always succeeds and only sets the flag; the stored result is unchanged.
        this.cancelled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public RESULT get() throws InterruptedException, ExecutionException {
        // Returns the stored result even when cancelled or when an error is set; no exception is
        // thrown.
        return this.taskResult;
    }

    protected void setTaskResult(RESULT result){
        this.taskResult = result;
    }

    @Override
    public RESULT get(long timeout, @NotNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is ignored because the result is already present.
        return this.taskResult;
    }

    @Override
    public SRC getSrcData() {
        return this.refSource;
    }

    public boolean hasError() {
        // An error can only be supplied through the four-argument constructor.
        return this.error!=null;
    }

    public RESULT getTaskResult() {
        return this.taskResult;
    }

    public Throwable getError() {
        return this.error;
    }

}
