/*
 * Contract for sub-task parameters that also expose the root task context of the bill-processing
 * request and let it be replaced.
 */
package kd.fi.v2.fah.task.params;

import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public interface IFahSubTaskInputParam extends IProcessBillDataTaskInputParam {

    ProcessBillDataRootTaskContext getRootTaskContext();

    void setRootTaskContext(ProcessBillDataRootTaskContext rootTaskContext);

}
