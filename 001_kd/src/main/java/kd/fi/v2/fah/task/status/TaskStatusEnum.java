/*
 * Defines the states a task can be in, each tied to a numeric code that can be read as an int, a
 * decimal string or a single character. getTaskStatusEnumByCode maps a stored code back to a
 * constant. The order of the codes carries meaning: isTaskEnd treats every code from COMPLETED
 * upward as finished, so CANCELLED, COMPLETED_NO_NEED_PROCESS, WAIN, FAILURE and DELETED all count
 * as ended. getFilterCode builds an SQL value list that selects either failed tasks or new tasks.
 */
package kd.fi.v2.fah.task.status;

import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description : 定义任务执行情况下的状态
 */
public enum TaskStatusEnum {
    /**
     * 新建任务
     */
    NEW(0),
    /**
     * 任务，正在处理中
     */
    PROCESSING(2),
    /**
     * 任务，被挂起
     */
    SUSPENSED(3),
    /**
     * 任务，完成
     */
    COMPLETED(4),
    /**
     * 任务，被取消
     */
    CANCELLED(5),
    /**
     * 任务，不需要处理的任务
     */
    COMPLETED_NO_NEED_PROCESS(6),
    /**
     *任务，前置任务没有成功
     */
    WAIN(7),
    /**
     *任务，任务失败
     */
    FAILURE(8),

    /**
     * 已删除
     */
    DELETED(9);
    private final int code;

    TaskStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns 9, which is the largest code only while DELETED keeps the highest value.
     */
    public static int getMaxCode(){ return DELETED.code;}
    public String getCodeStringValue() {
        return String.valueOf(code);
    }

    /**
     * Takes only the first digit of the code, so this char stays distinct per constant only while
     * every code is a single digit 0 to 9.
     */
    public char getCharCode() {
        return String.valueOf(code).charAt(0);
    }

    public boolean isCancelled() {
        return code == CANCELLED.code;
    }

    /**
     * Compares by code order: PROCESSING (2) gives false, while WAIN (7) and DELETED (9) give
     * true.
     */
    public boolean isTaskEnd() {
        return code >= COMPLETED.code;
    }
    public boolean isFailure(){
        return code == FAILURE.code;
    }
    public static TaskStatusEnum getTaskStatusEnumByCode(int code) {
        // Any code without a case, including 1, which no constant uses, falls through to the
        // default and yields NEW rather than null or an exception.
        TaskStatusEnum retVal = NEW;
        switch (code) {
            case 0:
                retVal = NEW;
                break;
            case 2:
                retVal = PROCESSING;
                break;
            case 3:
                retVal = SUSPENSED;
                break;
            case 4:
                retVal = COMPLETED;
                break;
            case 5:
                retVal = CANCELLED;
                break;
            case 6:
                retVal = COMPLETED_NO_NEED_PROCESS;
                break;
            case 7:
                retVal = WAIN;
                break;
            case 8:
                retVal = FAILURE;
                break;
            case 9:
                retVal = DELETED;
                break;
            default:
                break;
        }

        return retVal;
    }

    /**
     * Passes a one-element array through getCodeStringValue, so the list holds "8" when isFailure
     * is true and "0" otherwise; StringUtils decides the quoting and separators.
     */
    public static String getFilterCode(boolean isFailure){
        return  isFailure ? StringUtils.buildSQLStringValuesEx(TaskStatusEnum::getCodeStringValue, new TaskStatusEnum[]{FAILURE})
            : StringUtils.buildSQLStringValuesEx(TaskStatusEnum::getCodeStringValue, new TaskStatusEnum[]{NEW});
    }
}
