/*
 * A unit of work that is itself a Callable, carrying its sequence, source data, result, status,
 * error and timing, with listeners run on completion.
 */
package kd.fi.v2.fah.task.executor;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

import kd.fi.v2.fah.task.status.TaskStatusEnum;

public interface ITaskExecutionBlock<DATA,RESULT> extends Callable<RESULT>{
	long getSequence();

	boolean tryLock(ExecutorModeEnum mode);

	boolean isDone();

	boolean cancel();
	
	TaskStatusEnum getStatus();

	DATA getSrcData();

	RESULT getResult();

	boolean isHasError();

	void setHasError(boolean hasError);

	Exception getException();

	void setException(Exception exception);

	void addCompletedListener(Consumer<Boolean> listener);

	void addCompletedListener(int order,Consumer<Boolean> listener);

	ExecutorModeEnum getExecutorMode();

	long getExecutionTime();

	long getExecuteStartTime();

	long getExecuteEndTime();
}
