/*
 * Reads a dimension-mapping factor straight from a named source-bill field. The field name and
 * default are passed on to SourceFieldGetHandle unchanged.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * A factor of a dimension mapping read directly from a source-bill field.
 */
public class AsstFactorHandle<T> extends SourceFieldGetHandle<T> {

    public AsstFactorHandle(ISingleTaskContext taskContext, String propName, T defValue) {
        super(taskContext, propName, defValue);
    }
}
