// Stand-in for the host platform's kd.bos.entity.EntityType: an entity (header, entry or sub-entry) whose alias is its table.
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntityType extends DynamicObjectType {
    private static final long serialVersionUID = 1L;
    protected boolean dbIgnore;
    protected String extendName;
    /** Column of the parent's id in this entity's table (entries); null for a header. */
    protected String parentIdColumn;
    /** Column of the row sequence (entries); null when the table has none. */
    protected String seqColumn;

    public EntityType() {
    }

    public EntityType(String name) {
        super(name);
    }

    @Override
    public boolean isDbIgnore() { return dbIgnore; }

    public void setDbIgnore(boolean dbIgnore) { this.dbIgnore = dbIgnore; }

    public String getExtendName() { return extendName == null ? name : extendName; }

    public void setExtendName(String extendName) { this.extendName = extendName; }

    public String getParentIdColumn() { return parentIdColumn; }

    public void setParentIdColumn(String parentIdColumn) { this.parentIdColumn = parentIdColumn; }

    public String getSeqColumn() { return seqColumn; }

    public void setSeqColumn(String seqColumn) { this.seqColumn = seqColumn; }

    /** The fields of this entity itself by name: no entry rows, key, row sequence or id part of a base-data field. */
    public Map<String, IDataEntityProperty> getFields() {
        Map<String, IDataEntityProperty> map = new LinkedHashMap<>();
        for (IDataEntityProperty p : getProperties()) {
            if (p == getPrimaryKey() || (this instanceof EntryType && "seq".equals(p.getName()))
                    || (p instanceof kd.bos.entity.property.PKFieldProp && ((kd.bos.entity.property.PKFieldProp) p).isRefId())) continue;
            if (!(p instanceof DynamicCollectionProperty) || p instanceof kd.bos.entity.property.MulBasedataProp) map.put(p.getName(), p);
        }
        return map;
    }

    /** A property of this entity or of any entity below it; "entry.field" names are followed. */
    public IDataEntityProperty findProperty(String name) {
        if (name == null) return null;
        IDataEntityProperty p = getProperties().get(name);
        if (p != null) return p;
        int dot = name.indexOf('.');
        if (dot > 0) {
            IDataEntityProperty head = findProperty(name.substring(0, dot));
            if (head instanceof DynamicCollectionProperty) {
                DynamicObjectType item = ((DynamicCollectionProperty) head).getItemType();
                return item instanceof EntityType ? ((EntityType) item).findProperty(name.substring(dot + 1)) : null;
            }
            return null;
        }
        for (IDataEntityProperty q : getProperties()) {
            if (q instanceof DynamicCollectionProperty && ((DynamicCollectionProperty) q).getItemType() instanceof EntityType) {
                p = ((EntityType) ((DynamicCollectionProperty) q).getItemType()).findProperty(name);
                if (p != null) return p;
            }
        }
        return null;
    }
}
