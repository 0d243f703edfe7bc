/*
 * Writes the buffers of FahBgTaskLogStorage to the database, one execution block per flush
 * request. flushLog wraps a LazyGetDataWrapper in a numbered block and passes it to the executor.
 * That executor is either a run-once executor sized 5 or a synchronous one, chosen from the
 * control-panel switch when the singleton is built. _writeLog then drains the storage, inserts new
 * task and detail rows, updates finished task rows by key, and logs counts and timings.
 * executingBlockCnt counts blocks submitted but not yet finished.
 */
package kd.fi.v2.fah.log;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;

/**
 * 后台任务日志写入类，提供{@link FahBgTaskLogStorage}做任务日志的转储
 */
public class FahBgTaskLogWriter {
    private static final Log logger = LogFactory.getLog(FahBgTaskLogWriter.class);
    /**
     * Passed as the size of the asynchronous run-once executor.
     */
    private static final int Default_MaxExecuteBlockCnt = 5;
    /**
     * Created eagerly when the class loads, so the async switch is read only once for the whole
     * process.
     */
    private static final FahBgTaskLogWriter instance = new FahBgTaskLogWriter();
    /**
     * Gives each block an increasing number starting at 0.
     */
    protected AtomicLong blockSeq;
    protected AtomicInteger executingBlockCnt;
    boolean enablePerformanceLog;
    protected FahTaskExecutorImpl executor;

    public static FahBgTaskLogWriter getInstance() {
        return instance;
    }
    protected FahBgTaskLogWriter() {
        this(
            FahOptimizeControlPanel.getBgTaskLogAsyncEnable() ? // 检查后台任务日志异步化开关
                FahTaskExecutorImpl.createExecuteOnceExecutor(Default_MaxExecuteBlockCnt)
                : FahTaskExecutorImpl.createSyncExecutor()
        );
    }
    protected FahBgTaskLogWriter(FahTaskExecutorImpl executor) {
        this.executor = executor;
        this.enablePerformanceLog = true;
        this.blockSeq = new AtomicLong(0);
        this.executingBlockCnt = new AtomicInteger(0);
    }

    // 实际刷写日志的入口方法
    public void flushLog(FahBgTaskLogStorage.LazyGetDataWrapper srcLazyData) {
        FahBaseTaskExecutionBlockImpl<
                FahBgTaskLogStorage
                , FahBgTaskLogStorage.LazyGetDataWrapper
                , int[]
        >
            block = new FahBaseTaskExecutionBlockImpl<>(
                this.blockSeq.getAndIncrement()
                ,srcLazyData
                , this::_writeLog
        );
        // Incremented before submission; both return paths of _writeLog decrement it.
        this.executingBlockCnt.incrementAndGet();
        executor.execute(block);
    }
    protected int[] _writeLog(FahBgTaskLogStorage.LazyGetDataWrapper srcLazyData) {

        // The storage swap happens here, at execution time, not when flushLog was called.
        AbstractBaseDTOCollection[] data = srcLazyData.getLazyData();
        // An empty storage yields {0, 0, 0} and no database call.
        if (data == null || data.length == 0) {
            this.executingBlockCnt.decrementAndGet();
            return new int[] {0, 0, 0};
        }
        // result[i] holds the success count reported for collection i.
        int[] result = new int[3];
        long time2 = System.currentTimeMillis();
        int totalRowCnt;
        AbstractBaseDTOCollection dtoBuf;
        for (int i = 0; i < data.length; i++) {
            if ((dtoBuf = data[i]) != null && (totalRowCnt = dtoBuf.getTotalRowCnt()) > 0) {
                // 对日志来说，都是可以批量执行的，分别3个DTO集合执行update/insert操作即可。
                boolean update = false;
                switch(i) {
                    case 0: // newLogDto;
                        // New task rows already carry the task id set in addTaskLog, and
                        // setAutoPKFunction is switched off for this collection.
                        dtoBuf.setAutoPKFunction(false);
                        break;
                    case 1:
                        // ---- 日志明细必须是add操作
                        break;
                    case 2: // updateLogDto;
                        // ---- 更新任务日志的状态
                        update = true;
                        break;
                    default:
                        logger.error("Not Support DTOs index:" + i);
                        continue;
                }
                // Timed per collection; time2 covers the whole write.
                long time1 = System.currentTimeMillis();
                try {
                    if (update) {
                        // 更新
                        result[i] =
                            FahBaseDaoImpl.parseSuccessCntEx(FahBaseDaoImpl.doUpdateByPkEx(dtoBuf));
                    }
                    else {
                        result[i] =
                            FahBaseDaoImpl.parseSuccessCntEx(FahBaseDaoImpl.doInsertEx(dtoBuf));
                    }
                    if (enablePerformanceLog && logger.isInfoEnabled()) {
                        logger.info(String.format("%s %s Row Cnt=%,d time cost=%,d" ,
                            update ? "Update" : "Add New" , dtoBuf.getTableName() ,
                            totalRowCnt, System.currentTimeMillis() - time1
                        ));
                    }
                    // A shortfall is only logged, not retried; for example, 10 rows with 8
                    // successes logs "Expect Success Row Cnt=10 Actual=8".
                    if (result[i] != totalRowCnt) {
                        logger.error(
                            String.format("%s %s Expect Success Row Cnt=%,d Actual=%,d" ,
                                update ? "Update" : "Add New" , dtoBuf.getTableName() ,
                                totalRowCnt, result[i]
                            )
                        );
                    }
                }
                catch (Exception ex) {
                    // 不往上抛异常
                    logger.error(ex.getLocalizedMessage(), ex);
                }
            }
        }
        // Reached even when individual collections failed, since their exceptions are caught
        // inside the loop.
        this.executingBlockCnt.decrementAndGet();
        if (enablePerformanceLog && logger.isInfoEnabled()) {
            logger.info(String.format("Total Write Time Cost=%,d",
                System.currentTimeMillis() - time2
            ));
        }
        // For example, {3, 5, 2}: three tasks inserted, five detail rows inserted, two tasks
        // updated.
        return result;
    }

    public int getExecutingBlockCnt() {
        return executingBlockCnt.get();
    }

    public long getBlockSeq() {
        return blockSeq.get();
    }

    public boolean isEnablePerformanceLog() {
        return enablePerformanceLog;
    }

    public void setEnablePerformanceLog(boolean enablePerformanceLog) {
        this.enablePerformanceLog = enablePerformanceLog;
    }

    public FahTaskExecutorImpl getExecutor() {
        return executor;
    }

    public void setExecutor(@NotNull FahTaskExecutorImpl executor) {
        this.executor = executor;
    }

}
