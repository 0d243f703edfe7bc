/*
 * Buffers background-task log rows in memory and hands them to a shared writer on a timer. Three
 * collections hold them: new task rows, detail rows, and status-update rows for finished tasks.
 * addTaskLog, addTaskDetailLog and endTaskLog each build one row and append it through
 * _addNewDtoRow, which counts cached rows and restarts the flush cycle when the flag asks for it.
 * PushFlushLogThread parks for the flush interval, asks the writer to flush through a
 * LazyGetDataWrapper, then raises the restart flag and schedules the next cycle. getFlushData
 * swaps the three collections for empty ones under the write lock, so rows added while a batch is
 * being written go into the fresh buffers.
 */
package kd.fi.v2.fah.log;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kd.bos.context.RequestContext;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.log.FahBgTaskLogDTOs;
import kd.fi.v2.fah.autogen.dtos.log.FahBgTaskLogDetailDTOs;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.exception.IFahExceptionListener;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.executor.IFahTaskExecutor;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;

public class FahBgTaskLogStorage implements ITaskLog, IFahExceptionListener {
    private static final Log logger = LogFactory.getLog(FahBgTaskLogStorage.class);
    /**
     * Milliseconds, as PushFlushLogThread converts it with TimeUnit.MILLISECONDS, so 5_000 means
     * one flush attempt about every five seconds; a value of zero or below stops the timed cycle.
     */
    public static final long Default_Log_Flush_Interval = 5_000;
    public static final int Default_Log_Cache_Size = 200;
    protected AtomicLong flushInterval;
    /**
     * True when a new flush cycle must be scheduled. It is also the monitor in
     * restorePushFlushLogThread, so concurrent callers schedule only one cycle.
     */
    protected final AtomicBoolean needRestart_CheckLogThread;

    protected int maxCacheBatchSize;
    /**
     * Rows added across all three collections since the last swap; getFlushData returns null while
     * it is zero.
     */
    protected final AtomicInteger cachedRecCnt;
    /**
     * newLogDto is written by insert at index 0, and updateLogDto by update-by-key at index 2;
     * logDetailDto sits at index 1.
     */
    protected FahBgTaskLogDTOs newLogDto, updateLogDto;
    protected FahBgTaskLogDetailDTOs logDetailDto;
    protected IFahTaskExecutor checkLogExecutor;
    protected FahBgTaskLogWriter logWriter;
    /**
     * Appends and the swap in getFlushData both take the write lock, so a row is never added to a
     * collection that is being handed to the writer.
     */
    protected final ReentrantReadWriteLock _logger_Lock;
    /**
     * Each call builds a separate storage with its own buffers and flush cycle; all of them share
     * the singleton writer.
     */
    public static FahBgTaskLogStorage getInstance() {
        return new FahBgTaskLogStorage();
    }
    private boolean bgLogEnabled = FahOptimizeControlPanel.getBgTaskLogEnable();
    /**
     * Captured on the constructing thread so the flush thread can log under the same trace id.
     */
    private final String traceId = RequestContext.get().getTraceId();

    protected FahBgTaskLogStorage(int maxCacheBatchSize, long flushInterval) {
        this.maxCacheBatchSize = maxCacheBatchSize;
        this.flushInterval = new AtomicLong(flushInterval);
        cachedRecCnt = new AtomicInteger(0);
        initDTOs();
        logWriter = FahBgTaskLogWriter.getInstance();
        checkLogExecutor = FahTaskExecutorImpl.createExecuteOnceExecutor(1);
        // Starts true only for a positive interval, which lets the constructor's
        // restorePushFlushLogThread call schedule the first cycle.
        needRestart_CheckLogThread = new AtomicBoolean(flushInterval > 0);
        this._logger_Lock = new ReentrantReadWriteLock();
        // 初始化是恢复 flush log的线程
        restorePushFlushLogThread();
    }

    protected FahBgTaskLogStorage() {
        this(Default_Log_Cache_Size, Default_Log_Flush_Interval);
    }

    /**
     * Called from getFlushData under the write lock and from the constructor; the counter restarts
     * at zero with the empty collections.
     */
    protected void initDTOs() {
        newLogDto = new FahBgTaskLogDTOs();
        logDetailDto = new FahBgTaskLogDetailDTOs();
        updateLogDto = new FahBgTaskLogDTOs();
        cachedRecCnt.set(0);
    }

    /**
     * Index 0 selects newLogDto, 1 selects logDetailDto, and any other value selects updateLogDto.
     */
    private int _addNewDtoRow(Object[] newRow, int dtoIndex) {
        ReentrantReadWriteLock.WriteLock writeLock = _logger_Lock.writeLock();
        writeLock.lock();
        try {
            return _addNewDtoRow(newRow, dtoIndex == 0 ? newLogDto : (dtoIndex == 1 ? logDetailDto : updateLogDto));
        }
        finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns the row count since the last swap; for example, the third row added after a flush
     * returns 3. The restart check runs after the lock is released, so scheduling a cycle never
     * holds the lock.
     */
    protected int _addNewDtoRow(Object[] newRow, AbstractBaseDTOCollection targetDto) {
        ReentrantReadWriteLock.WriteLock writeLock = _logger_Lock.writeLock();
        int result;
        try {
            writeLock.lock();
            targetDto._directAddRows(newRow, false);
            result = this.cachedRecCnt.incrementAndGet();
        }
        finally {
            writeLock.unlock();
        }
        if (needRestart_CheckLogThread.get()) {
            restorePushFlushLogThread();
        }
        return result;
    }

    @Override
    public int addTaskLog(Long requestId, long taskId, String taskName, @NotNull BackgroundTaskTypeEnum taskType,
                          int totalWorkPoints, String message, @NotNull TaskStatusEnum status) {

        // When background logging is off, nothing is buffered and 0 is returned.
        if (!this.bgLogEnabled) {
            return 0;
        }
        // Both are dereferenced below, so a missing type or status drops the row and returns 0.
        if (taskType == null || status == null) {
            return 0;
        }
        FahBgTaskLogDTOs dtoBuf = new FahBgTaskLogDTOs();
        Date curDate = new Date(System.currentTimeMillis());
        long userId = RequestContext.get().getCurrUserId();
        // A null name falls back to the task type's name.
        taskName = null == taskName ? taskType.getName() : taskName;
        dtoBuf.setid(taskId);
        dtoBuf.setTotalWorkPoint(totalWorkPoints);
        dtoBuf.setCmpWorkPoint(0);
        // The instance id is limited to 50 characters.
        dtoBuf.setInstanceId(StringUtils.getLimitString(Instance.getInstanceId(), 50, " "));
        dtoBuf.setCreateTime(curDate);
        dtoBuf.setModifyTime(curDate);
        dtoBuf.setCreatorId(userId);
        dtoBuf.setModifierId(userId);
        dtoBuf.setTaskType(String.valueOf(taskType.getCode()));
        dtoBuf.setTaskName(taskName);
        dtoBuf.setTaskStatus(status.getCodeStringValue());

        // The message is stored as a detail row with seq 1, queued before the task row itself.
        if (StringUtils.isNotBlank(message)) {
            // 任务日志
            addTaskDetailLog(LogLevelEnum.Info, taskId, message, 1, false, null);
        }
        return _addNewDtoRow(dtoBuf._getCurrentSqlBufferRow(), 0);
    }

    @Override
    public void endTaskLog(long taskId, int totalCmpPoints,
                                  String message, int seqNo, boolean hasError, Exception exception) {
        if (!this.bgLogEnabled) {
            return;
        }
        Date time = new Date(System.currentTimeMillis());

        FahBgTaskLogDTOs dtoBuf = new FahBgTaskLogDTOs();

        // Creation-only columns are set to null. The update row carries only the id, completed
        // points, times, modifier and final status.
        dtoBuf.setTaskType(null);
        dtoBuf.setTaskName(null);
        dtoBuf.setInstanceId(null);
        dtoBuf.setTotalWorkPoint(null);
        dtoBuf.setCreatorId(null);
        dtoBuf.setCreateTime(null);
        dtoBuf.setid(taskId);
        dtoBuf.setCmpWorkPoint(totalCmpPoints);
        dtoBuf.setCompTime(time);
        dtoBuf.setModifyTime(time);
        dtoBuf.setModifierId(RequestContext.get().getCurrUserId());
        dtoBuf.setTaskStatus(hasError ? TaskStatusEnum.FAILURE.getCodeStringValue() : TaskStatusEnum.COMPLETED.getCodeStringValue());
        // Always called, but addTaskDetailLog adds nothing when there is neither a message nor an
        // exception.
        addTaskDetailLog(hasError ? LogLevelEnum.Error : LogLevelEnum.Info,
            taskId, message, seqNo,
            hasError, exception
        );
        _addNewDtoRow(dtoBuf._getCurrentSqlBufferRow(), 2);
    }

    @Override
    public void addTaskDetailLog(
            LogLevelEnum logLevel,
            long taskId, String message, int seqNo,
            boolean hasError, Exception exception) {

        if (!this.bgLogEnabled) {
            return;
        }
        boolean hasMsg = StringUtils.isNotBlank(message);
        boolean hasException = exception != null;
        // With no message and no exception, no detail row is created.
        if (hasMsg || hasException) {
            FahBgTaskLogDetailDTOs dtoBuf = new FahBgTaskLogDetailDTOs();
            dtoBuf.setid(taskId);
            dtoBuf.setSeq(seqNo);
            dtoBuf.setTaskStepStatus(
                hasError ? TaskStatusEnum.FAILURE.getCodeStringValue() :
                    TaskStatusEnum.COMPLETED.getCodeStringValue()
            );
            // An exception forces Error level whatever logLevel was passed.
            dtoBuf.setLogLevel(exception != null ? LogLevelEnum.Error.getCodeStringValue() : logLevel.getCodeStringValue());

            // stackMsg goes to the Msg_tag column. With both a message and an exception it becomes
            // message, newline, trace; with a message only it is the message; with an exception
            // only it is the trace.
            String stackMsg = hasException ? ExceptionUtils.getExceptionStackTraceMessage(exception) : null;
            String msg;
            if (hasMsg) {
                msg = message;
                // 合并异常信息。
                stackMsg = hasException ? msg + "\n" + stackMsg : msg;
            } else {
                // With an exception and no message, the short text comes from the exception and
                // may be null.
                msg = exception.getLocalizedMessage();
            }
            // A null text becomes a single space, and text over 255 characters is cut; a
            // 300-character message keeps its first 255.
            msg = null == msg ? " " : (msg.length()>255? msg.substring(0, 255) : msg);
            dtoBuf.setMsg(msg);
            dtoBuf.setMsg_tag(stackMsg);
            _addNewDtoRow(dtoBuf._getCurrentSqlBufferRow(), 1);
        }
    }

    /**
     * Returns [new, detail, update] and installs empty collections in one locked step, or returns
     * null when nothing is cached, which the writer treats as nothing to write.
     */
    protected AbstractBaseDTOCollection[] getFlushData() {
        ReentrantReadWriteLock.WriteLock writeLock = _logger_Lock.writeLock();
        writeLock.lock();
        try {
            if (cachedRecCnt.get() > 0) {
                AbstractBaseDTOCollection[] result = new AbstractBaseDTOCollection[3];
                result[0] = newLogDto;
                result[1] = logDetailDto;
                result[2] = updateLogDto;
                initDTOs();
                return result;
            } else {
                return null;
            }
        }
        finally {
            writeLock.unlock();
        }
    }

    /**
     * The writer calls getLazyData only when its block runs, so an asynchronous block takes
     * whatever has accumulated by then, not what existed at submission.
     */
    static public class LazyGetDataWrapper {
        private final FahBgTaskLogStorage storage;
        public LazyGetDataWrapper(FahBgTaskLogStorage storage) {
            this.storage = storage;
        }
        public AbstractBaseDTOCollection[] getLazyData() {
            return storage.getFlushData();
        }
    }

    /**
     * Non-static, so it reads the outer logWriter and restart flag; storage is the same instance
     * whose buffers are drained.
     */
    class PushFlushLogThread implements Runnable {
        final FahBgTaskLogStorage storage;
        final long waitInterval;
        public PushFlushLogThread(FahBgTaskLogStorage storage) {
            // Converted once at construction, so 5_000 ms becomes 5_000_000_000 ns; later interval
            // changes apply only to the next cycle.
            this.waitInterval = TimeUnit.NANOSECONDS.convert(storage.flushInterval.get(), TimeUnit.MILLISECONDS);
            this.storage = storage;
        }
        @Override
        public void run() {
            // 使用创建日志存储时的TraceId
            RequestContext.get().setTraceId(this.storage.traceId);
            try {
                // 休眠一定时间以后刷写一次。
                LockSupport.parkNanos(waitInterval);
            }
            catch (Throwable ignore) {}
            // Failures are only logged, so the rescheduling below always runs.
            try {
                logWriter.flushLog(new LazyGetDataWrapper(storage));
            }
            catch (Throwable t) {
                logger.error(t.getLocalizedMessage(), t);
            }
            // Raising the flag before restorePushFlushLogThread lets the next cycle be scheduled.
            // If the interval has since become zero or less, nothing is scheduled and the flag
            // stays raised.
            needRestart_CheckLogThread.set(true);
            restorePushFlushLogThread();
        }
    }
    protected void restorePushFlushLogThread() {
        // A non-positive interval means no flush thread is started here.
        if (getFlushInterval() > 0) {
            synchronized (needRestart_CheckLogThread) {
                try {
                    if (needRestart_CheckLogThread.get()) {
                        ThreadPools.executeOnce("FahBgTaskLogStorage.restorePushFlushLogThread",
                                new PushFlushLogThread(this)
                        );
                        // Cleared only after submission succeeds; a failed submission leaves the
                        // flag true so the next appended row retries.
                        needRestart_CheckLogThread.set(false);
                    }
                }
                catch (Throwable t) {
                    logger.error(t.getLocalizedMessage(), t);
                    // 确保下次继续尝试
                    needRestart_CheckLogThread.set(true);
                }
            }
        }
    }


    // ~~~ Getters and Setters
    protected FahBgTaskLogDTOs getNewLogDto() {
        return newLogDto;
    }

    protected FahBgTaskLogDTOs getUpdateLogDto() {
        return updateLogDto;
    }

    protected FahBgTaskLogDetailDTOs getLogDetailDto() {
        return logDetailDto;
    }

    public long getFlushInterval() {
        return flushInterval.get();
    }

    public void setFlushInterval(long flushInterval) {
        this.flushInterval.set(flushInterval);
    }

    public boolean isNeedRestart_CheckLogThread() {
        return needRestart_CheckLogThread.get();
    }

    public int getMaxCacheBatchSize() {
        return maxCacheBatchSize;
    }

    public int getCachedRecCnt() {
        return cachedRecCnt.get();
    }

    public void setMaxCacheBatchSize(int maxCacheBatchSize) {
        this.maxCacheBatchSize = maxCacheBatchSize;
    }

    public void setCheckLogExecutor(IFahTaskExecutor checkLogExecutor) {
        this.checkLogExecutor = checkLogExecutor;
    }

    public boolean getNeedRestart_CheckLogThread() {
        return needRestart_CheckLogThread.get();
    }

    public FahBgTaskLogWriter getLogWriter() {
        return logWriter;
    }

    public void setLogWriter(FahBgTaskLogWriter logWriter) {
        this.logWriter = logWriter;
    }

    protected StackTraceElement getInvokeSource(int upperLevel) {
        if (upperLevel < 0) {
            upperLevel = Integer.MAX_VALUE;
        }
        // java.lang.Thread.getStackTrace获取的栈记录中，下标0为Thread.getStackTrace，
        // 下标1为本方法，之后依次为各级调用者；upperLevel为负数时取最外层的栈记录
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // The index is computed in long so that Integer.MAX_VALUE plus 2 cannot overflow. It is
        // then capped at the last frame; an upperLevel of 3 on a 4-frame stack gives min(5, 3) =
        // index 3.
        return stackTraceElements[
            (int) Math.min(
                upperLevel + 2L,
                stackTraceElements.length - 1
            )
        ];
    }

    @Override
    public StackTraceElement getInvokeSource() {
        return getInvokeSource(0);
    }


    /**
     * Logs at error level whatever level is passed, and returns true.
     */
    @Override
    public boolean onException(LogLevelEnum level, String errorMsg, Throwable exception, Object... refParams) {
        logger.error(errorMsg, exception, refParams);
        return true;
    }


    public boolean isBgLogEnabled() {
        return bgLogEnabled;
    }

    /**
     * Affects only later calls; rows already buffered are still flushed.
     */
    public void setBgLogEnabled(boolean bgLogEnabled) {
        this.bgLogEnabled = bgLogEnabled;
    }

}
