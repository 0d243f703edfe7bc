/*
 * Fixes the generic background-task context to Object for data migration. All state and behaviour
 * come from BaseBackgroundTaskContext, and the constructor only passes on the task id and the task
 * type.
 */
package kd.fi.v2.fah.migration.common;

import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;

/**
 * The background-task context of one data migration (zip export or import): its task id (a
 * t_fah_bgtask_log id), its kind, status, counts and messages.
 */
public class DataMigrationContext extends BaseBackgroundTaskContext<Object> {

    public DataMigrationContext(long taskId, BackgroundTaskTypeEnum backgroundTaskType) {
        super(taskId, backgroundTaskType);
    }
}
