/*
 * Utility routines for the voucher-generation task: merging GL voucher entry rows by group key,
 * and undoing the GL vouchers, business vouchers and tracker records made for a set of source
 * bills since a start time. It also locks related bills through a mutex and maps the locked ids
 * back to their main bills, loads input flex fields with a per-thread cache, and deletes vouchers
 * after reversing their posting, check and audit states. Deletion goes through the platform delete
 * operation first. Ids it could not remove fall back to a direct database delete only when
 * FahOptimizeControlPanel allows it; otherwise a KDBizException carries up to 20 error messages.
 * Database deletes remove child entry rows before their header rows and run in batches of 1000
 * ids.
 */
package kd.fi.ai.mservice.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.ai.exception.DapException;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.singlebillaction.UnionGLVoucherHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.service.voucher.TempVoucherService;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.OperateOptionUtils;
import kd.fi.v2.fah.dao.BaseFlexFieldDao;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

public class BuildVoucherUtils {
    private static final Log logger = LogFactory.getLog(BuildVoucherUtils.class);

    /**
     * Rebuilds the voucher's entry list so each group key keeps only its first row. Later rows
     * with an equal key are merged into that first row through MergeVchEntryRow and left out of
     * the list. Example: rows A, B, C where A and C share a key give the list A, B, with C merged
     * into A. Returns the map from each key to its kept row.
     */
    public static Map<GLVoucherEntryGroupKey, GLVoucherEntry> rebuildEntryGroupKey(GLVoucher glVoucher, UnionGLVoucherHelper unionHelper) {
        Map<GLVoucherEntryGroupKey, GLVoucherEntry> groupRows = new HashMap<>(glVoucher.getEntryRows().size());
        // The rows are copied before the clear because the loop adds kept rows back to the same
        // list, and iterating the live list while changing it would lose rows or throw
        // ConcurrentModificationException.
        List<GLVoucherEntry> entryRows = new ArrayList<>(glVoucher.getEntryRows());
        glVoucher.getEntryRows().clear();
        for (GLVoucherEntry row : entryRows) {
            GLVoucherEntryGroupKey groupKey = unionHelper.CreateEntryGroupKey((IVoucher) glVoucher, row);
            if (groupRows.containsKey(groupKey)) {
                unionHelper.MergeVchEntryRow((IVoucher) glVoucher, groupRows.get(groupKey), row);
            } else {
                groupRows.put(groupKey, row);
                glVoucher.getEntryRows().add(row);
            }
        }
        return groupRows;
    }

    /**
     * Undoes what the current task created for the given bills of one bill type since start. That
     * covers the GL vouchers referenced by tracker rows, the business vouchers (ai_bizvoucher) and
     * the tracker rows (ai_daptracker). The queries run before the new transaction and all deletes
     * run inside it. Any failure marks it for rollback and is rethrown as DapException naming the
     * bill ids, type and start.
     */
    public static void rebackCurrTaskBuildVoucherData(Set<Long> billids, Date start, String billtype) {
        Set<Long> bizvids = new HashSet<>(16);
        //先查子单据组的凭证集合，再删除
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet(BuildVoucherUtils.class.getName(), "ai_bizvoucher", "id",
                new QFilter[]{
                        new QFilter("sourcebillid", "in", billids),
                        new QFilter("sourcebill", "=", billtype),
                        new QFilter("createtime", ">=", start)}, null)) {
            for (Row row : queryDataSet) {
                bizvids.add(row.getLong("id"));
            }
        }

        //找到当前子单据组生成的的凭证数据，再把总账凭证删除
        Set<Long> vids = new HashSet<>(16);
        Set<Long> dapids = new HashSet<>(16);
        // The tracker query gives both the tracker ids, which are deleted later, and the GL
        // voucher ids they point to.
        DataSet queryDataSet = QueryServiceHelper.queryDataSet(BuildVoucherUtils.class.getName(), "ai_daptracker",
                "id,voucherid", new QFilter[]{
                        new QFilter("sourcebillid", "in", billids),
                        new QFilter("billtype", "=", billtype),
                        new QFilter("createdate", ">=", start)}, null);
        try {
            for (Row row : queryDataSet) {
                dapids.add(row.getLong("id"));
                vids.add(row.getLong("voucherid"));
            }
        } finally {
            queryDataSet.close();
        }

        //删除总账凭证，生成来自dap的凭证关系表，业务追溯表以及明细、DAP单据id集合
        //开启新事务，批量删除，每批次1000条
        TXHandle xc = TX.requiresNew();
        try {
            if (!vids.isEmpty()) {
                OperateOption option = createDeleteVoucherOpt();
                // A new Set<Object> is passed because the method takes that type, and vids itself
                // stays free to be pruned below. The call first reverses posting, check and audit,
                // then deletes only the ids that still exist.
                OperationResult operationResult = invokeDeleteVoucherOpt("gl_voucher", new HashSet<>(vids), option);
                if (!operationResult.isSuccess()) {
                    //进入此处删除失败，剔除删除成功的凭证id
                    List<Object> successPkIds = operationResult.getSuccessPkIds();
                    if (successPkIds != null && !successPkIds.isEmpty()) {
                        for (Object successPkId : successPkIds) {
                            // Ids reported as deleted are dropped, so only the vouchers the
                            // operation failed on reach the database fallback.
                            vids.remove(successPkId);
                        }
                    }
                    if (!vids.isEmpty()) {
                        //未删除的凭证id集合，再删除一遍，直接删数据库
                        if (!FahOptimizeControlPanel.allowDeleteVchByDB()) {
                            // Without database-delete permission the whole rollback stops here.
                            // The catch below turns this into a DapException after marking the
                            // transaction for rollback.
                            throw new KDBizException(ResManager.loadKDString("保存或提交凭证失败，触发凭证删除操作执行失败：%s",
                                    "BuildVoucherUtils_0",
                                    "fi-ai-mservice",
                                    buildOptResultErrorMsg(operationResult)));
                        }
                        // Fallback order: delete the vouchers through DeleteServiceHelper, then
                        // their temp voucher rows, then the business voucher and tracker rows
                        // linked to those voucher ids, 1000 ids per batch.
                        int size = DeleteServiceHelper.delete("gl_voucher", new QFilter("id", "in", vids).toArray());
                        logger.info(String.format("通过数据库删除的记录有---%s---条", size));
                        TempVoucherService.deleteByIds(vids.toArray(new Long[0]));
                        List<Set<Long>> splitSet = DapBuildVoucherCommonUtil.splitSet(vids, 1000);
                        for (Set<Long> ids : splitSet) {
                            batchExcuteDelDataFromVid(ids);
                        }
                    }
                }
            }
            // Business vouchers found by source bill are deleted whether or not any GL voucher was
            // deleted. Type 1 removes business voucher entries and headers.
            if (!bizvids.isEmpty()) {
                List<Set<Long>> splitSet = DapBuildVoucherCommonUtil.splitSet(bizvids, 1000);
                for (Set<Long> ids : splitSet) {
                    batchExcuteDelData(ids, 1);
                }
            }

            // Type 2 removes tracker entries and headers for the tracker ids found above.
            if (!dapids.isEmpty()) {
                List<Set<Long>> splitSet = DapBuildVoucherCommonUtil.splitSet(dapids, 1000);
                for (Set<Long> ids : splitSet) {
                    batchExcuteDelData(ids, 2);
                }
            }
        } catch (Throwable t) {
            // Marks the new transaction for rollback so the deletes issued inside it are not kept,
            // then wraps the cause.
            xc.markRollback();
            throw new DapException("rebackCurrTaskBuildVoucherData is error:sids:"+billids+";billtype:"+billtype+";start:"+start,t);
        }finally {
            // Closing ends the requiresNew transaction on both the success and the failure path.
            if (xc!=null) {
                xc.close();
            }
        }
    }

    /**
     * Deletes business vouchers created since start, but only for bills with no tracker row since
     * start. Bills that do have one are removed from billids, so the caller's set is changed.
     * Example: billids {1,2,3} with tracker rows for 1 and 3 leaves the set as {2}, and only bill
     * 2's business vouchers are deleted. Returns early when every bill has a tracker row. No
     * transaction is opened here.
     */
    public static void rebackCurrTaskBizVoucherData(Set<Long> billids, Date start, String billtype) {
        DataSet queryDataSet = QueryServiceHelper.queryDataSet(BuildVoucherUtils.class.getName(), "ai_daptracker" ,"id,sourcebillid",
                new QFilter[]{
                        new QFilter("sourcebillid", "in", billids),
                        new QFilter("billtype", "=", billtype),
                        new QFilter("createdate", ">=", start)}, null);
        try {
            for (Row row : queryDataSet) {
                billids.remove(row.getLong("sourcebillid"));
            }
        }finally {
            queryDataSet.close();
        }
        if (billids.isEmpty()) {
            return;
        }

        Set<Long> bizvids = new HashSet<>(16);
        try (DataSet bizDataSet = QueryServiceHelper.queryDataSet(BuildVoucherUtils.class.getName(), "ai_bizvoucher",
                "id", new QFilter[]{
                        new QFilter("sourcebillid", "in", billids),
                        new QFilter("sourcebill", "=", billtype),
                        new QFilter("createtime", ">=", start)}, null);) {
            for (Row row : bizDataSet) {
                bizvids.add(row.getLong("id"));
            }
        }

        if (!bizvids.isEmpty()) {
            List<Set<Long>> splitSet = DapBuildVoucherCommonUtil.splitSet(bizvids, 1000);
            for (Set<Long> ids : splitSet) {
                batchExcuteDelData(ids, 1);
            }
        }
    }


    /**
     * Deletes by header id in one batch. Type 1 targets business voucher entries and headers, type
     * 2 targets tracker entries and headers, and any other value does nothing. The placeholder
     * list is built for ids.size() and the ids are bound as parameters, so callers keep each batch
     * at 1000 or fewer. Entries go first so no entry row is left after its header.
     */
    private static void batchExcuteDelData(Set<Long> ids, int type) {
        if (ids.isEmpty()) {
            return;
        }
        if (type == 1) {
            String joinIds = QFilterBuilder.buildSQLParamHolder(ids.size());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucherentry where fid in " + joinIds, ids.toArray());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucher where fid in " + joinIds, ids.toArray());
        }
        if (type == 2) {
            String joinIds = QFilterBuilder.buildSQLParamHolder(ids.size());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_daptrackerentry where fid in " + joinIds, ids.toArray());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_daptracker where fid in " + joinIds, ids.toArray());
        }
    }

    /**
     * Deletes the business voucher and tracker rows linked by GL voucher id. The entry deletes
     * find their headers through a subquery, so they must run before the header deletes. In the
     * other order the subquery would find nothing and the entries would remain.
     */
    private static void batchExcuteDelDataFromVid(Set<Long> vids) {
        if (vids.isEmpty()) {
            return;
        }
        String joinIds = QFilterBuilder.buildSQLParamHolder(vids.size());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where fglvoucherid in " + joinIds + ")", vids.toArray());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucher where fglvoucherid in " + joinIds, vids.toArray());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_daptrackerentry where fid in (select fid from t_ai_daptracker where fvoucherid in " + joinIds + ")", vids.toArray());
        DB.execute(DBRoute.of("gl"), "delete from t_ai_daptracker where fvoucherid in " + joinIds, vids.toArray());
    }


    /**
     * 对关联单据上锁
     */
    public static Map<Long, Set<Long>> batchRequireLockData_mutext(ISingleTaskContext taskContext, Map<Object, List<Long>> secondBillId, Map<String, Set<Long>> multiRelationGroupMap) {
        // Puts every related id in secondBillId into each bill-type group of multiRelationGroupMap
        // that contains it. Each group is locked with one requireMutexBatch call, and the locked
        // ids are recorded on the task context for later unlocking and voucher merging. Returns,
        // per main bill id, the related ids that were locked. If multiRelationGroupMap is empty,
        // the result is an empty map and nothing is locked.
        Map<Long, Set<Long>> result = new HashMap<>(secondBillId.size());
        if (multiRelationGroupMap.isEmpty()) {
            return result;
        }
        Iterator<Map.Entry<Object, List<Long>>> reiterator = secondBillId.entrySet().iterator();
        Map<String, List<Long>> netGroupRebillMap = new HashMap<>(16);
        while (reiterator.hasNext()) {
            Map.Entry<Object, List<Long>> billAndRebill = reiterator.next();
            List<Long> reIds = billAndRebill.getValue();
            reIds.stream().forEach(v -> {
                // Each related id is checked against every group, so an id found in several
                // bill-type groups is added to, and locked under, each of them.
                List<String> collect = multiRelationGroupMap.entrySet().stream().filter(c -> c.getValue().contains(v)).map(Map.Entry::getKey).collect(Collectors.toList());
                for (String billType : collect) {
                    netGroupRebillMap.computeIfAbsent(billType, b -> new ArrayList<>(16)).add(v);
                }
            });
        }
        Set<Long> getLockSuccessBillIds = new HashSet<>(16);
        Iterator<Map.Entry<String, List<Long>>> iterator = netGroupRebillMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Long>> next = iterator.next();
            String billtype = next.getKey();
            List<Long> ids = next.getValue();
            if (taskContext.getShowInfo()) {
                logger.info("--DAP--batchTryLockData:begin------oldIds:" + ids + ";billtype:" + billtype);
            }
            // The returned set holds only the ids actually locked; ids not locked never appear in
            // the result.
            Set<Long> lockId = MutexRequireUtil.requireMutexBatch(billtype, new HashSet<>(ids));
            getLockSuccessBillIds.addAll(lockId);

            //记录关联单据集合,用于后续单据重跑,获取需解锁单据
            taskContext.getReBillLockFormMutexL().addAll(lockId);
            //记录加锁的关联单据，生成来自dap的凭证用到
            ((Set<Long>) taskContext.getGenVoucherMemoryMergeTask().getUsedRelaBills().computeIfAbsent(billtype, (k) -> new HashSet(8))).addAll(lockId);
            // This block only logs the bill types and counts held in getUsedRelaBills; it changes
            // no state.
            if (taskContext.getShowInfo()) {
                logger.info("--DAP--batchTryLockData:end------getLockIds:" + lockId);
                Map<String, Set<Long>> useBill = taskContext.getGenVoucherMemoryMergeTask().getUsedRelaBills();
                List<String> billTypes = new ArrayList<>(useBill.size());
                List<Integer> sizes = new ArrayList<>(useBill.size());
                taskContext.getGenVoucherMemoryMergeTask().getUsedRelaBills().forEach((k, v) -> {
                    billTypes.add(k);
                    sizes.add(v.size());
                });
                logger.info("--DAP--UsedRelaBills:billType:{}, size:{}.", billTypes, sizes);
            }
        }

        for (Map.Entry<Object, List<Long>> row : secondBillId.entrySet()) {
            Object mainId = row.getKey();
            // Each locked id goes to the first main bill, in secondBillId's iteration order, that
            // lists it. removeAll keeps a shared id from being returned twice. Example: 10→[5,6]
            // and 11→[6] with {5,6} locked gives 10→{5,6} and 11→{} when 10 comes first. Main
            // bills with nothing locked still get an empty set.
            Set<Long> ids = row.getValue().stream().filter(getLockSuccessBillIds::contains).collect(Collectors.toSet());
            getLockSuccessBillIds.removeAll(ids);
            // The main bill key is turned into a Long through its string form, so it must print as
            // a number.
            result.put(Long.parseLong(mainId.toString()), ids);
        }
        return result;
    }

    /**
     * Maps flex field id to its configuration for the input parameters of a flex value mapping. An
     * id of 0 returns a new empty map without caching. A found mapping is cached in ThreadCache
     * under a key containing the id, so later calls on the same thread get the same map instance.
     * A mapping that is not found gives an empty map that is not cached, so the next call loads
     * again.
     */
    public static Map<Long, FlexFieldCfg> getInputFlexProp(Long flexMappingId) {
        Map<Long, FlexFieldCfg> result = new HashMap<>();
        if (flexMappingId == 0) {
            return result;
        }
        String key = "BuildVoucherUtils_getInputFlexProp" + flexMappingId;
        if (ThreadCache.exists(key)) {
            return (Map<Long, FlexFieldCfg>) ThreadCache.get(key);
        }
        DynamicObject valmapdata = BusinessDataServiceHelper.loadSingleFromCache(flexMappingId, "fah_valmap_typenew");
        if (valmapdata != null) {
            // The field group configuration is loaded through the mapping's structure id
            // (struc.id), not the mapping id.
            MappingStructureMeta mappingStructureMeta = BaseFlexFieldDao.loadFlexFieldGrpCfgByMappingType(new QFilter("id", "=", valmapdata.getLong("struc.id")));
            FlexFieldGrpCfg flexFieldGrpCfg = mappingStructureMeta.getInputParamMeta();
            Iterator<FlexFieldCfg> iterator = flexFieldGrpCfg.iterator();
            while (iterator.hasNext()) {
                FlexFieldCfg data = iterator.next();
                result.put(data.getId(), data);
            }
            ThreadCache.put(key, result);
        }
        return result;
    }

    public static OperateOption createDeleteVoucherOpt() {
        return OperateOptionUtils.createDeleteVoucherOpt();
    }

    /**
     * Deletes only the ids that still exist, after optBeforeDelete reverses their states. If none
     * exist, it returns a new result marked successful, so callers treat vouchers that are already
     * gone as deleted.
     */
    public static OperationResult invokeDeleteVoucherOpt(String entity, Set<Object> ids, OperateOption operateOption) {
        Set<Object> existIds = optBeforeDelete(entity, ids);
        if (existIds.isEmpty()) {
            OperationResult result = new OperationResult();
            result.setSuccess(true);
            return result;
        }
        return OperationServiceHelper.executeOperate("delete", entity, existIds.toArray(), operateOption);
    }

    /**
     * A single query finds which ids exist and their states. Posted vouchers are then unposted,
     * checked ones (ischeck "c") unchecked, and audited ones (billstatus "C") unaudited, in that
     * order. Failures in these steps are only logged, so the delete that follows may fail on those
     * vouchers and report it in its own result.
     */
    private static Set<Object> optBeforeDelete(String entity, Set<Object> ids) {
        Set<Object> existIds = new HashSet<>(ids.size());
        try(
                DataSet dataSet = QueryServiceHelper.queryDataSet(BuildVoucherUtils.class.getName(), entity, "id,billstatus,ischeck,ispost", new QFilter("id", "in", ids).toArray(), null);
        ) {
            Set<Object> postedIds = new HashSet<>(64);
            Set<Object> checkedIds = new HashSet<>(64);
            Set<Object> auditIds = new HashSet<>(64);
            for (Row row : dataSet) {
                existIds.add(row.get("id"));
                if (row.getBoolean("ispost")) {
                    postedIds.add(row.get("id"));
                }
                if ("c".equals(row.getString("ischeck"))) {
                    checkedIds.add(row.get("id"));
                }
                if ("C".equals(row.getString("billstatus"))) {
                    auditIds.add(row.get("id"));
                }
            }
            if (!postedIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("antipost", entity, postedIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反过账操作失败：{}", operationResult.getMessage());
                }
            }
            if (!checkedIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("voucheruncheck", entity, checkedIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反复核操作失败：{}", operationResult.getMessage());
                }
            }
            if (!auditIds.isEmpty()) {
                OperationResult operationResult = OperationServiceHelper.executeOperate("unaudit", entity, auditIds.toArray(), createDeleteVoucherOpt());
                if (!operationResult.isSuccess()) {
                    logger.error("凭证反审核操作失败：{}", operationResult.getMessage());
                }
            }
        }

        logger.info("optBeforeDelete input vchIds count:{}, existing vchIds count:{}", ids.size(), existIds.size());
        return existIds;
    }

    /**
     * Either deletes the given vouchers straight from the database or, when that is not allowed,
     * throws with the operation's error text.
     */
    public static void handleFailedDeleteVchOpt(OperationResult operationResult, String entity, Set<Object> ids) {
        if (FahOptimizeControlPanel.allowDeleteVchByDB()) {
            deleteVchDataByDB(entity, ids);
        } else {
            throw new KDBizException(ResManager.loadKDString("保存或提交凭证失败，触发凭证删除操作执行失败：%s", "BuildVoucherUtils_0",
                    "fi-ai-mservice", buildOptResultErrorMsg(operationResult)));
        }
    }

    /**
     * Deletes the vouchers, their temp voucher rows, and the linked business voucher and tracker
     * rows, all in one statement set with no batching. The ids are copied into a Long array, so
     * every element must be a Long. An empty set does nothing.
     */
    public static void deleteVchDataByDB(String entity, Set<Object> ids) {
        if(!ids.isEmpty()) {
            // 直接通过数据库删除总账凭证、业务凭证及其明细、DAP追溯关系及其明细
            int size = DeleteServiceHelper.delete(entity, new QFilter("id", "in", ids).toArray());
            TempVoucherService.deleteByIds(ids.toArray(new Long[0]));
            logger.info(String.format("通过数据库删除的记录有---%s---条", size));

            String joinIds = QFilterBuilder.buildSQLParamHolder(ids.size());
            logger.info("开始删除失败的业务凭证");
            DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucherentry where fid in (select fid from t_ai_bizvoucher where fglvoucherid in " + joinIds + ")", ids.toArray());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_bizvoucher where fglvoucherid in " + joinIds, ids.toArray());
            logger.info("开始删除失败的DAP关系");
            DB.execute(DBRoute.of("gl"), "delete from t_ai_daptrackerentry where fid in (select fid from t_ai_daptracker where fvoucherid in " + joinIds + ")", ids.toArray());
            DB.execute(DBRoute.of("gl"), "delete from t_ai_daptracker where fvoucherid in " + joinIds, ids.toArray());
            logger.info(String.format("总记录有---%s---条", ids.size()));
        }
    }

    /**
     * Builds the message from the result's main message, with null treated as empty, followed by
     * at most the first 20 error or validation messages joined by newlines. Example: message "X"
     * with 25 errors gives "X" then errors 1 to 20.
     */
    public static String buildOptResultErrorMsg(OperationResult operationResult) {
        String errorMsg = operationResult.getMessage();
        if (null == errorMsg) {
            errorMsg = "";
        }
        List<IOperateInfo> errors = operationResult.getAllErrorOrValidateInfo();
        if (null != errors && !errors.isEmpty()) {
            List<IOperateInfo> operateInfoList = errors.subList(0, Math.min(errors.size(), 20));
            String errorStr = operateInfoList.stream().map(IOperateInfo::getMessage).collect(Collectors.joining("\n"));
            errorMsg += errorStr;
        }
        return errorMsg;
    }

    /**
     * Returns false unless the template entry is not auto-balancing, the task generates only the
     * group entry, and both entity types are known. In that case the selected entity's bill is
     * resolved: a sub-entry maps to its grandparent, an entry to its parent, and anything else to
     * itself. The row is generated only when that bill is the source bill and the selected entity
     * is the group entry. Example: source bill X with group entry e1 gives false for entry e1 of X
     * and true for e2 or any entity of another bill.
     */
    public static boolean isSkipGenerate(ISingleTaskContext taskContext, TplEntryCompiler tplEntryCompiler) {
        if (!tplEntryCompiler.getVchTempEntry().isAutoBal()
                && taskContext.isOnlyGenGroupEntry()
                && taskContext.getSrcEntityType() != null
                && tplEntryCompiler.getSelectedSourceEntity() != null) {
            MainEntityType srcEntityType = taskContext.getSrcEntityType();
            EntityType entity = tplEntryCompiler.getSelectedSourceEntity();
            String billType = entity.getName();
            if (entity instanceof SubEntryType){
                billType = entity.getParent().getParent().getName();
            } else if (entity instanceof EntryType) {
                billType = entity.getParent().getName();
            }
            if(StringUtils.isEquals(srcEntityType.getName(), billType)) {
                return !StringUtils.isEquals(entity.getName(), taskContext.getGroupEntryName());
            }
            return true;
        }
        return false;
    }
}
