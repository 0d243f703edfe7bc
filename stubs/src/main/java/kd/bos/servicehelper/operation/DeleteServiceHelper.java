// Stand-in for the host platform's kd.bos.servicehelper.operation.DeleteServiceHelper: deletes objects (with their
// entries) by key or by filter from the entity's H2 tables, without running operation plug-ins.
package kd.bos.servicehelper.operation;

import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.EntityStore;

public class DeleteServiceHelper {

    public static int delete(String entityName, QFilter[] filters) {
        List<Object> pks = EntityStore.queryPrimaryKeys(entityName, filters, null, -1);
        return EntityStore.delete(EntityMetadataCache.getDataEntityType(entityName), pks.toArray());
    }

    /** Runs the entity's delete operation (plug-ins, validators) on the given keys. */
    public static kd.bos.entity.operate.result.OperationResult deleteOperate(String entityName, Object[] pks, kd.bos.dataentity.OperateOption option) {
        return OperationServiceHelper.executeOperate("delete", entityName, pks, option);
    }

    /** Deletes entity objects, or plain Java objects of an annotated type (with their collection items, as SaveServiceHelper saves them). */
    public static int delete(IDataEntityType type, Object[] pks) {
        if (type instanceof DynamicObjectType) return EntityStore.delete((DynamicObjectType) type, pks);
        if (pks == null || pks.length == 0) return 0;
        String in = " where " + type.getPrimaryKey().getAlias() + " in (" + String.join(",", Collections.nCopies(pks.length, "?")) + ")";
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof ICollectionProperty) DB.update(EntityStore.route(type), "delete from " + ((ICollectionProperty) p).getItemType().getAlias() + in, pks);
        }
        return DB.update(EntityStore.route(type), "delete from " + type.getAlias() + in, pks);
    }
}
