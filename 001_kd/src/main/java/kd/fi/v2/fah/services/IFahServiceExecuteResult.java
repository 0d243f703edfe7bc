/*
 * Serializable platform operation result that also exposes the typed result value and the task's
 * execution status.
 */
package kd.fi.v2.fah.services;

import java.io.Serializable;

import kd.bos.entity.operate.IOperationResult;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

public interface IFahServiceExecuteResult<T> extends Serializable, IOperationResult {

    T getResult();

    TaskStatusEnum getExecuteStatus();


}
