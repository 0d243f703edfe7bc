package kd.fi.v2.fah.log;

import java.util.Collection;

/**
 * Writes the log of a processing step.
 *
 * @param <STAGE> the kind of step that is logged
 * @param <CTX>   the context of the task that logs
 */
public interface ILogHandler<STAGE, CTX> {

    /**
     * Logs the messages (and the error, if any) of a step about the given source model.
     *
     * @return true when the log was written
     */
    boolean outputLog(LogLevelEnum logLevel, STAGE stage, Object srcModel, Collection<String> msgs, Throwable throwable, CTX taskContext);
}
