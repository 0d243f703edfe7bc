// Stand-in for the host platform's kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty: a property holding one referenced DynamicObject.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicComplexProperty extends DynamicProperty implements IComplexProperty {
    private static final long serialVersionUID = 1L;

    protected IDataEntityType complexType;

    public DynamicComplexProperty() {
        this.propertyType = DynamicObject.class;
    }

    public DynamicComplexProperty(String name, IDataEntityType complexType) {
        super(name, DynamicObject.class, null);
        this.complexType = complexType;
    }

    @Override
    public IDataEntityType getComplexType() { return complexType; }

    public void setComplexType(IDataEntityType complexType) { this.complexType = complexType; }
}
