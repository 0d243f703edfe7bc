/*
 * Adds handling of same-name transfer bills, whose ids and entry name come from the batch info, to
 * the rule dispatch of MatchEventRuleServiceImpl2. The constructor queries a set of entry ids for
 * those bills and then passes the bills, entry name and those ids to
 * BuildEvtDataUtil.deleteTmpEvtOrFailedEvt_SameNameTransfer. During matching,
 * checkSameNameTransferEntryId decides for each entry whether it may produce an evaluation row and
 * records bills with at least one entry that may. checkSameNameTransferBillIds then saves the
 * remaining transfer bills as skipped. The recorded bill set builds up across calls, so the
 * bill-level check is only meaningful after the entry checks have run.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.FahEvtSameNameTransferUtils;

/******************************************************
 * 功能说明: 规则分发
 * <p>
 * 处理同名转账单
 ******************************************************/
public class MatchEventRuleServiceImpl2_SNT extends MatchEventRuleServiceImpl2 {

    private final String sameNameTransferEntryNum;

    /**
     * Copied into a HashSet, or an empty set when the batch info has none, so the contains checks
     * below never see null.
     */
    private final Collection<Long> sameNameTransferBillIds;

    /**
     * Entry ids that the entry check refuses on the transfer entity; it is filled once in the
     * constructor and not changed afterwards.
     */
    private final Set<Long> entryIds_SameNameTransfer;

    /**
     * Written by checkSameNameTransferEntryId and read by checkSameNameTransferBillIds; it only
     * grows for the life of this instance.
     */
    private final Set<Long> billIds_withCanGenVchEntryId = new HashSet<>(8);

    public MatchEventRuleServiceImpl2_SNT(BuildEvtBatchInfo buildEvtBatchInfo, IFahJobContext fahJobContext) {
        super(buildEvtBatchInfo, fahJobContext);

        // 处理同名转账单

        this.sameNameTransferEntryNum = buildEvtBatchInfo.getSameNameTransferEntryNum();
        this.sameNameTransferBillIds = null == buildEvtBatchInfo.getSameNameTransferBillIds() ? Collections.emptySet()
                : new HashSet<>(buildEvtBatchInfo.getSameNameTransferBillIds());

        // The entry ids are queried before the delete call below runs, and the result is handed to
        // that call too.
        this.entryIds_SameNameTransfer = FahEvtSameNameTransferUtils.queryEntryIds_SameNameTransfer(
                buildEvtBatchInfo.getBillType(), this.sameNameTransferEntryNum, this.sameNameTransferBillIds);

        // 临时评估行/失败评估行 处理
        int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("delete-tmp-evt");
        // Deletes run in batches of the delete-tmp-evt SQL batch size.
        BuildEvtDataUtil.deleteTmpEvtOrFailedEvt_SameNameTransfer(this.buildEvtBatchInfo.getBillType(),
                this.sameNameTransferBillIds, this.sameNameTransferEntryNum, this.entryIds_SameNameTransfer, sqlExecuteBatchSize);
    }

    @Override
    protected boolean checkMatchSameNameTransferEntryNum(String entityName) {
        // Objects.equals lets a null entry name match only a null entity name, without throwing.
        return Objects.equals(this.sameNameTransferEntryNum, entityName);
    }

    @Override
    protected boolean checkSameNameTransferEntryId(boolean isMatchSameNameTransferEntryNum,
                                                   String valueZone,
                                                   Long billId,
                                                   Long billEntryId) {

        // Entries of bills that are not same-name transfers always pass; only a transfer bill can
        // turn this false.
        boolean canGenVchEntryId = true;// 能否生成评估行的SNT的entryId

        // 是同名转账单？
        if (this.sameNameTransferBillIds.contains(billId)) {
            String checkMsg = String.format("check SameNameTransfer_valueZone: %1$s, SNTEntry: %2$s, billId: %3$d, entryId: %4$d",
                    valueZone, this.sameNameTransferEntryNum, billId, billEntryId);
            fahJobContext.getFahBgTaskLogger().addDetailEntryWarning(checkMsg);

            // On the transfer entity, an entry is refused only when its id is already in
            // entryIds_SameNameTransfer.
            if (isMatchSameNameTransferEntryNum) {

                // 同名转账+可匹配SNTEntryNum的有效SNTEntry

                // entryId已存在评估行/失败评估行，跳过；（只能产生一条评估行）
                if (this.entryIds_SameNameTransfer.contains(billEntryId)) {
                    fahJobContext.getFahBgTaskLogger().addDetailEntryWarning(
                            "skip SameNameTransfer_entryId: " + billEntryId);
                    canGenVchEntryId = false;
                }

            } else {
                // 同名转账+不可匹配SNTEntryNum的有效SNTEntry-->【跳过单据】

                String skipMsg = String.format("skip SameNameTransfer_valueZone: %1$s, SNTEntry: %2$s, billId: %3$d, entryId: %4$d",
                        valueZone, this.sameNameTransferEntryNum, billId, billEntryId);
                // Every entity of a transfer bill other than the transfer entry is refused and
                // logged.
                fahJobContext.getFahBgTaskLogger().addDetailEntryWarning(skipMsg);
                canGenVchEntryId = false;
            }

            // A bill counts as usable once any one of its entries passes; entries refused later do
            // not remove it.
            if (canGenVchEntryId) {
                this.billIds_withCanGenVchEntryId.add(billId);
            }
        }

        return canGenVchEntryId;
    }

    @Override
    protected void checkSameNameTransferBillIds() {
        // 已存在评估行/失败评估行的同名转账单Id
        Set<Long> failSNTBillIds = new HashSet<>(this.sameNameTransferBillIds);
        // Leaves the transfer bills with no passing entry; for example, bills {1, 2, 3} with a
        // pass seen only for bill 2 leave {1, 3}.
        failSNTBillIds.removeAll(this.billIds_withCanGenVchEntryId);

        // When every transfer bill had a passing entry, nothing is logged or saved.
        if (CollectionUtils.isNotEmpty(failSNTBillIds)) {
            String msg = String.format("SameNameTransfer_failed, failSNTBillIds.size: %1$d",
                    failSNTBillIds.size());
            fahJobContext.getFahBgTaskLogger().addDetailEntryWarning(msg);

            // 同名转账+MapSNTEntryId为空-->【跳过单据】
            Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap =
                    new HashMap<>(4);

            // The remaining bills are saved under the VCH_CREATED category with the batch request
            // id and bill type.
            skipBillIdsMap.put(BillDataProcessErrorCategoryEnum.VCH_CREATED, failSNTBillIds);
            BuildEvtDataUtil.saveSkipBills(this.buildEvtBatchInfo.getRequestId(),
                    this.buildEvtBatchInfo.getBillType(), skipBillIdsMap);
        }
    }

}
