/*
 * Writes event-rule migration log entries through BgTaskLogDao and returns the DAO's result. Info,
 * Debug and Trace levels save an info log, which takes no messages or throwable. Every other level
 * saves an error log that carries msg and t.
 */
package kd.fi.v2.fah.migration.evtrule;

import java.util.Collection;

import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;

/**
 * @className: EvtRuleMigrationLogHandler @description: 事件规则数据迁移日志
 */
public class EvtRuleMigrationLogHandler implements IDataMigrationLogHandler {
    @Override
    public boolean outputLog(LogLevelEnum logLevel, MigrationProcessStageEnum migrationProcessStageEnum,
        Object srcModel, Collection<String> msg, Throwable t, BaseBackgroundTaskContext taskContext) {
        // Any level not listed, including ones added later, falls to the error-log branch.
        switch (logLevel) {
            case Info:
            case Debug:
            case Trace:
                return BgTaskLogDao.saveInfoLog(logLevel, migrationProcessStageEnum, srcModel, taskContext);
            default:
                return BgTaskLogDao.saveErrorLog(logLevel, migrationProcessStageEnum, srcModel, msg, t, taskContext);
        }
    }
}
