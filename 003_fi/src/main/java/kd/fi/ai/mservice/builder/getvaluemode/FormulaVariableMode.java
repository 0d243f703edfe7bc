/*
 * A variable whose text is itself a formula; its value is the nested formula's result for the same
 * rows.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * A variable whose value is itself a formula (an expression written inside a dynamic text
 * placeholder, e.g. {amount * 2}); the variables it uses are selected like any other.
 */
public class FormulaVariableMode<T> extends UnknownVariableMode {

    private final FormulaMode<T> mode;

    public FormulaVariableMode(String var, String[] keyItems, FormulaMode<T> mode) {
        super(var, keyItems);
        this.mode = mode;
    }

    public FormulaMode<T> getMode() {
        return mode;
    }

    @Override
    public Object GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Delegates to the nested formula with the same source and custom-entity rows, so its own
        // variables are read from them.
        return mode.GetValue(fldProperties, sourceRow, extRow);
    }
}
