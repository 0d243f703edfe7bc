/*
 * A singleton service that builds change-data-capture group task records for accounting schemes
 * and writes the rows of those groups into the universal journal database that is resolved for
 * each scheme. Building groups goes to FahCDCTaskDaoImpl, with group sizes taken from mutable
 * instance fields. Syncing runs saveSyncData → syncCDCGrpRecToCK, which switches on the data type
 * and loads rows through the dimension DAO or the task DAO, then writes them through _syncRecToCK
 * inside a transaction. Groups are marked completed, with any exception stack, in a separate new
 * transaction, either by _syncRecToCK or by the finally block of syncCDCGrpRecToCK. Counts move
 * between methods as long arrays from CKCDCTaskStatisticEnum.createDefaultRow.
 */
package kd.fi.vla.fah.services.cdc;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.autogen.dtos.journal.FahUjMainDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.dao.cdc.FahCDCTaskDaoImpl;
import kd.fi.vla.fah.dao.regdim.FahRegSyncDimDaoImpl;
import kd.fi.vla.fah.dto.bizdim.FahCKDimGrpValueDTOs;
import kd.fi.vla.fah.models.regdim.FahBizDimGrpTypeToCKDimGrpMapCache;
import kd.fi.vla.fah.services.regdim.FahRegVchCommonDimService;

/**
 * CK 端CDC(ChangeData Capture) 同步服务
 *
 */
public class FahClickhouseCDCServiceImpl {
    private static final Log logger = LogFactory.getLog(FahClickhouseCDCServiceImpl.class);


    /**
     * Eagerly created single instance, so the group-size fields below are shared by every caller
     * of getInstance.
     */
    private static final FahClickhouseCDCServiceImpl instance = new FahClickhouseCDCServiceImpl();

    public static FahClickhouseCDCServiceImpl getInstance() {
        return instance;
    }

    /**
     * Both DAOs are fetched once, when the singleton is constructed, and reused for every call.
     */
    private FahCDCTaskDaoImpl cdcTaskDao = FahCDCTaskDaoImpl.getInstance();

    private FahRegSyncDimDaoImpl regSyncDimDao = FahRegSyncDimDaoImpl.getInstance();

    /**
     * 同步到CK时，按组的大小字数设定
     */
    private int CKSyncGrpSize_EventHeader = 5000;

    /**
     * 同步时，按组的大小字数设定
     */
    private int CKSyncGrpSize_EvtBizDimGrp = 3000;

    /**
     * 维度记录组大小
     */
    private int CKSyncGrpSize_FlexDimGrp = 5000;

    /**
     * 构建事件头同步任务组时的缓存组数
     */
    private int Cache_SyncGrpCnt = 10;


    /**
     * 利用数据库聚集索引递增，可构建一些时间范围内的 同步任务组信息
     *
     * @param requestId
     * @param schemeIds
     * @param eachGrpSize
     * @param reversed
     * @return
     */
    public long[] build_CDCGrpTaskRec_EventHeader(long requestId, Collection<Long> schemeIds,
                                                  int eachGrpSize, boolean reversed,
                                                  boolean waitBizDataCompleted) throws Exception {
        // Holds the start time and is turned into the elapsed milliseconds when the log line is
        // written.
        long timeCost = System.currentTimeMillis();
        long[] result = cdcTaskDao.build_CDCGrpTaskRec_EventHeader(requestId, schemeIds, eachGrpSize, reversed, Cache_SyncGrpCnt, waitBizDataCompleted);
        // The log labels the result positions as created group count, fetched record count, last
        // max record id and error count; this method passes the DAO array back unchanged.
        logger.info("build_CDCGrpTaskRec_EventHeader-> Result=[0:CreateGrpCnt, 1:TotalFetchRecCnt, 2. LastMaxRecId, 3.ErrorCnt] => {}], TimeCost={}",
                Arrays.toString(result), (System.currentTimeMillis() - timeCost));
        return result;
    }

    public long[] build_CDCGrpTaskRec_EventHeader(long requestId, Collection<Long> schemeIds,
                                                  boolean reversed,
                                                  boolean waitBizDataCompleted) throws Exception {
        // Uses the current CKSyncGrpSize_EventHeader value (5000 unless a setter changed it) as
        // the size of each group.
        return build_CDCGrpTaskRec_EventHeader(requestId, schemeIds, CKSyncGrpSize_EventHeader, reversed, waitBizDataCompleted);
    }

    /**
     * 从CDC 任务模板中复制CDC配置信息，到某个帐套方案中
     *
     * @param targetSchemeId 待建CDC 任务的 帐套方案ID
     * @param cdcRequestId   待建CDC 任务的 requestId，唯一编号
     * @param templateRequestId 模板CDC 任务的 requestId
     * @return
     */
    public long[] copyUJCDCTaskToScheme(long targetSchemeId, long cdcRequestId, long templateRequestId) {
        // Pure delegation; the DAO creates the target scheme's tasks under cdcRequestId from the
        // template request's configuration.
        return cdcTaskDao.copyUJCDCTaskToScheme(targetSchemeId, cdcRequestId, templateRequestId);
    }


    /**
     * 创建日志同步组任务
     * 按照【schemeId,dataType】的维度，构建起增量同步的数据任务
     *
     * @param requestId
     * @param schemeIds
     * @param ckCdcTaskDataType
     * @param requiredGrpSize 每组的大小，如果<=0 就按数据类型选默认值
     * @return
     */
    public long[] build_CDCGrpTaskRec(long requestId, Collection<Long> schemeIds,
                                      @NotNull CKCDCTaskDataTypeEnum ckCdcTaskDataType,
                                      int requiredGrpSize) {
        // Event header groups are built by build_CDCGrpTaskRec_EventHeader instead, so this
        // overload rejects that type before it checks anything else.
        if (ckCdcTaskDataType == CKCDCTaskDataTypeEnum.Event_Header) {
            throw new UnsupportedOperationException("Build UJ CDC Grp Task Record, is not support by this method!");
        } else if (schemeIds == null || schemeIds.isEmpty()) {
            // With no schemes it returns a fresh default statistics row and never calls the DAO.
            return CKCDCTaskStatisticEnum.createDefaultRow();
        } else {
            int grpSize;
            // Picks the group size: a positive requiredGrpSize wins, otherwise a default per type;
            // e.g. -1 with AcctAssit_Dim_Grp gives 5000, -1 with EvtBiz_Dim_Grp gives 3000, and
            // 2000 with either type gives 2000.
            switch (ckCdcTaskDataType) {
                case AcctAssit_Dim_Grp:
                case Vch_Desc_Dim_Grp: {
                    grpSize = requiredGrpSize <= 0 ? CKSyncGrpSize_FlexDimGrp : requiredGrpSize;
                    break;
                }
                default: {
                    grpSize = requiredGrpSize <= 0 ? CKSyncGrpSize_EvtBizDimGrp : requiredGrpSize;
                    break;
                }
            }
            long[] total_result = CKCDCTaskStatisticEnum.createDefaultRow();
            for (Long schemeIdObj : schemeIds) {
                // Unboxing here throws a NullPointerException if the collection holds a null id.
                long schemeId = schemeIdObj;
                long timeCost = System.currentTimeMillis();
                long[] cdc_grp = cdcTaskDao.build_CDCGrpTaskRec_DimGrp(schemeId, requestId,
                        ckCdcTaskDataType, grpSize, 100); //每个scheme 最多缓存刷出100组任务
                logger.info("build_CDCGrpTaskRec: {}, grpSize={} -> Result=[0:CreateGrpCnt, 1:TotalFetchRecCnt, 3. LastMaxRecId] => {}} - TimeCost={}",
                        ckCdcTaskDataType, grpSize,
                        ArrayUtils.dumpArray(cdc_grp),
                        (System.currentTimeMillis() - timeCost));
                // Folds this scheme's counts into total_result, so the returned row covers all
                // schemes in iteration order.
                CKCDCTaskStatisticEnum.mergeLongArray(total_result, cdc_grp);
            }
            return total_result;
        }
    }

    /**
     * 按任务 grpSize 以及缓存刷出的方式，创建不同帐套方案的 CDCTaskGrpRec 记录数据
     *
     * @param schemeId
     * @param requestId
     * @param ckCdcTaskDataType
     * @param grpSize
     * @param maxCacheGrpCnt
     * @return
     */
    public long[] build_CDCGrpTaskRec_DimGrp(long schemeId, long requestId,
                                      CKCDCTaskDataTypeEnum ckCdcTaskDataType,
                                      int grpSize, int maxCacheGrpCnt) {
        return cdcTaskDao.build_CDCGrpTaskRec_DimGrp(schemeId, requestId, ckCdcTaskDataType,
                grpSize, maxCacheGrpCnt);
    }

    /**
     * 按默认组大小创建CDCGrpTask
     *
     * @param requestId
     * @param schemeIds
     * @param ckCdcTaskDataType
     * @return
     */
    public long[] build_CDCGrpTaskRec(long requestId, @NotNull Collection<Long> schemeIds,
                                      @NotNull CKCDCTaskDataTypeEnum ckCdcTaskDataType) {
        // Passing -1 makes the type-based default group size apply.
        return build_CDCGrpTaskRec(requestId, schemeIds, ckCdcTaskDataType, -1);
    }


    /**
     * 获取并锁定待同步的任务清单
     *
     * @param schemeId
     * @param fetchBatchCnt
     * @param failedRecords 是否重试异常的任务
     * @return
     */
    public FahCDCGrpTaskDTOs getAndLockedCDCGrpTask(long schemeId, int fetchBatchCnt,
                                                    CKCDCTaskDataTypeEnum dataType,
                                                    boolean failedRecords) {
        // The null argument and Boolean.FALSE leave the readiness check to the caller; this method
        // only fetches and locks up to fetchBatchCnt groups of the given type.
        return cdcTaskDao.getAndLocked_CDCGrpTask(schemeId, fetchBatchCnt, dataType, failedRecords, null,
                Boolean.FALSE /* 不在这里判断就绪性 */);
    }


    /**
     * 加载 CKCDCTaskDataTypeEnum#Event_Header 任务组待同步的日志记录
     *
     * @param grpTaskDTOs
     * @return
     */
    public FahUjMainDTOs loadNeedToSyncUniversalJournalRecords(FahCDCGrpTaskDTOs grpTaskDTOs) {
        // Only a null DTO set or a negative record count returns null; a count of zero still goes
        // on to load by the, possibly empty, id set.
        if (grpTaskDTOs == null || grpTaskDTOs.getRecCnt() < 0) {
            return null;
        } else {
            // Takes the distinct values of the id column, so duplicate group rows load each group
            // only once.
            Collection<Long> grpIds = grpTaskDTOs.getColumnAllDistinctValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
            return loadNeedToSyncUniversalJournalRecords(grpIds);
        }
    }

    public FahUjMainDTOs loadNeedToSyncUniversalJournalRecords(Collection<Long> cdcGrpIds) {
        long time = System.currentTimeMillis();
        try {
            // Logging sits in finally so the elapsed time is recorded even when the DAO throws.
            return cdcTaskDao.loadNeedToSyncUniversalJournalRecords(cdcGrpIds, null);
        } finally {
            logger.info("loadNeedToSyncUniversalJournalRecords: cdcGrpIds={}, timeCost={}",
                    cdcGrpIds, (System.currentTimeMillis() - time));
        }
    }


    /**
     * 保存同步的数据
     *
     * @param schemeId
     * @param dtos                数据记录
     * @param cdcGrpIds           所属同步组ID
     * @param afterSyncFunc       给回调函数，必要的时候才处理
     * @return
     */
    protected int _syncRecToCK(long schemeId,
                               @NotNull AbstractBaseDTOCollection dtos,
                               Collection<Long> cdcGrpIds,
                               Consumer<Integer> afterSyncFunc) {
        // Stays -1 when dtos is null; in that case no transaction is opened and the groups are not
        // marked completed here.
        int result = -1;
        Exception exceptionBuf = null;
        DBRoute dbRoute = DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId);
        FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(schemeId, "syncRecToCK", logger);
        if (dtos != null) {
            // TX.required joins the caller's transaction or starts one, so the insert and the
            // afterSyncFunc callback run in the same transaction.
            try (TXHandle ignore = TX.required()) {
                try {
                    timeCostMeter.startStep(String.format("=>%s Cnt=%d", dtos.getTableName(), dtos.getTotalRowCnt()));
                    int[] syncResult = cdcTaskDao.doInsert(dbRoute, dtos);
                    // The success count is derived from the per-statement insert results and is
                    // what the callback and the caller receive.
                    result = cdcTaskDao.parseSuccessCnt(syncResult);
                    if (afterSyncFunc != null) {
                        afterSyncFunc.accept(result);
                    }
                } catch (Exception ex) {
                    logger.error(ex.getLocalizedMessage(), ex);
                    timeCostMeter.stepFailed(ex);
                    // Kept so the finally block can store the exception's stack on the group
                    // records before the exception propagates.
                    exceptionBuf = ex;
                    throw ex;
                }
            } finally {
                // The finally runs after the insert handle has closed; requiresNew gives the
                // status update its own transaction, so groups are marked completed whether the
                // insert succeeded or threw.
                try (TXHandle ignore2 = TX.requiresNew()) {
                    timeCostMeter.stopAndStartNewStep("completedCDCTaskGrpStatus");
                    cdcTaskDao.completedCDCTaskGrpStatus(cdcGrpIds, FahExceptionHelper.dumpExceptionStack(exceptionBuf));
                    timeCostMeter.stepCompleted();
                }
            }
        }
        return result;
    }


    /**
     * 将ku 原始账册事件主记录同步到CK 同步对应的信息
     *
     * @param schemeId            帐套方案ID
     * @param cdcGrpIds           CDC 任务组ID集合
     * @param afterSyncFunc       是否完成后执行函数
     * @return
     */
    public int syncUniversalJournalRecToCK(long schemeId, Collection<Long> cdcGrpIds, Consumer<Integer> afterSyncFunc) {
        // Databases that support update first flag the rows of earlier syncs of these events in
        // place; then the records are loaded and inserted, and _syncRecToCK completes the groups.
        if (DatabaseDDLHelperFactory.getUniversal_Journal_DatabaseType(schemeId).isSupportUpdate()) {
            cdcTaskDao.updateUniversalJournalRecords(cdcGrpIds);
        }
        FahUjMainDTOs dto = loadNeedToSyncUniversalJournalRecords(cdcGrpIds);
        // A null result from loading is passed through; _syncRecToCK then returns -1 without
        // completing the groups.
        return _syncRecToCK(schemeId, dto, cdcGrpIds, afterSyncFunc);

    }

    public int syncUniversalJournalRecToCK(long schemeId, Collection<Long> cdcGrpIds) {
        return syncUniversalJournalRecToCK(schemeId, cdcGrpIds, null);
    }

    /**
     * 将ku 原始账册事件主记录同步到CK 同步对应的信息
     *
     * @param schemeId
     * @param grpTaskDTOs
     * @param afterSyncFunc
     * @return
     */
    public int syncUniversalJournalRecToCK(long schemeId, FahCDCGrpTaskDTOs grpTaskDTOs, Consumer<Integer> afterSyncFunc) {
        // No null check here, unlike saveSyncData: a null grpTaskDTOs throws when its ids are
        // read.
        Collection<Long> grpIds = grpTaskDTOs.getColumnAllDistinctValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
        return syncUniversalJournalRecToCK(schemeId, grpIds, afterSyncFunc);
    }

    /**
     * 按同步组同步增量数据到CK
     *
     * @param schemeId              帐套方案ID
     * @param cdcTaskType           同步的业务数据类型
     * @param cdcGrpIds             同步的增量集合范围
     * @param afterSyncFunc         后续处理函数
     * @return
     */
    public long[] syncCDCGrpRecToCK(long schemeId, @NotNull CKCDCTaskDataTypeEnum cdcTaskType,
                                    Collection<Long> cdcGrpIds,
                                    BiConsumer<CKCDCTaskDataTypeEnum, Integer> afterSyncFunc) {
        AbstractBaseDTOCollection dto = null;
        long[] resultCnts = CKCDCTaskStatisticEnum.createDefaultRow();
        int sync_save_result = 0;
        boolean needUpdateCDCTaskStatus = Boolean.TRUE;
        Exception errorBuf = null;
        try {
            switch (cdcTaskType) {
                //维度记录的同步，通过 groupId 范围动态加载待同步的数据行
                case AcctAssit_Dim_Grp: {
                    try {
                        // Starts from an empty DTO that the DAO extends with this scheme's
                        // registered account-assist dimension fields; every group below appends
                        // into this same object, so a single insert covers all groups.
                        FahCKDimGrpValueDTOs resultDTO = regSyncDimDao.appendRegDimFields(schemeId, DimCategoryEnum.Acct_Asst_Dim,
                                new FahCKDimGrpValueDTOs());
                        dto = resultDTO;
                        // Primary keys are not generated by the DTO, and rows go to the
                        // non-alternate target table of the account-assist category.
                        resultDTO.setAutoPKFunction(Boolean.FALSE);
                        resultDTO.setTargetTableName(DimCategoryEnum.Acct_Asst_Dim.getTargetCKTableName(Boolean.FALSE));
                        //加载flex的维度信息
                        FahBizDimGrpTypeToCKDimGrpMapCache dimGrpMapCache = regSyncDimDao.loadUJRegDimInfoCache(schemeId, DimCategoryEnum.Acct_Asst_Dim);
                        // Maps each dimension name to the column positions it is written to, used
                        // while flex dimension values are filled into rows.
                        Map<String, List<Integer>> dimPosLookupMap = dimGrpMapCache.buildDimNameWritePosLookupMap();
                        // Each element is read as [group id, start id, end id], matching the log
                        // below.
                        List<Long[]> cdcGrps = cdcTaskDao.getCDCTaskGrp_SrcRecRange(cdcGrpIds);
                        for (Long[] cdcGrp : cdcGrps) {
                            long time = System.currentTimeMillis();
                            // Per the log, batch_result holds max id, fetch count and error count
                            // at positions 0 to 2.
                            long[] batch_result = regSyncDimDao.loadPG_DimGrpValue_FlexDim(DimCategoryEnum.Acct_Asst_Dim,
                                    dimPosLookupMap, cdcGrp[0], cdcGrp[1], cdcGrp[2], resultDTO);
                            logger.info("Fetch CDCTask[Id={}, StartId={}, EndId={}]: Load Result:[MaxId={}, FetchCnt={}, ErrorCnt={}], TimeCost={}ms",
                                    cdcGrp[0], cdcGrp[1], cdcGrp[2],
                                    batch_result[0], batch_result[1], batch_result[2],
                                    (System.currentTimeMillis() - time));
                            // Fetch and error counts are summed over all groups, while the max
                            // record id is set from each batch in turn, so the last group's value
                            // remains.
                            CKCDCTaskStatisticEnum.TotalRecCnt.sumStatistic(resultCnts, batch_result);
                            CKCDCTaskStatisticEnum.MaxRecId.settStatistic(resultCnts, batch_result);
                            CKCDCTaskStatisticEnum.ErrorCnt.sumStatistic(resultCnts, batch_result);
                        } //end for(cdcGroups)
                    } catch (Exception ex) {
                        // The flag is still true at this point, so the finally block completes the
                        // groups and stores this exception's stack.
                        errorBuf = ex;
                        throw ex;
                    }
                    // If no group yielded rows, nothing is written and the finally block marks the
                    // groups completed.
                    if (dto.getTotalRowCnt() > 0) {
                        // Cleared before the call so that, if _syncRecToCK throws, its own finally
                        // has already completed the groups and this method's finally does not do
                        // it again.
                        needUpdateCDCTaskStatus = Boolean.FALSE;
                        sync_save_result = _syncRecToCK(schemeId, dto, cdcGrpIds, (cnt) -> {
                            if(afterSyncFunc != null) {
                                afterSyncFunc.accept(cdcTaskType, cnt);
                            }
                        });
                        // A result of zero or less makes the finally block record group completion
                        // once more.
                        needUpdateCDCTaskStatus = sync_save_result <= 0;
                        CKCDCTaskStatisticEnum.SuccessCnt.sumStatistic(resultCnts, sync_save_result);
                    }
                    break;
                }
                case Vch_Desc_Dim_Grp: { // 备注中的动态信息，无需单独同步处理
                    // Neither a write nor a status update happens here, so this method leaves
                    // these groups as they are.
                    needUpdateCDCTaskStatus = Boolean.FALSE;
                    break;
                }
                //单值维度记录的同步，需要和维度表关联后才能补齐信息
                case EvtBiz_Dim_Grp: {
                    //加载待同步信息 ck_syncgrp_id
                    dto = regSyncDimDao.loadPG_DimGrpValues_EvtBizDim(schemeId, cdcGrpIds, Boolean.FALSE);
                    // A null or empty load skips the write and lets the finally block complete the
                    // groups, with no exception stack.
                    if (dto != null && dto.getTotalRowCnt() > 0) {
                        needUpdateCDCTaskStatus = Boolean.FALSE;
                        sync_save_result = _syncRecToCK(schemeId, dto, cdcGrpIds, (cnt) -> {
                            if(afterSyncFunc != null) {
                                afterSyncFunc.accept(cdcTaskType, cnt);
                            }
                        });
                        needUpdateCDCTaskStatus = sync_save_result <= 0;
                        // Both success and total counts are set to the written count, rather than
                        // summed, because this type makes a single write.
                        CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(resultCnts, sync_save_result);
                        CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(resultCnts, sync_save_result);
                    }
                    break;
                }
                case Event_Header: {
                    //主表的记录，支持Update的库直接更新，否则加载后写入
                    needUpdateCDCTaskStatus = Boolean.FALSE;
                    // The callback is wrapped so the caller's BiConsumer also gets the data type;
                    // syncUniversalJournalRecToCK updates, loads and writes the records.
                    sync_save_result = syncUniversalJournalRecToCK(schemeId, cdcGrpIds, (cnt) -> {
                        if(afterSyncFunc != null) {
                            afterSyncFunc.accept(cdcTaskType, cnt);
                        }
                    });
                    needUpdateCDCTaskStatus = sync_save_result <= 0;
                    CKCDCTaskStatisticEnum.SuccessCnt.sumStatistic(resultCnts, sync_save_result);
                    // Total records is taken as the written count, since the loaded record count
                    // is not returned from that path.
                    CKCDCTaskStatisticEnum.TotalRecCnt.sumStatistic(resultCnts, sync_save_result);
                    break;
                }
                case Common_Vch_Dim: {
                    //凭证公共辅助核算维度注册处理
                    needUpdateCDCTaskStatus = Boolean.FALSE;
                    long[] regCommonDimRes = FahRegVchCommonDimService.getInstance().tryReg_CdcTask_ComAssistDim(schemeId,
                            cdcGrpIds, UJCDCCommonConstant.Data_Sync_DLock_Wait_TimeOut);
                    // The registration counts are merged, and the returned row replaces
                    // resultCnts.
                    resultCnts = CKCDCTaskStatisticEnum.mergeLongArray(resultCnts, regCommonDimRes);
                    break;
                }
            } //end switch
        } finally {
            // True only when no write path took charge of the groups, or when a write reported
            // zero or fewer rows.
            if (needUpdateCDCTaskStatus) {
                try (TXHandle ignore2 = TX.requiresNew()) {
                    cdcTaskDao.completedCDCTaskGrpStatus(cdcGrpIds, FahExceptionHelper.dumpExceptionStack(errorBuf));
                }
            }
        }
        return resultCnts;
    }

    public long[] syncCDCGrpRecToCK(long schemeId, @NotNull CKCDCTaskDataTypeEnum cdcTaskType,
                                    Collection<Long> cdcGrpIds) {
        return syncCDCGrpRecToCK(schemeId, cdcTaskType, cdcGrpIds, null);
    }

    /**
     * 将待同步的数据，保存到CK中
     *
     * @param grpTaskDTOs
     * @return 所有数据同步的结果汇总
     */
    public long[] saveSyncData(long schemeId, FahCDCGrpTaskDTOs grpTaskDTOs,
                               BiConsumer<CKCDCTaskDataTypeEnum, Integer> afterSyncFunc) {
        // Null or empty task sets return a default row without any sync or status change.
        if (grpTaskDTOs == null || grpTaskDTOs.getTotalRowCnt() <= 0) {
            return CKCDCTaskStatisticEnum.createDefaultRow();
        } else {
            // The whole batch is treated as one data type, decoded from the DTO set's CDC type
            // code, so mixed-type batches are not split.
            CKCDCTaskDataTypeEnum ckCdcTaskDataType = CKCDCTaskDataTypeEnum.parseByCode(grpTaskDTOs.getCDCType());
            Collection<Long> grpIds = grpTaskDTOs.getColumnAllDistinctValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
            logger.info("Before Sync CDC To CK -> GroupType={}, Ids={}", ckCdcTaskDataType, grpIds);
            return syncCDCGrpRecToCK(schemeId, ckCdcTaskDataType, grpIds, afterSyncFunc);
        }
    }

    public int getCKSyncGrpSize_EventHeader() {
        return CKSyncGrpSize_EventHeader;
    }

    /**
     * Plain unsynchronized field on the singleton; a new value applies to every later event-header
     * build that uses the default size.
     */
    public void setCKSyncGrpSize_EventHeader(int CKSyncGrpSize_EventHeader) {
        this.CKSyncGrpSize_EventHeader = CKSyncGrpSize_EventHeader;
    }

    public int getCKSyncGrpSize_EvtBizDimGrp() {
        return CKSyncGrpSize_EvtBizDimGrp;
    }

    /**
     * Changes the default used when build_CDCGrpTaskRec receives a group size of zero or less for
     * types other than the two flex dimension types.
     */
    public void setCKSyncGrpSize_EvtBizDimGrp(int CKSyncGrpSize_EvtBizDimGrp) {
        this.CKSyncGrpSize_EvtBizDimGrp = CKSyncGrpSize_EvtBizDimGrp;
    }

    public int getCKSyncGrpSize_FlexDimGrp() {
        return CKSyncGrpSize_FlexDimGrp;
    }

    /**
     * Changes the default for AcctAssit_Dim_Grp and Vch_Desc_Dim_Grp when no positive group size
     * is given.
     */
    public void setCKSyncGrpSize_FlexDimGrp(int CKSyncGrpSize_FlexDimGrp) {
        this.CKSyncGrpSize_FlexDimGrp = CKSyncGrpSize_FlexDimGrp;
    }

    public int getCache_SyncGrpCnt() {
        return Cache_SyncGrpCnt;
    }

    /**
     * Passed to the DAO as the number of groups cached when event-header groups are built.
     */
    public void setCache_SyncGrpCnt(int cache_SyncGrpCnt) {
        Cache_SyncGrpCnt = cache_SyncGrpCnt;
    }


}
