/*
 * Creates, claims and finishes change-capture task groups that feed journal synchronisation from
 * the FAH tables. Event headers that pass a status filter are cut into group rows, each with one
 * entry row per header, under a template scheme. These rows are written through an asynchronous
 * writer pool and then copied into each target scheme with fresh ids that point back to the
 * template group through fSrcRefID. Workers claim groups with per-row conditional updates that
 * stamp their instance id, load the joined journal lines, and close the groups through the status
 * update methods. For each scheme and data type, t_fah_CDC_Main_Status keeps the last processed
 * id, which builds read and advance under a distributed lock.
 */
package kd.fi.vla.fah.dao.cdc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskEnDTOs;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCMainStatusDTOs;
import kd.fi.v2.fah.autogen.dtos.journal.FahUjMainDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.cache.task.FahSimpleAsyncResultPool;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.dao.DBPKGenHelper;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultSet;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;

/**
 * 创建二级分组任务
 */
public class FahCDCTaskDaoImpl extends FahBaseDaoImpl {

	private final static Log logger = LogFactory.getLog(FahCDCTaskDaoImpl.class);

	/**
	 * Row count per batch when copying template groups, and the default number of ids per
	 * statement in updateUniversalJournalRecords.
	 */
	public final static int Copy_CDC_BatchSize = 2000;

	/**
	 * Shared instance returned by getInstance; the class declares no instance fields of its own.
	 */
	private static final FahCDCTaskDaoImpl instance = new FahCDCTaskDaoImpl();

	public static FahCDCTaskDaoImpl getInstance() {
		return instance;
	}

	/**
	 * 查询扩展字段的信息
	 */
	public Map<String, ExtendsFieldData> queryExtendsFieldData() {
		// Keys each extension field by its number. A later entry with the same number replaces the
		// earlier one, and the LinkedHashMap keeps the query order. A null or empty query result
		// gives an immutable empty map.
		List<ExtendsFieldData> extendsFields = FahAcctRuleDaoImpl.queryExtendsFieldData();
		if (extendsFields == null || extendsFields.isEmpty()) {
			return Collections.emptyMap();
		} else {
			Map<String, ExtendsFieldData> result = new LinkedHashMap<>(extendsFields.size());
			extendsFields.forEach(v -> result.put(v.getNumber(), v));
			return result;
		}
	}

	// #region Update_CDC_Main_Status
	final static String Update_CDC_Main_Status_CheckEndTime = "update t_fah_CDC_Main_Status "
			+ "set fLast_Check_EndTime = ?, fCDCProcessCnt = fCDCProcessCnt + 1 where fid=?";

	/**
	 * Both main status updates increase fCDCProcessCnt by one; this variant also overwrites
	 * fLast_Check_MaxID, while the other leaves it as stored.
	 */
	final static String Update_CDC_Main_Status_CheckEndTime_MaxId = "update t_fah_CDC_Main_Status "
			+ "set fLast_Check_EndTime = ?, fLast_Check_MaxID = ?, fCDCProcessCnt = fCDCProcessCnt + 1 where fid=?";

	/**
	 * One row is expected per CDC type code and scheme id; the upsert below inserts it when the
	 * lookup finds none.
	 */
	final static String Get_CDC_Main_Task_ID = "select fid from t_fah_CDC_Main_Status where fCDCType = ? and fSchemeId=?";

	/**
	 * Upserts the main status row for one scheme and data type while holding a distributed lock
	 * keyed on both, so concurrent callers for the same pair cannot both insert. A new row starts
	 * with process count 0, or 1 when maxId is above 0; an existing row has its count incremented.
	 * If the lock is not obtained within DLock_Try_Lock_Wait_TimeOut, nothing is written and true
	 * is returned. True is also returned after an update, whatever its row count.
	 */
	public static boolean update_MainCDCRec_LastCheckTimeAndId(@NotNull long schemeId,
			@NotNull CKCDCTaskDataTypeEnum taskDataType, Long maxId, @NotNull Date checkTime) {
		try (DLock lock = DLock
				.createReentrant(UJCDCCommonConstant.getCDCMainTaskDLockKey(schemeId, taskDataType)).fastMode()) {
			if (lock.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut)) {
				Long id = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, Long.class, null, Get_CDC_Main_Task_ID,
						new Object[] { taskDataType.getCode(), schemeId });

				if (id == null) {
					FahCDCMainStatusDTOs mainStatusDTOs = new FahCDCMainStatusDTOs();
					mainStatusDTOs.setCDCType(taskDataType.getCode());
					mainStatusDTOs.setCDCProcessCnt(0L);
					mainStatusDTOs.setLast_Check_EndTime(checkTime);
					mainStatusDTOs.setSchemeId(schemeId);
					if (maxId != null) {
						mainStatusDTOs.setLast_Check_MaxID(maxId);
						if (maxId > 0L) {
							mainStatusDTOs.setCDCProcessCnt(1L);
						}
					}
					mainStatusDTOs.setLastModifyTime(new Date(System.currentTimeMillis()));

					int[] addResult = doInsertEx(mainStatusDTOs);
					// Only the insert path can report false: when the insert gives no result array
					// or its first row count is 0.
					return addResult != null && addResult.length > 0 && addResult[0] > 0;
				} else {
					// A null maxId keeps the stored last id, so a call that only records a check
					// time does not move the resume point.
					if (maxId == null) {
						DB.update(FAHCommonConstant.FAH, Update_CDC_Main_Status_CheckEndTime, new Object[] { checkTime, id });
					} else {
						DB.update(FAHCommonConstant.FAH, Update_CDC_Main_Status_CheckEndTime_MaxId,
								new Object[] { checkTime, maxId, id });
					}
				}
			}
		}
		return Boolean.TRUE;
	}

	public static boolean update_MainCDCRec_LastCheckTimeAndId(@NotNull Long schemeId,
			@NotNull CKCDCTaskDataTypeEnum taskDataType, Long maxId) {
		// Uses the current time as the check end time.
		return update_MainCDCRec_LastCheckTimeAndId(schemeId, taskDataType, maxId, new Date(System.currentTimeMillis()));

	}

	public static boolean update_MainCDCRec_LastCheckTimeAndId(@NotNull Long schemeId,
			@NotNull CKCDCTaskDataTypeEnum taskDataType) {
		// Records only a check time and a process count increment; fLast_Check_MaxID keeps its
		// stored value.
		return update_MainCDCRec_LastCheckTimeAndId(schemeId, taskDataType, null);

	}
	// #endregion

	// #region Update_CDC_GrpTask_Segment
	final static String Update_CDC_GrpTask_Segment = "update t_fah_CDC_GrpTask "
			+ "set fStartTime=?, fEndTime=?, fModifyTime=?, fInstanceID=?, ${Status_Field}=?, fErrorMsg=? where ${Status_Field} in (%s) and fid = ? ";

	/**
	 * Builds an UPDATE whose SET list holds only the non-null arguments, in a fixed order, and
	 * applies it to every id in grpIds in one statement. An empty collection returns 0 without
	 * touching the database. Example: status COMPLETED, end time t, no error, cleanLockInstance
	 * true and ids 7 and 8 give "Set fStatus=?, fEndTime=?, fInstanceID=' '" with parameters code,
	 * t, 7, 8. Returns the updated row count.
	 */
	public int updateCDCTaskGrpStatus(@NotNull Collection<Long> grpIds, TaskStatusEnum cdcTaskStatus,
			TaskStatusEnum vlaSyncStatus, Date cdcEndTime,
			Date vlaSyncEndTime, String errorMsg, boolean cleanLockInstance) {
		if (grpIds.isEmpty()) {
			return 0;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("Update t_fah_CDC_GrpTask Set ");
		List<Object> sqlParams = new LinkedList<>();
		if (cdcTaskStatus != null) {
			sql.append("fStatus=?");
			sqlParams.add(cdcTaskStatus.getCodeStringValue());
		}
		if (vlaSyncStatus != null) {
			// A comma is needed only after an earlier clause; the parameter list being non-empty
			// serves as that marker.
			if (!sqlParams.isEmpty()) {
				sql.append(", ");
			}
			sql.append("fVLASyncStatus=?");
			sqlParams.add(vlaSyncStatus.getCodeStringValue());
		}
		if (cdcEndTime != null) {
			if (!sqlParams.isEmpty()) {
				sql.append(", ");
			}
			sql.append("fEndTime=?");
			sqlParams.add(cdcEndTime);
		}
		if (vlaSyncEndTime != null) {
			if (!sqlParams.isEmpty()) {
				sql.append(", ");
			}
			sql.append("fVLASyncEndTime=?");
			sqlParams.add(vlaSyncEndTime);
		}
		if (errorMsg != null) {
			if (!sqlParams.isEmpty()) {
				sql.append(", ");
			}
			sql.append("fErrorMsg=?");
			sqlParams.add(errorMsg);
		}
		if (cleanLockInstance) {
			if (!sqlParams.isEmpty()) {
				sql.append(", ");
			}
			// This clause binds no parameter, so it has to stay last: a clause placed after it
			// would see sqlParams empty and leave out its comma.
			sql.append("fInstanceID=' '");
		}
		sql.append(" where fid in ").append(QFilterBuilder.buildSQLParamHolder(grpIds.size()));
		// Id parameters follow the SET parameters, matching the placeholder order in the
		// statement.
		sqlParams.addAll(grpIds);

		int result = DB.update(FAHCommonConstant.FAH, sql.toString(), sqlParams.toArray());
		return result;
	}

	/**
	 * Closes the VLA sync side of the groups. A blank message gives COMPLETED and anything else
	 * gives FAILURE. The call stamps fVLASyncEndTime with the current time and releases the
	 * instance. A non-null blank message is still written to fErrorMsg.
	 */
	public int completedVLASyncTaskStatus(@NotNull Collection<Long> grpIds, String errorMsg) {
		return updateCDCTaskGrpStatus(grpIds, null, StringUtils.isBlank(errorMsg) ? TaskStatusEnum.COMPLETED : TaskStatusEnum.FAILURE,
				null, new Date(System.currentTimeMillis()), errorMsg, Boolean.TRUE);
	}

	public int completedCDCTaskGrpStatus(@NotNull Collection<Long> grpIds, String errorMsg) {
		// Same pattern for fStatus and fEndTime; fVLASyncStatus is left unchanged.
		return updateCDCTaskGrpStatus(grpIds, StringUtils.isBlank(errorMsg) ? TaskStatusEnum.COMPLETED : TaskStatusEnum.FAILURE, null,
				new Date(System.currentTimeMillis()), null, errorMsg, Boolean.TRUE);
	}
	// #endregion

	// #region Get_CDCTaskGrp_ID_Range
	final static String Get_CDCTaskGrp_ID_Range = "Select fid, fSrcRecId_Start, fSrcRecId_End From t_fah_CDC_GrpTask "
			+ "where fid in";

	/**
	 * Each element is {group id, first source id, last source id}. The query has no ORDER BY, so
	 * rows arrive in database order.
	 */
	public List<Long[]> getCDCTaskGrp_SrcRecRange(@NotNull Collection<Long> grpIds) {
		if (grpIds.isEmpty()) {
			return Collections.emptyList();
		}
		return FahBaseDaoImpl.getTableRowValues(FAHCommonConstant.FAH, Get_CDCTaskGrp_ID_Range
				+ QFilterBuilder.buildSQLParamHolder(grpIds.size()), grpIds.toArray(),
				(colCnt, row) -> new Long[] { row.getLong(0), row.getLong(1), row.getLong(2) });
	}

	public Long[] getCDCTaskGrp_SrcRecRange(long grpId) {
		List<Long[]> buf = getCDCTaskGrp_SrcRecRange(Collections.singleton(grpId));
		// Gives null when the id matches no row; the cast relies on the row helper returning a
		// LinkedList.
		return buf.isEmpty() ? null : ((LinkedList<Long[]>) buf).getFirst();
	}

	final static String Get_Last_Max_CDC_ID = "select fLast_Check_MaxID from t_fah_CDC_Main_Status "
			+ "where fSchemeId = ? and fCDCType = ? ";

	public Long getMaxCDCId(long schemeId, @NotNull CKCDCTaskDataTypeEnum taskDataType) {
		// Reads the last processed source id for the pair; -1L is the value passed for a missing
		// row.
		return FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, Long.class, -1L, Get_Last_Max_CDC_ID,
				new Object[] { schemeId, taskDataType.getCode() });
	}
	// #endregion

	// #region Get_Need_Sync_EvtHeader_TaskGrp
	final static String Filter_NeedTo_Sync_Evt_Headers = " where tfeh.fCreateStage = '"
			+ FahEventStageEnum.CREATING_GL.getStage()
			+ "' and fcreatestatus='2'";

	/**
	 * Reverse selection: headers that have a change record with status '0'. do_async_save_cdc_task
	 * later moves those records to '4'.
	 */
	final static String Reverse_EVT_CDC_Filter_Segment = " and exists (\n"
			+ "  select 1 from t_fah_CDC_Changed_Evts chg where chg.fStatus = '0' and chg.fsrcrecid = tfeh.fid\n"
			+ ") ";

	final static String Select_Del_EVT_CDC_TaskGrpRec = "select tfeh.fid, tfeh.fEvtLineCnt, tfeh.fReverseStatus, tfeh.fStatus "
			+ "from t_fah_event_header tfeh  \n"
			+ "%s and exists (\n"
			+ "  select 1 from t_fah_CDC_Changed_Evts chg where chg.fStatus = '0' and chg.fsrcrecid = tfeh.fid\n"
			+ ") order by tfeh.fRequestId, tfeh.fid";

	/**
	 * Ordering by request id, then header id, keeps each request's headers together. A group's
	 * start and end ids are therefore its first and last header in this order.
	 */
	final static String Select_EVT_CDC_TaskGrpRec = "select fid, fEvtLineCnt, fReverseStatus, fStatus "
			+ "from t_fah_event_header tfeh %s order by tfeh.fRequestId, tfeh.fid";

	/**
	 * Existence probe; buildCDCGrpTaskRecFilter supplies the whole WHERE clause, including the
	 * keyword.
	 */
	final static String Check_EVT_CDC_TaskGrpRecCnt = "select 1 from t_fah_event_header tfeh ";

	/**
	 * Marks every event header that has an entry row under the given group ids, so the entry rows
	 * must already exist. The status code is placed inline by String.format.
	 */
	final static String Update_Evt_Header_CDC_Status = "update t_fah_event_header hdr set fCDCStatus='%s' where exists(\n"
			+ "  select 1 from t_fah_cdc_grptask_en tfcge where tfcge.fid in %s \n"
			+ "   and tfcge.fsrcrecid = hdr.fid\n"
			+ ")";

	/**
	 * Closes pending change records for headers whose entry rows with status '0' belong to the
	 * given groups.
	 */
	final static String Update_Change_Evt_Status = "update t_fah_CDC_Changed_Evts chg set fstatus='4' where exists (\n"
			+ "  select 1 from t_fah_cdc_grptask_en tfcge \n"
			+ "  where tfcge.fstatus ='0' and tfcge.fid in %s\n"
			+ "    and tfcge.fsrcrecid = chg.fsrcrecid\n"
			+ ")";

	/**
	 * The table name is inlined per data type. Ids strictly above the recorded one are read in
	 * ascending order, so the last row read is the new maximum.
	 */
	final static String Query_New_PG_FlexDimGrp_ID = "select fid from %s where fid > ? order by fid";

	/**
	 * Returns a WHERE clause for the alias tfeh. With waitBizDataCompleted, only the SUCCESS and
	 * NO_NEED biz data codes pass; otherwise every BizDataStatusEnum code passes. Forward mode
	 * takes headers with fCDCStatus '0' and fStatus '4', and reverse mode takes headers with a
	 * pending change record. When srcEvtRequestIds is non-null, one placeholder per id is
	 * appended, and the caller must bind exactly those ids in order.
	 */
	protected String buildCDCGrpTaskRecFilter(List<Long> srcEvtRequestIds, boolean reverse, boolean waitBizDataCompleted) {
		StringBuilder sql = new StringBuilder(Filter_NeedTo_Sync_Evt_Headers);
		String bizDataStatusFilter;
		if (waitBizDataCompleted) {
			bizDataStatusFilter = StringUtils.buildSQLStringValues(new String[] { BizDataStatusEnum.SUCCESS.getCode(),
					BizDataStatusEnum.NO_NEED.getCode() });
		} else {
			bizDataStatusFilter = StringUtils.buildSQLStringValuesEx(BizDataStatusEnum::getCode, BizDataStatusEnum.values());
		}
		sql.append(" and tfeh.fBizDataStatus in(").append(bizDataStatusFilter).append(")");
		if (!reverse) {
			sql.append(" and tfeh.fCDCStatus = '0'").append(" and tfeh.fStatus in ('4')");
		} else {
			sql.append(Reverse_EVT_CDC_Filter_Segment);
		}

		if (srcEvtRequestIds != null) {
			sql.append(" and tfeh.fRequestId in ").append(QFilterBuilder.buildSQLParamHolder(srcEvtRequestIds.size()));
		}

		return sql.toString();
	}

	/**
	 * Runs the forward probe first and runs the reverse probe only when the forward one finds
	 * nothing. No request filter is added, so no parameters are bound.
	 */
	public boolean check_Need_Sync_EventHeader_Cnt(boolean waitBizDataCompleted) {
		String sql = Check_EVT_CDC_TaskGrpRecCnt + buildCDCGrpTaskRecFilter(null, Boolean.FALSE, waitBizDataCompleted);
		boolean existEvt = getTableRowCnt(sql, null) > 0;
		if (existEvt) {
			return Boolean.TRUE;
		}

		sql = Check_EVT_CDC_TaskGrpRecCnt + buildCDCGrpTaskRecFilter(null, Boolean.TRUE, waitBizDataCompleted);
		boolean existReverseEvt = getTableRowCnt(sql, null) > 0;

		return existReverseEvt;
	}
	// #endregion

	@Deprecated
	public long[] build_CDCGrpTaskRec_EventHeader(long requestId, Collection<Long> schemeIds, int eachGrpSize,
			boolean reversed, int cacheGrpCnt, boolean waitBizDataCompleted) throws Exception {
		
		// Builds template groups, then copies them into each given scheme with templateRequestId
		// 0, even when the build threw. The build exception is rethrown only after the copies. The
		// method returns null.
		long[] templateResult = null;
		Exception error = null;
		try {
			BuildEventCDCTemplateContext context = new BuildEventCDCTemplateContext(requestId, eachGrpSize, cacheGrpCnt);
			context.waitBizDataCompleted = waitBizDataCompleted;
			build_EvtToUJ_CDCGrpTaskRec_Template(context);
		} catch (Exception ex) {
			error = ex;
		}

		if (schemeIds != null && !schemeIds.isEmpty()) {
			for (Long schemeId : schemeIds) {
				copyUJCDCTaskToScheme(schemeId, requestId, 0L);
			}
		}

		if (error != null) {
			throw error;
		}
		
		return templateResult;
	}
	
	/**
	 * Runs a forward pass, then a reverse pass, over the selected headers. Both share one context
	 * and one writer pool, so sequence numbers, counters and the highest header id carry across
	 * the passes. After every queued write finishes, the highest header id seen is stored as the
	 * template scheme's resume point. Returns false without writing when neither probe finds
	 * candidates.
	 */
	public boolean build_EvtToUJ_CDCGrpTaskRec_Template(BuildEventCDCTemplateContext context) throws Exception {
		boolean waitBizDataCompleted = context.waitBizDataCompleted;
		boolean hasEvtRec = check_Need_Sync_EventHeader_Cnt(waitBizDataCompleted);
		if (!hasEvtRec) {
			return Boolean.FALSE;
		}
		
		long template_Scheme_Id = context.schemeId;
		List<Long> srcRequestIds = context.srcRequestTaskIdList;
		
		FahSimpleAsyncResultPool dbWriterPool = FahSimpleAsyncResultPool.createDBASyncWritePool(System.currentTimeMillis());
		FahSingleStepTimeCostMeter stepTimeCostMeter = new FahSingleStepTimeCostMeter(context.requestId,
				"build_EvtToUJ_CDCGrpTaskRec_Template", logger);
		for (int i = 0; i < 2; i++) {
			boolean checkReverse = i == 1;
			stepTimeCostMeter.startStep(String.format("Start Query and Fetch Valid Event Header [Reverse=%s]", checkReverse));
			// The request id placeholders in the filter are bound from srcRequestIds in list
			// order.
			String sql = String.format(Select_EVT_CDC_TaskGrpRec, buildCDCGrpTaskRecFilter(srcRequestIds, checkReverse, waitBizDataCompleted));
			DataSet dataSet = DB.queryDataSet("Fah|FahCDCTaskDaoImpl|build_EvtToUJ_CDCGrpTaskRec_Template", FAHCommonConstant.FAH, sql,
					srcRequestIds.toArray());
			// The DataSet is closed after each pass, so its cursor is freed before the next query
			// opens.
			try (dataSet) {
				build_event_cdc_template(context, checkReverse, dataSet, dbWriterPool);
			}
		}

		stepTimeCostMeter.stopAndStartNewStep("Wait All ASync DB Writer Completed");
		// Every queued insert must finish before the resume point is advanced.
		dbWriterPool.waitAllDataCompletedEx();

		// 更新状态
		stepTimeCostMeter.stopAndStartNewStep("Update Main CDC Status");
		if (!update_MainCDCRec_LastCheckTimeAndId(template_Scheme_Id, CKCDCTaskDataTypeEnum.Event_Header, context.maxEventHdrId)) {
			logger.error("Update t_fah_CDC_Main_Status Table [Event_Header]：" + " Last CDC Time Failed!");
		}
		stepTimeCostMeter.stepCompleted();
		return context.setSuccess(Boolean.TRUE);
	}
	
	/**
	 * Streams header rows into groups sized by the summed event line count in column 1, not by
	 * header count. Example with cdcTaskGrpSize 1000: headers with 400, 500 and 300 lines close
	 * one group at the third row with RecCnt 1200, and the next row opens a new group. Each header
	 * also gets an entry row carrying its group id. Closed groups are buffered until there are
	 * cacheCDCGrpCnt of them, or until the last row, and are then handed to
	 * do_async_save_cdc_task.
	 */
	private void build_event_cdc_template(BuildEventCDCTemplateContext context, boolean reverseFlow, DataSet dataSet,
			FahSimpleAsyncResultPool dbWriterPool) throws Exception {
		long grpId = -1L;
		long template_Scheme_Id = context.schemeId;
		long requestId = context.requestId;
		int cdcTaskGrpSize = context.cdcTaskGrpSize;
		int cacheCDCGrpCnt = context.cacheCDCGrpCnt;
		
		DBPKGenHelper dbpkGenHelper = new DBPKGenHelper("t_fah_cdc_grptask", context.cacheCDCGrpCnt);
		FahCDCGrpTaskDTOs grpTaskDTOs = new FahCDCGrpTaskDTOs(1);
		grpTaskDTOs.setAutoPKFunction(false);
		FahCDCGrpTaskEnDTOs entryDtos = new FahCDCGrpTaskEnDTOs();
		entryDtos.setAutoPKFunction(false);
		int currentBatchCnt = 0;
		int curCacheGrpCnt = 0;
		boolean startNewGrpRow = true;
		boolean isLastRow = false;
		Date createTime = new Date(System.currentTimeMillis());
		while (dataSet.hasNext()) {
			Row dataRow = dataSet.next();

			long srcEvtHdrId = dataRow.getLong(0);
			// Tracks the highest header id for the later main status update.
			context.updateEventHeaderId(srcEvtHdrId);
			entryDtos.moveToNextParamRow();
			entryDtos.setSrcRecId(srcEvtHdrId);

			// Group fields are filled once, from the first row of each group; DataChangeType '1'
			// marks reverse groups.
			if (startNewGrpRow) {
				grpTaskDTOs.setRequestId(requestId);
				grpTaskDTOs.setSeqNo(context.getTaskSeqNo());
				grpTaskDTOs.setDataChangeType(reverseFlow ? "1" : "0");
				grpTaskDTOs.setCDCType(CKCDCTaskDataTypeEnum.Event_Header.getCode());

				// Automatic keys are off on both DTOs, so this id from DBPKGenHelper is what ties
				// the entry rows to their group.
				grpId = dbpkGenHelper.getNextId();
				grpTaskDTOs.setid(grpId);

				grpTaskDTOs.setCreateTime(createTime);
				grpTaskDTOs.setModifyTime(createTime);

				grpTaskDTOs.setSrcRecId_Start(srcEvtHdrId);
				grpTaskDTOs.setSchemeId(template_Scheme_Id);
				grpTaskDTOs.setStartTime(null);
				grpTaskDTOs.setEndTime(null);
				grpTaskDTOs.setVLASyncEndTime(null);

				startNewGrpRow = false;
			}

			entryDtos.setid(grpId);
			currentBatchCnt += dataRow.getInteger(1);

			context.totalFetchRecCnt++;

			// Looking ahead for a next row lets the final partial group close on the last row,
			// with no separate flush after the loop.
			isLastRow = !dataSet.hasNext();
			if (currentBatchCnt >= cdcTaskGrpSize || isLastRow) {
				context.totalCDCTaskCnt++;
				grpTaskDTOs.setRecCnt(currentBatchCnt);
				grpTaskDTOs.setSrcRecId_End(srcEvtHdrId);
				startNewGrpRow = true;
				currentBatchCnt = 0;

				if (++curCacheGrpCnt >= cacheCDCGrpCnt || isLastRow) {
					do_async_save_cdc_task(reverseFlow, isLastRow, grpTaskDTOs, entryDtos, dbWriterPool);
					context.dtoSaveBatchCnt++;
					curCacheGrpCnt = 0;
					// Fresh DTOs are created after each hand-off because the queued block still
					// holds the old ones.
					grpTaskDTOs = new FahCDCGrpTaskDTOs(cacheCDCGrpCnt);
					grpTaskDTOs.setAutoPKFunction(false);
					entryDtos = new FahCDCGrpTaskEnDTOs();
					entryDtos.setAutoPKFunction(false);
				} else {
					// Opens the next group row in the same buffer.
					grpTaskDTOs.moveToNextParamRow();
				}
			}
		}
	}
	
	/**
	 * Wraps the inserts and status updates for one buffer in a task block; the final batch runs in
	 * sync mode, and earlier batches are queued on the pool. Inside a new transaction, entries are
	 * inserted before groups. For reverse batches the change records are then closed, and finally
	 * the event headers get the COMPLETED code in fCDCStatus. Both updates find headers through
	 * the entry rows just inserted, so this order is required. Exceptions are logged, reported to
	 * the step meter and rethrown.
	 */
	private void do_async_save_cdc_task(boolean reverse, boolean isLastBatch,
			FahCDCGrpTaskDTOs output_GrpTaskDTOs, FahCDCGrpTaskEnDTOs output_EntryDtos, FahSimpleAsyncResultPool dbWriterPool)
			throws Exception {
		// 提交DB异步写入
		FahBaseTaskExecutionBlockImpl datablock = new FahBaseTaskExecutionBlockImpl(() -> {
			FahSingleStepTimeCostMeter stepTimeCostMeter = new FahSingleStepTimeCostMeter();
			int resultCnt;
			try (TXHandle tx = TX.requiresNew()) {
				try {
					int entryCnt = output_EntryDtos.getTotalRowCnt();
					int headerCnt = output_GrpTaskDTOs.getTotalRowCnt();

					stepTimeCostMeter.startStep(String.format("do_async_save_cdc_task: Insert FahCDCGrpTaskDTOs(Cnt=%d) and " +
							"FahCDCGrpTaskEnDTOs(Cnt=%d)", headerCnt, entryCnt));
					FahBaseDaoImpl.doInsertEx(output_EntryDtos);
					// Each buffer is cleared right after its insert; the group ids are read before
					// the group DTO is cleared.
					output_EntryDtos.clear();
					FahBaseDaoImpl.doInsertEx(output_GrpTaskDTOs);

					List<Object> cdcGrpHeaderIds = output_GrpTaskDTOs.getColumnAllValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
					output_GrpTaskDTOs.clear();

					// 最后一步：更新事件状态
					if (reverse) {
						// 更新原始事件分录状态 update [t_fah_CDC_Changed_Evts] Where 事件ID = ? 正式状态 ； 结束CDC等待状态
						stepTimeCostMeter.stopAndStartNewStep("Update Event Change History Record Status");
						DB.update(FAHCommonConstant.FAH, String.format(Update_Change_Evt_Status,
								QFilterBuilder.buildSQLParamHolder(cdcGrpHeaderIds.size())), cdcGrpHeaderIds.toArray());
					}

					// 更新新生成CDC的事件的状态为 已生成CDC记录
					stepTimeCostMeter.stopAndStartNewStep("do_async_save_cdc_task: Update Event Header CDC Status");
					// The block's result is the number of groups written.
					resultCnt = cdcGrpHeaderIds.size();
					String updateSql = String.format(Update_Evt_Header_CDC_Status, TaskStatusEnum.COMPLETED.getCodeStringValue(),
							QFilterBuilder.buildSQLParamHolder(cdcGrpHeaderIds.size()));
					DB.update(FAHCommonConstant.FAH, updateSql, cdcGrpHeaderIds.toArray());

					stepTimeCostMeter.stepCompleted();
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage(), ex);
					stepTimeCostMeter.stepFailed(ex);
					throw ex;
				}
			}
			return resultCnt;
		});

		if (isLastBatch) {
			dbWriterPool.executeSyncMode(datablock);
		} else {
			dbWriterPool.execute(datablock);
		}
	}

	/**
	 * Copies event header groups from the template scheme into targetSchemeId under request
	 * cdcRequestId. Only groups with fRequestId up to templateRequestId and with an id above the
	 * target's fLast_Check_MaxID are copied. Batches of Copy_CDC_BatchSize rows are rewritten in
	 * place and inserted asynchronously with status SUSPENSED. After every insert finishes, the
	 * highest template id copied becomes the new fLast_Check_MaxID, and every row of this scheme
	 * and request is switched to status '0' in one transaction.
	 */
	public long[] copyUJCDCTaskToScheme(long targetSchemeId, long cdcRequestId, long templateRequestId) {
		// 从模板方案复制 New SchemeId + RequestId	
		FahCDCGrpTaskDTOs dtos = new FahCDCGrpTaskDTOs();
		DTOQueryFilterBuilder dtoFilter = dtos.buildSelectFromSql(Boolean.TRUE, "cdcTask");
		dtoFilter.where("fSchemeId", "=", FAHCommonConstant.getTemplate_Universal_Journal_SchemeId());
		dtoFilter.and("fRequestId", "<=", templateRequestId);
		FahSimpleAsyncResultPool dbWriterPool = FahSimpleAsyncResultPool.createDBASyncWritePool(System.currentTimeMillis());
		List<Long> newCDCTaskIds = new LinkedList<>();
		Long lastSyncCDCTaskId = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, "Select fLast_Check_MaxID from t_fah_CDC_Main_Status "
				+ "where fCDCType=? and fSchemeId = ?", new Object[] { CKCDCTaskDataTypeEnum.Event_Header.getCode(), targetSchemeId },
				row -> row.getLong(0));
		
		// A missing value starts the copy from 0, so every template group with an id above 0
		// qualifies.
		if (lastSyncCDCTaskId == null) {
			lastSyncCDCTaskId = 0L;
		}
		
		// Single-element array so the batch lambda can raise the maximum.
		long[] maxCdcTaskId = new long[1];
		
		dtoFilter.and("fid", ">", lastSyncCDCTaskId);
		dtoFilter.and("fCDCType", "=", CKCDCTaskDataTypeEnum.Event_Header.getCode());
		int copyCnt = loadDTODataByDtoFilter(dtoFilter, Copy_CDC_BatchSize, (batchIdx, batchDto) -> {
			int rowCnt = batchDto.getTotalRowCnt();
			long[] newTaskIds = DB.genLongIds("t_fah_cdc_grptask", rowCnt);
			IDataTableStorage storage = batchDto.getInnerSqlBuilder().__getSqlParmaTableStorage();
			long cdcTaskId = 0;
			for (int rowIdx = 0; rowIdx < rowCnt; rowIdx++) {
				storage.setCellValue(rowIdx, FahCDCGrpTaskEnum.RequestId.getDBFieldIndex(), cdcRequestId);
				// SrcRefID receives the template id before id is overwritten below; the journal
				// queries use this link to reach the template group's entry rows.
				storage.setCellValue(rowIdx, FahCDCGrpTaskEnum.SrcRefID.getDBFieldIndex(),
						storage.getCellValue(rowIdx, FahCDCGrpTaskEnum.id.getDBFieldIndex()));
				storage.setCellValue(rowIdx, FahCDCGrpTaskEnum.SchemeId.getDBFieldIndex(), targetSchemeId);
				storage.setCellValue(rowIdx, FahCDCGrpTaskEnum.Status.getDBFieldIndex(), TaskStatusEnum.SUSPENSED.getCodeStringValue());
				long idBuf = newTaskIds[rowIdx];
				newCDCTaskIds.add(idBuf);
				long templateTaskId = ((Number) storage.getCellValue(rowIdx, FahCDCGrpTaskEnum.SrcRefID.getDBFieldIndex())).longValue();
				if (templateTaskId > cdcTaskId) {
					cdcTaskId = templateTaskId;
				}
				// The new id from DB.genLongIds replaces the template id only after the template
				// id has been copied and read.
				storage.setCellValue(rowIdx, FahCDCGrpTaskEnum.id.getDBFieldIndex(), idBuf);
			}

			if (maxCdcTaskId[0] < cdcTaskId) {
				maxCdcTaskId[0] = cdcTaskId;
			}

			// Each batch is inserted in its own queued block; the batch maximum has already been
			// folded into maxCdcTaskId.
			dbWriterPool.execute(new FahBaseTaskExecutionBlockImpl(() -> {
				int insertCnt = 0;
				insertCnt = batchDto.getTotalRowCnt();
				FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(System.currentTimeMillis(),
						"copyUJCDCTaskToScheme", null);
				int recCnt = batchDto.getTotalRowCnt();
				try (TXHandle tx = TX.required()) {
					timeCostMeter.startStep("Insert Copied CDC Task Record:" + recCnt);
					FahBaseDaoImpl.doInsertEx(batchDto);
					batchDto.clear();
					timeCostMeter.stepCompleted();
				}
				return insertCnt;
			}));
			return Boolean.TRUE;
		});

		// All copy inserts must finish before the resume point moves and the statuses are
		// switched.
		dbWriterPool.waitAllDataCompletedEx();

		FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(System.currentTimeMillis(), "copyUJCDCTaskToScheme",
				logger);
		try (TXHandle tx = TX.requiresNew()) {
			// The resume point only moves forward; a copy that found no rows leaves it untouched.
			if (maxCdcTaskId[0] > lastSyncCDCTaskId) {
				timeCostMeter.startStep("update t_fah_CDC_Main_Status Table [MaxCDCTaskId]:" + maxCdcTaskId[0]);
				update_MainCDCRec_LastCheckTimeAndId(targetSchemeId, CKCDCTaskDataTypeEnum.Event_Header, maxCdcTaskId[0]);
			}

			// Status '0' is set by scheme and request, so it reaches rows from every batch of this
			// copy.
			timeCostMeter.stopAndStartNewStep("update t_fah_cdc_grptask Table [RecCnt]:" + copyCnt);
			// 更新任务状态为未开始
			DB.update(FAHCommonConstant.FAH, "Update t_fah_cdc_grptask set fstatus='0' where fschemeid=? and frequestId=?", new Object[] {
					targetSchemeId, cdcRequestId });

			timeCostMeter.stepCompleted();
		} catch (Exception ex) {
			logger.error(ex.getLocalizedMessage(), ex);
			timeCostMeter.stepFailed(ex);
			throw ex;
		}

		// Statistics row: total and success both equal the copied row count, and MaxRecId carries
		// cdcRequestId.
		long[] finalResult = CKCDCTaskStatisticEnum.createDefaultRow();
		CKCDCTaskStatisticEnum.TotalRecCnt.settStatistic(finalResult, copyCnt);
		CKCDCTaskStatisticEnum.SuccessCnt.settStatistic(finalResult, copyCnt);
		CKCDCTaskStatisticEnum.MaxRecId.settStatistic(finalResult, cdcRequestId);

		return finalResult;
	}

	/**
	 * Cuts new rows of the data type's flex table into groups of grpSize consecutive ids, starting
	 * after the recorded last id. It holds the same distributed lock that guards the main status
	 * row. Example with grpSize 3 and new ids 11 to 17: groups 11-13, 14-16 and 17-17 with RecCnt
	 * 3, 3 and 1, and 17 becomes the resume point. Returns {group count, fetched rows, last id,
	 * 0}, or {0, 0, -1, 0} when the lock is not obtained.
	 */
	public long[] build_CDCGrpTaskRec_DimGrp(long schemeId, long requestId, CKCDCTaskDataTypeEnum ckCdcTaskDataType, int grpSize,
			int maxCacheGrpCnt) {
		// 单一维度分组生成

		long totalGrpCnt = 0L;
		long totalFetchRecCnt = 0L;
		FahSimpleAsyncResultPool dbWriterPool = FahSimpleAsyncResultPool.createDBASyncWritePool(System.currentTimeMillis());
		FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(schemeId,
				"build_CDCGrpTaskRec_DimGrp|" + ckCdcTaskDataType, logger);
		// 生成CDC Task Rec: 累加Task Rec Size
		String sql = String.format(Query_New_PG_FlexDimGrp_ID, UJCDCCommonConstant.getFlexTableName(ckCdcTaskDataType));
		try (DLock lock = DLock
				.createReentrant(UJCDCCommonConstant.getCDCMainTaskDLockKey(schemeId, ckCdcTaskDataType)).fastMode()) {
			if (!lock.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut)) {
				return new long[] { totalGrpCnt, totalGrpCnt, -1L, 0L };
			}

			long lastCDCID = getMaxCDCId(schemeId, ckCdcTaskDataType);
			// Kept so that a failed write can delete everything this run created.
			final long startCDCID = lastCDCID;
			FahCDCGrpTaskDTOs grpTaskDTOs = new FahCDCGrpTaskDTOs(grpSize);
			boolean needSetStartId = Boolean.TRUE;
			boolean isLastRow = Boolean.FALSE;
			int currentBatchCnt = 0;
			int cachedBatchCnt = 0;
			Date modifyTime = new Date(System.currentTimeMillis());
			timeCostMeter.startStep("build Dim Grp CDC Task Records");
			try (DataSet dataSet = DB.queryDataSet("Fah|FahCDCTaskDaoImpl|build_CDCGrpTaskRec_DimGrp", FAHCommonConstant.FAH, sql,
					new Object[] { lastCDCID })) {
				while (dataSet.hasNext()) {
					Row dataRow = dataSet.next();
					lastCDCID = dataRow.getLong(0);
					// The DTO gets a new row only when a group opens.
					if (needSetStartId) {
						grpTaskDTOs.moveToNextParamRow();
						grpTaskDTOs.setCDCType(ckCdcTaskDataType.getCode());
						grpTaskDTOs.setSrcRecId_Start(lastCDCID);
						grpTaskDTOs.setSchemeId(schemeId);
						grpTaskDTOs.setRequestId(requestId);
						grpTaskDTOs.setModifyTime(modifyTime);
						grpTaskDTOs.setStartTime(null);
						grpTaskDTOs.setEndTime(null);
						grpTaskDTOs.setVLASyncEndTime(null);

						needSetStartId = false;
					}
					currentBatchCnt++;
					if (isLastRow = !dataSet.hasNext() || currentBatchCnt >= grpSize) {
						grpTaskDTOs.setRecCnt(currentBatchCnt);
						grpTaskDTOs.setSrcRecId_End(lastCDCID);

						totalGrpCnt++;
						totalFetchRecCnt += currentBatchCnt;
						currentBatchCnt = 0;
						needSetStartId = true;

						if (++cachedBatchCnt >= maxCacheGrpCnt || isLastRow) {
							cachedBatchCnt = 0;
							// The last id is captured in a local so the queued lambda returns a
							// fixed value.
							long subTaskLastCdcId = lastCDCID;
							FahCDCGrpTaskDTOs outputDtos = grpTaskDTOs;
							dbWriterPool.execute(new FahBaseTaskExecutionBlockImpl(subTaskLastCdcId, () -> {
								try (TXHandle tx = TX.requiresNew()) {
									FahBaseDaoImpl.doInsertEx(outputDtos);
									outputDtos.clear();
								}
								return subTaskLastCdcId;
							}));
							// A new DTO is needed because the queued block still holds the old
							// one.
							grpTaskDTOs = new FahCDCGrpTaskDTOs(grpSize);
						}
					}
				}

			}

			timeCostMeter.stepCompleted();
			try {
				timeCostMeter.startStep("waitAllDataCompleted");
				dbWriterPool.waitAllDataCompleted();
				timeCostMeter.stepCompleted();
				// With no new rows, the status row is left as stored.
				if (totalGrpCnt > 0) {
					timeCostMeter.startStep("update_MainCDCRec_LastCheckTimeAndId");
					// This takes the same lock key again inside the held lock; the lock is created
					// as reentrant.
					if (!update_MainCDCRec_LastCheckTimeAndId(schemeId, ckCdcTaskDataType, lastCDCID)) {
						logger.error("Update t_fah_CDC_Main_Status Table [" + ckCdcTaskDataType
								+ "]： schemeId={}, Last CDC Time Failed!", schemeId);
					}
					timeCostMeter.stepCompleted();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				timeCostMeter.stepFailed(ex);
				// 删除已生成的
				timeCostMeter.startStep("Delete Failed Records");
				// Cleanup deletes groups of this scheme and type whose start id is above the id
				// read at the start, which covers every group this run queued; the exception is
				// then rethrown.
				try (TXHandle tx = TX.requiresNew()) {
					DB.execute(FAHCommonConstant.FAH,
							"delete from t_fah_CDC_GrpTask where fschemeId = ? and fCDCType = ?  and fSrcRecId_Start > ?",
							new Object[] { schemeId, ckCdcTaskDataType.getCode(), startCDCID });
				}
				timeCostMeter.stepCompleted();
				throw ex;
			}
			return new long[] { totalGrpCnt, totalFetchRecCnt, lastCDCID, 0L };
		}
	}

	// #region getAndLocked_CDCGrpTask
	final static String Filter_By_Request_Stage = "and exists("
			+ " select 1 from t_fah_CDC_Request_Task request"
			+ " where request.fid = task.frequestid and task.fDataChangeType = request.fsyncstage"
			+ ")";

	/**
	 * ${Status_Field} becomes fVLASyncStatus or fStatus. The first %s takes the status code list
	 * inline and the second takes the extra filters. Ordering by request, then id, claims older
	 * requests first.
	 */
	final static String Query_Available_CDCTaskGrpIds_Segment = "select task.fid from t_fah_CDC_GrpTask task \n"
			+ "where task.fschemeId = ? and task.fCDCType = ? and task.${Status_Field} in (%s)  %s  order by task.fRequestId, task.fid";

	/**
	 * Claims up to fetchBatchCnt groups for this instance. Candidate ids are read, and each one is
	 * locked by its own conditional update in a new transaction. That update sets start and modify
	 * time to now, clears end time and error, writes the instance id, and sets the chosen status
	 * field to PROCESSING, but only if the field still holds one of the filtered codes. A zero row
	 * count means another worker got the row first. The read repeats until enough ids are claimed
	 * or no candidates remain. Returns the loaded groups, or null when none were claimed.
	 */
	public FahCDCGrpTaskDTOs _getAndLocked_CDCGrpTask(long schemeId, int fetchBatchCnt, CKCDCTaskDataTypeEnum dataType,
																					  boolean skipLockedInstanceId, Long srcRefId, String statusFilterCodes,
																					  boolean updateVlaSyncStatus, boolean shuffleIds) {
		FahCDCGrpTaskDTOs resultDto = new FahCDCGrpTaskDTOs(fetchBatchCnt);
		resultDto.setAutoPKFunction(false);

		StringBuilder selectFilter = new StringBuilder();
		if (!skipLockedInstanceId) {
			// Without skipLockedInstanceId, only groups held by no instance are read.
			selectFilter.append("and task.fInstanceID in (' ', '') ");
		}
		if (srcRefId != null) {
			selectFilter.append("and fSrcRefID = ").append(srcRefId).append(' ');
		}
		// Event header groups read through fStatus must match their request's current sync stage
		// through fDataChangeType.
		if (dataType == CKCDCTaskDataTypeEnum.Event_Header && !updateVlaSyncStatus) {
			selectFilter.append(Filter_By_Request_Stage);
		}
		String selectGpSql = String.format(Query_Available_CDCTaskGrpIds_Segment, statusFilterCodes, selectFilter)
				.replace("${Status_Field}", updateVlaSyncStatus ? "fVLASyncStatus" : "fStatus");

		String lockSql = String.format(Update_CDC_GrpTask_Segment, statusFilterCodes, selectFilter).replace("${Status_Field}",
						updateVlaSyncStatus ? "fVLASyncStatus" : "fStatus");
		String instanceId = Instance.getInstanceId();

		List<Long> success_lockedTaskIds = new ArrayList<>(fetchBatchCnt);

		Date dateBuf = new Date(System.currentTimeMillis());
		// fStartTime=?, fEndTime=?, fModifyTime=?, fInstanceID=?, fStatus=? (or fVLASyncStatus=?), fErrorMsg=?
		Object[] lockParam = new Object[] { dateBuf, null, dateBuf, instanceId, TaskStatusEnum.PROCESSING.getCodeStringValue(), null, null };

		boolean continue_loop = Boolean.TRUE;
		do {
			// 查询可用的TASK集合
			LinkedList<Long> grpIdBuf = FahBaseDaoImpl.getTableRowValues(FAHCommonConstant.FAH, selectGpSql, new Object[] { schemeId, dataType.getCode() },
					(colIdx, row) -> row.getLong(0), 200);

			if (grpIdBuf.isEmpty()) {
				return success_lockedTaskIds.isEmpty() || loadDTODataByPKs(resultDto, success_lockedTaskIds) <= 0 ? null : resultDto;
			}

			for (Long grpTaskId : grpIdBuf) {
				lockParam[lockParam.length - 1] = grpTaskId;
				int result;
				try (TXHandle tx = TX.requiresNew()) {
					result = DB.update(FAHCommonConstant.FAH, lockSql, lockParam);
				}
				if (result > 0) {
					success_lockedTaskIds.add(grpTaskId);
					if (success_lockedTaskIds.size() >= fetchBatchCnt) {
						continue_loop = Boolean.FALSE;
						break;
					}
				}
			}
		} while (continue_loop);

		return success_lockedTaskIds.isEmpty() || loadDTODataByPKs(resultDto, success_lockedTaskIds) <= 0 ? null : resultDto;
	}

	public FahCDCGrpTaskDTOs _getAndLocked_CDCGrpTask(long schemeId, int fetchBatchCnt, CKCDCTaskDataTypeEnum dataType,
			boolean skipLockedInstanceId, Long srcRefId, String statusFilterCodes, boolean updateVlaSyncStatus) {
		// Same claim with shuffleIds set to true.
		return _getAndLocked_CDCGrpTask(schemeId, fetchBatchCnt, dataType, skipLockedInstanceId, srcRefId, statusFilterCodes,
				updateVlaSyncStatus, Boolean.TRUE);
	}

	public FahCDCGrpTaskDTOs getAndLocked_CDCGrpTask(long schemeId, int fetchBatchCnt, CKCDCTaskDataTypeEnum dataType, boolean failedRecords,
			Long srcRefId, boolean updateVlaSyncStatus) {
		// Status filter codes come from TaskStatusEnum.getFilterCode(failedRecords), and the same
		// flag decides whether groups held by other instances are candidates too.
		return _getAndLocked_CDCGrpTask(schemeId, fetchBatchCnt, dataType, failedRecords, srcRefId, TaskStatusEnum.getFilterCode(failedRecords),
				updateVlaSyncStatus, Boolean.TRUE);
	}
	// #endregion

	// #region KS CDC Sync Application
	final static String Get_Evt_RequestTask = "select fid from t_fah_request_task "
			+ "where fTaskType in ('3', '5', '9') and fStatus = '4' and fCdcStatus = '0' and finstanceid in ('', ' ') ";

	final static String Lock_Evt_RequestTask = "Update t_fah_request_task Set fCdcStatus = '2', finstanceid=? "
			+ "where fCdcStatus = '0' and finstanceid in ('', ' ') and fid =?";

	final static String Skip_Evt_RequestTask = "Update t_fah_request_task Set fCdcStatus = '3', finstanceid=' ' "
			+ "where fid =?";

	/**
	 * Claims event request tasks of types 3, 5 and 9 with status 4, fCdcStatus '0' and no
	 * instance. A single-row probe returns an empty list early when there are none. Each candidate
	 * is locked by setting fCdcStatus '2' with this instance's id. A claimed request whose headers
	 * have no forward candidates is marked '3' and released instead of returned. At most
	 * fetchBatchCnt ids are returned.
	 */
	public List<Long> _getAndLocked_EvtRequestTask(int fetchBatchCnt, boolean waitBizDataCompleted) {
		String check_sql = waitBizDataCompleted
				? Get_Evt_RequestTask + " and fBuildBizDimGrpTaskStatus='4' "
				: Get_Evt_RequestTask;

		boolean hasRow = FahBaseDaoImpl.getTableSingleRowValue(FAHCommonConstant.FAH, check_sql, null, row -> row.getLong(0)) != null;
		if (!hasRow) {
			return Collections.emptyList();
		}

		List<Long> success_lockedTaskIds = new ArrayList<>(fetchBatchCnt);
		// check_sql ends with a space in both branches, so the ORDER BY can be appended directly.
		String selectSql = check_sql + "order by fid";

		Object[] lockParam = new Object[2];
		lockParam[0] = Instance.getInstanceId();
		boolean continue_loop = Boolean.TRUE;
		do {
			// 查询可用的TASK集合
			LinkedList<Long> evtReqeustIdBuf = FahBaseDaoImpl.getTableRowValues(FAHCommonConstant.FAH, selectSql, null, (colIdx, row) -> row.getLong(0),
					200);
			if (evtReqeustIdBuf.isEmpty()) {
				return success_lockedTaskIds;
			}
			for (Long evtRequestId : evtReqeustIdBuf) {
				lockParam[1] = evtRequestId;
				int result;
				try (TXHandle tx = TX.requiresNew()) {
					result = DB.update(FAHCommonConstant.FAH, Lock_Evt_RequestTask, lockParam);
				}
				if (result > 0) {
					// 校验Evt Request是否需要同步CDC
					String sql = Check_EVT_CDC_TaskGrpRecCnt + buildCDCGrpTaskRecFilter(Collections.singletonList(evtRequestId),
							Boolean.FALSE, waitBizDataCompleted);
					// The filter adds one placeholder, bound here to the single request id.
					if (getTableRowCnt(sql, new Object[] { evtRequestId }) <= 0) {
						// 需要跳过的设置为3【Skip】
						DB.update(FAHCommonConstant.FAH, Skip_Evt_RequestTask, new Object[] { evtRequestId });
						continue;
					}

					success_lockedTaskIds.add(evtRequestId);
					if (success_lockedTaskIds.size() >= fetchBatchCnt) {
						continue_loop = Boolean.FALSE;
						break;
					}
				}
			}
		} while (continue_loop);

		return success_lockedTaskIds;
	}
	// #endregion

	public FahCDCGrpTaskDTOs getCDCGrpTaskDTO(long id) {
		// Loads one group by primary key.
		return loadDTODataByPK(new FahCDCGrpTaskDTOs(), id);
	}

	// #region loadNeedToSyncUniversalJournalRecords
	final static String CK_UJ_Fields_XLA_Header = "xlaLine.fEntryId, xlaHdr.fId, xlaHdr.fBookTypeId, "
			+ "xlaHdr.fBookId, xlaHdr.fOrgId, xlaHdr.fPeriodId, xlaHdr.fTypeId, \n"
			+ " xlaHdr.fDescription fDescription_Hdr, xlaHdr.fBizDate, xlaHdr.fBookedDate, xlaHdr.fSrc_SysType, \n"
			+ " xlaHdr.fSrc_SysId, xlaHdr.fSrc_BillType, xlaHdr.fSrc_BillId, xlaHdr.fSrc_BillNo, xlaHdr.fAttachments, \n"
			+ " xlaHdr.fLoc_DebitAmt, xlaHdr.fLoc_CreditAmt, xlaHdr.fLoc_CurrencyId, xlaHdr.fSrcEventId,\n"
			+ "  xlaHdr.fAcctRuleId, xlaHdr.fAcctRuleVersion, xlaHdr.fAcctPurposeId, xlaHdr.fAcctPurposeVersion, \n"
			+ " xlaHdr.fCreatorId, xlaHdr.fCreateTime, xlaHdr.fRequestId, xlaHdr.fRelateId, xlaHdr.fReverseStatus, \n"
			+ " xlaHdr.fMergeRuleId, xlaHdr.fVoucherStatus, xlaHdr.fNumber \n";

	final static String CK_UJ_Fields_XLA_Line = "xlaLine.fSeq, xlaLine.fAccountId, xlaLine.fCurrencyId, "
			+ "xlaLine.fMeasureUnitId, xlaLine.fAssGrpId, \n"
			+ " xlaLine.fOri_Debit, xlaLine.fOri_Credit, xlaLine.fLocal_Debit, xlaLine.fLocal_Credit, \n"
			+ " xlaLine.fLocal_ExchangeRate, xlaLine.fQuantity, xlaLine.fPrice, xlaLine.fDescription, \n"
			+ " xlaLine.fMainCF_ItemId, xlaLine.fMainCF_Amount, xlaLine.fSupCF_ItemId, xlaLine.fSupCF_Amount, \n"
			+ " xlaLine.fExpire_Date, xlaLine.fBusinessNum, xlaLine.fSrc_EventLineId, xlaLine.fSourceEntry, \n"
			+ " xlaLine.fSrc_BillentryId, xlaLine.fMainCF_AssGrpId, xlaLine.fLineTypeId, xlaLine.fEntrydc, \n"
			+ " xlaLine.fNeedMerge, xlaLine.fAmountReverse, xlaLine.fComAssist1ID, xlaLine.fComAssist2ID \n";

	final static String CK_UJ_Fields_Evt_Hdr = "evtHdr.fNumber fEvt_Number, evtHdr.fOrgId fEvt_OrgId, evtHdr.fEvtClassId, \n"
			+ " evtHdr.fEvtTypeId, evtHdr.fRuleId, evtHdr.fRuleVersion, evtHdr.fDispatchId, \n"
			+ " evtHdr.fDispatchVersion, evtHdr.fEvtLineCnt, evtHdr.fCreateTime fEvt_CreateTime, \n"
			+ " evtHdr.fModifyTime fEvt_ModifyTime, evtHdr.fCreatorId fEvt_CreatorId, \n"
			+ " evtHdr.fModifierId fEvt_ModifierId \n";

	final static String CK_UJ_Fields_Evt_Line = "evtLine.fSrcLineRuleId fEvt_SrcLineRuleId, evtLine.fDimGrpValId fEvt_DimGrpValId \n";

	/**
	 * fGL_Number is a blank literal column, not read from a table.
	 */
	final static String CK_UJ_Fields_Tracker = "tracker.fGL_Header_Id, tracker.fGL_Line_Id, ' ' fGL_Number \n";

	final static String CK_UJ_Func_Fields = "cdcgrp.cdcTaskGrpId, cdcgrp.fDataChangeType \n";

	final static String CK_UJ_Fields_Vch = " ' ' fGL_Number \n";

	/**
	 * Aliases such as fDescription_Hdr and the fEvt_ prefixes keep same-named columns from
	 * different tables apart in one select list.
	 */
	final static String CK_UJ_All_Select_Fields = CK_UJ_Fields_XLA_Header
			+ ", " + CK_UJ_Fields_XLA_Line
			+ ", " + CK_UJ_Fields_Evt_Hdr
			+ ", " + CK_UJ_Fields_Evt_Line
			+ ", " + CK_UJ_Fields_Tracker
			+ ", " + CK_UJ_Func_Fields;

	/**
	 * Joins the journal lines of each event header to the claimed groups. The inner select reaches
	 * header ids through the template group's entry rows via fSrcRefID, and each result row
	 * carries its group id and change type.
	 */
	final static String CK_UJ_Query_Src_Records = "Select "
			+ CK_UJ_All_Select_Fields
			+ "from t_fah_ae_headers xlaHdr\n"
			+ "inner join t_fah_ae_lines xlaLine on xlaLine.fid = xlaHdr.fid\n"
			+ "inner join t_fah_event_header evtHdr on evtHdr.fid = xlaHdr.fsrceventid \n"
			+ "inner join t_fah_event_line evtLine on evtLine.fid = evtHdr.fid \n"
			+ "  and xlaLine.fsrc_eventlineid  = evtLine.fentryid\n"
			+ "  and xlaHdr.fsrceventid = evtLine.fid\n"
			+ "inner join t_fah_evt_tracker_en tracker on tracker.fxla_header_id = xlaLine.fid \n"
			+ "  and tracker.fxla_line_id = xlaLine.fentryid \n"
			+ "inner join (\n"
			+ "   select taskgrp.fid cdcTaskGrpId, grpen.fsrcrecid, taskgrp.fDataChangeType from t_fah_cdc_grptask taskgrp \n"
			+ "   inner join t_fah_cdc_grptask_en grpen on grpen.fid = taskgrp.fSrcRefID \n"
			+ "   where taskgrp.fid in %s \n"
			+ " )cdcgrp on cdcgrp.fsrcrecid = evtHdr.fid";

	/**
	 * 查询需要同步的通用日记账记录
	 */
	public FahUjMainDTOs loadNeedToSyncUniversalJournalRecords(Collection<Long> grpIds, Map<String, ExtendsFieldData> extendsFields) {

		// Returns an empty DTO for null or empty grpIds but null when the query finds no rows, so
		// callers must handle both. Extension fields are added as blank string columns, and the
		// SQL builder fields are rebuilt once after all of them are added.
		FahUjMainDTOs resultDto = new FahUjMainDTOs();
		resultDto.setAutoPKFunction(false);

		if (grpIds == null || grpIds.isEmpty()) {
			return resultDto;
		}

		if (extendsFields != null && !extendsFields.isEmpty()) {
			extendsFields.values().forEach(field -> {
				resultDto.addExtendColumn_InLoop(field.getNumber(), DataValueTypeEnum.String, "");
			});

			resultDto.rebuildSqlBuilderFields();
		}

		String sql = String.format(CK_UJ_Query_Src_Records, QFilterBuilder.buildSQLParamHolder(grpIds.size()));
		try (DataSet dataSet = DB.queryDataSet("Fah|FahCDCTaskDaoImpl|syncCKReocrds", FAHCommonConstant.FAH, sql, grpIds.toArray())) {
			int fetchRecordCnt = this.fetchQueryResultIntoDTO(new AlgoSetQueryResultSet(dataSet, resultDto.getFieldValueConvertors()), resultDto);
			logger.info(String.format("Total Fetch Need to Sync Universal Journal Records:%d", fetchRecordCnt));
		}

		return resultDto.getTotalRowCnt() <= 0 ? null : resultDto;
	}
	// #endregion

	// #region update_UniversalJournalRecords
	final static String Update_UJ_Record_Status = "update t_fah_uj_main set fDeleted_Flag_CK = ? where fEntryId in %s";

	/**
	 * Selects entry ids of journal lines whose event header belongs to forward groups
	 * (fDataChangeType '0') among the given ids, again through the template group's entry rows.
	 */
	final static String Get_Can_Update_Src_UJ_Record_IDs = "select xlaLine.fEntryId from t_fah_ae_lines xlaLine\n"
			+ "inner join t_fah_ae_headers xlaHdr on xlaLine.fid = xlaHdr.fid\n"
			+ "where exists(\n"
			+ "  select 1 from t_fah_cdc_grptask_en grpen\n"
			+ "  where exists(\n"
			+ "    select 1 from t_fah_cdc_grptask taskgrp where taskgrp.fDataChangeType = '0' and grpen.fid = taskgrp.fsrcrefid and taskgrp.fid in %s \n"
			+ "  ) and grpen.fsrcrecid = xlaHdr.fsrceventid\n"
			+ ")";
	// #endregion

	// #region updateUniversalJournalRecords(Collection<Long> grpIds)
	public int updateUniversalJournalRecords(Collection<Long> grpIds, int batchSize) {
		// Sets fDeleted_Flag_CK to '1' on the found journal entries, batchSize ids per statement,
		// all inside one required transaction. Example: 4500 ids with batchSize 2000 run
		// statements of 2000, 2000 and 500 and return 4500.
		String sql = String.format(Get_Can_Update_Src_UJ_Record_IDs, QFilterBuilder.buildSQLParamHolder(grpIds.size()));
		List<Object> batchBuf = new ArrayList<>(batchSize);
		int totalCnt = 0;
		try (DataSet dataSet = DB.queryDataSet("Fah|FahCDCTaskDaoImpl|updateUniversalJournalRecords", FAHCommonConstant.FAH, sql, grpIds.toArray());
				TXHandle tx = TX.required()) {
			while (dataSet.hasNext()) {
				Row row = dataSet.next();
				batchBuf.add(row.getLong(0));
				if (batchBuf.size() >= batchSize || !dataSet.hasNext()) {
					// Placeholders are built before the flag is inserted at index 0, so their
					// count covers only ids while the parameter array starts with the flag value.
					sql = String.format(Update_UJ_Record_Status, QFilterBuilder.buildSQLParamHolder(batchBuf.size()));
					batchBuf.add(0, "1");
					DB.execute(FAHCommonConstant.FAH, sql, batchBuf.toArray());

					// the first parameter is the flag value, not a record id
					totalCnt += batchBuf.size() - 1;
					batchBuf.clear();
				}
			}
		}

		return totalCnt;
	}

	public int updateUniversalJournalRecords(Collection<Long> grpIds) {
		// Uses Copy_CDC_BatchSize as the batch size.
		return updateUniversalJournalRecords(grpIds, Copy_CDC_BatchSize);
	}
	// #endregion

}
