/*
 * Specializes the source-field handle to Long values, passing the property name and default
 * straight through.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.builder.ISingleTaskContext;

public class VchPeriodGetHandle extends SourceFieldGetHandle<Long>{
    public VchPeriodGetHandle(ISingleTaskContext taskContext, String propName, Long defValue) {
        super(taskContext, propName, defValue);
    }
}
