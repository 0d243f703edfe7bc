// Stand-in for the host platform's kd.bos.schedule.api.JobInfo: a background job: its task class, parameters and who runs it.
package kd.bos.schedule.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.lang.Lang;

public class JobInfo implements Serializable {
    private String id;
    private String appId;
    private JobType jobType;
    private LocaleString lName;
    private long runByUserId;
    private Lang runByLang;
    private String taskClassname;
    private Map<String, Object> params = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public JobType getJobType() { return jobType; }
    public void setJobType(JobType jobType) { this.jobType = jobType; }
    public LocaleString getlName() { return lName; }
    public void setlName(LocaleString lName) { this.lName = lName; }
    public long getRunByUserId() { return runByUserId; }
    public void setRunByUserId(long runByUserId) { this.runByUserId = runByUserId; }
    public Lang getRunByLang() { return runByLang; }
    public void setRunByLang(Lang runByLang) { this.runByLang = runByLang; }
    public String getTaskClassname() { return taskClassname; }
    public void setTaskClassname(String taskClassname) { this.taskClassname = taskClassname; }
    public Map<String, Object> getParams() { return params; }
    public void setParams(Map<String, Object> params) { this.params = params; }
}
