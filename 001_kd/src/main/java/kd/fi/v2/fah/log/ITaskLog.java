/*
 * Records the life of a background task: addTaskLog opens a log entry and returns its log id,
 * addTaskDetailLog appends step lines under that id, and endTaskLog closes it with a final point
 * count and message. Only one method of each group is abstract. The default overloads fill the
 * missing arguments and pass them on, so an implementation needs to handle just those three.
 */
package kd.fi.v2.fah.log;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * Task Log
 *
 */
public interface ITaskLog {

    /**
     * add TaskLog
     *
     * @param requestId      request log id
     * @param taskId         task ID
     * @param taskType       task type
     * @param totalCmpPoints task work points
     * @param message        log message
     * @return log id
     */
    int addTaskLog(Long requestId, long taskId, String taskName, BackgroundTaskTypeEnum taskType, int totalCmpPoints, String message, TaskStatusEnum status);

    /**
     * Passes a null task name to the full form.
     */
    default int addTaskLog(Long requestId, long taskId, BackgroundTaskTypeEnum taskType, int totalCmpPoints, String message, TaskStatusEnum status) {
        return addTaskLog(requestId, taskId, null, taskType, totalCmpPoints, message, status);
    }

    /**
     * Reports zero work points and goes through the overload without a task name, which then
     * supplies the null name.
     */
    default int addTaskLog(Long requestId, long taskId, BackgroundTaskTypeEnum taskType, String message, TaskStatusEnum status) {
        return addTaskLog(requestId, taskId, taskType, 0, message, status);
    }

    /**
     * Keeps the task name but reports zero work points.
     */
    default int addTaskLog(Long requestId, long taskId, String taskName, BackgroundTaskTypeEnum taskType, String message, TaskStatusEnum status) {
        return addTaskLog(requestId, taskId, taskName, taskType, 0, message, status);
    }

    /**
     * Reports zero points and a null message, so the full form must accept a null message.
     */
    default int addTaskLog(Long requestId, long taskId, BackgroundTaskTypeEnum taskType, TaskStatusEnum status) {
        return addTaskLog(requestId, taskId, taskType, 0, null, status);
    }

    /**
     * Keeps the point count and passes a null message.
     */
    default int addTaskLog(Long requestId, long taskId, BackgroundTaskTypeEnum taskType, int totalCmpPoints, TaskStatusEnum status) {
        return addTaskLog(requestId, taskId, taskType, totalCmpPoints, null, status);
    }

    /**
     * The full form; the overloads below always pass isError false with a null error, so an error
     * can only be flagged here.
     */
    void endTaskLog(long logId, int totalCmpPoints, String message, final int sequence, boolean isError, Exception error);

    default void endTaskLog(long logId, int totalCmpPoints, String message, int sequence) {
        endTaskLog(logId, totalCmpPoints, message, sequence, false, null);

    }

    /**
     * Same as the form above with the point count fixed at 0.
     */
    default void endTaskLog(long logId, String message, int sequence) {
        endTaskLog(logId, 0, message, sequence, false, null);
    }

    /**
     * add detail task log
     *
     * @param logId    log id
     * @param detail   detail log
     * @param sequence step No
     */
    void addTaskDetailLog(LogLevelEnum type, long logId, String detail, final int sequence, boolean isError, Exception error);

    /**
     * Logs at Info level and marks the line as not an error.
     */
    default void addTaskDetailLog(long logId, String detail, final int sequence) {
        addTaskDetailLog(LogLevelEnum.Info, logId, detail, sequence, false, null);

    }

    /**
     * Logs at Error level, sets isError and forwards the exception.
     */
    default void addTaskDetailLog(long logId, String detail, final int sequence, Exception error) {
        addTaskDetailLog(LogLevelEnum.Error, logId, detail, sequence, true, error);

    }

}
