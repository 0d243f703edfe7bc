/*
 * Holds the per-request job context that background accounting tasks share through a static cache
 * keyed by request id. getIFahJobContext creates and caches a context with a background task
 * logger on first use. The log methods write through that logger, and the three addFuture methods
 * collect execution blocks per thread name for the bill, event and XLA batch stages. close always
 * drops the request's shared task cache, but it removes the context from MEM_CACHE only after the
 * main, biz-data and write-back flags are all false. Because mainTaskUsing starts true,
 * setMainTaskUsing(false) must precede the close that should evict the context.
 */
package kd.fi.v2.fah.job;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;

/**
 * FaH作业级上下文
 **/
public class FahJobContext implements IFahJobContext{

    private static final Log logger = LogFactory.getLog(FahJobContext.class);
    /**
     * Process-wide registry of live contexts. Entries stay until removeCache is called, either
     * directly or through close.
     */
    private static final Map<Long, IFahJobContext> MEM_CACHE = new ConcurrentHashMap<>(8);

    private Long requestId;

    private boolean mainTaskUsing = true;

    private boolean bizDataTaskUsing;

    private boolean writeBackTaskUsing;

    /**
     * 结果分组标识
     */
    private AtomicInteger partitionGrpCode;

    /**
     * 当前场景是否是预览场景
     */
    private boolean isPreview;

    /**
     * 配置的大单据处理条数阈值
     */
    private int bigEntrySizeConfig;

    /**
     * Stays null for a context built with a constructor until setFahBgTaskLogger is called. The
     * log methods below dereference it without a check, so until then they throw
     * NullPointerException.
     */
    private FahBgTaskLogger fahBgTaskLogger;

    /**
     * Execution blocks per thread name for each batch stage. The getters hand out these maps live,
     * and the addFuture methods fill them.
     */
    private final Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap_billBatch = new ConcurrentHashMap<>(8);
    private final Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap_evtBatch = new ConcurrentHashMap<>(8);
    private final Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap_xlaBatch = new ConcurrentHashMap<>(8);

    private String srcOpr;

    private String srcReOpr;

    public FahJobContext() {
    }

    public FahJobContext(Long requestId) {
        this.requestId = requestId;
    }

    @Override
    public FahBgTaskLogger getFahBgTaskLogger() {
        return fahBgTaskLogger;
    }

    public void setFahBgTaskLogger(FahBgTaskLogger fahBgTaskLogger) {
        this.fahBgTaskLogger = fahBgTaskLogger;
    }

    @Override
    public void addStartLog(String billType, int size) {
        // Opens a new background task log entry, with the bill type and count formatted into the
        // localized message.
        fahBgTaskLogger.createNewTask(
                FahBgTaskLogger.appendPrefixInfo(String.format(
                        ResManager.loadKDString("任务开始，单据类型：“%1$s”，数量：“%2$d”。", "FahJobContext_01",
                                "fi-ai-business", new Object[0]),
                        billType, size))
        );
    }

    @Override
    public void addEndLog() {
        fahBgTaskLogger.updateTaskToEnd(
                FahBgTaskLogger.appendPrefixInfo(ResManager.loadKDString("任务结束。", "FahJobContext_02",
                        "fi-ai-business", new Object[0]))
        );
    }

    @Override
    public void addDetailEntry(String billType, int size) {
        // Uses the same message and resource key as addStartLog, but adds a detail entry to the
        // current task instead of creating a new task.
        fahBgTaskLogger.addDetailEntry(
                FahBgTaskLogger.appendPrefixInfo(String.format(
                        ResManager.loadKDString("任务开始，单据类型：“%1$s”，数量：“%2$d”。", "FahJobContext_01",
                                "fi-ai-business", new Object[0]),
                        billType, size))
        );
    }

    /**
     * 当前任务的ID，日志ID等顶层标识
     */
    @Override
    public Long getRequestId() {
        return this.requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /**
     * 获取缓存中的IFahJobContext，缓存中没有时新建一个已初始化的上下文
     */
    public static IFahJobContext getIFahJobContext(Long requestId) {
        // A null id returns null and leaves the cache untouched, which also keeps a null key away
        // from the ConcurrentHashMap.
        if (null == requestId) {
            return null;
        }

        // A context built on a cache miss is stored in MEM_CACHE, so later calls with the same
        // request id share that instance.
        return MEM_CACHE.computeIfAbsent(requestId, id -> {
            FahJobContext fahJobContext = new FahJobContext();
            fahJobContext.setRequestId(requestId);
            // Contexts created on this path are always tagged with the
            // Reverse_GL_And_AcctJE_RootTask type, whichever job requests them.
            fahJobContext.setFahBgTaskLogger(new FahBgTaskLogger(requestId, BackgroundTaskTypeEnum.Reverse_GL_And_AcctJE_RootTask));
            return fahJobContext;
        });
    }

    public synchronized static IFahJobContext removeCache(Long requestId) {
        // Logs the cache size and every cached id before removing. The return value is the removed
        // context, or null if none was cached.
        logger.info("FahJobContext.removeCache MEM_CACHE: {}, requestId: {}, requestIdSet: {}",
                MEM_CACHE.size(),
                requestId,
                MEM_CACHE.keySet());
        return MEM_CACHE.remove(requestId);
    }

    /**
     * 释放当前请求的共享缓存，各任务都不再使用时从MEM_CACHE中移除
     */
    @Override
    public void close() {
        // The shared task cache is released on every close, even when the flags keep this context
        // in MEM_CACHE.
        FahTaskShareCacheFactory.getInstance().removeCacheService(requestId);
        if (!mainTaskUsing && !bizDataTaskUsing && !writeBackTaskUsing) {
            removeCache(requestId);
        }
    }

    @Override
    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    @Override
    public int getBigEntrySizeConfig() {
        // 0 until setBigEntrySizeConfig is called.
        return bigEntrySizeConfig;
    }

    public void setBigEntrySizeConfig(int bigEntrySizeConfig) {
        this.bigEntrySizeConfig = bigEntrySizeConfig;
    }

    @Override
    public AtomicInteger getPartitionGrpCode() {
        // Returns the very AtomicInteger that was set, so all holders advance one counter. It is
        // null until setPartitionGrpCode is called.
        return partitionGrpCode;
    }

    public void setPartitionGrpCode(AtomicInteger partitionGrpCode) {
        this.partitionGrpCode = partitionGrpCode;
    }

    @Override
    public void setBizDataTaskUsing(boolean bizDataTaskUsing) {
        this.bizDataTaskUsing = bizDataTaskUsing;
    }

    @Override
    public void setWriteBackTaskUsing(boolean writeBackTaskUsing) {
        this.writeBackTaskUsing = writeBackTaskUsing;
    }

    @Override
    public void setMainTaskUsing(boolean mainTaskUsing) {
        this.mainTaskUsing = mainTaskUsing;
    }

    @Override
    public Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_billBatch() {
        return futureListThreadMap_billBatch;
    }


    @Override
    public Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_evtBatch() {
        return futureListThreadMap_evtBatch;
    }
    @Override
    public Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_xlaBatch() {
        return futureListThreadMap_xlaBatch;
    }
    public void addFuture_billBatch(String threadName, FahBaseTaskExecutionBlockImpl<?, ?, String> futureTask) {
        // The lock spans both creating the list and adding to it, because LinkedList is not
        // thread-safe. Readers going through the getter see the same lists without taking this
        // lock.
        synchronized (futureListThreadMap_billBatch) {
            futureListThreadMap_billBatch.computeIfAbsent(threadName, k -> new LinkedList<>()).add(futureTask);
        }
    }

    public void addFuture_evtBatch(String threadName, FahBaseTaskExecutionBlockImpl<?, ?, String> futureTask) {
        synchronized (futureListThreadMap_evtBatch) {
            futureListThreadMap_evtBatch.computeIfAbsent(threadName, k -> new LinkedList<>()).add(futureTask);
        }
    }

    public void addFuture_xlaBatch(String threadName, FahBaseTaskExecutionBlockImpl<?, ?, String> futureTask) {
        synchronized (futureListThreadMap_xlaBatch) {
            futureListThreadMap_xlaBatch.computeIfAbsent(threadName, k -> new LinkedList<>()).add(futureTask);
        }
    }

    public void setSrcOpr(String srcOpr) {
        this.srcOpr = srcOpr;
    }

    @Override
    public String getSrcOpr() {
        return srcOpr;
    }

    public void setSrcReOpr(String srcReOpr) {
        this.srcReOpr = srcReOpr;
    }

    @Override
    public String getSrcReOpr() {
        return srcReOpr;
    }
}
