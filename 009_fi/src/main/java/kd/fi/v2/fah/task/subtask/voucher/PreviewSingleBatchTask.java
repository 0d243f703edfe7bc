/*
 * Saves voucher-to-event tracker records for one batch of generated GL vouchers. init fetches the
 * shared component pack for the request, using the reverse variant when the input's reverse status
 * is REVERSE_EVENT. It then builds a step time meter that writes to that pack's task logger.
 * doTaskJob collects the batch's distinct voucher ids, saves tracker records for them through the
 * tracker DAO, and returns the ids as its result. A failure is logged, reported to the meter and
 * rethrown as FahServiceException.
 */
package kd.fi.v2.fah.task.subtask.voucher;

import java.util.Collection;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.cache.TaskShareCacheFactory;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.engine.vch.FahEvtTrackerDaoImpl;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.params.input.PushVoucherSingleBatchTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.v2.fah.utils.timemeter.SingleStepTimeCostMeter;

public class PreviewSingleBatchTask extends AbstractCommonDataWorkTask<PushVoucherSingleBatchTaskInputParam> {
    private static final Log logger = LogFactory.getLog(PreviewSingleBatchTask.class);

    private FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;
    private SingleStepTimeCostMeter stepMeter;


    public PreviewSingleBatchTask(PushVoucherSingleBatchTaskInputParam taskInputParam) {
        super(taskInputParam);
        // init reads inputParam, so it is called only after super(...) has run.
        init();
    }

    public PreviewSingleBatchTask(PushVoucherSingleBatchTaskInputParam taskInputParam, TaskShareCacheFactory.TaskShareComponentPack taskShareComponentPack) {
        super(taskInputParam);
        init();
    }

    @Override
    protected void init(){
        taskShareComponentPack =FahTaskShareCacheFactory.getInstance()
                .getTaskShareComponentPack(inputParam.getRequestId() ,
                        inputParam.getReverseStatus() == EventReverseStatusEnum.REVERSE_EVENT);
        // The meter needs the pack's taskLogger, so the pack must be fetched first.
        stepMeter = new FahSingleStepTimeCostMeter(inputParam.getRequestId(), "PushVoucherSingleBatchTask", logger, taskShareComponentPack.taskLogger);
    }

    @Override
    public FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = inputParam.getRequestId();

        GlVoucherDTOs voucherDTOs = inputParam.getVoucherDTOs();
        int pushGrpSeq = inputParam.getBatchSeqNo();

        FahSimpleTaskResult<Collection<Long>> mergeResult = new FahSimpleTaskResult<>(requestId, this, inputParam);
        mergeResult.resetTaskStatistic(1, 3);

        String stageName = null;
        try {
            // Duplicate ids across voucher lines collapse into one; e.g. lines with ids 7, 7, 9
            // give {7, 9}.
            Set<Long> vchIds = voucherDTOs.getColumnAllDistinctValues(GlVoucherEnum.Id.getDBFieldIndex());
            mergeResult.setResult(vchIds);

            // The tracker save uses the same id set that is returned as the result.
            FahEvtTrackerDaoImpl.getInstance()
                    .save_VchToEvtTracker_ByGrpIds(requestId, vchIds, true, FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.SrcRecId);


            // The step is marked complete only after the save returns without throwing.
            stepMeter.stepCompleted();
            return mergeResult;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The message carries the request id and batch sequence number, followed by the
            // exception's localized text.
            String msg = String.format("PushOneToOneVoucherSingleBatchTask: Error on [%s] Request=%d, Batch:%d", stageName, requestId, pushGrpSeq)
                    + " -> " + ex.getLocalizedMessage();
            logger.error(msg, ex);

            stepMeter.stepFailed(ex);
            // Wrapping keeps the original exception as the cause, and the meter has already
            // recorded the failure.
            throw new FahServiceException(msg, ex);
        }

    }
}
