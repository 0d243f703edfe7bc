// Stand-in for the host platform's kd.bos.servicehelper.operation.SaveServiceHelper: writes objects (and their entries)
// to the entity's H2 tables, without running operation plug-ins.
package kd.bos.servicehelper.operation;

import java.util.Arrays;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.servicehelper.EntityStore;

public class SaveServiceHelper {

    /** Saves the objects and returns them (new ones now carry their ids). */
    public static DynamicObject[] save(DynamicObject[] objects) {
        EntityStore.save(objects);
        return objects;
    }

    public static DynamicObject[] save(DynamicObject[] objects, OperateOption option) {
        return save(objects);
    }

    /** Saves entity objects, or plain Java objects of an annotated type (with their collection items). */
    public static Object[] save(IDataEntityType type, Object[] objects) {
        if (objects.length > 0 && !(objects[0] instanceof DynamicObject)) {
            try (kd.bos.db.tx.TXHandle tx = kd.bos.db.tx.TX.required("SaveServiceHelper.save")) {
                try {
                    EntityStore.savePlain(type, objects, null, null);
                } catch (RuntimeException e) {
                    tx.markRollback();
                    throw e;
                }
            }
            return objects;
        }
        return save(Arrays.stream(objects).map(o -> (DynamicObject) o).toArray(DynamicObject[]::new));
    }

    public static void update(DynamicObject object) {
        EntityStore.save(new DynamicObject[]{object});
    }

    public static void update(DynamicObject[] objects) {
        EntityStore.save(objects);
    }
}
