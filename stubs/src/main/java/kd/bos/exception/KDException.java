// Stand-in for the host platform's kd.bos.exception.KDException: a runtime exception carrying an ErrorCode.
package kd.bos.exception;

import java.util.IllegalFormatException;

public class KDException extends RuntimeException {
    private final ErrorCode errorCode;
    private final transient Object[] args;

    public KDException(String message) {
        this((Throwable) null, new ErrorCode("bos.error", message));
    }

    public KDException(ErrorCode code, Object... args) {
        this(null, code, args);
    }

    public KDException(Throwable cause, ErrorCode code, Object... args) {
        super(format(code, (args == null || args.length == 0) && cause != null ? new Object[]{cause.getMessage()} : args), cause);
        this.errorCode = code;
        this.args = args;
    }

    static String format(ErrorCode code, Object... args) {
        if (code == null) {
            return null;
        }
        String msg = code.getMessage();
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }

    public ErrorCode getErrorCode() { return errorCode; }
    public Object[] getArgs() { return args; }
}
