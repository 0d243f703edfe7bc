/*
 * Base of the value-source configurations of a dynamic field, holding only the Long id that
 * subclasses set through either constructor or setId.
 */
package kd.fi.v2.fah.models.dynvalfields;

import java.io.Serializable;

/**
 * 动态取值字段的取值配置: how the value of one field of a generated journal line (or head) is
 * obtained. Identified by the field's id; the kinds of value source are subclasses.
 */
public abstract class AbstractDynValFieldGetValueCfg implements Serializable {

    protected Long id;

    protected AbstractDynValFieldGetValueCfg() {
    }

    protected AbstractDynValFieldGetValueCfg(Long id) {
        this.id = id;
    }

    /**
     * Returns the Long id typed as Object. It is null when the no-argument constructor was used
     * and setId was never called.
     */
    public Object getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
