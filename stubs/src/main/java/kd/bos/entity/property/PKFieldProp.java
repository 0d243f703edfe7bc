// Stand-in for the host platform's kd.bos.entity.property.PKFieldProp: the primary-key field (or the id part of a base-data field).
package kd.bos.entity.property;

public class PKFieldProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public PKFieldProp() {
        this.propertyType = Long.class;
    }

    protected boolean refId;

    public void setRefId(boolean refId) { this.refId = refId; }

    public boolean isRefId() { return refId; }
}
