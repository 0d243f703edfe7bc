/*
 * Status codes stored as the strings "0", "1" and "2", in the order of the constants; getStatus
 * returns the code.
 */
package kd.fi.ai.enums;

/**
 * 外部数据分页（分批导入分录）状态：不分页、分页未提交（分录仍在导入）、分页已提交
 */
public enum EventPagingEnum {
    NOT_PAGE("0"),
    NO_COMMIT("1"),
    COMMIT("2");

    private final String status;

    EventPagingEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
