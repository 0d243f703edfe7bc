/*
 * Checks which bills of one type can be reversed and returns the ids that cannot. Each bill passes
 * through three checks in turn: it must have tracker records, then a business voucher entry, then
 * equal voucher amounts. Bills that fail a check get a report entry with the check's message and
 * leave the pipeline. Bills that pass all three have their reverse fields updated, and the
 * collected report is saved under "gl".
 */
package kd.fi.ai.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;
import kd.fi.ai.mservice.builder.reporter.ReportHeader;
import kd.fi.ai.mservice.util.DapReverseUtil;
import kd.fi.ai.mservice.util.ReverseUtil;
import kd.fi.ai.service.IReverseValidateService;

public class ReverseValidateServiceImpl implements IReverseValidateService {
    @Override
    public Set<Long> validateReverseCondition(String billType, Collection<Long> billIds) {
        Set<Long> failSet = new HashSet<>();
        if (billIds.isEmpty()) {
            return failSet;
        }
        BuildVchReporter buildVchReporter = new BuildVchReporter();
        List<ReportHeader> reports = new ArrayList<>();
        // Example: ids {1,2,3} with tracker hits {1,2} leaves {3} failing here and sends only
        // {1,2} onward.
        Set<Long> hasDapBillIdSet = ReverseUtil.getExistTrackerBillIds(new HashSet<>(billIds), billType, "0");
        Set<Long> notExistDapIds = new HashSet<>(billIds);
        notExistDapIds.removeAll(new HashSet<>(hasDapBillIdSet));
        if (!notExistDapIds.isEmpty()) {
            DapReverseUtil.buildReportInfo(billType, notExistDapIds, reports, "1", ResManager.loadKDString("不存在未被冲销的总账凭证。", "ReverseValidateServiceImpl_0", "fi-ai-mservice"));
        }
        failSet.addAll(notExistDapIds);
        // The report is saved before each early return so that entries from earlier checks are not
        // lost.
        if (hasDapBillIdSet.isEmpty()) {
            buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
            return failSet;
        }
        // Only bills that passed the previous check are tested, so each failing bill is reported
        // once, for its first failed check.
        Set<Long> hasEntryIds = ReverseUtil.getHasBizVoucherEntry(billType, hasDapBillIdSet);
        Set<Long> notHasEntryIds = new HashSet<>(hasDapBillIdSet);
        notHasEntryIds.removeAll(hasEntryIds);
        if (!notHasEntryIds.isEmpty()) {
            DapReverseUtil.buildReportInfo(billType, notHasEntryIds, reports, "1", ResManager.loadKDString("单据不存在业务凭证。", "ReverseValidateServiceImpl_1", "fi-ai-mservice"));
        }
        failSet.addAll(notHasEntryIds);
        if (hasEntryIds.isEmpty()) {
            buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
            return failSet;
        }
        Set<Long> equalMoneySet = ReverseUtil.getEqualBizVoucherMoney(billType, hasEntryIds);
        Set<Long> notEqualMoneyIds = new HashSet<>(hasEntryIds);
        notEqualMoneyIds.removeAll(equalMoneySet);
        if (!notEqualMoneyIds.isEmpty()) {
            DapReverseUtil.buildReportInfo(billType, notEqualMoneyIds, reports, "1", ResManager.loadKDString("单据对应的业务凭证借贷不等，不支持冲销。", "ReverseValidateServiceImpl_2", "fi-ai-mservice"));
        }
        failSet.addAll(notEqualMoneyIds);
        if (!equalMoneySet.isEmpty()) {
            // These ids never appear in failSet, so the returned set and the updated set never
            // overlap.
            ReverseUtil.updateReverseFields(billType, equalMoneySet);
        }
        buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
        return failSet;
    }
}
