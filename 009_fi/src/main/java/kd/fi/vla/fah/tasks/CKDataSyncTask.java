/*
 * Runs one CDC-to-CK data sync pass for a scheme and a task data type. It repeatedly locks pending
 * CDC group tasks and hands each to an async result pool that saves its data. It waits on the held
 * futures whenever the source runs dry or too many are pending. Each wait merges the statistics
 * rows, updates request progress and, for header data only, registers common assist dimensions for
 * groups that synced rows. Exceptions from individual batches are collected, and the loop keeps
 * going until no group is left.
 */
package kd.fi.vla.fah.tasks;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCGrpTaskDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.cache.task.FahSimpleAsyncResultPool;
import kd.fi.v2.fah.cache.task.IFahAsyncResultPool;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.services.cdc.FahClickhouseCDCServiceImpl;
import kd.fi.vla.fah.services.regdim.FahCheckAndRegCKTabDimColumnService;
import kd.fi.vla.fah.services.regdim.FahRegVchCommonDimService;

/**
 * Group type and task type are both the CDC data type, and the result is a statistics row merged
 * across all batches.
 */
public class CKDataSyncTask
        extends AbstractFahBaseDataWorkTask<
        /*组任务类型*/ CKCDCTaskDataTypeEnum,
        /*组ID*/Long,
        /*任务类型*/CKCDCTaskDataTypeEnum,
        long[],
        BaseTaskMetaInfo<CKCDCTaskDataTypeEnum, Long, CKCDCTaskDataTypeEnum>
        > {

    private static final Log logger = LogFactory.getLog(CKDataSyncTask.class);

    protected FahCheckAndRegCKTabDimColumnService regCKTabDimColumnService = FahCheckAndRegCKTabDimColumnService.getInstance();

    protected FahClickhouseCDCServiceImpl ckSyncService = FahClickhouseCDCServiceImpl.getInstance();

    protected FahRegVchCommonDimService vchCommonDimService = FahRegVchCommonDimService.getInstance();

    protected FahCDCRequestServiceImpl cdcRequestService = FahCDCRequestServiceImpl.getInstance();

    /**
     * How many submitted futures may be pending before the loop stops to collect their results.
     */
    protected int maxHoldingFutureCnt = 1000;

    /**
     * Number of CDC groups requested per getAndLockedCDCGrpTask call.
     */
    protected int batch_LoadCDCGrpCnt = 1;

    protected long lockWaitTimeOut = UJCDCCommonConstant.Data_Sync_DLock_Wait_TimeOut;

    protected IFahAsyncResultPool taskExecutor;

    /**
     * Set in the constructor, and true only for Event_Header tasks.
     */
    final boolean needRegCommonDims;

    final boolean needSyncCKDims;

    long schemeId;

    public CKDataSyncTask(long schemeId, long taskId, CKCDCTaskDataTypeEnum taskDataType, boolean needSyncCKDims, IFahAsyncResultPool taskExecutor) {
        super(new BaseTaskMetaInfo(taskId, taskDataType), null,
                new FahTaskGroupCondition());
        // Lets the base task propagate exceptions instead of swallowing them.
        this.taskMeta.setCanThrowException(Boolean.TRUE);
        this.schemeId = schemeId;
        this.taskExecutor = taskExecutor;
        // With no pool supplied, saves run through a FahSimpleAsyncResultPool over
        // FahTaskExecutorImpl.createSyncExecutor().
        if (taskExecutor == null) {
            this.taskExecutor = new FahSimpleAsyncResultPool(taskId, FahTaskExecutorImpl.createSyncExecutor());
        }
        this.needSyncCKDims = needSyncCKDims;
        needRegCommonDims = (taskDataType == CKCDCTaskDataTypeEnum.Event_Header);
    }

    public CKDataSyncTask(long schemeId, long taskId, CKCDCTaskDataTypeEnum taskDataType, boolean needSyncCKDims) {
        this(schemeId, taskId, taskDataType, needSyncCKDims, null);
    }


    @Override
    protected long[] doTaskJob() throws Exception {

        final CKCDCTaskDataTypeEnum taskType = getTaskTypeCode();
        if (taskType == null) {
            throw new IllegalArgumentException("Missing CDC Task Type!");
        }


        List<Exception> exceptions = new LinkedList<>();
        // The default statistics row that every batch result is merged into.
        long[] finalResult = CKCDCTaskStatisticEnum.createDefaultRow();

        FahCDCGrpTaskDTOs grpTaskDTOs;
        int batchCnt = 0;
        List<Long> successCDCGrpIds = new LinkedList<>();
        List<IFahFutureWrapper<FahCDCGrpTaskDTOs, long[]>> futureList = new LinkedList<>();
        Set<Long> cdcRequestIds = new HashSet<>(16);
        long[] regCommonDimRes = null;
        int errorCnt = 0;

        //do run
        boolean needContinue = false;
        do {
            grpTaskDTOs = ckSyncService.getAndLockedCDCGrpTask(schemeId, batch_LoadCDCGrpCnt, taskType, Boolean.FALSE);
            // A null group ends loading, and the drain check below then collects whatever is still
            // pending.
            needContinue = (grpTaskDTOs != null);
            if (needContinue) {
                IFahFutureWrapper<FahCDCGrpTaskDTOs, long[]> futureWrapperBuf = this.taskExecutor.execute(grpTaskDTOs, d -> ckSyncService.saveSyncData(schemeId, d, null), Boolean.FALSE);
                if (futureWrapperBuf == null) {
                    // Inside do-while, continue jumps to the condition, which is still true. The
                    // next group is loaded, and this iteration skips the drain check.
                    continue;
                }
                futureList.add(futureWrapperBuf);
                batchCnt++;
            }
            // For example, with the default limit of 1000 and 2500 groups, results are collected
            // after 1000, after 2000, and the last 500 are collected when loading returns null.
            if ((!needContinue && !futureList.isEmpty()) || futureList.size() >= maxHoldingFutureCnt) {
                for (IFahFutureWrapper<FahCDCGrpTaskDTOs, long[]> futureWrapper : futureList) {
                    try {
                        long[] batch_result = futureWrapper.get();
                        finalResult = CKCDCTaskStatisticEnum.mergeLongArray(finalResult, batch_result);

                        // Request ids are gathered for every finished batch, whatever its success
                        // count.
                        cdcRequestIds.addAll(futureWrapper.getSrcData().getInnerSqlBuilder().getColumnAllValues(FahCDCGrpTaskEnum.RequestId.getDBFieldIndex()));

                        long successCnt = CKCDCTaskStatisticEnum.SuccessCnt.getStatistic(batch_result);
                        // Group ids are queued for dimension registration only when the batch
                        // synced at least one row and the task is a header task.
                        if (successCnt > 0L) {
                            List<Long> batchGrpIds = futureWrapper.getSrcData().getInnerSqlBuilder().getColumnAllValues(FahCDCGrpTaskEnum.id.getDBFieldIndex());
                            logger.info("CDCTaskGrpId:{}, Sync Batch {}: finalResult = {}, GrpIds={}", taskType, batchCnt, ArrayUtils.deepToString(batch_result), batchGrpIds);
                            //成功数大于零才进行同步批次注册
                            if (needRegCommonDims) {
                                if (!batchGrpIds.isEmpty()) {
                                    successCDCGrpIds.addAll(batchGrpIds);
                                }
                            }
                            logger.info("Sync Batch {}: finalResult = {}}", batchCnt, ArrayUtils.deepToString(batch_result));
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        logger.error(ex.getLocalizedMessage(), ex);
                        CKCDCTaskStatisticEnum.ErrorCnt.settStatistic(finalResult, futureWrapper.getSrcData().getTotalRowCnt());
                        exceptions.add(ex);
                    }
                }
                // batchCnt counts submissions per collection round, so the log lines show the
                // round's count rather than a running total.
                batchCnt = 0;
                futureList.clear();
                // Progress is pushed for the requests touched in this round before the next groups
                // are loaded.
                cdcRequestService.updateCDCRequestSyncProgress(schemeId, cdcRequestIds);
                cdcRequestIds.clear();

                if (needRegCommonDims && !successCDCGrpIds.isEmpty()) {
                    // Registration runs once per round over the successful groups and waits at
                    // most lockWaitTimeOut for its lock.
                    regCommonDimRes = vchCommonDimService.tryReg_CdcTask_ComAssistDim(schemeId, successCDCGrpIds, lockWaitTimeOut);
                    logger.info("RegVchCommonDim: Source CDC Grp Cnt:{}, finalResult = {}", successCDCGrpIds.size(), ArrayUtils.deepToString(regCommonDimRes));
                    System.out.println(String.format("RegVchCommonDim: Source CDC Grp Cnt:%s, finalResult = %s", successCDCGrpIds.size(), ArrayUtils.deepToString(regCommonDimRes)));
                    successCDCGrpIds.clear();
                }
            }
        } while (needContinue);

        // Exceptions are checked only after every group has been loaded and collected, so one
        // failing batch does not stop the others.
        FahExceptionHelper.checkException(exceptions);

        return finalResult;
    }


    public FahCheckAndRegCKTabDimColumnService getRegCKTabDimColumnService() {
        return regCKTabDimColumnService;
    }

    public void setRegCKTabDimColumnService(FahCheckAndRegCKTabDimColumnService regCKTabDimColumnService) {
        this.regCKTabDimColumnService = regCKTabDimColumnService;
    }

    public FahClickhouseCDCServiceImpl getCkSyncService() {
        return ckSyncService;
    }

    public void setCkSyncService(FahClickhouseCDCServiceImpl ckSyncService) {
        this.ckSyncService = ckSyncService;
    }

    public FahRegVchCommonDimService getVchCommonDimService() {
        return vchCommonDimService;
    }

    public void setVchCommonDimService(FahRegVchCommonDimService vchCommonDimService) {
        this.vchCommonDimService = vchCommonDimService;
    }

    public int getMaxHoldingFutureCnt() {
        return maxHoldingFutureCnt;
    }

    public void setMaxHoldingFutureCnt(int maxHoldingFutureCnt) {
        this.maxHoldingFutureCnt = maxHoldingFutureCnt;
    }

    public int getBatch_LoadCDCGrpCnt() {
        return batch_LoadCDCGrpCnt;
    }

    public void setBatch_LoadCDCGrpCnt(int batch_LoadCDCGrpCnt) {
        // Takes effect on the next getAndLockedCDCGrpTask call in doTaskJob.
        this.batch_LoadCDCGrpCnt = batch_LoadCDCGrpCnt;
    }

    public long getLockWaitTimeOut() {
        return lockWaitTimeOut;
    }

    public void setLockWaitTimeOut(long lockWaitTimeOut) {
        this.lockWaitTimeOut = lockWaitTimeOut;
    }

    public boolean isNeedRegCommonDims() {
        return needRegCommonDims;
    }

    public boolean isNeedSyncCKDims() {
        return needSyncCKDims;
    }

    public IFahAsyncResultPool getTaskExecutor() {
        return taskExecutor;
    }

    public void setTaskExecutor(IFahAsyncResultPool taskExecutor) {
        // Unlike the constructor, this setter does not fall back to a default pool.
        this.taskExecutor = taskExecutor;
    }
}
