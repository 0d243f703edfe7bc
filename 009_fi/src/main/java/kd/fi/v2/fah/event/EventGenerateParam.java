/*
 * Carries the input for one event-generation run: the bill-to-event subtask input it extends, plus
 * a dispatch task parameter and the bill and bill-entry ids to process. The dispatch,
 * source-system, generation-rule, bill-type and source-entry getters all read through to the held
 * task parameter. That parameter must therefore be set before any of them is called. The
 * generation rule id also serves as this object's data-item key.
 */
package kd.fi.v2.fah.event;

import java.util.Collection;

import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.task.params.input.BillToEventSubTaskInputParam;

/**
 * 事件生成服务统一输入参数
 * */
public class EventGenerateParam extends BillToEventSubTaskInputParam implements IDataItemKey<Long> {

    private FahDisResEvtTaskParam disResEvtTaskParam;

    private Collection<Long> billIds;

    private Collection<Long> billEntryIds;

    public EventGenerateParam() {
    }

    public void setDisResEvtTaskParam(FahDisResEvtTaskParam disResEvtTaskParam) {
        this.disResEvtTaskParam = disResEvtTaskParam;
    }

    public FahDisResEvtTaskParam getDisResEvtTaskParam() {
        return disResEvtTaskParam;
    }

    /**
     * Like the other read-through getters down to getSourceEntry, this throws a
     * NullPointerException if setDisResEvtTaskParam was never called.
     */
    public Long getDispatchId() {
        return disResEvtTaskParam.getDispatchId();
    }

    public Long getSrcSysType() {
        return disResEvtTaskParam.getSrcSysType();
    }

    public Long getSrcSysId() {
        return disResEvtTaskParam.getSrcSysId();
    }

    public Long getGenRuleId() {
        return disResEvtTaskParam.getGenRuleId();
    }

    public String getBillType() {
        return disResEvtTaskParam.getBillType();
    }

    public String getSourceEntry() {
        return disResEvtTaskParam.getSourceEntry();
    }

    public Collection<Long> getBillIds() {
        return billIds;
    }

    public void setBillIds(Collection<Long> billIds) {
        this.billIds = billIds;
    }

    public Collection<Long> getBillEntryIds() {
        return billEntryIds;
    }

    public void setBillEntryIds(Collection<Long> billEntryIds) {
        this.billEntryIds = billEntryIds;
    }

    @Override
    public Long getItemKey() {
        // Keying by generation rule id makes parameters that share a rule have equal item keys.
        return getGenRuleId();
    }
}
