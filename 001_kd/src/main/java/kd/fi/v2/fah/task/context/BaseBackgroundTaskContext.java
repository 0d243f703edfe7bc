/*
 * Holds the state of one background task: its id, type, status, error messages and a statistics
 * object. Time and count accessors pass straight through to that statistics object. Equality and
 * hashing cover the same five fields, so two contexts with the same values are interchangeable as
 * set members or map keys.
 */
package kd.fi.v2.fah.task.context;

import java.util.List;
import java.util.Objects;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.statistics.BaseTaskStatisticInfo;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.task.status.TaskTimeTypeEnum;

public class BaseBackgroundTaskContext<TASK_ID> implements IBackgroundTaskContext<TASK_ID> {
	
	protected TASK_ID taskId;
	protected BackgroundTaskTypeEnum backgroundTaskType;
	/**
	 * Created eagerly so the time, point and statistic delegates below work right after either
	 * constructor without a null check; setTaskStatistic can later swap it out.
	 */
	protected BaseTaskStatisticInfo taskStatistic = new BaseTaskStatisticInfo();
	protected TaskStatusEnum taskStatus;
	protected List<String> errorMsg;

	public BaseBackgroundTaskContext() {
	}

	public BaseBackgroundTaskContext(TASK_ID taskId, BackgroundTaskTypeEnum backgroundTaskType) {
		this();
		this.taskId = taskId;
		this.backgroundTaskType = backgroundTaskType;
	}
	

	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;
		
		// The instanceof test admits subclasses, and their extra fields take no part in the
		// comparison unless a subclass overrides equals.
		if(!(o instanceof BaseBackgroundTaskContext))
			return false;
		
		BaseBackgroundTaskContext<?> that = (BaseBackgroundTaskContext<?>)o;
		
		// Enum fields compare by identity; the rest use Objects.equals, so two null ids or two
		// null error lists count as equal.
		return Objects.equals(taskId, that.taskId) 
				&& backgroundTaskType == that.backgroundTaskType
				&& Objects.equals(taskStatistic, that.taskStatistic) 
				&& taskStatus == that.taskStatus 
				&& Objects.equals(errorMsg, that.errorMsg);
	}


	@Override
	public int hashCode() {
		// All five hashed fields are mutable, so changing one after the context is placed in a
		// hash-based collection leaves it filed under the old hash.
		return Objects.hash(taskId, backgroundTaskType, taskStatistic, taskStatus, errorMsg);
	}


	/* (non-Javadoc)
	 * @see kd.fi.v2.fah.task.context.IBackgroundTaskContext#getBackgroundTaskType()
	 */
	@Override
	public BackgroundTaskTypeEnum getBackgroundTaskType() {
		
		return backgroundTaskType;
	}

	/* (non-Javadoc)
	 * @see kd.fi.v2.fah.task.context.IBackgroundTaskContext#getItemKey()
	 */
	@Override
	public TASK_ID getItemKey() {
		
		// The item key is the task id itself, so getItemKey and getTaskId return the same value.
		return taskId;
	}

	/* (non-Javadoc)
	 * @see kd.fi.v2.fah.task.context.IBackgroundTaskContext#getTaskId()
	 */
	@Override
	public TASK_ID getTaskId() {
		
		return taskId;

	}
	
	public void setTaskId(TASK_ID taskId) {
		
		this.taskId = taskId;
	}
	
	public void setBackgroundTaskType(BackgroundTaskTypeEnum backgroundTaskType) {
		
		this.backgroundTaskType = backgroundTaskType;				
	}
	
	
	
	public long getTaskTime(TaskTimeTypeEnum timeType) {
		
		return taskStatistic.getTaskTime(timeType);
	}
	
	public void setTaskTime(long[] taskTime) {
		
		taskStatistic.setTaskTime(taskTime);
	}
	
	
	public void setTaskTime(TaskTimeTypeEnum timeType, long newValue) {
		
		taskStatistic.setTaskTime(timeType, newValue);
	}
	
	
	public int getTaskPoints(@NotNull ResultCountTypeEnum countType) {
		
		// Points are stored under the enum's numeric code rather than the enum itself; countType
		// must be non-null because getCode is called on it.
		return taskStatistic.getStatisticPoint(countType.getCode());
	}
	
	
	public void setTaskPoints(@NotNull ResultCountTypeEnum countType, int taskPoint) {
		
		taskStatistic.setStatisticPoint(countType.getCode(), taskPoint);
	}
	
	
	
	public TaskStatusEnum getTaskStatus() {
		
		return taskStatus;
	}
	
	
	public void setTaskStatus(TaskStatusEnum taskStatus) {
		
		this.taskStatus = taskStatus;
	}
	
	/**
	 * Replaces every statistic point at once from the array; the meaning of each position is
	 * decided by BaseTaskStatisticInfo.
	 */
	public void setTaskStastic(int[] taskStastic) {
		
		taskStatistic.setStatisticPoints(taskStastic);
	}

	/**
	 * @return the taskStatistic
	 */
	public BaseTaskStatisticInfo getTaskStatistic() {
		
		return taskStatistic;
	}


	/**
	 * @param taskStatistic the taskStatistic to set
	 */
	public void setTaskStatistic(BaseTaskStatisticInfo taskStatistic) {
		
		// Replaces the statistics object, so every later time and point call reads and writes the
		// new one.
		this.taskStatistic = taskStatistic;
	}
	
	
	public List<String> getErrorMsg() {
		
		return errorMsg;
	}

	
	public void setErrorMsg(List<String> errorMsg) {
	
		this.errorMsg = errorMsg;
	}
	
	

}
