/*
 * Background-task context that reports the common create-XLA task type and returns null for its
 * task id.
 */
package kd.fi.v2.fah.task.context;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;

public class EvtToXLATaskContext implements IBackgroundTaskContext<Object> {

    @Override
    public BackgroundTaskTypeEnum getBackgroundTaskType() {
        return BackgroundTaskTypeEnum.Common_Create_XLA;
    }

    @Override
    public Object getTaskId() { return null; }
}
