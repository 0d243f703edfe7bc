/*
 * Runs task execution blocks on one executor and registers each in a single data pool, so the
 * caller can later wait for all of them and collect failures. `execute` numbers each block,
 * registers it and then hands it to the executor. `executeSyncMode` runs a block on the calling
 * thread, outside the pool. Both wait methods close the pool before waiting.
 * `waitAllDataCompletedEx` turns the first usable failure entry into an exception, and the plain
 * variant returns the entries instead.
 */
package kd.fi.v2.fah.cache.task;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.IFahTaskExecutor;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;

/**
 * 简单异步结果池类，实现IFahAsyncResultPool接口，用于管理异步任务的执行和结果收集
 * 该类使用单一任务执行器执行任务，并将任务执行块登记到数据池中供后续等待处理
 */
public class FahSimpleAsyncResultPool implements IFahAsyncResultPool {
    // 日志记录器
    private static final Log logger = LogFactory.getLog(FahSimpleAsyncResultPool.class);

    /**
     * 任务执行器，用于执行异步任务
     */
    protected final IFahTaskExecutor executor;

    /**
     * 数据池，用于登记任务执行块并等待其完成
     */
    protected final FahSingleRequestJobDataPool dataPool;

    /**
     * 任务执行序列号，用于跟踪任务执行顺序
     */
    protected final AtomicInteger blockSeq;

    /**
     * 构造函数
     *
     * @param jobId    任务ID
     * @param executor 任务执行器
     */
    public FahSimpleAsyncResultPool(long jobId, @NotNull IFahTaskExecutor executor) {
        // A null executor is rejected here, so if the factory lookup in the other constructor
        // yields null, it surfaces as this exception.
        if (executor == null) {
            throw new IllegalArgumentException("Task Executor cannot be null");
        }
        // Each result pool owns exactly one data pool, keyed by the job id.
        this.dataPool = new FahSingleRequestJobDataPool(jobId, null);
        // The counter starts at 0 and `execute` uses `incrementAndGet`, so the first block gets
        // sequence 1 and the second gets 2. Being atomic, concurrent callers still get distinct
        // numbers.
        this.blockSeq = new AtomicInteger(0);
        this.executor = executor;
    }

    /**
     * 构造函数，通过任务类型创建执行器
     *
     * @param jobId    任务ID
     * @param executorType 任务类型枚举
     */
    public FahSimpleAsyncResultPool(long jobId, @NotNull FahExecutorTaskTypeEnum executorType) {
        this(jobId, FahExecutorFactory.getExecutor(executorType));
    }

    /**
     * 创建数据库异步写入池的静态工厂方法
     *
     * @param jobId 任务ID
     * @return 数据库异步写入池实例
     */
    public static FahSimpleAsyncResultPool createDBASyncWritePool(long jobId) {
        // The executor is resolved through the factory using the asynchronous database-writer task
        // type.
        return new FahSimpleAsyncResultPool(jobId, FahExecutorTaskTypeEnum.Async_DB_Writer);
    }

    /**
     * 异步执行任务并将任务执行块登记到数据池
     *
     * @param executionBlock 任务执行块
     * @param <DATA>         数据类型
     * @param <RESULT>       结果类型
     * @return 任务执行的 Future 包装器，如果 executionBlock 为 null 则返回 null
     */
    @Override
    public <DATA, RESULT> IFahFutureWrapper<DATA, RESULT> execute(@NotNull FahBaseTaskExecutionBlockImpl executionBlock) {
        // A null block returns null before consuming a sequence number or touching the pool. The
        // block is registered before it is submitted, so the wait methods can see it even if it
        // finishes immediately.
        if (executionBlock == null) {
            return null;
        }
        // 设置任务序列号
        executionBlock.setSequence(blockSeq.incrementAndGet());
        // 将任务执行块注册到数据池
        dataPool.registerTaskExecutionBlock(executionBlock);
        // 执行任务并返回结果
        return executor.execute(executionBlock);
    }

    /**
     * 同步执行任务
     *
     * @param executionBlock 任务执行块
     * @param <RESULT>       结果类型
     * @return 任务执行的结果，如果 executionBlock 为 null 则返回 null
     * @throws Exception 任务执行过程中可能抛出的异常
     */
    @Override
    public <RESULT> RESULT executeSyncMode(@NotNull FahBaseTaskExecutionBlockImpl<?, ?, RESULT> executionBlock) throws Exception {
        if (executionBlock == null) {
            return null;
        }
        // The block runs on the caller's thread without a sequence or pool registration, so the
        // wait methods do not cover it and its exceptions propagate directly.
        return executionBlock.call();
    }

    /**
     * 等待所有数据处理完成
     *
     * @return 一个列表，包含所有处理失败的数据块信息
     */
    @Override
    public List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted() {
        // 关闭数据池，不再接收新数据
        dataPool.closePool();
        // 等待所有数据处理完成
        return dataPool.waitAllDataCompleted();
    }

    /**
     * 等待所有任务执行完成
     * 如果有任务执行失败，则抛出异常
     */
    @Override
    public void waitAllDataCompletedEx() {
        // 关闭数据池，不再接收新数据
        dataPool.closePool();
        // 获取所有处理失败的数据块信息
        List<ThreeValueTuple<Long, String, Exception>> errorList = dataPool.waitAllDataCompleted();
        // It stays empty unless an entry supplies a message or an exception, and an entry without
        // either leads to no throw.
        String errorMsg = "";
        // 遍历所有错误信息
        for (ThreeValueTuple<Long, String, Exception> error: errorList) {
            // 如果有错误消息，则使用错误消息
            if (error != null && error.getItem2() != null) {
                // A text message in item 2 takes precedence over dumping the stack of the
                // exception in item 3.
                errorMsg = error.getItem2();
            }else if (error != null && error.getItem3() != null) {
                // 如果有异常对象，则转换为错误消息
                errorMsg = FahExceptionHelper.dumpExceptionStack(error.getItem3());
            }else {
                // Null entries and entries with neither message nor exception are skipped. The
                // throw sits inside the loop, so only the first usable entry's text becomes the
                // message, though the whole list is attached. An empty list, or one with only such
                // entries, returns normally.
                continue;
            }
            // 抛出服务异常
            throw new FahServiceException(errorMsg, errorList);
        }
    }

}
