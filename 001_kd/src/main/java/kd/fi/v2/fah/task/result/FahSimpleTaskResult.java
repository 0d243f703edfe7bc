/*
 * Extends the base service result with the identity of the run that produced it: the business
 * request ID, the task instance, its input parameter and the cache class type the task expects to
 * create. ownerTask is transient, so it is dropped by Java serialization, and getTaskId on a
 * deserialized result returns null. addException is overridden only to narrow the return type so
 * that chained calls keep this class. toString shows just the owner task's class name and leaves
 * out inputParam.
 */
package kd.fi.v2.fah.task.result;

import java.util.Arrays;

import kd.fi.v2.fah.services.FahBaseServiceResultImpl;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

/**
 * <h1>数据工作子任务 - 执行结果</h1>
 */
public class FahSimpleTaskResult<T> extends FahBaseServiceResultImpl<T> {
	protected Long requestId;        //本次任务执行对应的业务请求ID

	/**
	 * Transient: the task instance does not travel with a serialized result.
	 */
	protected transient IFahDataWorkTask ownerTask;	//本次结果对应的任务实例
	protected IProcessBillDataTaskInputParam inputParam;        //任务执行参数

	protected Class<?> targetCacheClassType;        //本任务期望，创建的目标缓存类型


	public FahSimpleTaskResult(){ }

	/**
	 * Delegates to the base implementation and returns this as FahSimpleTaskResult, so chained
	 * setters on the subclass stay available.
	 */
	@Override
	public FahSimpleTaskResult<T> addException(String errorMsg) {
		super.addException(errorMsg);
		return this;
	}

	public FahSimpleTaskResult(Long requestId, IFahDataWorkTask ownerTask, IProcessBillDataTaskInputParam inputParam) {
		this();
		this.requestId = requestId;
		this.ownerTask = ownerTask;
		this.inputParam = inputParam;
	}

	@Override
	public String toString() {
		return "FahSimpleTaskResult{" +
				"requestId=" + requestId +
				", ownerTask=" + (ownerTask != null ? ownerTask.getClass().getName() : null) +
				", targetCacheClassType=" + targetCacheClassType +
				", result=" + result +
				", additionResultValues=" + Arrays.toString(additionResultValues) +
				", message='" + message + '\'' +
				", hasError=" + hasError +
				", executeStatus=" + executeStatus +
				", detailErrors=" + detailErrors +
				", statistics=" + statistics +
				'}';
	}

	/**
	 * Resolves the ID through the owner task on each call, and gives null when no owner is
	 * attached.
	 */
	public Object getTaskId(){
		return this.ownerTask != null ? this.ownerTask.getTaskId() : null;
	}

	public IFahDataWorkTask getOwnerTask() {
		return ownerTask;
	}

	public void setOwnerTask(IFahDataWorkTask ownerTask) {
		this.ownerTask = ownerTask;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public Class<?> getTargetCacheClassType() {
		return targetCacheClassType;
	}

	public void setTargetCacheClassType(Class<?> targetCacheClassType) {
		this.targetCacheClassType = targetCacheClassType;
	}

	public IProcessBillDataTaskInputParam getInputParam() {
		return inputParam;
	}

	public void setInputParam(IProcessBillDataTaskInputParam inputParam) {
		this.inputParam = inputParam;
	}
}
