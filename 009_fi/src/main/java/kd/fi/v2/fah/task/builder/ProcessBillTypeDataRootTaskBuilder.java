/*
 * Builds the root task that processes one bill type's data, choosing between two root task
 * implementations at build time.
 */
package kd.fi.v2.fah.task.builder;

import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.maintask.AbstractProcessBillTypeDataRootTask;
import kd.fi.v2.fah.task.maintask.ProcessSingleBillTypeDataRootTask;
import kd.fi.v2.fah.task.maintask.ProcessSingleBillTypeDataRootTaskV1;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;

/**
 * 单据类型数据处理-根任务构建器
 */
public class ProcessBillTypeDataRootTaskBuilder<T extends AbstractProcessBillTypeDataRootTask> extends AbstractDataProcessTaskBuilder<T, ProcessBillDataRootTaskInputParam> {

    @Override
    public T buildTaskInstance(ProcessBillDataRootTaskInputParam inputParam) {
        T rootTask;
        // The switch is read on every build, so changing it affects only tasks built afterwards.
        // The cast to T is unchecked.
        if (FahOptimizeControlPanel.switchV1Task()) {
            rootTask = (T) new ProcessSingleBillTypeDataRootTaskV1(inputParam);
        } else {
            rootTask = (T) new ProcessSingleBillTypeDataRootTask(inputParam);
        }
        return rootTask;
    }

}
