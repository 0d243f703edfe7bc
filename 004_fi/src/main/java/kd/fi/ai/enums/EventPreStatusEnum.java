/*
 * The codes are the strings "1" and "2"; getValue returns the code, not the constant name.
 */
package kd.fi.ai.enums;

/**
 * 前置外部数据模型须达到的状态：已产生外部数据、已生成凭证
 */
public enum EventPreStatusEnum {
    DATA("1"),
    VOUCHER("2");

    private final String value;

    EventPreStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
