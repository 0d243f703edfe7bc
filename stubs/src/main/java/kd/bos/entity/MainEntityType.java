// Stand-in for the host platform's kd.bos.entity.MainEntityType: a header entity with its entries, built from kdmeta.json.
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.entity.property.MulBasedataProp;

public class MainEntityType extends EntityType {
    private static final long serialVersionUID = 1L;
    protected String appId;
    protected String mainOrg;

    public MainEntityType() {
    }

    public MainEntityType(String name) {
        super(name);
    }

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    /** Name of the main organisation field, or null. */
    public String getMainOrg() { return mainOrg; }

    public void setMainOrg(String mainOrg) { this.mainOrg = mainOrg; }

    /** This entity and every entry/sub-entry below it, by name. */
    public Map<String, EntityType> getAllEntities() {
        Map<String, EntityType> map = new LinkedHashMap<>();
        collect(this, map);
        return map;
    }

    private static void collect(EntityType t, Map<String, EntityType> map) {
        map.put(t.getName(), t);
        for (IDataEntityProperty p : t.getProperties()) {
            if (p instanceof DynamicCollectionProperty && !(p instanceof MulBasedataProp)
                    && ((DynamicCollectionProperty) p).getItemType() instanceof EntityType) {
                collect((EntityType) ((DynamicCollectionProperty) p).getItemType(), map);
            }
        }
    }

    /** Every field of this entity and its entries, by name (first one wins). */
    public Map<String, IDataEntityProperty> getAllFields() {
        Map<String, IDataEntityProperty> map = new LinkedHashMap<>();
        for (EntityType t : getAllEntities().values()) {
            for (Map.Entry<String, IDataEntityProperty> e : t.getFields().entrySet()) map.putIfAbsent(e.getKey(), e.getValue());
        }
        return map;
    }

    /** A copy holding only the given fields (plus the key), entries kept when one of their fields is asked for. */
    public MainEntityType getSubEntityType(Set<String> fields) {
        MainEntityType copy;
        try {
            copy = (MainEntityType) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        prune(copy, fields);
        return copy;
    }

    private static boolean prune(EntityType t, Set<String> fields) {
        boolean used = false;
        for (IDataEntityProperty p : new java.util.ArrayList<>(t.getProperties())) {
            boolean keep = fields.contains(p.getName()) || p == t.getPrimaryKey() || "id".equals(p.getName()) || "seq".equals(p.getName());
            if (p instanceof DynamicCollectionProperty && !(p instanceof MulBasedataProp)
                    && ((DynamicCollectionProperty) p).getItemType() instanceof EntityType) {
                keep = prune((EntityType) ((DynamicCollectionProperty) p).getItemType(), fields) || fields.contains(p.getName());
            } else if (p.getName().endsWith("_id") && fields.contains(p.getName().substring(0, p.getName().length() - 3))) {
                keep = true;
            }
            if (!keep) t.removeProperty(p);
            else if (p != t.getPrimaryKey() && !"id".equals(p.getName()) && !"seq".equals(p.getName())) used = true;
        }
        return used;
    }


    /** Types are built on demand here; there are no derived caches to clear. */
    public void clearRefEntityTypeVer() { }

    public void clearSubEntityTypecache() { }

    public void createPropIndexsNoCache() { }
}
