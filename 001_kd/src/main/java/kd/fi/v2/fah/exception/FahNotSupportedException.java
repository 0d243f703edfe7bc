/*
 * Unchecked exception for unsupported cases; as a subclass of UnsupportedOperationException it is
 * also caught by handlers for that standard type.
 */
package kd.fi.v2.fah.exception;

/**
 * Thrown when an operation, data type or database type is not supported.
 */
public class FahNotSupportedException extends UnsupportedOperationException {

    private static final long serialVersionUID = 1L;

    public FahNotSupportedException() {
        super();
    }

    public FahNotSupportedException(String message) {
        super(message);
    }

    public FahNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
