// Stand-in for the host platform's kd.bos.dataentity.exception.ORMDesignException: a fault in entity metadata use.
package kd.bos.dataentity.exception;

public class ORMDesignException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String code;

    public ORMDesignException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ORMDesignException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() { return code; }
}
