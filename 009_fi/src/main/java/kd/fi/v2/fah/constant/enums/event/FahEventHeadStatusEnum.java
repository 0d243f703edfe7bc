/*
 * Maps the create-status codes of an event header to constants; getEventHeadStatusEnum reads a
 * stored code back into the enum.
 */
package kd.fi.v2.fah.constant.enums.event;

/**
 * 事件头在当前创建阶段的状态 (t_fah_event_header.fcreatestatus). "2" is success, the value the
 * queries on finished events filter by.
 */
public enum FahEventHeadStatusEnum {
    TEMPORARY_STORAGE("1"), // 暂存: 阶段已完成, 等待下一阶段
    SUCCESS("2"),
    FAIL("3"),
    PROGRAM_EXCEPTION("4"), // 程序异常
    ;

    private final String status;

    FahEventHeadStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /** Null for a null or unknown status code. */
    public static FahEventHeadStatusEnum getEventHeadStatusEnum(String status) {
        for (FahEventHeadStatusEnum value : values()) {
            // Matching is exact; a null argument does not throw and gives null, like an unknown
            // code.
            if (value.status.equals(status)) {
                return value;
            }
        }
        return null;
    }
}
