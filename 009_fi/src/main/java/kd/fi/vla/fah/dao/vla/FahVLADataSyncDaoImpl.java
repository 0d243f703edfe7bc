/*
 * Reads and writes the VLA model, VLA model sync log and CDC group task tables that move
 * universal-journal data into VLA models, through one shared instance. Delta sync works in four
 * steps: it lists models whose last CDC group id is positive, pairs each model with each CDC group
 * in sync log rows, lets each instance claim NEW log rows by conditional update, and runs each
 * model's rule SQL against the universal-journal route. That last step then advances the model's
 * last CDC group id. Initial loading creates a universal-journal CDC group task per model that
 * spans the completed event-header groups beyond that model's progress. It then reads those groups
 * in record-count batches, advances the task's start id, and on completion writes the task's end
 * id into the model, which makes the model eligible for delta sync. Rollback deletes those tasks
 * and resets the model's last id to 0.
 */
package kd.fi.vla.fah.dao.vla;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FahDB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.autogen.dtos.vla.FahVLAModelSyncLogDTOs;
import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.DBPKGenHelper;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.models.vla.VLADataSyncRule;

/**
 * VLA Data Sync Dao
 */
public class FahVLADataSyncDaoImpl extends FahBaseDaoImpl {
    private static final Log logger = LogFactory.getLog(FahVLADataSyncDaoImpl.class);
    /**
     * Eagerly created shared instance handed out by getInstance.
     */
    private static final FahVLADataSyncDaoImpl instance = new FahVLADataSyncDaoImpl();

    public static FahVLADataSyncDaoImpl getInstance(){
        return instance;
    }
    /********************************************************VLA Data sync job(CDC -> VLA)********************************************************/
    /**
     * Load Valid VLA Model ids
     */
    final static String Load_All_Active_VLA_Model_IDs =
            "select fid from t_fah_vla_model where fEnable = '1' and fActiveVersion >0 and fLastCDCGrpTaskId>0";
    /**
     * Only models with a positive last CDC group id are returned; that id is set by
     * completed_VLA_Initial_LoadingTask and reset to 0 by rollbackVlaModelToInitial, so a model
     * joins delta sync only after an initial load has completed.
     */
    public List<Long> loadAcceptDeltaSyncVLAModelIds(){
        return getTableRowValues(FAHCommonConstant.FAH, Load_All_Active_VLA_Model_IDs, null, (colIdx, row)-> row.getLong(0));
    }
    /**
     * Load VLA Model table name and SchemeId List for each VLA model id
     * @return Map<vlaModelId, PairTuple<table Name, scheme id>>
     */
    public Map<Long, PairTuple<String, Long>> loadVLAModelTableNameAndSchemeId(Collection<Long> vlaModelIds){
        // Empty or null input returns an immutable empty map without querying.
        if(vlaModelIds == null || vlaModelIds.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long, PairTuple<String, Long>> result = new HashMap<>(vlaModelIds.size());
        // One placeholder is generated per id, so the bound array from toArray must keep the same
        // count and order; ids with no model row are simply absent from the result.
        String sql = "select fid, fRegCKTable, fSchemeId from t_fah_vla_model where fid in " + QFilterBuilder.buildSQLParamHolder(vlaModelIds.size());
        try(DataSet dataSet = DB.queryDataSet("", FAHCommonConstant.FAH, sql, vlaModelIds.toArray())) {
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                result.put(row.getLong(0), new PairTuple<>(row.getString(1), row.getLong(2)));
            }
        }
        return result;
    }
    /**
     * Load VLA Model table name and SchemeId for one VLA model id
     * @return PairTuple<table Name, scheme id>, or null if not found
     */
    public PairTuple<String, Long> loadVLAModelTableNameAndSchemeId(long vlaModelId){
        Map<Long, PairTuple<String, Long>> result = loadVLAModelTableNameAndSchemeId(Collections.singletonList(vlaModelId));
        // Delegates to the collection overload with one id; null is returned when the model row
        // does not exist.
        return result.isEmpty() ? null : result.get(vlaModelId);
    }
    /**
     * Runs every sync rule's SQL for one model and scheme in a single required transaction, then
     * records the outcome on the model in a separate new transaction. Returns false only for null
     * or empty rules; on failure the exception is rethrown after the status is written, so a
     * normal return reports success.
     */
    public boolean syncUJDataToVLA(long schemeId, long vlaModelId, Date startTime,
                                   String cdcFilterStr, Long[] cdcTaskGrpIds, Long maxCDCTaskId,
                                   List<VLADataSyncRule> dataSyncRules, boolean autoUpdateVLALastCDCId
                                  ){
        if(dataSyncRules == null || dataSyncRules.isEmpty()){
            return Boolean.FALSE;
        }
        long totalTime = System.currentTimeMillis();
        // Holds the id of the rule currently running, so the error message names the rule that
        // failed.
        long ruleId = 0;
        DBRoute dbRoute = DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId);
        String sql = null;
        String errorMsg = null;
        // Starts as COMPLETED and is switched to FAILURE in the catch block before the finally
        // block writes it.
        String syncStatus = TaskStatusEnum.COMPLETED.getCodeStringValue();
        // All rule statements share this transaction, so they commit or roll back together with
        // any enclosing transaction.
        try(TXHandle txHandle = TX.required()) {
            for(VLADataSyncRule dataSyncRule:dataSyncRules){
                long time = System.currentTimeMillis();
                ruleId = dataSyncRule.getId();
                // The dialect prefix for the scheme is prepended to each rule's final SQL, which
                // is built from the CDC filter string; the parameters come from the CDC group ids.
                sql = DatabaseDDLHelperFactory.getKSQLDialectPrefix(schemeId) + dataSyncRule.getFinalSQL(cdcFilterStr);
                Object[] sqlParams = dataSyncRule.getFinalSqlParams(cdcTaskGrpIds);
                logger.info("Start syncUJDataToVLA: schemeId={}, vlaModelId={}, RuleId={}, SQL={}, sqlParams={}",
                        schemeId, vlaModelId, ruleId, sql, Arrays.deepToString(sqlParams));
                // Statements go to the universal-journal database route of the scheme, not to the
                // FAH data source used by the other queries here.
                boolean executeResult = DB.execute(dbRoute, sql, sqlParams);
                time = System.currentTimeMillis() - time;
                logger.info("Completed syncUJDataToVLA: schemeId={}, vlaModelId={}, RuleId={}, executeResult:{} on: {}ms",
                        schemeId, vlaModelId, ruleId, executeResult, time);
            }
        }catch (Exception ex){
            // Captures the failing rule's id, its SQL and the full stack trace so that they can be
            // stored in the model's last error message.
            errorMsg = String.format("Error on VLA schemeId=%d, vlaModelId=%d, RuleId=%d, Sql=%s, Stack:%s",
                    schemeId, vlaModelId, ruleId, sql, FahExceptionHelper.dumpExceptionStack(ex));
            syncStatus = TaskStatusEnum.FAILURE.getCodeStringValue();
            logger.error(errorMsg, ex);
            throw ex;
        }finally {
            // A new transaction keeps the status update from being rolled back with the failed
            // rule statements.
            try (TXHandle txHandle = TX.requiresNew()){
                // In delta mode the model's last CDC group id, status and error are written only
                // where the stored id is lower than maxCDCTaskId, so the id never moves backwards.
                // For example, stored 120 and max 150 updates the row, while stored 150 and max
                // 140 leaves it alone.
                if(autoUpdateVLALastCDCId) {
                    int updateCnt = DB.update(FAHCommonConstant.FAH,
                            Update_VLA_Model_LastCDCTaskId_DeltaSync, new Object[]{
                                    maxCDCTaskId, syncStatus, errorMsg,
                                    maxCDCTaskId, vlaModelId});
                    logger.info("Update VLA Model:{} Last CDC Task Group ID={} -> Result ={}", vlaModelId,
                            maxCDCTaskId, updateCnt);
                }else if(errorMsg != null){
                    // Outside delta mode only a failure is recorded, as status and error without
                    // touching the last CDC group id; a success leaves the model unchanged.
                    int updateCnt = DB.update(FAHCommonConstant.FAH,
                            Update_VLA_Model_LastCDCTaskId_InitialLoad, new Object[]{
                                    syncStatus, errorMsg, vlaModelId});
                    logger.info("Update VLA Model:{} Last CDC Task Group ID={} -> Result ={}", vlaModelId,
                            maxCDCTaskId, updateCnt);
                }
            }
            logger.info("Completed syncUJDataToVLA: schemeId={}, vlaModelId={}, Total Time: {}ms",
                    schemeId, vlaModelId, System.currentTimeMillis() - totalTime);
        }
        // Reached only when no exception escaped, at which point errorMsg is still null.
        return errorMsg == null ? Boolean.TRUE:Boolean.FALSE;
    }
    /**
     * Parameters are new id, status, error message, the same new id for the lower-than guard, and
     * the model id.
     */
    final static String Update_VLA_Model_LastCDCTaskId_DeltaSync =
            "update t_fah_vla_model set flastcdcgrptaskid = ?, fLastDataSyncStatus=?, fLastErrorMsg=? where flastcdcgrptaskid < ? and fid =?";
    final static String Update_VLA_Model_LastCDCTaskId_InitialLoad =
            "update t_fah_vla_model set fLastDataSyncStatus=?, fLastErrorMsg=? where fid =?";
    /**
     * Both %s slots are filled with placeholder lists, the first for model ids and the second for
     * CDC group ids.
     */
    final String Found_Existed_CDC_Task_SQL = "SELECT fVlAModelId, fSrcCDCGrpTaskId FROM t_fah_VLA_Model_Sync_Log WHERE fVlAModelId in %s and fSrcCDCGrpTaskId in %s";
    final String Batch_Insert_VLAModel_SyncLog = "INSERT INTO t_fah_VLA_Model_Sync_Log (fid, fVlAModelId, fSrcCDCGrpTaskId) VALUES (?, ?, ?)";
    /**
     * Ends with "in " so that a placeholder list sized to the CDC group ids can be appended.
     */
    final String Update_CDC_VLASyncStatus = "Update t_fah_CDC_GrpTask set fVLASyncEndTime=?, fVLASyncStatus = ?, fErrorMsg=? where fid in ";
    /**
     * Create VLA Model Delta Sync Log (Insert into t_fah_VLA_Model_Sync_Log)
     * @param vlaModels VLA Models(M)
     * @param cdcTaskGrpIds CDC Task Groups(N)
     * @return count of inserted records (M * N without already existing ones)
     */
    public int create_VLAModel_DeltaSyncLog(Collection<Long> vlaModels, Collection<Long> cdcTaskGrpIds){
        if(vlaModels == null || vlaModels.isEmpty() ||cdcTaskGrpIds == null||cdcTaskGrpIds.isEmpty()){
            return 0;
        }
        // Finds the model and CDC group pairs that already have log rows, so that a rerun with
        // overlapping inputs does not insert them twice.
        String sql = String.format(Found_Existed_CDC_Task_SQL,
                QFilterBuilder.buildSQLParamHolder(vlaModels.size()), QFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()));
        List<Object> sqlParams = new ArrayList<>(vlaModels.size()+cdcTaskGrpIds.size());
        // Bind order must follow the SQL: all model ids first, then all CDC group ids.
        sqlParams.addAll(vlaModels);sqlParams.addAll(cdcTaskGrpIds);
        List<PairTuple<Long, Long>> duplicateRecords = new LinkedList<>();
        try(DataSet dataSet = DB.queryDataSet("create_VLAModel_DeltaSyncLog", FAHCommonConstant.FAH, sql, sqlParams.toArray())) {
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                duplicateRecords.add(new PairTuple<>(row.getLong(0), row.getLong(1)));
            }
        }
        logger.info("Found {} existed CDC Task Group IDs in VLA Model Sync Log", duplicateRecords.size());
        // When nothing exists, the set lookup is skipped for every pair.
        boolean hasDuplicateRecords = !duplicateRecords.isEmpty();
        Set<PairTuple<Long, Long>> duplicateRecordSet = new HashSet<>(duplicateRecords);
        // Supplies the primary keys of the new sync log rows one at a time through getNextId.
        DBPKGenHelper dbpkGenHelper = new DBPKGenHelper("fah_vla_model_sync_log", 100);
        int totalCnt = 0;
        List<Object[]> insertParams = new ArrayList<>(5000);
        // One probe tuple is reset for each pair instead of allocating a new one, and reset's
        // return value is what gets looked up.
        PairTuple<Long, Long> checkRecord = new PairTuple<>(null, null);
        Exception exBuf = null;
        try(TXHandle txHandle = TX.required()) {
            // CDC groups form the outer loop, so rows are generated group by group. For example, 3
            // models and 4 groups give 12 pairs; if 2 exist, 10 rows are inserted and 10 is
            // returned.
            for(Long cdcId:cdcTaskGrpIds){
                for(Long vlaModelId:vlaModels){
                    if(hasDuplicateRecords && duplicateRecordSet.contains(checkRecord.reset(vlaModelId, cdcId))){
                        continue;
                    }
                    insertParams.add(new Object[] {dbpkGenHelper.getNextId(), vlaModelId, cdcId});
                    // Rows are flushed every 5000 so the pending batch stays bounded; totalCnt
                    // counts rows sent, not rows confirmed by the database.
                    if(insertParams.size() >= 5000){
                        DB.executeBatch(FAHCommonConstant.FAH, Batch_Insert_VLAModel_SyncLog, insertParams);
                        totalCnt += insertParams.size();
                        insertParams.clear();
                    }
                }
            }
            //Insert rest records
            if(!insertParams.isEmpty()){
                // Flushes the remainder that is smaller than one 5000-row batch.
                DB.executeBatch(FAHCommonConstant.FAH, Batch_Insert_VLAModel_SyncLog, insertParams);
                totalCnt += insertParams.size();
                insertParams.clear();
            }
        } catch (Exception e) {
            logger.error("Error on create_VLAModel_DeltaSyncLog: vlaModels={}, cdcTaskGrpIds={}", vlaModels, cdcTaskGrpIds, e);
            // Kept so the finally block can mark the CDC groups FAILURE and store this exception's
            // stack.
            exBuf = e;
            throw e;
        } finally {
            // Runs on success and failure alike. Every given CDC group gets an end time, a VLA
            // sync status and the dumped stack of any exception, with the parameter order matching
            // the SET columns before the id list.
            List<Object> updateParams = new ArrayList<>(cdcTaskGrpIds.size()+3);
            updateParams.add(new Date(System.currentTimeMillis()));
            updateParams.add(exBuf !=null?
                    TaskStatusEnum.FAILURE.getCodeStringValue():TaskStatusEnum.COMPLETED.getCodeStringValue());
            updateParams.add(FahExceptionHelper.dumpExceptionStack(exBuf));
            updateParams.addAll(cdcTaskGrpIds);
            DB.update(FAHCommonConstant.FAH, Update_CDC_VLASyncStatus + QFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()), updateParams.toArray());
        }
        return totalCnt;
    }

    /**
     * Insert VLA Model Delta Sync Log (Insert into t_fah_VLA_Model_Sync_Log)
     * @param cdcTaskGrpIds CDC Task Groups
     * @param vlaModelId VLA Model id
     */
    @Deprecated
    public void insert_VLAModelSyncLog(Long[] cdcTaskGrpIds, Long vlaModelId,  Date startTime, Date endTime, String errorMsg){
        // Builds one DTO row per CDC group id, all sharing the same model, times, status and
        // error; a blank error means COMPLETED.
        FahVLAModelSyncLogDTOs dtOs = new FahVLAModelSyncLogDTOs(cdcTaskGrpIds.length);
        String status = StringUtils.isBlank(errorMsg) ?TaskStatusEnum.COMPLETED.getCodeStringValue():
                TaskStatusEnum.FAILURE.getCodeStringValue();
        // Ids are fetched up front, one per CDC group id, and consumed in array order.
        long[] ids = DB.genLongIds(dtOs.getTableName(), cdcTaskGrpIds.length);
        int i = 0;
        for(Long cdcId:cdcTaskGrpIds){
            dtOs.setId(ids[i++]);
            dtOs.setVlAModelId(vlaModelId);
            dtOs.setSrcCDCGrpTaskId(cdcId);
            dtOs.setSyncStartTime(startTime);
            dtOs.setSyncEndTime(endTime);
            dtOs.setSyncStatus(status);
            dtOs.setSyncErrorMsg(errorMsg);
            dtOs.moveToNextParamRow();
        }
        // Inserted in its own new transaction, independent of any caller transaction.
        try(TXHandle txHandle = TX.requiresNew()) {
            this.doInsert(dtOs);
        }
    }
    /**
     * Sets the instance id back to a single space, the value the claim filter treats as unowned;
     * the id list is appended as a placeholder list.
     */
    final String On_End_VLA_SyncLog = "update t_fah_VLA_Model_Sync_Log set fInstanceID=' ', fSyncEndTime =?, fSyncStatus = ?, fSyncErrorMsg = ? where fId in ";
    /**
     * Closes claimed sync log rows with an end time and status, returning the number of rows
     * updated, or 0 for null or empty ids. A null error gives COMPLETED and any non-null error,
     * even an empty one, gives FAILURE.
     */
    public int onEnd_VLAModelSyncLog(Collection<Long> syncLogIds, Date endTime, String errorMsg){
        if(syncLogIds != null && !syncLogIds.isEmpty()){
            List<Object> sqlParams = new ArrayList<>(syncLogIds.size()+3);
            sqlParams.add(endTime);
            sqlParams.add(errorMsg == null ? TaskStatusEnum.COMPLETED.getCodeStringValue():
                    TaskStatusEnum.FAILURE.getCodeStringValue());
            sqlParams.add(errorMsg);
            sqlParams.addAll(syncLogIds);
            // A new transaction commits the closing update right away, separately from the
            // caller's work.
            try(TXHandle txHandle = TX.requiresNew()) {
                return DB.update(FAHCommonConstant.FAH,
                        On_End_VLA_SyncLog + QFilterBuilder.buildSQLParamHolder(syncLogIds.size()), sqlParams.toArray());
            }
        }
        return 0;
    }
    /**
     * The first %s holds the quoted status list and the second the optional instance filter;
     * ordering by fid makes candidates come back oldest first.
     */
    final static String Query_Available_VLASyncLog_Segment =
            "Select fid, fSrcCDCGrpTaskId from t_fah_VLA_Model_Sync_Log where fVlAModelId = ? and fSyncStatus in (%s) %s order by fid";
    /**
     * The update repeats the status and instance filters after fid = ?, so a claim succeeds only
     * if the row is still NEW and, when filtered, still unowned at update time.
     */
    final static String Update_VLASyncLog_Segment = "update t_fah_VLA_Model_Sync_Log " +
            "set fSyncStartTime=?, fInstanceID=?, fSyncStatus=?, fSyncErrorMsg=null  where fSyncStatus in (%s) and fid = ? %s";
    /**
     * Claims up to fetchBatchCnt NEW sync log rows of one model for this instance, one conditional
     * update per row. It returns two index-aligned lists: the claimed sync log ids and their
     * source CDC group ids.
     */
    public List<Long>[] _getAndLocked_VLASyncLog(long vlaModelId, int fetchBatchCnt, boolean skipLockedInstanceId, boolean shuffleIds){
        StringBuilder selectFilter = new StringBuilder();
        // Without skipLockedInstanceId, only rows whose instance id is a space or empty are
        // candidates, both in the query and in the claiming update.
        if(!skipLockedInstanceId){
            selectFilter.append("and fInstanceID in (' ', '') ");
        }
        String statusStr = StringUtils.buildSQLStringValues(
                new String[]{TaskStatusEnum.NEW.getCodeStringValue()});
        String selectGpSql = String.format(Query_Available_VLASyncLog_Segment, statusStr, selectFilter);
        String lockSql = String.format(Update_VLASyncLog_Segment, statusStr, selectFilter);
        String instanceId = Instance.getInstanceId();
        List<Long> success_lockedSyncLogIds = new ArrayList<>(fetchBatchCnt);
        List<Long> cdcTaskIds = new ArrayList<>(fetchBatchCnt);
        Date dateBuf = new Date(System.currentTimeMillis());
        // Parameters are start time, this instance's id, PROCESSING, and a final slot that is
        // overwritten with each candidate's id.
        Object[] lockParam = new Object[]{dateBuf, instanceId, TaskStatusEnum.PROCESSING.getCodeStringValue(),null};
        boolean continue_loop = Boolean.TRUE;
        LinkedList<Long[]> grpIdBuf;
        while (true){
            // Re-queries after each pass because rows claimed in the previous pass are no longer
            // NEW and drop out of the result.
            grpIdBuf = getTableRowValues(FAHCommonConstant.FAH, selectGpSql,
                    new Object[]{vlaModelId}, (colIdx, row)->new Long[]{row.getLong(0),row.getLong(1)}, 200);
            if(grpIdBuf.isEmpty()){
                // No candidates left: returns whatever has been claimed, which may be fewer than
                // fetchBatchCnt or nothing.
                return new List[]{success_lockedSyncLogIds, cdcTaskIds};
            }
            // Shuffling more than 5 candidates makes concurrent instances less likely to try the
            // same rows in the same order.
            if(shuffleIds && grpIdBuf.size() > 5) {
                Collections.shuffle(grpIdBuf);
            }
            for (Long[] syncLogId : grpIdBuf) {
                lockParam[lockParam.length - 1] = syncLogId[0];
                int result = 0;
                // Each claim commits in its own new transaction, so it is visible to other
                // instances at once even if the caller later rolls back.
                try (TXHandle txHandle = TX.requiresNew()) {
                    result = DB.update(FAHCommonConstant.FAH,
                            lockSql, lockParam);
                }
                // Zero rows updated means another instance claimed the row first, so it is
                // skipped.
                if (result <= 0) {
                    continue;
                }
                success_lockedSyncLogIds.add(syncLogId[0]);
                cdcTaskIds.add(syncLogId[1]);
                // Stops as soon as the batch is full, even in the middle of a candidate list.
                if (success_lockedSyncLogIds.size() >= fetchBatchCnt) {
                    continue_loop = Boolean.FALSE;
                    break;
                }
            }
            if(continue_loop){
                continue;
            }
            break;
        }
        // Reached only after the batch filled.
        return new List[]{success_lockedSyncLogIds, cdcTaskIds};
    }
    /********************************************************VLA Initial Loading Job(UJ -> VLA)********************************************************/
    /**
     * Event header CDC tasks whose status and VLA sync status are completed
     */
    final static String Query_VLA_Missing_CDC_TaskGrps_Prefix = "from t_fah_cdc_grptask task1 where task1.fcdctype ="+ StringUtils.buildSQLStringValues(CKCDCTaskDataTypeEnum.Event_Header.getCode())+
            " and task1.fStatus = " + StringUtils.buildSQLStringValues(TaskStatusEnum.COMPLETED.getCodeStringValue()) +
            " and task1.fVLASyncStatus = " + StringUtils.buildSQLStringValues(TaskStatusEnum.COMPLETED.getCodeStringValue());
    /**
     * Returns the min id, max id and count of completed event-header CDC groups beyond the model's
     * progress. The lower bound is the larger of the model's last CDC group id plus 1 and the end
     * id of any universal-journal task already created for that model. For example, last id 100
     * and an existing task ending at 150 give fid > 150. count(freccnt) counts groups with a
     * non-null record count; it does not sum records.
     */
    final static String Load_VLA_Missing_CDC_TaskGrps = "select min(fid) startId, max(fid) endId, count(freccnt) " + Query_VLA_Missing_CDC_TaskGrps_Prefix +
            " and fid > (\n" +
            "  select max(res.startId) startId From(\n" +
            "    select fid, fLastCDCGrpTaskId+1 startId from t_fah_vla_model \n" +
            "    union all \n" +
            "    select fsrcrefid fid, fsrcrecid_end startId from t_fah_cdc_grptask tfcg " +
            " where fcdctype = "+StringUtils.buildSQLStringValues(CKCDCTaskDataTypeEnum.Universal_Journal.getCode())+" " +
            " )res where res.fid =? " +
            "\n)";
    /**
     * loadVLA_Missing_CDC_TaskGrps
     * @return startId, endId, cnt
     */
    public Long[] loadLoad_VLA_Missing_CDC_TaskGrpsIds(long vlaModelId){
        // The model id is bound twice in effect through the single placeholder that selects its
        // row in the union.
        Long[] result = getTableSingleRowValue(FAHCommonConstant.FAH, Load_VLA_Missing_CDC_TaskGrps,
                new Long[]{vlaModelId},  row -> new Long[]{row.getLong(0), row.getLong(1), row.getLong(2)});
        // Null means nothing to load, either because no row came back or because the count is 0.
        return (result != null && result[2] > 0) ? result :null;
    }
    /**
     * Creates one universal-journal CDC group task per model that still has missing event-header
     * groups, skipping models with none. It returns model id to new task id in input order, or an
     * empty map when nothing was inserted.
     */
    public Map<Long, Long> createVLA_Initial_Loading_Task(Collection<Long> vlaModelIds, boolean autoLock){
        if(vlaModelIds == null|| vlaModelIds.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long, PairTuple<String, Long>> vlaModelInfo = loadVLAModelTableNameAndSchemeId(vlaModelIds);
        Map<Long, Long> resultMap = new LinkedHashMap<>(vlaModelIds.size());
        // One id is reserved per model, but an id is consumed only when a task row is actually
        // added, so the ids of skipped models go unused.
        long[] ids = DB.genLongIds("t_fah_cdc_grptask", vlaModelIds.size());
        Date curDateTime = new Date(System.currentTimeMillis());
        FahCDCGrpTaskDTOs dtOs = new FahCDCGrpTaskDTOs();
        dtOs.setAutoPKFunction(Boolean.FALSE);
        Long[] cdcIdRange;
        int i = 0;
        for(Long vlaModelId:vlaModelIds){
            long schemeId = vlaModelInfo.get(vlaModelId).getValue();
            dtOs.setCDCType(CKCDCTaskDataTypeEnum.Universal_Journal.getCode());
            dtOs.setSrcRefID(vlaModelId);
            dtOs.setModifyTime(curDateTime);
            dtOs.setSchemeId(schemeId);
            // With autoLock the task starts already claimed by this instance as PROCESSING with a
            // start time; otherwise it is NEW.
            if(autoLock) {
                dtOs.setStartTime(curDateTime);
                dtOs.setInstanceID(Instance.getInstanceId());
                dtOs.setStatus(TaskStatusEnum.PROCESSING.getCodeStringValue());
            }else {
                dtOs.setStatus(TaskStatusEnum.NEW.getCodeStringValue());
            }
            // Fields set above for a skipped model are overwritten by the next model, because the
            // row is advanced only after a range is found.
            if((cdcIdRange = loadLoad_VLA_Missing_CDC_TaskGrpsIds(vlaModelId)) == null){
                continue;
            }
            dtOs.setSrcRecId_Start(cdcIdRange[0]);
            dtOs.setSrcRecId_End(cdcIdRange[1]);
            dtOs.setRecCnt(cdcIdRange[2].intValue());
            // The task id is recorded in the result before the DTO moves to the next row.
            dtOs.setid(ids[i++]);
            resultMap.put(vlaModelId, dtOs.getid());
            dtOs.moveToNextParamRow();
        }
        int[] resuslt = null;
        // The insert is skipped when no model had a range; the result then stays null and the
        // method returns an empty map.
        if(i > 0) {
            try (TXHandle txHandle = TX.requiresNew()) {
                resuslt = doInsert(FAHCommonConstant.FAH, dtOs);
            }
        }
        // The map is returned only when the insert reports at least one successful row.
        return parseSuccessCnt(resuslt) > 0 ? resultMap :Collections.emptyMap();
    }

    /**
     * create Task by VLA model id
     */
    public Long createVLA_Initial_Loading_Task(Long vlaModelId, boolean autoLock){
        // Returns the single created task id, or null when the model had nothing to load.
        Map<Long, Long> result = createVLA_Initial_Loading_Task(Collections.singleton(vlaModelId), autoLock);
        return result !=null && !result.isEmpty() ?result.values().iterator().next():null;
    }

    /**
     * Load VLA missing CDC Task Group info
     */
    final static String Load_VLA_DataSync_CDCTaskGrpIds = "select fid, freccnt " +
            Query_VLA_Missing_CDC_TaskGrps_Prefix +
            " and exists (\n" +
            "   select 1 from t_fah_CDC_GrpTask task2 where fid = ? and fcdctype = "+StringUtils.buildSQLStringValues(CKCDCTaskDataTypeEnum.Universal_Journal.getCode()) + //UJ
            " and task2.fStatus = " + StringUtils.buildSQLStringValues(TaskStatusEnum.PROCESSING.getCodeStringValue()) + //PROCESSING
            "     and task1.fid >= task2.fsrcrecid_start and task1.fid <= task2.fsrcrecid_end \n" +
            " ) order by task1.fid";
    /**
     * Walks the completed event-header groups inside a PROCESSING universal-journal task's
     * start–end range in id order, collecting ids until their record counts reach fetchBatchCnt.
     * The group that crosses the limit is included: with a limit of 1000 and counts 400, 500 and
     * 300, all three ids are returned. A task that is not PROCESSING yields an empty list.
     */
    public List<Long> getVLA_Initial_Loading_DataGrpIds(Long taskId, int fetchBatchCnt){
        List<Long> result = new LinkedList<>();
        try(DataSet ds = FahDB.queryDataSet("FahVLADataSyncDaoImpl|getVLA_Initial_Loading_DataRecIds",
                FAHCommonConstant.FAH, Load_VLA_DataSync_CDCTaskGrpIds, new Object[]{taskId})) {
            int totalRecCnt = 0;
            while (ds.hasNext()){
                Row row = ds.next();
                result.add(row.getLong(0));
                // A null record count adds 0, so such groups are still returned without advancing
                // toward the limit.
                Integer recCnt = row.getInteger(1);
                totalRecCnt += recCnt == null ? 0 : recCnt;
                if(totalRecCnt >= fetchBatchCnt){
                    break;
                }
            }
        }
        return result;
    }

    /**
     * update_VLA_Initial_Loading_Task_StartId
     */
    final static String Update_VLA_Initial_Loading_Task_StartId = "update t_fah_CDC_GrpTask set fsrcrecid_start = ? where fcdctype = "
            +StringUtils.buildSQLStringValues(CKCDCTaskDataTypeEnum.Universal_Journal.getCode())+
            " and fStatus = "+ StringUtils.buildSQLStringValues(TaskStatusEnum.PROCESSING.getCodeStringValue())
            +" and fid = ?";
    /**
     * Moves the task's start to the last completed group id plus one so the next
     * getVLA_Initial_Loading_DataGrpIds call resumes after it; for example, 250 becomes 251. It
     * returns false if the task is not a PROCESSING universal-journal task.
     */
    public boolean update_VLA_Initial_Loading_Task_StartId(Long initialLoadingTaskId, long completedMaxCDCTaskId){
        return DB.update(FAHCommonConstant.FAH, Update_VLA_Initial_Loading_Task_StartId,
                new Object[]{completedMaxCDCTaskId +1, initialLoadingTaskId}) > 0;
    }

    /**
     * Complete Initial_Loading_Task, and Update Cdc task information to VLA model
     */
    final static String Get_CDCTask_VLA_Info = "Select fsrcrefid, fsrcrecid_end From t_fah_CDC_GrpTask where fid = ?";
    /**
     * The %s slot is either empty or ", ferrormsg=?", which changes the number of parameters the
     * update needs.
     */
    final static String Update_VLA_Initial_LoadingTask = "update t_fah_cdc_grptask set finstanceid=' ', fendtime=?, fstatus=? %s where fid =?";
    /**
     * Finishes an initial-loading task, returning false only when the task or its model id or end
     * id cannot be read. On success the model's last CDC group id is set to the task's end id,
     * which makes the model eligible for delta sync.
     */
    public boolean completed_VLA_Initial_LoadingTask(Long initialLoadingTaskId, String errorMsg){
        // Reads the owning model id and the task's end id.
        Long[] cdc = getTableSingleRowValue(Get_CDCTask_VLA_Info, new Object[]{initialLoadingTaskId}, row -> new Long[]{row.getLong(0), row.getLong(1)});
        if(cdc == null || cdc[0] == null || cdc[1] == null){
            return Boolean.FALSE;
        }
        // A null, empty or blank error message counts as success.
        boolean success = StringUtils.isBlank(errorMsg);
        String taskStatus = success ? TaskStatusEnum.COMPLETED.getCodeStringValue() : TaskStatusEnum.FAILURE.getCodeStringValue();
        // The model update and the task update share one required transaction.
        try(TXHandle txHandle = TX.required()) {
            if(success){
                updateTableFieldValue(cdc[0], "t_fah_vla_model", FahVLAModelEnum.LastCDCGrpTaskId.getDBFieldNumber(),
                        cdc[1]);
                DB.update(FAHCommonConstant.FAH, String.format(Update_VLA_Initial_LoadingTask,""),
                        new Object[]{new Date(System.currentTimeMillis()), taskStatus, initialLoadingTaskId});
            }else {
                // On failure the new message is appended to any existing one with a separator
                // line, so earlier errors on the task are kept.
                String errorMsgBuf = getTableSingleRowValue(FAHCommonConstant.FAH, "Select ferrormsg from t_fah_cdc_grptask where fid =?",
                        new Object[]{initialLoadingTaskId}, row -> row.getString(0));
                if(StringUtils.isNotBlank(errorMsgBuf)){
                    errorMsgBuf += "\n-----------------------\n" + errorMsg;
                }else {
                    errorMsgBuf = errorMsg;
                }
                DB.update(FAHCommonConstant.FAH, String.format(Update_VLA_Initial_LoadingTask,", ferrormsg=?"),
                        new Object[]{new Date(System.currentTimeMillis()), taskStatus, errorMsgBuf, initialLoadingTaskId});
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Clears the model's progress to 0, sets its status to NEW and nulls the sync scripts and the
     * last error, which drops the model out of loadAcceptDeltaSyncVLAModelIds.
     */
    final static String RollBack_VLA_Model_To_InitialMode =
            "update t_fah_vla_model set flastcdcgrptaskid =0, fLastDataSyncStatus ="+StringUtils.buildSQLStringValues(TaskStatusEnum.NEW.getCodeStringValue())+
            ", fdatasyncscripts =null, fdatasumscripts =null, flasterrormsg =null where fid = ?";
    final static String Clean_All_VLA_Model_Initial_LoadingTask = "Delete from t_fah_CDC_GrpTask where fcdctype ="+ StringUtils.buildSQLStringValues(CKCDCTaskDataTypeEnum.Universal_Journal.getCode()) +
            " and fsrcrefid =?";
    /**
     * Roll back VLA Model to Initial Mode
     */
    public boolean rollbackVlaModelToInitial(long vlaModelId){
        // The delete and the reset commit together in a new transaction; the result is true when
        // the model row was updated, whether or not any tasks existed to delete.
        try(TXHandle txHandle = TX.requiresNew()) {
            // Deletes every universal-journal task of the model, so the next missing-range query
            // starts again from the model's reset id.
            DB.execute(FAHCommonConstant.FAH, Clean_All_VLA_Model_Initial_LoadingTask, new Object[]{vlaModelId});
            return DB.update(FAHCommonConstant.FAH, RollBack_VLA_Model_To_InitialMode, new Object[]{vlaModelId}) > 0;
        }
    }
}
