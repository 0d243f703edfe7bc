/*
 * Mutable pair of an assist type key and a value, both null until their setters run.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 业务核算项: one assist value of a business voucher entry, its assist type (flex field) and
 * its value.
 */
@SdkDeprecated
public class BizAssit implements Serializable {

    private static final long serialVersionUID = 1L;

    private String asstype;
    /**
     * Typed as Object so any kind of value fits; readers must cast it.
     */
    private Object assval;

    public String getAsstype() {
        return asstype;
    }

    public void setAsstype(String asstype) {
        this.asstype = asstype;
    }

    public Object getAssval() {
        return assval;
    }

    public void setAssval(Object assval) {
        this.assval = assval;
    }
}
