/*
 * Reads configuration rows from the FI database through the platform DB and SqlBuilder helpers.
 * Each static method runs one query, walks the returned DataSet inside try-with-resources so it is
 * closed even when reading fails, and copies the needed columns into a plain Java collection. The
 * methods share no state and can be called in any order.
 */
package kd.fi.vla.fah.dao.vla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 数据库操作
 */
public class FahVlaDataDao {

    /**
     * 根据维度模型pkid查询对应的维度id
     * @param ids
     * @return
     */
    public static List<Long> queryRegionDimInfo(List<Long> ids){
        List<Long>  result = new ArrayList<>();
        // Null or empty input returns the empty list without running a query, so no IN clause with
        // zero values is ever built.
        if(ids == null || ids.isEmpty()){
            return result;
        }
        SqlBuilder sbd = new SqlBuilder();
        sbd.append("select fbasedataid from t_fah_vla_model_pkfield where ");
        sbd.appendIn("fpkid", ids.toArray());
        try (
            DataSet queryDataSet = DB.queryDataSet("kd.fi.vla.fah.dao.vla.FahVlaDataDao", FAHCommonConstant.FI, sbd);
        ) {
            for(Iterator<Row> iterator = queryDataSet.iterator();iterator.hasNext();) {
                Row row = iterator.next();
                result.add(row.getLong("fbasedataid"));
            }
        }
        return result;
    }

    /**
     * 根据模型id查询模型结构中维度与编码的关系
     * @return
     */
    public static Map<Long,String> queryVlaStrucDimAndAlias(Long vlaModelId){
        // A subquery resolves the model's structure id, so one round trip returns that structure's
        // entries.
        String sql = "select fnumber,frefsrcfieldid from t_fah_vla_struc_en where fid in (select frefstructureid from t_fah_vla_model where fid = "
            + vlaModelId + ");";
        Map<Long,String> result = new HashMap<>(16);
        try (
            DataSet queryDataSet = DB.queryDataSet("kd.fi.vla.fah.dao.vla.FahVlaDataDao", FAHCommonConstant.FI, sql);
        ) {
            for(Iterator<Row> iterator = queryDataSet.iterator();iterator.hasNext();) {
            Row row = iterator.next();
            // Rows are keyed by source field id, so if two entries share one, the later row's
            // number replaces the earlier one.
            result.put(row.getLong("frefsrcfieldid"),row.getString("fnumber"));
            }
        }
        return result;
    }

}
