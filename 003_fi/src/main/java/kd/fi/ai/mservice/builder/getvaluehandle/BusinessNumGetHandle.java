/*
 * Passes the business-number setting and its default straight to DynamicTextGetHandle, which does
 * all the work of filling the text.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * 业务编号: the entry's business number, a dynamic text with {field} placeholders.
 */
public class BusinessNumGetHandle extends DynamicTextGetHandle {

    public BusinessNumGetHandle(ISingleTaskContext taskContext, String businessNumSet, String defValue) {
        super(taskContext, businessNumSet, defValue);
    }
}
