// Stand-in for the host platform's kd.bos.entity.property.ItemClassProp: a field whose base-data entity is named by another field.
package kd.bos.entity.property;

public class ItemClassProp extends BasedataProp {
    private static final long serialVersionUID = 1L;

    protected String typePropName;

    public String getTypePropName() { return typePropName; }

    public void setTypePropName(String typePropName) { this.typePropName = typePropName; }
}
