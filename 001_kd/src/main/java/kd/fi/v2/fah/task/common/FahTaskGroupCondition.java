/*
 * Status object shared by a task group. Tasks report through updateGroupCondition or cancel, and
 * other code polls isActive, isCancelled and isWithFatalError. The flags are volatile, so reads
 * see the latest writes without locking, while the two update methods are synchronized.
 */
package kd.fi.v2.fah.task.common;

import java.io.Serializable;
import kd.fi.v2.fah.task.statistics.BaseTaskStatisticInfo;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 任务组状态条件：同组任务共享的活动/取消/致命错误状态及统计信息
 */
public class FahTaskGroupCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 任务组是否处于活动状态
     */
    protected volatile boolean active = true;
    /**
     * 任务组是否已被取消
     */
    protected volatile boolean cancelled;
    /**
     * 任务组是否出现了致命错误
     */
    protected volatile boolean withFatalError;
    /**
     * 任务组统计信息
     */
    protected final BaseTaskStatisticInfo taskStatistic;

    public FahTaskGroupCondition() {
        // Starts with a fresh statistics object; the other constructor lets the caller supply one.
        this(new BaseTaskStatisticInfo());
    }

    public FahTaskGroupCondition(BaseTaskStatisticInfo taskStatistic) {
        this.taskStatistic = taskStatistic;
    }

    /**
     * 更新任务组状态：出错时标记致命错误，取消状态时标记取消
     */
    public synchronized void updateGroupCondition(TaskStatusEnum newTaskStatus, boolean hasError) {
        if (hasError) {
            // No method here clears the fatal-error or cancelled flag, so one failing or cancelled
            // task marks the whole group for good.
            this.withFatalError = true;
        }
        if (newTaskStatus == TaskStatusEnum.CANCELLED) {
            this.cancelled = true;
        }
    }

    /**
     * 取消任务组
     *
     * @param deactivateAll 是否同时停用任务组
     */
    public synchronized void cancel(boolean deactivateAll) {
        this.cancelled = true;
        if (deactivateAll) {
            // Without deactivateAll, the group is cancelled but still reports itself as active.
            this.active = false;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isWithFatalError() {
        return withFatalError;
    }

    public BaseTaskStatisticInfo getTaskStatistic() {
        return taskStatistic;
    }
}
