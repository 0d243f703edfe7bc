/*
 * Static lookups between entity keys, bill types and table ids in t_meta_entityinfo on the meta
 * database route. Each method returns 0L, an empty string or an empty map when its input is blank
 * or zero, or when nothing matches. When several rows match, each method keeps the last row read.
 */
package kd.fi.v2.fah.dao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.v2.fah.utils.StringUtils;

public class FahBosMetaEntityDao {

    /**
     * Example: a known entity key returns its ftableid, while a blank or unknown key returns 0.
     */
    public static Long getTableIdFromEntity(String entity) {
        if (StringUtils.isBlank(entity)) {
            return 0L;
        }
        Long result = 0L;
        String sql = "select ftableid from t_meta_entityinfo where fentitykey = ?";
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateXLADataDao.class.getName(), DBRoute.meta, sql, new Object[]{entity});) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                result = iterator.next().getLong("ftableid");
            }
        }
        return result;
    }

    /**
     * Collects every entity registered under the bill type id as a map from entity key to table
     * id. A repeated entity key keeps the last row's table id.
     */
    public static Map<String, Long> getAllTableIdFromEntity(String billType) {
        Map<String, Long> result = new HashMap<>();
        if (StringUtils.isBlank(billType)) {
            return result;
        }
        String sql = "select fentitykey,ftableid from t_meta_entityinfo where fid = ?";
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateXLADataDao.class.getName(), DBRoute.meta, sql, new Object[]{billType});) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                String fentitykey = row.getString("fentitykey");
                Long ftableid = row.getLong("ftableid");
                result.put(fentitykey, ftableid);
            }
        }
        return result;
    }

    /**
     * Reverse of getTableIdFromEntity: returns the entity key registered for the table id, or an
     * empty string.
     */
    public static String getEntityFromTableId(Long tableId) {
        if (tableId == 0L) {
            return "";
        }
        String result = "";
        String sql = "select fentitykey from t_meta_entityinfo where ftableid = " + tableId;
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateXLADataDao.class.getName(), DBRoute.meta, sql);) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                result = iterator.next().getString("fentitykey");
            }
        }
        return result;
    }

    /**
     * Returns the fid of the row holding the table id, which is the same value
     * getAllTableIdFromEntity takes as its bill type.
     */
    public static String getBillTypeFromTableId(Long tableId) {
        if (tableId == 0L) {
            return "";
        }
        String result = "";
        String sql = "select fid from t_meta_entityinfo where ftableid = " + tableId;
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateXLADataDao.class.getName(), DBRoute.meta, sql);) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                result = iterator.next().getString("fid");
            }
        }
        return result;
    }
}
