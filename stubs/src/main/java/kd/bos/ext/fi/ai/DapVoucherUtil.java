// Stand-in for the host platform's kd.bos.ext.fi.ai.DapVoucherUtil: voucher tracker filters and exception reports (written to the log).
package kd.bos.ext.fi.ai;

import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;

public final class DapVoucherUtil {
    private static final Log LOG = LogFactory.getLog(DapVoucherUtil.class);

    private DapVoucherUtil() {}

    /** Limits voucher tracker (ai_daptracker) rows to the bill type. */
    public static void addBillTypeFilter(String billType, List<QFilter> filters) {
        filters.add(new QFilter("billtype", "=", billType));
    }

    public static void generateNewExceptionReport(Exception e, String billType, String message, Object billIds) {
        generateNewExceptionReport(e, billType, message, billIds, null);
    }

    /** Records a failed voucher generation for the bill type and bills. */
    public static void generateNewExceptionReport(Exception e, String billType, String message, Object billIds, Object bookIds) {
        LOG.error("Voucher generation failed: billType={}, bills={}, books={}: {}", billType, billIds, bookIds, message, e);
    }
}
