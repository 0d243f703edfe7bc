/*
 * Finds the vouchers generated from a set of source bills and deletes them, turning each failure
 * into error entries keyed by bill ID. voucherDeleteDataCollect fills two voucher-to-bill maps on
 * the request task, one from the DAP tracker table and one from the event tracker table;
 * deleteVoucherOperation then consumes those maps. Event vouchers that share a bill are chained
 * into groups by repeatArrangeAlgorithm and deleted all-or-nothing. All other vouchers are deleted
 * in plain batches, where partial success stands. Each delete runs in its own new transaction
 * followed by deleteVoucherSSP on the deleted IDs, and vouchers in notPushVoucher are kept out of
 * deletion and passed to deleteVoucherSSP at the end.
 */
package kd.fi.v2.fah.voucher.delete;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.ext.fi.util.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;

/**
 *  新制单及其他依据凭证号反推单据场景公共方法
 */
public class NewVoucherUtils {
    private static final Log logger = LogFactory.getLog(NewVoucherUtils.class);

    /**
     * 获取删除凭证所需数据
     *
     * @param requestTask（任务）
     */
    public static void voucherDeleteDataCollect(FahDeleteVoucherRequestTask requestTask) {

        // With no bill IDs or no bill type there is nothing to look up, so the task's two maps are
        // left untouched.
        if (requestTask.getBillIds().isEmpty() || StringUtils.isBlank(requestTask.getBillType())) {
            return;
        }
        // 如果是事件号撤销，先根据单据类型分组，然后再根据分组进行查询
        if ("ai_event".equals(requestTask.getBillType())){

            // Event bills can come from several business bill types, and both tracker queries
            // filter on a single type, so the IDs are first split per real bill type.
            Map<String, List<Long>> billTypeGroups = ExtDataQueryHelper.groupByBillType(requestTask.getBillIds());
            for (Map.Entry<String, List<Long>> billTypeGroup : billTypeGroups.entrySet()) {
                List<Long> subIdList = billTypeGroup.getValue();
                String aiEventBillType = billTypeGroup.getKey();

                // Both maps are shared across all batches, so a voucher whose bills fall into
                // different batches collects every bill ID under one key.
                List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(subIdList, 2000);// 分批查询
                for (List<Long> spIds : splitbatch) {
                    queryVoucherData(spIds, aiEventBillType, requestTask.getVoucherAndBillIdMap_dap(), requestTask.getVoucherAndBillIdMap_event());
                }
            }

        }else {

            // The bill ID collection is copied into a list because splitbatch takes a List.
            List<List<Long>> splitbatch = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(requestTask.getBillIds()), 2000);// 分批查询
            for (List<Long> spIds : splitbatch) {
                queryVoucherData(spIds, requestTask.getBillType(), requestTask.getVoucherAndBillIdMap_dap(), requestTask.getVoucherAndBillIdMap_event());
            }

        }

    }

    /**
     * 根据单据ID及单据类型获取对应的凭证号
     *
     * @param billIds（单据集合）
     * @param billType（单据类型）
     * @param voucherAndBillIdMap_dap（用于存储DAP追踪表数据）
     * @param voucherAndBillIdMap_event（用于存储事件日志表数据）
     */
    private static void queryVoucherData(List<Long> billIds, String billType,
                                         Map<Long, List<Long>> voucherAndBillIdMap_dap,
                                         Map<Long, List<Long>> voucherAndBillIdMap_event) {
        if (billIds.isEmpty() || StringUtils.isBlank(billType)) {
            return;
        }
        SqlBuilder sql_dap = new SqlBuilder();
        // Reads DAP tracker rows linking source bills of this type to vouchers, for this batch of
        // bill IDs only.
        sql_dap.append("select fsourcebillid,fvoucherid from t_ai_daptracker where fbilltype = ?", new Object[]{billType}).
                append(" and ", new Object[0]).
                appendIn("fsourcebillid", billIds.toArray());
        boolean reverseVoucherFlag = "true".equalsIgnoreCase(SysParamConfig.get("ai.dap.open.reverse.voucher"));// 是否开启自动生成反向凭证配置
        // When the system parameter is exactly "true" (case-insensitive), only rows with reverse
        // flag "0" are kept. When it is absent or any other value, all rows are read.
        if (reverseVoucherFlag){
            sql_dap.append("and freverseflag = ?",new Object[]{"0"});
        }
        try (DataSet queryDataSet_dap = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",
                DBRoute.of("fi"), sql_dap)) {
            for (Row row : queryDataSet_dap) {
                Long fsourcebillid = row.getLong("fsourcebillid");// 单据ID
                Long fvoucherid = row.getLong("fvoucherid");// 凭证ID
                // Inverts each row into voucher ID → bill IDs. This query has no distinct, so a
                // repeated row adds the same bill twice to the list.
                voucherAndBillIdMap_dap.computeIfAbsent(fvoucherid, v -> new ArrayList<>()).add(fsourcebillid);
            }
        }
        SqlBuilder sql = new SqlBuilder();
        // The event tracker side only counts rows with status "4" and reverse flag "0", and
        // distinct removes repeated voucher/bill pairs.
        sql.append("select distinct fgl_header_id,fsrc_billid from t_fah_evt_tracker where fsrc_billtype = ?", new Object[]{billType})
                .append(" and fstatus = ? ", new Object[]{"4"})
                .append(" and freverseflag = ? ", new Object[]{"0"})
                .appendIn("and fsrc_billid", billIds.toArray());
        try (DataSet queryDataSet = DB.queryDataSet("kd.bos.ext.fi.ai.v2.fah.dao.FahVoucherDao", DBRoute.of("fi"), sql)) {
            for (Row row : queryDataSet) {
                Long fglHeaderId = row.getLong("fgl_header_id");// 凭证ID
                Long fsrcBillid = row.getLong("fsrc_billid");// 单据ID
                voucherAndBillIdMap_event.computeIfAbsent(fglHeaderId, v -> new ArrayList<>()).add(fsrcBillid);
            }
        }
    }

    /**
     * @param notPushVoucher（当日期唯一不能推送时，对应的凭证ID集合）
     * @return 返回操作结果集合
     */
    public static List<OperateErrorInfo> deleteVoucherOperation(Map<Long, List<Long>> voucherAndBillIdMap_dap, Map<Long, List<Long>> voucherAndBillIdMap_event, List<Long> notPushVoucher) {
        List<OperateErrorInfo> result = new ArrayList<>();
        // Both maps empty means no voucher was found for the bills, so an empty error list is
        // returned and no service is called.
        if (voucherAndBillIdMap_dap.isEmpty() && voucherAndBillIdMap_event.isEmpty()) {
            return result;
        }

        //单据关联提取：提取单据关联凭证，且需进行重新排列
        List<Long> directDelete = new ArrayList<>();
        List<Collection<Long>> groupDelete = new ArrayList<>();
        if (!voucherAndBillIdMap_dap.isEmpty()) {
            // DAP vouchers are never grouped; each is deleted on its own in the direct batches.
            directDelete.addAll(voucherAndBillIdMap_dap.keySet());
        }
        if (!voucherAndBillIdMap_event.isEmpty()) {
            // repeatArrangeAlgorithm fills groupDelete with chains of event vouchers linked
            // through shared bills, and returns only the unlinked ones for direct deletion.
            directDelete.addAll(repeatArrangeAlgorithm(voucherAndBillIdMap_event, groupDelete));
        }
		
        // 设置操作参数
        OperateOption op = OperateOption.create();
        op.setVariableValue("mechanism", "true");
        op.setVariableValue("ishasright", String.valueOf(true));
        op.setVariableValue("source_of_bill_operation", String.valueOf(true));

        // The entity name is resolved from one sample voucher and then used for every delete call.
        // The sample comes from directDelete, or from the grouped event vouchers when directDelete
        // is empty. At this point at least one map is non-empty, so the 0L default is never sent.
        Long voucherId = 0L;
        if (!directDelete.isEmpty()) {
            voucherId = directDelete.get(0);
        } else if (!voucherAndBillIdMap_event.isEmpty()) {
            voucherId = voucherAndBillIdMap_event.keySet().iterator().next();
        }
        // The entity is looked up before notPushVoucher is removed from directDelete on the next
        // line, so the sample voucher may be one that is later skipped.
        String entity = (String) DispatchServiceHelper.invokeBizService("fi", "ai", "BuildVoucherService", "getVoucherEntity", new Object[]{voucherId});

        //去除当日期唯一不能推送的凭证
        directDelete.removeAll(notPushVoucher);

        //分批直接删除凭证
        int batchSize_deleteVoucher = Integer.parseInt(SysParamConfig.get("fi.ai.fah.voucher.delete.batch.size", "2000"));
        List<List<Long>> splitBatch = DapBuildVoucherCommonUtil.splitbatch(directDelete, batchSize_deleteVoucher);
        for (List<Long> directDeleteBatch : splitBatch) {
            // Direct batches pass isGroupDelete=false, so vouchers that were deleted in a partly
            // failed batch stay deleted.
            List<OperateErrorInfo> errorInfoList_direct = deleteVoucherOp(entity, directDeleteBatch, voucherAndBillIdMap_event, voucherAndBillIdMap_dap, op, false);
            result.addAll(errorInfoList_direct);
        }

        //单据关联提取：凭证组合成一单
        boolean batchDelete = true;
        // Grouped vouchers are first tried merged into large batches; see deleteGroupVoucher for
        // the fallback.
        List<OperateErrorInfo> errorInfoList_group = deleteGroupVoucher(groupDelete, batchDelete, entity, voucherAndBillIdMap_event, voucherAndBillIdMap_dap, notPushVoucher, op);
        result.addAll(errorInfoList_group);

        //后续处理：存在日期唯一不能推送凭证场景，则还需调用后续处理
        if (!notPushVoucher.isEmpty()) {
            // deleteVoucherSSP for the skipped vouchers runs in its own new transaction. Earlier
            // delete transactions are already finished and are not undone if it fails.
            try (TXHandle h = TX.requiresNew()) {
                try {
                    VoucherOperationSubsequentProcess.deleteVoucherSSP(notPushVoucher);
                } catch (Exception e) {
                    h.markRollback();
                    //主动抛出异常信息
                    logger.error("--NewVoucherUtils-notPushVoucher--executeOperate--notPushVoucher:{}, Exception:{}", notPushVoucher, ExceptionUtils.getExceptionStackTraceMessage(e));
                    // Unlike delete failures, which become error entries, a failure here is
                    // rethrown and aborts the whole call.
                    throw new RuntimeException("VoucherOperationSubsequentProcess.deleteVoucherSSP err,", e);
                }
            }
        }
        return result;
    }

    /**
     * 组合凭证批量删除
     *
     * @param notPushVoucher（当日期唯一不能推送时，对应的凭证ID集合）
     */
    private static List<OperateErrorInfo> deleteGroupVoucher(List<Collection<Long>> groupDelete, boolean batchDelete, String voucherEntity, Map<Long, List<Long>> voucherAndBillIdMap_event, Map<Long, List<Long>> voucherAndBillIdMap_dap, List<Long> notPushVoucher, OperateOption option) {
        // Returns an immutable empty list, which callers only read through addAll.
        if (CollectionUtils.isEmpty(groupDelete)) {
            return Collections.emptyList();
        }
        List<OperateErrorInfo> allErrorInfoList = new ArrayList<>(8);
        // Whole groups are merged until the running total reaches the batch size, so a batch can
        // exceed it. Example with size 2000 and groups of 1500 and 800: nothing is sent after the
        // first group; after the second the total is 2300, which reaches the limit, and all 2300
        // are sent together.
        if (batchDelete) {
            // 多组凭证合并后批量删除，若批量删除失败，则递归调用此方法按组逐个删除
            List<Long> combineGroup = new ArrayList<>(8);
            List<Collection<Long>> combineGroupList = new ArrayList<>(8);
            int batchSize_deleteVoucher = Integer.parseInt(SysParamConfig.get("fi.ai.fah.voucher.delete.batch.size", "2000"));
            for (int i = 0; i < groupDelete.size(); i++) {
                Collection<Long> oneGroupVchList = groupDelete.get(i);
                // Each group is copied into a new set before notPushVoucher is removed, so the
                // lists in groupDelete are not changed here.
                Set<Long> oneGroupVchSet = new HashSet<>(oneGroupVchList);
                //去除当日期唯一不能推送的凭证
                notPushVoucher.forEach(oneGroupVchSet::remove);
                if (!oneGroupVchSet.isEmpty()) {
                    combineGroup.addAll(oneGroupVchSet);
                    combineGroupList.add(oneGroupVchSet);
                }
                //如果指定数量一批，需要执行一次批量删除
                if (!combineGroup.isEmpty() && (combineGroup.size() >= batchSize_deleteVoucher || i == groupDelete.size() - 1)) {
                    List<OperateErrorInfo> errorInfoList = deleteVoucherOp(voucherEntity, combineGroup, voucherAndBillIdMap_event, voucherAndBillIdMap_dap, option, true);
                    // A failed merged batch is rolled back as a whole. When it held more than one
                    // group, it is retried group by group, so one bad group no longer blocks the
                    // others, and the merged attempt's errors are dropped in favour of the
                    // retry's. With a single group, a retry would repeat the same call, so its
                    // errors are kept.
                    if (!errorInfoList.isEmpty() && combineGroupList.size() > 1) {
                        // 异常，批量删除执行失败
                        logger.error("deleteGroupVoucher failed, try delete again begin, errorInfoList.size: {}, groupDelete.size: {}, combineGroupList.size: {}", errorInfoList.size(), groupDelete.size(), combineGroupList.size());
                        // The recursive call finishes before combineGroupList is cleared below, so
                        // it gets the full list of sets that were just sent together.
                        List<OperateErrorInfo> errorInfoList_sub = deleteGroupVoucher(combineGroupList, false, voucherEntity, voucherAndBillIdMap_event, voucherAndBillIdMap_dap, notPushVoucher, option);
                        logger.error("deleteGroupVoucher failed, try delete again end, errorInfoList_sub.size: {}, groupDelete.size: {}, combineGroupList.size: {}", errorInfoList_sub.size(), groupDelete.size(), combineGroupList.size());
                        allErrorInfoList.addAll(errorInfoList_sub);
                    } else {
                        allErrorInfoList.addAll(errorInfoList);
                    }
                    // Resets both accumulators so the next batch starts empty.
                    combineGroup.clear();
                    combineGroupList.clear();
                }
            }
        } else {
            // 按组逐个删除凭证
            for (Collection<Long> batchVoucher : groupDelete) {
                //去除当日期唯一不能推送的凭证
                batchVoucher.removeAll(notPushVoucher);
                // removeAll here changes the caller's set in place, and a group left empty is
                // skipped without a call.
                if (batchVoucher.isEmpty()) {
                    continue;
                }

                // Each group is its own all-or-nothing transaction, so a failure undoes only that
                // group's deletions.
                List<OperateErrorInfo> errorInfoList = deleteVoucherOp(voucherEntity, batchVoucher, voucherAndBillIdMap_event, voucherAndBillIdMap_dap, option, true);
                allErrorInfoList.addAll(errorInfoList);

            }
        }
        return allErrorInfoList;
    }

    /**
     * 批量删除凭证核心逻辑
     */
    private static List<OperateErrorInfo> deleteVoucherOp(String voucherEntity, Collection<Long> batchVoucher, Map<Long, List<Long>> voucherAndBillIdMap_event, Map<Long, List<Long>> voucherAndBillIdMap_dap, OperateOption option, boolean isGroupDelete) {
        // An empty batch makes no delete call and opens no transaction.
        if (CollectionUtils.isEmpty(batchVoucher)) {
            return Collections.emptyList();
        }
        List<OperateErrorInfo> result = new ArrayList<>(8);
        // Each call gets a new transaction, separate from any transaction of the caller, so
        // rolling back here affects only this batch.
        try (TXHandle h = TX.requiresNew()) {
            try {
                //删除凭证
                OperationResult operationResult = OperationServiceHelper.executeOperate("delete", voucherEntity, batchVoucher.toArray(), option);
                //操作成功，执行后续SSP调用，进行联查关系数据删除
                List<Long> successVchIds = operationResult.getSuccessPkIds().stream().map(m -> Long.parseLong(m.toString())).collect(Collectors.toList());
                // On full success deleteVoucherSSP runs in the same transaction, using the success
                // IDs parsed from the pk values' string form.
                if (operationResult.isSuccess()) {
                    // 调用联查数据删除
                    VoucherOperationSubsequentProcess.deleteVoucherSSP(successVchIds);
                } else {
                    // For a group, any failure rolls back every deletion in the batch, so no
                    // post-processing is run for the vouchers that did succeed.
                    if (isGroupDelete) {
                        // 组合成1单的单据，回滚事务
                        h.markRollback();
                    }
                    if (!isGroupDelete) {
                        // 以单个凭证维度删除成功的凭证已经提交事务，调用联查数据删除
                        VoucherOperationSubsequentProcess.deleteVoucherSSP(successVchIds);
                    }

                    // relateVoucher starts with the whole group; for direct batches it starts
                    // empty. Vouchers that keep no error of their own are those undone only
                    // because of a sibling's failure.
                    Set<Long> relateVoucher = isGroupDelete ? new HashSet<>(batchVoucher) : new HashSet<>(2), deleteVchErrorBillIds = new HashSet<>(8);
                    // otherErrorPkSet starts as the whole batch. After removing the vouchers with
                    // an error entry and those that succeeded, it holds the vouchers that failed
                    // with no entry of their own.
                    Set<Long> errorPkSet = new HashSet<>(8), otherErrorPkSet = new HashSet<>(batchVoucher);
                    for (IOperateInfo error : operationResult.getAllErrorOrValidateInfo()) {
                        // Every error entry is cast to OperateInfo; a ClassCastException here
                        // falls into the outer catch, which rolls back and reports the whole
                        // batch.
                        OperateInfo opErr = (OperateInfo) error;
                        //Tips: 极端情况下，OperateInfo.pkValue 转换为Long时可能存在问题
                        if (!(opErr.getPkValue() instanceof Long)) {
                            logger.info("OperateInfo.pkValue not instanceof Long, pk: {}, msg: {}", opErr.getPkValue(), opErr.getMessage());
                            continue;
                        }
                        Long pkValue = (Long) opErr.getPkValue();
                        errorPkSet.add(pkValue);
                        relateVoucher.remove(pkValue);
                        Set<Long> billIds = new HashSet<>(8);
                        // A voucher may be listed in both maps, so its bills are merged from both
                        // and the set removes duplicates.
                        List<Long> eventBillIds = voucherAndBillIdMap_event.get(pkValue), dapBillIds = voucherAndBillIdMap_dap.get(pkValue);
                        if (CollectionUtils.isNotEmpty(eventBillIds)) {
                            billIds.addAll(eventBillIds);
                        }
                        if (CollectionUtils.isNotEmpty(dapBillIds)) {
                            billIds.addAll(dapBillIds);
                        }
                        deleteVchErrorBillIds.addAll(billIds);
                        List<OperateErrorInfo> errorInfoList = buildErrorInfoList(billIds, opErr.getMessage());
                        result.addAll(errorInfoList);
                    }
                    // Example for a group {A,B,C}: A has a validation error, B succeeded, C has no
                    // entry. errorPkSet is {A}, so this set becomes {C} after both removals, and
                    // relateVoucher ends as {B}.
                    otherErrorPkSet.removeAll(errorPkSet);
                    otherErrorPkSet.removeAll(successVchIds);
                    // These vouchers are reported with the overall result message, because no
                    // message of their own exists.
                    if (!otherErrorPkSet.isEmpty()) {
                        //存在删除凭证非校验类其他失败的
                        String msg = operationResult.getMessage();
                        Set<Long> billIds = new HashSet<>(8);
                        for (Long otherErrorVchPk : otherErrorPkSet) {
                            relateVoucher.remove(otherErrorVchPk);
                            List<Long> eventBillIds = voucherAndBillIdMap_event.get(otherErrorVchPk), dapBillIds = voucherAndBillIdMap_dap.get(otherErrorVchPk);
                            if (CollectionUtils.isNotEmpty(eventBillIds)) {
                                billIds.addAll(eventBillIds);
                            }
                            if (CollectionUtils.isNotEmpty(dapBillIds)) {
                                billIds.addAll(dapBillIds);
                            }

                        }
                        deleteVchErrorBillIds.addAll(billIds);
                        List<OperateErrorInfo> errorInfoList = buildErrorInfoList(billIds, msg);
                        result.addAll(errorInfoList);
                    }
                    // Only a group can leave vouchers here: ones rolled back though they failed on
                    // no error of their own. Their bills get the message that another voucher of
                    // the bill failed to delete.
                    if (!relateVoucher.isEmpty()) {
                        String msg = ResManager.loadKDString("当前单据存在删除失败的凭证，故当前凭证无法删除。", "NewVoucherUtils_0", "fi-ai-mservice", new Object[]{});
                        Set<Long> allRelateBillIds = new HashSet<>(8);
                        for (Long vid : relateVoucher) {
                            Set<Long> relateBillIds = new HashSet<>(8);
                            List<Long> eventBillIds = voucherAndBillIdMap_event.get(vid), dapBillIds = voucherAndBillIdMap_dap.get(vid);
                            if (CollectionUtils.isNotEmpty(eventBillIds)) {
                                relateBillIds.addAll(eventBillIds);
                            }
                            if (CollectionUtils.isNotEmpty(dapBillIds)) {
                                relateBillIds.addAll(dapBillIds);
                            }
                            allRelateBillIds.addAll(relateBillIds);
                        }
                        // Bills already reported with a real error are not listed a second time
                        // with the generic message.
                        allRelateBillIds.removeAll(deleteVchErrorBillIds);
                        List<OperateErrorInfo> errorInfoList = buildErrorInfoList(allRelateBillIds, msg);
                        result.addAll(errorInfoList);
                    }
                }
            } catch (Exception e) {
                // Any exception rolls the batch back, whether or not it is a group, and every
                // voucher in the batch is reported with the exception message.
                h.markRollback();
                logger.error("--NewVoucherUtils--executeOperate--Exception:{}", ExceptionUtils.getExceptionStackTraceMessage(e));
                for (Long vchId : batchVoucher) {
                    Set<Long> billIds = new HashSet<>(8);
                    List<Long> eventBillIds = voucherAndBillIdMap_event.get(vchId), dapBillIds = voucherAndBillIdMap_dap.get(vchId);
                    if (CollectionUtils.isNotEmpty(eventBillIds)) {
                        billIds.addAll(eventBillIds);
                    }
                    if (CollectionUtils.isNotEmpty(dapBillIds)) {
                        billIds.addAll(dapBillIds);
                    }
                    List<OperateErrorInfo> errorInfoList = buildErrorInfoList(billIds, e.getMessage());
                    result.addAll(errorInfoList);
                }

            }
        }
        return result;
    }

    /**
     * Builds one Error-level entry per bill ID, each with the same message and a fixed localized
     * title, with the bill ID as the pk value.
     */
    private static List<OperateErrorInfo> buildErrorInfoList(Collection<Long> billIds, String message) {
        if (CollectionUtils.isEmpty(billIds)) {
            return Collections.emptyList();
        }
        List<OperateErrorInfo> errorInfoList = new ArrayList<>(billIds.size());
        for (Long id : billIds) {
            OperateErrorInfo errorInfo = new OperateErrorInfo();
            errorInfo.setLevel(ErrorLevel.Error);
            errorInfo.setMessage(message);
            errorInfo.setPkValue(id);
            errorInfo.setTitle(ResManager.loadKDString("删除凭证", "NewVoucherUtils_1", "fi-ai-mservice", new Object[]{}));
            errorInfoList.add(errorInfo);
        }
        return errorInfoList;
    }

    /**
     * 事件日志关联法
     */
    private static List<Long> repeatArrangeAlgorithm(Map<Long, List<Long>> voucherAndBillIdMap_event, List<Collection<Long>> groupDelete) {
        // Groups event vouchers that are connected through shared bills, following the links
        // across several steps. Each group is appended to groupDelete, and the event vouchers not
        // in any group are returned.
        List<Long> result = new ArrayList<>();
        Map<Long, List<Long>> billAndVoucherMap = new HashMap<>();
        // Inverts the event map to bill → vouchers, so a bill produced by more than one voucher
        // can be found.
        voucherAndBillIdMap_event.entrySet().forEach(data1 -> data1.getValue().forEach(f -> billAndVoucherMap.computeIfAbsent(f, v -> new ArrayList<>()).add(data1.getKey())));

        // The number of distinct bills bounds how many expansion rounds can still reach a new
        // bill.
        int maxSize = billAndVoucherMap.size();

        // Only vouchers sharing a bill with another voucher are group seeds. Example: V1→{B1,B2},
        // V2→{B2,B3}, V3→{B4} gives seeds {V1,V2}, because B2 has two vouchers.
        Set<Long> repeatVoucher = new HashSet<>();
        billAndVoucherMap.entrySet().forEach(data1 -> {
            if (data1.getValue().size() > 1) {
                repeatVoucher.addAll(data1.getValue());
            }
        });

        // With no shared bill, all event vouchers are deleted directly and groupDelete stays
        // empty.
        if (repeatVoucher.isEmpty()) {
            result.addAll(voucherAndBillIdMap_event.keySet());
            return result;
        }

        // A seed already reached from an earlier seed is skipped, so each connected set ends up in
        // exactly one group.
        for (Long voucherId : repeatVoucher) {
            if (groupDelete.stream().anyMatch(mat -> mat.contains(voucherId))) {
                continue;
            }
            Set<Long> currVoucherGroup = new HashSet<>();
            //用于存储递归出来的凭证集合
            currVoucherGroup.add(voucherId);
            //用于存储已经递归过的单据
            Set<Long> hasCalculateBill = new HashSet<>();
            //用于存储新增的单据
            Set<Long> newBill = new HashSet<>();
            //初始存入当前凭证的单据
            List<Long> bills = voucherAndBillIdMap_event.get(voucherId);
            // The seed's bills form the starting frontier.
            newBill.addAll(bills);

            // Each round adds the frontier bills' vouchers, then makes the new frontier from those
            // vouchers' bills not yet visited. The counter stops the loop after at most maxSize+1
            // rounds. In the example, seed V1 yields {V1,V2} in round one, reaches B3 in round
            // two, and then the frontier is empty.
            int currMaxSize = maxSize;
            //防范由于事件日志不正确导致的递归调用出现循环递归问题，故存在有限的递归次数
            while (!newBill.isEmpty() && (currMaxSize--) >= 0) {
                //将上批递归过的单据加入已递归集合中
                hasCalculateBill.addAll(newBill);
                for (Long bill : newBill) {
                    //将本批单据的凭证放入集合中
                    currVoucherGroup.addAll(billAndVoucherMap.get(bill));
                }
                // The frontier is rebuilt from the whole current group. Bills already visited are
                // removed, so only unseen bills carry into the next round.
                newBill.clear();
                for (Long currVoucherId : currVoucherGroup) {
                    //本批次需要处理得新增单据
                    Set<Long> newBills = new HashSet<>(voucherAndBillIdMap_event.get(currVoucherId));
                    newBills.removeAll(hasCalculateBill);
                    newBill.addAll(newBills);
                }
            }
            // The group is stored as a list; deleteGroupVoucher later copies it into a set before
            // deleting.
            groupDelete.add(new ArrayList(currVoucherGroup));
        }

        // Vouchers outside every group, such as V3 in the example, are returned for direct
        // deletion.
        for (Long data : voucherAndBillIdMap_event.keySet()) {
            if (groupDelete.stream().anyMatch(mat -> mat.contains(data))) {
                continue;
            }
            result.add(data);
        }
        return result;
    }
}
