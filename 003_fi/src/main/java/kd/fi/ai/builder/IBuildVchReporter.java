/*
 * Contract for the report of one voucher build task. It has error and success entries per book and
 * source bill, task begin and finish, merging of other tasks' reports with their bill-to-voucher
 * trackers, and saving to a database route.
 */
package kd.fi.ai.builder;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import kd.fi.ai.DapTracker;

/**
 * 凭证生成报告: collects the error and success rows of one build task and saves them.
 */
public interface IBuildVchReporter {

    void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo,
        String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, String errMessage,
        String buildType, String buildvouchertype);

    void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo,
        String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, String errMessage,
        String buildType, String buildvouchertype, VoucherOnlineDocument onlineDoc);

    /**
     * Here the message comes as a Supplier, so it is built only if the implementation calls get().
     */
    void AddErrorReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo,
        String vchTemplateID, VoucherCheckItem checkItem, VoucherErrLevel errLevel, Supplier<String> errMessage,
        String buildType, String buildvouchertype);

    /**
     * Holds both the business voucher and the general-ledger voucher, each by id and by number.
     */
    void AddSuccessReport(AcctBookInfo book, SourceBillInfo sourceBill, Object sourceBillId, String sourceBillNo,
        String vchTemplateID, long bizVoucherId, long glVoucherId, String glVoucherNo, String bizVoucherNo,
        String buildType, String buildvouchertype);

    void BeginTask(ISingleTaskContext taskContext);

    void FinishTask();

    /**
     * trackers maps a Long key to the DapTracker recorded for it.
     */
    void MergeTaskReport(List<String> taskIds, Map<Long, DapTracker> trackers);

    /**
     * dbRouteKey is the key of the database route the report is written through.
     */
    void SaveReoprt(String dbRouteKey);
}
