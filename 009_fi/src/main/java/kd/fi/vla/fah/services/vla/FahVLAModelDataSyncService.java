/*
 * Coordinates loading of CDC group task data into VLA model tables, and the bookkeeping around it,
 * mostly by delegating to DAO singletons. Initial loading is driven by a loading task created for
 * a model: Universal_Journal group tasks are handed out in batches and synced through the model's
 * cached rule scripts. Delta loading first claims NEW Event_Header group tasks per scheme. It then
 * either records sync logs for the given models or, when no model is given, marks the tasks
 * complete. Before a sync, getPreQueryFilterValue gathers the base data and assistant numbers that
 * the rules reference into one IDConverterHelper, which the rule SQL rebuild then uses for
 * conversion. Results come back as statistic rows built by CKCDCTaskStatisticEnum, while rollback
 * and missing-data catch-up read t_fah_VLA_Model directly.
 */
package kd.fi.vla.fah.services.vla;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.constant.enums.vla.VLARollbackType;
import kd.fi.vla.fah.dao.cdc.FahCDCTaskDaoImpl;
import kd.fi.vla.fah.dao.vla.FahVLAConfigDaoImpl;
import kd.fi.vla.fah.dao.vla.FahVLADataSyncDaoImpl;
import kd.fi.vla.fah.models.vla.FahVLADataSyncExecuteScripts;
import kd.fi.vla.fah.models.vla.VLADataSyncRule;

/**
 * 数据同步
 */
public class FahVLAModelDataSyncService {
    private static final Log logger = LogFactory.getLog(FahVLAModelDataSyncService.class);

    /**
     * Eagerly created shared instance returned by getInstance.
     */
    private static final FahVLAModelDataSyncService instance = new FahVLAModelDataSyncService();

    public static FahVLAModelDataSyncService getInstance() {
        return instance;
    }


    /**
     * DAO and service singletons fetched once when the instance is built; they are the only state
     * the methods share.
     */
    private FahCDCTaskDaoImpl cdcTaskDao = FahCDCTaskDaoImpl.getInstance();
    private FahVLADataSyncDaoImpl dataSyncDao = FahVLADataSyncDaoImpl.getInstance();

    private FahVLAConfigDaoImpl vlaConfigDao = FahVLAConfigDaoImpl.getInstance();
    private FahVLAModelConfigService configService = FahVLAModelConfigService.getInstance();



    /**
     * 创建VLA模型初始加载数据任务
     */
    public Long create_vla_initial_load_task(long vlaModelId, boolean autoLock) {
        return dataSyncDao.createVLA_Initial_Loading_Task(vlaModelId, autoLock);
    }


    /**
     * 获取VLA模型初始加载数据任务DataGrp
     */
    public List<Long> getVLA_Initial_Loading_DataGrpIds(long taskId, int fetchBatchCnt) {
        return dataSyncDao.getVLA_Initial_Loading_DataGrpIds(taskId, fetchBatchCnt);
    }


    /**
     * 基于历史事件数据加载VLAModel数据
     */
    public long[] doVLA_Initial_Data_Loading(Collection<Long> cdcTaskGrpIds, long vlaModelId, IDConverterHelper idConverterHelper) {
        // Runs the multi-model sync with a single model and passes false for
        // autoUpdateVLALastCDCId, unlike sync_VLAModel_MissingData, which passes true.
        return dataSyncToVLAModels(cdcTaskGrpIds, Collections.singleton(vlaModelId), idConverterHelper, Boolean.FALSE);
    }


    /**
     * 基于历史事件数据加载VLAModel数据
     */
    public long[] doVLA_Initial_Data_Loading(Collection<Long> cdcTaskGrpIds, long vlaModelId) {
        // Builds the converter from this model's pre-query rules before syncing, so the caller
        // does not have to supply one.
        IDConverterHelper idConverterHelper = getPreQueryFilterValue(Collections.singleton(vlaModelId));
        return dataSyncToVLAModels(cdcTaskGrpIds, Collections.singleton(vlaModelId), idConverterHelper, Boolean.FALSE);
    }



    /**
     * 领取VLA模型-初始加载任务
     */
    public FahCDCGrpTaskDTOs getAndLocked_VLAInitialLoad_Task(int fetchBatchCnt, Long vlaModelId) {
        // A null model id yields null instead of a DTO set, so callers must handle that.
        if (vlaModelId == null) {
            return null;
        }
        // Looks up the model's scheme id in t_fah_vla_model, because tasks are claimed per scheme.
        long schemeId = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, "t_fah_vla_model", FahVLAModelEnum.SchemeId.getDBFieldNumber(), vlaModelId, row -> row.getLong(0));
        // Claims Universal_Journal group tasks tied to this model whose status is NEW, FAILURE or
        // WAIN, so failed tasks are picked up again on a later call.
        return cdcTaskDao._getAndLocked_CDCGrpTask(schemeId, fetchBatchCnt, CKCDCTaskDataTypeEnum.Universal_Journal, true, vlaModelId,
                StringUtils.buildSQLStringValuesEx(v -> v.getCodeStringValue(), TaskStatusEnum.NEW, TaskStatusEnum.FAILURE, TaskStatusEnum.WAIN),
                false);
    }


    /**
     * 设置初始加载的起始CDCTaskID
     */
    public boolean update_VLA_Initial_Loading_Task_StartId(Long initialLoadingTaskId, long completedMaxCDCTaskId) {
        return dataSyncDao.update_VLA_Initial_Loading_Task_StartId(initialLoadingTaskId, completedMaxCDCTaskId);
    }

    /**
     * 完成VLA模型初始加载任务
     */
    public boolean completed_VLA_Initial_LoadingTask(Long initialLoadingTaskId, String errorMsg) {
        return dataSyncDao.completed_VLA_Initial_LoadingTask(initialLoadingTaskId, errorMsg);
    }

    /**
     * 获取待同步的VLAModelID
     */
    public List<Long> loadAcceptDeltaSyncVLAModelIds() {
        return dataSyncDao.loadAcceptDeltaSyncVLAModelIds();
    }


    /**
     * 基于CDCTask创建VLA模型同步日志，并记录CDC Task的Ids
     */
    public long[] create_VLAModel_DeltaSyncLog(Collection<Long> schemeIds, Collection<Long> vlaModelIds) {
        // Without schemes there is nothing to claim, so an all-default statistic row is returned.
        if (schemeIds == null || schemeIds.isEmpty()) {
            return CKCDCTaskStatisticEnum.createDefaultRow();
        }

        long[] result = CKCDCTaskStatisticEnum.createDefaultRow();
        int addSyncLogCnt = 0;
        int updateCDCTaskCnt = 0;
        int errorCnt = 0;
        // With no target models, claimed tasks are marked complete directly in batches of 100000
        // ids, since no sync log is written. Otherwise, batches of 5000 are turned into sync log
        // rows for every given model.
        if (vlaModelIds == null || vlaModelIds.isEmpty()) {
            Collection<Long> cdcGrpTaskIds;
            for (long schemeId : schemeIds) {
                // Keeps claiming batches for this scheme until the fetch returns null or empty. A
                // batch that throws is logged and added to errorCnt, and the loop goes on to the
                // next fetch.
                while ((cdcGrpTaskIds = getLocked_VLA_Delta_CDCGrpTaskID(schemeId, 100000)) != null && !cdcGrpTaskIds.isEmpty()) {
                    try {
                        updateCDCTaskCnt += completedVLASyncTaskStatus(cdcGrpTaskIds, null);
                    } catch (Exception ex) {
                        logger.error("Update CDC Delta Sync Log Error! schemeId={}, cdcGrpTaskIds={}", schemeId, cdcGrpTaskIds, ex);
                        errorCnt += cdcGrpTaskIds.size();
                    }
                }
            }
            logger.info("Not Active VLA Model founded! Direct Update {} CDC Task's VLASyncStatus to completed!", updateCDCTaskCnt);

        } else {
            Collection<Long> cdcGrpTaskIds;
            for (long schemeId : schemeIds) {
                while ((cdcGrpTaskIds = getLocked_VLA_Delta_CDCGrpTaskID(schemeId, 5000)) != null && !cdcGrpTaskIds.isEmpty()) {
                    try {
                        // Counted before the DAO call, so a batch that throws appears in both
                        // TotalRecCnt and ErrorCnt. For example, two batches of 5000 where the
                        // second fails give TotalRecCnt 10000 and ErrorCnt 5000.
                        updateCDCTaskCnt += cdcGrpTaskIds.size();
                        addSyncLogCnt += dataSyncDao.create_VLAModel_DeltaSyncLog(vlaModelIds, cdcGrpTaskIds);
                    } catch (Exception ex) {
                        logger.error("Create VLA Model Delta Sync Log Error! schemeId={}, vlaModelIds={}, cdcGrpTaskIds={}", schemeId, vlaModelIds, cdcGrpTaskIds, ex);
                        errorCnt += cdcGrpTaskIds.size();
                    }
                }
            }
        }


        // SuccessCnt holds the number of sync log rows created and stays 0 in the no-model branch;
        // TotalRecCnt holds the number of CDC tasks handled.
        CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(result, addSyncLogCnt);
        CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(result, updateCDCTaskCnt);
        CKCDCTaskStatisticEnum.ErrorCnt.settStatistic(result, errorCnt);
        return result;
    }

    /**
     * Claims NEW Event_Header group tasks of one scheme and reduces them to their distinct id
     * column. A null DTO result becomes an empty list, which ends the caller's loop.
     */
    protected Collection<Long> getLocked_VLA_Delta_CDCGrpTaskID(long schemeId, int fetchBatchCnt) {
        FahCDCGrpTaskDTOs dtOs = cdcTaskDao._getAndLocked_CDCGrpTask(schemeId, fetchBatchCnt,
                CKCDCTaskDataTypeEnum.Event_Header, false, null,
                StringUtils.buildSQLStringValues(TaskStatusEnum.NEW.getCodeStringValue()),
                true, false
        );
        if (dtOs == null) {
            return Collections.emptyList();
        }
        return dtOs.getColumnAllDistinctValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
    }


    /**
     * 获取（加锁）VLA同步日志
     *
     * @param vlaModelId    模型ID
     * @param fetchBatchCnt 拉取Task个数
     */
    public List<Long>[] getAndLocked_VLASyncLog(long vlaModelId, int fetchBatchCnt, boolean skipLockedInstanceId, boolean shuffleIds) {
        return dataSyncDao._getAndLocked_VLASyncLog(vlaModelId, fetchBatchCnt, skipLockedInstanceId, shuffleIds);
    }

    /**
     * Same as the four-argument form with shuffleIds set to true.
     */
    public List<Long>[] getAndLocked_VLASyncLog(long vlaModelId, int fetchBatchCnt, boolean skipLockedInstanceId) {
        return dataSyncDao._getAndLocked_VLASyncLog(vlaModelId, fetchBatchCnt, skipLockedInstanceId, Boolean.TRUE);
    }

    /**
     * 获取（加锁）VLA同步日志
     */
    public List<Long>[] getAndLocked_VLASyncLog(long vlaModelId, int fetchBatchCnt) {
        // Defaults to skipLockedInstanceId false and shuffleIds true.
        return dataSyncDao._getAndLocked_VLASyncLog(vlaModelId, fetchBatchCnt, Boolean.FALSE, Boolean.TRUE);
    }


    /**
     * 标记VLAModel 数据同步结束
     */
    public int onEnd_VLAModelSyncLog(Collection<Long> syncLogIds, Date endTime, String errorMsg) {
        return dataSyncDao.onEnd_VLAModelSyncLog(syncLogIds, endTime, errorMsg);
    }


    /**
     * 将指定批的CDCTask数据同步到VLA模型
     */
    public long[] dataSyncToVLAModel(Collection<Long> cdcTaskGrpIds, long vlaModelId,
                                     IDConverterHelper idConverterHelper, boolean autoUpdateVLALastCDCId) {
        // Returned with default values when no group ids are given.
        long[] result = CKCDCTaskStatisticEnum.createDefaultRow();
        if (cdcTaskGrpIds == null || cdcTaskGrpIds.isEmpty()) {
            return result;
        }

        // The filter string, id array and max id are derived once from the input. For example, ids
        // {7, 12, 9} give maxId 12, which is passed to the DAO and reported as MaxRecId.
        String cdcFilterStr = VLADataSyncRule.buildCDCTaskGrpFilterStr(cdcTaskGrpIds);
        Long[] ids = cdcTaskGrpIds.toArray(new Long[cdcTaskGrpIds.size()]);
        Long maxId = Arrays.stream(ids).reduce(Long::max).orElse(0L);

        int successCnt = 0;
        int errorCnt = 0;
        int skipCnt = 0;
        FahVLADataSyncExecuteScripts executeScripts;
        long time = System.currentTimeMillis();
        Long schemeId;
        // The model is synced only when its scripts are cached and carry a scheme id. Otherwise it
        // counts as one skip and the DAO is not called.
        if ((executeScripts = configService.loadVLADataSyncScripts_FromCache(vlaModelId)) != null && (schemeId = executeScripts.getSchemeId()) != null) {
            // Rewrites the rule SQL by converting source numbers to ids: an entry key is treated
            // as a base data entity number, otherwise its value as an assistant type id, and with
            // neither an empty list is returned. The helper is used here, so the overloads that
            // take no helper build one for the model via getPreQueryFilterValue.
            executeScripts.rebuildSql((en, src) -> {
                if (en.getKey() != null) {
                    return idConverterHelper.convertBasedataNumbers(en.getKey(), StringUtils.covertToStringList(src));
                } else if (en.getValue() != null) {
                    return idConverterHelper.convertAssistantNumbers(en.getValue(), StringUtils.covertToStringList(src));
                }
                return Collections.emptyList();
            });
            // The DAO reports success as a boolean; false is logged together with the filter and
            // ids and counted as an error rather than thrown.
            if (!dataSyncDao.syncUJDataToVLA(schemeId, vlaModelId, new Date(time), cdcFilterStr, ids, maxId, executeScripts.getRuleScripts(), autoUpdateVLALastCDCId)) {
                logger.error("Error on Data Sync schemeId={}, vlaModelId={}, FilterStr:{}, CDC Ids:{}", schemeId, vlaModelId, cdcFilterStr, Arrays.deepToString(ids));
                errorCnt++;
            } else {
                successCnt++;
            }
        } else {
            skipCnt++;
        }

        CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(result, successCnt);
        // TotalRecCnt counts models handled (here 0 or 1, as a skip, error or success), not CDC
        // tasks.
        CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(result, successCnt + errorCnt + skipCnt);
        CKCDCTaskStatisticEnum.MaxRecId.settStatistic(result, maxId);
        CKCDCTaskStatisticEnum.ErrorCnt.settStatistic(result, errorCnt);
        return result;
    }


    /**
     * Collects the filter values of every rule flagged as needing a pre-query, across all given
     * models, into one IDConverterHelper so the lookups run as one batch.
     */
    public IDConverterHelper getPreQueryFilterValue(Collection<Long> vlaModelIds) {
        IDConverterHelper idConverterHelper = new IDConverterHelper(null);
        FahVLADataSyncExecuteScripts executeScripts;
        int totalGrpCnt = 0;
        int totalValueCnt = 0;
        for (Long modelId : vlaModelIds) {
            // Models without cached scripts or without rules contribute nothing.
            if ((executeScripts = configService.loadVLADataSyncScripts_FromCache(modelId)) != null && (executeScripts.getRuleScripts()) != null) {
                for (VLADataSyncRule dataSyncRule : executeScripts.getRuleScripts()) {
                    if (!dataSyncRule.isNeedPreQuery()) {
                        continue;
                    }
                    // Every pre-query rule counts as a group even when it adds no values. For
                    // example, two rules with 3 and 0 parameters give totalGrpCnt 2 and
                    // totalValueCnt 3.
                    ++totalGrpCnt;
                    totalValueCnt += initIDConverterHelper(idConverterHelper, dataSyncRule.getPreQueryFilterValuesMap().values());
                }
            }
        }
        // With no collected values, finishCollect is not called and the empty helper is returned.
        if (totalValueCnt == 0) {
            return idConverterHelper;
        }
        // The logged time covers only finishCollect, the batch lookup step.
        long time = System.currentTimeMillis();
        idConverterHelper.finishCollect();
        logger.info(String.format("Batch Query Filter Value[Grp Cnt=%d, TotalValueCnt=%d], TimeCost=%d", totalGrpCnt, totalValueCnt, System.currentTimeMillis() - time));
        return idConverterHelper;
    }


    /**
     * Builds a helper from the given values only; unlike getPreQueryFilterValue, it does not call
     * finishCollect.
     */
    public IDConverterHelper createIDConverterHelper(Collection<PreQueryFilterValues> preQueryFilterValues) {
        IDConverterHelper idConverterHelper = new IDConverterHelper(null);
        initIDConverterHelper(idConverterHelper, preQueryFilterValues);
        return idConverterHelper;
    }


    protected int initIDConverterHelper(IDConverterHelper srcIDConverterHelper, Collection<PreQueryFilterValues> preQueryFilterValues) {
        // A null helper or no values collects nothing and returns 0.
        if (srcIDConverterHelper == null || preQueryFilterValues == null || preQueryFilterValues.isEmpty()) {
            return 0;
        }

        int totalValueCnt = 0;
        for (PreQueryFilterValues preQueryValue : preQueryFilterValues) {
            // An entity number takes precedence over an assistant type id; entries with neither
            // are skipped and not counted.
            if (preQueryValue.getEntityNumber() != null) {
                srcIDConverterHelper.collectBasedataNumbers(preQueryValue.getEntityNumber(), ArrayUtils.toStringList(preQueryValue.getSqlParams()));
            } else if (preQueryValue.getAssistantTypeId() != null) {
                srcIDConverterHelper.collectAssistantNumbers(preQueryValue.getAssistantTypeId(), ArrayUtils.toStringList(preQueryValue.getSqlParams()));
            } else {
                continue;
            }
            // Adds one per SQL parameter, so the total is the number of values queued for
            // conversion.
            totalValueCnt += preQueryValue.getSqlParams().length;
        }

        return totalValueCnt;
    }


    /**
     * 数据回退，vlaModelId 回退到初始状态
     */
    public boolean rollbackVlaModel(long vlaModelId, VLARollbackType rollbackType) {
        // A missing rollback type, a missing model row or a blank table name returns false before
        // anything is changed.
        if (rollbackType == null) {
            return Boolean.FALSE;
        }

        Object[] rowValue = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH,
                "Select fRegCKTable, fSchemeId From t_fah_VLA_Model where fid=?",
                new Object[] {vlaModelId},
                row -> new Object[] {row.getString(0), row.getLong(1)}
                );
        if (rowValue == null) {
            return Boolean.FALSE;
        }

        String ckTableName = (String) rowValue[0];
        Long schemeId = (Long) rowValue[1];
        if (StringUtils.isBlank(ckTableName)) {
            return Boolean.FALSE;
        }
        // Lower-cased with Locale.ROOT so the result does not depend on the default locale.
        ckTableName = ckTableName.toLowerCase(Locale.ROOT);


        // The DDL helper and the route are both chosen by the model's scheme id.
        IDatabaseDDLHelper ddlHelper = DatabaseDDLHelperFactory.getDatabaseDDLHelper(schemeId);
        DBRoute dbRoute = DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId);
        switch (rollbackType) {
            // Rebuilds the model table through the config service. Failure throws, so the model
            // record is not reset.
            case ReCreate_Table -> {
                if (!configService.createVLAModelTable(vlaModelId, Boolean.TRUE)) {
                    throw new RuntimeException(String.format("Delete VLA Model Table:%s on %s Failed!", ckTableName, dbRoute.getRouteKey()));
                }
            }
            // Empties the table but keeps it, and failure throws as above. For any other rollback
            // type neither step runs and only the record reset follows.
            case Flush_All_Data -> {
                if (!ddlHelper.truncateTable(dbRoute, ckTableName, null)) {
                    throw new RuntimeException(String.format("Truncate VLA Model Table:%s on %s Failed!", ckTableName, dbRoute.getRouteKey()));
                }
            }
        }

        // Reached only after the table step, if any, has succeeded; the DAO then resets the model
        // record to its initial state.
        return dataSyncDao.rollbackVlaModelToInitial(vlaModelId);
    }


    public void update_VLA_Delta_CDCGrpTaskStatus(Collection<Long> cdcTaskGrpIds, TaskStatusEnum status) {
    }


    /**
     * 设置VLA-CDC增量加载任务完成状态
     *
     * @param grpIds   待完成的GrpIds
     * @param errorMsg 错误消息
     */
    public int completedVLASyncTaskStatus(@NotNull Collection<Long> grpIds, String errorMsg) {
        // Returns the DAO's count, which create_VLAModel_DeltaSyncLog adds to TotalRecCnt in its
        // no-model branch.
        return cdcTaskDao.completedVLASyncTaskStatus(grpIds, errorMsg);
    }


    /**
     * 将指定CDCTask数据同步到VLA模型
     */
    @Deprecated
    public long[] dataSyncToVLAModels(Collection<Long> cdcTaskGrpIds,
                                      Collection<Long> vlaModelIds,
                                      IDConverterHelper idConverterHelper, boolean autoUpdateVLALastCDCId) {
        // Syncs one batch of group tasks into each given model in turn, sharing the filter string,
        // id array and max id across models.
        long[] result = CKCDCTaskStatisticEnum.createDefaultRow();
        if (cdcTaskGrpIds == null || cdcTaskGrpIds.isEmpty()) {
            return result;
        }

        String cdcFilterStr = VLADataSyncRule.buildCDCTaskGrpFilterStr(cdcTaskGrpIds);
        Long[] ids = cdcTaskGrpIds.toArray(new Long[cdcTaskGrpIds.size()]);
        Long maxId = Arrays.stream(ids).reduce(Long::max).orElse(0L);

        int successCnt = 0;
        int errorCnt = 0;
        int skipCnt = 0;
        FahVLADataSyncExecuteScripts executeScripts;
        // Each model gets its own timestamp and script rebuild; a model without cached scripts
        // counts as a skip.
        for (Long vlaModelId : vlaModelIds) {
            long time = System.currentTimeMillis();
            if ((executeScripts = configService.loadVLADataSyncScripts_FromCache(vlaModelId)) == null) {
                skipCnt++;
                continue;
            }

            long schemeId = executeScripts.getSchemeId();

            // Same conversion callback as in dataSyncToVLAModel; getPreQueryFilterValue accepts
            // several models so that one helper can serve this whole loop.
            executeScripts.rebuildSql((en, src) -> {
                if (en.getKey() != null) {
                    return idConverterHelper.convertBasedataNumbers(en.getKey(), StringUtils.covertToStringList(src));
                } else if (en.getValue() != null) {
                    return idConverterHelper.convertAssistantNumbers(en.getValue(), StringUtils.covertToStringList(src));
                }
                return Collections.emptyList();
            });


            // A failing model does not stop the loop. For example, three models where one is
            // uncached and one fails give SuccessCnt 1, ErrorCnt 1 and TotalRecCnt 3.
            if (!dataSyncDao.syncUJDataToVLA(schemeId, vlaModelId, new Date(time), cdcFilterStr, ids, maxId, executeScripts.getRuleScripts(), autoUpdateVLALastCDCId)) {
                logger.error("Error on Data Sync schemeId={}, vlaModelId={}, FilterStr:{}, CDC Ids:{}", schemeId, vlaModelId, cdcFilterStr, Arrays.deepToString(ids));
                errorCnt++;
            } else {
                successCnt++;
            }
        }

        CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(result, successCnt);
        CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(result, successCnt + errorCnt + skipCnt);
        CKCDCTaskStatisticEnum.MaxRecId.settStatistic(result, maxId);
        CKCDCTaskStatisticEnum.ErrorCnt.settStatistic(result, errorCnt);
        return result;
    }



    /**
     * 同步VLAModel缺失数据：
     *  for VLAModel, sync fLastCDCGrpTaskId to last cdc event task.
     * */
    public long[] sync_VLAModel_MissingData(long vlaModelId, IDConverterHelper idConverterHelper) {
        // Left at defaults when the model is disabled or missing, or has no newer completed tasks.
        long[] result = CKCDCTaskStatisticEnum.createDefaultRow();


        // Reads only enabled models; the key is the scheme id and the value is the model's last
        // synced group task id.
        PairTuple<Long, Long> vlaModelInfo = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH,
                "select fSchemeId, fLastCDCGrpTaskId from t_fah_VLA_Model where fEnable = '1' and fid =?",
                new Object[]{vlaModelId},
                row -> new PairTuple<>(row.getLong(0), row.getLong(1))
        );

        if (vlaModelInfo == null) {
            return result;
        }

        String sql = "select fid from t_fah_CDC_GrpTask where fSchemeId=? and fCDCType=? and fvlasyncstatus =? and fid > ?";

        // Selects Event_Header group tasks of the same scheme that have completed VLA sync and
        // whose ids are above the model's last id. For example, a last id of 100 with completed
        // tasks 98, 101 and 105 selects 101 and 105.
        List<Long> cdcTaskIds = FahBaseDaoImpl.getTableRowValues(FAHCommonConstant.FAH,
                "select fid from t_fah_CDC_GrpTask where fSchemeId=? and fCDCType=? and fvlasyncstatus =? and fid > ?",
                new Object[]{vlaModelInfo.getKey(), CKCDCTaskDataTypeEnum.Event_Header.getCode(), TaskStatusEnum.COMPLETED.getCodeStringValue(), vlaModelInfo.getValue()},
                (idx, row) -> row.getLong(0)
        );

        if (cdcTaskIds == null || cdcTaskIds.isEmpty()) {
            return result;
        }


        // Passes autoUpdateVLALastCDCId true to the DAO along with maxId (105 in the example).
        result = dataSyncToVLAModels(cdcTaskIds, Collections.singletonList(vlaModelId), idConverterHelper, Boolean.TRUE);

        return result;
    }


    /**
     * 同步VLAModel缺失数据：
     *  for VLAModel, sync fLastCDCGrpTaskId to last cdc event task.
     * */
    public long[] sync_VLAModel_MissingData(long vlaModelId) {
        // Builds the converter for this model first, then delegates.
        IDConverterHelper idConverterHelper = getPreQueryFilterValue(Collections.singleton(vlaModelId));
        return sync_VLAModel_MissingData(vlaModelId, idConverterHelper);
    }


}
