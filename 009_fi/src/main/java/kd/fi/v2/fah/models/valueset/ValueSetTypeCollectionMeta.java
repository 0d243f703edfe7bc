/*
 * Adds no state or behavior of its own to BasePropModelCfg. Its constructors only pass id, number
 * and name through to the base class, or pass nothing.
 */
package kd.fi.v2.fah.models.valueset;

import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;

/**
 * 取值方案类型: a value set type (id, number, name, description).
 */
public class ValueSetTypeCollectionMeta extends BasePropModelCfg {

    public ValueSetTypeCollectionMeta() {
    }

    public ValueSetTypeCollectionMeta(Long id, String number, String name) {
        super(id, number, name);
    }
}
