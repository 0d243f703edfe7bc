/*
 * Defines the contract for getting a template setting's value for one source row, and for
 * declaring which fields that value depends on.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * 取值方式: how a template setting gets its value for one source row.
 */
public interface IGetValueMode<T> {

    /** The variables the value depends on; the loader selects these fields. */
    List<IVariableMode> getVars();

    /**
     * The custom-entity row may be null; implementations then read the source row.
     */
    T GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow);
}
