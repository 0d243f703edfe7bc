// Stand-in for the host platform's kd.bos.data.BusinessDataWriter: deletes entity objects by primary key from the
// entity's table and, recursively, from its entry tables (rows found by the entry's parent-id column).
package kd.bos.data;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityType;
import kd.bos.orm.query.QFilter;

public final class BusinessDataWriter {
    private BusinessDataWriter() {
    }

    /** Deletes the objects; returns the number of header rows deleted. */
    public static int delete(IDataEntityType type, Object[] pks, boolean deleteEntries) {
        if (type == null || pks == null || pks.length == 0 || type.getAlias() == null) return 0;
        DBRoute route = DBRoute.of(type.getDBRouteKey());
        if (deleteEntries) deleteEntries(type, route, pks);
        SqlBuilder sb = new SqlBuilder().append("delete from " + type.getAlias() + " where ");
        sb.appendIn(pkColumn(type), pks);
        return DB.update(route, sb);
    }

    private static String pkColumn(IDataEntityType type) {
        IDataEntityProperty pk = type.getPrimaryKey();
        if (pk == null) return "fid";
        return pk.getAlias() != null ? pk.getAlias() : pk.getName();
    }

    private static void deleteEntries(IDataEntityType type, DBRoute route, Object[] parentPks) {
        for (IDataEntityProperty p : type.getProperties()) {
            if (!(p instanceof DynamicCollectionProperty)) continue;
            IDataEntityType item = ((DynamicCollectionProperty) p).getItemType();
            if (!(item instanceof EntityType) || item.getAlias() == null || item.isDbIgnore()) continue;
            String parentCol = ((EntityType) item).getParentIdColumn();
            if (parentCol == null) continue;
            List<Object> childPks = new ArrayList<>();
            List<Object> params = new ArrayList<>();
            String where = new QFilter(parentCol, QFilter.in, parentPks).toSql(null, params);
            DB.query(route, "select " + pkColumn(item) + " from " + item.getAlias() + " where " + where, params.toArray(), rs -> {
                while (rs.next()) childPks.add(rs.getObject(1));
                return null;
            });
            if (!childPks.isEmpty()) {
                deleteEntries(item, route, childPks.toArray());
                DB.update(route, "delete from " + item.getAlias() + " where " + where, params.toArray());
            }
        }
    }
}
