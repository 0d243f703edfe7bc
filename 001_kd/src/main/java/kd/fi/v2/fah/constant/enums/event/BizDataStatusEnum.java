/*
 * Gives names to the status codes of task processing by taking each code's string value from
 * TaskStatusEnum. byCode looks a constant up by that string. The enum is marked deprecated.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 数据处理状态枚举
 */
@Deprecated
public enum BizDataStatusEnum {

    NOT_START(TaskStatusEnum.NEW.getCodeStringValue()), // 未处理
    PROCESSING(TaskStatusEnum.PROCESSING.getCodeStringValue()), // 处理中
    SUCCESS(TaskStatusEnum.COMPLETED.getCodeStringValue()), // 处理成功
    FAIL(TaskStatusEnum.FAILURE.getCodeStringValue()), // 处理失败
    NO_NEED(TaskStatusEnum.COMPLETED_NO_NEED_PROCESS.getCodeStringValue()), //无需处理
    ;

    private final String code;

    BizDataStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument. A null or unmatched code returns null rather than throwing.
     */
    public static BizDataStatusEnum byCode(String code) {
        for (BizDataStatusEnum status : BizDataStatusEnum.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return null;
    }
}
