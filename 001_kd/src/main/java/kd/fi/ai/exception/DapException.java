/*
 * Carries a message, and optionally the underlying cause for the stack trace, without needing
 * throws clauses.
 */
package kd.fi.ai.exception;

/**
 * Unchecked error of the voucher build (DAP); callers catch it to end a run with a report only.
 */
public class DapException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DapException(String message) {
        super(message);
    }

    public DapException(String message, Throwable cause) {
        super(message, cause);
    }
}
