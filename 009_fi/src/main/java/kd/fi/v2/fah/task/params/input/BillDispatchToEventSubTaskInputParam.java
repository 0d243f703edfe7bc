/*
 * Input for the sub-task that splits business bills into events. It holds the bill type along with
 * the request id, batch number and source bill ids. It binds to BillDispatchToEventRuleSubTask,
 * reports the bill dispatch task group and owner task type, and can be built straight from a
 * request batch DTO.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Collection;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataBatchDTO;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.BillDispatchToEventRuleSubTask;

/**
 * 根据业务单据，将数据划分不同的事件，调度该事件生成相应数据
 */
public class BillDispatchToEventSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {


    protected String billType;

    public BillDispatchToEventSubTaskInputParam() {
    }

    public BillDispatchToEventSubTaskInputParam(long requestId,int batchSeqNo,String billType, Collection<Long> srcIds) {
        super(requestId,batchSeqNo, srcIds);
        this.billType = billType;
    }

    /**
     * Single-batch form, so the batch sequence number is 0.
     */
    public BillDispatchToEventSubTaskInputParam(long requestId,String billType, Collection<Long> srcIds) {
        super(requestId,0, srcIds);
        this.billType = billType;
    }

    /**
     * Delegates to the four-argument constructor, taking seqNo as the batch number and srcBillType
     * as the bill type.
     */
    public BillDispatchToEventSubTaskInputParam(FahRequestProcessBillDataBatchDTO requestBatchDTO) {
        this(requestBatchDTO.getRequestId(), requestBatchDTO.getSeqNo(), requestBatchDTO.getSrcBillType(), requestBatchDTO.getSrcBillIds());
    }

    /**
     * The task group is read through getTaskGrpType rather than from a field, so the text always
     * shows the bill dispatch group.
     */
    @Override
    public String toString() {
        return "BillDispatchToEventSubTaskInputParam{" +
                "billType='" + billType + '\'' +
                ", requestId=" + requestId +
                ", batchSeqNo=" + batchSeqNo +
                ", taskType=" + getTaskGrpType() +
                ", srcIds=" + srcIds +
                '}';
    }

    public Class getBindTaskClassType() {
        return BillDispatchToEventRuleSubTask.class;
    }


    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Bill_Dispatch_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Bill_Dispatch_Task;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
