/*
 * Converts between the side of a mapping column and its stored code.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * Side of a value-mapping column (t_fah_flex_mapval.fmapvaluetype): '0' = output (target) value,
 * '1' = input (source) value. The code doubles as an array index, so values() follows the code.
 */
public enum MappingValueType {
    OUTPUT(0),
    INPUT(1);

    private final int code;

    MappingValueType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The code as stored in the char column fmapvaluetype. */
    public String getValue() {
        // Example: INPUT gives "1".
        return String.valueOf(code);
    }

    /** Null for an unknown code. */
    public static MappingValueType parseFromCode(int code) {
        for (MappingValueType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    /** The same from the code as text ("0", "1"); null for a blank or unknown code. */
    public static MappingValueType parseFromCode(String code) {
        // Spaces are trimmed, so " 1 " gives INPUT and "2" gives null. Non-numeric text such as
        // "a" makes Integer.parseInt throw NumberFormatException.
        return code == null || code.trim().isEmpty() ? null : parseFromCode(Integer.parseInt(code.trim()));
    }
}
