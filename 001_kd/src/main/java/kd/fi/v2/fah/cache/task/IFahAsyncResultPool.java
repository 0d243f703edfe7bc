package kd.fi.v2.fah.cache.task;

import java.util.List;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.executor.IFahTaskExecutor;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;

/**
 * 标记异步结果队列实例，内部存在整个异步任务队列，可采用独立线程等待等方式进行等待异步执行结果
 *     【Fah】 Fah Async Result Queue
 */
public interface IFahAsyncResultPool extends IFahTaskExecutor{
    /**
     * 同步模式，会阻塞任务调用方，等到对应的任务执行完成才会返回
     * @param taskExecutionBlock
     * @return
     * @param <RESULT>
     * @throws Exception
     */
    <RESULT> RESULT executeSyncMode(@NotNull FahBaseTaskExecutionBlockImpl<?, ?, RESULT> taskExecutionBlock) throws Exception;

    /**
     * 等待所有异步任务完成
     * @return
     */
    List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted();

    /**
     * 等待所有异步任务完成：存在异常直接将其向外抛出
     */
    void waitAllDataCompletedEx();
}
