/*
 * Merges a list of source vouchers into a single target voucher. The constructor builds the target
 * header from the first source. doMerge then totals the local credit and debit over all sources
 * and lets RebuildFieldHandle settle the creator, attachment and dates. It also groups every
 * source entry row by FahVoucherEntryGroupKey and merges each group into one numbered entry. The
 * group tracker in the context records which sources feed the target and whether the target is
 * barred from posting.
 */
package kd.fi.v2.fah.voucherprocess.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.fi.ai.util.BigdecimalUtil;
import kd.fi.v2.fah.dao.FahGenerateVoucherDataDao;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.models.groupmerge.FahVoucherEntryGroupKey;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.models.groupmerge.RebuildFieldHandle;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.models.voucher.XLAVoucher;
import kd.fi.v2.fah.models.voucher.XLAVoucherEntry;
import kd.fi.v2.fah.voucherprocess.util.VoucherDataProcessUtil;

public class SingleVoucherMergeTashService {
    private List<XLAVoucher> srcData;
    private GroupAndMergeRuleModel mergeModel;
    private FahGLVoucher targetVoucher;
    private GroupMergeDataContext context;

    public SingleVoucherMergeTashService(List<XLAVoucher> srcData, GroupAndMergeRuleModel mergeModel, GroupMergeDataContext context) {
        this.srcData = srcData;
        this.mergeModel = mergeModel;
        this.context = context;
        // The header must exist before doMerge, which uses its id to record the mapping from each
        // source to the target.
        doFirstMerge();
    }


    public FahGLVoucher doMerge() {
        if (targetVoucher == null) {
            return null;
        }
        BigDecimal creditSum = new BigDecimal(0);
        BigDecimal debitSum = new BigDecimal(0);
        RebuildFieldHandle handle = new RebuildFieldHandle(mergeModel.getParam());
        Map<FahVoucherEntryGroupKey, List<XLAVoucherEntry>> groupEntryMap = new HashMap<FahVoucherEntryGroupKey, List<XLAVoucherEntry>>(16);
        for (XLAVoucher data : srcData) {
            creditSum = creditSum.add(data.getCreditlocamount());
            debitSum = debitSum.add(data.getDebitlocamount());
            handle.rebuildCreator(data.getCreatorId());
            handle.rebuildAttment(data.getAttachment(), data.getSourceBillId(), data.getSrcEventId());
            handle.rebuildBookedDate(data.getBookedDate(), data.getPeriodId());
            handle.rebuildBizDate(data.getBizDate(), data.getPeriodId());
            // Every source maps to the target's id, which is the id of the first source.
            context.getTracker().putVoucherIdAndXlaIdMap(targetVoucher.getId(), data.getId());
            List<XLAVoucherEntry> rows = data.getEntryRows();
            for (XLAVoucherEntry row : rows) {
                // Rows from different sources with equal keys under the merge rule fall into one
                // group and become one entry.
                FahVoucherEntryGroupKey key = new FahVoucherEntryGroupKey(mergeModel, row);
                groupEntryMap.computeIfAbsent(key, v -> {
                    return new ArrayList<>();
                }).add(row);
            }
        }
        List<FahGLVoucherEntry> entryRows = new ArrayList<>(16);
        int seq = 1;
        // Entries are numbered in HashMap iteration order, not in source row order.
        for (Map.Entry<FahVoucherEntryGroupKey, List<XLAVoucherEntry>> entrySet : groupEntryMap.entrySet()) {
            List<XLAVoucherEntry> mergeData = entrySet.getValue();
            FahGLVoucherEntry entry = VoucherDataProcessUtil.mergeFahVoucherEntry(mergeData, targetVoucher, mergeModel, context);
            // The int hash is parsed into a long with the same value. For example, a hash of -17
            // becomes -17L.
            entry.setGrpKeyHash(Long.parseLong(String.valueOf(entrySet.getKey().hashCode())));
            entry.setSeq(seq++);
            // 选择清0，并且本币金额和数量都为0，则直接剔除掉
            if (BigdecimalUtil.isEquals(entry.getLocalCredit().add(entry.getLocalDebit()), BigDecimal.ZERO) && BigdecimalUtil.isEquals(entry.getQty(), BigDecimal.ZERO)) {
                if (!mergeModel.getIsClearZeroAmount()) {
                    entryRows.add(entry);
                } else {
                    // 序号-- 非常必要
                    seq--;
                    continue;
                }
            } else {
                entryRows.add(entry);
            }
        }
        targetVoucher.setCreditlocamount(creditSum);
        targetVoucher.setDebitlocamount(debitSum);
        if (handle.isRebuildCreator()) {
            targetVoucher.setCreatorId(handle.getCreatorId());
        }
        if (handle.isRebuildattment()) {
            targetVoucher.setAttachment(handle.getAttachment());
        }
        if (handle.isRebuildBookedDate()) {
            targetVoucher.setBookedDate(handle.getBookedDate());
        }
        if (handle.isRebuildBizDate()) {
            targetVoucher.setBizDate(handle.getBizDate());
        }
        targetVoucher.setEntryRows(entryRows);
        // 记录不可生成凭证的凭证ID
        if (!targetVoucher.getZeroPushGL()) {
            context.getTracker().putNotPushVoucherIds_maybe(targetVoucher.getId());
        }
        return targetVoucher;
    }

    private void doFirstMerge() {
        targetVoucher = new FahGLVoucher();
        if (srcData.isEmpty()) {
            return;
        }
        XLAVoucher vch = srcData.get(0);
        // The target reuses the first source's id, and every other header value here is copied
        // from that source too.
        targetVoucher.setId(vch.getId());
        targetVoucher.setBookId(vch.getBookId());
        targetVoucher.setBooktypeId(vch.getBookTypeId());
        targetVoucher.setOrgId(vch.getOrgId());
        targetVoucher.setPeriodId(vch.getPeriodId());
        targetVoucher.setVchTypeId(vch.getVchTypeId());
        targetVoucher.setLocalcur(vch.getLocalCurrencyId());
        targetVoucher.setBillStatus("A");
        targetVoucher.setDescription(vch.getDescription());
        targetVoucher.setVdescription(vch.getDescription());
        targetVoucher.setBizDate(vch.getBizDate());
        targetVoucher.setBookedDate(vch.getBookedDate());
        targetVoucher.setCreatorId(vch.getCreatorId());
        targetVoucher.setCreateTime(vch.getCreateTime());
        targetVoucher.setModifierId(vch.getCreatorId());
        targetVoucher.setModifyTime(vch.getCreateTime());
        targetVoucher.setSourceBill(vch.getSourceBillType());
        targetVoucher.setSourceBillId(vch.getSourceBillId());
        targetVoucher.setSourceSys(FahGenerateVoucherDataDao.getBizappByNum(vch.getSourceBillType(), context.getBillNameAndsys()));
        targetVoucher.setSourceType("4");
        targetVoucher.setMergeKey(vch.getBillMergeField());
        targetVoucher.setSourcebillno(vch.getSourceBillNo());
        // 如果勾选了清空零金额数据，则是不可生成凭证数据，并忽略参与调用凭证传递接口
        targetVoucher.setZeroPushGL(!mergeModel.getIsClearZeroAmount());
        targetVoucher.setAcctPurposeId(vch.getAcctPurposeId());
        targetVoucher.setExtFields(vch.getExtfields());
    }
}
