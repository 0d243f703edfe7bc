/*
 * Funnels all migration logging into one method, outputLog, which implementations provide. The
 * error, fatal and info defaults only choose the log level, turn the message into a list of
 * strings and pass no throwable. Each returns outputLog's result unchanged, so whether a migration
 * goes on after an error is decided inside the implementation's outputLog.
 */
package kd.fi.v2.fah.migration.common;

import java.util.Collection;
import java.util.Collections;

import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;

/**
 * Receives the log entries of a migration (successes, errors, fatal errors) and writes them to the
 * task log.
 */
public interface IDataMigrationLogHandler {

    /**
     * Writes one log entry; true when it was written.
     */
    boolean outputLog(LogLevelEnum logLevel, MigrationProcessStageEnum migrationProcessStageEnum, Object srcModel,
                      Collection<String> msgs, Throwable throwable, BaseBackgroundTaskContext taskContext);

    /**
     * An error on one model; msg is a String or a collection of them. Returns true when the
     * migration may go on with the next model.
     */
    default boolean onError(MigrationProcessStageEnum stage, Object srcModel, Object msg, BaseBackgroundTaskContext taskContext) {
        return outputLog(LogLevelEnum.Error, stage, srcModel, toMessages(msg), null, taskContext);
    }

    /**
     * An error that ends the migration.
     */
    default boolean onFatal(MigrationProcessStageEnum stage, Object srcModel, Object msg, BaseBackgroundTaskContext taskContext) {
        return outputLog(LogLevelEnum.Fatal, stage, srcModel, toMessages(msg), null, taskContext);
    }

    /**
     * A model (or, with a null model, the whole file) was processed successfully.
     */
    default boolean onInfo(MigrationProcessStageEnum stage, Object srcModel, BaseBackgroundTaskContext taskContext) {
        // Passes an empty list rather than null, so outputLog gets a message collection from this
        // path even with nothing to say.
        return outputLog(LogLevelEnum.Info, stage, srcModel, Collections.emptyList(), null, taskContext);
    }

    @SuppressWarnings("unchecked")
    static Collection<String> toMessages(Object msg) {
        // Null becomes an empty list. A collection is returned as the same object, cast without
        // checking its elements. Anything else becomes a one-item list of its toString, so 42
        // gives ["42"].
        if (msg == null) {
            return Collections.emptyList();
        }
        if (msg instanceof Collection) {
            return (Collection<String>) msg;
        }
        return Collections.singletonList(msg.toString());
    }
}
