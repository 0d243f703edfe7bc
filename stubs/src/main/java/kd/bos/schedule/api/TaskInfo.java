// Stand-in for the host platform's kd.bos.schedule.api.TaskInfo: state of one run of a job.
package kd.bos.schedule.api;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    private String id;
    private String jobId;
    private int progress;
    private String desc;
    private volatile boolean stop;
    private volatile boolean taskEnd;
    private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getJobId() { return jobId; }
    public void setJobId(String jobId) { this.jobId = jobId; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /** A stop was asked for. */
    public boolean isStop() { return stop; }
    public void setStop(boolean stop) { this.stop = stop; }
    public boolean isTaskEnd() { return taskEnd; }
    public void setTaskEnd(boolean taskEnd) { this.taskEnd = taskEnd; }
    /** The task's result as JSON. */
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
