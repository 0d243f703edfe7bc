// Stand-in for the vendor library's kd.fi.bd.util.CashflowLocalSetUtil: whether an org books cash flow in local currency (system property kd.fi.cashflow.localset.<orgId>, else kd.fi.cashflow.localset), cached per thread.
package kd.fi.bd.util;

import java.util.Date;

import kd.bos.cache.ThreadCache;

public final class CashflowLocalSetUtil {
    private CashflowLocalSetUtil() {}

    public static boolean isLocalSetThread(Long orgId, Date bookedDate) {
        return ThreadCache.get("CashflowLocalSetUtil|" + orgId, () -> Boolean.parseBoolean(
                System.getProperty("kd.fi.cashflow.localset." + orgId, System.getProperty("kd.fi.cashflow.localset", "false"))));
    }
}
