/*
 * Enumerates three kinds of task timestamp, start, completion and update, with codes 0, 1 and 2,
 * each readable as an int or as its decimal string.
 */
package kd.fi.v2.fah.task.status;

public enum TaskTimeTypeEnum {
    /**
     * 开始时间
     */
    Start_Time(0),
    /**
     * 完成时间
     */
    Completed_Time(1),
    /**
     * 更新时间
     */
    Update_Time(2);

    private int code;

    TaskTimeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getStringValue() {
        return String.valueOf(code);
    }
}
