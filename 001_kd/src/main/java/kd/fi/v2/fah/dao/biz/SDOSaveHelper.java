/*
 * Reserves primary keys for rows about to be inserted by SQL.
 */
package kd.fi.v2.fah.dao.biz;

import kd.bos.db.DB;

/**
 * Helpers for saving rows by SQL.
 */
public class SDOSaveHelper {

    private SDOSaveHelper() {
    }

    /**
     * count new primary keys for rows of tableName (route routeKey), from the table's id sequence.
     */
    public static Long[] getIds(String tableName, String routeKey, int count) {
        long[] ids = DB.genLongIds(tableName, count);
        // Copies the long[] from the table's id sequence into boxed Longs in the same order.
        Long[] result = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = ids[i];
        }
        return result;
    }
}
