/*
 * Turns the stored relation type code into one of three ways of finding upstream bills.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * How an event rule finds the related (upstream) bills of a bill (column relationtype):
 * through a field of the bill, through the BOTP conversion links, or through a plug-in.
 */
public enum EvtRelationEnum {
    BILL_FIELD("0"),
    BOTP("1"),
    PLUGIN("2");

    private final String code;

    EvtRelationEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unknown or null codes give null.
     */
    public static EvtRelationEnum getEnum(String code) {
        for (EvtRelationEnum value : values()) {
            // equals is called on the constant's code, so a null code simply fails to match. "01"
            // or " 1" also give null.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
