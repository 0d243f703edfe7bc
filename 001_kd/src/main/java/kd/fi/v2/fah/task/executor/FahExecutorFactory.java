/*
 * At class load, builds one shared executor for each platform TaskType, plus a synchronous
 * fallback, and sizes each from FahOptimizeControlPanel thread counts. It then maps each
 * FahExecutorTaskTypeEnum constant to the executor of its TaskType. getExecutor returns that
 * shared executor, or the synchronous one when the control panel has async switched off for that
 * kind. refresh re-reads the counts and resizes the existing executors in place. Several kinds
 * share one executor, so their blocks compete under the same thread limit.
 */
package kd.fi.v2.fah.task.executor;

import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;

public class  FahExecutorFactory {
	/**
	 * One synchronous instance serves the null TaskType slot, the SyncThread kind, and every kind
	 * whose async switch is off.
	 */
	private static final FahTaskExecutorImpl Default_Sync_Executor = FahTaskExecutorImpl.createSyncExecutor();

	/**
	 * Array order fixes each executor's slot, and the trailing null slot gets the synchronous
	 * executor. Every TaskType used by FahExecutorTaskTypeEnum must appear here; otherwise the map
	 * lookup in the static block yields null, and unboxing it throws during class initialization.
	 */
	private static final TaskType[] taskTypes = new TaskType[]{
			TaskType.AI_BUILD_VOUCHER,
			TaskType.FAH_MASTER_DATA_VALIDATE,
			TaskType.FAH_ASYNC_TASK_VALMAP_IMPORT,
			TaskType.GL_PARELLEL_COMPUTE,
			TaskType.GL_COMMON_ASYNC_TASK,
			TaskType.FAH_TASK_STATUS,
			null
	};

	private static final Map<TaskType,Integer> taskTypeIndexMap;
	private static final FahTaskExecutorImpl[] shareExecutors;
	/**
	 * Indexed by FahExecutorTaskTypeEnum ordinal, so reordering that enum is safe, but adding a
	 * constant relies on this table being rebuilt from values().
	 */
	private static final FahTaskExecutorImpl[] subTaskExecutor;

	static{
		int subTaskThreadCnt = FahOptimizeControlPanel.getParallelExecuteBlockCnt();
		int maxXlaMergeThreadCnt = FahOptimizeControlPanel.getXLAMergeToVchThreadPoolSize();
		int maxUtilityThreadCnt = FahOptimizeControlPanel.getASync_Max_Utility_ThreadCnt();
		int maxPushGlVchThreadCnt = FahOptimizeControlPanel.getPushVoucherThreadPoolSize();	//与旧的配置 [推送凭证的并发线程数] 共用
		int asyncDBWriterThreadCnt = FahOptimizeControlPanel.getASync_DB_Writer_ThreadCnt();
		int ujDataSyncMaxThreadCnt = FahOptimizeControlPanel.getUJDataSync_MaxThreadCnt();

		taskTypeIndexMap = new HashMap<>(taskTypes.length);
		shareExecutors = new FahTaskExecutorImpl[taskTypes.length];
		for(int i = 0;i < taskTypes.length;i++){
			TaskType taskType = taskTypes[i];
			// HashMap accepts the null key, which lets SyncThread, whose TaskType is null, find
			// the last slot.
			taskTypeIndexMap.put(taskTypes[i],i);
			if(taskType == null){
				shareExecutors[i] = Default_Sync_Executor;
			}else {
				int maxThreadCnt;
				// The first three types get an executor that submits through ThreadService under
				// their own TaskType. The others use execute-once executors sized by their own
				// counts, and FAH_TASK_STATUS falls to the default case with the async DB writer
				// count.
				switch(taskType){
					case AI_BUILD_VOUCHER:
						maxThreadCnt = subTaskThreadCnt;
						break;
					case FAH_MASTER_DATA_VALIDATE:
						maxThreadCnt = maxXlaMergeThreadCnt;
						break;
					case FAH_ASYNC_TASK_VALMAP_IMPORT:
						maxThreadCnt = maxUtilityThreadCnt;
						break;
					case GL_PARELLEL_COMPUTE:
						shareExecutors[i] = FahTaskExecutorImpl.createExecuteOnceExecutor(maxPushGlVchThreadCnt);
						// continue skips the shared construction that follows the switch, since
						// this slot is already filled.
						continue;
					case GL_COMMON_ASYNC_TASK:
						shareExecutors[i] = FahTaskExecutorImpl.createExecuteOnceExecutor(ujDataSyncMaxThreadCnt);
						continue;
					default:
						shareExecutors[i] = FahTaskExecutorImpl.createExecuteOnceExecutor(asyncDBWriterThreadCnt);
						continue;
				}
				// RequestContext.get() is evaluated each time this function runs, not at class
				// load, so each submission carries the context current at that moment.
				shareExecutors[i] = new FahTaskExecutorImpl(maxThreadCnt,futureTask -> {
					ThreadService.execute(futureTask,taskType, RequestContext.get());
					return futureTask;
				});
			}
		}

		subTaskExecutor = new FahTaskExecutorImpl[FahExecutorTaskTypeEnum.values().length];
		for(FahExecutorTaskTypeEnum executorType : FahExecutorTaskTypeEnum.values()){
			// For example, BuildEvent maps to AI_BUILD_VOUCHER in slot 0, Async_DB_Writer and
			// Execute_Once map to FAH_TASK_STATUS in slot 5, and SyncThread maps to the null slot
			// 6, the synchronous executor.
			subTaskExecutor[executorType.ordinal()] = shareExecutors[taskTypeIndexMap.get(executorType.taskType)];
		}
	}

	public static IFahTaskExecutor getExecutor(@NotNull FahExecutorTaskTypeEnum executorType){
		if(executorType == null)
			return null;
		// MergeXLAToVCH, PushVCH, Async_DB_Writer, UJ_CDC_Sync_Task and SyncThread have no case in
		// the check below, so they fall to false and always receive the synchronous executor.
		if(!checkExecutorTypeAsyncEnable(executorType)){
			return Default_Sync_Executor;
		}
		return subTaskExecutor[executorType.ordinal()];
	}

	/**
	 * Switches are read from the control panel on every call, so toggling one affects the next
	 * getExecutor without a refresh.
	 */
	private static boolean checkExecutorTypeAsyncEnable(FahExecutorTaskTypeEnum executorType){
		if(null == executorType)
			return false;
		switch(executorType){
			case BillDispatch:
				return FahOptimizeControlPanel.getBillDispatchAsyncEnable();
			case BuildEvent:
				return FahOptimizeControlPanel.getBuildEventAsyncEnable();
			case BuildXla:
				return FahOptimizeControlPanel.getBuildXlaAsyncEnable();
			case Save_XLA_Line:
				return FahOptimizeControlPanel.getAsyncXlaLineSaveEnable();
			case BuildEventAndXlaDB:
				return FahOptimizeControlPanel.getEvtLineDBAsyncEnable();
			case SaveVchLineDB:
				return FahOptimizeControlPanel.getVchLineDBAsyncEnable();
			case SaveMergeGrpLnkTmpDB:
				return FahOptimizeControlPanel.getMergeGrpLnkTmpDBAsyncEnable();
			case BuildEventAndXlaLog:
				return FahOptimizeControlPanel.getBgTaskLogAsyncEnable();
			case Execute_Once:
				return true;
			default:
				return false;
		}
	}

	public static Map<String,Integer> refresh(){
		// Returns the five counts it applied, keyed by label, so callers can report them.
		Map<String,Integer> result = new HashMap<>(taskTypes.length - 1);
		int subTaskThreadCnt = FahOptimizeControlPanel.getParallelExecuteBlockCnt();
		result.put("ParallelExecuteBlockCnt",subTaskThreadCnt);
		int maxXlaMergeThreadCnt = FahOptimizeControlPanel.getXLAMergeToVchThreadPoolSize();
		result.put("XLAMergeToVchThreadPoolSize",maxXlaMergeThreadCnt);
		int maxUtilityThreadCnt = FahOptimizeControlPanel.getASync_Max_Utility_ThreadCnt();
		result.put("maxUtilityThreadCnt",maxUtilityThreadCnt);
		int maxPushGlVchThreadCnt = FahOptimizeControlPanel.getPushVoucherThreadPoolSize();
		result.put("PushVoucherThreadPoolSize",maxPushGlVchThreadCnt);
		int asyncDBWriterThreadCnt = FahOptimizeControlPanel.getASync_DB_Writer_ThreadCnt();
		result.put("asyncDBWriterThreadCnt",asyncDBWriterThreadCnt);
		// The null slot is skipped, and GL_COMMON_ASYNC_TASK has no case, so its executor keeps
		// the count read at class load.
		for(int i = 0;i < taskTypes.length;i++){
			if(taskTypes[i] != null){
				switch(taskTypes[i]){
					case AI_BUILD_VOUCHER:
						shareExecutors[i].setMaxExecuteBlockCnt(subTaskThreadCnt);
						break;
					case FAH_MASTER_DATA_VALIDATE:
						shareExecutors[i].setMaxExecuteBlockCnt(maxXlaMergeThreadCnt);
						break;
					case FAH_ASYNC_TASK_VALMAP_IMPORT:
						shareExecutors[i].setMaxExecuteBlockCnt(maxUtilityThreadCnt);
						break;
					case GL_PARELLEL_COMPUTE:
						shareExecutors[i].setMaxExecuteBlockCnt(maxPushGlVchThreadCnt);
						break;
					case FAH_TASK_STATUS:
						shareExecutors[i].setMaxExecuteBlockCnt(asyncDBWriterThreadCnt);
						break;
					default:
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Reads the live parallel block count, the same setting that sizes the AI_BUILD_VOUCHER
	 * executor.
	 */
	public static int getDefaultExecuteBlockCnt(){
		return FahOptimizeControlPanel.getParallelExecuteBlockCnt();
	}
}
