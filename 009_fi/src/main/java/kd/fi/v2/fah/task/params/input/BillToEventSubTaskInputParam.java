/*
 * Input for the bill-to-event sub-task, with no fields of its own. Each constructor forwards to
 * the matching parent constructor, and the class binds BillToEventSubTask with the bill-to-event
 * task group and owner task type.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Collection;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.BillToEventSubTask;

public class BillToEventSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    public BillToEventSubTaskInputParam() {
    }

    public BillToEventSubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds) {
        super(requestId, batchSeqNo, srcIds);
    }

    /**
     * Takes no source ids. Use the three- or four-argument form when the ids are known at
     * creation.
     */
    public BillToEventSubTaskInputParam(long requestId, int batchSeqNo) {
        super(requestId, batchSeqNo);
    }

    public BillToEventSubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds, boolean isPreviewMode) {
        super(requestId, batchSeqNo, srcIds, isPreviewMode);
    }

    /**
     * Builds from another input parameter through the parent copy constructor.
     */
    public BillToEventSubTaskInputParam(IProcessBillDataTaskInputParam srcParam) {
        super(srcParam);
    }

    public Class getBindTaskClassType() {
        return BillToEventSubTask.class;
    }


    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Bill_To_Event_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Bill_To_Event_Task;
    }
}
