// Stand-in for the host platform's kd.bos.dataentity.serialization.DataEntitySerializer: entity objects to JSON text and back.
package kd.bos.dataentity.serialization;

import kd.bos.dataentity.metadata.IDataEntityType;

public final class DataEntitySerializer {
    private DataEntitySerializer() {
    }

    public static String serializerToString(Object entity, DataEntitySerializerOption option) {
        return new DcJsonSerializer(new DcBinder()).serializeToString(entity, null);
    }

    public static Object deSerializerFromString(String json, IDataEntityType type) {
        return new DcJsonSerializer(new DcBinder()).deserializeFromString(json, type, null);
    }
}
