/*
 * Gives every template compiler one run order: Compolier calls DoCompolier and then DoParseFields,
 * both empty here, so a subclass that overrides both can read, in DoParseFields, the handles built
 * in DoCompolier. The fields found go into selectedFields, which callers read through
 * getSelectedFields. WriteInfoLog writes to the build logger only when info output is on, the
 * build context is a BuildVchContext and a book is set.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * Base of the template compilers: Compolier first builds the value handles (DoCompolier), then
 * collects the source fields they read (DoParseFields) so that the loader can select them.
 */
public abstract class AbstractCompiler {

    protected ISingleTaskContext taskContext;
    /**
     * A LinkedHashMap, so fields keep the order in which they were first added.
     */
    protected Map<String, IVariableMode> selectedFields = new LinkedHashMap<>();

    public AbstractCompiler(ISingleTaskContext taskContext) {
        this.taskContext = taskContext;
    }

    public void Compolier() {
        DoCompolier();
        DoParseFields();
    }

    protected void DoCompolier() {
    }

    protected void DoParseFields() {
    }

    public ISingleTaskContext getTaskContext() {
        return taskContext;
    }

    public Map<String, IVariableMode> getSelectedFields() {
        return selectedFields;
    }

    protected void WriteInfoLog(String message) {
        // If any condition fails, the message is dropped silently; the instanceof test also guards
        // the cast below.
        if (taskContext.getShowInfo() && taskContext.getBuildVchContext() instanceof BuildVchContext
            && taskContext.getBookInfo() != null) {
            ((BuildVchContext) taskContext.getBuildVchContext()).getLogger().info(taskContext.getBookInfo().getBookId(), message);
        }
    }
}
