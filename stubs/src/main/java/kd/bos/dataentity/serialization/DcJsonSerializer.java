// Stand-in for the host platform's kd.bos.dataentity.serialization.DcJsonSerializer: writes an entity object (Java class with
// annotated properties, or DynamicObject) as JSON and reads it back, naming each object's type through the binder.
package kd.bos.dataentity.serialization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import kd.bos.dataentity.RefObject;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.ClrProperty;
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.dataentity.utils.OrmUtils;

public class DcJsonSerializer {
    static final String TYPE_KEY = "_Type_";
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private final DcBinder binder;

    public DcJsonSerializer(DcBinder binder) {
        this.binder = binder == null ? new DcBinder() : binder;
    }

    public String serializeToString(Object entity, Object baseEntity) {
        if (entity == null) return null;
        return write(entity, typeOf(entity, null)).toString();
    }

    public Object deserializeFromString(String json, Object baseEntity) {
        return deserializeFromString(json, null, baseEntity);
    }

    public Object deserializeFromString(String json, IDataEntityType rootType, Object baseEntity) {
        if (json == null || json.isEmpty()) return null;
        try {
            return read(MAPPER.readTree(json), rootType);
        } catch (java.io.IOException ex) {
            throw new IllegalArgumentException("Bad entity JSON: " + ex.getMessage(), ex);
        }
    }

    private static IDataEntityType typeOf(Object value, IDataEntityType declared) {
        if (value instanceof DynamicObject) return ((DynamicObject) value).getDynamicObjectType();
        if (declared instanceof DataEntityType && ((DataEntityType) declared).getJavaType() == value.getClass()) return declared;
        return OrmUtils.getDataEntityType(value.getClass());
    }

    private static boolean isBean(IDataEntityType type) {
        return type instanceof DataEntityType && !((DataEntityType) type).isAnnotated();
    }

    private ObjectNode write(Object entity, IDataEntityType type) {
        if (isBean(type)) {
            ObjectNode bean = MAPPER.createObjectNode();
            bean.put(TYPE_KEY, binder.bindToName(type));
            bean.set("bean", SerializationUtils.toJsonNode(entity));
            return bean;
        }
        ObjectNode node = MAPPER.createObjectNode();
        node.put(TYPE_KEY, binder.bindToName(type));
        for (IDataEntityProperty p : type.getProperties()) {
            Object v = p.getValue(entity);
            if (v == null) continue;
            if (p instanceof ICollectionProperty) {
                ArrayNode arr = node.putArray(p.getName());
                IDataEntityType itemType = ((ICollectionProperty) p).getItemType();
                for (Object item : (Iterable<?>) v) {
                    if (item != null) arr.add(write(item, typeOf(item, itemType)));
                }
            } else if (p instanceof IComplexProperty && !isPlain(v)) {
                node.set(p.getName(), write(v, typeOf(v, p.getComplexType())));
            } else {
                node.set(p.getName(), MAPPER.valueToTree(v));
            }
        }
        return node;
    }

    /** Values written as plain JSON even where a complex property holds them. */
    private static boolean isPlain(Object v) {
        return v instanceof CharSequence || v instanceof Number || v instanceof Boolean || v instanceof java.util.Date
                || v instanceof Enum || v instanceof Map || v instanceof Collection || v.getClass().isArray();
    }

    private Object read(JsonNode node, IDataEntityType declared) {
        if (node == null || node.isNull()) return null;
        IDataEntityType type = declared;
        JsonNode tn = node.get(TYPE_KEY);
        if (tn != null) {
            RefObject<IDataEntityType> ref = new RefObject<>();
            Map<String, String> attrs = Collections.emptyMap();
            if (binder.tryBindToType(tn.asText(), attrs, ref) && ref.argvalue != null) type = ref.argvalue;
        }
        if (type == null) throw new IllegalArgumentException("Cannot bind entity type " + (tn == null ? null : tn.asText()));
        if (isBean(type)) {
            return SerializationUtils.fromJsonString(node.path("bean").toString(), ((DataEntityType) type).getJavaType());
        }
        Object obj = type.createInstance();
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            IDataEntityProperty p = type.getProperties().get(e.getKey());
            if (p == null || TYPE_KEY.equals(e.getKey())) continue;
            JsonNode jv = e.getValue();
            if (p instanceof ICollectionProperty) {
                readCollection(obj, (ICollectionProperty) p, jv);
            } else if (p instanceof IComplexProperty && jv.isObject() && jv.has(TYPE_KEY)) {
                p.setValue(obj, read(jv, p.getComplexType()));
            } else {
                p.setValue(obj, simpleValue(p, jv));
            }
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private void readCollection(Object owner, ICollectionProperty p, JsonNode arr) {
        Object current = p.getValue(owner);
        Collection<Object> target;
        if (current instanceof Collection) {
            target = (Collection<Object>) current;
        } else {
            target = new ArrayList<>();
            p.setValue(owner, target);
        }
        for (JsonNode item : arr) target.add(read(item, p.getItemType()));
    }

    private static Object simpleValue(IDataEntityProperty p, JsonNode jv) {
        if (jv.isNull()) return null;
        if (p instanceof ClrProperty) {
            return MAPPER.convertValue(jv, MAPPER.getTypeFactory().constructType(((ClrProperty) p).getGenericType()));
        }
        Class<?> t = p.getPropertyType();
        if (t != null && ILocaleString.class.isAssignableFrom(t) || jv.isObject() && t == null) {
            return LocaleString.fromMap(MAPPER.convertValue(jv, Map.class));
        }
        if (t == null || t == Object.class) return MAPPER.convertValue(jv, Object.class);
        if (t == java.util.Date.class && jv.isNumber()) return new java.util.Date(jv.asLong());
        return MAPPER.convertValue(jv, t);
    }
}
