/*
 * Maps a stored strategy text to one of two constants, falling back to matching by long number.
 */
package kd.fi.ai.enums;

/**
 * 科目映射模糊匹配策略: match the mapped account by its long number or by its number.
 */
public enum AccMapFuzzyMatchStrategyEnum {
    LONG_NUMBER("longnumber"),
    NUMBER("number");

    private final String value;

    AccMapFuzzyMatchStrategyEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Trimmed, case-insensitive; null or unknown text gives LONG_NUMBER.
     */
    public static AccMapFuzzyMatchStrategyEnum parseByValue(String value) {
        if (value != null) {
            for (AccMapFuzzyMatchStrategyEnum e : values()) {
                // Only the input is trimmed, so " NUMBER " matches number; a blank text matches no
                // constant and falls through to the default.
                if (e.value.equalsIgnoreCase(value.trim())) {
                    return e;
                }
            }
        }
        return LONG_NUMBER;
    }
}
