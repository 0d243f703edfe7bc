// Stand-in for the host platform's kd.bos.schedule.form.AbstractTaskClick: handles clicks on a background task's entry.
package kd.bos.schedule.form;

import kd.bos.form.IFormView;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.schedule.form.event.ClickEventArgs;

public abstract class AbstractTaskClick {
    private String taskId;
    private JobFormInfo jobFormInfo;
    private IFormView mainView;
    private IFormView parentView;
    private String progressPageId;

    /** Binds the handler to its task and the views it shows forms on. */
    public void initialize(String taskId, IFormView mainView, IFormView parentView) {
        this.taskId = taskId;
        this.jobFormInfo = JobForm.getJobFormInfo(taskId);
        this.mainView = mainView;
        this.parentView = parentView;
    }

    public void click(ClickEventArgs e) {
    }

    public boolean release() { return true; }

    public TaskInfo queryTask() { return ExecutorService.getInstance().getObjectFactory().getTaskDao().get(taskId); }

    public String getTaskId() { return taskId; }
    public JobFormInfo getJobFormInfo() { return jobFormInfo; }
    public IFormView getMainView() { return mainView; }
    public IFormView getParentView() { return parentView; }
    public boolean isExistProgressForm() { return progressPageId != null; }
    public void setProgressPageId(String progressPageId) { this.progressPageId = progressPageId; }
}
