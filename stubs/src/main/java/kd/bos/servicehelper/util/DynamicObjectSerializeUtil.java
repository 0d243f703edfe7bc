// Stand-in for the host platform's kd.bos.servicehelper.util.DynamicObjectSerializeUtil: JSON to entity objects, via
// the data layer's DataEntitySerializer.
package kd.bos.servicehelper.util;

import java.util.Collection;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.serialization.DataEntitySerializer;

public class DynamicObjectSerializeUtil {
    public static Object[] deserialize(String json, DynamicObjectType type) {
        Object r = DataEntitySerializer.deSerializerFromString(json, type);
        if (r instanceof Object[]) return (Object[]) r;
        if (r instanceof Collection) return ((Collection<?>) r).toArray();
        return new Object[]{r};
    }
}
