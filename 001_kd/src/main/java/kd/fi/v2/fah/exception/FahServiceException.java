/*
 * Unchecked failure that can carry a list of underlying errors; only the constructor that takes a
 * message and a list fills that list.
 */
package kd.fi.v2.fah.exception;

import java.util.List;

/**
 * Failure of a fah service or task; may carry the errors of the sub-tasks that caused it.
 */
public class FahServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The field is transient, so the list is dropped when the exception is serialized, and
     * getErrorList then returns null.
     */
    private transient List<?> errorList;

    public FahServiceException(String message) {
        super(message);
    }

    public FahServiceException(Throwable cause) {
        super(cause);
    }

    public FahServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public FahServiceException(String message, List<?> errorList) {
        super(message);
        this.errorList = errorList;
    }

    /**
     * Wraps a task failure together with the input param that caused it. A FahServiceException is returned as is.
     */
    public static FahServiceException create(Exception cause, Object inputParam) {
        if (cause instanceof FahServiceException) {
            return (FahServiceException) cause;
        }
        // Example message: "Task failed! inputParam=42, Error=timeout"; a null cause yields
        // "Error=null" and no cause is attached.
        return new FahServiceException(String.format("Task failed! inputParam=%s, Error=%s", inputParam,
                cause == null ? null : cause.getMessage()), cause);
    }

    public List<?> getErrorList() {
        return errorList;
    }
}
