/*
 * Wraps one unit of work as a FutureTask that also tracks its own status, timing, cached result or
 * exception and source data, so an executor can lock, run, observe and cancel it. A block starts
 * NEW; tryLock moves it to PROCESSING, and the overridden set and setException then move it to
 * COMPLETED or FAILURE, while cancel goes NEW, PROCESSING, CANCELLED. Each successful status
 * change notifies statusChangeListeners, and FutureTask's done hook records the end time, notifies
 * completedListeners and may drop srcData. The terminal transitions fire only from PROCESSING, so
 * tryLock must be called before run or call for isDone to ever report true.
 */
package kd.fi.v2.fah.task.executor.impl;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.executor.ExecutorModeEnum;
import kd.fi.v2.fah.task.executor.ITaskExecutionBlock;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

import org.jetbrains.annotations.NotNull;

/**
 * 基础任务执行块，封装 FutureTask，实现 IFahFutureWrapper 和 ITaskExecutionBlock 约定
 *
 * @param <TASK_CONTEXT> 任务上下文类型，用于保存任务处理过程中需要的一些共用数据信息
 * @param <DATA>         数据类型
 * @param <RESULT>       结果类型
 */
public class FahBaseTaskExecutionBlockImpl<TASK_CONTEXT, DATA, RESULT> extends FutureTask<RESULT> implements ITaskExecutionBlock<DATA, RESULT>, IFahFutureWrapper<DATA, RESULT> {

    /**
     * 执行器模式
     */
    protected ExecutorModeEnum executorMode;
    /**
     * 任务执行时间：[执行开始, 执行结束]
     */
    protected long[] executionTime;
    /**
     * 任务上下文
     */
    protected TASK_CONTEXT taskContext;
    /**
     * 源数据对应的Batch 序号（批次序列号），从0开始
     */
    protected long sequence;
    /**
     * 执行块的执行状态
     */
    protected volatile TaskStatusEnum status;
    // src data
    protected DATA srcData;
    // 任务执行方法
    protected Function<DATA, RESULT> taskFunc;
    // 执行结果（缓存）
    protected RESULT result;
    /**
     * 执行结果是否有异常, true 有异常， false 执行正常
     */
    protected boolean hasError;
    /**
     * 执行结果异常信息，当 hasError = true 时，该值不为null
     */
    protected Exception exception;
    /**
     * 状态变化回调函数
     */
    protected List<BiConsumer<ITaskExecutionBlock, Boolean>> statusChangeListeners;
    /**
     * completed 回调函数
     */
    protected List<Consumer<Boolean>> completedListeners;
    /**
     * 数据块批量执行成功时，是否自动清理 srcData 数据，默认：true
     */
    protected boolean autoCleanDataOnSuccess;


    /**
     * 构造函数
     */
    public FahBaseTaskExecutionBlockImpl(@NotNull Callable<RESULT> callable) {
        // Delegates with sequence 0 and auto-clean on; a Callable-built block starts with a null
        // cached result that set() fills in when the task finishes.
        this(0L, callable, Boolean.TRUE);
    }

    /**
     * 构造函数
     */
    public FahBaseTaskExecutionBlockImpl(long sequence, @NotNull Callable<RESULT> callable) {
        this(sequence, callable, Boolean.TRUE);
    }

    /**
     * 构造函数
     */
    public FahBaseTaskExecutionBlockImpl(long sequence, @NotNull Callable<RESULT> callable, boolean autoCleanDataOnSuccess) {
        // Leaves srcData and taskFunc unset, so getSrcData returns null unless setSrcData is
        // called.
        super(callable);
        init(sequence, null, autoCleanDataOnSuccess);
    }

    /**
     * 构造函数
     */
    public FahBaseTaskExecutionBlockImpl(@NotNull Runnable runnable, RESULT result) {
        // The preset result is cached through init, so getResult returns it even before the
        // runnable finishes; on success FutureTask.run passes it to set(), which caches it again.
        super(runnable, result);
        init(0L, result);
    }

    /**
     * 构造函数
     */
    public FahBaseTaskExecutionBlockImpl(long sequence, @NotNull Runnable runnable, RESULT result) {
        super(runnable, result);
        init(sequence, result);
    }

    /**
     * FAH Base Task Execution Block Impl
     *
     * @param sequence    Batch 数据源的序号
     * @param srcData     数据源，明细数据行集合
     * @param taskFunc    任务执行函数
     */
    public FahBaseTaskExecutionBlockImpl(long sequence, DATA srcData, Function<DATA, RESULT> taskFunc) {
        this(sequence, srcData, taskFunc, Boolean.TRUE);
    }

    /**
     * FAH Base Task Execution Block Impl
     *
     * @param sequence    Batch 数据源的序号
     * @param srcData     数据源，明细数据行集合
     * @param taskFunc    任务执行函数
     */
    public FahBaseTaskExecutionBlockImpl(long sequence, DATA srcData, Function<DATA, RESULT> taskFunc, boolean autoCleanDataOnSuccess) {
        // The callable applies the taskFunc and srcData captured here, so later calls to
        // setSrcData or setTaskFunc do not change what run executes.
        super(() -> taskFunc.apply(srcData));
        // init resets autoCleanDataOnSuccess to true, and the assignment below then applies the
        // caller's flag, so this order must stay.
        init(sequence, null);
        // 保存原始数据
        this.srcData = srcData;
        this.taskFunc = taskFunc;
        this.autoCleanDataOnSuccess = autoCleanDataOnSuccess;
    }

    @Override
    public String toString() {
        return "FahBaseTaskExecutionBlockImpl{" +
            "executorMode=" + executorMode +
            ", executionTime=" + Arrays.toString(executionTime) +
            ", taskContext=" + taskContext +
            ", sequence=" + sequence +
            ", status=" + status +
            ", srcData=" + srcData +
            ", taskFunc=" + taskFunc +
            ", result=" + result +
            ", hasError=" + hasError +
            ", exception=" + exception +
            ", statusChangeListeners=" + statusChangeListeners +
            ", completedListener=" + completedListeners +
            '}';
    }

    /**
     * 初始化日常信息
     */
    protected final void init(long sequence, RESULT result, boolean autoCleanDataOnSuccess) {
        // A zero in either slot means that moment has not been recorded; get and getExecutionTime
        // both test the end slot for 0.
        this.executionTime = new long[]{0, 0};
        this.sequence = sequence;
        this.status = TaskStatusEnum.NEW;
        this.result = result;
        this.autoCleanDataOnSuccess = autoCleanDataOnSuccess;
    }

    /**
     * 初始化日常信息
     */
    protected final void init(long sequence, RESULT result) {
        init(sequence, result, Boolean.TRUE);
    }

    /**
     * 更新执行块的执行状态
     *
     * @param expectStatus 当前值
     * @param newStatus    新值
     * @return true 成功修改 value <br/>
     * false 不符合修改 value 的条件（expectStatus 不符），不会做修改
     */
    protected boolean changeTaskStatus(TaskStatusEnum expectStatus, TaskStatusEnum newStatus) {
        // Compare-and-set on status under the block's monitor, the same monitor isDone takes, so
        // only one caller wins a given transition: two executors calling tryLock on one NEW block
        // get true once and false once.
        synchronized (this) {
            if (this.status != expectStatus) {
                return false;
            }
            this.status = newStatus;
        }

        // 成功修改状态，回调 statusChangeListeners
        if (this.statusChangeListeners != null) {
            // Listeners run on the thread that won the transition, after the monitor is released,
            // and get hasError as it stands then; setException sets hasError first, so FAILURE
            // listeners see true.
            this.statusChangeListeners.forEach(v -> {
                v.accept(this, hasError);
            });
        }

        return true;
    }

    /**
     * 尝试锁定执行块：状态由 NEW 成功改为 PROCESSING 时返回 true，否则返回 false
     *
     * @param executorMode 执行器模式，为 null 时不修改
     * @return true 锁成功，false 锁失败
     */
    @Override
    public boolean tryLock(ExecutorModeEnum executorMode) {
        // 修改状态成功后，记录执行模式
        if (changeTaskStatus(TaskStatusEnum.NEW, TaskStatusEnum.PROCESSING)) {
            // A null mode keeps whatever mode was set earlier through setExecutorMode.
            if (executorMode != null) {
                this.executorMode = executorMode;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean cancel() {
        // 只有 NEW 状态的执行块才能取消
        if (tryLock(executorMode)) {
            // Only a NEW block gets here; super.cancel(true) interrupts the running thread if
            // there is one and triggers done(), so completedListeners fire with hasError false
            // before the status becomes CANCELLED.
            if (super.cancel(true)) {
                changeTaskStatus(TaskStatusEnum.PROCESSING, TaskStatusEnum.CANCELLED);
                return true;
            }
        }

        return false;
    }

    @Override
    public TaskStatusEnum getStatus() {
        return this.status;
    }

    @Override
    public synchronized boolean isDone() {
        // Both checks are needed: set() and setException() change status before calling the
        // FutureTask method, so for a moment status is COMPLETED or FAILURE while super.isDone()
        // is still false, and this returns false until the outcome is really published.
        switch (this.status) {
            case CANCELLED:
            case WAIN:
            case FAILURE:
            case COMPLETED:
                return super.isDone();
            default:
                return false;
        }
    }

    /**
     * 任务进入 isDone 状态时调用：记录结束时间，回调 completedListeners，并清理数据
     */
    @Override
    protected void done() {
        // Runs once, from FutureTask's completion on success, failure or cancellation; the end
        // time is taken before the listeners run, so their cost is not counted.
        executionTime[1] = System.currentTimeMillis();
        // 回调 completedListeners
        if (this.completedListeners != null) {
            this.completedListeners.forEach(v -> {
                v.accept(hasError);
            });
        }

        // 清除数据
        onCleanData();
    }

    protected void onCleanData() {
        // 成功时，清除数据，避免大量的堆内存占用
        if (autoCleanDataOnSuccess && !hasError) {
            this.srcData = null;
        }
    }

    /**
     * 保存执行结果，并将状态更新为 COMPLETED
     */
    @Override
    protected void set(RESULT result) {
        // The result is cached and status moved to COMPLETED before super.set, because super.set
        // fires done(); completedListeners and getResult therefore already see the final state.
        this.result = result;
        changeTaskStatus(TaskStatusEnum.PROCESSING, TaskStatusEnum.COMPLETED);
        super.set(result);
    }

    /**
     * 获取执行结果，未记录结束时间时补记结束时间
     */
    @Override
    public RESULT get() throws InterruptedException, ExecutionException {
        try {
            return super.get();
        } finally {
            // Stamps the end time if done() has not recorded one yet, whether super.get returned
            // or threw.
            if (executionTime[1] <= 0) {
                executionTime[1] = System.currentTimeMillis();
            }
        }
    }

    @Override
    protected void setException(Throwable t) {
        // FutureTask.run routes task failures here with a Throwable argument, so the public
        // setException(Exception) overload below is not the one called; non-Exception throwables
        // such as Errors are wrapped, so exception is non-null after this runs.
        this.hasError = true;
        this.exception = (t instanceof Exception) ? (Exception) t : new Exception(t);
        changeTaskStatus(TaskStatusEnum.PROCESSING, TaskStatusEnum.FAILURE);
        super.setException(t);
    }

    @Override
    public long getSequence() {
        return this.sequence;
    }

    /**
     * 获取执行结果，如果任务执行失败，抛出异常，由上游去进行相关的处理
     */
    @Override
    public RESULT getResult() {
        if (hasError) {
            // On failure the stored exception goes to FahExceptionHelper.throwRuntimeException
            // instead of the cached result being returned.
            FahExceptionHelper.throwRuntimeException(this.exception);
        }
        return result;
    }

    @Override
    public void run() {
        // The start time is stamped before super.run, which does nothing if the task already ran
        // or was cancelled.
        executionTime[0] = System.currentTimeMillis();
        super.run();
    }

    @Override
    public RESULT call() throws Exception {
        // Runs the task on the calling thread and returns the cached result, or throws the stored
        // exception when the task failed. For blocks built from
        // a Callable, result stays null unless set() ran.
        executionTime[0] = System.currentTimeMillis();
        // FutureTask.run executes the task at most once; a second call skips execution and returns
        // the cached result or rethrows the stored exception.
        super.run();
        if (hasError && this.exception != null) {
            throw this.exception;
        }
        return this.result;
    }

    @Override
    public DATA getSrcData() {
        return srcData;
    }

    public TASK_CONTEXT getTaskContext() {
        return taskContext;
    }

    public void setTaskContext(TASK_CONTEXT taskContext) {
        this.taskContext = taskContext;
    }

    /**
     * Takes an int while sequence is a long, so values above Integer.MAX_VALUE can only come from
     * a constructor.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSrcData(DATA srcData) {
        this.srcData = srcData;
    }

    public void setResult(RESULT result) {
        this.result = result;
    }

    @Override
    public boolean isHasError() {
        return hasError;
    }

    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public void setException(Exception exception) {
        // Only stores the field: unlike the protected setException(Throwable), it neither sets
        // hasError nor changes status nor completes the future.
        this.exception = exception;
    }

    public Function<DATA, RESULT> getTaskFunc() {
        return taskFunc;
    }

    public void setTaskFunc(Function<DATA, RESULT> taskFunc) {
        this.taskFunc = taskFunc;
    }

    public List<BiConsumer<ITaskExecutionBlock, Boolean>> getStatusChangeListeners() {
        return statusChangeListeners;
    }

    public void setStatusChangeListeners(List<BiConsumer<ITaskExecutionBlock, Boolean>> statusChangeListeners) {
        this.statusChangeListeners = statusChangeListeners;
    }

    public List<Consumer<Boolean>> getCompletedListeners() {
        return completedListeners;
    }

    public void setCompletedListeners(List<Consumer<Boolean>> completedListeners) {
        this.completedListeners = completedListeners;
    }

    @Override
    public void addCompletedListener(Consumer<Boolean> completedListener) {
        // Created lazily as a plain LinkedList without synchronization, and done() iterates it
        // without locking.
        if (completedListeners == null) {
            completedListeners = new LinkedList<>();
        }
        completedListeners.add(completedListener);
    }

    @Override
    public void addCompletedListener(int index, Consumer<Boolean> completedListener) {
        if (completedListeners == null) {
            completedListeners = new LinkedList<>();
        }
        // Index 0 puts a listener ahead of those added earlier, as the dispatcher does for its
        // counters; an index above the current size makes LinkedList throw
        // IndexOutOfBoundsException.
        completedListeners.add(index, completedListener);
    }

    @Override
    public ExecutorModeEnum getExecutorMode() {
        return executorMode;
    }

    public void setExecutorMode(ExecutorModeEnum executorMode) {
        this.executorMode = executorMode;
    }

    @Override
    public long getExecutionTime() {
        // Duration is end minus start once an end time exists, for example start 1000 and end 1250
        // give 250 ms; while the end slot is 0 it reports 0.
        return this.executionTime[1] > 0 ? this.executionTime[1] - this.executionTime[0] : 0;
    }

    @Override
    public long getExecuteStartTime() {
        return executionTime[0];
    }

    @Override
    public long getExecuteEndTime() {
        return executionTime[1];
    }

    public boolean isAutoCleanDataOnSuccess() {
        return autoCleanDataOnSuccess;
    }

    /**
     * Returns this so the call can be chained right after a constructor.
     */
    public FahBaseTaskExecutionBlockImpl<TASK_CONTEXT, DATA, RESULT> setAutoCleanDataOnSuccess(boolean autoCleanDataOnSuccess) {
        this.autoCleanDataOnSuccess = autoCleanDataOnSuccess;
        return this;
    }
}
