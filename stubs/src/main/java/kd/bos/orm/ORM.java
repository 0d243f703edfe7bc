// Stand-in for the host platform's kd.bos.orm.ORM: new entity objects by entity name, ids, and DataSet rows as DynamicObjects.
package kd.bos.orm;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class ORM {
    protected ORM() {
    }

    public static ORM create() {
        return new ORM();
    }

    /** A new, empty object of the entity (metadata from EntityMetadataCache). */
    public DynamicObject newDynamicObject(String entityName) {
        return EntityMetadataCache.getDataEntityType(entityName).createInstance();
    }

    /** Objects of the entity with the selected fields matching the filters, in order, at most top (query service). */
    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        return QueryServiceHelper.query(entityName, selectFields, filters, orderBys, top);
    }

    public DynamicObject newDynamicObject(DynamicObjectType type) {
        return new DynamicObject(type);
    }

    public long genLongId(String entityOrTable) {
        return ID.genLongId();
    }

    public long[] genLongIds(String entityOrTable, int count) {
        return ID.genLongIds(count);
    }

    /** Reads the rest of the data set into plain objects, one property per field (closing the data set). */
    public DynamicObjectCollection toPlainDynamicObjectCollection(DataSet ds) {
        RowMeta meta = ds.getRowMeta();
        DynamicObjectType type = new DynamicObjectType("plain");
        for (Field f : meta.getFields()) {
            type.addProperty(new DynamicSimpleProperty(f.getName(), f.getDataType().getJavaType(), null));
        }
        DynamicObjectCollection rows = new DynamicObjectCollection(type, null);
        try {
            int n = meta.getFieldCount();
            while (ds.hasNext()) {
                Row r = ds.next();
                DynamicObject o = new DynamicObject(type);
                for (int i = 0; i < n; i++) o.set(i, r.get(i));
                o.getDataEntityState().setDirty(false);
                rows.add(o);
            }
        } finally {
            ds.close();
        }
        return rows;
    }
}
