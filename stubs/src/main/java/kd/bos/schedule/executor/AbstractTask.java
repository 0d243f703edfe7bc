// Stand-in for the host platform's kd.bos.schedule.executor.AbstractTask: base of scheduled/background tasks.
package kd.bos.schedule.executor;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;
import kd.bos.schedule.api.TaskInfo;

public abstract class AbstractTask {
    /** Id of the running task (set by the executor). */
    protected String taskId;
    Map<String, Object> lastData;

    public abstract void execute(RequestContext requestContext, Map<String, Object> params) throws KDException;

    public String getTaskId() { return taskId; }

    /** Reports progress (0-100), a description and optional data that becomes the task's result. */
    public void feedbackProgress(int progress, String desc, Map<String, Object> data) {
        TaskInfo info = taskId == null ? null : ExecutorService.getInstance().getObjectFactory().getTaskDao().get(taskId);
        if (info != null) {
            info.setProgress(progress);
            info.setDesc(desc);
        }
        if (data != null) {
            lastData = data;
        }
    }

    /** Passes custom data to the task's watchers; the last data given becomes the task's result. */
    public void feedbackCustomdata(Map<String, Object> data) {
        if (data != null) {
            lastData = data;
        }
    }

    /** Whether a stop of this task was asked for. */
    public boolean isStop() {
        TaskInfo info = taskId == null ? null : ExecutorService.getInstance().getObjectFactory().getTaskDao().get(taskId);
        return info != null && info.isStop();
    }
}
