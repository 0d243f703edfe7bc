// Stand-in for the host platform's kd.bos.exception.BosErrorCode: the common error codes the files raise.
package kd.bos.exception;

public final class BosErrorCode {
    public static final ErrorCode systemError = new ErrorCode("bos.systemError", "%s");
    public static final ErrorCode expressionParseFailed = new ErrorCode("bos.expressionParseFailed", "%s");

    private BosErrorCode() {}
}
