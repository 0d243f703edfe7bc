/*
 * Input for the sub-task that looks up the dispatch rule of a bill type, built on the root-context
 * base. It carries the bill type and exposes the inherited srcIds under the name billIds. Its task
 * group is derived from its owner task type, so the two cannot disagree.
 */
package kd.fi.v2.fah.task.params.input;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.FahBaseSubTaskInputParam;
import kd.fi.v2.fah.task.subtask.FoundBillDispatchRuleSubTask;

public class FoundBillDispatchRuleSubTaskInputParam extends FahBaseSubTaskInputParam implements IProcessBillDataTaskInputParam {

    protected String billType;

    /**
     * Calls the no-argument base constructor. The root context, request id and source ids stay
     * unset until the setters are used.
     */
    public FoundBillDispatchRuleSubTaskInputParam(String billType) {
        this.billType = billType;
    }

    /**
     * The request id comes from the context, and the batch number is 0.
     */
    public FoundBillDispatchRuleSubTaskInputParam(ProcessBillDataRootTaskContext rootTaskContext, String billType){
        super(rootTaskContext);
        this.billType = billType;
    }

    public Class getBindTaskClassType() {
        return FoundBillDispatchRuleSubTask.class;
    }

    @Override
    public String toString() {
        return "FoundBillDispatchRuleSubTaskInputParam{" +
                "billType='" + billType + '\'' +
                ", billIds=" + srcIds +
                ", rootTaskContext=" + rootTaskContext +
                '}';
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * billIds is only another name for srcIds. Both fastjson and Jackson skip it, so the ids are
     * not written twice.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Collection<Long> getBillIds() {
        return srcIds;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void setBillIds(Collection<Long> billIds) {
        this.srcIds = billIds;
    }


    /**
     * Looked up from the owner enum value rather than named directly.
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return BackgroundTaskTypeEnum.Found_Bill_Dispatch_Rule_Task.getTaskGrpType();
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Found_Bill_Dispatch_Rule_Task;
    }

}
