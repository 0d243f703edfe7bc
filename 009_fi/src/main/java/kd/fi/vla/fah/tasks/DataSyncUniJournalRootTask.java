/*
 * Runs one universal journal synchronization pass as a Callable. It creates the CDC task group
 * records, registers extension dimension columns, syncs each active scheme's dimension and event
 * header data, and finally pushes delta data to the VLA model tables through VLADeltaDataSyncTask.
 * Results are gathered into one insertion-ordered map keyed by group or data type enum. Failures
 * in the data sync and VLA push stages go into the shared exceptions list instead of stopping the
 * run, and are thrown together as FahSubTasksException once every stage has run.
 */
package kd.fi.vla.fah.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.fi.v2.fah.cache.task.FahSimpleAsyncResultPool;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahSubTasksException;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskGrpTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;
import kd.fi.vla.fah.services.regdim.FahCheckAndRegCKTabDimColumnService;

/**
 * 同步通用分录Root.
 * <b> 已废弃 </b>
 */
@Deprecated
public class DataSyncUniJournalRootTask implements Callable<Map<Object, List<FahVLAServiceResultImpl>>> {
	private static final Log logger = LogFactory.getLog(DataSyncUniJournalRootTask.class);

	FahCheckAndRegCKTabDimColumnService regCKTabDimColumnService = FahCheckAndRegCKTabDimColumnService.getInstance();
	/**
	 * This cap is handed to every CKDataSyncTask that doDataSync creates, through
	 * setMaxHoldingFutureCnt.
	 */
	protected int maxHoldingFutureCnt = 100;

	/**
	 * A configured value of zero or below is clamped to one, so -3 gives 1 and the cached pool
	 * always gets a positive maximum.
	 */
	static final int maxThreadCnt = FahOptimizeControlPanel.getUJDataSync_MaxThreadCnt() <= 0 ? 1 : FahOptimizeControlPanel.getUJDataSync_MaxThreadCnt();
	private final static ExecutorService bos_threadPool = ThreadPools.newCachedExecutorService("Fah|DataSyncUniJournalRootTask|CacheThreadPool", 1, maxThreadCnt);

	protected static FahTaskExecutorImpl taskExecutor = maxThreadCnt > 0 ?
			FahTaskExecutorImpl.createSyncExecutor() : new FahTaskExecutorImpl(maxThreadCnt, bos_threadPool);

	protected Collection<Long> schemeIds;
	protected List<Exception> exceptions;

	protected final FahSingleStepTimeCostMeter stepTimeCostMeter;

	/**
	 * Construction time in milliseconds, which identifies this pass in the time meter, the async
	 * result pool and the result objects built by doDataSync.
	 */
	protected final long requestId =  System.currentTimeMillis();

	public DataSyncUniJournalRootTask(long schemeId){
		// The scheme list is read only once, here.
		schemeIds = DatabaseDDLHelperFactory.getActiveSchemeIdList();
		// This list is filled by doDataSync and call and never emptied, so calling call again on
		// the same instance also reports the earlier failures.
		exceptions = new LinkedList();
		stepTimeCostMeter = new FahSingleStepTimeCostMeter(requestId, DataSyncUniJournalRootTask.class.getSimpleName(), logger);
	}

	@Override
	public Map<Object, List<FahVLAServiceResultImpl>> call() throws Exception {

		stepTimeCostMeter.startNewSubStepGrp("synchronize Universal Journal data");

		Map<Object, List<FahVLAServiceResultImpl>> executeResult = new LinkedHashMap<>(10);

		// Create CDC Task Group Records.
		stepTimeCostMeter.startStep("Start Create CDC Task Grp...");
		// Exceptions from task group creation are not caught, so they end the run before any data
		// is synced.
		executeResult.putAll(createCDCTaskGrp());
		stepTimeCostMeter.stepCompleted();


		// include reg ext dimensions(ck table.)
		stepTimeCostMeter.startStep("Start synchronize Registered Dimensions to Universal Journal Table ...");
		sync_ck_reg_dims();
		stepTimeCostMeter.stepCompleted();


		stepTimeCostMeter.startStep("Start synchronize data to Universal Journal and dimension Table ...");
		executeResult.putAll(doDataSync());
		stepTimeCostMeter.stepCompleted();

		stepTimeCostMeter.completedSubStepGrp();

		// Push data to VLA Model Table.
		stepTimeCostMeter.startStep("Start Push Data to VLA account tables");
		VLADeltaDataSyncTask deltaDataSyncTask = new VLADeltaDataSyncTask();
		// A failed push is recorded rather than thrown, so the check below reports it together
		// with any data sync failures.
		try {
			List<FahVLAServiceResultImpl> vlaSyncResult = deltaDataSyncTask.call();
			executeResult.put(CKCDCTaskDataTypeEnum.Universal_Journal, vlaSyncResult);
			stepTimeCostMeter.stepCompleted();
		}catch (Exception ex){
			logger.error(ex.getLocalizedMessage(), ex);
			exceptions.add(ex);
			stepTimeCostMeter.stepFailed(ex);
		}

		// When any failure was collected, the partial executeResult is dropped and the caller
		// receives only the exception.
		if(! exceptions.isEmpty()){
			throw new FahSubTasksException(exceptions);
		}

		return executeResult;
	}

	protected Map<CKCDCTaskGrpTypeEnum, List<FahVLAServiceResultImpl>> createCDCTaskGrp() throws Exception {
		// 这里只是创建同步标记表数据
		stepTimeCostMeter.startNewSubStepGrp("createCDCTaskGrp");
		Map<CKCDCTaskGrpTypeEnum, List<FahVLAServiceResultImpl>> resultMap = new LinkedHashMap<>(2);

		stepTimeCostMeter.startStep("-> Start Create Universal Journal CDC Task Grp");
		// One task instance serves both groups. It is called for UNIVERSAL_JOURNAL, then
		// retargeted with setTaskTypeCode and called again for DimGrps.
		CreateCKSyncGrpTask task = new CreateCKSyncGrpTask(System.currentTimeMillis(), CKCDCTaskGrpTypeEnum.UNIVERSAL_JOURNAL);
		FahVLAServiceResultImpl taskResult = task.call();
		// The status is read only when a result exists, so a null result is still logged.
		stepTimeCostMeter.stepCompleted(String.format("result status:%s, Detail:%s",
				taskResult != null? taskResult.getExecuteStatus(): null, taskResult));

		resultMap.put(CKCDCTaskGrpTypeEnum.UNIVERSAL_JOURNAL, Collections.singletonList(taskResult));

		stepTimeCostMeter.startStep("-> Start Create Dimension CDC Task Grp");
		// Dimensions cdc.
		task.setTaskTypeCode( CKCDCTaskGrpTypeEnum.DimGrps);
		taskResult = task.call();

		stepTimeCostMeter.stepCompleted(
				String.format("DimGrps CDC result = %s", taskResult)
		);
		resultMap.put(CKCDCTaskGrpTypeEnum.DimGrps, Collections.singletonList(taskResult));

		return resultMap;
	}


	final static CKCDCTaskDataTypeEnum[] taskDataType = new CKCDCTaskDataTypeEnum[]{
			CKCDCTaskDataTypeEnum.AcctAssit_Dim_Grp,
			CKCDCTaskDataTypeEnum.EvtBiz_Dim_Grp,
			CKCDCTaskDataTypeEnum.Event_Header
	};

	protected Map<CKCDCTaskDataTypeEnum, List<FahVLAServiceResultImpl>> doDataSync(){

		Map<CKCDCTaskDataTypeEnum, List<FahVLAServiceResultImpl>> resultMap = new LinkedHashMap<>(2);
		// All scheme and data type tasks share this one pool, and each task runs to completion
		// through call before the next one starts.
		FahSimpleAsyncResultPool pool = new FahSimpleAsyncResultPool(requestId, taskExecutor);

		final int schemedCnt = schemeIds.size();
		for(long schemeId: schemeIds){
			for (CKCDCTaskDataTypeEnum dataType: taskDataType){

				logger.info("-------------- Start Sync DataType: {} -------------- ", dataType);
				try{
					CKDataSyncTask task = new CKDataSyncTask(schemeId, System.currentTimeMillis(),
							dataType, Boolean.FALSE, pool);
					task.setMaxHoldingFutureCnt(maxHoldingFutureCnt);

					long time = System.currentTimeMillis();
					long[] result = task.call();
					logger.info("\t CKDataSyncTask Total TimeCost:{} ms, Result = {}, ", System.currentTimeMillis() - time, result);

					// Results are grouped by data type across schemes, in scheme order. With two
					// schemes each list gets up to two entries, and a failed task leaves its list
					// one entry shorter.
					resultMap.computeIfAbsent(dataType, v-> new ArrayList<>(schemedCnt))
								.add(new FahVLAServiceResultImpl(this.requestId, result));
				} catch (Exception ex){
					// The failure is kept and the loop moves on, so one failing scheme or data
					// type does not stop the rest.
					logger.error(ex.getLocalizedMessage(), ex);
					exceptions.add(ex);
				}
			}
		}

		return resultMap;
	}

	protected long[] sync_ck_reg_dims(){
		logger.info("CKDataSyncTask Start sync_ck_reg_dims");
		regCKTabDimColumnService.batchCheckAndRegCKTabDimColumns();

		// The returned row is the default statistic row, not counts from the registration service.
		return CKCDCTaskStatisticEnum.createDefaultRow();
	}
}
