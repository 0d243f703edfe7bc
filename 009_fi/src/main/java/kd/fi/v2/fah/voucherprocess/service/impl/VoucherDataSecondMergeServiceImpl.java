/*
 * Re-merges the GL vouchers that the first pass recorded in the tracker, one merge rule at a time.
 * For each rule it loads the voucher heads, groups them again by the rule's voucher key, and
 * collapses every group of two or more into the group's first voucher. It sums the amounts and
 * collects the ids of the absorbed heads. doMergeEntry then reloads the lines of those groups in
 * batches and merges lines with equal entry keys onto the surviving voucher. Writes go through
 * FahGroupMergeDataDao.updateBatchData, part-way when the line builder exceeds 100000 parameters
 * and once at the end, while the tracker's voucher-to-XLA-id map is rewritten so each survivor
 * owns all of its group's source ids.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.groupmerge.FahVoucherEntryGroupKey;
import kd.fi.v2.fah.models.groupmerge.FahVoucherGroupKey;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.groupmerge.RebuildFieldHandle;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.voucherprocess.service.IVoucherDataMergeService;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

//按合并规则对已合并的凭证进行二次分组合并，并批量更新接口表
public class VoucherDataSecondMergeServiceImpl implements IVoucherDataMergeService {
    private static final Log logger = LogFactory.getLog(VoucherDataSecondMergeServiceImpl.class);
    /**
     * Supplies the merge-id-to-voucher-id map to iterate; the voucher-to-XLA-id map is changed as
     * vouchers are absorbed.
     */
    private FahVoucherTrackerContext tracker;

    private BuildVoucherReportInfoContext reportContext;

    public VoucherDataSecondMergeServiceImpl(FahVoucherTrackerContext tracker, BuildVoucherReportInfoContext reportContext) {
        this.tracker = tracker;
        this.reportContext = reportContext;
    }

    @Override
    public Boolean doMerge() {
        logger.info("----FAH----VoucherDataSecondMergeServiceImpl--MergeIdAndVoucherIdMap:" + tracker.getMergeIdAndVoucherIdMap());
        // Rules are processed in turn; an exception from one rule is rethrown, which stops the
        // remaining rules.
        Iterator<Map.Entry<Long, List<Long>>> iterator = tracker.getMergeIdAndVoucherIdMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<Long>> data = iterator.next();
            this.mergeOneRuleModelData(data.getKey(), data.getValue());
        }
        return true;
    }

    /**
     * 对单个规则ID下的已经合并的凭证再次进行合并
     *
     * @param mergeId      规则ID
     * @param fahVoucherIds 合并凭证ID
     */
    private void mergeOneRuleModelData(Long mergeId, List<Long> fahVoucherIds) {
        // Filled by loadFahVoucherHead and later handed to the line-merge context.
        Map<Long, Object[]> headKeyValueCache = new HashMap<>(fahVoucherIds.size());
        try {
            GroupAndMergeRuleModel model = XLARuleThreadCache.getGroupAndMergeRuleModelCached(mergeId);
            // With no cached rule, this rule's vouchers are left unmerged.
            if (model == null) {
                return;
            }
            List<FahGLVoucher> fahVoucher = FahGroupMergeDataDao.loadFahVoucherHead(fahVoucherIds, headKeyValueCache);
            Map<FahVoucherGroupKey, List<FahGLVoucher>> groupVoucherData = new HashMap<>(16);
            for (FahGLVoucher vch : fahVoucher) {
                FahVoucherGroupKey groupKey = new FahVoucherGroupKey(model, vch);
                groupVoucherData.computeIfAbsent(groupKey, v -> new ArrayList<>()).add(vch);
            }
            List<Object[]> update_params = new ArrayList<>(groupVoucherData.size());
            Set<Long> delete_interfaceIds = new HashSet<>(groupVoucherData.size());
            Map<Long, List<Long>> needMergeIds = new HashMap<>(8);
            for (List<FahGLVoucher> currBatch : groupVoucherData.values()) {
                // A group with one voucher has nothing to merge into, so it gets no update and its
                // lines are not reloaded.
                if (currBatch.size() == 1) {
                    continue;
                }
                Object[] mergeResult = doMerge(currBatch, model, delete_interfaceIds);
                // Index 6 of the merge result is the surviving voucher id, so the survivor maps to
                // the ids of every voucher in its group, itself included.
                needMergeIds.put(Long.parseLong(mergeResult[6].toString()), currBatch.stream().map(FahGLVoucher::getId).collect(Collectors.toList()));
                update_params.add(mergeResult);
            }
            BaseInsertSqlBuilder FahVoucherLine = CreateSqlBuilder.createFahVoucherLine();
            Set<Long> delete_Ids = new HashSet<>(8);
            List<Object[]> updateEntryParam = new ArrayList<>();

            doMergeEntry(model, needMergeIds, FahVoucherLine, delete_Ids, updateEntryParam, headKeyValueCache, delete_interfaceIds);
            // Writes the head updates and interface deletions, plus any lines and entry updates
            // left after the last part-way flush.
            FahGroupMergeDataDao.updateBatchData(FahVoucherLine, delete_Ids, update_params, updateEntryParam, delete_interfaceIds);
        } catch (Exception e) {
            reportContext.onTaskErrorEnd();
            logger.error("----FAH----VoucherDataSecondMergeServiceImpl--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        }
    }

    private void doMergeEntry(GroupAndMergeRuleModel model, Map<Long, List<Long>> needMergeIds, BaseInsertSqlBuilder FahVoucherLine, Set<Long> delete_Ids, List<Object[]> updateParam, Map<Long, Object[]> headKeyValueCache, Set<Long> delete_interfaceIds) {
        if (needMergeIds.isEmpty()) {
            return;
        }
        // Per-voucher line counts let intelligentBatchTask split the vouchers into load batches
        // limited to 50000.
        Map<Long, Integer> entrySize = FahGroupMergeDataDao.getIntertableEntrySize(needMergeIds);
        List<List<Long>> batchTask = VoucherDataProcessUtil.intelligentBatchTask(entrySize, needMergeIds, 50000, updateParam);
        // Inverts needMergeIds so each source voucher finds its survivor; for a group {7, 9} with
        // survivor 7, this gives 7→7 and 9→7.
        Map<Long, Long> srcVchIdAndMergeVchIdMap = new HashMap<>(16);
        needMergeIds.entrySet().stream()
                .forEach(f -> {
                    for (Long v : f.getValue()) {
                        srcVchIdAndMergeVchIdMap.put(v, f.getKey());
                    }
                });
        // The context covers every source voucher id across all groups, together with the head
        // values cached above.
        GroupMergeDataContext context = new GroupMergeDataContext(srcVchIdAndMergeVchIdMap.keySet().stream().collect(Collectors.toList()), tracker, reportContext);
        context.setHeadKeyValueCache(headKeyValueCache);
        for (List<Long> currBatch : batchTask) {
            List<FahGLVoucherEntry> voucherEntry = FahGroupMergeDataDao.loadFahVoucherEntry(currBatch);
            Map<FahVoucherEntryGroupKey, List<FahGLVoucherEntry>> groupEntryMap = new HashMap<>(16);
            voucherEntry.stream().forEach(f -> groupEntryMap.computeIfAbsent(new FahVoucherEntryGroupKey(model, f), v -> new ArrayList<>()).add(f));
            for (List<FahGLVoucherEntry> data : groupEntryMap.values()) {
                // The first line's id selects the survivor for the whole entry group.
                Long mergeId = srcVchIdAndMergeVchIdMap.get(data.get(0).getId());
                delete_Ids.add(data.get(0).getId());
                FahGLVoucherEntry fahVoucherEntry = VoucherDataProcessUtil.mergeFahVoucherEntry(data, model, context, mergeId);
                fahVoucherEntry.appendVoucherData(FahVoucherLine);
                delete_Ids.add(mergeId);
            }
            // Part-way flush: lines and entry updates are written with an empty head-update list,
            // and then the buffers are cleared. Head updates wait for the final write.
            if (FahVoucherLine.getSqlParams().size() > 100000) {
                FahGroupMergeDataDao.updateBatchData(FahVoucherLine, delete_Ids, new ArrayList<>(), updateParam, delete_interfaceIds);
                delete_Ids.clear();
                updateParam.clear();
                FahVoucherLine.clearSqlParamData();
            }
        }
    }

    private Object[] doMerge(List<FahGLVoucher> currBatch, GroupAndMergeRuleModel model, Set<Long> delete_interfaceIds) {
        // Running totals of local-currency credit and debit across the group.
        BigDecimal creditSum = new BigDecimal(0);
        BigDecimal debitSum = new BigDecimal(0);
        RebuildFieldHandle handle = new RebuildFieldHandle(model.getParam());
        Set<Long> newIds = new HashSet<>();
        for (FahGLVoucher data : currBatch) {
            creditSum = creditSum.add(data.getCreditlocamount());
            debitSum = debitSum.add(data.getDebitlocamount());
            // The handle gathers creator, attachment and dates per the rule's parameters; a field
            // the handle rebuilt uses its value, otherwise the first voucher's value is kept.
            handle.rebuildCreator(data.getCreatorId());
            handle.rebuildAttment(data.getAttachment(), data.getSourceBillId(), null);
            handle.rebuildBookedDate(data.getBookedDate(), data.getPeriodId());
            handle.rebuildBizDate(data.getBizDate(), data.getPeriodId());
            // Collects the XLA ids of every voucher in the group and marks each head for deletion.
            // For vouchers 7 {1,2} and 9 {3}, survivor 7 ends up with {1,2,3} and only 9 stays
            // marked.
            Set<Long> currIds = tracker.getVoucherIdAndXlaIdMap().get(data.getId());
            newIds.addAll(currIds);
            tracker.getVoucherIdAndXlaIdMap().remove(data.getId());
            delete_interfaceIds.add(data.getId());
        }
        Long vid = currBatch.get(0).getId();
        Long creator = handle.isRebuildCreator() ? handle.getCreatorId() : currBatch.get(0).getCreatorId();
        int attachment = handle.isRebuildattment() ? handle.getAttachment() : currBatch.get(0).getAttachment();
        Date bookedDate = handle.isRebuildBookedDate() ? handle.getBookedDate() : currBatch.get(0).getBookedDate();
        Date bizDate = handle.isRebuildBizDate() ? handle.getBizDate() : currBatch.get(0).getBizDate();
        // The order is debit, credit, creator, attachment, booked date, business date and voucher
        // id; mergeOneRuleModelData reads the id back at index 6.
        Object[] param = new Object[]{debitSum, creditSum, creator, attachment, bookedDate, bizDate, vid};
        delete_interfaceIds.remove(vid);
        tracker.getVoucherIdAndXlaIdMap().put(vid, newIds);
        return param;
    }

}
