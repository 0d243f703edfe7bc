// Stand-in for the host platform's kd.bos.zip.exception.ZipException: a zip read/write failure.
package kd.bos.zip.exception;

import java.io.IOException;

public class ZipException extends IOException {
    public ZipException(String message, Throwable cause) { super(message, cause); }
}
