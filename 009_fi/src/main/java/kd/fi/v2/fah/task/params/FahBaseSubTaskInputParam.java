/*
 * Base for sub-task input parameters that keep a reference to the root task context of a
 * bill-processing request. Its constructors take the request id from that context, and the preview
 * flag where it is passed on, and subclasses reuse its context getter, setter and toString.
 */
package kd.fi.v2.fah.task.params;

import java.util.Collection;

import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.params.input.AbstractProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

public abstract class FahBaseSubTaskInputParam extends AbstractProcessBillDataTaskInputParam implements IFahSubTaskInputParam {

    /**
     * Shared root context. It stays null after the no-argument constructor until
     * setRootTaskContext is called.
     */
    protected  ProcessBillDataRootTaskContext rootTaskContext;

    protected FahBaseSubTaskInputParam() {}

    /**
     * rootTaskContext must not be null, because its request id is read first. The batch sequence
     * number is fixed at 0.
     */
    protected FahBaseSubTaskInputParam(ProcessBillDataRootTaskContext rootTaskContext) {
        super(rootTaskContext.getRequestId(), 0);
        this.rootTaskContext = rootTaskContext;
    }

    public FahBaseSubTaskInputParam(int batchSeqNo,Collection<Long> srcIds,  ProcessBillDataRootTaskContext rootTaskContext) {
        super(rootTaskContext.getRequestId(), batchSeqNo, srcIds, rootTaskContext.isPreviewMode());
        this.rootTaskContext = rootTaskContext;
    }

    /**
     * Copies the source parameter through the parent, then attaches the context.
     */
    public FahBaseSubTaskInputParam(IProcessBillDataTaskInputParam srcParam, ProcessBillDataRootTaskContext rootTaskContext) {
        super(srcParam);
        this.rootTaskContext = rootTaskContext;
    }

    @Override
    public String toString() {
        return "FahBaseSubTaskInputParam{" +
                "rootTaskContext=" + rootTaskContext +
                '}';
    }


    @Override
    public ProcessBillDataRootTaskContext getRootTaskContext() {
        return rootTaskContext;
    }

    @Override
    public void setRootTaskContext(ProcessBillDataRootTaskContext rootTaskContext) {
        this.rootTaskContext = rootTaskContext;
    }
}
