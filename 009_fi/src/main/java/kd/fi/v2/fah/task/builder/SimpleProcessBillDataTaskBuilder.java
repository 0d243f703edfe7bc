/*
 * A general builder that creates a task by reflection from a configured class and then applies the
 * inherited common fields.
 */
package kd.fi.v2.fah.task.builder;

import kd.fi.v2.fah.task.common.IFahDataWorkTask;

/**
 * 简单适用任务构建器
 */
public class SimpleProcessBillDataTaskBuilder<TASK extends IFahDataWorkTask, INPUT_PARAM> extends AbstractDataProcessTaskBuilder<TASK, INPUT_PARAM>
{
    protected Class taskClazz;

    public SimpleProcessBillDataTaskBuilder(Class taskClazz){
        this.taskClazz = taskClazz;
    }

    @Override
    public TASK buildTaskInstance(INPUT_PARAM buildParam) {
        try{
            // getConstructor must match the runtime class of buildParam exactly. A missing match,
            // a null param or a failing constructor all end as IllegalArgumentException.
            TASK task = (TASK)taskClazz.getConstructor(buildParam.getClass()).newInstance(buildParam);
            return setTaskCommonFields(task);
        } catch (Exception ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
    }

    public Class getTaskClazz() {
        return taskClazz;
    }

    public void setTaskClazz(Class taskClazz) {
        this.taskClazz = taskClazz;
    }
}
