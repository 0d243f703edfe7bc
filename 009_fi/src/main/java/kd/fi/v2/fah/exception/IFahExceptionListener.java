package kd.fi.v2.fah.exception;

import kd.fi.v2.fah.log.LogLevelEnum;

/**
 * Receives the exceptions raised while a task runs, with the place they were reported from.
 */
public interface IFahExceptionListener {

    /**
     * Handles an exception at the given log level; refParams are the message arguments.
     *
     * @return true when the exception has been handled
     */
    boolean onException(LogLevelEnum level, String errorMsg, Throwable exception, Object... refParams);

    /** The stack frame of the code that reported to the listener. */
    StackTraceElement getInvokeSource();
}
