/*
 * Pairs the two publication states of value-mapping data with their stored codes.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * Status (fstatus) of value-mapping data: imported/edited data is saved unpublished ('A') and is
 * only used once published ('C').
 */
public enum StatusEnum {
    UNPUBLISHED("A"),
    PUBLISHED("C");

    private final String code;

    StatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
