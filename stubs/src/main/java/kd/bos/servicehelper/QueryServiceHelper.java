// Stand-in for the host platform's kd.bos.servicehelper.QueryServiceHelper: plain-row queries over entity fields,
// turned into SQL (with joins for "ref.field" and "entry.field" paths) on the entity's H2 tables.
package kd.bos.servicehelper;

import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return EntityStore.query(entityName, selectFields, filters, null, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return EntityStore.query(entityName, selectFields, filters, orderBy, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        return EntityStore.query(entityName, selectFields, filters, orderBy, top);
    }

    /**
     * The algoKey is ignored in this stub, while the host passes it on to its query layer.
     */
    public static DynamicObjectCollection query(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return EntityStore.query(entityName, selectFields, filters, orderBy, -1);
    }

    public static DynamicObjectCollection query(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        return EntityStore.query(entityName, selectFields, filters, orderBy, top);
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = EntityStore.query(entityName, selectFields, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return EntityStore.queryDataSet(algoKey, entityName, selectFields, filters, orderBy, -1);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        return EntityStore.queryDataSet(algoKey, entityName, selectFields, filters, orderBy, top);
    }

    public static boolean exists(String entityName, Object pk) {
        return !EntityStore.queryPrimaryKeys(entityName, new QFilter[]{new QFilter("id", "=", pk)}, null, 1).isEmpty();
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !EntityStore.queryPrimaryKeys(entityName, filters, null, 1).isEmpty();
    }

    public static List<Object> queryPrimaryKeys(String entityName, QFilter[] filters, String orderBy, int top) {
        return EntityStore.queryPrimaryKeys(entityName, filters, orderBy, top);
    }
}
