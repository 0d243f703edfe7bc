/*
 * Unchecked exception that wraps the failures of sub-tasks. Every constructor leads into the
 * three-argument one, which uses the first listed exception as the cause when none is given and
 * stores an empty list in place of null. The failures can be passed as a list of exceptions or as
 * failed execution blocks, whose non-null exceptions are collected in order.
 */
package kd.fi.v2.fah.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.fi.v2.fah.task.executor.ITaskExecutionBlock;

/**
 * 子任务异常: one or more sub-tasks of a task failed. Carries the sub-task exceptions; the message
 * lists them when none is given.
 */
public class FahSubTasksException extends RuntimeException {

    private final List<Exception> exceptionList;

    public FahSubTasksException(List<Exception> exceptionList) {
        this(FahExceptionHelper.collectExceptions(exceptionList), null, exceptionList);
    }

    public FahSubTasksException(String message, List<Exception> exceptionList) {
        this(message, null, exceptionList);
    }

    public FahSubTasksException(String message, Throwable cause, List<Exception> exceptionList) {
        // Example: a null cause with the list [e1, e2] gives cause e1, so the stack trace shows e1
        // below this exception, while e2 is kept only in getExceptionList.
        super(message, cause != null ? cause : firstOf(exceptionList));
        // Never null afterwards, so callers can loop over getExceptionList without a check; a
        // given list is kept as is, not copied.
        this.exceptionList = exceptionList == null ? Collections.emptyList() : exceptionList;
    }

    /** The exceptions of the failed execution blocks. */
    public FahSubTasksException(List<? extends ITaskExecutionBlock<?, ?>> failedBlocks, String message) {
        this(message, null, exceptionsOf(failedBlocks));
    }

    public List<Exception> getExceptionList() {
        return exceptionList;
    }

    /** Full stack trace text of the exception (and of its sub-task exceptions, via the cause chain). */
    public static String getExceptionStackTraceMessage(Throwable ex) {
        return FahExceptionHelper.getExceptionStackTraceMessage(ex);
    }

    private static Throwable firstOf(List<Exception> exceptions) {
        return exceptions == null || exceptions.isEmpty() ? null : exceptions.get(0);
    }

    private static List<Exception> exceptionsOf(List<? extends ITaskExecutionBlock<?, ?>> blocks) {
        // A null block list gives an empty result.
        List<Exception> result = new ArrayList<>(blocks == null ? 0 : blocks.size());
        if (blocks != null) {
            for (ITaskExecutionBlock<?, ?> block : blocks) {
                // Blocks without an exception are skipped, so the result can be empty even when
                // blocks were passed, and the exception then has no cause.
                if (block.getException() != null) {
                    result.add(block.getException());
                }
            }
        }
        return result;
    }
}
