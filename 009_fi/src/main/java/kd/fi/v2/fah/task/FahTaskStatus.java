/*
 * A plain bean holding one task's progress: its ids in the task tree (root, parent, own), its type
 * and status code, start and end times, point counts, percent and a message. toString serializes
 * the whole bean with fastjson, which works from the getters, so adding a getter adds a field to
 * the text form.
 */
package kd.fi.v2.fah.task;

import java.util.Date;

import com.alibaba.fastjson.JSON;

/**
 * 任务进度状态: the progress of one task as kept in the shared cache by FahTaskStatusPushService
 * (its text form is JSON, read back with JSON.parseObject). taskStatus holds a TaskStatusEnum code.
 */
public class FahTaskStatus {
    private Long rootId;
    private Long parentId;
    private Long taskId;
    private String taskType;
    private String taskStatus;
    private Date start;
    private Date end;
    /**
     * The percent is not derived from the points here; a caller keeping them in step would set 25
     * for 3 of 12 points.
     */
    private int totalPoints;
    private int completePoints;
    private int percent;
    private String msg;

    public Long getRootId() {
        return rootId;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getCompletePoints() {
        return completePoints;
    }

    public void setCompletePoints(int completePoints) {
        this.completePoints = completePoints;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // By fastjson's default, fields that are null are left out of the text.
        return JSON.toJSONString(this);
    }
}
