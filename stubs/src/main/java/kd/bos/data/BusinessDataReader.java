// Stand-in for the host platform's kd.bos.data.BusinessDataReader: reads one entity object by primary key (through the
// entity layer's BusinessDataServiceHelper, which owns the mapping of entity metadata to tables).
package kd.bos.data;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public final class BusinessDataReader {
    private BusinessDataReader() {
    }

    public static DynamicObject loadSingle(Object pk, DynamicObjectType type) {
        return BusinessDataServiceHelper.loadSingle(pk, type);
    }
}
