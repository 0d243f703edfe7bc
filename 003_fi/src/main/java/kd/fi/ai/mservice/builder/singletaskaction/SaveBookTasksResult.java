/*
 * Final step of a book task. It reads the new business vouchers and GL vouchers from the book
 * result and fills header totals when entries are not grouped. It then assigns ids on the gl route
 * and saves business vouchers unless the book builds only GL vouchers. Last, it builds one tracker
 * and one success report per business voucher that has a GL voucher. Ids must be assigned before
 * that loop, because row ids, trackers and reports all read them.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.GenVoucherMemoryMergeTask;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.BuildVoucherType;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleBookResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.service.helper.VchPluginUtil;
import kd.fi.ai.util.VoucherSaveHelper;

/**
 * 保存账簿结果: gives the merged book result its ids and stores it. New business vouchers are saved,
 * each bill gets a tracker (ai_daptracker) to its GL voucher and a success report. With a memory
 * merge task the GL vouchers and trackers are handed to it (MergeGLVoucherServiceUtil saves them);
 * without one they are saved here.
 */
public class SaveBookTasksResult extends AbstractSingleTaskAction {

    public SaveBookTasksResult(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    @Override
    protected void DoAction() {
        SingleBookResult bookResult = taskResult.getBookResult();
        List<IVoucher<?>> bizVouchers = new ArrayList<>(bookResult.getNewBizVouchers().values());
        List<IVoucher<?>> glVouchers = new ArrayList<>(bookResult.getGlVouchers().values());
        // When both lists are empty, no ids are drawn and nothing is saved or reported.
        if (bizVouchers.isEmpty() && glVouchers.isEmpty()) {
            return;
        }
        if (taskContext.getGroupEntryName() == null) {
            // Without grouped entries the header totals are summed from the rows here (grouped tasks summed them when pre-saving).
            for (IVoucher<?> v : bizVouchers) {
                ((BizVoucher) v).setDebitlocamount(total(v, true));
                ((BizVoucher) v).setCreditlocamount(total(v, false));
            }
            // GL totals add getDebitlocamount_saved and its credit twin to the row sums, e.g. rows
            // with 100 debit plus 50 saved give 150.
            for (IVoucher<?> v : glVouchers) {
                ((GLVoucher) v).setDebitlocamount(total(v, true).add(((GLVoucher) v).getDebitlocamount_saved()));
                ((GLVoucher) v).setCreditlocamount(total(v, false).add(((GLVoucher) v).getCreditlocamount_saved()));
            }
        }
        // Ids come first: the rows, trackers and reports below all read them.
        VchPluginUtil.setVoucherId("gl", bizVouchers, "t_ai_bizvoucher", taskContext);
        VchPluginUtil.setVoucherId("gl", glVouchers, "t_gl_voucher", taskContext);
        VchPluginUtil.setVoucherEntryId("gl", glVouchers, "t_gl_voucherentry", taskContext);
        VchPluginUtil.setAllGLVoucherId(taskResult);
        for (IVoucher<?> v : bizVouchers) {
            for (IVoucherEntry row : v.getEntryRows()) {
                // Every entry row of a business voucher takes the voucher's own id.
                row.setId(v.getId());
            }
        }
        AcctBookInfo book = taskContext.getBookInfo();
        // With OnlyGLVoucher, business vouchers get ids but are not saved, yet they still yield
        // trackers below.
        if (book.getBuildVoucherType() != BuildVoucherType.OnlyGLVoucher && !bizVouchers.isEmpty()) {
            SaveServiceHelper.save(OrmUtils.getDataEntityType(BizVoucher.class), bizVouchers.toArray());
        }
        GenVoucherMemoryMergeTask memory = taskContext.getGenVoucherMemoryMergeTask();
        List<DynamicObject> trackers = new ArrayList<>(bizVouchers.size());
        for (IVoucher<?> v : bizVouchers) {
            BizVoucher biz = (BizVoucher) v;
            // A bill whose business voucher has no GL voucher id gets neither a tracker nor a
            // success report.
            if (biz.getGlVoucherId() == 0L) {
                continue;
            }
            DynamicObject tracker = BusinessDataServiceHelper.newDynamicObject("ai_daptracker");
            tracker.set("sourcebillid", biz.getSourceBillId());
            tracker.set("billtype", biz.getSourceBill());
            tracker.set("voucherid", biz.getGlVoucherId());
            tracker.set("org", biz.getOrgId());
            tracker.set("booktype", book.getBookTypeId());
            tracker.set("period", biz.getPeriodId());
            tracker.set("vchtemplateid", Long.valueOf(biz.getTemplateId()));
            tracker.set("oper", taskContext.getOpr());
            tracker.set("reoper", taskContext.getReOper());
            tracker.set("reverseflag", "0");
            tracker.set("createdate", new Date());
            trackers.add(tracker);
            // One success report per tracked bill, carrying its business and GL voucher ids.
            context.getReporter().AddSuccessReport(book, taskContext.getSourceBill(), biz.getSourceBillId(), biz.getSourceBillNo(),
                biz.getTemplateId(), biz.getId(), biz.getGlVoucherId(), null, null, taskContext.getBuildType(),
                String.valueOf(book.getBuildVoucherType().getValue()));
        }
        // The memory merge task receives a copy of the GL voucher list and the trackers, and
        // returning here skips the saves below.
        if (memory != null) {
            memory.addCurrTaskVoucher(new ArrayList<>(bookResult.getGlVouchers().values()), taskContext);
            memory.getTrackersNotToSave().addAll(trackers);
            return;
        }
        // Each GL voucher is saved on its own, under its own org and period.
        for (GLVoucher gl : bookResult.getGlVouchers().values()) {
            List<DynamicObject> one = new ArrayList<>(1);
            one.add(gl.toDynamicObjectVoucher(taskContext));
            VoucherSaveHelper.saveGLVouchers(gl.getOrgId(), gl.getPeriodId(), one);
        }
        if (!trackers.isEmpty()) {
            // Trackers are stored in one batch after all GL vouchers.
            SaveServiceHelper.save(trackers.toArray(new DynamicObject[0]));
        }
    }

    /**
     * Sums local debit or local credit over the rows; a voucher with no rows gives zero.
     */
    private static BigDecimal total(IVoucher<?> voucher, boolean debit) {
        BigDecimal sum = BigDecimal.ZERO;
        for (IVoucherEntry row : voucher.getEntryRows()) {
            sum = sum.add(debit ? row.getLocalDebit() : row.getLocalCredit());
        }
        return sum;
    }
}
