/*
 * Static helpers that turn exceptions into text and back into thrown failures. dumpExceptionStack
 * renders a stack trace with a length cap, and collectExceptions numbers the messages of many
 * errors. checkException and throwRuntimeException decide whether to rethrow an error as it is or
 * wrap it in FahServiceException. waitForAllFutureCompleted joins a batch of futures, logs each
 * failure, cancels the rest once an error limit is reached, and builds its combined message with
 * collectExceptions.
 */
package kd.fi.v2.fah.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.BiFunction;

import kd.bos.logging.Log;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;

/**
 * Helpers to render, collect and rethrow exceptions.
 */
public class FahExceptionHelper {

    /** Default limit (characters) of a dumped stack. */
    public static final int Default_Max_Stack_Length = 4000;

    private FahExceptionHelper() {
    }

    public static String dumpExceptionStack(Throwable ex) {
        return dumpExceptionStack(ex, Default_Max_Stack_Length);
    }

    /**
     * Full stack trace of ex as text, cut to maxLength characters; maxLength <= 0 means no limit.
     */
    public static String dumpExceptionStack(Throwable ex, int maxLength) {
        if (ex == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer, true));
        String result = writer.toString();
        // For example, with the default of 4000 and a 6000-character trace, the first 4000
        // characters are kept; -1 keeps the trace whole.
        return maxLength > 0 && result.length() > maxLength ? result.substring(0, maxLength) : result;
    }

    public static String getExceptionStackTraceMessage(Throwable ex) {
        return dumpExceptionStack(ex, -1);
    }

    public static String collectExceptions(List<? extends Throwable> exceptions) {
        return collectExceptions(exceptions, -1);
    }

    /**
     * Messages of all exceptions, one per line, numbered; the text is cut to maxSize characters (<= 0: no limit).
     */
    public static String collectExceptions(List<? extends Throwable> exceptions, int maxSize) {
        if (exceptions == null || exceptions.isEmpty()) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        int seq = 0;
        for (Throwable ex : exceptions) {
            if (ex == null) {
                continue;
            }
            // The separator goes before every entry except the first, so skipped nulls leave no
            // blank lines, and seq counts only the non-null entries.
            if (buf.length() > 0) {
                buf.append('\n');
            }
            buf.append(++seq).append(": ").append(ex.getClass().getName()).append(": ").append(ex.getMessage());
            // The cap is checked after each append, so the text can stop in the middle of a
            // message; for example, maxSize 10 keeps exactly 10 characters.
            if (maxSize > 0 && buf.length() >= maxSize) {
                return buf.substring(0, maxSize);
            }
        }
        return buf.toString();
    }

    /**
     * Throws when the list holds any exception: the only one as is (when unchecked), else all of them collected.
     */
    public static void checkException(List<? extends Throwable> exceptions) {
        if (exceptions == null || exceptions.isEmpty()) {
            return;
        }
        if (exceptions.size() == 1) {
            // A non-null single entry always leaves through throwRuntimeException. A null single
            // entry returns from it and falls through to the wrapped exception below, whose
            // message is then empty.
            throwRuntimeException(exceptions.get(0));
        }
        throw new FahServiceException(collectExceptions(exceptions), exceptions);
    }

    public static void throwRuntimeException(Throwable ex) {
        if (ex == null) {
            return;
        }
        if (ex instanceof RuntimeException) {
            throw (RuntimeException) ex;
        }
        if (ex instanceof Error) {
            throw (Error) ex;
        }
        // A checked exception is wrapped in an unchecked one, and the original is kept as the
        // cause.
        throw new FahServiceException(ex.getMessage(), ex);
    }

    /**
     * Waits for every future in turn. A failure is logged with the message errorMsgBuilder makes from the
     * error and the future's source data. Once maxErrorCnt failures are seen (<= 0: no limit) the remaining
     * futures are cancelled; with throwOnError the failures are then thrown.
     */
    public static void waitForAllFutureCompleted(Collection<? extends IFahFutureWrapper<?, ?>> futures, Log logger,
                                                 BiFunction<Throwable, Object, String> errorMsgBuilder,
                                                 int maxErrorCnt, boolean throwOnError) throws Exception {
        if (futures == null || futures.isEmpty()) {
            return;
        }
        List<Exception> errors = new LinkedList<>();
        Iterator<? extends IFahFutureWrapper<?, ?>> it = futures.iterator();
        while (it.hasNext()) {
            IFahFutureWrapper<?, ?> future = it.next();
            if (future == null) {
                continue;
            }
            try {
                future.get();
            } catch (InterruptedException | ExecutionException ex) {
                // An ExecutionException is unwrapped to the task's own failure; an
                // InterruptedException is kept as it is.
                Throwable cause = ex instanceof ExecutionException && ex.getCause() != null ? ex.getCause() : ex;
                String msg = errorMsgBuilder == null ? cause.getMessage() : errorMsgBuilder.apply(cause, future.getSrcData());
                if (logger != null) {
                    logger.error(msg, cause);
                }
                // Because the list holds Exceptions, a cause that is an Error is not stored
                // itself; the ExecutionException around it is kept instead.
                errors.add(cause instanceof Exception ? (Exception) cause : ex);
                if (maxErrorCnt > 0 && errors.size() >= maxErrorCnt) {
                    // This uses the same iterator, so only the futures not yet waited on are
                    // cancelled; for example, with maxErrorCnt 2 the loop stops at the second
                    // failure.
                    it.forEachRemaining(f -> {
                        if (f != null) {
                            f.cancel(true);
                        }
                    });
                    break;
                }
            }
        }
        if (throwOnError && !errors.isEmpty()) {
            if (errors.size() == 1) {
                // A single failure is thrown as it is, possibly checked, through the throws
                // clause; several failures are wrapped together with a numbered message and the
                // list itself.
                throw errors.get(0);
            }
            throw new FahServiceException(collectExceptions(errors), errors);
        }
    }
}
