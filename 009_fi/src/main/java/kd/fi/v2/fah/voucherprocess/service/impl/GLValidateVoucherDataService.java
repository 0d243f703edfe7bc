/*
 * Filters the current GL batch before it is saved. A voucher with no entries whose id is among the
 * tracker's possibly-not-pushed ids is moved to a not-push list recorded on the context. A voucher
 * whose period is not open for its org and book type, and whose booked date falls before its
 * book's current period begin, is removed and reported as an error against its xla ids. Cash flow
 * assistant clearing then runs on both the remaining batch and the not-push vouchers.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bd.business.service.book.OpenedPeriodService;
import kd.fi.v2.fah.dao.FahGenerateVoucherDataDao;
import kd.fi.v2.fah.event.mservice.util.XLACashFlowPresetUtils;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;

public class GLValidateVoucherDataService extends AbstractVoucherDataPushService {

    public GLValidateVoucherDataService(AbstractVoucherDataPushService next) {
        super(next);
    }

    public GLValidateVoucherDataService() {

    }

    @Override
    public void doAction(ITaskVoucherPushContext context) {
        GLTaskVoucherPushContext glContext = (GLTaskVoucherPushContext) context;
        List<FahGLVoucher> currBatchSrcVoucher = glContext.getCurrBatchSrcVoucher();
        List<FahGLVoucher> needRemoveVoucher_notPush = new ArrayList<>(currBatchSrcVoucher.size());
        List<FahGLVoucher> needRemoveVoucher_checkError = new ArrayList<>(currBatchSrcVoucher.size());
        List<Long> notPushVoucherIdsMaybe = glContext.getTracker().getNotPushVoucherIds_maybe();
        // The begin dates of all the batch's books are read with one query rather than one per
        // voucher.
        List<Long> bookIds = currBatchSrcVoucher.stream().map(m -> m.getBookId()).collect(Collectors.toList());
        Map<Long, Date> longDateMap = FahGenerateVoucherDataDao.queryBookCurrPeriodBeginData(bookIds);

        for (FahGLVoucher vch : currBatchSrcVoucher) {
            List<FahGLVoucherEntry> voucherEntries = vch.getEntryRows();
            // Both conditions are needed: a listed voucher that still has entries stays in the
            // batch.
            if (notPushVoucherIdsMaybe.contains(vch.getId()) && voucherEntries.isEmpty()) {
                needRemoveVoucher_notPush.add(vch);
            }

            // 生成凭证数据时校验（根据凭证未结账期间和对应的凭证记账日期进行简单校验，满足校验说明凭证可以生成）
            long periodId = vch.getPeriodId();
            // Opened periods are looked up once per voucher, even when vouchers share an org and
            // book type.
            List<Long> openedPeriodIds = OpenedPeriodService.getOpenedPeriodIds(vch.getOrgId(), vch.getBooktypeId());
            if (!openedPeriodIds.contains(periodId)) {
                // The book's begin date must be present in the map; a missing one is null, and the
                // call below throws.
                Date date = longDateMap.get(vch.getBookId());
                // For example, if the current period begins on the 1st and a voucher is booked on
                // the 28th of the previous month, the voucher is rejected; a voucher booked
                // exactly on the begin date is not "after" it and is kept.
                if (date.after(vch.getBookedDate())) {
                    needRemoveVoucher_checkError.add(vch);
                }
            }
        }
        if (!needRemoveVoucher_notPush.isEmpty()) {
            glContext.setNotPushVoucher(needRemoveVoucher_notPush.stream().map(m -> m.getId()).collect(Collectors.toList()));
            currBatchSrcVoucher.removeAll(needRemoveVoucher_notPush);
        }
        if (!needRemoveVoucher_checkError.isEmpty()) {
            Map<Long, Set<Long>> voucherIdMap = glContext.getTracker().getVoucherIdAndXlaIdMap();
            String msg = ResManager.loadKDString("不能生成已结账期间的凭证。",
                    "GLValidateVoucherDataService_0", "fi-ai-mservice", new Object[0]);

            // 1. 移除出错的凭证
            currBatchSrcVoucher.removeAll(needRemoveVoucher_checkError);
            // 2. 记录出错消息
            for (FahGLVoucher error_voucher : needRemoveVoucher_checkError) {
                // The error is keyed by the voucher's xla id set, not by the voucher id.
                glContext.getReportContext().genBatchErrorMessage(voucherIdMap.get(error_voucher.getId()), msg);
            }
        }

        XLACashFlowPresetUtils.processCashFlowAsstClear(currBatchSrcVoucher, glContext);
        // Not-push vouchers get the same clearing even though they have already left the batch.
        XLACashFlowPresetUtils.processCashFlowAsstClear(needRemoveVoucher_notPush, glContext);
    }

    @Override
    public void pollingTask(ITaskVoucherPushContext context) {

    }
}
