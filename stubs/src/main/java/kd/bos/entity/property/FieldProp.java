// Stand-in for the host platform's kd.bos.entity.property.FieldProp: a plain-value field; its alias is the column.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class FieldProp extends DynamicSimpleProperty implements IFieldHandle {
    private static final long serialVersionUID = 1L;
    protected boolean mustInput;
    protected String defValue;

    public FieldProp() {
    }

    public FieldProp(String name, Class<?> type, Object defaultValue) {
        super(name, type, defaultValue);
    }

    public boolean isMustInput() { return mustInput; }

    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; }

    public void setDefValue(String defValue) { this.defValue = defValue; }

}
