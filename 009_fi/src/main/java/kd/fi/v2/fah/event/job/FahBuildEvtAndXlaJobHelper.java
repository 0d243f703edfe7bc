/*
 * Static steps of a batch job that turns bills into events and XLA data. doValidateBillIds locks a
 * batch's bills and filters them through status, duplicate-event, voucher and same-name-transfer
 * checks. It records each rejected id under an error category and flags the batch when same-name
 * transfer applies. dispatchBill and deleteTmpEvtOrFailedEvt both read that flag from the same
 * BuildEvtBatchInfo, so validation must run first. The remaining methods build XLA data, update
 * booked dates and finalize the request, each logging through the request's shared task logger.
 */
package kd.fi.v2.fah.event.job;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.dao.event.FahBookDateDao;
import kd.fi.v2.fah.dto.BillBookedDateUpdateInfo;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.service.BuildXLADataServiceImpl;
import kd.fi.v2.fah.event.mservice.service.IMatchEventRuleService;
import kd.fi.v2.fah.event.mservice.service.MatchEventRuleServiceImpl2;
import kd.fi.v2.fah.event.mservice.service.MatchEventRuleServiceImpl2_SNT;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.FahEvtSameNameTransferUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.concrrent.FahFutureUtils;

public class FahBuildEvtAndXlaJobHelper {

    /**
     * Pure delegation, kept here so job code calls one helper class.
     */
    public static void checkFutureFinish(String futureTaskType,
                                         Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap, long requestId,
                                         FahBgTaskLogger fahBgTaskLogger) {
        FahFutureUtils.checkFutureFinish(futureTaskType, futureListThreadMap, requestId, fahBgTaskLogger);
    }

    /**
     * Each stage narrows the ids passed on from the stage before, and returns the ids that
     * survived every stage. addLockedBills receives the bill type and the successfully locked ids,
     * so the caller knows which bills this batch now holds.
     */
    public static Collection<Long> doValidateBillIds(BuildEvtBatchInfo buildEvtBatchInfo, BiConsumer<String, Collection<Long>> addLockedBills) {
        buildEvtBatchInfo.setCurrentTask("doValidateBillIds");
        String billType = buildEvtBatchInfo.getBillType();
        Collection<Long> batchBillIds = buildEvtBatchInfo.getBatchBillIds();
        // Holds at most four categories: lock failure, bill status, no event needed and voucher
        // created.
        Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap = new HashMap<>(4);
        PairTuple<Set<Long>, Set<Long>> lockedAndUnlockedBillIds = BuildEvtDataUtil.lockBillIds(billType, batchBillIds);
        // The pair's value holds ids that could not be locked; only its key, the locked ids, go on
        // to later checks.
        skipBillIdsMap.computeIfAbsent(BillDataProcessErrorCategoryEnum.LOCK_FAILED, k -> new LinkedList<>()).addAll(lockedAndUnlockedBillIds.getValue());
        addLockedBills.accept(billType, lockedAndUnlockedBillIds.getKey());

        /*
         * 处理过程中的一些核心检查
         * 1.如果是创建临时事件就不用校验单据状态和重复性校验
         * 2.如果是预览接口凭证不用校验单据状态和重复性校验
         * 核心检查：
         * 1.单据状态校验
         * 2.重复事件校验
         * 3.同名转储评估
         * 4.生成事件和凭证检查
         */
        FahEventGenOprEnum eventGenOprEnum = buildEvtBatchInfo.getEventGenOprEnum();
        PairTuple<Collection<Long>, Collection<Long>> statusPassOrNotIds;
        // Temporary-event and interface-voucher-preview runs skip the status check, so every
        // locked id passes and the rejection list is empty.
        if (eventGenOprEnum != FahEventGenOprEnum.CREATE_TMP_EVENT && eventGenOprEnum != FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER) {
            statusPassOrNotIds = BuildEvtDataUtil.checkBillStatus(billType, lockedAndUnlockedBillIds.getKey());
            skipBillIdsMap.computeIfAbsent(BillDataProcessErrorCategoryEnum.BILL_STATUS_ERROR, k -> new LinkedList<>()).addAll(statusPassOrNotIds.getValue());
        } else {
            statusPassOrNotIds = new PairTuple<>(lockedAndUnlockedBillIds.getKey(), Collections.emptyList());
        }
        PairTuple<Collection<Long>, Collection<Long>> needAndNoNeedGenEvtBillIds;
        // The same two operations also skip the duplicate-event check, passing status-passed ids
        // straight through.
        if (eventGenOprEnum != FahEventGenOprEnum.CREATE_TMP_EVENT && eventGenOprEnum != FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER) {
            needAndNoNeedGenEvtBillIds = BuildEvtDataUtil.checkNeedGenEvtBillIds(billType, statusPassOrNotIds.getKey());
            skipBillIdsMap.computeIfAbsent(BillDataProcessErrorCategoryEnum.NO_NEED_GEN_EVT, k -> new LinkedList<>()).addAll(needAndNoNeedGenEvtBillIds.getValue());
        } else {
            needAndNoNeedGenEvtBillIds = new PairTuple<>(statusPassOrNotIds.getKey(), Collections.emptyList());
        }
        // The key holds bills without a voucher and the value holds bills that already have one;
        // only the key side goes on to event generation.
        PairTuple<Collection<Long>, Collection<Long>> evtAndVchStatusBillIds = BuildEvtDataUtil.checkBillEvtAndVchStatus(billType, needAndNoNeedGenEvtBillIds.getKey());
        // Only bills that already have vouchers are tested for same-name transfer; the result may
        // be null.
        PairTuple<String, Collection<Long>> sameNameTransferEntryNumAndBillIds = FahEvtSameNameTransferUtils.checkSameNameTransfer(billType, evtAndVchStatusBillIds.getValue());
        PairTuple<Collection<Long>, Collection<Long>> adjustedStatusBillIds;
        // Transfer bills are moved from the has-voucher side to the no-voucher side. Example:
        // no-voucher {4}, has-voucher {1,2,3}, transfer {2} gives result {4,2}, and only {1,3} are
        // recorded as VCH_CREATED. The copies are HashSets, so order is not kept.
        if (null != sameNameTransferEntryNumAndBillIds && !CollectionUtils.isEmpty(sameNameTransferEntryNumAndBillIds.getValue())) {
            buildEvtBatchInfo.setSameNameTransfer(true);
            Collection<Long> sameNameTransferBillIds = sameNameTransferEntryNumAndBillIds.getValue();
            buildEvtBatchInfo.setSameNameTransferEntryNum(sameNameTransferEntryNumAndBillIds.getKey());
            buildEvtBatchInfo.setSameNameTransferBillIds(sameNameTransferBillIds);
            Collection<Long> noVchBillIds = evtAndVchStatusBillIds.getKey(), hasVchBillIds = evtAndVchStatusBillIds.getValue();
            Set<Long> adjustedNoVchBillIds = new HashSet<>(noVchBillIds), adjustedHasVchBillIds = new HashSet<>(hasVchBillIds);
            adjustedNoVchBillIds.addAll(sameNameTransferBillIds);
            adjustedHasVchBillIds.removeAll(sameNameTransferBillIds);
            adjustedStatusBillIds = new PairTuple<>(adjustedNoVchBillIds, adjustedHasVchBillIds);
        } else {
            adjustedStatusBillIds = evtAndVchStatusBillIds;
        }
        Collection<Long> resultBillIds = adjustedStatusBillIds.getKey();
        // computeIfAbsent creates each category's list even when nothing was rejected, so
        // saveSkipBills can receive empty lists.
        skipBillIdsMap.computeIfAbsent(BillDataProcessErrorCategoryEnum.VCH_CREATED, k -> new LinkedList<>()).addAll(adjustedStatusBillIds.getValue());
        long requestId = buildEvtBatchInfo.getRequestId();
        BuildEvtDataUtil.saveSkipBills(requestId, billType, skipBillIdsMap);
        return resultBillIds;
    }

    /**
     * Picks the rule-matching service from the batch's same-name-transfer flag and passes the
     * async consumer to it. The consumer receives the EventGenerateParam objects the service
     * produces.
     */
    public static void dispatchBill(BuildEvtBatchInfo buildEvtBatchInfo, FahJobContext fahJobContext, Consumer<EventGenerateParam> buildEvtAndXlaDataAsync) {
        String billType = buildEvtBatchInfo.getBillType();
        Collection<Long> billIds = buildEvtBatchInfo.getBatchBillIds();
        FahBgTaskLogger fahBgTaskLogger = FahTaskShareCacheFactory.getTaskLogger(buildEvtBatchInfo.getRequestId());
        addLog(fahBgTaskLogger, String.format("buildEventData_dispatchBill start, billType: %1$s, billIds: %2$s", billType, FahBgTaskLogger.logSizeOrDetail(billIds)));
        // An empty batch logs an error and returns without creating any service.
        if (CollectionUtils.isEmpty(billIds)) {
            String noEvtMsg = ResManager.loadKDString("本批次没有可创建事件的单据，请检查单据是否已创建最终事件、已生成凭证，或加锁失败。", "FahBuildEvtAndXlaJobHelper_0", "fi-ai-mservice");
            addLogErr(fahBgTaskLogger, noEvtMsg, null);
            return;
        }
        // Empty ids were already handled above, so in practice this return fires only for a blank
        // bill type.
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return;
        }
        IMatchEventRuleService matchEventRuleService;
        // The flag is set by doValidateBillIds when any has-voucher bill qualified for same-name
        // transfer.
        if (buildEvtBatchInfo.isSameNameTransfer()) {
            // 同名转储单独走逻辑
            matchEventRuleService = new MatchEventRuleServiceImpl2_SNT(buildEvtBatchInfo, fahJobContext);
        } else {
            matchEventRuleService = new MatchEventRuleServiceImpl2(buildEvtBatchInfo, fahJobContext);
        }
        try {
            long start = System.currentTimeMillis();
            matchEventRuleService.dispatchSchemeEvtRules(billType, billIds, buildEvtAndXlaDataAsync);
            long end = System.currentTimeMillis();
            addLog(fahBgTaskLogger, String.format("buildEventData_dispatchBill end, billType: %1$s, cost: %2$d ms, billIds: %3$s", billType, (end - start), FahBgTaskLogger.logSizeOrDetail(billIds)));
        } catch (Exception e) {
            // The failure is logged to the task logger and then rethrown unchanged, so the caller
            // still sees it.
            addLogErr(fahBgTaskLogger, "buildEventData_dispatchBill err: ", e);
            throw e;
        }
    }

    /**
     * Generates XLA data for the given event heads and logs how many did not succeed. The start
     * line is logged before the empty check, so empty input leaves only that line.
     */
    static void buildXla(FahJobContext fahJobContext, FahDisResEvtTaskParam disResEvtTaskParam,
                         FahEventGenOprEnum eventGenOprEnum, Collection<Long> evtHeadIds, List<EvtHeadInfo> evtHeadInfoList) {
        Long requestId = fahJobContext.getRequestId();
        boolean isPreview = fahJobContext.isPreview();
        FahBgTaskLogger fahBgTaskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        addLog(fahBgTaskLogger, String.format("buildEventData_buildEvtXlaByTaskAndEvtHeadIds start, requestId: %1$d, evtHeadIds.size: %2$d", requestId, evtHeadIds.size()));
        long start = System.currentTimeMillis();
        if (CollectionUtils.isEmpty(evtHeadIds)) {
            return;
        }
        BuildXLADataServiceImpl buildXLADataService = new BuildXLADataServiceImpl(requestId, isPreview, eventGenOprEnum);
        Collection<Long> successEvtHeadIds = buildXLADataService.generateXLADataV2(disResEvtTaskParam, evtHeadInfoList);
        // Failed ids are the input ids minus the returned successes. For example, input {10,11,12}
        // with successes {10,12} logs a failed size of 1. Only the count is logged.
        Set<Long> evtHeadIdsFailedSet = new HashSet<>(evtHeadIds);
        evtHeadIdsFailedSet.removeAll(successEvtHeadIds);
        long end = System.currentTimeMillis();
        addLog(fahBgTaskLogger, String.format("buildEventData_buildEvtXlaByTaskAndEvtHeadIds end, requestId: %1$d, evtHeadIds.size: %2$d, evtHeadIdsFailedSet.size: %3$d, cost: %4$d ms", requestId, evtHeadIds.size(), evtHeadIdsFailedSet.size(), (end - start)));
    }

    /**
     * Clears earlier temporary or failed event data for the batch's bills, leaving
     * same-name-transfer bills' existing data in place.
     */
    public static void deleteTmpEvtOrFailedEvt(BuildEvtBatchInfo buildEvtBatchInfo, int sqlExecuteBatchSize) {
        String billType = buildEvtBatchInfo.getBillType();
        Collection<Long> batchBillIds = buildEvtBatchInfo.getBatchBillIds();
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(batchBillIds)) {
            return;
        }
        // A copy is taken so removing transfer ids does not alter the batch's own id collection.
        Set<Long> needDeleteDataBillIds = new HashSet<>(batchBillIds);
        if (buildEvtBatchInfo.isSameNameTransfer()) {
            Collection<Long> sameNameTransferBillIds = buildEvtBatchInfo.getSameNameTransferBillIds();
            // 同名转储的单据不删除已有数据
            if (CollectionUtils.isNotEmpty(sameNameTransferBillIds)) {
                needDeleteDataBillIds.removeAll(sameNameTransferBillIds);
            }
            // If every bill in the batch is a transfer bill, nothing is deleted and no transaction
            // is opened.
            if (CollectionUtils.isEmpty(needDeleteDataBillIds)) {
                // 不用删除其他数据
                return;
            }
        }
        // The deletion runs in its own new transaction. On failure it is marked for rollback and
        // the exception is rethrown, so partial deletes are undone without rolling back the
        // caller's transaction.
        try (TXHandle h = TX.requiresNew()) {
            try {
                BuildEvtDataUtil.deleteTmpEvtOrFailedEvt(billType, needDeleteDataBillIds, sqlExecuteBatchSize);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Errors are logged and swallowed, so a failed final update of the request never reaches the
     * caller.
     */
    public static void updateFahRequestFinal(long requestId, int totalBillCnt, FahBgTaskLogger fahBgTaskLogger) {
        try {
            BuildEvtDataUtil.updateFahRequestFinal(requestId, totalBillCnt);
        } catch (Exception e) {
            addLogErr(fahBgTaskLogger, String.format("buildEventData_updateFahRequestFinal err, requestId: %d, ", requestId), e);
        }
    }

    /**
     * Booked dates are written only when a booked-date update configuration exists for the bill
     * type; otherwise only the log line is produced. The log shows the number of ids, not the ids
     * themselves.
     */
    public static void updateBillBookedDate(String billType, Collection<Long> validateBillIds, FahBgTaskLogger fahBgTaskLogger) {
        long start = System.currentTimeMillis();
        BillBookedDateUpdateInfo billBookedDateUpdateInfo = FahBookDateDao.queryBillBookedDateUpdateInfo(billType);
        if (null != billBookedDateUpdateInfo) {
            BuildEvtDataUtil.updateBillBookedDate(billBookedDateUpdateInfo, validateBillIds);
        }
        long end = System.currentTimeMillis();
        addLog(fahBgTaskLogger, String.format("buildEventData_updateBillBookedDate end, billType: %1$s, info: %2$s, cost: %3$d ms, billIds: %4$d", billType, billBookedDateUpdateInfo, (end - start), validateBillIds.size()));
    }

    /**
     * The final false marks the message as non-error; addLogErr passes true together with the
     * exception.
     */
    private static void addLog(FahBgTaskLogger fahBgTaskLogger, String msg) {
        FahFutureUtils.addLog(fahBgTaskLogger, msg, null, false);
    }

    private static void addLogErr(FahBgTaskLogger fahBgTaskLogger, String msg, Exception e) {
        FahFutureUtils.addLog(fahBgTaskLogger, msg, e, true);
    }
}
