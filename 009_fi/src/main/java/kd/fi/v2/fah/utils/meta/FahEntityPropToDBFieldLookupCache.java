/*
 * Maps a property name of a named entity to the database field index of that entity's field enum,
 * and caches each answer. For each entity, a LookupEntity holds the entity metadata, one constant
 * of an IFahDBFieldEnum type, and that type's getByDbFieldNumber method. A lookup resolves the
 * property, takes its alias, and calls the method reflectively to get the enum field and its
 * index. The outer class keeps one LookupEntity per entity name, which must be registered with
 * addLookupEntity before any lookup.
 */
package kd.fi.v2.fah.utils.meta;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 值寻址的Lookup查找器<BR>
 * 通过 Entity FieldKey (unique), 查找对应的数据库字段索引(dbFieldIndex). <BR>
 */
public class FahEntityPropToDBFieldLookupCache {
    public static class LookupEntity {
        public final MainEntityType mainEntityType;
        public final IFahDBFieldEnum dbFieldEnum;
        public final Method getByDbFieldNumber_method;

        /**
         * The key is the caller's full property name, so "org.number" and "org" are cached as
         * separate entries.
         */
        public final Map<String, Integer> _lookupCache = new HashMap<>(2);

        public LookupEntity(MainEntityType mainEntityType, Class<? extends IFahDBFieldEnum> dbFieldEnumClassType) {
            this.mainEntityType = mainEntityType;
            if (mainEntityType == null)
                throw new FahNotSupportedException("MainEntityType cannot be null!");

            try {
                // The first constant serves as the receiver for the reflective call. A class with
                // no constants, or one that is not an enum (getEnumConstants returns null), fails
                // here and is rethrown as FahNotSupportedException.
                dbFieldEnum = dbFieldEnumClassType.getEnumConstants()[0];
            } catch (Exception ex) {
                throw new FahNotSupportedException("Invalid IFahDBFieldEnum:" + dbFieldEnumClassType, ex);
            }

            try {
                getByDbFieldNumber_method = dbFieldEnumClassType.getMethod("getByDbFieldNumber", String.class);
            } catch (NoSuchMethodException e) {
                throw new FahNotSupportedException("getByDbFieldNumber method not found in " + dbFieldEnum.getClass().getName());
            }
        }

        public LookupEntity(String mainEntityName, Class<? extends IFahDBFieldEnum> dbFieldEnumClassType) {
            this(EntityMetadataCache.getDataEntityType(mainEntityName), dbFieldEnumClassType);
        }

        public Integer getEntityPropDBIndex(String entityPropName) {
            if (StringUtils.isBlank(entityPropName))
                return null;

            Integer result;
            if ((result = _lookupCache.get(entityPropName)) != null)
                return result;

            String lookupName = entityPropName;
            // Only the part before the first dot is looked up. For example, "org.number" resolves
            // the property "org".
            if (lookupName.contains(".")) {
                lookupName = lookupName.substring(0, lookupName.indexOf("."));
            }
            try {
                DynamicProperty property = mainEntityType.getProperty(lookupName);
                // The property alias is passed as the DB field number. An enum field that is not
                // found caches a null index, while any exception from resolving or invoking
                // becomes an IllegalArgumentException naming both lookup names.
                IFahDBFieldEnum field = (IFahDBFieldEnum) getByDbFieldNumber_method.invoke(dbFieldEnum, property.getAlias());
                _lookupCache.put(entityPropName, result = (field == null ? null : field.getDBFieldIndex()));
                return result;
            } catch (Exception ex) {
                // Not Found
                throw new IllegalArgumentException(String.format("EntityProp: %s, use lookup name:%s cannot found DB Field", entityPropName, lookupName), ex);
            }
        }
    }

    private Map<String, LookupEntity> lookupEntities;


    public FahEntityPropToDBFieldLookupCache() {
        lookupEntities = new HashMap<String, LookupEntity>(2);
    }

    public void addLookupEntity(String entityName, Class<? extends IFahDBFieldEnum> dbFieldEnumClassType) {
        // Entity metadata is resolved when the entity is registered. A second registration under
        // the same name replaces the earlier LookupEntity and its cache.
        lookupEntities.put(entityName, new LookupEntity(entityName, dbFieldEnumClassType));
    }

    public LookupEntity getLookupEntity(String entityName) {
        return StringUtils.isBlank(entityName) ? null : lookupEntities.get(entityName);
    }

    public Integer getEntityPropDBIndex(String entityName, String entityPropName) {
        LookupEntity lookupEntity = getLookupEntity(entityName);
        return lookupEntity == null ? null : lookupEntity.getEntityPropDBIndex(entityPropName);
    }
}
