/*
 * Creates Universal Journal CDC group records scheme by scheme. For each pair, it holds a
 * per-scheme distributed lock and registers a main sync request task. It then checks the UJ
 * dimension columns, builds group records for three dimension-group types, copies the UJ CDC tasks
 * into the scheme and closes the request task. A scheme that fails does not stop the others. Its
 * errors are gathered and passed to FahExceptionHelper.checkException only after every scheme has
 * been tried. Statistics from the successful builds are folded into one long[] row.
 */
package kd.fi.vla.fah.tasks;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskGrpTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestTaskTypeEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.services.cdc.FahClickhouseCDCServiceImpl;
import kd.fi.vla.fah.services.regdim.FahCheckAndRegCKTabDimColumnService;

public class CreateUJDataSyncCDCGrpRecordTask extends AbstractFahBaseDataWorkTask<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum, long[], BaseTaskMetaInfo<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum>> {
    private final static Log logger = LogFactory.getLog(CreateUJDataSyncCDCGrpRecordTask.class);
    /**
     * The dimension-group types are built in this array's order for every scheme, and the array
     * also sizes the per-scheme error list.
     */
    public static final CKCDCTaskDataTypeEnum[] CDC_DimGrp_Types = new CKCDCTaskDataTypeEnum[]{
            CKCDCTaskDataTypeEnum.AcctAssit_Dim_Grp,
            CKCDCTaskDataTypeEnum.EvtBiz_Dim_Grp,
            CKCDCTaskDataTypeEnum.Vch_Desc_Dim_Grp
    };

    final FahClickhouseCDCServiceImpl ckSyncService = FahClickhouseCDCServiceImpl.getInstance();
    final FahCDCRequestServiceImpl cdcRequestService = FahCDCRequestServiceImpl.getInstance();
    final FahCheckAndRegCKTabDimColumnService ujDimRegService = FahCheckAndRegCKTabDimColumnService.getInstance();
    /**
     * Each pair is key = scheme id, value = that scheme's CDC request id; the constructor requires
     * at least one pair.
     */
    private List<PairTuple<Long, Long>> schemeAndCDCIds;

    private final CDCRequestSourceTypeEnum requestSourceType;
    private final Long parentCDCRequestId;
    /**
     * One meter is shared by every scheme this task handles. Each step label carries the scheme
     * and request ids, so the log lines can be told apart.
     */
    private final FahSingleStepTimeCostMeter timeCostMeter;

    public CreateUJDataSyncCDCGrpRecordTask(long parentCDCRequestId, CDCRequestSourceTypeEnum requestSourceType, List<PairTuple<Long, Long>> schemeAndCDCIds) {
        super(new BaseTaskMetaInfo<>(null, requestSourceType), null,
                new FahTaskGroupCondition());

        this.schemeAndCDCIds = schemeAndCDCIds;
        // Fails at construction, so an empty or null list never reaches doTaskJob.
        if (this.schemeAndCDCIds == null || this.schemeAndCDCIds.isEmpty()) {
            throw new UnsupportedOperationException("No active scheme found!");
        }
        this.requestSourceType = requestSourceType;
        this.parentCDCRequestId = parentCDCRequestId;
        this.timeCostMeter = new FahSingleStepTimeCostMeter(parentCDCRequestId, CreateUJDataSyncCDCGrpRecordTask.class.getSimpleName(), logger);
    }

    @Override
    protected long[] doTaskJob() throws Exception {
        List<Exception> errorList = new LinkedList<>();

        // Read once per run and passed unchanged to every dimension-group build for every scheme.
        int cdcGrpRecCnt = FahOptimizeControlPanel.getUJDimCDCTaskRecCnt();

        long[] finalResult = CKCDCTaskStatisticEnum.createDefaultRow();

        // Example: with pairs (10, 501) and (20, 502), if scheme 10 throws and scheme 20 succeeds,
        // the returned row holds only scheme 20's statistics. The one error from scheme 10 is kept
        // for the check after the loop. Null pairs are skipped, and a pair with a null key or
        // value fails while unboxing and is recorded like any other error.
        for (PairTuple<Long, Long> en : schemeAndCDCIds) {
            if (en == null) {
                continue;
            }
            try {
                long schemeId = en.getKey();
                long schemeCDCRequestId = en.getValue();
                long[] taskResult = this.createSingleSchemeCDCRecords(schemeId, schemeCDCRequestId, parentCDCRequestId, cdcGrpRecCnt);
                finalResult = CKCDCTaskStatisticEnum.mergeLongArray(finalResult, taskResult);
            } catch (Exception ex) {
                logger.error(ex.getLocalizedMessage(), ex);
                errorList.add(ex);
            }
        }

        // Runs only after all schemes are attempted, so one failing scheme does not block records
        // for the rest.
        FahExceptionHelper.checkException(errorList);
        return finalResult;
    }

    protected long[] createSingleSchemeCDCRecords(long schemeId, long schemeCDCRequestId, long rootCDCRequestId, int cdcGrpRecCnt) {
        String lockName = UJCDCCommonConstant.getSingleSchemeCDCMainTaskDLockKey(schemeId);
        // The lock key is derived from the scheme id, so runs on the same scheme are serialized.
        // Try-with-resources closes the lock on every exit path, including the exceptions thrown
        // below.
        try (DLock lock = DLock.createReentrant(lockName).fastMode()) {
            boolean isLocked = lock.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut);
            if (isLocked) {

                // Create Single Scheme CDC Task for Universal Journal Scheme
                cdcRequestService.createCDCRequestTask(
                        schemeId,
                        schemeCDCRequestId,
                        CDCRequestTaskTypeEnum.CDC_Data_Sync_Main_Task,
                        requestSourceType,
                        rootCDCRequestId,
                        Boolean.TRUE);

                // Set only by the catch below; the finally block reads it to choose the status
                // written back to the request task.
                Exception error = null;
                long[] finalResult = CKCDCTaskStatisticEnum.createDefaultRow();

                // Create Single Scheme CDC Group Task for Universal Journal Dimensions
                try {
                    // Check and Register UJ Dimension Columns
                    timeCostMeter.startStep(String.format("[Scheme:%d, CdCRequest=%d] Check and Register UJ Table Dimension Columns", schemeId, schemeCDCRequestId));
                    ujDimRegService.checkAndRegUJTabDimColumns(schemeId);

                    // Each dimension group is tried even when an earlier one failed, so a single
                    // run reports every failing group for the scheme.
                    List<Exception> errorList = new ArrayList<>(CDC_DimGrp_Types.length);
                    for (CKCDCTaskDataTypeEnum dimGrpType : CDC_DimGrp_Types) {
                        timeCostMeter.stopAndStartNewStep(String.format("[Scheme:%d, CdCRequest=%d] Start Build %s CDC Group Records", schemeId, schemeCDCRequestId, dimGrpType));
                        try {
                            // The fifth argument, 100, is passed as a fixed value for every group
                            // type.
                            long[] taskResult = ckSyncService.build_CDCGrpTaskRec_DimGrp(schemeId, schemeCDCRequestId, dimGrpType, cdcGrpRecCnt, 100);
                            finalResult = CKCDCTaskStatisticEnum.mergeLongArray(finalResult, taskResult);
                        } catch (Exception ex) {
                            logger.error(ex.getLocalizedMessage(), ex);
                            timeCostMeter.stepFailed(ex);
                            errorList.add(ex);
                        }
                    }

                    // Any group failure aborts the scheme before the copy step, and the combined
                    // message lists every collected exception.
                    if (!errorList.isEmpty()) {
                        throw new FahServiceException(String.format("Failed to create UJ Dimension CDC Group Records on [ParentRequest=%d, Scheme:%d, CDCRequest=%d] => \nError=%s",
                                rootCDCRequestId,
                                schemeId, schemeCDCRequestId,
                                FahExceptionHelper.collectExceptions(errorList)
                        ));
                    }

                    // Copy UJ CDC Tasks to Single Scheme
                    timeCostMeter.stopAndStartNewStep(String.format("[Scheme:%d, CdCRequest=%d] Copy UJ CDC Grps", schemeId, schemeCDCRequestId));
                    // Copying into the scheme runs only after all dimension groups succeed, and
                    // its statistics are folded in last.
                    long[] taskResult = ckSyncService.copyUJCDCTaskToScheme(schemeId, schemeCDCRequestId, rootCDCRequestId);
                    timeCostMeter.stepCompleted();
                    finalResult = CKCDCTaskStatisticEnum.mergeLongArray(
                            finalResult,
                            taskResult
                    );
                    return finalResult;
                } catch (Exception ex) {
                    logger.error(ex.getLocalizedMessage(), ex);
                    timeCostMeter.stepFailed(ex);
                    error = ex;
                    throw ex;
                } finally {
                    // On success the request task is left in PROCESSING rather than COMPLETED,
                    // while a failure records the stack dump. If createCDCRequestTask itself
                    // throws, this block is never reached because that call sits outside the try.
                    if (error != null) {
                        cdcRequestService.finishCDCRequestTask(schemeId,
                                schemeCDCRequestId,
                                TaskStatusEnum.FAILURE,
                                FahExceptionHelper.dumpExceptionStack(error),
                                Boolean.FALSE
                        );
                    } else {
                        cdcRequestService.finishCDCRequestTask(schemeId,
                                schemeCDCRequestId,
                                TaskStatusEnum.PROCESSING,
                                null,
                                Boolean.FALSE
                        );
                    }
                }
            } else {
                // Raised when the lock is not obtained within the wait timeout. Nothing has been
                // created for the scheme at this point, so a retry starts clean.
                throw new FahServiceException(String.format("Failed to get lock for Universal Journal Scheme:%d on CDC Request:%d, Please try again later!",
                        schemeId,
                        rootCDCRequestId
                ));
            }
        }
    }

    public FahClickhouseCDCServiceImpl getCkSyncService() {
        return ckSyncService;
    }

    public FahCDCRequestServiceImpl getCdcRequestService() {
        return cdcRequestService;
    }

    public CDCRequestSourceTypeEnum getRequestSourceType() {
        return requestSourceType;
    }
}
