/*
 * Maps each kind of rule change to its one-letter stored code and back.
 */
package kd.fi.v2.fah.constant.enums.revisionlog;

/**
 * Kind of change in a rule's change history (column fChangeType).
 */
public enum ChangeType {

    ADD("A"),
    EDIT("E"),
    DEL("D");

    private final String code;

    ChangeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unknown or null codes give null.
     */
    public static ChangeType getChangeTypeByCode(String code) {
        for (ChangeType type : values()) {
            // Exact match only: "a" gives null. Null also gives null, because equals is called on
            // the constant's code.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
