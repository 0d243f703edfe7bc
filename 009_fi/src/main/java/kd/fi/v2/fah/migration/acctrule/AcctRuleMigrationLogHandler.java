/*
 * Routes migration log entries to the background task log store by level: Info, Debug and Trace
 * are saved as info logs, which get neither messages nor the throwable, and every other level is
 * saved as an error log with both.
 */
package kd.fi.v2.fah.migration.acctrule;

import java.util.Collection;

import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;

public class AcctRuleMigrationLogHandler implements IDataMigrationLogHandler {
    @Override
    public boolean outputLog(LogLevelEnum logLevel,
                             MigrationProcessStageEnum migrationProcessStageEnum,
                             Object srcModel, Collection<String> msgs,
                             Throwable throwable, BaseBackgroundTaskContext taskContext) {
        // Info, Debug and Trace fall through to one case; any other level takes the default
        // branch, and the DAO's boolean is returned unchanged.
        switch (logLevel) {
            case Info:
            case Debug:
            case Trace: {
                return BgTaskLogDao.saveInfoLog
                        (logLevel, migrationProcessStageEnum, srcModel, taskContext);
            }
            default:
                return BgTaskLogDao.saveErrorLog
                        (logLevel, migrationProcessStageEnum, srcModel, msgs, throwable, taskContext);

        }
    }
}
