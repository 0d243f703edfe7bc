/*
 * Carries the input for the sub-task that merges XLA records into interface vouchers. It binds to
 * XLAMergeToVoucherSubTask and to the XLA-to-interface-voucher group and task type. Besides the
 * inherited request id, batch sequence number and source ids, it holds two optional id lists used
 * to narrow a merge when reversals are involved. Four of the five constructors leave reverseStatus
 * at DEFAULT; the copy constructor is the exception.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Collection;
import java.util.List;

import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.voucher.XLAMergeToVoucherSubTask;

/**
 * XLA合并子任务输入参数
 *
 */
public class XLAMergeToVoucherSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    /**
     * 有冲销需要合并的runtime请求任务id列表（优化）
     */
    private List<Long> needMergeRequestTaskIds;

    /**
     * 有冲销需要合并的xla凭证id列表（优化）
     */
    private List<Long> xlaPkIds;

    /**
     * Sets reverseStatus to DEFAULT so that a parameter built without arguments still has a
     * reverse status.
     */
    public XLAMergeToVoucherSubTaskInputParam() {
        this.reverseStatus = EventReverseStatusEnum.DEFAULT;
    }

    public XLAMergeToVoucherSubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds) {
        super(requestId, batchSeqNo, srcIds);
        this.reverseStatus = EventReverseStatusEnum.DEFAULT;
    }

    public XLAMergeToVoucherSubTaskInputParam(long requestId, int batchSeqNo) {
        // Delegates with null srcIds, so the three-argument constructor still sets the DEFAULT
        // reverse status.
        this(requestId, batchSeqNo, null);
    }

    public XLAMergeToVoucherSubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds, boolean isPreviewMode) {
        super(requestId, batchSeqNo, srcIds, isPreviewMode);
        this.reverseStatus = EventReverseStatusEnum.DEFAULT;
    }

    /**
     * This constructor does not assign reverseStatus itself, so the value is whatever the parent
     * copy constructor leaves in place.
     */
    public XLAMergeToVoucherSubTaskInputParam(IProcessBillDataTaskInputParam srcParam) {
        super(srcParam);
    }

    public Class getBindTaskClassType() {
        return XLAMergeToVoucherSubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.XLA_To_InterfaceVoucher_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.XLA_To_InterfaceVoucher_Task;
    }

    public List<Long> getNeedMergeRequestTaskIds() {
        return needMergeRequestTaskIds;
    }

    public void setNeedMergeRequestTaskIds(List<Long> needMergeRequestTaskIds) {
        this.needMergeRequestTaskIds = needMergeRequestTaskIds;
    }

    public List<Long> getXlaPkIds() {
        return xlaPkIds;
    }

    public void setXlaPkIds(List<Long> xlaPkIds) {
        this.xlaPkIds = xlaPkIds;
    }

    /**
     * These overrides only read and write the inherited reverseStatus field.
     */
    @Override
    public EventReverseStatusEnum getReverseStatus() {
        return reverseStatus;
    }

    @Override
    public void setReverseStatus(EventReverseStatusEnum reverseStatus) {
        this.reverseStatus = reverseStatus;
    }
}
