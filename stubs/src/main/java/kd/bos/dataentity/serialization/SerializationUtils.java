// Stand-in for the host platform's kd.bos.dataentity.serialization.SerializationUtils: JSON round trips of beans,
// maps and lists (Jackson; fields of any visibility are read and written, null fields left out, unknown names ignored).
package kd.bos.dataentity.serialization;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public final class SerializationUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .setSerializationInclusion(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL) // null fields are left out
            .configure(com.fasterxml.jackson.databind.MapperFeature.USE_GETTERS_AS_SETTERS, false)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .registerModule(new com.fasterxml.jackson.databind.module.SimpleModule()
                    .addSerializer(DynamicObject.class, new com.fasterxml.jackson.databind.JsonSerializer<DynamicObject>() {
                        @Override
                        public void serialize(DynamicObject o, com.fasterxml.jackson.core.JsonGenerator g,
                                com.fasterxml.jackson.databind.SerializerProvider sp) throws java.io.IOException {
                            // an entity object as {property: value}; its type is not written
                            g.writeStartObject();
                            for (IDataEntityProperty p : o.getDynamicObjectType().getProperties()) {
                                Object v = o.get(p);
                                if (v != null) {
                                    g.writeFieldName(p.getName());
                                    sp.defaultSerializeValue(v, g);
                                }
                            }
                            g.writeEndObject();
                        }
                    })
                    // a List<Long> filled from untyped JSON holds Integers: any number is written
                    .addSerializer(Long.class, new com.fasterxml.jackson.databind.ser.std.StdSerializer<Number>(Number.class) {
                        @Override
                        public void serialize(Number n, com.fasterxml.jackson.core.JsonGenerator g,
                                com.fasterxml.jackson.databind.SerializerProvider sp) throws java.io.IOException {
                            g.writeNumber(n.longValue());
                        }
                    })
                    .addSerializer(IDataEntityType.class, new com.fasterxml.jackson.databind.JsonSerializer<IDataEntityType>() {
                        @Override
                        public void serialize(IDataEntityType t, com.fasterxml.jackson.core.JsonGenerator g,
                                com.fasterxml.jackson.databind.SerializerProvider sp) throws java.io.IOException {
                            g.writeString(t.getName());
                        }
                    }));

    private SerializationUtils() {
    }

    public static String toJsonString(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Cannot serialize " + (obj == null ? null : obj.getClass()) + ": " + ex.getMessage(), ex);
        }
    }

    /** The object as a Jackson tree (same rules as toJsonString). */
    static com.fasterxml.jackson.databind.JsonNode toJsonNode(Object obj) {
        return MAPPER.valueToTree(obj);
    }

    /** Java serialization of the object as Base64 text. */
    public static String serializeToBase64(Object obj) {
        try (java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
             java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos)) {
            out.writeObject(obj);
            out.flush();
            return java.util.Base64.getEncoder().encodeToString(bos.toByteArray());
        } catch (java.io.IOException ex) {
            throw new IllegalArgumentException("Cannot serialize " + (obj == null ? null : obj.getClass()) + ": " + ex.getMessage(), ex);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T deSerializeFromBase64(String text) {
        if (text == null || text.isEmpty()) return null;
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(text)))) {
            return (T) in.readObject();
        } catch (java.io.IOException | ClassNotFoundException ex) {
            throw new IllegalArgumentException("Cannot deserialize: " + ex.getMessage(), ex);
        }
    }

    public static <T> T fromJsonString(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        try {
            return MAPPER.readValue(json, cls);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Cannot read " + cls.getName() + " from JSON: " + ex.getMessage(), ex);
        }
    }

    public static <T> List<T> fromJsonStringToList(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        try {
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, cls));
        } catch (Exception ex) {
            throw new IllegalArgumentException("Cannot read List<" + cls.getName() + "> from JSON: " + ex.getMessage(), ex);
        }
    }
}
