/*
 * For reverse events, checks the current batch of GL vouchers against the vouchers they reverse
 * and takes failing vouchers out of the batch. validateVchGlOneToOne runs first: it links each new
 * voucher to an old voucher through its xla ids and related ids, stores that map on the tracker,
 * drops vouchers that lead to more than one old voucher, and sets the source bill on the rest.
 * validateOldVchAllPush then reads the stored map, resolves the old vouchers' entry ids through
 * the reverse service, and drops every new voucher id that comes back. Each set of failures is
 * reported as a batch error message.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.services.reverse.FahReverseServiceImpl;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

/**
 * 验证正向事件的凭证能否全部冲销
 **/
public class GLValidateReverseVchService extends AbstractVoucherDataPushService {
    /**
     * Replaced by each validateVchGlOneToOne call, so it holds only the last batch's related ids.
     */
    private Map<Long, Long> relateIdMap = new HashMap<>();

    public GLValidateReverseVchService(AbstractVoucherDataPushService next) {
        super(next);
    }

    public GLValidateReverseVchService() {
    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        validateReverseVoucher(context);
    }

    /**
     * The order matters, because the one-to-one check writes the tracker's new-to-old map that
     * validateOldVchAllPush reads.
     */
    public void validateReverseVoucher(ITaskVoucherPushContext context) {
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext) context;
        Set<Long> notPushVoucherIds = validateVchGlOneToOne(glContext);
        if (!notPushVoucherIds.isEmpty()) {
            glContext.getReportContext().genBatchErrorMessage(notPushVoucherIds, ResManager.loadKDString("不允许多张凭证冲销到一张凭证上，请修改“分组合并规则”的“汇总方式”。", "GLValidateReverseVchService_01", "fi-ai-mservice", new Object[0]));
        }
        Set<Long> notAllPushVoucherIds = validateOldVchAllPush(glContext);
        if (!notAllPushVoucherIds.isEmpty()) {
            glContext.getReportContext().genBatchErrorMessage(notAllPushVoucherIds, ResManager.loadKDString("子分类账的分录没有全部推送到总账，不允许冲销。", "GLValidateReverseVchService_02", "fi-ai-mservice", new Object[0]));
        }
    }

    public Set<Long> validateOldVchAllPush(GLTaskVoucherPushContext glContext) {
        // Keys are new voucher ids and values are the old voucher ids they reverse.
        Map<Long, Long> idAndOldVchIdMap = glContext.getTracker().getVchIDAndOldVchIdMap();
        // With no old entries found there is nothing to check, so no voucher is removed.
        Map<Long, Set<Long>> idAndEntryIdMap = ReverseBillDataTaskDaoImpl.getOldTrackerEnMap(idAndOldVchIdMap.values());
        if (idAndEntryIdMap.isEmpty()) {
            return Collections.emptySet();
        }
        Long requestId = glContext.getTracker().getRequestId();
        // The entry ids of all the old vouchers are merged into one set, so duplicates collapse.
        Set<Long> oldXlaEntryIdSet = idAndEntryIdMap.values().stream().flatMap(Collection::stream).collect(Collectors.toSet());
        Map<Long, Long> idAndLnkIdMap = FahReverseServiceImpl.getInstance().getAeLinesLnkMap(requestId, oldXlaEntryIdSet);
        if (idAndLnkIdMap.isEmpty()) {
            return Collections.emptySet();
        }

        // Every id returned here counts as a failure: it is removed from the batch and returned
        // for the error message.
        Set<Long> newVoucherIdSet = FahReverseServiceImpl.getInstance().getNewVoucherIdSet(requestId, idAndLnkIdMap.keySet());
        if (newVoucherIdSet.isEmpty()) {
            return Collections.emptySet();
        }
        List<FahGLVoucher> currBatchSrcVoucher = glContext.getCurrBatchSrcVoucher();
        Map<Long, FahGLVoucher> idVoucherMap = new HashMap<>(currBatchSrcVoucher.size());
        for (FahGLVoucher voucher : currBatchSrcVoucher) {
            idVoucherMap.put(voucher.getId(), voucher);
        }
        for (Long voucherId : newVoucherIdSet) {
            // An id that is not in the batch looks up null, and removing null leaves the list
            // unchanged unless the list holds a null.
            currBatchSrcVoucher.remove(idVoucherMap.get(voucherId));
        }
        return newVoucherIdSet;
    }

    public Set<Long> validateVchGlOneToOne(GLTaskVoucherPushContext glContext) {
        List<FahGLVoucher> currBatchSrcVoucher = glContext.getCurrBatchSrcVoucher();
        //newXlaIdAndVchIdMap 当前批次的
        Map<Long, Long> newXlaIdAndVchIdMap = new LinkedHashMap<>();
        Map<Long, Set<Long>> idAndXlaIdMap = glContext.getTracker().getVoucherIdAndXlaIdMap();
        Map<Long, FahGLVoucher> idVoucherMap = new HashMap<>(currBatchSrcVoucher.size());
        Set<Long> xlaIdSet = new LinkedHashSet<>();
        for (FahGLVoucher glVoucher : currBatchSrcVoucher) {
            // Every batch voucher must have an entry in the tracker's voucher-to-xla map; a
            // missing one makes this set null and the loop below throw.
            Set<Long> xlaIdTempSet = idAndXlaIdMap.get(glVoucher.getId());
            for (Long xlaId : xlaIdTempSet) {
                // If one xla id appears under two vouchers, the voucher met later overwrites the
                // earlier one.
                newXlaIdAndVchIdMap.put(xlaId, glVoucher.getId());
            }
            xlaIdSet.addAll(xlaIdTempSet);
            idVoucherMap.put(glVoucher.getId(), glVoucher);
        }

        // Keys are xla ids of this batch; the values are turned into old voucher ids by
        // getOldTrackerIdMap.
        relateIdMap = ReverseBillDataTaskDaoImpl.getRelateIdMap(xlaIdSet);
        Map<Long, Long> newGlVchIdAndOldIdMap = new HashMap<>(relateIdMap.size());
        Map<Long, Long> oldTrackerIdMap = ReverseBillDataTaskDaoImpl.getOldTrackerIdMap(relateIdMap.values());

        Set<Long> notPushVoucherIds = new LinkedHashSet<>();
        for (Map.Entry<Long, Long> entry : relateIdMap.entrySet()) {
            Long entryKey = entry.getKey();
            Long newVchId = newXlaIdAndVchIdMap.get(entryKey);
            Long oldVchId = oldTrackerIdMap.get(entry.getValue());
            // For example, voucher 1 with xla 10 leading to old voucher 100 and xla 11 leading to
            // old voucher 200 stores 1→100 first, then the second entry differs, so voucher 1 is
            // rejected.
            if (newGlVchIdAndOldIdMap.containsKey(newVchId) && !Objects.equals(newGlVchIdAndOldIdMap.get(newVchId), oldVchId)) {
                notPushVoucherIds.add(newVchId);
                continue;
            }
            // Several related ids of one voucher must all lead to the same old voucher; the first
            // one in map order is kept.
            newGlVchIdAndOldIdMap.put(newVchId, oldVchId);
        }
        // The map is stored before rejected vouchers are removed, so it still holds their entries.
        glContext.getTracker().setVchIDAndOldVchIdMap(newGlVchIdAndOldIdMap);
        for (Long voucherId : notPushVoucherIds) {
            currBatchSrcVoucher.remove(idVoucherMap.get(voucherId));
        }
        for (FahGLVoucher glVoucher : currBatchSrcVoucher) {
            glVoucher.setSourceBill("gl_voucher");
            // The source bill id becomes the old voucher id, or null for a voucher with no related
            // id.
            glVoucher.setSourceBillId(newGlVchIdAndOldIdMap.get(glVoucher.getId()));
        }
        return notPushVoucherIds;
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext context) {

    }
}
