/*
 * Base for task builders: a subclass implements buildTaskInstance and passes each new task through
 * setTaskCommonFields, which applies the stored request context to tasks of the base work task
 * type. Both settings are plain fields filled by setters, so they must be set before a task is
 * built for that task to get them.
 */
package kd.fi.v2.fah.task.builder;

import java.util.function.BiFunction;

import kd.bos.context.RequestContext;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;

/**
 * 任务构建器基类: holds what the built tasks share, the id supplier (table, count -> ids) and the
 * request context they run in.
 */
public abstract class AbstractDataProcessTaskBuilder<TASK, INPUT_PARAM> implements IDataProcessTaskBuilder<TASK, INPUT_PARAM> {

    /** Supplies ids: (table name, count) -> that many new ids. */
    protected BiFunction<String, Integer, long[]> idSupplier;

    /** The request context the built tasks run in; null leaves the task's own. */
    protected RequestContext requestContext;

    /** Applies the shared settings to a newly built task and returns it. */
    protected TASK setTaskCommonFields(TASK srcTask) {
        // Tasks of any other type are returned untouched, and the id supplier is not applied here.
        if (requestContext != null && srcTask instanceof AbstractFahBaseDataWorkTask) {
            ((AbstractFahBaseDataWorkTask) srcTask).setRequestContext(requestContext);
        }
        return srcTask;
    }

    public BiFunction<String, Integer, long[]> getIdSupplier() {
        return idSupplier;
    }

    public void setIdSupplier(BiFunction<String, Integer, long[]> idSupplier) {
        this.idSupplier = idSupplier;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }
}
