/*
 * Task context keyed by its task id: getItemKey returns getTaskId, so contexts can be indexed by
 * id in keyed storages.
 */
package kd.fi.v2.fah.task.context;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 后台任务上下文：任务类型及任务id（即索引Key）
 *
 * @param <TASK_ID> 任务id类型
 */
public interface IBackgroundTaskContext<TASK_ID> extends IDataItemKey<TASK_ID> {

    BackgroundTaskTypeEnum getBackgroundTaskType();

    TASK_ID getTaskId();

    @Override
    default TASK_ID getItemKey() {
        return getTaskId();
    }
}
