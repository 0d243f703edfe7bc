/*
 * Contract for the per-request job context that background accounting tasks share: logging hooks,
 * the request id, preview and size settings, task-usage flags and per-thread maps of execution
 * blocks.
 */
package kd.fi.v2.fah.job;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;

/**
 * FaH作业级上下文
 **/
public interface IFahJobContext {

    FahBgTaskLogger getFahBgTaskLogger();

    void addStartLog(String billType, int size);
    void addEndLog();
    void addDetailEntry(String billType, int size);

    /**
     * 当前任务的ID，日志ID等顶层标识
     */
    Long getRequestId();

    AtomicInteger getPartitionGrpCode();

    /**
     * 释放当前请求占用的资源
     */
    void close();

    boolean isPreview();

    int getBigEntrySizeConfig();

    /**
     * In FahJobContext these flags decide whether close removes the context from the shared cache.
     * It is removed only when all three are false.
     */
    void setBizDataTaskUsing(boolean bizDataTaskUsing);

    void setWriteBackTaskUsing(boolean writeBackTaskUsing);

    void setMainTaskUsing(boolean mainTaskUsing);

    Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_billBatch();


    Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_evtBatch();
    Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_xlaBatch();
    String getSrcOpr();

    String getSrcReOpr();
}
