/*
 * Holds a variable bound to a property of the source bill and records its path qualified by the
 * entity that owns it. It reads the value from a source row through a prebuilt property map keyed
 * by variable text.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class SourceBillFieldMode extends UnknownVariableMode {
    private IDataEntityProperty sourceField;
    private String fullPropName;

    public SourceBillFieldMode(String var, String[] keyItems, IDataEntityProperty sourceField) {
        super(var, keyItems);
        this.sourceField = sourceField;

        // Qualifies the path by owner: on the main entity "qty" stays "qty", in entry "entry" it
        // becomes "entry.qty", and in sub entry "sub" under "entry" it becomes "entry.sub.qty".
        if (sourceField.getParent() instanceof MainEntityType)
            this.fullPropName = var;
        else if (sourceField.getParent() instanceof SubEntryType)
            this.fullPropName = sourceField.getParent().getParent().getName()+"."+sourceField.getParent().getName()+"."+var;
        else
            this.fullPropName = sourceField.getParent().getName()+"."+var;
    }

    public IDataEntityProperty getSourceField() {
        return this.sourceField;
    }
    public String getFullPropName() {
        return this.fullPropName;
    }

    @Override
    public Object GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // The map is keyed by the unqualified var, not by fullPropName, and a missing key yields
        // null.
        DynamicProperty prop = fldProperties.get(var);
        if (prop != null)
            return prop.getValueFast(sourceRow);

        return null;
    }
}
