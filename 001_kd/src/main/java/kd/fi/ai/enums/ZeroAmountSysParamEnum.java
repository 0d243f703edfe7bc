/*
 * Maps each setting to the text stored for the parameter and back; parseByValue compares the
 * trimmed input with each constant's text in declaration order.
 */
package kd.fi.ai.enums;

/**
 * 金额为0生成凭证分录: value of the system parameter that says whether entries with zero amount
 * are kept.
 */
public enum ZeroAmountSysParamEnum {
    /** 始终生成 */
    ALWAYS_GENERATE("1"),
    /** 始终不生成 */
    ALWAYS_NOT_GENERATE("0"),
    /** 金额为0且数量不为0时生成 */
    ZERO_AMOUNT_NON_ZERO_QUANTITY("2");

    private final String value;

    ZeroAmountSysParamEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Trimmed; null or unknown text gives null.
     */
    public static ZeroAmountSysParamEnum parseByValue(String value) {
        if (value != null) {
            for (ZeroAmountSysParamEnum e : values()) {
                // Trimming lets padded text match, e.g. " 2 " gives ZERO_AMOUNT_NON_ZERO_QUANTITY;
                // case plays no part because every text is a digit.
                if (e.value.equals(value.trim())) {
                    return e;
                }
            }
        }
        return null;
    }
}
