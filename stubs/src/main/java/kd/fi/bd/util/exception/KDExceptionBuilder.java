// Stand-in for the vendor library's kd.fi.bd.util.exception.KDExceptionBuilder: wraps a cause in a business exception.
package kd.fi.bd.util.exception;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

public final class KDExceptionBuilder {
    private KDExceptionBuilder() {}

    public static KDBizException buildKDBizException(String message, Throwable cause) {
        return new KDBizException(cause, new ErrorCode("fi.bd.error", message));
    }
}
