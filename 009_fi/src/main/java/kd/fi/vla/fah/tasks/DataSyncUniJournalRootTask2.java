/*
 * Runs the universal journal synchronization stages in a fixed order, and call catches nothing, so
 * an exception thrown by any stage ends the run. It first pairs each active scheme with a newly
 * created CDC request id. It then writes the template CDC task group record and the per-scheme
 * dimension and journal CDC group records. Next it runs a CKDataSyncTask for each scheme and each
 * entry of Data_Sync_Grps on one shared async pool, and finally it pushes delta data to the VLA
 * model tables. The scheme and request id pairs feed both the group record creation and the data
 * sync.
 */
package kd.fi.vla.fah.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.FahSimpleAsyncResultPool;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;

/**
 * 同步通用分录Root2
 *
 * 参考 DataSyncUniJournalRootTask
 */
public class DataSyncUniJournalRootTask2 implements Callable<Map<Object, List<FahVLAServiceResultImpl>>> {
	private static final Log logger = LogFactory.getLog(DataSyncUniJournalRootTask2.class);

	/**
	 * These data types are synced for every scheme in this order, with Event_Header after the
	 * three dimension groups.
	 */
	public final static CKCDCTaskDataTypeEnum[] Data_Sync_Grps = new CKCDCTaskDataTypeEnum[]{
			CKCDCTaskDataTypeEnum.AcctAssit_Dim_Grp,
			CKCDCTaskDataTypeEnum.EvtBiz_Dim_Grp,
			CKCDCTaskDataTypeEnum.Vch_Desc_Dim_Grp,
			CKCDCTaskDataTypeEnum.Event_Header
	};

	protected final FahSimpleAsyncResultPool dataSyncPool;
	protected final FahSingleStepTimeCostMeter stepTimeCostMeter;

	protected final long rootCdcRequestId;
	protected final CDCRequestSourceTypeEnum requestSourceType;
	protected final long evtRequestId;

	public DataSyncUniJournalRootTask2(long rootCdcRequestId,
									   CDCRequestSourceTypeEnum requestSourceType,
									   long evtRequestId){
		this.rootCdcRequestId = rootCdcRequestId;
		this.requestSourceType = requestSourceType;
		this.evtRequestId = evtRequestId;

		// The pool is backed by the MergeXLAToVCH executor and is shared by every CKDataSyncTask
		// that doDataSync creates.
		dataSyncPool = new FahSimpleAsyncResultPool(rootCdcRequestId,
				FahExecutorFactory.getExecutor(FahExecutorTaskTypeEnum.MergeXLAToVCH));
		stepTimeCostMeter = new FahSingleStepTimeCostMeter(rootCdcRequestId, DataSyncUniJournalRootTask2.class.getSimpleName(), logger);

	}

	/**
	 * 获取同步工作的入参.
	 * List<SchemeId, cdcRequestId>
	 */
	protected List<PairTuple<Long, Long>> getActiveSchemeAndCDCIdList(){
		List<Long> activeSchemeIdList = DatabaseDDLHelperFactory.getActiveSchemeIdList();
		// A missing or empty scheme list stops the run here, before any CDC request ids are
		// created.
		if(activeSchemeIdList == null || activeSchemeIdList.isEmpty()){
			throw new UnsupportedOperationException("No active scheme found!");
		}
		// Each scheme gets one CDC request id, matched by position, so schemes [10, 20] with ids
		// [a, b] give (10, a) and (20, b). The array must hold at least as many ids as there are
		// schemes.
		long[] cdcIds = FahCDCRequestServiceImpl.createUJCDCRequestTaskIds(activeSchemeIdList.size());
		List<PairTuple<Long, Long>> schemeAndCDCIds = new ArrayList<>(cdcIds.length);
		int i = 0;
		for(long schemeId: activeSchemeIdList){
			schemeAndCDCIds.add(new PairTuple<>(schemeId, cdcIds[i ++]));
		}
		return schemeAndCDCIds;
	}



	@Override
	public Map<Object, List<FahVLAServiceResultImpl>> call() throws Exception {

		Map<Object, List<FahVLAServiceResultImpl>> executeResult = new LinkedHashMap<>(10);

		stepTimeCostMeter.startStep("Get Active Scheme ID List");
		// The pairs are built once and reused by record creation and data sync, so each scheme
		// keeps the same CDC request id across both.
		List<PairTuple<Long, Long>> schemeAndCDCIds =  getActiveSchemeAndCDCIdList();

		// Create CDC Task Group Records.
		stepTimeCostMeter.stopAndStartNewStep("Create Universal Journal Template CDC Task Grps");
		create_UJTemplateCDCTaskGrps();

		stepTimeCostMeter.stopAndStartNewStep("Create Dimensions and UJ Table Data CDC Task Grps");
		create_UJDataSyncCDCGrpRecords(schemeAndCDCIds);

		stepTimeCostMeter.stopAndStartNewStep("Sync data to Universal Journal and dimension Table");
		// The per-scheme counts returned by doDataSync are not put into executeResult; only the
		// VLA push result is returned, under Universal_Journal.
		doDataSync(schemeAndCDCIds);
		stepTimeCostMeter.stepCompleted();

		// Push data to VLA Model Table.
		stepTimeCostMeter.startStep("Start Push Data to VLA account tables");
		VLADeltaDataSyncTask deltaDataSyncTask = new VLADeltaDataSyncTask();
		// There is no catch here, so a failed VLA push propagates out of call.
		List<FahVLAServiceResultImpl> vlaSyncResult = deltaDataSyncTask.call();
		executeResult.put(CKCDCTaskDataTypeEnum.Universal_Journal, vlaSyncResult);
		stepTimeCostMeter.stepCompleted();

		return executeResult;
	}

	protected void create_UJTemplateCDCTaskGrps() throws Exception {
		// 这里只是创建同步标记表数据
		stepTimeCostMeter.startStep("Create Universal Journal Template CDC Task Grp");
		CreateUJSyncTemplateRecordTask task = new CreateUJSyncTemplateRecordTask(rootCdcRequestId, requestSourceType, evtRequestId);
		task.doTaskJob();
		stepTimeCostMeter.stepCompleted();
	}

	protected long[] create_UJDataSyncCDCGrpRecords(List<PairTuple<Long, Long>> schemeAndCDCIds) throws Exception {
		stepTimeCostMeter.startStep("Create Universal Journal Dimension and Record CDC Sync Grp");
		try {
			CreateUJDataSyncCDCGrpRecordTask task = new CreateUJDataSyncCDCGrpRecordTask(this.rootCdcRequestId, this.requestSourceType,
					schemeAndCDCIds);
			long[] result = task.doTaskJob();

			stepTimeCostMeter.stepCompleted(Arrays.toString(result));

			return result;
		} catch (Exception ex){
			// The failure is logged and marked on the step before it is rethrown, so the meter
			// records why the stage ended.
			logger.error(ex.getLocalizedMessage(), ex);
			stepTimeCostMeter.stepFailed(ex);
			throw ex;
		}
	}

	protected Map<Long, Map<CKCDCTaskDataTypeEnum, long[]>> doDataSync(List<PairTuple<Long, Long>> schemeAndCDCIds){

		Map<Long, Map<CKCDCTaskDataTypeEnum, long[]>> resultMap = new LinkedHashMap<>(schemeAndCDCIds.size() );
		// Every scheme gets its buffer before the loop, so resultMap.get below never returns null,
		// and a duplicate scheme id would share one buffer.
		schemeAndCDCIds.forEach(en1 ->
				resultMap.put(en1.getKey(), new HashMap<>(Data_Sync_Grps.length)));

		// SchemeId-> result-List, 并且不允许报错
		List<Exception> exceptions = new LinkedList<>();
		// A separate meter times each data type, leaving the step that call opened on
		// stepTimeCostMeter untouched.
		FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(
				this.rootCdcRequestId, "doDataSync", logger);

		for(PairTuple<Long, Long> en: schemeAndCDCIds){
			final long schemeId = en.getKey();
			final long cdcRequestId = en.getValue();
			Map<CKCDCTaskDataTypeEnum, long[]> schemeResultBuf = resultMap.get(schemeId);

			for (CKCDCTaskDataTypeEnum dataType: Data_Sync_Grps){

				timeCostMeter.startStep(String.format("--> Start Sync DataType: %s, SchemeId:%s, CDCRequestId:%s",
						dataType, schemeId, cdcRequestId));
				try{
					// The task receives the CDC request id paired with this scheme, the same id
					// given to CreateUJDataSyncCDCGrpRecordTask for it.
					CKDataSyncTask task = new CKDataSyncTask(schemeId, cdcRequestId,
							dataType, Boolean.FALSE, dataSyncPool);

					long[] taskResult = task.call();

					timeCostMeter.stepCompleted(" Result:" + Arrays.toString(taskResult));
					// Only data types that succeed get an entry, so a failed one is missing from
					// the scheme's map.
					schemeResultBuf.put(dataType, taskResult);
				} catch (Exception ex){
					ex.printStackTrace();

					logger.error(ex.getLocalizedMessage(), ex);
					// Failures are collected instead of thrown, so every scheme and data type is
					// attempted before checkException receives the list.
					exceptions.add(ex);
				}
			}
		}
		FahExceptionHelper.checkException(exceptions);

		return resultMap;
	}
}
