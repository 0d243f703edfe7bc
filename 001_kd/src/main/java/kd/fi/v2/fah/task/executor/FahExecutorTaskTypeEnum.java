/*
 * Names each kind of work the executor factory serves and binds it to the platform TaskType whose
 * shared executor runs it. Several kinds share a TaskType, and SyncThread has none.
 * FahExecutorFactory indexes its executor table by these constants' ordinals.
 */
package kd.fi.v2.fah.task.executor;

import kd.bos.ext.fi.thread.TaskType;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public enum FahExecutorTaskTypeEnum{
	BillDispatch(TaskType.AI_BUILD_VOUCHER),
	BuildEvent(TaskType.AI_BUILD_VOUCHER),
	BuildXla(TaskType.AI_BUILD_VOUCHER),
	MergeXLAToVCH(TaskType.FAH_MASTER_DATA_VALIDATE),
	PushVCH(TaskType.GL_PARELLEL_COMPUTE),
	Async_DB_Writer(TaskType.FAH_TASK_STATUS),
	Save_XLA_Line(TaskType.FAH_TASK_STATUS),
	BuildEventAndXlaDB(TaskType.FAH_TASK_STATUS),//凭证,事件
	SaveVchLineDB(TaskType.FAH_TASK_STATUS),
	SaveMergeGrpLnkTmpDB(TaskType.FAH_TASK_STATUS),
	BuildEventAndXlaLog(TaskType.FAH_ASYNC_TASK_VALMAP_IMPORT),
	UJ_CDC_Sync_Task(TaskType.GL_COMMON_ASYNC_TASK),
	Execute_Once(TaskType.FAH_TASK_STATUS),
	SyncThread(null);

	final TaskType taskType;

	FahExecutorTaskTypeEnum(TaskType taskType){
		this.taskType = taskType;
	}

	public TaskType getTaskType(){
		return taskType;
	}

	/**
	 * Returns null instead of the TaskType when the kind's async switch is off. The three DB-save
	 * kinds below all follow getBuildEvtDBAsyncEnable, unlike the separate switches the factory
	 * checks, and kinds without a case always return their fixed TaskType.
	 */
	public TaskType getTaskTypeEx(){
		switch(this){
			case BillDispatch:
				return FahOptimizeControlPanel.getBillDispatchAsyncEnable() ? taskType : null;
			case BuildEvent:
				return FahOptimizeControlPanel.getBuildEventAsyncEnable() ? taskType : null;
			case BuildXla:
				return FahOptimizeControlPanel.getBuildXlaAsyncEnable() ? taskType : null;
			case Save_XLA_Line:
				return FahOptimizeControlPanel.getAsyncXlaLineSaveEnable() ? taskType : null;
			case BuildEventAndXlaDB:
			case SaveVchLineDB:
			case SaveMergeGrpLnkTmpDB:
				return FahOptimizeControlPanel.getBuildEvtDBAsyncEnable() ? taskType : null;
			default:
				return taskType;
		}
	}
}
