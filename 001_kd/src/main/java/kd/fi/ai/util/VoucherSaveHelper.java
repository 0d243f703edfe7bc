/*
 * Saves general-ledger vouchers, their entries and business voucher entries inside sharding hint
 * contexts keyed on org and period (forgid, fperiodid). This routes each save on the sharded
 * tables. The two entry savers split the list into batches of up to 10000 and open a fresh hint
 * context for each batch. updateBizVoucherEntries writes GL entry ids back onto business voucher
 * entries with one batched SQL statement.
 */
package kd.fi.ai.util;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.xdb.XDBConfig;
import kd.bos.xdb.hint.HintCondition;
import kd.bos.xdb.hint.ShardingHintContext;
import kd.bos.xdb.sharding.config.ShardingConfig;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class VoucherSaveHelper {

    private static final Log logger = LogFactory.getLog(VoucherSaveHelper.class);

    /**
     * 保存凭证分录
     */
    public static void saveGLVoucherEntries(long orgID, long periodID, List<DynamicObject> entries) {
        // Each hint context is closed by try-with-resources before the next batch, so hints never
        // outlive their save.
        List<List<DynamicObject>> pts = DapBuildVoucherCommonUtil.splitbatch(entries, 10000);
        for (List<DynamicObject> el : pts) {
            HintCondition hintOrg = new HintCondition("forgid", "=", orgID);
            HintCondition hintPeroid = new HintCondition("fperiodid", "=", periodID);
            try (ShardingHintContext ctx = ShardingHintContext
                    .createAndSet("t_gl_voucher", new HintCondition[]{hintOrg, hintPeroid}).prepareShardingIndex()) {
                SaveServiceHelper.save(el.toArray(new DynamicObject[0]));
            }
        }
    }

    public static void saveBizVoucherEntries(long orgID, long periodID, List<DynamicObject> entries) {
        List<List<DynamicObject>> pts = DapBuildVoucherCommonUtil.splitbatch(entries, 10000);
        for (List<DynamicObject> el : pts) {
            HintCondition hintOrg = new HintCondition("forgid", "=", orgID);
            HintCondition hintPeroid = new HintCondition("fperiodid", "=", periodID);
            try (ShardingHintContext ctx = ShardingHintContext
                    .createAndSet("t_ai_bizvoucher", new HintCondition[]{hintOrg, hintPeroid}).prepareShardingIndex()) {
                SaveServiceHelper.save(el.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 保存凭证
     */
    public static Object[] saveGLVouchers(long orgID, long periodID, List<DynamicObject> vouchers) {
        // The hint is set only when t_gl_voucher has sharding config; otherwise the vouchers are
        // saved plainly. Both branches return the save result.
        ShardingConfig hintConfig = XDBConfig.getShardingConfigProvider().getConfig("t_gl_voucher");
        if (hintConfig != null) {
            HintCondition hintOrg = new HintCondition("forgid", "=", orgID);
            HintCondition hintPeroid = new HintCondition("fperiodid", "=", periodID);
            try (ShardingHintContext ctx = ShardingHintContext
                    .createAndSet("t_gl_voucher", new HintCondition[]{hintOrg, hintPeroid}).prepareShardingIndex()) {
                logger.info("SaveVoucerByHint,OrgID={},PeriodID={},VoucherSize={}", orgID, periodID, vouchers.size());
                return SaveServiceHelper.save(vouchers.toArray(new DynamicObject[0]));
            }
        }
        return SaveServiceHelper.save(vouchers.toArray(new DynamicObject[0]));
    }

    /**
     * Each params element must be {glVoucherEntryId, entryId}, matching the order of the two
     * placeholders.
     */
    public static void updateBizVoucherEntries(List<Object[]> params) {
        final String sql = "update t_ai_bizvoucherentry set fglvoucherentryid = ? where fentryid = ?";
        DB.executeBatch(FAHCommonConstant.AI, sql, params);
    }
}
