/*
 * Collects the ids of failed records during a voucher-building run and writes them out as failure
 * rows in one pass. Ids arrive in two ways: grouped under an error code through genErrorMessage or
 * the code-taking genBatchErrorMessage, or paired with a free-text message through the
 * string-taking genBatchErrorMessage. taskToEnd resolves every collected id through the lookup
 * that reportBuildType selects, builds one parameter row per resolved id, hands the rows to the
 * DAO and then empties both collections. onTaskErrorEnd runs that flush at most once, inside its
 * own transaction handle. The maps and sets are plain collections with no locking.
 */
package kd.fi.v2.fah.task.context;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.FourTuple;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.dao.task.FahBuildvchReportDao;
import kd.fi.v2.fah.models.xla.GenerateXLAErrorCode;

/**
 * 生成凭证信息上下文
 */
public class BuildVoucherReportInfoContext {

    private static final Log logger = LogFactory.getLog(BuildVoucherReportInfoContext.class);

    private final Long requestId;
    private final String billType;
    /**
     * Selects the DAO lookup in getIdFromSrcIds; it must not be null, because a switch on a null
     * enum throws NullPointerException.
     */
    private ReportBuildType reportBuildType;

    /**
     * Once true, later onTaskErrorEnd calls return at once, so the error flush runs at most once
     * per context.
     */
    private Boolean hasBuildException = false;

    /**
     * Maps an error code to ids. The set under each code drops duplicate ids within that code, but
     * one id can sit under several codes. EnumMap iterates in the enum's declared order, which
     * fixes the order of the code rows built in taskToEnd.
     */
    private final Map<GenerateXLAErrorCode, Set<Long>> errorInfoMap = new EnumMap<>(GenerateXLAErrorCode.class);
    /**
     * Maps an id to its operation message. putIfAbsent in genBatchErrorMessage keeps the first
     * message recorded for an id.
     */
    private final Map<Long, String> errorOperationMap = new HashMap<>(16);

    public BuildVoucherReportInfoContext(Long requestId, String billType, ReportBuildType reportBuildType) {
        this.requestId = requestId;
        this.billType = billType;
        this.reportBuildType = reportBuildType;
    }

    public Long getRequestId() {
        return requestId;
    }

    /**
     * 记录错误
     */
    public void genBatchErrorMessage(Set<Long> ids, GenerateXLAErrorCode xlaError) {
        // ids must not be null here, since isEmpty is called on it directly, unlike in the string
        // overload. An empty set is ignored, so no empty set is created under the code.
        if (!ids.isEmpty()) {
            errorInfoMap.computeIfAbsent(xlaError, v -> new HashSet<>()).addAll(ids);
        }
    }

    /**
     * 批量记录操作错误信息
     * @param ids 错误数据ID
     * @param errorMessage 错误信息
     */
    public void genBatchErrorMessage(Set<Long> ids, String errorMessage) {
        if (ids != null && !ids.isEmpty()) {
            // A later call that gives an already recorded id a different message leaves the first
            // message in place.
            ids.forEach(f -> errorOperationMap.putIfAbsent(f, errorMessage));
        }
    }

    /**
     * 凭证生成发生错误，结束本次任务的正常逻辑
     */
    public void onTaskErrorEnd() {
        // The flag is set before the flush, so a flush that failed is not retried by a second
        // call.
        if (hasBuildException) {
            return;
        }
        hasBuildException = true;
        // On an exception the handle is marked for rollback and the stack trace is logged but not
        // rethrown, so the caller never sees that the flush failed.
        try (TXHandle h = TX.requiresNew()) {
            try {
                taskToEnd();
            } catch (Exception e) {
                h.markRollback();
                logger.error("--BuildVoucherReportInfoContext--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
            }
        }
    }

    /**
     * 单条事件的错误明细
     * <br/>
     * 记录的错误在taskToEnd函数中保存到数据库
     */
    public void genErrorMessage(Long id, GenerateXLAErrorCode xlaError) {
        // Repeated calls with the same id and code store the id only once.
        errorInfoMap.computeIfAbsent(xlaError, v -> new HashSet<>()).add(id);
    }

    /**
     * 事件表的数据记录 无srcid字段，因此这里兼容下
     */
    protected Map<Long, FourTuple<Long, Long, String, String>> getIdFromSrcIds(List<Long> allErrorIds) {
        switch (reportBuildType) {
            case GENXLAVOUCHER:
                return FahBuildvchReportDao.queryEventFromSrcIds(allErrorIds);
            case GROUPMERGEVOUCHER:
                return FahBuildvchReportDao.queryXlaFromSrcIds(allErrorIds);
            case PUSHGLVOUCHER:
                return FahBuildvchReportDao.queryVoucherFromSrcIds(allErrorIds);
            default:
                return new HashMap<>();
        }
    }

    public void taskToEnd() {
        // When nothing is recorded, the method skips the lookup, id generation and insert.
        if (errorInfoMap.isEmpty() && errorOperationMap.isEmpty()) {
            return;
        }

        List<Long> allErrorIds = new ArrayList<>();
        // The ids of both maps are looked up, one slot per row to write: an id recorded under
        // several codes, or also with an operation message, takes one slot for each.
        if (!errorInfoMap.isEmpty()) {
            errorInfoMap.values().forEach(ids -> allErrorIds.addAll(ids));
        }
        allErrorIds.addAll(errorOperationMap.keySet());
        // Ids that the lookup does not return are skipped below and produce no row.
        Map<Long, FourTuple<Long, Long, String, String>> eventAndSrcBillMap = getIdFromSrcIds(allErrorIds);

        // One new id is generated for each slot in allErrorIds, but unresolved ids consume none.
        // Example: ids {1, 2} under one code plus id 2 with an operation message give 3 slots; if
        // id 1 resolves and id 2 does not, only newIds[0] is used.
        long[] newIds = DB.genLongIds("t_fah_task_fail_bills", allErrorIds.size());
        int i = 0;
        List<Object[]> params = new ArrayList<>(allErrorIds.size());

        Iterator<Map.Entry<GenerateXLAErrorCode, Set<Long>>> iterator;
        for (iterator = errorInfoMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<GenerateXLAErrorCode, Set<Long>> next = iterator.next();
            for (Long id : next.getValue()) {
                FourTuple<Long, Long, String, String> sdata = eventAndSrcBillMap.get(id);
                if (sdata != null) {
                    // Code rows take the bill type from this context and the fixed code "8".
                    // Operation rows below take the bill type from the lookup tuple and use "10"
                    // instead.
                    params.add(new Object[]{
                            newIds[i++],
                            requestId,
                            billType, // task_bill_type
                            sdata.item1, // id
                            next.getKey().getErrorMessage(),  // err_msg
                            "8",
                            sdata.item2, // 所属法人
                            sdata.item3, // 会计主体
                    });
                }
            }
        }
        // 补充添加operation处理信息
        Iterator<Map.Entry<Long, String>> iterator_op = errorOperationMap.entrySet().iterator();
        for (; iterator_op.hasNext(); ) {
            Map.Entry<Long, String> next = iterator_op.next();
            FourTuple<Long, Long, String, String> sdata = eventAndSrcBillMap.get(next.getKey());
            if (sdata != null) {
                params.add(new Object[]{
                        newIds[i++],
                        requestId,
                        sdata.item4, // task_bill_type
                        sdata.item1, // id
                        next.getValue(),  // err_msg
                        "10",
                        sdata.item2, // 所属法人
                        sdata.item3, // 会计主体
                });
            }
        }
        // Both maps are cleared only after the insert returns; if the insert throws, the ids stay
        // recorded.
        FahBuildvchReportDao.insertErrorInfo(params);
        errorInfoMap.clear();
        errorOperationMap.clear();
    }

    /**
     * 报错依据的表述
     */
    public enum ReportBuildType {
        /**
         * 生成XLA
         */
        GENXLAVOUCHER,
        /**
         * 基于XLA合并
         */
        GROUPMERGEVOUCHER,
        /**
         * 输出到凭证模型
         */
        PUSHGLVOUCHER,
    }
}
