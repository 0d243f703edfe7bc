// Stand-in for the host platform's kd.bos.servicehelper.BusinessDataServiceHelper: loads whole entity objects
// (header, entries, referenced base data) from the entity's H2 tables. The "cache" variants read the database too.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject newDynamicObject(String entityName) {
        return EntityStore.newObject(EntityMetadataCache.getDataEntityType(entityName));
    }

    /**
     * selectProperties is ignored in this stub, so every property of the entity is filled, while
     * the host builds objects holding only the selected properties.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return EntityStore.load(entityName, filters, null);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        return EntityStore.load(entityName, filters, orderBy);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters, String orderBy, int top) {
        DynamicObject[] all = EntityStore.load(entityName, filters, orderBy);
        return top >= 0 && all.length > top ? Arrays.copyOf(all, top) : all;
    }

    /** Objects by key: entity objects of an entity type, or plain Java objects of an annotated type. */
    public static Object[] load(Object[] pks, IDataEntityType type) {
        if (!(type instanceof DynamicObjectType)) return EntityStore.loadPlain(type, Arrays.asList(pks)).toArray();
        return EntityStore.load((DynamicObjectType) type, Arrays.asList(pks));
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        DynamicObject[] r = EntityStore.load(EntityMetadataCache.getDataEntityType(entityName), Arrays.asList(pk));
        return r.length == 0 ? null : r[0];
    }

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingle(Object pk, DynamicObjectType type) {
        DynamicObject[] r = EntityStore.load(type, Arrays.asList(pk));
        return r.length == 0 ? null : r[0];
    }

    public static DynamicObject loadSingle(String entityName, QFilter[] filters) {
        DynamicObject[] r = EntityStore.load(entityName, filters, null);
        return r.length == 0 ? null : r[0];
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        return loadSingle(entityName, filters);
    }

    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, String entityName) {
        return toMap(EntityStore.load(EntityMetadataCache.getDataEntityType(entityName), Arrays.asList(pks)));
    }

    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, DynamicObjectType type) {
        return toMap(EntityStore.load(type, Arrays.asList(pks)));
    }

    /** Objects of the given (possibly partial) type of an entity, matching the filters. */
    public static Map<Object, DynamicObject> loadFromCache(DynamicObjectType type, QFilter[] filters) {
        return toMap(EntityStore.load(type, EntityStore.queryPrimaryKeys(type.getName(), filters, null, -1)));
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, QFilter[] filters) {
        return toMap(EntityStore.load(entityName, filters, null));
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return toMap(EntityStore.load(entityName, filters, null));
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        return toMap(EntityStore.load(entityName, filters, orderBy));
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName, String selectProperties) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingleFromCache(Object pk, DynamicObjectType type) {
        return loadSingle(pk, type);
    }

    public static DynamicObject loadSingleFromCache(String entityName, QFilter[] filters) {
        return loadSingle(entityName, filters);
    }

    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return loadSingle(entityName, filters);
    }

    /** Fills the base-data properties of the objects that hold only an id (in them or in their _id property) with the referenced objects. */
    public static void loadRefence(DynamicObject[] objects, IDataEntityType type) {
        for (DynamicObject o : objects) {
            for (kd.bos.dataentity.metadata.IDataEntityProperty p : o.getDynamicObjectType().getProperties()) {
                if (!(p instanceof kd.bos.entity.property.BasedataProp)) continue;
                kd.bos.entity.property.BasedataProp bp = (kd.bos.entity.property.BasedataProp) p;
                Object v = o.get(p);
                if (v instanceof DynamicObject) continue;
                if (v == null && bp.getRefIdProp() != null) v = o.get(bp.getRefIdProp());
                if (v == null || bp.getBaseEntityId() == null || !EntityMetadataCache.exists(bp.getBaseEntityId())) continue;
                DynamicObject ref = loadSingle(v, bp.getBaseEntityId());
                if (ref != null) o.set(p, ref);
            }
        }
    }

    /**
     * Empty in this stub, so nothing is dropped, while the host clears the entity's cached data
     * here.
     */
    public static void removeCache(MainEntityType type) {
    }

    private static Map<Object, DynamicObject> toMap(DynamicObject[] objs) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject o : objs) map.put(o.getPkValue(), o);
        return map;
    }
}
