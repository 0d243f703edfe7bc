// Stand-in for the host platform's kd.bos.logorm.LogORM: reads and writes log entities (here through the ordinary data layer).
package kd.bos.logorm;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class LogORM {
    public static LogORM create() { return new LogORM(); }

    public void insert(List<DynamicObject> objects) {
        if (!objects.isEmpty()) {
            SaveServiceHelper.save(objects.toArray(new DynamicObject[0]));
        }
    }

    public void update(List<DynamicObject> objects) {
        if (!objects.isEmpty()) {
            SaveServiceHelper.update(objects.toArray(new DynamicObject[0]));
        }
    }

    /** At most limit rows after skipping start rows. */
    public DynamicObjectCollection query(String entity, String fields, QFilter[] filters, int limit, int start) {
        DynamicObjectCollection rows = QueryServiceHelper.query(entity, fields, filters, null, limit + start);
        for (int i = 0; i < start && !rows.isEmpty(); i++) {
            rows.remove(0);
        }
        return rows;
    }
}
