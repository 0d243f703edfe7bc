// Stand-in for the host platform's kd.bos.schedule.api.JobType: when a job runs.
package kd.bos.schedule.api;

public enum JobType {
    REALTIME, BIZ
}
