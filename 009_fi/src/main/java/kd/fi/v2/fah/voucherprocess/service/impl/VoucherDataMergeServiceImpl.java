/*
 * Merges a batch of XLA source vouchers into GL vouchers under one merge rule and writes them into
 * the voucher head and line interface tables. doMerge loads the source rows and groups them by a
 * FahVoucherGroupKey built from the rule. It merges each group with SingleVoucherMergeTashService
 * and records each result's id under mergeId in the shared tracker, where the second merge pass
 * later reads it. In big-entry mode the lines are instead paged in separately, grouped and merged
 * onto the first voucher, and inserted early once more than preSaveSize pile up. The final insert
 * runs in a new transaction; on failure the early-inserted lines are deleted in their own
 * transaction and the error is rethrown.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.BigdecimalUtil;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.dao.FahGenerateVoucherDataDao;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.groupmerge.FahVoucherEntryGroupKey;
import kd.fi.v2.fah.models.groupmerge.FahVoucherGroupKey;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.models.voucher.XLAVoucher;
import kd.fi.v2.fah.models.voucher.XLAVoucherEntry;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.util.FahGroupMergeModelUtil;
import kd.fi.v2.fah.voucherprocess.service.IVoucherDataMergeService;
import kd.fi.v2.fah.voucherprocess.service.SingleVoucherMergeTashService;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

public class VoucherDataMergeServiceImpl implements IVoucherDataMergeService {
    private static final Log logger = LogFactory.getLog(VoucherDataMergeServiceImpl.class);

    /**
     * When true, the heads are loaded without their lines, and the lines are paged in and merged
     * in a second phase of doMerge.
     */
    private final Boolean isBigEntry;
    private final Boolean isReverse;

    private final Boolean isPreview;

    /**
     * A value of 0 makes getMergeRuleModel use the null rule model instead of a cached rule.
     */
    private final Long mergeId;

    /**
     * Shared with the second merge pass; doMerge adds each merged voucher id to its
     * merge-id-to-voucher-id map.
     */
    private final FahVoucherTrackerContext tracker;

    private final List<Long> xlaIds;

    private final BuildVoucherReportInfoContext reportContext;

    /**
     * Read once per instance; in big-entry mode, merged lines are inserted to the line table ahead
     * of time whenever the list holds more than this many.
     */
    private final int preSaveSize = FahOptimizeControlPanel.preSaveDBEntrySize();

    public VoucherDataMergeServiceImpl(Boolean isBigEntry, Long mergeId, FahVoucherTrackerContext tracker, List<Long> xlaIds, BuildVoucherReportInfoContext reportContext, boolean isReverse, boolean isPreview) {
        this.isBigEntry = isBigEntry;
        this.mergeId = mergeId;
        this.tracker = tracker;
        this.xlaIds = xlaIds;
        this.reportContext = reportContext;
        this.isReverse = isReverse;
        this.isPreview = isPreview;
    }

    @Override
    public Boolean doMerge() {
        logger.info("----FAH----VoucherDataMergeServiceImpl----isBigEntry:" + isBigEntry + ";mergeId:" + mergeId + ";xlaIds:" + xlaIds);
        Boolean result = true;
        // An empty id list returns true before any load, insert or tracker update.
        if (xlaIds.isEmpty()) {
            return result;
        }

        // 缓存订单维度合并时的科目、核算项辅助数据以及计算合并键
        GroupMergeDataContext context = new GroupMergeDataContext(xlaIds, tracker, reportContext);
        try {
            //大分录时不加载分录字段，分录在后面分批加载
            List<XLAVoucher> dataSource = FahGenerateVoucherDataDao.loadXLAData(xlaIds, !isBigEntry, isPreview);
            //合并后的凭证+分录数据列表
            List<FahGLVoucher> voucherResult = new ArrayList<>();
            //已预暂存的分录ID列表
            List<Long> preSaveEntryId = new ArrayList<>();
            //合并规则模型
            GroupAndMergeRuleModel groupMergeRuleModel = this.getMergeRuleModel(mergeId, isReverse);
            //分组唯一标识（影响合并聚合的字段），用于分组合并
            Map<FahVoucherGroupKey, List<XLAVoucher>> groupVoucherMap = new HashMap<>(dataSource.size());
            // Sources with equal keys share one list; the map is sized by the source count because
            // there can be no more groups than sources.
            for (XLAVoucher data : dataSource) {
                FahVoucherGroupKey key = new FahVoucherGroupKey(groupMergeRuleModel, data);
                groupVoucherMap.computeIfAbsent(key, v -> new ArrayList<>())
                        .add(data);
            }

            for (Map.Entry<FahVoucherGroupKey, List<XLAVoucher>> entrySet : groupVoucherMap.entrySet()) {
                //对相同分组的单据进行合并
                List<XLAVoucher> mergeData = entrySet.getValue();
                // Each group collapses into a single GL voucher built from all of its sources.
                FahGLVoucher fahGLVoucher = new SingleVoucherMergeTashService(mergeData, groupMergeRuleModel, context).doMerge();
                // The key's int hash is widened to Long through its string form, so for example -5
                // becomes -5L.
                fahGLVoucher.setGrpKeyHashCode(Long.parseLong(String.valueOf(entrySet.getKey().hashCode())));
                if (fahGLVoucher != null) {
                    voucherResult.add(fahGLVoucher);
                    //记录合并规则ID对应的合并后凭证ID
                    tracker.getMergeIdAndVoucherIdMap()
                            .computeIfAbsent(mergeId, v -> new ArrayList<>())
                            .add(fahGLVoucher.getId());
                }
            }
            //大分录：分批加载分录并合并，超过预存阈值时先预暂存到接口表，后续插入失败时删除预存数据
            if (isBigEntry) {
                // This cursor is passed to the first page load; each load returns the next cursor,
                // and the loop stops once the loader returns 0.
                Long lastEntryId = 0L;
                //大分录时所有分录归入第一张凭证
                FahGLVoucher fahGLVoucher = voucherResult.get(0);
                tracker.getMergeIdAndVoucherIdMap()
                        .computeIfAbsent(mergeId, v -> new ArrayList<>())
                        .add(fahGLVoucher.getId());
                tracker.putVoucherIdAndXlaIdMap(fahGLVoucher.getId(), fahGLVoucher.getId());
                List<FahGLVoucherEntry> entryRows = new ArrayList<>(16);
                int seq = 1;
                do {
                    // The capacity of 50000 matches the page size passed to the loader.
                    List<XLAVoucherEntry> currEntryRows = new ArrayList<>(50000);
                    lastEntryId = FahGenerateVoucherDataDao.loadXLADataEntry(xlaIds, true, isPreview, currEntryRows, 50000, lastEntryId);
                    // Copies the voucher's org and period onto each line before the lines are
                    // grouped and merged.
                    currEntryRows.stream().forEach(f -> {
                        f.setOrgId(fahGLVoucher.getOrgId());
                        f.setPeriodId(fahGLVoucher.getPeriodId());
                    });
                    Map<FahVoucherEntryGroupKey, List<XLAVoucherEntry>> groupEntryMap = new HashMap<>(16);
                    for (XLAVoucherEntry row : currEntryRows) {
                        FahVoucherEntryGroupKey key = new FahVoucherEntryGroupKey(groupMergeRuleModel, row);
                        groupEntryMap.computeIfAbsent(key, v -> new ArrayList<>())
                                .add(row);
                    }
                    for (Map.Entry<FahVoucherEntryGroupKey, List<XLAVoucherEntry>> entrySet : groupEntryMap.entrySet()) {
                        List<XLAVoucherEntry> mergeData = entrySet.getValue();
                        FahGLVoucherEntry entry = VoucherDataProcessUtil.mergeFahVoucherEntry(mergeData, fahGLVoucher, groupMergeRuleModel, context);
                        entry.setGrpKeyHash(Long.parseLong(String.valueOf(entrySet.getKey().hashCode())));
                        entry.setSeq(seq++);
                        // The local debit and credit are added before the test, so a line with
                        // debit 100 and credit -100 and zero quantity also counts as zero; such
                        // lines are dropped only when there is no rule or the rule clears zero
                        // amounts.
                        if (BigdecimalUtil.isEquals(entry.getLocalCredit().add(entry.getLocalDebit()), BigDecimal.ZERO)
                                && BigdecimalUtil.isEquals(entry.getQty(), BigDecimal.ZERO)) { //本位币金额和数量都为零的行，按规则过滤掉
                            if (groupMergeRuleModel == null || groupMergeRuleModel.getIsClearZeroAmount()) {
                                seq--;
                                continue;
                            }
                        }
                        entryRows.add(entry);
                    }
                    // Once more than preSaveSize lines are pending, they are inserted now, their
                    // entry ids are kept for cleanup, and the list is emptied. As a result, only
                    // the lines left after the last page reach the voucher.
                    if (entryRows.size() > preSaveSize) {
                        this.preEntryMergeData(entryRows);
                        preSaveEntryId.addAll(entryRows.stream()
                                .map(FahGLVoucherEntry::getEntryId)
                                .collect(Collectors.toList()));
                        entryRows.clear();
                    }

                } while (lastEntryId != 0L);
                // The voucher carries only the lines not yet inserted early;
                // mergeDataToInterfaceTable inserts them with the head.
                fahGLVoucher.setEntryRows(entryRows);
            }

            //生成接口表编号、分录排序后批量插入接口表FahVoucherHead+FahVoucherLine，失败时回滚并删除预暂存的分录
            TXHandle txHandle = TX.requiresNew();
            try {
                result = this.mergeDataToInterfaceTable(voucherResult, context);
            } catch (Exception exp) {
                reportContext.onTaskErrorEnd();
                logger.error("----FAH----GenMergeGLVoucherDataServiceImpl--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(exp));
                //插入失败时删除预暂存的分录数据
                if (!preSaveEntryId.isEmpty()) {
                    // The cleanup uses a separate new transaction so the delete is not undone by
                    // the rollback below. A failure here is only logged, so the original exception
                    // still propagates.
                    try (TXHandle preDataTx = TX.requiresNew()) {
                        try {
                            FahGroupMergeDataDao.deletePreData(preSaveEntryId);
                        } catch (Exception e) {
                            reportContext.onTaskErrorEnd();
                            logger.error("----FAH----GenMergeGLVoucherDataServiceImpl--PreDataException: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
                        }
                    }
                }
                //事务回滚
                txHandle.markRollback();
                // The rethrown exception is also caught by the outer catch, so onTaskErrorEnd and
                // the error log run a second time.
                throw exp;
            } finally {
                if (txHandle != null) {
                    txHandle.close();
                }
            }
        } catch (Exception e) {
            reportContext.onTaskErrorEnd();
            logger.error("----FAH----GenMergeGLVoucherDataServiceImpl--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        }

        return result;
    }


    /**
     * 分录压缩预存
     * @param entryRows 分录行
     */
    private void preEntryMergeData(List<FahGLVoucherEntry> entryRows) {
        // All given lines go into one insert builder and are written in a single batch insert.
        BaseInsertSqlBuilder FahVoucherLine = CreateSqlBuilder.createFahVoucherLine();
        entryRows.stream().forEach(f -> f.appendVoucherData(FahVoucherLine));
        FahBaseDaoImpl.doInsertEx(FahVoucherLine);
    }

    /**
     * 合并后数据插入正式接口表
     * @param voucherResult 合并后的凭证
     * @param context 合并上下文
     * @return boolean
     */
    private Boolean mergeDataToInterfaceTable(List<FahGLVoucher> voucherResult, GroupMergeDataContext context) {
        // No merged vouchers means nothing to insert, and the result is true.
        if (voucherResult.isEmpty()) {
            return true;
        }
        // Interface-table numbers are assigned and entries are re-sorted before the SQL parameters
        // are built, so the inserted rows carry both.
        BuildXLADataUtil.generateInterFaceTableNumber(voucherResult);
        // 凭证分录排序
        BuildXLADataUtil.reSortVoucherEntry(voucherResult, context);
        // 执行凭证保存到接口表的逻辑
        BaseInsertSqlBuilder fahVoucherHeadSqlBuilder = CreateSqlBuilder.createFahVoucherHead();
        BaseInsertSqlBuilder fahVoucherLineSqlBuilder = CreateSqlBuilder.createFahVoucherLine();
        for (FahGLVoucher voucher : voucherResult) {
            // Every head goes into one builder with the request id and every line into another;
            // heads are inserted before lines.
            voucher.appendVoucherData(fahVoucherHeadSqlBuilder, tracker.getRequestId());
            voucher.getEntryRows().stream().forEach(f -> f.appendVoucherData(fahVoucherLineSqlBuilder));
        }
        FahBaseDaoImpl.doInsertEx(fahVoucherHeadSqlBuilder);
        FahBaseDaoImpl.doInsertEx(fahVoucherLineSqlBuilder);
        return true;
    }

    /**
     * Rule id 0 maps to the null rule model; any other id is looked up in the thread cache.
     */
    private GroupAndMergeRuleModel getMergeRuleModel(long mergeRuleId, boolean isReverse) {
        GroupAndMergeRuleModel groupMergeRuleModel;
        if (0L == mergeRuleId) {
            groupMergeRuleModel = FahGroupMergeModelUtil.getNullGroupAndMergeRuleModel();
        } else {
            groupMergeRuleModel = XLARuleThreadCache.getGroupAndMergeRuleModelCached(mergeRuleId);
        }
        return groupMergeRuleModel;
    }

}
