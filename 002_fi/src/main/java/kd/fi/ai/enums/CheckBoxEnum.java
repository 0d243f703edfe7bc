/*
 * Stored codes of a check box: "1" when checked, "0" when unchecked, read through getValue.
 */
package kd.fi.ai.enums;

/**
 * 复选框取值: the stored value of a checked and an unchecked check box.
 */
public enum CheckBoxEnum {
    TRUE("1"),
    FALSE("0");

    private final String value;

    CheckBoxEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
