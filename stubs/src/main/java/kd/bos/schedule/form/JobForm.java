// Stand-in for the host platform's kd.bos.schedule.form.JobForm: starts a job from a form; the task runs in the background executor.
package kd.bos.schedule.form;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.form.IFormView;
import kd.bos.schedule.executor.ExecutorService;

public final class JobForm {
    private static final Map<String, JobFormInfo> RUNNING = new ConcurrentHashMap<>();

    private JobForm() {}

    /** Starts the job and returns the task id. */
    public static String dispatch(JobFormInfo info, IFormView view) {
        String taskId = ExecutorService.getInstance().submit(info.getJobInfo());
        RUNNING.put(taskId, info);
        return taskId;
    }

    /** The form info a task was started with. */
    public static JobFormInfo getJobFormInfo(String taskId) { return RUNNING.get(taskId); }
}
