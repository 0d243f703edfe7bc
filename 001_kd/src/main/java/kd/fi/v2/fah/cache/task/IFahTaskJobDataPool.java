/*
 * Keeps task input params for many requests, with every operation keyed by request id.
 * addTaskInputParam takes a builder that turns a request id and an input param into an execution
 * block. Consumption is acknowledged by request id and task instance index, and the next-param
 * lookups can be narrowed to one task group.
 */
package kd.fi.v2.fah.cache.task;

import java.util.function.BiFunction;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public interface IFahTaskJobDataPool {

    int addTaskInputParam(@NotNull IProcessBillDataTaskInputParam taskInputParam,
                          BiFunction<Long, IProcessBillDataTaskInputParam,
                                  FahBaseTaskExecutionBlockImpl> taskExecutionBlockBuilder);

    void clearAllTaskInputParam(long requestId);

    boolean registerTaskExecutionBlock(long requestId, int taskExecBlockType,
                                       FahBaseTaskExecutionBlockImpl fahTaskExecutionBlock);

    void consumedTaskInputParamAck(long requestId ,int taskInstIdx);

    int[] getRequestTaskStatistic(long requestId);

    /**
     * 获取数据池的管理缓存大小，单位 个
     */
    default int getMaxInMemoryTaskInputParamCnt(){
        // Default cap of 500 cached input params, overridable by implementations.
        return 500;
    }

    int getTotalCachedTaskInputParamCnt();
    int getRequestTaskInputParamCnt(long requestId);

    IProcessBillDataTaskInputParam getNextTaskInputParam(long requestId, FahTaskGrpTypeEnum specialTaskGrp);
    default IProcessBillDataTaskInputParam getNextTaskInputParam(long requestId){
        // Delegates with a null task group; hasNextTaskInputParam below does the same.
        return getNextTaskInputParam(requestId,null);
    }
    boolean hasNextTaskInputParam(long requestId, FahTaskGrpTypeEnum specialTaskGrp);
    default boolean hasNextTaskInputParam(long requestId){
        return hasNextTaskInputParam(requestId,null);
    }

}
