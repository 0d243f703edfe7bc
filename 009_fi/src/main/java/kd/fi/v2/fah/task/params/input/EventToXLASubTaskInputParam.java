/*
 * Input for the event-to-XLA sub-task. It carries the common request and batch data plus three
 * extras: a dispatch result event parameter, a set of event head ids and a list of event head info
 * objects. Every constructor forwards to the parent and leaves the extras null, and only the
 * setters fill them.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Collection;
import java.util.List;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.EventToXLASubTask;

public class EventToXLASubTaskInputParam extends AbstractProcessBillDataTaskInputParam {



    /**
     * Null until setFahDisResEvtTaskParam is called, since no constructor sets it.
     */
    private FahDisResEvtTaskParam fahDisResEvtTaskParam;

    /**
     * Event head ids, held apart from the srcIds inherited from the parent.
     */
    private Collection<Long> evtHeadIds;

    /**
     * Stored as the reference given to the setter; the setter makes no copy of the list.
     */
    private List<EvtHeadInfo> evtHeadInfoList;

    public EventToXLASubTaskInputParam() {
    }

    public EventToXLASubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds) {
        super(requestId, batchSeqNo, srcIds);
    }

    public EventToXLASubTaskInputParam(long requestId, int batchSeqNo) {
        super(requestId, batchSeqNo);
    }

    public EventToXLASubTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds, boolean isPreviewMode) {
        super(requestId, batchSeqNo, srcIds, isPreviewMode);
    }

    public EventToXLASubTaskInputParam(IProcessBillDataTaskInputParam srcParam) {
        super(srcParam);
    }

    public Class getBindTaskClassType() {
        return EventToXLASubTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Event_To_XLA_TaskGrp;
    }

     public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Event_To_XLA_Task;
    }

    public void setFahDisResEvtTaskParam(FahDisResEvtTaskParam fahDisResEvtTaskParam) {
        this.fahDisResEvtTaskParam = fahDisResEvtTaskParam;
    }

    public FahDisResEvtTaskParam getFahDisResEvtTaskParam() {
        return fahDisResEvtTaskParam;
    }

    public void setEvtHeadIds(Collection<Long> evtHeadIds) {
        this.evtHeadIds = evtHeadIds;
    }

    public Collection<Long> getEvtHeadIds() {
        return evtHeadIds;
    }

    public void setEvtHeadInfoList(List<EvtHeadInfo> evtHeadInfoList) {
        this.evtHeadInfoList = evtHeadInfoList;
    }

    public List<EvtHeadInfo> getEvtHeadInfoList() {
        return evtHeadInfoList;
    }
}
