/*
 * Chains data-processing tasks. getExecutionTask asks the factory for the input-parameter class
 * keyed by the current task group type, has the implementer convert the source object into that
 * class, and then has the factory build a task instance from the converted input. Only
 * convertToNextTaskInputParam must be implemented.
 */
package kd.fi.v2.fah.task.maintask;

import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public interface IParallelTaskBuilder {

    /**
     * 获取下一个数据处理任务的输入参数类型
     */
    default Class<? extends IProcessBillDataTaskInputParam> getNextTaskInputParamType(FahTaskGrpTypeEnum currentTaskGrpType) {
        return FahDataProcessTaskFactory.getInstance().getTaskInputParamClassType(currentTaskGrpType);
    }

    /**
     * 转换当前任务的结果为下一个任务的输入
     */
    <T extends IProcessBillDataTaskInputParam> T convertToNextTaskInputParam(Object srcObject, Class srcClass, Class<T> targetType);

    /**
     * 构建下一个任务实例
     * 针对inputParam对象进行参数数据分析, 得到对应的任务实例类型,构造对应的任务子类实例
     */
    default AbstractCommonDataWorkTask getNextTask(IProcessBillDataTaskInputParam taskInputParam) {
        return (AbstractCommonDataWorkTask) FahDataProcessTaskFactory.getInstance().buildTaskInstance(taskInputParam);
    }

    /**
     * 创建下一个任务
     */
    default AbstractCommonDataWorkTask getExecutionTask(FahTaskGrpTypeEnum currentTaskGrpType, Object srcObject) {
        Class<? extends IProcessBillDataTaskInputParam> nextTaskInputParamType = getNextTaskInputParamType(currentTaskGrpType);
        // The runtime class of srcObject is passed as the source class, so a null srcObject throws
        // NullPointerException here.
        IProcessBillDataTaskInputParam nextTaskInputParam = convertToNextTaskInputParam(srcObject, srcObject.getClass(), nextTaskInputParamType);
        return getNextTask(nextTaskInputParam);
    }
}
