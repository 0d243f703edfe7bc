/*
 * Collects detail log lines for one background task and saves them by one of two paths fixed at
 * construction. With async logging on, every call goes to the shared FahBgTaskLogStorage;
 * otherwise rows are buffered in detailEntries and written in batches by BgTaskLogDao. Callers
 * write the task head with createNewTask, add detail entries while working, and call
 * updateTaskToEnd to flush remaining rows and record the final status. The task status only moves
 * from NEW to COMPLETED or FAILURE, and once FAILURE it stays so. Static helpers format
 * collections, maps and trace prefixes for messages.
 */
package kd.fi.v2.fah.log;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.bos.instance.Instance;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.util.DateUtil;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 后台任务日志收集
 */
public class FahBgTaskLogger {

    /**
     * Flush triggers for the synchronous path: checkAndSave writes once the buffer holds 100 rows
     * or 2000 ms have passed since the last write.
     */
    private static final int ENTRY_SIZE_TO_SAVE = 100;
    private static final int TIME_INTERVAL_TO_SAVE = 2000; //lazy indictor to save logs
    /**
     * Bytes per megabyte; memory figures are divided by it with integer division, so 1,572,864
     * bytes reports as 1 MB.
     */
    private static final int MB = 1048576; //1024*1024

    private final long taskId;
    private final BackgroundTaskTypeEnum taskTypeEnum;
    /**
     * Aggregate status of the task, set by addDetailEntry and updateTaskToEnd; once FAILURE is
     * reached it is never changed back.
     */
    private TaskStatusEnum taskStatusEnum;
    /**
     * Per-task sequence shared by detail rows and the end record; the first incrementAndGet yields
     * 1.
     */
    private final AtomicInteger detailSeq;
    /**
     * Guards createNewTask so the head record is written at most once per logger.
     */
    private boolean createdLogHead = false;
    /**
     * Pending detail rows for the synchronous path; the list is synchronized, and adds plus
     * flushes also run inside synchronized(this).
     */
    private final Collection<Object[]> detailEntries;

    private final boolean isRecordMemUseInfo;
    private final boolean asyncLogEnable;
    /**
     * Starts at 0, so the first checkAndSave always writes, because the elapsed time far exceeds
     * 2000 ms.
     */
    private long lastSaveTime;
    private final FahBgTaskLogStorage logStorage;

    public FahBgTaskLogger(long taskId, BackgroundTaskTypeEnum taskTypeEnum) {
        this.taskId = taskId;
        this.taskTypeEnum = taskTypeEnum;
        this.detailSeq = new AtomicInteger(0);
        this.taskStatusEnum = TaskStatusEnum.NEW;
        this.detailEntries = Collections.synchronizedList(new ArrayList<>(ENTRY_SIZE_TO_SAVE));
        this.isRecordMemUseInfo = FahOptimizeControlPanel.isRecordMemUseInfo();
        this.asyncLogEnable = FahOptimizeControlPanel.getBgTaskLogAsyncEnable();
        // Storage is looked up only when async logging is on; it stays null otherwise, and every
        // use of it sits behind an asyncLogEnable check.
        this.logStorage = this.asyncLogEnable ? FahBgTaskLogStorage.getInstance() : null;
    }

    /**
     * Creates a logger whose id is drawn from the t_fah_bgtask_log sequence.
     */
    public static FahBgTaskLogger create(BackgroundTaskTypeEnum taskTypeEnum) {
        return new FahBgTaskLogger(__genTaskId(), taskTypeEnum);
    }

    private static long __genTaskId() {
        SequenceReader sReader = new SequenceReader(FAHCommonConstant.AI);
        // Requests a single sequence value and returns it as the task id.
        return sReader.getSequences(new Long[1], "t_fah_bgtask_log", 1)[0];
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Logs at Info with COMPLETED status, which promotes a NEW task to COMPLETED; with memory
     * recording on, a Debug row with the JVM memory summary follows and takes its own sequence
     * number.
     */
    public void addDetailEntry(String msg) {
        addDetailEntry(msg, LogLevelEnum.Info, TaskStatusEnum.COMPLETED);
        if (this.isRecordMemUseInfo) {
            addDetailEntry(genMemUseInfo(), LogLevelEnum.Debug, TaskStatusEnum.COMPLETED);
        }
    }

    /**
     * Error entry with FAILURE status, which marks the whole task failed for the rest of its life.
     */
    public void addDetailEntryErr(String msg) {
        addDetailEntry(msg, LogLevelEnum.Error, TaskStatusEnum.FAILURE);
        if (this.isRecordMemUseInfo) {
            addDetailEntry(genMemUseInfo(), LogLevelEnum.Debug, TaskStatusEnum.COMPLETED);
        }
    }

    public void addDetailEntryWarning(String msg) {
        addDetailEntry(msg, LogLevelEnum.Warning, TaskStatusEnum.COMPLETED);
        if (this.isRecordMemUseInfo) {
            addDetailEntry(genMemUseInfo(), LogLevelEnum.Debug, TaskStatusEnum.COMPLETED);
        }
    }

    /**
     * The status argument only upgrades the task status: FAILURE always, COMPLETED unless the task
     * already failed; any other value leaves it unchanged.
     */
    public void addDetailEntry(String msg, LogLevelEnum logLevel, TaskStatusEnum taskStatusEnum) {
        if (taskStatusEnum == TaskStatusEnum.FAILURE) {
            this.taskStatusEnum = TaskStatusEnum.FAILURE;
        }
        if (taskStatusEnum == TaskStatusEnum.COMPLETED && this.taskStatusEnum != TaskStatusEnum.FAILURE) {
            this.taskStatusEnum = TaskStatusEnum.COMPLETED;
        }
        String threadTimeMsg = appendMsgPrefix(msg);
        if (this.asyncLogEnable) {
            // Async path hands the row to shared storage, flagged as an error when the entry
            // status is FAILURE.
            this.logStorage.addTaskDetailLog(logLevel, this.taskId, threadTimeMsg, this.detailSeq.incrementAndGet(), taskStatusEnum == TaskStatusEnum.FAILURE, null);
        } else {
            synchronized (this) {
                // Row layout is positional: sequence at index 2, level code at 3, status code at
                // 4, prefixed message at 6; the other slots stay null.
                this.detailEntries.add(new Object[]{null, null, this.detailSeq.incrementAndGet(), logLevel.getCodeStringValue(), taskStatusEnum.getCodeStringValue(), null, threadTimeMsg});
                // The flush check runs under the same lock as the add, so no row is appended while
                // a batch is being written.
                checkAndSave();
            }
        }
    }

    /**
     * Builds a one-line memory snapshot: Runtime total, free and used figures, then heap and
     * non-heap usage from the MemoryMXBean, all in whole MB.
     */
    private String genMemUseInfo() {
        // 获取Runtime实例
        Runtime runtime = Runtime.getRuntime();

        // Runtime类提供了访问JVM的总内存、空闲内存和已用内存的方法
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        // Used is derived, e.g. total 512 MB minus free 200 MB gives 312 MB.
        long usedMemory = totalMemory - freeMemory;
        String memSummary = String.format("[Total: %d MB, Free: %d MB, Used: %d MB]",
                totalMemory / MB,
                freeMemory / MB,
                usedMemory / MB);
        // 或者使用管理Bean获取更准确的内存信息
        MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
        MemoryUsage heapMemoryUsage = memoryMXBean.getHeapMemoryUsage();
        MemoryUsage nonHeapMemoryUsage = memoryMXBean.getNonHeapMemoryUsage();
        String heapMemSummary = printMemoryUsage("Heap", heapMemoryUsage);
        String nonHeapMemSummary = printMemoryUsage("Non-Heap", nonHeapMemoryUsage);

        return String.format("%s, %s, %s", memSummary, heapMemSummary, nonHeapMemSummary);
    }

    private String printMemoryUsage(String memoryType, MemoryUsage memoryUsage) {
        long init = memoryUsage.getInit();
        long used = memoryUsage.getUsed();
        long committed = memoryUsage.getCommitted();
        // getMax returns -1 when no maximum is defined, which divides to 0 MB here.
        long max = memoryUsage.getMax();
        return String.format("[%s, Init: %d MB, Used: %d MB, Committed: %d MB, Max: %d MB]",
                memoryType,
                init / MB,
                used / MB,
                committed / MB,
                max / MB);
    }

    /**
     * Prefixes a millisecond timestamp and the request trace id, plus the thread name when debug
     * tracing is on, giving time#thread:traceId:msg versus time#traceId:msg.
     */
    private String appendMsgPrefix(String msg) {
        // 调试模式下附带当前线程名称
        String threadTimeMsg;
        if (DebugTrace.enable()) {
            threadTimeMsg =
                    DateUtil.getMillisFormat().format(new Date()) + "#" + Thread.currentThread().getName() + ":" + RequestContext.get().getTraceId() + ":" + msg;
        } else {
            threadTimeMsg = DateUtil.getMillisFormat().format(new Date()) + "#" + RequestContext.get().getTraceId() + ":" + msg;
        }
        return threadTimeMsg;
    }

    /**
     * The caller must hold the lock on this; when either trigger fires, the whole buffer goes
     * through BgTaskLogDao and the timer restarts from now.
     */
    private void checkAndSave() {
        long now = System.currentTimeMillis();
        // too much logs or long time without saving? do it!
        if (detailEntries.size() >= ENTRY_SIZE_TO_SAVE
                ||
                now - this.lastSaveTime >= TIME_INTERVAL_TO_SAVE) {
            this.lastSaveTime = now;
            BgTaskLogDao.appendDetails(taskId, detailEntries);
        }
    }

    public void createNewTask(String msg) {
        synchronized (this) {
            if (!this.createdLogHead) {
                //构造一个context
                BaseBackgroundTaskContext<Object> backgroundTaskContext = new BaseBackgroundTaskContext<>(taskId, taskTypeEnum);
                backgroundTaskContext.setTaskPoints(ResultCountTypeEnum.Success_Cnt, 0);
                backgroundTaskContext.setTaskPoints(ResultCountTypeEnum.Total_Expect_Cnt, 0);

                if (this.asyncLogEnable) {
                    // Async path resolves a task number from the context and queues the head with
                    // status NEW, passing the task id for both id arguments.
                    String taskNo = BgTaskLogDao.getFahRequestTaskNo(taskTypeEnum, backgroundTaskContext);
                    this.logStorage.addTaskLog(this.taskId, this.taskId, taskNo, taskTypeEnum, msg, TaskStatusEnum.NEW);
                } else {
                    //保存一个任务主表记录
                    BgTaskLogDao.saveTaskLog(taskTypeEnum, TaskStatusEnum.NEW, null, backgroundTaskContext);
                    //保存新任务的前置日志
                    synchronized (this) {
                        // Rows added before the head existed are written right after it.
                        BgTaskLogDao.appendDetails(this.taskId, this.detailEntries);
                    }
                    this.lastSaveTime = System.currentTimeMillis();
                }
                this.createdLogHead = true;
            }
        }
    }

    /**
     * Any status other than FAILURE becomes COMPLETED; async mode then sends an end record with a
     * new sequence number, while sync mode flushes buffered rows before updating the head status.
     */
    public void updateTaskToEnd(String msg) {
        if (this.taskStatusEnum != TaskStatusEnum.FAILURE) {
            // 除失败状态外，其余都按完成状态记
            this.taskStatusEnum = TaskStatusEnum.COMPLETED;
        }
        if (this.asyncLogEnable) {
            this.logStorage.endTaskLog(this.taskId, 0, msg, this.detailSeq.incrementAndGet(), this.taskStatusEnum == TaskStatusEnum.FAILURE, null);
        } else {
            synchronized (this) {
                BgTaskLogDao.appendDetails(this.taskId, this.detailEntries);
            }
            BgTaskLogDao.updateTaskToEnd(this.taskId, this.taskStatusEnum);
        }
    }

    /**
     * Returns "" for null, the full toString under debug tracing, and otherwise only the size,
     * keeping large collections out of logs.
     */
    public static String logSizeOrDetail(Collection<?> collection) {
        if (null == collection) {
            return "";
        } else if (DebugTrace.enable()) {
            return collection.toString();
        } else {
            return String.valueOf(collection.size());
        }
    }

    public static String logSizeOrDetail2(Map<?, ?> map) {
        if (null == map) {
            return "";
        } else if (DebugTrace.enable()) {
            return map.toString();
        } else {
            // Outside debug mode, maps with more than 20 entries collapse to their size; smaller
            // ones list each key with the size of a Collection or Map value, e.g. {a=[1,2,3], b=x}
            // gives [mapSize:2;a:3;b;] in iteration order.
            if (map.size() > 20) {
                return String.valueOf(map.size());
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                int mapSize = map.size();
                stringBuilder.append("[mapSize:").append(mapSize).append(";");
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    stringBuilder.append(entry.getKey());
                    if (entry.getValue() instanceof Collection) {
                        stringBuilder.append(":").append(((Collection<?>) entry.getValue()).size());
                    } else if (entry.getValue() instanceof Map) {
                        stringBuilder.append(":").append(((Map<?, ?>) entry.getValue()).size());
                    }
                    stringBuilder.append(";");
                }
                stringBuilder.append("]");
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Puts trace id, thread name and instance id ahead of the message, separated by pipes.
     */
    public static String appendPrefixInfo(String msg) {
        return String.format("traceId: %s | Thread: %s | Instance: %s | %s", RequestContext.get().getTraceId(), Thread.currentThread().getName(), Instance.getInstanceId(), msg);
    }

}
