// Stand-in for the host platform's kd.bos.dataentity.entity.DynamicObject: one entity object holding a value per property of its type.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.exception.ORMDesignException;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObject extends DataEntityBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private DynamicObjectType dynamicObjectType;
    private final Map<String, Object> values = new HashMap<>();
    private DataEntityState state = new DataEntityState();
    private Object parent;

    public DynamicObject() {
    }

    public DynamicObject(DynamicObjectType type) {
        this.dynamicObjectType = type;
    }

    public DynamicObject(DynamicObjectType type, Object pk) {
        this(type);
        if (pk != null && getPkProperty() != null) set(getPkProperty(), pk);
    }

    public DynamicObjectType getDynamicObjectType() { return dynamicObjectType; }

    @Override
    public DynamicObjectType getDataEntityType() { return dynamicObjectType; }

    @Override
    public DataEntityState getDataEntityState() { return state; }

    public Object getParent() { return parent; }

    public void setParent(Object parent) { this.parent = parent; }

    private IDataEntityProperty getPkProperty() {
        if (dynamicObjectType == null) return null;
        IDataEntityProperty pk = dynamicObjectType.getPrimaryKey();
        return pk != null ? pk : dynamicObjectType.getProperty("id");
    }

    @Override
    public Object getPkValue() {
        IDataEntityProperty pk = getPkProperty();
        return pk == null ? null : get(pk);
    }

    public boolean containsProperty(String name) {
        return dynamicObjectType != null && dynamicObjectType.getProperty(name) != null;
    }

    private IDataEntityProperty property(String name) {
        IDataEntityProperty p = dynamicObjectType == null ? null : dynamicObjectType.getProperty(name);
        if (p == null) {
            throw new ORMDesignException("", String.format("No property %s in entity type %s",
                    name, dynamicObjectType == null ? null : dynamicObjectType.getName()));
        }
        return p;
    }

    public Object get(String name) {
        IDataEntityProperty p = dynamicObjectType == null ? null : dynamicObjectType.getProperty(name);
        if (p == null) {
            int dot = name.indexOf('.');
            if (dot > 0 && containsProperty(name.substring(0, dot))) {
                Object ref = get(name.substring(0, dot));
                return ref instanceof DynamicObject ? ((DynamicObject) ref).get(name.substring(dot + 1)) : null;
            }
            p = property(name);
        }
        return get(p);
    }

    public Object get(int index) {
        return get(dynamicObjectType.getProperties().get(index));
    }

    public Object get(IDataEntityProperty property) {
        String key = property.getName();
        if (values.containsKey(key)) return values.get(key);
        if (property instanceof DynamicCollectionProperty) {
            DynamicObjectCollection col = ((DynamicCollectionProperty) property).createCollection(this);
            values.put(key, col);
            return col;
        }
        return property.getDefaultValue();
    }

    public void set(String name, Object value) {
        IDataEntityProperty p = dynamicObjectType == null ? null : dynamicObjectType.getProperty(name);
        if (p == null) {
            int dot = name.indexOf('.');
            if (dot > 0 && containsProperty(name.substring(0, dot))) {
                Object ref = get(name.substring(0, dot));
                if (ref instanceof DynamicObject) {
                    ((DynamicObject) ref).set(name.substring(dot + 1), value);
                    return;
                }
            }
            p = property(name);
        }
        set(p, value);
    }

    public void set(int index, Object value) {
        set(dynamicObjectType.getProperties().get(index), value);
    }

    public void set(IDataEntityProperty property, Object value) {
        if (value instanceof DynamicObjectCollection && property instanceof DynamicCollectionProperty) {
            DynamicObjectCollection src = (DynamicObjectCollection) value;
            if (src.getParent() != this) src.setParent(this);
        } else if (value instanceof DynamicObject && ((DynamicObject) value).parent == null
                && property instanceof DynamicCollectionProperty) {
            ((DynamicObject) value).parent = this;
        }
        values.put(property.getName(), value);
        state.markDirty(property);
    }

    public String getString(String name) { return toStr(get(name)); }

    public String getString(int index) { return toStr(get(index)); }

    public String getString(IDataEntityProperty p) { return toStr(get(p)); }

    public long getLong(String name) { return toLong(get(name)); }

    public long getLong(int index) { return toLong(get(index)); }

    public long getLong(IDataEntityProperty p) { return toLong(get(p)); }

    public int getInt(String name) { return (int) toLong(get(name)); }

    public int getInt(int index) { return (int) toLong(get(index)); }

    public int getInt(IDataEntityProperty p) { return (int) toLong(get(p)); }

    public BigDecimal getBigDecimal(String name) { return toDecimal(get(name)); }

    public BigDecimal getBigDecimal(int index) { return toDecimal(get(index)); }

    public BigDecimal getBigDecimal(IDataEntityProperty p) { return toDecimal(get(p)); }

    public boolean getBoolean(String name) { return toBool(get(name)); }

    public boolean getBoolean(int index) { return toBool(get(index)); }

    public boolean getBoolean(IDataEntityProperty p) { return toBool(get(p)); }

    public Date getDate(String name) { return toDate(get(name)); }

    public Date getDate(int index) { return toDate(get(index)); }

    public Date getDate(IDataEntityProperty p) { return toDate(get(p)); }

    public DynamicObject getDynamicObject(String name) { return toObj(get(name)); }

    public DynamicObject getDynamicObject(int index) { return toObj(get(index)); }

    public DynamicObject getDynamicObject(IDataEntityProperty p) { return toObj(get(p)); }

    public DynamicObjectCollection getDynamicObjectCollection(String name) { return (DynamicObjectCollection) get(name); }

    public DynamicObjectCollection getDynamicObjectCollection(int index) { return (DynamicObjectCollection) get(index); }

    public DynamicObjectCollection getDynamicObjectCollection(IDataEntityProperty p) { return (DynamicObjectCollection) get(p); }

    public LocaleString getLocaleString(String name) { return toLocale(get(name)); }

    public LocaleString getLocaleString(int index) { return toLocale(get(index)); }

    public LocaleString getLocaleString(IDataEntityProperty p) { return toLocale(get(p)); }

    private static DynamicObject toObj(Object v) {
        return v instanceof DynamicObject ? (DynamicObject) v : null;
    }

    private static LocaleString toLocale(Object v) {
        if (v == null || v instanceof LocaleString) return (LocaleString) v;
        if (v instanceof Map) return LocaleString.fromMap((Map<String, ?>) v);
        return new LocaleString(v.toString());
    }

    static String toStr(Object v) {
        if (v == null) return null;
        if (v instanceof ILocaleString) return ((ILocaleString) v).getLocaleValue();
        if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
        return v.toString();
    }

    static long toLong(Object v) {
        if (v == null) return 0L;
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return ((Boolean) v) ? 1L : 0L;
        if (v instanceof DynamicObject) return toLong(((DynamicObject) v).getPkValue());
        if (v instanceof Date) return ((Date) v).getTime();
        String s = v.toString().trim();
        if (s.isEmpty()) return 0L;
        return new BigDecimal(s).longValue();
    }

    static BigDecimal toDecimal(Object v) {
        if (v == null) return BigDecimal.ZERO;
        if (v instanceof BigDecimal) return (BigDecimal) v;
        if (v instanceof Double || v instanceof Float) return BigDecimal.valueOf(((Number) v).doubleValue());
        if (v instanceof Number) return BigDecimal.valueOf(((Number) v).longValue());
        String s = v.toString().trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static boolean toBool(Object v) {
        if (v == null) return false;
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        String s = v.toString().trim();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    static Date toDate(Object v) {
        if (v == null || v instanceof Date) return (Date) v;
        if (v instanceof java.time.LocalDateTime) return java.sql.Timestamp.valueOf((java.time.LocalDateTime) v);
        if (v instanceof java.time.LocalDate) return java.sql.Date.valueOf((java.time.LocalDate) v);
        if (v instanceof Number) return new Date(((Number) v).longValue());
        throw new ClassCastException("Not a date: " + v);
    }

    @Override
    public String toString() {
        return (dynamicObjectType == null ? "DynamicObject" : dynamicObjectType.getName()) + values;
    }
}
