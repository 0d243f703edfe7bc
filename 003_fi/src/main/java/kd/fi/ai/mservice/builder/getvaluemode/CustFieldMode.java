/*
 * Reads a custom field that a build plug-in added. It looks first for a loaded property named by
 * the full variable text, then for the plug-in field on the custom-entity row.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.plugin.events.PlugCustField;

/**
 * A variable that names a custom field added by a build plug-in; its value is read from the
 * custom-entity row (extRow) loaded beside the source row.
 */
public class CustFieldMode extends UnknownVariableMode {

    private PlugCustField custField;

    public CustFieldMode(String var, String[] keyItems, PlugCustField custField) {
        super(var, keyItems);
        this.custField = custField;
    }

    public PlugCustField getCustField() {
        return custField;
    }

    @Override
    public Object GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // The property map is keyed by the full variable text, not by its first part.
        DynamicProperty prop = fldProperties.get(var);
        if (prop != null) {
            // When a property is found, the custom-entity row is read if present and the source
            // row otherwise.
            return prop.getValueFast(extRow != null ? extRow : sourceRow);
        }
        // Falls back to the plug-in's field name, but only when the custom-entity row exists and
        // its type declares that field.
        if (extRow != null && custField != null && extRow.getDataEntityType().getProperties().containsKey(custField.getFieldName())) {
            return extRow.get(custField.getFieldName());
        }
        // Returns null when neither the property map nor the custom-entity row has the field.
        return null;
    }
}
