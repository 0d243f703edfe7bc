/*
 * A Serializable contract for a sub-task's output: each output names its request id, a primitive
 * long that cannot be null, and its task group type.
 */
package kd.fi.v2.fah.task.params.input;

import java.io.Serializable;

import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * 任务输出参数: what a sub-task hands on, located like the input parameters by request and task
 * group.
 */
public interface IProcessBillDataTaskOutputParam extends Serializable {

    long getRequestId();

    FahTaskGrpTypeEnum getTaskGrpType();
}
