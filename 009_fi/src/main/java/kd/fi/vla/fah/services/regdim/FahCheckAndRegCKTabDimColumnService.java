/*
 * Checks and registers missing dynamic dimension columns for one or more schemes by running a
 * fixed list of five registration services against each scheme id. The batch entry point first
 * takes a distributed lock under the key "FAH|CheckAndRegCKDims". It then gathers every (key,
 * value) error pair the services return and flattens them into one message string. The
 * single-scheme method runs the same services without a lock and returns the raw error list. The
 * no-argument overload applies the batch path to the active scheme ids from
 * DatabaseDDLHelperFactory.
 */
package kd.fi.vla.fah.services.regdim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.serviceinterface.IFahDimDynamicRegService;
import kd.fi.vla.fah.services.FahAcctAsstDimDynRegService;
import kd.fi.vla.fah.services.FahBizAsstDimDynRegService;
import kd.fi.vla.fah.services.FahCommonAsstDimDynRegService;
import kd.fi.vla.fah.services.FahMCFlowAsstDimDynRegService;
import kd.fi.vla.fah.services.FahXLAExtDimDynRegService;

/**
 * 执行动态维度的检查与注册
 */
public class FahCheckAndRegCKTabDimColumnService {

    private static final Log logger = LogFactory.getLog(FahCheckAndRegCKTabDimColumnService.class);

    /**
     * Eagerly created shared instance, returned by getInstance; the class holds no per-instance
     * state.
     */
    private static final FahCheckAndRegCKTabDimColumnService instance = new FahCheckAndRegCKTabDimColumnService();

    public static FahCheckAndRegCKTabDimColumnService getInstance() {
        return instance;
    }

    /**
     * Built once in the static block, so every call runs the same five services in the same order:
     * common, account, business, MC flow, then XLA extension dimensions.
     */
    private static final List<IFahDimDynamicRegService> fahDimDynamicRegServices = new ArrayList<>(6);
    static {
        fahDimDynamicRegServices.add(new FahCommonAsstDimDynRegService());
        fahDimDynamicRegServices.add(new FahAcctAsstDimDynRegService());
        fahDimDynamicRegServices.add(new FahBizAsstDimDynRegService());
        fahDimDynamicRegServices.add(new FahMCFlowAsstDimDynRegService());
        fahDimDynamicRegServices.add(new FahXLAExtDimDynRegService());
    }

    /**
     * 批量检查是否需要 注册统一联接表中缺少的动态维度字段
     *
     * @param schemeIds 方案id列表
     * @return 返回检查错误消息，无错误或未获取到锁时返回null
     */
    public String batchCheckAndRegCKTabDimColumns(Collection<Long> schemeIds) {
        if (schemeIds != null && !schemeIds.isEmpty()) {
            // Reentrant lock under the same key that FahRegVchCommonDimService uses, so the two
            // registration paths contend for it. The lock is closed when the try block exits,
            // including on the early return.
            try (final DLock lock = DLock.createReentrant("FAH|CheckAndRegCKDims").fastMode()) {
                // 使用锁锁定
                if (lock.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut)) {
                    //执行检查修正
                    final List<PairTuple<String, Object>> errorList = new LinkedList<>();
                    // Nested loop: for each scheme, all five services run before moving to the
                    // next scheme, and errors are appended in that order.
                    for (Long schemeId : schemeIds) {
                        for (IFahDimDynamicRegService fahDimDynamicRegService : fahDimDynamicRegServices) {
                            errorList.addAll(fahDimDynamicRegService.checkAndRegCKDims(schemeId));
                        }
                    }

                    if (errorList.isEmpty()) {
                        return null;
                    }

                    // The pairs are flattened as key:value; entries. For example, two errors (a,1)
                    // and (b,2) give "excel regdim error:a:1;b:2;".
                    final StringBuilder errorMessage = new StringBuilder("excel regdim error:");
                    for (PairTuple<String, Object> pairTuple : errorList) {
                        errorMessage.append(pairTuple.getKey()).append(":");
                        errorMessage.append(pairTuple.getValue()).append(";");
                    }
                    return errorMessage.toString();
                }
            }
        }

        // Also reached when the lock cannot be obtained within the timeout, so a null result does
        // not prove the check ran.
        return null;
    }

    /**
     * Runs the five services for a single scheme without taking the lock. Callers must serialise
     * it themselves; it returns an empty list when nothing fails.
     */
    public List<PairTuple<String, Object>> checkAndRegUJTabDimColumns(long schemeId) {
        //执行检查修正
        final List<PairTuple<String, Object>> errorList = new LinkedList<>();
        for (IFahDimDynamicRegService fahDimDynamicRegService : fahDimDynamicRegServices) {
            errorList.addAll(fahDimDynamicRegService.checkAndRegCKDims(schemeId));
        }
        return errorList;
    }

    /**
     * 批量检查是否需要 注册统一联接表中缺少的动态维度字段
     * <p>
     * 检查当前启用的方案
     *
     * @return 返回检查错误消息
     */
    public String batchCheckAndRegCKTabDimColumns() {
        // A null or empty active-scheme list makes the batch method return null without locking.
        final List<Long> schemeIds = DatabaseDDLHelperFactory.getActiveSchemeIdList();
        return this.batchCheckAndRegCKTabDimColumns(schemeIds);
    }
}
