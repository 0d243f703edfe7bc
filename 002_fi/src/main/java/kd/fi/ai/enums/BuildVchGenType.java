/*
 * Maps the two ways of generating vouchers from bills, afterwards in a batch or at once on the
 * bill's operation, to the stored codes "0" and "1".
 */
package kd.fi.ai.enums;

/**
 * 凭证生成方式: vouchers built from bills afterwards (in a batch) or at once, on the bill's
 * operation; the stored value of the template's buildvchgen.
 */
public enum BuildVchGenType {
    /** 事后 */
    AFTER("0"),
    /** 实时 */
    NOW("1");

    private final String value;

    BuildVchGenType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
