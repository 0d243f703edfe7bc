/*
 * Works in the gl database from a set of GL voucher ids. For each id it batch-deletes the tracker
 * rows that point at that voucher, then resets the GL voucher link of the business vouchers to 0.
 * Null or empty input does nothing.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/**
 * Undoes a voucher merge that failed to save: the bills of the merged GL vouchers lose their link
 * to them (tracker rows are removed, business vouchers unlinked), so they can be built again.
 */
public class MergeUtil {

    private MergeUtil() {
    }

    public static void rollbackMergeDataByGlVoucher(Set<Object> glVoucherIds) {
        if (glVoucherIds == null || glVoucherIds.isEmpty()) {
            return;
        }
        // One parameter row per id, shared by both batches.
        List<Object[]> params = new ArrayList<>(glVoucherIds.size());
        for (Object id : glVoucherIds) {
            params.add(new Object[] {id});
        }
        DBRoute glRoute = DBRoute.of("gl");
        DB.executeBatch(glRoute, "delete from t_ai_daptracker where fvoucherid = ?", params);
        DB.executeBatch(glRoute, "update t_ai_bizvoucher set fglvoucherid = 0 where fglvoucherid = ?", params);
    }
}
