/*
 * Records in t_ai_sysparam whether business-voucher entry data existed at upgrade time: the mark
 * is "0" when t_ai_bizvoucherentry has any row and "1" when it is empty. The mark, its timestamp
 * and a code derived from both are saved together in a fresh transaction, replacing earlier values
 * under the same keys. A failure is rolled back and reported as an unsuccessful upgrade with the
 * stack trace.
 */
package kd.fi.ai.upgradeservice;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.ext.fi.util.DateUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.dao.biz.SDOSaveHelper;
import kd.fi.v2.fah.utils.ParamUtils;

public class MarkBizVoucherClientTypeUpgradeService implements IUpgradeService {

    private static final Log logger = LogFactory.getLog(MarkBizVoucherClientTypeUpgradeService.class);

    private static String querySql = "select count(1) cnt from t_ai_bizvoucherentry ";

    private static String deleteSql = "delete t_ai_sysparam where fkey in (?,?,?)";

    /**
     * The three keys this class owns; saveMark reinserts the same names after deleting them,
     * leaving one row per key after each run.
     */
    private static Object[] deleteParam = new Object[]{"fah.bizVoucher.client.type.mark", "fah.bizVoucher.client.type.mark.time", "fah.bizVoucher.client.type.mark.code"};

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        try {
            markBizVoucherClientType();
            result.setSuccess(true);
            logger.info("MarkExtDataClientType_SUCCESS");
        } catch (Exception e) {
            result.setSuccess(false);
            logger.info("MarkExtDataClientType_ERROR");
            result.setErrorInfo("MarkExtDataClientType_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(e));
        }
        return result;
    }

    /**
     * 标记凭证项目信息客户端类型
     */
    private void markBizVoucherClientType() {
        boolean hasOld = hasOldData();
        String mark = hasOld ? "0" : "1";
        Date now = new Date();
        // One Date feeds both the readable time and the milliseconds given to the encoder, so time
        // and code describe the same instant.
        String time = DateUtils.formatString(now, "yyyy-MM-dd HH:mm:ss");
        String code = ParamUtils.encode(mark, now.getTime());
        saveMark(mark, time, code);
    }

    /**
     * 是否存在历史数据
     *
     * @return boolean
     */
    private boolean hasOldData() {
        int count = 0;
        // count stays 0 if the query returns no row, which counts as no old data.
        try (DataSet dataSet = DB.queryDataSet("MarkBizVoucherClientTypeUpgradeService.hasOldData", DBRoute.of("ai"), querySql)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                count = row.getInteger("cnt");
            }
        }
        return count > 0;
    }

    /**
     * 保存标记
     *
     * @param mark 标记
     * @param time 时间
     * @param code 编码
     */
    private void saveMark(String mark, String time, String code) {
        // requiresNew puts the delete and the inserts in their own transaction, so the three keys
        // are replaced together or not at all.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                DB.execute(DBRoute.of("ai"), deleteSql, deleteParam);
                List<Object[]> saveParamList = new LinkedList<>();
                // Allocates three ids, one per inserted key.
                Long[] ids = SDOSaveHelper.getIds("t_ai_sysparam", "ai", 3);
                saveParamList.add(new Object[] {ids[0], "fah.bizVoucher.client.type.mark", mark, time});
                // fdesc holds the timestamp on all three rows; the time key also stores it as its
                // value.
                saveParamList.add(new Object[] {ids[1], "fah.bizVoucher.client.type.mark.time", time, time});
                saveParamList.add(new Object[] {ids[2], "fah.bizVoucher.client.type.mark.code", code, time});
                DB.executeBatch(DBRoute.of("ai"), "insert into t_ai_sysparam (fid, fkey, fvalue, fdesc) values (?,?,?,?)", saveParamList);
                logger.info("saveMark success：mark:{}, time:{}, code:{}", mark, time, code);
            } catch (Exception ex) {
                logger.info("saveMark error：mark:{}, time:{}, code:{}", mark, time, code, ex);
                // Undoes the delete as well, then rethrows so the caller reports failure.
                tx.markRollback();
                throw ex;
            }
        }
    }
}
