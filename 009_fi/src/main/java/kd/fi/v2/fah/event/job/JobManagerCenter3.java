/*
 * Runs one event-generation request from start to finish. The constructor turns the request
 * options into mode flags and sets up a job context and task logger shared with the other
 * components. buildEvtV3 walks the (bill type, batch id) pairs and runs each batch on an executor.
 * A batch validates and locks its bills, marks them processing, and hands tasks on that build
 * event heads and lines and then XLA batches. When dispatch ends, the main thread checks the three
 * future groups and copies XLA rows to the formal table unless previewing. It then may merge and
 * push vouchers, writes back bill status, and may build event business data. Worker threads add
 * locked and processing bill ids to two maps, and the finally block releases the locks.
 */
package kd.fi.v2.fah.event.job;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.event.context.BuildEvtContext;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.service.BuildEventBizDataServiceImpl3;
import kd.fi.v2.fah.event.mservice.service.BuildEvtDataServiceImpl3;
import kd.fi.v2.fah.event.mservice.service.VoucherGroupMergePushService;
import kd.fi.v2.fah.exception.FahSubTasksException;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.PushToGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.XLAMergeToVoucherSubTaskInputParam;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSubTask;
import kd.fi.v2.fah.task.subtask.voucher.XLAMergeToVoucherSubTask;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.EventGenTaskUtils;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.tasks.DataSyncUniJournalRootTask2;

public class JobManagerCenter3 {
	private static final Log logger = LogFactory.getLog(JobManagerCenter3.class);

	/**
	 * 生成事件执行批处理数据修改
	 */
	private final int sqlExecuteBatchSize;

	/**
	 * 数量大于这个值时，使用异步保存
	 */
	private final int createBizDataSyncMaxSize;

	/**
	 * Raw request parameters; they must hold an "option" map, and getBillIdsIterator2 reads the
	 * whole map to find the batches.
	 */
	private final Map<String, Object> params;
	/**
	 * Running bill count, added to only by createBuildEvtBatchInfo on the dispatching thread; used
	 * for the final request update and the async threshold.
	 */
	private int totalBillCnt;

	private final long requestId;
	private final boolean isPreview;
	private final boolean isTemp;
	private final FahEventGenOprEnum eventGenOprEnum;
	private final boolean toGL;
	private final boolean createEvt;
	private final boolean createTmpEvt;

	private final FahJobContext fahJobContext;

	/**
	 * Bill type to bill ids locked during validation, filled by worker threads through
	 * addLockedBills and released from a snapshot in buildEvtV3's finally block.
	 */
	private final Map<String, Set<Long>> lockedBillsMap = new ConcurrentHashMap<>(16);
	/**
	 * Bill type to bill ids switched to processing status, filled by worker threads and read by
	 * writeBackBillVchStatus.
	 */
	private final Map<String, Set<Long>> processingBillsMap = new ConcurrentHashMap<>(16);
	private final BuildEvtDataServiceImpl3 buildEvtDataServiceImpl3;
	/**
	 * Set once checkAllBatchFinish has run, so a second call returns an empty list instead of
	 * checking the futures again.
	 */
	private boolean checkAllBatchFinish_isDone;
	/**
	 * Sequence numbers for event and XLA execution blocks; atomic because worker threads take them
	 * concurrently.
	 */
	private final AtomicInteger subTaskEvtBatchSeq = new AtomicInteger(0);
	private final AtomicInteger subTaskXlaBatchSeq = new AtomicInteger(0);

	public JobManagerCenter3(Map<String, Object> params) {
		this.sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("delete-tmp-evt");
		this.createBizDataSyncMaxSize = FahOptimizeControlPanel.getCreateBizDataSyncMaxSize();
		this.params = params;
		// The option map and its "taskid" and "buildeventmode" entries must be present, or
		// toString throws NullPointerException; taskid must parse as a long.
		Map<String, Object> option = (Map)params.get("option");
		this.requestId = Long.parseLong(option.get("taskid").toString());
		this.isPreview = IDataValueUtil.getBoolean(option.get("ispreview"));
		this.isTemp = IDataValueUtil.getBoolean(option.get("istemp"));
		String buildEventMode = option.get("buildeventmode").toString();
		this.eventGenOprEnum = FahEventGenOprEnum.byCode(buildEventMode);
		// Maps the mode to flags: CREATE_EVENT sets createEvt only; CREATE_EVENT_DELIVER_GL and
		// PREVIEW_INTERFACE_VOUCHER set createEvt and toGL; DELIVER_GL sets toGL only;
		// CREATE_TMP_EVENT sets createEvt and createTmpEvt; any other code throws.
		switch (this.eventGenOprEnum) {
			case CREATE_EVENT:
				this.createEvt = true;
				this.createTmpEvt = false;
				this.toGL = false;
				break;
			case CREATE_EVENT_DELIVER_GL:
			case PREVIEW_INTERFACE_VOUCHER:
				this.createEvt = true;
				this.createTmpEvt = false;
				this.toGL = true;
				break;
			case DELIVER_GL:
				this.createEvt = false;
				this.createTmpEvt = false;
				this.toGL = true;
				break;
			case CREATE_TMP_EVENT:
				this.createEvt = true;
				this.createTmpEvt = true;
				this.toGL = false;
				break;
			default:
				throw new IllegalArgumentException("not define buildEventMode: " + buildEventMode);
		}

		// The shared component pack for this request id gets the mode recorded on it, and its task
		// logger becomes the job context's logger.
		FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack =
				FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(this.requestId, Boolean.FALSE);
		taskShareComponentPack.eventGenOprEnum = this.eventGenOprEnum;

		this.fahJobContext = new FahJobContext(requestId);
		// Each job starts a fresh partition group counter at zero in its context.
		AtomicInteger partitionGrpCode = new AtomicInteger();
		this.fahJobContext.setPartitionGrpCode(partitionGrpCode);
		this.fahJobContext.setPreview(this.isPreview);
		this.fahJobContext.setBigEntrySizeConfig(FahOptimizeControlPanel.getBigEntrySize());
		this.fahJobContext.setFahBgTaskLogger(taskShareComponentPack.taskLogger);
		// The logger task is opened here, before the init message below, because addLog writes
		// through this logger.
		this.fahJobContext.getFahBgTaskLogger().createNewTask(null);

		this.fahJobContext.setSrcOpr((String)option.get("opr"));
		this.fahJobContext.setSrcReOpr((String)option.get("reopr"));

		this.buildEvtDataServiceImpl3 = new BuildEvtDataServiceImpl3(this.requestId, this.eventGenOprEnum);

		addLog(String.format("buildEventData_JobManagerCenter.init, requestId: %1$d, eventGenOprEnum: %2$s, toGL: %3$b, createEvent: %4$b, createTmpEvent: %5$b, params: %6$s",
				this.requestId, eventGenOprEnum.name(), toGL, createEvt, createTmpEvt, params));
	}

	/**
	 * Two nested catches. The inner one checks outstanding batch futures: with no extra failures
	 * it rethrows the original, otherwise it wraps the original and the batch failures together.
	 * The outer one records the trace on the request task, writes back bill status as failed, and
	 * rethrows. The finally block runs on success too: it releases locks from a snapshot, ends the
	 * log, clears the main-task flag and closes the context. billType and billIds feed only the
	 * detail entry; the bills processed come from params.
	 */
	public String buildEvtV3(final String billType, Collection<Long> billIds) {
		try {
			this.fahJobContext.addDetailEntry(billType, billIds.size());
			try {
				return this.buildEvtV3WithTryCatch();
			} catch (Exception e) {
				logger.error("buildEventData_buildEvtV3 err, requestId: {}, ", this.requestId, e);
				String traceMessage = FahSubTasksException.getExceptionStackTraceMessage(e);
				this.fahJobContext.getFahBgTaskLogger().addDetailEntryErr(String.format("buildEventData_buildEvtV3 err: %s", traceMessage));
				// Because checkAllBatchFinish sets its done flag, an exception thrown after it
				// already ran (for example the FahSubTasksException from buildEvtV3WithTryCatch)
				// finds an empty list here and is rethrown unchanged.
				List<Exception> exceptionList = checkAllBatchFinish();
				if (CollectionUtils.isEmpty(exceptionList)) {
					throw e;
				}

				exceptionList.add(e);
				throw new FahSubTasksException(e.getLocalizedMessage(), e, exceptionList);
			}
		} catch (Exception e) {
			logger.error("buildEventData_buildEvtV3 err, requestId: {}, ", this.requestId, e);
			String traceMessage = FahSubTasksException.getExceptionStackTraceMessage(e);
			EventGenTaskUtils.updateFahRequestTask(this.requestId, traceMessage);
			writeBackBillVchStatus(this.requestId, true);
			this.fahJobContext.getFahBgTaskLogger().addDetailEntryErr(String.format("buildEventData_buildEvtV3 err: %s", traceMessage));
			throw e;
		} finally {
			Map<String, Set<Long>> lockedBillsMapCopy = copyLockedBillsMap();
			BuildEvtDataUtil.releaseLock(lockedBillsMapCopy);
			this.fahJobContext.addEndLog();
			this.fahJobContext.setMainTaskUsing(Boolean.FALSE.booleanValue());
			this.fahJobContext.close();
		}
	}

	/**
	 * Order matters: status to running, dispatch every batch, check all futures, copy XLA rows,
	 * optionally merge and push, write back status, optionally build business data, final update.
	 * Returns an empty string on success.
	 */
	private String buildEvtV3WithTryCatch() {
		long start = System.currentTimeMillis();
		// 修改任务状态为执行中
		BuildEvtDataUtil.updateFahRequestTaskStatusToRunning(this.requestId);

		// Each pair is a bill type and a batch id; the bill ids of a batch are loaded per pair in
		// createBuildEvtBatchInfo.
		Iterator<PairTuple<String, Long>> billIdsIterator2 = getBillIdsIterator2();
		try {
			int subTaskBillBatchSeq = 0;
			while (billIdsIterator2.hasNext()) {
				PairTuple<String, Long> billTypeAndBatchId = billIdsIterator2.next();
				BuildEvtBatchInfo buildEvtBatchInfo = createBuildEvtBatchInfo(billTypeAndBatchId);
				// Batches with no bill ids are skipped, not counted and take no sequence number.
				if (null == buildEvtBatchInfo) {
					continue;
				}

				//异步执行入口
				buildEvtBillBatchAsync(buildEvtBatchInfo, !billIdsIterator2.hasNext(), subTaskBillBatchSeq++);
			}
		} catch (Exception e) {
			logger.error("buildEventData_buildEvtV3WithTryCatch, before to gl err: {}", e.getMessage());
			this.fahJobContext.getFahBgTaskLogger()
					.addDetailEntryErr("buildEventData_buildEvtV3WithTryCatch, before to gl err:" + e.getMessage());
			throw e;
		}

		long finishDispatch = System.currentTimeMillis();
		addLog(String.format("buildEventData_finishDispatch, cost: %1$d ms.", finishDispatch - start));

		// Any failure in the bill, event or XLA futures stops the job here, before the XLA rows
		// reach the formal table.
		List<Exception> exceptionList = checkAllBatchFinish();
		if (CollectionUtils.isNotEmpty(exceptionList)) {
			throw new FahSubTasksException("async err", exceptionList);
		}
		long finishXlaTemp = System.currentTimeMillis();
		addLog(String.format("buildEventData_finishXlaTemp, cost: %1$d ms, total cost: %2$d ms.", finishXlaTemp - finishDispatch, finishXlaTemp - start));

		// Runs only after the futures are checked, so it copies what every batch wrote.
		copyXlaToMainTable();
		long finishXLa = System.currentTimeMillis();
		addLog(String.format("buildEventData_finishXLa, cost: %1$d ms, total cost: %2$d ms.", finishXLa - finishXlaTemp, finishXLa - start));

		if (this.toGL) {
			executeMergeAndPushService();
			long mergeAndPushEnd = System.currentTimeMillis();
			addLog(String.format("buildEventData_mergeAndPush cost: %1$d ms, total cost: %2$d ms.", mergeAndPushEnd - finishXLa, mergeAndPushEnd - start));
		}

		// Success write-back uses isException=false; the failure path in buildEvtV3 passes true.
		writeBackBillVchStatus(this.requestId, false);
		// buildEvtBizDataByTaskWithTryCatch checks this same switch again, so it must stay on for
		// the build to run.
		if(FahOptimizeControlPanel.getBuildEvtBizData()){
			buildEvtBizData();
		}
		FahBuildEvtAndXlaJobHelper.updateFahRequestFinal(this.requestId, this.totalBillCnt, this.fahJobContext.getFahBgTaskLogger());
		return "";
	}

	/**
	 * Picks one of two paths: the new one runs a merge subtask and then a push subtask, the old
	 * one runs VoucherGroupMergePushService. Both use reverse status DEFAULT and the preview flag.
	 * Exceptions from the subtasks are wrapped in RuntimeException.
	 */
	private void executeMergeAndPushService() {
		// 新的合并生凭服务接口
		if (FahOptimizeControlPanel.getNewMergeAndPushServiceType()) {
			XLAMergeToVoucherSubTaskInputParam inputParam = new XLAMergeToVoucherSubTaskInputParam();
			inputParam.setRequestId(this.requestId);
			// Only this request's own id is merged.
			inputParam.setNeedMergeRequestTaskIds(Collections.singletonList(this.requestId));
			inputParam.setPreviewMode(this.isPreview);
			inputParam.setReverseStatus(EventReverseStatusEnum.DEFAULT);

			// The push parameter is built from the merge parameter, and its reverse status is set
			// explicitly as well.
			PushToGLSubTaskInputParam inputParam_push = new PushToGLSubTaskInputParam(inputParam);
			inputParam_push.setReverseStatus(EventReverseStatusEnum.DEFAULT);

			try {
				XLAMergeToVoucherSubTask subTask =
						(XLAMergeToVoucherSubTask) FahDataProcessTaskFactory.getInstance().buildTaskInstance(inputParam);
				subTask.doTaskJob();

				PushVoucherSubTask subTask_push =
						(PushVoucherSubTask) FahDataProcessTaskFactory.getInstance().buildTaskInstance(inputParam_push);
				subTask_push.doTaskJob();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			new VoucherGroupMergePushService(requestId, EventReverseStatusEnum.DEFAULT, isPreview,
					this.fahJobContext).doExecute();
		}
	}

	/**
	 * Returns null for an empty batch so the caller skips it. Otherwise it adds the batch size to
	 * totalBillCnt and builds batch info carrying the request id, batch id, bill type, bill ids
	 * and mode.
	 */
	private BuildEvtBatchInfo createBuildEvtBatchInfo(PairTuple<String, Long> billTypeAndBatchId) {
		Collection<Long> batchBillIds = BuildEvtDataUtil.queryByBatchId(billTypeAndBatchId.getValue());
		if (CollectionUtils.isEmpty(batchBillIds)) {
			return null;
		}

		this.totalBillCnt += batchBillIds.size();

		long batchId = billTypeAndBatchId.getValue().longValue();
		String billType = billTypeAndBatchId.getKey();
		BuildEvtBatchInfo buildEvtBatchInfo = new BuildEvtBatchInfo(this.requestId, batchId, billType, batchBillIds);
		buildEvtBatchInfo.setEventGenOprEnum(this.eventGenOprEnum);
		addLog(String.format("buildEventData_billIdsIterator, totalBillCnt: %1$d, buildEvtBatchInfo: %2$s, billIds: %3$s",
				this.totalBillCnt, buildEvtBatchInfo, FahBgTaskLogger.logSizeOrDetail(batchBillIds)));
		return buildEvtBatchInfo;
	}

	/**
	 * 将清洗后的临时辅助账正式辅助账表
	 */
	private void copyXlaToMainTable() {
		// Runs in a new transaction of its own. In preview nothing is copied, but the transaction
		// is still opened. A failure marks it for rollback and rethrows, so buildEvtV3 then takes
		// its failure path.
		try (TXHandle h = TX.requiresNew()) {
			try {
				if (!this.isPreview) {
					long copyXlaStart = System.currentTimeMillis();
					addLog(String.format("buildEventData_FahGenerateXLADataDao.fullCoverageFormal start, requestId: %1$d",
							this.requestId));

					FahGenerateXLADataDao.fullCoverageFormal(this.requestId, null);

					long copyXlaEnd = System.currentTimeMillis();
					addLog(String.format("buildEventData_FahGenerateXLADataDao.fullCoverageFormal end, requestId: %1$d, cost: %2$d ms.",
							this.requestId, copyXlaEnd - copyXlaStart));
				}
			} catch (Exception e) {
				logger.error("buildEventData_buildEvtV3WithTryCatch, fullCoverageFormal err: {}", e.getMessage());
				this.fahJobContext.getFahBgTaskLogger()
						.addDetailEntryErr("buildEventData_buildEvtV3WithTryCatch, fullCoverageFormal err:" + e.getMessage());
				h.markRollback();
				throw e;
			}
		}
	}

	private void buildEvtBizData() {
		// The trace id is captured on the calling thread so the pool thread can set the same one.
		String traceId = RequestContext.get().getTraceId();
		try {
			// 任务使用中
			this.fahJobContext.setBizDataTaskUsing(true);
			// Example: with the threshold at 1000, 1500 bills runs on a pool thread and exactly
			// 1000 runs inline.
			if (this.totalBillCnt > this.createBizDataSyncMaxSize) {
				ThreadPools.executeOnce("buildEvtBizDataByTask", () -> {
					RequestContext.get().setTraceId(traceId);
					buildEvtBizDataByTaskWithTryCatch(this.requestId);
				});
			} else {
				buildEvtBizDataByTaskWithTryCatch(this.requestId);
			}
		} catch (Exception e) {
			logger.error("buildEventData_buildEvtBizDataByTask async err, requestId: {}, ", this.requestId, e);
			this.fahJobContext.getFahBgTaskLogger()
					.addDetailEntryErr("buildEventData_buildEvtBizDataByTask_async, err:" + e.getMessage());
			// 任务不在使用中
			this.fahJobContext.setBizDataTaskUsing(false);
		}
	}

	/**
	 * Each group is checked in its own try, so a failing group does not keep the later groups from
	 * being checked; the order is bill, event, then XLA. The first call returns a mutable list
	 * because buildEvtV3 may add to it; later calls return the immutable empty list, which that
	 * caller never adds to.
	 */
	private List<Exception> checkAllBatchFinish() {
		if (this.checkAllBatchFinish_isDone) {
			return Collections.emptyList();
		}
		List<Exception> exceptionList = new LinkedList<>();
		try {
			checkBillBatchFinish();
		} catch (Exception e) {
			exceptionList.add(e);
		}
		try {
			checkEvtBatchFinish();
		} catch (Exception e) {
			exceptionList.add(e);
		}
		try {
			checkXlaBatchFinish();
		} catch (Exception e) {
			exceptionList.add(e);
		}
		this.checkAllBatchFinish_isDone = true;
		return exceptionList;
	}

	private void checkBillBatchFinish() {
		// Each group's futures are kept in the job context in a map keyed by the name of the
		// thread that submitted them.
		FahBuildEvtAndXlaJobHelper.checkFutureFinish("BillBatch", this.fahJobContext.getFutureListThreadMap_billBatch(),
				this.requestId, this.fahJobContext.getFahBgTaskLogger());
	}

	private void checkEvtBatchFinish() {
		FahBuildEvtAndXlaJobHelper.checkFutureFinish("EvtBatch", this.fahJobContext.getFutureListThreadMap_evtBatch(),
				this.requestId, this.fahJobContext.getFahBgTaskLogger());
	}

	private void checkXlaBatchFinish() {
		FahBuildEvtAndXlaJobHelper.checkFutureFinish("XlaBatch", this.fahJobContext.getFutureListThreadMap_xlaBatch(),
				this.requestId, this.fahJobContext.getFahBgTaskLogger());
	}

	/**
	 * Wraps one bill batch in an execution block. The block propagates the trace id, and it logs
	 * and rethrows errors so they surface when the futures are checked. The future is registered
	 * before execute, so a block that fails at once is still found. The last batch goes to the
	 * SyncThread executor and the others to BillDispatch.
	 */
	private void buildEvtBillBatchAsync(BuildEvtBatchInfo buildEvtBatchInfo, boolean lastBillBatch, int subTaskBillBatchSeq) {
		String traceId = RequestContext.get().getTraceId();
		FahBaseTaskExecutionBlockImpl<?, ?, String> future_billBatch = new FahBaseTaskExecutionBlockImpl<>(subTaskBillBatchSeq, buildEvtBatchInfo, (srcData) -> {
			try {
				RequestContext.get().setTraceId(traceId);
				buildEvtBillBatch(srcData);
				return Thread.currentThread().getName();
			} catch (Exception e) {
				String errMsg = ExceptionUtils.getExceptionStackTraceMessage(e);
				logger.error("buildEventData_buildEvtV3InnerAsync, err: {}", errMsg);
				this.fahJobContext.getFahBgTaskLogger()
						.addDetailEntryErr("buildEventData_buildEvtV3InnerAsync, err:" + errMsg);
				throw e;
			}
		});
		FahExecutorTaskTypeEnum taskTypeEnum = lastBillBatch ? FahExecutorTaskTypeEnum.SyncThread : FahExecutorTaskTypeEnum.BillDispatch;

		String threadName = Thread.currentThread().getName();
		this.fahJobContext.addFuture_billBatch(threadName, future_billBatch);

		FahExecutorFactory.getExecutor(taskTypeEnum).execute(future_billBatch);
	}

	/**
	 * Each step records its name on the batch info through setCurrentTask before it runs.
	 */
	private void buildEvtBillBatch(BuildEvtBatchInfo buildEvtBatchInfo) {
		buildEvtBatchInfo.setCurrentTask("buildEvtBillBatch");
		String billType = buildEvtBatchInfo.getBillType();
		// 1. 校验单据，返回有效单据id(反审核中锁定部分单据)
		Collection<Long> validateBillIds =
				FahBuildEvtAndXlaJobHelper.doValidateBillIds(buildEvtBatchInfo, this::addLockedBills);

		// The batch now carries only valid ids, so every later step, and the dispatch, sees just
		// those.
		buildEvtBatchInfo.setBatchBillIds(validateBillIds);

		// 2. 清除临时事件和失败事件
		buildEvtBatchInfo.setCurrentTask("deleteTmpEvtOrFailedEvt");
		FahBuildEvtAndXlaJobHelper.deleteTmpEvtOrFailedEvt(buildEvtBatchInfo, this.sqlExecuteBatchSize);

		// 3. 修改正常单据状态为正在处理，返回正在处理的单据ID
		if (!this.isPreview) {
			buildEvtBatchInfo.setCurrentTask("updateBillVchStatusProcessing");
			Collection<Long> processingBills = BuildEvtDataUtil.updateBillVchStatusProcessing(billType, validateBillIds);
			addProcessingBills(billType, processingBills);
		}

		// 4. 记录单据的最新入账日期
		buildEvtBatchInfo.setCurrentTask("updateBillBookedDate");
		FahBuildEvtAndXlaJobHelper.updateBillBookedDate(billType, validateBillIds, this.fahJobContext.getFahBgTaskLogger());

		// 5. 分发单据，异步生成事件和辅助账
		FahBuildEvtAndXlaJobHelper.dispatchBill(buildEvtBatchInfo, this.fahJobContext, this::buildEvtAndXlaDataAsync);
	}

	/**
	 * Same pattern as the bill batch: the block takes the next event sequence number, is
	 * registered before execute, and always runs on the BuildEvent executor.
	 */
	private void buildEvtAndXlaDataAsync(EventGenerateParam task) {
		String traceId = RequestContext.get().getTraceId();
		FahBaseTaskExecutionBlockImpl<?, ?, String> future_evtBatch = new FahBaseTaskExecutionBlockImpl<>(this.subTaskEvtBatchSeq.getAndIncrement(), task, (srcData) -> {
			try {
				RequestContext.get().setTraceId(traceId);
				buildEvtAndXlaData(srcData);
				return Thread.currentThread().getName();
			} catch (Exception e) {
				String errMsg = ExceptionUtils.getExceptionStackTraceMessage(e);
				logger.error("buildEventData_buildEvtAndXlaDataAsync, err: {}", errMsg);
				this.fahJobContext.getFahBgTaskLogger()
						.addDetailEntryErr("buildEventData_buildEvtAndXlaDataAsync, err:" + errMsg);
				throw e;
			}
		});

		String threadName = Thread.currentThread().getName();
		this.fahJobContext.addFuture_evtBatch(threadName, future_evtBatch);

		FahExecutorFactory.getExecutor(FahExecutorTaskTypeEnum.BuildEvent).execute(future_evtBatch);
	}

	/**
	 * Builds the event heads into evtHeadInfoMap, then the lines, which return the successful head
	 * ids grouped for XLA. Each group is then sent to buildXlaAsync with its head infos looked up
	 * by head id.
	 */
	private void buildEvtAndXlaData(EventGenerateParam task) {
		addLog(String.format("buildEventData_buildEvtDataHead start, requestId: %1$d, BillType: %2$s, RuleId: %3$d, billIds: %4$s",
				this.requestId, task.getBillType(), task.getGenRuleId(), FahBgTaskLogger.logSizeOrDetail(task.getBillIds())));

		// 1. 构造事件头
		long start = System.currentTimeMillis();
		FahDisResEvtTaskParam disResEvtTaskParam = task.getDisResEvtTaskParam();

		BuildEvtContext buildEvtContext = new BuildEvtContext();
		buildEvtContext.setFahJobContext(this.fahJobContext);
		buildEvtContext.setDisResEvtTaskParam(disResEvtTaskParam);
		buildEvtContext.setBillIds(task.getBillIds());
		// The context gets its own list copied from the task's entry ids; the head map below is
		// sized from it.
		buildEvtContext.setSourceEntryIds(new ArrayList<>(task.getBillEntryIds()));

		// Last reverse dates for the task's bills are loaded before the heads are built.
		buildEvtContext.setLastReverseDateMap(BuildEvtDataUtil.getLastReverseDateMap(task.getBillType(), task.getBillIds()));

		Map<Long, EvtHeadInfo> evtHeadInfoMap = new HashMap<>(buildEvtContext.getSourceEntryIds().size());
		buildEvtContext.setEvtHeadInfoMap(evtHeadInfoMap);
		this.buildEvtDataServiceImpl3.buildEvtHeadData(buildEvtContext);

		// 2. buildEvtLineByTaskAndEvtHeadIds
		LinkedList<Collection<Long>> evtIdSetList = buildEvtLineByTaskAndEvtHeadIds(buildEvtContext);

		long end = System.currentTimeMillis();
		addLog(String.format("buildEventData_buildEvtDataHead end, requestId: %1$d, evt head & line cost: %2$d ms, billIds: %3$s",
				this.requestId, (end - start), FahBgTaskLogger.logSizeOrDetail(task.getBillIds())));

		{
			// The head map's keys are not head ids, so it is re-indexed: an entry whose info has
			// head id 900 becomes 900 to that info.
			Map<Long, EvtHeadInfo> evtHeadInfoById = new HashMap<>(evtHeadInfoMap.size());
			for (EvtHeadInfo evtHeadInfo : evtHeadInfoMap.values()) {
				evtHeadInfoById.put(evtHeadInfo.getEvtHeadId(), evtHeadInfo);
			}

			// The list is drained from the front, and isEmpty after removeFirst marks the last
			// group. For [{1,2},{3}], {1,2} goes with false and {3} goes with true.
			while (!evtIdSetList.isEmpty()) {
				Collection<Long> evtIdSet = evtIdSetList.removeFirst();
				List<EvtHeadInfo> evtHeadInfoList = new ArrayList<>(evtIdSet.size());
				for (Long evtId : evtIdSet) {
					evtHeadInfoList.add(evtHeadInfoById.get(evtId));
				}

				buildXlaAsync(disResEvtTaskParam, evtIdSet, evtHeadInfoList, evtIdSetList.isEmpty());
			}
		}
	}

	/**
	 * Collects head ids from the map and returns an empty list, without building lines or saving
	 * failures, when there are none.
	 */
	private LinkedList<Collection<Long>> buildEvtLineByTaskAndEvtHeadIds(BuildEvtContext buildEvtContext) {
		FahDisResEvtTaskParam fahDisResEvtTaskParam = buildEvtContext.getDisResEvtTaskParam();
		Map<Long, EvtHeadInfo> evtHeadInfoMap = buildEvtContext.getEvtHeadInfoMap();
		Set<Long> evtHeadIds = new HashSet<>(evtHeadInfoMap.size());
		for (EvtHeadInfo evtHeadInfo : evtHeadInfoMap.values()) {
			Long evtHeadId = evtHeadInfo.getEvtHeadId();
			evtHeadIds.add(evtHeadId);
		}

		addLog(String.format("buildEventData_buildEvtLineByTaskAndEvtHeadIds start, requestId: %1$d, evtHeadIds.size: %2$d",
				this.requestId, evtHeadIds.size()));
		if (evtHeadIds.isEmpty()) {
			return new LinkedList<>();
		}

		long start = System.currentTimeMillis();
		// Index 0 holds the successful normal events and index 1 the successful big-entry events;
		// any head in neither is saved as failed.
		Collection<Long>[] successEvtIdsArray = this.buildEvtDataServiceImpl3.buildEvtLineDataV2(buildEvtContext);
		Collection<Long> successEvtIds = successEvtIdsArray[0];
		Collection<Long> successEvtIds_bigEntry = successEvtIdsArray[1];
		Set<Long> evtHeadIdsFailedSet = new HashSet<>(evtHeadIds);
		evtHeadIdsFailedSet.removeAll(successEvtIds);
		evtHeadIdsFailedSet.removeAll(successEvtIds_bigEntry);
		BuildEvtDataUtil.saveFailBillsByEvtIds(this.requestId, fahDisResEvtTaskParam, evtHeadIdsFailedSet, BillDataProcessErrorCategoryEnum.EVT_HAS_FAILED);

		// The rule config is read after line building and gates XLA. Example: heads {1,2,3,4},
		// normal {1,2}, big {3}: {4} is saved as failed, and with needAcct the result is
		// [{1,2},{3}].
		EventRuleModelCfg ruleModelCfg = buildEvtContext.getRuleModelCfg();
		LinkedList<Collection<Long>> evtIdSetList = new LinkedList<>();
		if (null != ruleModelCfg && ruleModelCfg.getNeedAcct()) {
			if (CollectionUtils.isNotEmpty(successEvtIds)) {
				evtIdSetList.add(successEvtIds);
			}
			if (CollectionUtils.isNotEmpty(successEvtIds_bigEntry)) {
				// Each big-entry event becomes its own single-id group, so it gets its own XLA
				// block.
				successEvtIds_bigEntry.forEach((Long evtId) -> evtIdSetList.add(Collections.singleton(evtId)));
			}
		}

		long end = System.currentTimeMillis();
		addLog(String.format("buildEventData_buildEvtLineByTaskAndEvtHeadIds end, requestId: %1$d, evt line cost: %2$d ms, evtHeadIds.size: %3$d +  %4$d",
				this.requestId, (end - start), successEvtIds.size(), successEvtIds_bigEntry.size()));
		return evtIdSetList;
	}

	/**
	 * Arguments travel in an Object array and are cast back in the block in the same order. The
	 * last group goes to the SyncThread executor and the others to BuildXla.
	 */
	private void buildXlaAsync(FahDisResEvtTaskParam disResEvtTaskParam,
							   Collection<Long> evtHeadIds,
							   List<EvtHeadInfo> evtHeadInfoList,
							   boolean isLastBatch) {
		String traceId = RequestContext.get().getTraceId();
		FahBaseTaskExecutionBlockImpl<?, ?, String> future_xlaBatch =
				new FahBaseTaskExecutionBlockImpl<>(this.subTaskXlaBatchSeq.getAndIncrement(),
						new Object[] {
								this.fahJobContext,
								disResEvtTaskParam,
								this.eventGenOprEnum,
								evtHeadIds,
								evtHeadInfoList
						}, (srcData) -> {
					try {
						RequestContext.get().setTraceId(traceId);
						FahBuildEvtAndXlaJobHelper.buildXla((FahJobContext) srcData[0],
								(FahDisResEvtTaskParam) srcData[1],
								(FahEventGenOprEnum) srcData[2],
								(Collection<Long>) srcData[3],
								(List<EvtHeadInfo>) srcData[4]);
						return Thread.currentThread().getName();
					} catch (Exception e) {
						String errMsg = ExceptionUtils.getExceptionStackTraceMessage(e);
						logger.error("buildEventData_buildXlaAsync, err: {}", errMsg);
						this.fahJobContext.getFahBgTaskLogger()
								.addDetailEntryErr("buildEventData_buildXlaAsync, err:" + errMsg);
						throw e;
					}
				});

		String threadName = Thread.currentThread().getName();
		this.fahJobContext.addFuture_xlaBatch(threadName, future_xlaBatch);

		FahExecutorTaskTypeEnum taskTypeEnum =
				isLastBatch ? FahExecutorTaskTypeEnum.SyncThread : FahExecutorTaskTypeEnum.BuildXla;
		FahExecutorFactory.getExecutor(taskTypeEnum).execute(future_xlaBatch);
	}

	private void buildEvtBizDataByTaskWithTryCatch(Long requestId) {
		// Runs outside any caller transaction. When the switch is off it returns early, but the
		// finally block still clears the flag and closes the context.
		try (TXHandle h = TX.notSupported()) {
			if (!FahOptimizeControlPanel.getBuildEvtBizData()) {
				return;
			}
			// 修改任务状态为执行中
			BuildEvtDataUtil.updateFahRequestTaskStatusToBizDataRunning(requestId);
			buildEvtBizDataByTask(requestId);
			// 修改任务状态为已完成
			BuildEvtDataUtil.updateFahRequestTaskStatusToBizDataEnd(requestId);
			// Universal journal sync failures are logged at info level only and leave the request
			// status as it is.
			if(FahOptimizeControlPanel.getAutoSyncUniversalJournalEnabled()){
				try {
					DataSyncUniJournalRootTask2 syncUniJournalRootTask = new DataSyncUniJournalRootTask2(FahCDCRequestServiceImpl.createUJCDCRequestTaskId(), CDCRequestSourceTypeEnum.From_Acct_Event, requestId);
					syncUniJournalRootTask.call();
				}catch (Exception ex){
					logger.info("DataSyncUniJournalRootTask:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
				}
			}
		} catch (Exception e) {
			logger.error("buildEventData_buildEvtBizDataByTask err, requestId: {}, ", requestId, e);
			String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
			this.fahJobContext.getFahBgTaskLogger()
					.addDetailEntryErr(String.format("buildEventData_buildEvtBizDataByTask err, %s", traceMessage));
			EventGenTaskUtils.updateFahRequestTaskWithBizDataErr(requestId, traceMessage);
		} finally {
			// 任务不在使用中
			this.fahJobContext.setBizDataTaskUsing(false);
			// close is also called from buildEvtV3's finally block; each caller first clears its
			// own in-use flag.
			this.fahJobContext.close();
		}
	}

	private void buildEvtBizDataByTask(Long requestId) {
		long start = System.currentTimeMillis();
		int totalEvtCnt = 0;
		addLog(String.format("buildEventData_buildEvtBizDataByTask_async start, requestId: %1$d", requestId));
		SqlBuilder sqlBuilder = new SqlBuilder();
		// Selects the distinct partition group codes of this request's headers with status "4" and
		// create stage CREATING_SL or CREATING_GL, in ascending order.
		sqlBuilder.append("select a.fpartitiongrpcode from t_fah_event_header a", new Object[0]);
		sqlBuilder.append("where a.frequestid = ?", requestId);
		sqlBuilder.append("and a.fstatus = ?", "4");
		sqlBuilder.appendIn("and a.fcreatestage",
				FahEventStageEnum.CREATING_SL.getStage(), FahEventStageEnum.CREATING_GL.getStage());
		sqlBuilder.append(" group by a.fpartitiongrpcode order by a.fpartitiongrpcode", new Object[0]);

		long partStart = start;
		try (DataSet dataSet = DB.queryDataSet("buildEvtLineByTask", FAHCommonConstant.AI, sqlBuilder)) {
			while (dataSet.hasNext()) {
				Row row = dataSet.next();
				Long partitionGrpCode = row.getLong("fpartitiongrpcode");
				// A new service instance with its own OperationResult is made for each group; its
				// returned event counts add up to totalEvtCnt.
				int evtCnt = new BuildEventBizDataServiceImpl3(new OperationResult()).buildEventBizDimDataByGrp(requestId, partitionGrpCode);
				long partEnd = System.currentTimeMillis();
				this.fahJobContext.getFahBgTaskLogger().addDetailEntry(
						String.format("buildEventData_buildEventBizDimDataByGrp start, requestId: %1$d, partitionGrpCode: %2$d, cost: %3$d ms.",
								requestId, partitionGrpCode, (partEnd - partStart)));
				// Each group's cost is measured from the end of the previous group, and the first
				// group is measured from the start.
				partStart = partEnd;
				totalEvtCnt += evtCnt;
			}
		}

		long end = System.currentTimeMillis();
		addLog(String.format("buildEventData_buildEvtBizDataByTask_async end, requestId: %1$d, cost: %2$d ms, totalEvtCnt: %3$d", requestId, (end - start), totalEvtCnt));
	}

	/**
	 * 回写单据生凭状态
	 *
	 * @param requestId   任务ID
	 * @param isException true-有异常
	 */
	private void writeBackBillVchStatus(long requestId, boolean isException) {
		if (!this.isPreview) {
			try {
				this.fahJobContext.setWriteBackTaskUsing(true);
				Map<String, Set<Long>> processingBillsMapCopy = copyProcessingBillsMap();
				BuildEvtDataUtil.writeBackBillVchStatus(requestId, isException, processingBillsMapCopy,
						this.eventGenOprEnum, this.fahJobContext);
				addLog(String.format("buildEventData_updateBillEventStatus end, requestId: %1$d, writeBack: %2$b",
						requestId, true));
			} catch (Exception e) {
				logger.error("buildEventData_updateBillEventStatus err, requestId: {}, ", requestId, e);
				String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
				this.fahJobContext.getFahBgTaskLogger()
						.addDetailEntryErr("buildEventData_updateBillEventStatus,err:" + traceMessage);
				this.fahJobContext.setWriteBackTaskUsing(false);
			}
		}
	}

	private Iterator<PairTuple<String, Long>> getBillIdsIterator2() {
		// key：单据类型，value：批次ID
		return BuildEvtDataUtil.getBillIdsIterator2(this.params);
	}

	/**
	 * Each message goes both to the class log and to the request's task logger.
	 */
	private void addLog(String msg) {
		logger.info(msg);
		this.fahJobContext.getFahBgTaskLogger().addDetailEntry(msg);
	}

	/**
	 * Empty input is ignored. Holding the map lock makes computeIfAbsent plus addAll on the plain
	 * HashSet run as one step against concurrent adds and copyLockedBillsMap.
	 */
	private void addLockedBills(String billType, Collection<Long> lockedBillIds) {
		if (CollectionUtils.isEmpty(lockedBillIds)) {
			return;
		}
		synchronized (lockedBillsMap) {
			this.lockedBillsMap.computeIfAbsent(billType, k -> new HashSet<>(8)).addAll(lockedBillIds);
		}
	}

	/**
	 * Same rule as addLockedBills, under the processing map's lock.
	 */
	private synchronized void addProcessingBills(String billType, Collection<Long> processingBillIds) {
		if (CollectionUtils.isEmpty(processingBillIds)) {
			return;
		}
		synchronized (this.processingBillsMap) {
			this.processingBillsMap.computeIfAbsent(billType, (k) -> new HashSet<>(8)).addAll(processingBillIds);
		}
	}

	/**
	 * Shallow snapshot taken under the lock: the map is new, but its Set values are the same
	 * objects. An empty source returns the immutable empty map.
	 */
	private Map<String, Set<Long>> copyLockedBillsMap() {
		Map<String, Set<Long>> copyMap = new HashMap<>(1);

		synchronized (this.lockedBillsMap) {
			if (this.lockedBillsMap.isEmpty()) {
				// java.util.Collections immutable Map
				return Collections.emptyMap();
			}
			copyMap.putAll(lockedBillsMap);
			return copyMap;
		}
	}

	/**
	 * Shallow snapshot like copyLockedBillsMap; BuildEvtDataUtil.writeBackBillVchStatus receives
	 * this copy.
	 */
	private Map<String, Set<Long>> copyProcessingBillsMap() {
		Map<String, Set<Long>> copyMap = new HashMap<>(1);

		synchronized (this.processingBillsMap) {
			if (this.processingBillsMap.isEmpty()) {
				// java.util.Collections immutable Map
				return Collections.emptyMap();
			}

			copyMap.putAll(this.processingBillsMap);
			return copyMap;
		}
	}
}
