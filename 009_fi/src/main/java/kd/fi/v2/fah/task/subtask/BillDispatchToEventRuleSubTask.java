/*
 * Runs one dispatch batch: validates the batch's bill ids, deletes earlier temporary or failed
 * events, marks bills as processing unless in preview mode, updates booked dates and then
 * dispatches the bills to event rules. Locked and processing bill ids are recorded in a component
 * pack looked up by request id. Each event-generation parameter the dispatch produces is handed to
 * the status listener as a completed batch rather than run here. The current-task label is set
 * before each step, so it names the step in progress.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collection;

import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.job.FahBuildEvtAndXlaJobHelper;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.BillDispatchToEventSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.BuildEvtDataUtil;

public class BillDispatchToEventRuleSubTask
        extends AbstractCommonDataWorkTask<BuildEvtBatchInfo> {
    /**
     * Batch size for the temp-event delete, read once per task instance from the optimiser
     * settings under the key delete-tmp-evt.
     */
    private final int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize(
        "delete-tmp-evt");

    public BillDispatchToEventRuleSubTask(
            BuildEvtBatchInfo inputParam,
            ITaskStatusChangeListener taskStatusChangeListener,
            FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public BillDispatchToEventRuleSubTask(
            BuildEvtBatchInfo inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public BillDispatchToEventRuleSubTask(BuildEvtBatchInfo inputParam) {
        super(inputParam);
    }

    /**
     * Returns the inherited taskResult unchanged; the real outputs leave through listener
     * callbacks during dispatch.
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        // 分发到事件规则子任务
        buildEvtBillBatch(getInputParam());
        return taskResult;
    }


    private void buildEvtBillBatch(BuildEvtBatchInfo buildEvtBatchInfo) {
        buildEvtBatchInfo.setCurrentTask("buildEvtBillBatch");
        String billType = buildEvtBatchInfo.getBillType();
        // addLockedBills is passed as a callback, so the helper decides which bill ids are
        // reported as locked.
        Collection<Long> validateBillIds = FahBuildEvtAndXlaJobHelper.doValidateBillIds(
            buildEvtBatchInfo, this::addLockedBills
        );
        // The validated ids replace the batch's original ids before the batch info goes to the
        // delete and dispatch helpers.
        buildEvtBatchInfo.setBatchBillIds(validateBillIds);

        // 删除已生成的临时事件或失败事件
        buildEvtBatchInfo.setCurrentTask("deleteTmpEvtOrFailedEvt");
        FahBuildEvtAndXlaJobHelper.deleteTmpEvtOrFailedEvt(buildEvtBatchInfo, sqlExecuteBatchSize);

        BillDispatchToEventSubTaskInputParam inputParam = getInputParam();
        boolean isPreview = inputParam.isPreviewMode();

        // Preview mode skips only the processing-status update; booked dates are still updated and
        // bills still dispatched.
        if (!isPreview) {
            buildEvtBatchInfo.setCurrentTask("updateBillVchStatusProcessing");
            Collection<Long> processingBills = BuildEvtDataUtil.updateBillVchStatusProcessing(
                billType, validateBillIds);
            // Only the ids returned by the status update are recorded; an empty result records
            // nothing.
            addProcessingBills(billType, processingBills);
        }

        buildEvtBatchInfo.setCurrentTask("updateBillBookedDate");
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(
            inputParam.getRequestId());

        // 更新单据记账日期
        FahBuildEvtAndXlaJobHelper.updateBillBookedDate(billType, validateBillIds, taskLogger);

        // This context carries only the request id and logger; the preview flag travels on each
        // EventGenerateParam instead, set in buildEvtAndXlaDataAsync.
        FahJobContext fahJobContext = new FahJobContext();
        fahJobContext.setRequestId(inputParam.getRequestId());
        fahJobContext.setFahBgTaskLogger(taskLogger);

        // 分发单据并发送事件和凭证生成任务
        FahBuildEvtAndXlaJobHelper.dispatchBill(
            buildEvtBatchInfo, fahJobContext, this::buildEvtAndXlaDataAsync
        );
    }


    /**
     * 发送事件、凭证生成任务到事件结果处理队列
     */
    private void buildEvtAndXlaDataAsync(EventGenerateParam eventGenerateParam) {
        // Request id and preview flag are copied from this task's input onto every parameter
        // before it is passed on with a batch count of 1.
        eventGenerateParam.setRequestId(getInputParam().getRequestId());
        eventGenerateParam.setPreviewMode(getInputParam().isPreviewMode());
        this.getTaskStatusChangeListener().onBatchCompleted(this, 1, eventGenerateParam, false);
    }


    /**
     * An empty id collection returns before the shared component pack is looked up.
     */
    private void addLockedBills(String billType, Collection<Long> lockedBillIds) {
        if (CollectionUtils.isEmpty(lockedBillIds)) {
            return;
        }
        (FahTaskShareCacheFactory.getInstance()
            .getTaskShareComponentPack(getInputParam().getRequestId())).addLockedBills(billType,
            lockedBillIds);
    }

    /**
     * Synchronized on this task instance, unlike addLockedBills; it orders calls made through this
     * instance only, not calls from other tasks using the same pack.
     */
    private synchronized void addProcessingBills(            String billType,
            Collection<Long> processingBillIds) {
        if (CollectionUtils.isEmpty(processingBillIds)) {
            return;
        }
        (FahTaskShareCacheFactory.getInstance()
                .getTaskShareComponentPack(getInputParam().getRequestId())).addProcessingBills(billType,
                processingBillIds);
    }
}
