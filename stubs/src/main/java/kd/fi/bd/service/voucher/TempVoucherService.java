// Stand-in for the vendor library's kd.fi.bd.service.voucher.TempVoucherService: deletes temporary (preview) GL vouchers.
package kd.fi.bd.service.voucher;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.bd.util.filter.QFilterBuilder;

public final class TempVoucherService {
    private TempVoucherService() {}

    /** Deletes the temporary vouchers and their entries (t_gl_voucher_temp, t_gl_voucherentry_temp). */
    public static void deleteByIds(Long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        String holders = QFilterBuilder.buildSQLParamHolder(ids.length);
        DB.execute(DBRoute.of("gl"), "delete from t_gl_voucherentry_temp where fid in " + holders, ids);
        DB.execute(DBRoute.of("gl"), "delete from t_gl_voucher_temp where fid in " + holders, ids);
    }
}
