/*
 * Records progress marks of a voucher build task in the distributed cache of the
 * GenerateVoucherTaskProcess module. Each mark is stored under the task's process key joined with
 * a suffix constant.
 */
package kd.fi.ai.util;

import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;

/**
 * Marks kept for one voucher build task in the task's progress cache.
 */
public class BuildVoucherUtil {

    /** Suffix of the mark set once the task has saved business voucher entries. */
    public static final String SAVE_BIZ_VOUCHER_ENTRY = "_savebizvoucherentry";

    private BuildVoucherUtil() {
    }

    /**
     * 标记“保存凭证分录”: records under the task's process key that entries of business
     * vouchers were saved. A null key marks nothing.
     */
    public static void mark_SaveBizVoucherEntry(String generateVoucherTaskProcess) {
        if (generateVoucherTaskProcess == null) {
            return;
        }
        // The value is the text "true". For example, the key abc gets the entry
        // abc_savebizvoucherentry with the value "true".
        CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess)
                .put(generateVoucherTaskProcess + SAVE_BIZ_VOUCHER_ENTRY, Boolean.TRUE.toString());
    }
}
