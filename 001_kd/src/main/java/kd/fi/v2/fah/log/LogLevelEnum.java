/*
 * Log severity levels ordered from Fatal (0) to Trace (5), each with its numeric code, a
 * one-character form and a string form.
 */
package kd.fi.v2.fah.log;

public enum LogLevelEnum {

    Fatal(0),
    Error(1),
    Warning(2),
    Info(3),
    Debug(4),
    Trace(5),

    ;

    int code;
    char charCode;

    LogLevelEnum(int code) {
        this.code = code;
        // Takes the first digit only, which matches the code because every code here is a single
        // digit; a code of 12 would give '1'.
        charCode = (String.valueOf(code)).charAt(0);
    }

    public int getCode() {
        return code;
    }

    public char getCharCode() {
        return charCode;
    }

    public String getCodeStringValue() {
        return String.valueOf(code);
    }
}
