/*
 * Maps each account currency setting (no foreign currency, all currencies, or designated
 * currencies only) to the text value stored for it.
 */
package kd.fi.ai.enums;

/**
 * 科目核算币别 (acctcurrency of an account): no foreign currency, all currencies, or the designated
 * currencies only.
 */
public enum GLAccountCurrencyEnum {
    NO_CURRENCY("nocurrency"),
    ALL_CURRENCY("allcurrency"),
    DES_CURRENCY("descurrency");

    private final String value;

    GLAccountCurrencyEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
