/*
 * Returns one fixed value for every source row. It reads no fields and declares no variables.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * 常量取值方式: the same value for every row, with no variables.
 */
public class ConstMode<T> implements IGetValueMode<T> {

    private final T value;

    public ConstMode(T value) {
        this.value = value;
    }

    @Override
    public List<IVariableMode> getVars() {
        // Returns a new empty list on each call, so the loader selects nothing for a constant.
        return new ArrayList<>(0);
    }

    @Override
    public T GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        return value;
    }
}
