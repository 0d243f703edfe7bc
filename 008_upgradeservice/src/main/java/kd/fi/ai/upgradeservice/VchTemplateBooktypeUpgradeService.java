/*
 * Copies each voucher template's non-zero book type id from T_AI_VCHTEMPLATE into the child table
 * T_AI_VCHBOOKTYPES, writing one row per template. The query, the existence check and the batch
 * insert all run inside one new transaction. If the child table already holds any row, nothing is
 * written, so running it again adds no duplicates. Any exception marks the transaction for
 * rollback and returns a failed UpgradeResult that carries the stack trace text.
 */
package kd.fi.ai.upgradeservice;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;

/**
 * 凭证模板账簿类型字段变更
 * 由单选变多选
 */
public class VchTemplateBooktypeUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(VchTemplateBooktypeUpgradeService.class);

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        // A separate transaction is opened so the insert commits or rolls back on its own; the
        // catch block calls markRollback before the handle closes.
        try (TXHandle handle = TX.requiresNew()) {
            try {
                DBRoute ai = DBRoute.of("ai");
                // Templates whose FBOOKTYPEID is 0 have no book type and are left out.
                String querySql = "SELECT A.FID ID, A.FBOOKTYPEID FBOOKTYPEID FROM T_AI_VCHTEMPLATE A where A.FBOOKTYPEID <>0";
                List<Map<String, Long>> queryResult = DB.query(ai, querySql, new ResultSetHandler<List<Map<String, Long>>>() {
                    @Override
                    public List<Map<String, Long>> handle(ResultSet rs) throws SQLException {
                        Map<String, Long> count = null;
                        List<Map<String, Long>> result = new ArrayList<>();
                        while (rs.next()) {
                            // A new map is built for each row; reusing one map would make every
                            // list entry point to the last row's values.
                            count = new HashMap<>();
                            count.put("id", rs.getLong(1));
                            count.put("booktypeid", rs.getLong(2));
                            //每行模板id与账簿类型id存一条，类似于[{id=..., booktypeid=...}, {id=..., booktypeid=...}]
                            result.add(count);
                        }
                        return result;
                    }
                });
                //先判断账簿类型表是否有数据，有说明以前执行过，没有才新增数据
                boolean isExsit = queryData(ai);
                // The insert runs only when there is at least one source row and the child table
                // is empty.
                if (queryResult != null && !queryResult.isEmpty() && !isExsit) {
                    List<Object[]> params = new ArrayList<>(queryResult.size());
                    // All primary keys are taken in one call, one per source row, and each is used
                    // in the same order as the rows.
                    long[] ids = DB.genLongIds("T_AI_VCHBOOKTYPES", queryResult.size());
                    int pkIndex = 0;
                    for (int i = 0; i < queryResult.size(); i++) {
                        Object[] objs = new Object[3];
                        // pkIndex moves in step with i, so row i gets ids[i] as its FPKID.
                        objs[0] = ids[(pkIndex++)];
                        objs[1] = queryResult.get(i).get("id");
                        objs[2] = queryResult.get(i).get("booktypeid");
                        params.add(objs);
                    }
                    String sql = "INSERT INTO T_AI_VCHBOOKTYPES(FPKID,FID,FBASEDATAID) VALUES (?,?,?)";
                    // Column order is FPKID, FID (template id), FBASEDATAID (book type id), which
                    // matches the array filled above.
                    DB.executeBatch(ai, sql, params);
                }
            } catch (Exception e) {
                result.setSuccess(false);
                log.info("更新凭证模板账簿类型历史数据失败");
                result.setErrorInfo("VchTemplateBooktypeUpgradeService_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(e));
                handle.markRollback();
            }
        }
        return result;
    }

    /**
     * Reads at most one row: the handler returns true on the first rs.next() and false when the
     * result is empty.
     */
    private Boolean queryData(DBRoute ai) {
        String querySql = "SELECT A.FID ID FROM T_AI_VCHBOOKTYPES A";
        boolean exsit = DB.query(ai, querySql, new ResultSetHandler<Boolean>() {
            @Override
            public Boolean handle(ResultSet rs) throws SQLException {
                while (rs.next()) {
                        return true;
                }
                return false;
            }
        });
        return exsit;
    }
}
