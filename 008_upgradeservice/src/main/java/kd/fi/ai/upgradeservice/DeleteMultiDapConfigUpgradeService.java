/*
 * Removes duplicate rows from t_ai_dapconfig during an upgrade, so that each bill entity other
 * than ai_eventclass keeps only one configuration row. beforeExecuteSqlWithResult calls deleteData
 * and turns the outcome into an UpgradeResult. deleteData reads every row in one query and picks
 * in memory the row to keep for each entity. Only after that does it delete the others in a single
 * batch.
 */
package kd.fi.ai.upgradeservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class DeleteMultiDapConfigUpgradeService implements IUpgradeService {
    private static final Log log = LogFactory.getLog(DeleteMultiDapConfigUpgradeService.class);
    private static final String algoKey = "kd.fi.ai.upgradeservice.DeleteMultiDapConfigUpgradeService";

    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        try {
            // Any exception from deleteData ends up in the catch below, including a fid that is
            // not numeric. Deletes run only after the whole result set has been read, so a failure
            // while reading deletes nothing.
            deleteData();
            result.setSuccess(true);
            log.info("UPGRADE_VCHTEMPLATE_SUCCESS");
        } catch (Exception exc) {
            result.setSuccess(false);
            log.info("UPGRADE_VCHTEMPLATE_ERROR");
            result.setErrorInfo("UPGRADE_VCHTEMPLATE_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(exc));
        }
        return result;
    }


    /**
     * 处理t_ai_dapconfig表的脏数据配置：同一单据只保留一条配置
     */
    private void deleteData() {
        // Ordering by fbillentity keeps the rows of one entity next to each other. That is why the
        // single reused map keptRow always holds the row kept for the entity being read.
        String sql = "select fid as id,fbillentity as billtype,fwritebackplugin as wp from t_ai_dapconfig where fbillentity != 'ai_eventclass' order by fbillentity";
        // Each entry is a one-element Long array that holds the fid bound to the single
        // placeholder of the delete statement.
        List<Object[]> params = new ArrayList<>(16);
        // containsKey on this map tells whether the current row is the first row of its entity.
        Map<String, Map<String, String>> checkDataCol = new HashMap<>();
        Map<String, String> keptRow = new HashMap<>(3);
        try (DataSet queryDataSet = DB.queryDataSet(algoKey, DBRoute.of("fi"), sql);) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row next = iterator.next();
                Object id = next.get("id");
                Object billtype = next.get("billtype");
                Object wp = next.get("wp");
                // 忽略脏数据的判断处理
                if (checkDataCol.containsKey(billtype)) {
                    // Per entity, the first row with a writeback plugin is kept, or the first row
                    // if no row has one. Example rows 1 (no plugin), 2 (plugin p), 3 (plugin q):
                    // row 1 is kept, then row 2 replaces it and queues 1, then row 3 sees that the
                    // kept row has a plugin and queues itself. Row 2 survives.
                    Map<String, String> map = checkDataCol.get(billtype);
                    String wpc = map.get("wp");
                    // 已保留的配置没有反写插件而当前配置有，则删除已保留的配置
                    if (StringUtils.isBlank(wpc) && StringUtils.isNotBlank(wp)) {
                        // 删除
                        params.add(new Long[]{Long.parseLong(map.get("id"))});
                        // 重新标记有反写插件的数据为保留数据
                        keptRow.clear();
                        keptRow.put("id", id.toString());
                        keptRow.put("billtype", billtype.toString());
                        keptRow.put("wp", wp != null ? wp.toString() : "");
                        checkDataCol.put(billtype.toString(), keptRow);
                    } else {  // 否则删除当前配置
                        params.add(new Long[]{Long.parseLong(id.toString())});
                    }
                } else {
                    keptRow.clear();
                    keptRow.put("id", id.toString());
                    keptRow.put("billtype", billtype.toString());
                    keptRow.put("wp", wp != null ? wp.toString() : "");
                    checkDataCol.put(billtype.toString(), keptRow);
                }
            }
        }
        // An empty list means no entity had duplicates, so no batch is issued.
        if (!params.isEmpty()) {
            String delSql = "delete from t_ai_dapconfig where fid = ?";
            DB.executeBatch(DBRoute.of("fi"), delSql, params);
        }
    }
}
