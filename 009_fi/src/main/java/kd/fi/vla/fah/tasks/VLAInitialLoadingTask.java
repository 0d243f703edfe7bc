/*
 * Runs the initial data load for one model id while holding a distributed lock keyed by that id.
 * If a rollback type is given, the model is first rolled back through the sync service. The task
 * then works through tasks the service already holds for the model, and after that creates new
 * ones until the service returns null. Each task is processed in batches of group ids; per-batch
 * counts are merged into the shared taskResult and the batch's highest id is saved as the task's
 * start id. Processing stops at the first task that fails.
 */
package kd.fi.vla.fah.tasks;

import java.util.List;

import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.constant.enums.vla.VLARollbackType;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;
import kd.fi.vla.fah.services.vla.FahVLAModelDataSyncService;

/**
 * 计价模型 数据复制工作任务
 */
public class VLAInitialLoadingTask extends AbstractFahBaseDataWorkTask<CKCDCTaskDataTypeEnum, Long, CKCDCTaskDataTypeEnum, FahVLAServiceResultImpl, BaseTaskMetaInfo<CKCDCTaskDataTypeEnum, Long, CKCDCTaskDataTypeEnum>> {

    private static final Log logger = LogFactory.getLog(VLAInitialLoadingTask.class);

    FahVLAModelDataSyncService dataSyncService = FahVLAModelDataSyncService.getInstance();

    private long vlaModelId;

    /**
     * Passed as the batch limit when fetching group ids; the two shorter constructors use 10000.
     */
    private int fetchBatchSize;

    /**
     * Null means the rollback step is skipped before loading.
     */
    private VLARollbackType rollbackType;

    public VLAInitialLoadingTask(long vlaModelId) {
        this(vlaModelId, 10000, null);
    }

    public VLAInitialLoadingTask(long vlaModelId, VLARollbackType rollbackType) {
        this(vlaModelId, 10000, rollbackType);
    }

    public VLAInitialLoadingTask(long vlaModelId, int fetchBatchSize, VLARollbackType rollbackType) {
        super(new BaseTaskMetaInfo(System.currentTimeMillis(), CKCDCTaskDataTypeEnum.Universal_Journal), null, new FahTaskGroupCondition());
        this.vlaModelId = vlaModelId;
        this.fetchBatchSize = fetchBatchSize;
        this.rollbackType = rollbackType;
        this.taskMeta.setCanThrowException(Boolean.TRUE);
    }

    @Override
    protected FahVLAServiceResultImpl doTaskJob() throws Exception {
        // The result row is set before locking, so even a lock failure returns a result carrying
        // the default statistics row.
        long[] result = CKCDCTaskStatisticEnum.createDefaultRow();
        this.taskResult = new FahVLAServiceResultImpl();
        this.taskResult.setResult(result);
        // One lock per model id keeps two loads of the same model from running at once;
        // try-with-resources releases it on every exit.
        try (final DLock lock = DLock.create(UJCDCCommonConstant.getVLAInitialLoadingDLockKey(vlaModelId)).fastMode()) {
            // If the lock is not acquired within the timeout, no work is done and only an
            // exception message is recorded.
            if (!lock.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut)) {
                this.taskResult.addException("VLA Model Initial Loading Task Lock Failed!");
                return this.taskResult;
            }
            // Rollback runs inside the lock and before any task, and its failure ends the job.
            if (rollbackType != null) {
                if (!rollback()) {
                    this.taskResult.addException("Rollback VLA Model to Initial Loading Status Failed!");
                    return this.taskResult;
                }
            }
            // 恢复任务
            FahCDCGrpTaskDTOs cdcGrpTaskDTOs = null;
            // Tasks the service already holds for this model are handled first; a DTO with a null
            // id is skipped.
            while ((cdcGrpTaskDTOs = dataSyncService.getAndLocked_VLAInitialLoad_Task(1, vlaModelId)) != null) {
                Long initialLoadingTaskId = null;
                if ((initialLoadingTaskId = cdcGrpTaskDTOs.getid()) != null) {
                    // On the first failed task the job returns, leaving the remaining tasks
                    // unprocessed.
                    if (!_process_single_initial_loading_task(initialLoadingTaskId)) {
                        return this.taskResult;
                    }
                }
            }
            // 处理新任务
            Long initialLoadingTaskId = null;
            // New tasks are then created and processed one at a time until the service returns
            // null.
            while ((initialLoadingTaskId = dataSyncService.create_vla_initial_load_task(vlaModelId, Boolean.TRUE)) != null) {
                if (!_process_single_initial_loading_task(initialLoadingTaskId)) {
                    return this.taskResult;
                }
            }
        } finally {
            // Runs on every exit, including the early returns above.
            this.taskResult.executionCompleted();
        }
        logger.info("VLAInitialDataSyncTask.doTaskJob Result={}", this.taskResult);
        return this.taskResult;
    }

    /**
     * 回滚计价模型到初始加载状态
     */
    protected boolean rollback() {
        return dataSyncService.rollbackVlaModel(vlaModelId, rollbackType);
    }

    /**
     * 处理单个初始加载任务
     *
     * @param initialLoadingTaskId
     * @return 是否处理成功
     */
    protected boolean _process_single_initial_loading_task(Long initialLoadingTaskId) {
        int loopIdx = 0;
        List<Long> taskGrpIds = null;
        // Starts from the shared row, so counts accumulate across all tasks of this job.
        long[] totalResult = taskResult.getResult();
        Exception errorBuf = null;
        try {
            // Batching ends when the service returns null or an empty list.
            while ((taskGrpIds = dataSyncService.getVLA_Initial_Loading_DataGrpIds(initialLoadingTaskId, fetchBatchSize)) != null
                    && !taskGrpIds.isEmpty()) {
                logger.info("Start doVLA_Initial_Loading: loop:{}, taskGrpIds={}", loopIdx, taskGrpIds);
                long batchTime = System.currentTimeMillis();
                long[] batchResult = dataSyncService.doVLA_Initial_Data_Loading(taskGrpIds, vlaModelId);
                logger.info("Complted doVLA_Initial_Loading: loop:{}, taskGrpIds={}, timeCost={}", loopIdx, taskGrpIds, System.currentTimeMillis() - batchTime);
                totalResult = CKCDCTaskStatisticEnum.mergeLongArray(totalResult, batchResult);
                // Stores the batch's largest id, e.g. ids 5, 9, 7 store 9; the loop condition
                // ensures the list is non-empty, so max() has a value.
                dataSyncService.update_VLA_Initial_Loading_Task_StartId(initialLoadingTaskId, taskGrpIds.stream().max(Long::compareTo).get());
                loopIdx++;
            }
        } catch (Exception ex) {
            // Kept so the finally block can pass its stack dump; it stays null when every batch
            // succeeds.
            errorBuf = ex;
            taskResult.addException(ex.getLocalizedMessage(), ex);
            return Boolean.FALSE;
        } finally {
            // Totals are recorded and the task is marked completed whether the loop ended or
            // threw.
            taskResult.executionCompleted(totalResult);
            dataSyncService.completed_VLA_Initial_LoadingTask(initialLoadingTaskId, FahExceptionHelper.dumpExceptionStack(errorBuf));
        }
        return Boolean.TRUE;
    }

}
