/*
 * Holds the id of one source bill, fixed at construction and typed as Object so that any key type
 * passes through unchanged.
 */
package kd.fi.ai.mservice.builder.context;

import kd.fi.ai.builder.ISingleBillContext;

/**
 * The source bill one pass of the per-bill steps works on.
 */
public class SingleBillContext implements ISingleBillContext {
    private final Object srcBillId;

    public SingleBillContext(Object srcBillId) {
        this.srcBillId = srcBillId;
    }

    @Override
    public Object getSrcBillId() {
        return srcBillId;
    }
}
