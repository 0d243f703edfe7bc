/*
 * Merges the current request's event lines into vouchers and then pushes them, or in preview mode
 * only records what would be pushed. doExecute loads the request's line IDs and splits them into
 * batches per merge rule with VoucherDataProcessUtil.intelligentBatchTask. It runs one merge
 * service per batch, and one extra merge for any rule that produced more than one batch. All
 * merges share a single FahVoucherTrackerContext, and the keys of its voucher-to-line map become
 * the list of vouchers to push. The callback from setReverseEvtXlaTrackerFunc only takes effect if
 * it is set before doExecute, and only outside preview mode.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.voucherprocess.service.VoucherDataProcessFactory;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

public class VoucherGroupMergePushService {
    private static final Log logger = LogFactory.getLog(VoucherGroupMergePushService.class);

    /**
     * Request key used for the data query, the tracker, both report contexts, every log line and
     * the preview cache entry.
     */
    private final Long requestId;

    /**
     * Passed to the line query and the push context; only REVERSED makes the merge services run in
     * reverse mode.
     */
    private final EventReverseStatusEnum reverseStatusEnum;
    /**
     * Not final because only the String-taking constructor assigns it; with the other constructor
     * it stays null when handed to the push context.
     */
    private String reverseType;

    /**
     * May be null; addLogDetail checks it before writing to the background task log.
     */
    private final IFahJobContext fahJobContext;

    /**
     * Read once from FahOptimizeControlPanel at construction and passed to the batching step with
     * the line IDs.
     */
    private final int bigEntrySize;

    private final boolean isPreview;

    /**
     * 推送凭证时设置事件分录追踪的回调。
     */
    private Runnable reverseEvtXlaTrackerFunc;

    /**
     * Resolves the job context from the request ID and delegates, then sets reverseType, which the
     * delegate does not take.
     */
    public VoucherGroupMergePushService(Long requestId, EventReverseStatusEnum reverseStatusEnum, boolean isPreview, String reverseType) {
        this(requestId, reverseStatusEnum, isPreview, FahJobContext.getIFahJobContext(requestId));
        this.reverseType = reverseType;
    }

    public VoucherGroupMergePushService(Long requestId, EventReverseStatusEnum reverseStatusEnum, boolean isPreview, IFahJobContext fahJobContext) {
        this.requestId = requestId;
        this.reverseStatusEnum = reverseStatusEnum;
        this.fahJobContext = fahJobContext;
        this.bigEntrySize = FahOptimizeControlPanel.getBigEntrySize();
        this.isPreview = isPreview;
    }

    /**
     * Runs in a fixed order: load, batch, merge per rule, second merge, then push or preview. The
     * tracker must be filled by every merge before the push context reads its voucher IDs.
     */
    public void doExecute() {
        addLogDetail(getClass().getName() + ": doExecute start");
        List<Long> xlaIds = FahGroupMergeDataDao.getCurrRequestXLAData(requestId, null, isPreview, reverseStatusEnum);
        // 生成单据清单，用以记录各个批次生成的凭证
        BuildVoucherReportInfoContext reportContext = new BuildVoucherReportInfoContext(this.requestId, "", BuildVoucherReportInfoContext.ReportBuildType.GROUPMERGEVOUCHER);
        String xlaIdsMsg = String.format("----FAH----VoucherGroupMergePushService---requestId: %d;xlaIds.size : %d;xlaIds: %s",
                requestId, xlaIds.size(), FahBgTaskLogger.logSizeOrDetail(xlaIds));
        addLogDetail(xlaIdsMsg);
        // With no lines nothing is merged or pushed, and the report context is left as it was
        // created.
        if(xlaIds.isEmpty()){
            return;
        }
        // Passed in empty so intelligentBatchTask can fill it; it is logged afterwards and used to
        // mark big-entry batches.
        List<Long> bigEntryIds = new ArrayList<>();
        Map<Long, List<List<Long>>> batchTask = VoucherDataProcessUtil.intelligentBatchTask(xlaIds,
                bigEntryIds,this.bigEntrySize, isPreview);

        String batchTaskMsg = String.format("----FAH----batchTask.size:%d, mergeRules: %s, bigEntryIds:%s;",
                batchTask.size(), batchTask.keySet(), FahBgTaskLogger.logSizeOrDetail(bigEntryIds));
        addLogDetail(batchTaskMsg);
        FahVoucherTrackerContext tracker = new FahVoucherTrackerContext(requestId);
        boolean isReverse = (reverseStatusEnum == EventReverseStatusEnum.REVERSED);
        try {
            // Copied into a set so the per-batch membership test is a hash lookup.
            Set<Long> bigEntryIdSet = new HashSet<>(bigEntryIds);
            // Counts every merge service run across all rules, second merges included, for the log
            // only.
            int mergeServiceCount = 0;
            long mergeStart = System.currentTimeMillis();
            for (Map.Entry<Long, List<List<Long>>> entry : batchTask.entrySet()) {
                Long mergeRuleId = entry.getKey();
                List<List<Long>> splitData = entry.getValue();
                long start = System.currentTimeMillis();
                String mergeMsgStart = String.format("----FAH----mergeRuleId:%d, splitData:%s;", mergeRuleId, FahBgTaskLogger.logSizeOrDetail(splitData));
                addLogDetail(mergeMsgStart);
                int batch = 0;
                for (List<Long> batchData: splitData) {
                    batch++;
                    mergeServiceCount++;
                    long oneBatchStart = System.currentTimeMillis();
                    // A batch counts as big only if it holds exactly one ID and that ID is in the
                    // big-entry set. For example, [5] with 5 in the set gives true, while [5, 6]
                    // gives false even if both are big.
                    boolean isBigEntry = batchData.size() == 1 && bigEntryIdSet.contains(batchData.get(0));
                    boolean mergeVoucher = VoucherDataProcessFactory.getVoucherMergeService(false, tracker,
                            isBigEntry, mergeRuleId, batchData, reportContext, isReverse,
                            isPreview).doMerge();
                    long oneBatchEnd = System.currentTimeMillis();

                    // A big-entry batch has one element, so it is logged in full; other batches go
                    // through logSizeOrDetail.
                    String mergeMsgOneBatch = String.format("----FAH----mergeRuleId: %d, isBigEntry: %b," +
                                    "mergeVoucher: %b, batch: %d , MergeServiceCount: %d , cost: %d ms batchData: %s;",
                            mergeRuleId, isBigEntry,
                            mergeVoucher, batch,
                            mergeServiceCount,
                            oneBatchEnd - oneBatchStart,
                            isBigEntry ? batchData : FahBgTaskLogger.logSizeOrDetail(batchData));
                    addLogDetail(mergeMsgOneBatch);
                }

                // With a single batch, the per-batch merge already covers the whole rule. With two
                // or more, the second merge below combines the results.
                if (splitData.size() > 1) {
                    mergeServiceCount++;
                    String secondMergeMsg = String.format("----FAH----secondMerge, mergeRuleId: %d, splitData.size: %d,MergeServiceCount: %d;",
                            mergeRuleId, splitData.size(), mergeServiceCount);
                    addLogDetail(secondMergeMsg);
                    // 多个批次时再做一次二次合并
                    VoucherDataProcessFactory.getVoucherMergeService(true, tracker, true,
                            0L, null, reportContext, isReverse, isPreview).doMerge();
                    //二次合并后移除该合并规则对应的缓存
                    tracker.getMergeIdAndVoucherIdMap().remove(mergeRuleId);
                }
                long end = System.currentTimeMillis();
                String mergeMsgEnd = String.format("----FAH----mergeRuleId:%d, cost:%d ms;", mergeRuleId, end - start);
                addLogDetail(mergeMsgEnd);
            }
            long mergeEnd = System.currentTimeMillis();
            String beforePushVoucherMsg = String.format("----FAH----before pushTracker:%d, totalMergeServiceCount: %d, cost: %d ms",
                    tracker.getVoucherIdAndXlaIdMap().size(), mergeServiceCount,
                    mergeEnd - mergeStart);
            addLogDetail(beforePushVoucherMsg);


            // In preview mode the tracker's possibly-unpushed voucher IDs are cached under the
            // request ID, with 4 * 60 * 60 = 14400 as the expiry argument.
            if(isPreview){
                List<Long> notPushVoucherIdsMaybe = tracker.getNotPushVoucherIds_maybe();
                SimpleDataDistributeCacheService redisCache = SimpleDataDistributeCacheService.getInstance();
                redisCache.put("notPushVoucherIdsMaybe", requestId, notPushVoucherIdsMaybe, 4 * 60 * 60);
            }
            // The voucher IDs are copied from the tracker's key set into a new list, so the push
            // context does not hold the live key view.
            GLTaskVoucherPushContext context = new GLTaskVoucherPushContext(
                    new ArrayList<>(tracker.getVoucherIdAndXlaIdMap().keySet()),
                    reverseStatusEnum,
                    FahOptimizeControlPanel.putVoucherMaxSizeData(),
                    fahJobContext);
            context.setTracker(tracker);
            context.setReverseType(reverseType);
            // The push stage gets its own report context of type PUSHGLVOUCHER, separate from the
            // merge-stage context created at the top.
            context.setReportContext(new BuildVoucherReportInfoContext(requestId, "", BuildVoucherReportInfoContext.ReportBuildType.PUSHGLVOUCHER));
            // 设置预提交凭证时最大保存的数据行数
            context.setPreSaveMaxSize(FahOptimizeControlPanel.preSaveDBEntrySize());
            // Only a real push receives the reverse-tracker callback; preview writes tracker data
            // directly and never invokes it.
            if(!isPreview) {
                context.setReverseEvtXlaTrackerFunc(this.reverseEvtXlaTrackerFunc);
                VoucherDataProcessFactory.getVoucherPushService(context).pushVoucher();
            } else {
                // 预览模式下直接写入事件分录追踪数据
                VoucherDataProcessUtil.createEvtTracker(
                        new ArrayList<>(tracker.getVoucherIdAndXlaIdMap().keySet()),
                        context, true, true);
            }

        } catch (Exception e) {
            // Any failure is logged with its stack trace, the merge report is marked as ended in
            // error, and the same exception is rethrown to the caller.
            logger.error("----FAH----VoucherGroupMergePushService:--error--: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
            //单据清单创建status更改为Error
            reportContext.onTaskErrorEnd();
            throw e;
        }
    }

    /**
     * Each message goes to the class logger and, when a job context exists, is also appended as a
     * detail entry of the job's background task log.
     */
    private void addLogDetail(String msg) {
        logger.info(msg);
        if (null != fahJobContext) {
            fahJobContext.getFahBgTaskLogger().addDetailEntry(msg);
        }
    }

    public Runnable getReverseEvtXlaTrackerFunc() {
        return reverseEvtXlaTrackerFunc;
    }

    public void setReverseEvtXlaTrackerFunc(Runnable reverseEvtXlaTrackerFunc) {
        this.reverseEvtXlaTrackerFunc = reverseEvtXlaTrackerFunc;
    }
}
