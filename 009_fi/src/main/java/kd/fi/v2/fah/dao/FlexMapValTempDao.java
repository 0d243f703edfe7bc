/*
 * Validates one batch of uploaded flex values held in t_fah_flex_val_tmp; each method runs a
 * single query filtered by batch id and turns the hits into errors. The checks cover numbers
 * already present in t_fah_flex_valueset for the same value-set type, numbers repeated within the
 * batch, effect dates later than expiry dates, and a blank number or name. Messages are loaded
 * through ResManager and filled with the excel row number or the value number. The methods share
 * no state and can be called in any order.
 */
package kd.fi.v2.fah.dao;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.util.FahUploadDataValUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class FlexMapValTempDao {

    /**
     * 检查excel文件中的值集编码在选定的维度下是否重复
     */
    public static List<Object[]> queryDaplicateValset(Long batchId) {
        List<Object[]> numberList = new LinkedList<>();
        String sql = "select a.fnumber as fnumber,a.fexcelrownum as fexcelrownum from t_fah_flex_val_tmp a " +
                "join t_fah_flex_valueset b " +
                "on a.fvaltypeid = b.fvaluesettypeid and a.fnumber = b.fnumber and a.fbatchid = ?";
        SqlBuilder sb = new SqlBuilder();
        // The batch id binds to the only placeholder, which sits in the join condition, so only
        // temp rows of this batch can match.
        sb.append(sql, batchId);

        try (DataSet queryDataSet = DB.queryDataSet(FahUploadDataValUtil.class.getName(), FAHCommonConstant.FI, sb)) {
            for (Row row : queryDataSet) {
                // Each hit is returned as a pair: the excel row number, then the value number.
                Object[] numbers = new Object[]{row.getInteger("fexcelrownum"),row.getString("fnumber")};
                numberList.add(numbers);
            }
        }
        return numberList;

    }

    /**
     * 检查excel文件中的值集编码只是否有重复
     */
    public static List<String> queryDupValSetsTemp(Long batchId) {
        List<String> errorInfos = new LinkedList<>();
        // Produces one message per number that appears more than once in the batch; a number found
        // on three rows still yields a single message.
        String sql =
                "SELECT fnumber, COUNT(fnumber) FROM t_fah_flex_val_tmp where fbatchid = ? GROUP BY fnumber HAVING COUNT(*) > 1";
        SqlBuilder sb = new SqlBuilder();
        sb.append(sql, batchId);
        try (DataSet queryDataSet = DB.queryDataSet(FahUploadDataValUtil.class.getName(), FAHCommonConstant.FI, sb)) {
            for (Row row : queryDataSet) {
                errorInfos.add(String.format(ResManager.loadKDString("Excel中值编码“%1$s”重复，请检查。",
                        "FlexMapValTempDao_0", "fi-ai-business", new Object[0]), row.getString("fnumber")));
            }
        }
        return errorInfos;
    }

    /**
     * 判断结束日期是否晚于开始日期
     */
    public static List<String> queryDateEffectTemp(Long batchId) {
        // A set is used, so repeated messages collapse, and converting it to a list at the end
        // drops the query order.
        Set<String> errorInfos = new HashSet<>();
        // A row where either date is null fails the comparison and is not reported.
        String sql = "SELECT fexcelrownum FROM t_fah_flex_val_tmp where fbatchid = ? and feffectdate > fexpiredate ";
        SqlBuilder sb = new SqlBuilder();
        sb.append(sql, batchId);
        try (DataSet queryDataSet = DB.queryDataSet(FahUploadDataValUtil.class.getName(), FAHCommonConstant.FI, sb)) {
            for (Row row : queryDataSet) {
                errorInfos.add(String.format(ResManager.loadKDString("第“%1$d”行，“结束日期”不能早于“开始日期”。",
                        "FlexMapValTempDao_1", "fi-ai-business", new Object[0]), row.getInteger("fexcelrownum")));
            }
        }
        return new LinkedList<>(errorInfos);
    }

    /**
     * 检查值编码编码和名称是否为空
     */
    public static List<String> queryNumberAndName(Long batchId) {
        List<String> errorInfos = new LinkedList<>();
        // Blankness is decided in Java by StringUtils.isEmpty rather than in SQL, so every row of
        // the batch is fetched.
        String sql = "SELECT fnumber, fname, fexcelrownum FROM t_fah_flex_val_tmp where fbatchid = ? ";
        SqlBuilder sb = new SqlBuilder();
        sb.append(sql, batchId);
        try (DataSet queryDataSet = DB.queryDataSet(FahUploadDataValUtil.class.getName(), FAHCommonConstant.FI, sb)) {
            for (Row row : queryDataSet) {
                if (StringUtils.isEmpty(row.getString("fnumber"))
                        || StringUtils.isEmpty(row.getString("fname"))) {
                    errorInfos.add(String.format(
                            ResManager.loadKDString("第“%1$d”行，“值编码”或“值名称”为空，请检查。", "FlexMapValTempDao_2",
                                    "fi-ai-business", new Object[0]),
                            row.getInteger("fexcelrownum")));
                }
            }
        }
        return errorInfos;
    }
}
