/*
 * Gets an entry's explanation as dynamic text built from the explanation setting, falling back to
 * the given default value.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * 摘要: the entry's explanation, a dynamic text with {field} placeholders.
 */
public class ExplanationGetHandle extends DynamicTextGetHandle {

    public ExplanationGetHandle(ISingleTaskContext taskContext, String explanationSet, String defValue) {
        super(taskContext, explanationSet, defValue);
    }
}
