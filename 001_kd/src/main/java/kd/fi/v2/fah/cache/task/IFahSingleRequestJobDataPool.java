/*
 * Holds the task input params and execution blocks of one request, and tracks the pool's state
 * with a TaskStatusEnum value. Input params are added and execution blocks registered or built.
 * They are then taken with hasNextTaskInputParam and getNextTaskInputParam and acknowledged by
 * task id through consumedTaskInputParamAck, while the registered, waiting and unacknowledged
 * counts show where items sit. waitAllDataCompleted returns tuples of a Long, a String and an
 * Exception, and closePool and reOpenPool change the status while holding the pool's own monitor.
 */
package kd.fi.v2.fah.cache.task;

import java.util.List;
import java.util.function.BiFunction;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

public interface IFahSingleRequestJobDataPool {
    long getRequestId();

    String getPoolName();

    /**
     * 请求级别数据池是否处于可用状态
     */
    default boolean isPoolActive() {
        // Only NEW, SUSPENSED and PROCESSING count as active; a null status and every other value,
        // including the COMPLETED or FAILURE set by closePool, fall through to false.
        TaskStatusEnum status = getPoolStatus();
        if (null != status) {
            switch (status) {
                case NEW:
                case SUSPENSED:
                case PROCESSING:
                    return Boolean.TRUE;
                default:

            }
        }
        return Boolean.FALSE;

    }

    TaskStatusEnum getPoolStatus();
    void setPoolStatus(TaskStatusEnum taskStatusEnum);

    /**
     * 结束本地数据池运行
     * @param withError 是否存在错误
     */
    default void closePool(boolean withError) {
        // Locks on the pool instance so a status change cannot interleave with other code
        // synchronized on the same pool; true ends in FAILURE, false in COMPLETED.
        synchronized (this) {
            if (Boolean.TRUE.equals(withError)) {
                setPoolStatus(TaskStatusEnum.FAILURE);
            } else {
                setPoolStatus(TaskStatusEnum.COMPLETED);
            }
        }

    }

    default void closePool() {
        closePool(Boolean.FALSE);
    }

    /**
     * Resetting to NEW makes isPoolActive report true again after a close.
     */
    default void reOpenPool() {
        synchronized (this) {
            setPoolStatus(TaskStatusEnum.NEW);
        }
    }
    

    int addTaskInputParam(@NotNull IProcessBillDataTaskInputParam taskInputParam);

    void clearAllTaskInputParam();

    boolean registerTaskExecutionBlock(FahBaseTaskExecutionBlockImpl fahTaskExecutionBlock);

    void consumedTaskInputParamAck(long taskId);

    /**
     *
     * @param calledBySelf  调用是不是由自己内部触发的
     */
    List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted(final boolean ignoreError,final boolean calledBySelf, BiFunction<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam, Boolean> helpProcessFunc);

    default List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted(BiFunction<FahBaseTaskExecutionBlockImpl<?,?,?>, IProcessBillDataTaskInputParam, Boolean> helpProcessFunc){
        // Keeps errors (ignoreError false) and marks the call as triggered by the pool itself.
        return waitAllDataCompleted(false, true, helpProcessFunc);
    }

    default List<ThreeValueTuple<Long, String, Exception>> waitAllDataCompleted(){
        // The default helper runs each block's call directly; any exception is wrapped together
        // with its input param in a FahServiceException, and true is returned only when call
        // finishes normally.
        return waitAllDataCompleted(false,true, (dataBlock, inputParam) -> {
            try {
                dataBlock.call();
            }catch (Exception e ){
               throw FahServiceException.create(e, inputParam);
            }
            return true;
        });
    }

    int[] getRequestTaskStatistic();

    /**
     * 获取数据池的管理缓存大小，单位 个
     */
    default int getMaxInMemoryTaskInputParamCnt(){
        // Defaults to 500 input params held in memory unless an implementation overrides it.
        return 500;
    }

    boolean isPoolEmpty();

    int getRegisteredTaskInputParamCnt();
    int getWaitingTaskInputParamCnt();
    int getWaitAckInputParamCnt();

    IProcessBillDataTaskInputParam getNextTaskInputParam();
    boolean hasNextTaskInputParam();


    FahBaseTaskExecutionBlockImpl buildTaskExecutionBlock(long requestId,
                                                          IProcessBillDataTaskInputParam taskInputParam,
                                                          boolean waitQuene);
}
