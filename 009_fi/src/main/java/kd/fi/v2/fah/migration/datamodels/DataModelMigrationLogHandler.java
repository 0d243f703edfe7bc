/*
 * Routes a migration log entry to the background-task log store by severity: Info, Debug and Trace
 * are saved as info logs without messages or exception, and the DAO's boolean result is passed
 * straight back to the caller.
 */
package kd.fi.v2.fah.migration.datamodels;

import java.util.Collection;

import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;

/**
 * 迁移数据模型日志输出
 *
 */
public class DataModelMigrationLogHandler implements IDataMigrationLogHandler {

    @Override
    public boolean outputLog(LogLevelEnum logLevel, MigrationProcessStageEnum migrationProcessStageEnum, Object srcModel,
                             Collection<String> msgs, Throwable ex, BaseBackgroundTaskContext context) {
        switch(logLevel) {
            case Info:
            case Debug:
            case Trace:
                return BgTaskLogDao.saveInfoLog(logLevel, migrationProcessStageEnum, srcModel, context);
            // Every other level, such as Warning or Error, is saved as an error log that also
            // carries the messages and the throwable.
            default:
                return BgTaskLogDao.saveErrorLog(logLevel, migrationProcessStageEnum, srcModel, msgs, ex, context);
        }

    }
}
