// Stand-in for the host platform's kd.bos.schedule.form.JobFormInfo: a job plus how its progress form behaves.
package kd.bos.schedule.form;

import java.io.Serializable;

import kd.bos.form.CloseCallBack;
import kd.bos.schedule.api.JobInfo;

public class JobFormInfo implements Serializable {
    private final JobInfo jobInfo;
    private String caption;
    private CloseCallBack closeCallBack;
    private boolean canBackground;
    private boolean canStop;
    private String clickClassName;

    public JobFormInfo(JobInfo jobInfo) { this.jobInfo = jobInfo; }

    public JobInfo getJobInfo() { return jobInfo; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public CloseCallBack getCloseCallBack() { return closeCallBack; }
    public void setCloseCallBack(CloseCallBack closeCallBack) { this.closeCallBack = closeCallBack; }
    public boolean isCanBackground() { return canBackground; }
    public void setCanBackground(boolean canBackground) { this.canBackground = canBackground; }
    public boolean isCanStop() { return canStop; }
    public void setCanStop(boolean canStop) { this.canStop = canStop; }
    public String getClickClassName() { return clickClassName; }
    public void setClickClassName(String clickClassName) { this.clickClassName = clickClassName; }
}
