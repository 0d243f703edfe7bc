/*
 * Fills in a missing custom unique key on t_ai_dapconfig rows in the fi database. It first
 * collects the ids whose key is blank, then updates them in one batch. Any exception becomes a
 * failed upgrade result carrying the stack trace.
 */
package kd.fi.ai.upgradeservice;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;

/**
 * @description 升级业务规则（凭证模板）设置唯一键，存量数据需要生成唯一键（uuid）
 */
public class GenerateVoucherUniqueKeyUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(GenerateVoucherUniqueKeyUpgradeService.class);

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        try {
            upgradeData();
            result.setSuccess(true);
            log.info("UPGRADE_VCHTEMPLATE_SUCCESS");
        } catch (Exception e) {
            result.setSuccess(false);
            log.info("UPGRADE_VCHTEMPLATE_ERROR");
            result.setErrorInfo("UPGRADE_VCHTEMPLATE_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(e));
        }
        return result;
    }

    /**
     * 升级业务规则（凭证模板）。为每条唯一键为空的模板生成唯一键（及uuid）
     */
    private void upgradeData() {
        // Reads every config row and filters in Java rather than in SQL.
        String sql = "select fid,fbillentity,fcustomuniquekey from t_ai_dapconfig";
        // A set, so each id is updated once.
        Set<Long> needUpgradeBillIds = new HashSet<>(128);
        try (DataSet queryDataSet = DB.queryDataSet(GenerateVoucherUniqueKeyUpgradeService.class.getName(), DBRoute.of("fi"), sql)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                String cuk = row.getString("fcustomuniquekey");
                // Only null, empty or a single space counts as blank; any other value, including
                // longer whitespace, is left alone.
                if (cuk == null || "".equals(cuk) || " ".equals(cuk)) {
                    needUpgradeBillIds.add(row.getLong("fid"));
                }
            }
        }
        if (!needUpgradeBillIds.isEmpty()) {
            // Writes the literal text '$uuid' into each selected row; nothing runs when no row is
            // blank.
            String updateSql = "update t_ai_dapconfig set fcustomuniquekey = '$uuid' where fid = ?";
            List<Object[]> params = needUpgradeBillIds.stream().map(v -> new Object[] {v}).collect(Collectors.toList());
            DB.executeBatch(DBRoute.of("fi"), updateSql, params);
        }
    }
}
