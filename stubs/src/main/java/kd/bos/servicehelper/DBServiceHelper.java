// Stand-in for the host platform's kd.bos.servicehelper.DBServiceHelper: id generation through the data layer.
package kd.bos.servicehelper;

import kd.bos.db.DB;

public class DBServiceHelper {

    public static long[] genLongIds(String tableName, int count) {
        return DB.genLongIds(tableName, count);
    }

    public static long[] genLongIds(String routeKey, String tableName, int count) {
        return DB.genLongIds(tableName, count);
    }

    public static String genStringId() {
        return DB.genStringId("");
    }
}
