// Stand-in for the host platform's kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType: a runtime-built entity type.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class DynamicObjectType implements IDataEntityType, Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    protected String name;
    protected String alias;
    protected String dbRouteKey;
    protected LocaleString displayName;
    protected IDataEntityType parent;
    protected IDataEntityProperty primaryKey;
    protected DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public DynamicObjectType() {
    }

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    @Override
    public String getDBRouteKey() { return dbRouteKey; }

    public void setDBRouteKey(String dbRouteKey) { this.dbRouteKey = dbRouteKey; }

    @Override
    public LocaleString getDisplayName() { return displayName != null ? displayName : new LocaleString(name); }

    public void setDisplayName(LocaleString displayName) { this.displayName = displayName; }

    @Override
    public IDataEntityType getParent() { return parent; }

    public void setParent(IDataEntityType parent) { this.parent = parent; }

    @Override
    public DataEntityPropertyCollection getProperties() { return properties; }

    public DynamicProperty getProperty(String name) { return (DynamicProperty) properties.get(name); }

    @Override
    public IDataEntityProperty getPrimaryKey() {
        if (primaryKey == null) {
            for (IDataEntityProperty p : properties) {
                if (p instanceof DynamicSimpleProperty && ((DynamicSimpleProperty) p).isPrimaryKey()) return p;
            }
        }
        return primaryKey;
    }

    public void setPrimaryKey(IDataEntityProperty primaryKey) { this.primaryKey = primaryKey; }

    /** Adds a property; a property of the same name is replaced. */
    public void addProperty(IDataEntityProperty property) {
        IDataEntityProperty old = properties.get(property.getName());
        int ordinal = old != null ? properties.indexOf(old) : properties.size();
        if (old != null) properties.set(ordinal, property); else properties.add(property);
        if (property instanceof DynamicProperty) {
            DynamicProperty dp = (DynamicProperty) property;
            dp.setOrdinal(ordinal);
            dp.setParent(this);
        }
        if (property instanceof DynamicSimpleProperty && ((DynamicSimpleProperty) property).isPrimaryKey()) {
            primaryKey = property;
        }
    }

    public DynamicSimpleProperty registerSimpleProperty(DynamicSimpleProperty property) {
        addProperty(property);
        return property;
    }

    public DynamicComplexProperty registerComplexProperty(DynamicComplexProperty property) {
        addProperty(property);
        return property;
    }

    public DynamicCollectionProperty registerCollectionProperty(DynamicCollectionProperty property) {
        addProperty(property);
        return property;
    }

    public void removeProperty(IDataEntityProperty property) {
        properties.remove(property);
        if (property == primaryKey) primaryKey = null;
    }

    @Override
    public DynamicObject createInstance() {
        return new DynamicObject(this);
    }

    /** A copy with copied properties (entry types copied too), so properties can be added to it alone. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        DynamicObjectType copy = (DynamicObjectType) super.clone();
        copy.properties = new DataEntityPropertyCollection();
        copy.primaryKey = null;
        for (IDataEntityProperty p : properties) {
            IDataEntityProperty c = p instanceof DynamicProperty ? (IDataEntityProperty) ((DynamicProperty) p).clone() : p;
            if (c instanceof DynamicCollectionProperty && ((DynamicCollectionProperty) c).getItemType() != null) {
                DynamicObjectType item = (DynamicObjectType) ((DynamicCollectionProperty) c).getItemType().clone();
                item.setParent(copy);
                ((DynamicCollectionProperty) c).setItemType(item);
            }
            copy.addProperty(c);
        }
        if (primaryKey != null && copy.primaryKey == null) copy.primaryKey = copy.properties.get(primaryKey.getName());
        return copy;
    }

    @Override
    public String toString() { return name; }
}
