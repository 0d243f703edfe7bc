/*
 * Registers common assist (Common_Vch_Dim) dimension values referenced by CDC group tasks into the
 * scheme's universal journal database, then sets each group task's child process status.
 * tryReg_CdcTask_ComAssistDim takes a distributed lock and splits the task ids into chunks of
 * 2000. Each chunk goes to the small-batch method, which loads the unregistered dimension ids
 * grouped by (orgId, acctBookTypeId) and resolves their column positions through
 * getComAssistWritePosMap. It then fills a batch DTO, inserts it in its own transaction and
 * records the status in another. Write positions are derived in four steps: account book per (org,
 * book type), the book's account table id, the common assist items of that table, and the scheme's
 * registered dim id to column position map. Statistics come back as CKCDCTaskStatisticEnum rows
 * and are merged across chunks.
 */
package kd.fi.vla.fah.services.regdim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.clickhouse.FahDimGrpVchCommonDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dao.regdim.FahRegSyncDimDaoImpl;
import kd.fi.vla.fah.dao.regdim.FahRegVchCommonDimDaoImpl;
import kd.fi.vla.fah.models.regdim.FahBizDimGrpTypeToCKDimGrpMapCache;

public class FahRegVchCommonDimService {

    private static final Log logger = LogFactory.getLog(FahRegVchCommonDimService.class);

    private static final FahRegVchCommonDimService instance = new FahRegVchCommonDimService();

    public static FahRegVchCommonDimService getInstance() {
        return instance;
    }

    /**
     * Collaborators are taken from their singletons at construction; being protected fields,
     * subclasses can reassign them.
     */
    protected RegisterSyncDimFieldServiceImpl regDimService = RegisterSyncDimFieldServiceImpl.getInstance();

    protected FahRegSyncDimDaoImpl syncDimDao = FahRegSyncDimDaoImpl.getInstance();

    protected FahRegVchCommonDimDaoImpl commonDimDao = FahRegVchCommonDimDaoImpl.getInstance();

    /**
     * 是否包含尚未注册的辅助核算
     *
     * @param schemeId      方案id
     * @param cdcGrpTaskIds 分组任务id 列表
     * @return 是否存在
     */
    public boolean isCdcTask_Contain_Notreg_ComAssistDim(long schemeId, Collection<Long> cdcGrpTaskIds) {
        return commonDimDao.isCdcTask_ContainUnRegComAssistDim(schemeId, cdcGrpTaskIds);
    }

    /**
     * 尝试注册指定CDC分组任务中 包含但未注册 的
     * Common_Vch_Dim 辅助核算维度，超过单批上限时分批处理
     *
     * @param schemeId        方案id
     * @param cdcGrpTaskIds   CDC分组任务id列表
     * @param lockWaitTimeOut 获取锁的等待时间
     * @return 返回 错误&成功 的记录统计；无需注册或未获取到锁时返回null
     */
    public long[] tryReg_CdcTask_ComAssistDim(long schemeId,
                                              final Collection<Long> cdcGrpTaskIds, long lockWaitTimeOut) {
        // Empty input returns null before any database check or lock.
        if (cdcGrpTaskIds == null || cdcGrpTaskIds.isEmpty()) {
            return null;
        }
        //设置下分批搬迁的大小
        final boolean isSingleBatch;
        // The pre-check only runs for 2000 ids or fewer; for larger inputs the && short-circuits
        // and each chunk discovers on its own whether it has work. For example, 2000 ids are
        // checked up front, but 2001 ids go straight to chunking.
        if ((isSingleBatch = cdcGrpTaskIds.size() <= 2000) &&
                !commonDimDao.isCdcTask_ContainUnRegComAssistDim(schemeId, cdcGrpTaskIds)) {
            //表中没有需要同步的辅助相核算
            return null;
        }
        // Non-reentrant lock under the same key as FahCheckAndRegCKTabDimColumnService's batch
        // check. If it is not obtained within lockWaitTimeOut, execution falls through to return
        // null.
        try (final DLock lock = DLock.create("FAH|CheckAndRegCKDims").fastMode()) {
            // 使用锁锁定
            if (lock.tryLock(lockWaitTimeOut)) {
                if (isSingleBatch) {
                    return __tryReg_CdcTask_ComAssistDim_small_batch(schemeId, cdcGrpTaskIds);
                } else {
                    // Accumulator for the multi-chunk path. If every chunk returns null, this
                    // default row, not null, is what the caller receives.
                    long[] resultCnts = CKCDCTaskStatisticEnum.createDefaultRow();

                    final List<Long> grpBuf = new ArrayList<>(cdcGrpTaskIds);
                    final int totalCnt;
                    // Chunks of 2000 over a copied list. For example, 4500 ids give the ranges
                    // [0,2000), [2000,4000) and [4000,4500).
                    for (int i = 0, totalCnt1 = (totalCnt = grpBuf.size()); i < totalCnt1; i += 2000) {
                        // subList is a view over grpBuf, so the chunk is not copied.
                        List<Long> currentCDCGrpIds = grpBuf.subList(i, Math.min(i + 2000, totalCnt));
                        long[] fragment = __tryReg_CdcTask_ComAssistDim_small_batch(schemeId, currentCDCGrpIds);

                        // A null fragment means the chunk had nothing to register or no write
                        // positions. Its tasks are marked COMPLETED in a separate new transaction
                        // and the chunk adds nothing to the totals.
                        if (fragment == null && currentCDCGrpIds != null && !currentCDCGrpIds.isEmpty()) {
                            //没有数据要转存，直接更新分组任务状态为完成
                            try (TXHandle tx = TX.requiresNew()) {
                                FahBaseDaoImpl.updateTableFieldValue(
                                        FAHCommonConstant.FAH,
                                        currentCDCGrpIds,
                                        "t_fah_cdc_grptask",
                                        FahCDCGrpTaskEnum.ChildProcessStatus.getDBFieldNumber(), TaskStatusEnum.COMPLETED);
                            }
                            continue;
                        }
                        resultCnts = CKCDCTaskStatisticEnum.mergeLongArray(resultCnts, fragment);
                    }

                    return resultCnts;
                }
            }
        } catch (Exception ex) {
            // By the time this catch runs, the try-with-resources has already closed the lock. The
            // exception is logged and rethrown unchanged.
            logger.error(ex.getLocalizedMessage(), ex);
            throw ex;
        }
        // Reached only when the lock was not acquired.
        return null;
    }


    /**
     * 带状态更新事物
     * 按特定CDC分组任务注册辅助核算维度
     *
     * @param schemeId      执行方案
     * @param cdcGrpTaskIds 执行的CDC分组任务
     * @return 返回统计
     */
    protected long[] __tryReg_CdcTask_ComAssistDim_small_batch(long schemeId, final Collection<Long> cdcGrpTaskIds) {
        // Keys are (orgId, acctBookTypeId) pairs. Each Long[] row holds up to two dimension ids,
        // at index 0 and 1.
        Map<PairTuple<Long, Long>, List<Long[]>> regDimGrps = commonDimDao.loadCdcTask_NotReg_ComAssistDim(schemeId, cdcGrpTaskIds);
        // This null return, and the one below, leaves the task status untouched; only the
        // multi-chunk caller marks such chunks completed.
        if (regDimGrps == null || regDimGrps.isEmpty()) {
            //没有要注册的新的维度
            return null;
        }
        // For each (org, book type) pair, the lookup gives the account table id and the column
        // positions to write into.
        Map<PairTuple<Long, Long>, PairTuple<Long, int[]>> dimAddrLookup = getComAssistWritePosMap(schemeId, regDimGrps.keySet());
        if (dimAddrLookup == null || dimAddrLookup.isEmpty()) {
            return null;
        }

        final FahDimGrpVchCommonDTOs regDimDTOs = new FahDimGrpVchCommonDTOs();

        //复制方案中表中配置的可用的动态维度到dto中
        syncDimDao.appendRegDimFields(schemeId, DimCategoryEnum.Common_Vch_Dim, regDimDTOs);

        {
            //准备
            PairTuple<Long, int[]> dimGrpInfo;
            int[] dimWritePos;
            List<Long[]> commDimIds;
            for (Map.Entry<PairTuple<Long, Long>, List<Long[]>> en : regDimGrps.entrySet()) {
                // Groups whose pair has no lookup entry are skipped without error.
                if ((dimGrpInfo = dimAddrLookup.get(en.getKey())) == null) {
                    //没有配置表维度，正常跳过
                    continue;
                }
                // Thrown before the insert transaction, so the finally block that writes the task
                // status never runs for this failure.
                if ((dimWritePos = dimGrpInfo.getValue()) == null || dimWritePos.length == 0) {
                    //没有配置对应表的维度配置，属于数据错误
                    throw new FahNotSupportedException(
                            String.format("Unknown Common AssistDimGrp from [OrgId:%d, AcctBookTypeId:%d], dimWritePos=%s, recordCnt=%d",
                                    en.getKey().getKey(),
                                    en.getKey().getValue(),
                                    ArrayUtils.deepToString(dimWritePos),
                                    en.getValue() != null ? en.getValue().size() : 0));
                }

                if ((commDimIds = en.getValue()) == null) {
                    continue;
                }
                // Each row writes dimIds[0] as ID1 at dimWritePos[0] and dimIds[1] as ID2 at
                // dimWritePos[1]. Null or non-positive ids are left unset, but the row is still
                // advanced, so it counts toward the total.
                for (Long[] dimIds : commDimIds) {
                    //执行参数写入
                    if (dimIds[0] != null && dimIds[0] > 0L) {
                        regDimDTOs.setID1(dimIds[0]);
                        regDimDTOs.setExtendColumnValue(dimWritePos[0], dimIds[0], Boolean.TRUE);
                    }
                    if (dimIds[1] != null && dimIds[1] > 0L) {
                        regDimDTOs.setID2(dimIds[1]);
                        regDimDTOs.setExtendColumnValue(dimWritePos[1], dimIds[1], Boolean.TRUE);
                    }
                    //移动到下一行
                    regDimDTOs.moveToNextParamRow();
                }
            }
        }
        //关键步骤: 封闭处理批量执行命令行
        regDimDTOs.completeAndPack();

        //记录总记录数
        long[] resultCnts = CKCDCTaskStatisticEnum.createDefaultRow();
        // The total is recorded before the insert so the error branch can report it as the error
        // count.
        CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(resultCnts, regDimDTOs.getTotalRowCnt());

        //是否执行过程中出现了异常
        boolean withError = Boolean.TRUE;

        //开启写入事务
        try (TXHandle tx = TX.requiresNew()) {
            // Insert runs in a new transaction on the scheme's universal journal route.
            final int[] insertResult = commonDimDao.doInsert(
                    DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId), regDimDTOs);
            int successCnt = commonDimDao.parseSuccessCnt(insertResult);

            if (successCnt != regDimDTOs.getTotalRowCnt()) {
                //出现数据异常
            }
            CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(resultCnts, successCnt);
            // Cleared only after the insert and count succeed; any exception keeps it true, so the
            // finally block writes FAILURE.
            withError = Boolean.FALSE;
        } catch (Exception ex) {
            // On failure every prepared row is counted as an error before the exception
            // propagates.
            CKCDCTaskStatisticEnum.ErrorCnt.settStatistic(resultCnts, regDimDTOs.getTotalRowCnt());
            throw ex;
        } finally {
            //更新分组任务最终执行状态
            try (TXHandle tx = TX.requiresNew()) {
                // Runs in its own new transaction, so the status commits whether or not the insert
                // transaction did. For example, a failed insert leaves the tasks marked FAILURE.
                FahBaseDaoImpl.updateTableFieldValue(
                        FAHCommonConstant.FAH,
                        cdcGrpTaskIds,
                        "t_fah_cdc_grptask",
                        FahCDCGrpTaskEnum.ChildProcessStatus.getDBFieldNumber(),
                        withError ? TaskStatusEnum.FAILURE.getCodeStringValue() : TaskStatusEnum.COMPLETED.getCodeStringValue());
            }
        }

        return resultCnts;
    }


    /**
     * Convenience overload that passes false for keepEmptyConfig.
     */
    public Map<PairTuple<Long, Long>, PairTuple<Long, int[]>> getComAssistWritePosMap(long schemeId,
                                                                                      Collection<PairTuple<Long, Long>> orgAndBookTypes
    ) {
        return getComAssistWritePosMap(schemeId, orgAndBookTypes, Boolean.FALSE);
    }

    /**
     * 获取公司和账簿类型对应的辅助核算维度写入位置
     *
     * @param schemeId          方案id
     * @param orgAndBookTypes   指定分组的公司和账簿类型维度
     * @param keepEmptyConfig   未使用
     * @return 存储辅助核算维度分组id与写位置的映射关系
     */
    public Map<PairTuple<Long, Long>, PairTuple<Long, int[]>> getComAssistWritePosMap(long schemeId,
            Collection<PairTuple<Long, Long>> orgAndBookTypes, boolean keepEmptyConfig
    ) {
        // With no input pairs, no account books or assist items are loaded.
        if (orgAndBookTypes == null || orgAndBookTypes.isEmpty()) {
            return Collections.emptyMap();
        }
        // Pairs whose account book is not found are absent here and so never reach the result map.
        Map<PairTuple<Long, Long>, XLAAccountBook> accountBooks = batchGetAcctBooks(orgAndBookTypes);
        // Keyed by account table id. If two books share a table id, all of their pairs are
        // kept.
        final Map<Long, List<PairTuple<Long, Long>>> orgToAcctBook = new HashMap<>(accountBooks.size());
        accountBooks.entrySet().forEach(en -> {
            orgToAcctBook.computeIfAbsent(en.getValue().getAccountTableId(), k -> new ArrayList<>()).add(en.getKey());
        });

        // Common assist items keyed by account table id, which is how they are matched back to the
        // pairs below.
        Map<Long, List<CommonAssistItem>> dimGrps = AiCommonFieldUtils.batchGetComAssist(orgToAcctBook.keySet());
        if (dimGrps.isEmpty()) {
            return Collections.emptyMap();
        }
        final FahBizDimGrpTypeToCKDimGrpMapCache dimGrpMapCache =
                regDimService.loadCKRegDimInfoCache_cache(schemeId, DimCategoryEnum.Common_Vch_Dim);
        //字段位置搜索表
        final Map<Long, Integer> dimPosMap = dimGrpMapCache.buildDimIdWritePosLookupMap(Boolean.TRUE);
        final Map<PairTuple<Long, Long>, PairTuple<Long, int[]>> resultMap = new HashMap<>(dimGrps.size());

        List<PairTuple<Long, Long>> orgAndBookTypeList;
        for (Map.Entry<Long, List<CommonAssistItem>> en : dimGrps.entrySet()) {
            // Tables without items, or whose id maps to no pair, are skipped.
            if (en.getValue() == null || en.getValue().isEmpty() ||
                    !((orgAndBookTypeList = orgToAcctBook.get(en.getKey())) != null)) {
                continue;
            }

            // Positions follow the item order. For example, items A and B registered at columns 3
            // and 7 give {3, 7}.
            int[] dimPos = new int[en.getValue().size()];
            int i = 0;
            for (CommonAssistItem dim : en.getValue()) {
                // Every item's id must be in dimPosMap; a missing id yields null, and unboxing it
                // into the int array throws NullPointerException.
                dimPos[i++] = dimPosMap.get(dim.getId());
            }

            // All pairs sharing an account table receive the same table id and the same int[]
            // instance.
            for (PairTuple<Long, Long> orgAndBookType : orgAndBookTypeList) {
                resultMap.put(orgAndBookType, new PairTuple(en.getKey(), dimPos));
            }
        }
        return resultMap;
    }

    /**
     * Returns account books for the pairs and caches them in ThreadCache under "DAPGetAcctBooks|"
     * plus the pair's string form, so repeat lookups on the same thread skip the query. Only cache
     * misses are queried in one batch. Pairs the query does not return stay absent and are queried
     * again on the next call.
     */
    protected Map<PairTuple<Long, Long>, XLAAccountBook> batchGetAcctBooks(
            Collection<PairTuple<Long, Long>> orgAndBookTypes
    ) {
        if (orgAndBookTypes == null || orgAndBookTypes.isEmpty()) {
            return Collections.emptyMap();
        }

        final Map<PairTuple<Long, Long>, XLAAccountBook> result = new HashMap<>(orgAndBookTypes.size());
        final List<PairTuple<Long, Long>> fetchIds = new ArrayList<>(orgAndBookTypes.size());
        {
            //加载非空的 账簿查询
            Object buf;
            for (PairTuple<Long, Long> grp : orgAndBookTypes) {
                // The cache key depends on PairTuple's toString, so two pairs with the same string
                // form share one entry.
                if ((buf = ThreadCache.get("DAPGetAcctBooks|" + grp)) != null) {
                    result.put(grp, (XLAAccountBook) buf);
                    continue;
                }
                fetchIds.add(grp);
            }
        }

        if (fetchIds.isEmpty()) {
            return result;
        }

        // Newly fetched books are cached before being merged, so later calls on this thread find
        // them.
        Map<PairTuple<Long, Long>, XLAAccountBook> queryResult = FahGenerateXLADataDao.batchGetAcctBooks(fetchIds);
        for (Map.Entry<PairTuple<Long, Long>, XLAAccountBook> en : queryResult.entrySet()) {
            ThreadCache.put("DAPGetAcctBooks|" + en.getKey(), en.getValue());
        }

        result.putAll(queryResult);
        return result;
    }

    /**
     * Resolves the (org, book type) pairs of the given CDC group tasks and maps them to write
     * positions. It returns an empty map when the tasks yield no pairs.
     */
    public Map<PairTuple<Long, Long>, PairTuple<Long, int[]>> getCDCGrp_ComAssistWritePosMap(
            long schemeId, Collection<Long> cdcTaskGrpIds
    ) {
        List<PairTuple<Long, Long>> orgAcctBooks = getCDCTask_OrgAndAcctBooks(schemeId, cdcTaskGrpIds);
        if (orgAcctBooks == null || orgAcctBooks.isEmpty()) {
            return Collections.emptyMap();
        }
        return getComAssistWritePosMap(schemeId, orgAcctBooks);
    }

    /**
     * @return Left:orgId Right:AcctBookType
     */
    public List<PairTuple<Long, Long>> getCDCTask_OrgAndAcctBooks(long schemeId, Collection<Long> cdcTaskGrpIds) {
        return commonDimDao.getCDCTask_OrgAndAcctBooks(schemeId, cdcTaskGrpIds);
    }

}
