package kd.fi.v2.fah.migration.common;

import java.util.Collection;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;

/**
 * Imports (saves) the models read from a migration file.
 *
 * @param <FILE>  the migration file type
 * @param <MODEL> the migrated model
 */
public interface IMigrationDataProcessor<FILE, MODEL> {

    /**
     * Saves one model. Returns null or an empty message list on success, else the level and the
     * messages of the problems.
     */
    PairTuple<LogLevelEnum, List<String>> processMigrationData(MODEL srcData, BaseBackgroundTaskContext<Object> taskContext,
                                                               Object... params);

    /**
     * Called after all models of the file; returns error messages (empty when none).
     */
    Collection<String> completeMigrationProcess(FILE srcMigrationFile);

    /**
     * Clears the state kept from an earlier run, so the processor can handle another file.
     */
    default void reset() {
    }
}
