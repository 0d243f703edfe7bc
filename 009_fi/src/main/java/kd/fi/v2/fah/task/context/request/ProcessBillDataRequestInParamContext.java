/*
 * Serializable container for the inputs of one bill-processing request: generation mode, operation
 * type, target stage, the task-group plan, bill types, preview flag and source-system ids. The
 * task-group plan is a two-level array, and getExecutionTaskIterator yields its inner arrays one
 * at a time. The constructors fill the plan, bill types, preview flag and mode, either from a root
 * input parameter or from explicit values. Operation type, target stage and source-system ids keep
 * their defaults until their setters are called.
 */
package kd.fi.v2.fah.task.context.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.task.enums.FahBillProcessStageEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;

/**
 * @implNote 此对应处理请求的输入参数上下文
 */
public class ProcessBillDataRequestInParamContext implements Serializable {

    /**
     * 事件生成方式
     */
    protected int paramMode;
    /** 本次事件生成操作类型 */
    protected FahEventGenOprEnum taskOprType;
    /**
     * 目标阶段
     * 不为空则本次请求应包含目标阶段
     * 不过不影响针对单据级进行处理
     */
    protected FahBillProcessStageEnum targetStage;
    /**
     * 包含的任务组/阶段（可为空）
     * 若为空，则依据targetStage来确定目标stage
     */
    protected FahTaskGrpTypeEnum[][] executeTaskGrp;
    /**
     * 根据条件确定需要处理的单据类型
     * 条件为【使用场景】
     * 也可以是指定传递不同的业务情况
     */
    protected List<String> billTypes;
    /** 是否为预览进行计量（此项会影响单据解析的构造过程） */
    protected boolean isPreviewMode;
    /**
     * 源系统型 -- 仅TO推送时考虑/必须
     */
    protected long srcSysTypeId;
    /** 源系统编码 -- 仅TO推送时考虑/可选 */
    protected long srcSysId;

    public ProcessBillDataRequestInParamContext() { }

    /**
     * The bill type list is copied, so later changes to the input's list do not reach this
     * context, while the task-group array is shared by reference. A null bill type list from the
     * input makes the ArrayList constructor throw.
     */
    public ProcessBillDataRequestInParamContext(ProcessBillDataRootTaskInputParam inputParam) {
        this.billTypes = new ArrayList<>(inputParam.getBillTypes());
        this.isPreviewMode = inputParam.isPreviewMode();
        this.executeTaskGrp = inputParam.getExecuteTaskGrp();
        this.paramMode = inputParam.getParamMode();
    }

    /**
     * Unlike the other constructor, this one stores the array and the list exactly as given, with
     * no copy and no null checks.
     */
    public ProcessBillDataRequestInParamContext(FahTaskGrpTypeEnum[][] executeTaskGrp, List<String> billTypes, boolean isPreviewMode, int paramMode) {
        this.executeTaskGrp = executeTaskGrp;
        this.billTypes = billTypes;
        this.isPreviewMode = isPreviewMode;
        this.paramMode = paramMode;
    }

    @Override
    public String toString() {
        // The plan is printed under the label includeTaskGrp. Arrays.toString on the outer array
        // prints each inner array by its identity, not its contents.
        return "ProcessBillDataRequestInParamContext{" +
                "paramMode=" + paramMode +
                ", taskOprType=" + taskOprType +
                ", targetStage=" + targetStage +
                ", includeTaskGrp=" + Arrays.toString(executeTaskGrp) +
                ", billTypes=" + billTypes +
                ", isPreviewMode=" + isPreviewMode +
                ", srcSysTypeId=" + srcSysTypeId +
                ", srcSysId=" + srcSysId +
                '}';
    }

    public Iterator<FahTaskGrpTypeEnum[]> getExecutionTaskIterator() {
        // There is no null check: a null plan makes Arrays.asList throw, whereas the root
        // context's getTaskGrpIterator returns an empty iterator. The iterator is backed by the
        // array, so changes to the array show through.
        return Arrays.asList(executeTaskGrp).iterator();
    }

    public FahEventGenOprEnum getTaskOprType() {
        return taskOprType;
    }

    public void setTaskOprType(FahEventGenOprEnum taskOprType) {
        this.taskOprType = taskOprType;
    }

    public FahBillProcessStageEnum getTargetStage() {
        return targetStage;
    }

    public void setTargetStage(FahBillProcessStageEnum targetStage) {
        this.targetStage = targetStage;
    }

    public List<String> getBillTypes() {
        return billTypes;
    }

    public void setBillTypes(List<String> billTypes) {
        this.billTypes = billTypes;
    }

    public boolean isPreviewMode() { return isPreviewMode; }

    public void setPreviewMode(boolean previewMode) { isPreviewMode = previewMode; }

    public long getSrcSysTypeId() {
        return srcSysTypeId;
    }

    public void setSrcSysTypeId(long srcSysTypeId) {
        this.srcSysTypeId = srcSysTypeId;
    }

    public long getSrcSysId() {
        return srcSysId;
    }

    public void setSrcSysId(long srcSysId) {
        this.srcSysId = srcSysId;
    }

    public int getParamMode() {
        return paramMode;
    }

    public void setParamMode(int paramMode) {
        this.paramMode = paramMode;
    }

    public FahTaskGrpTypeEnum[][] getExecuteTaskGrp() {
        return executeTaskGrp;
    }

    public void setExecuteTaskGrp(FahTaskGrpTypeEnum[][] executeTaskGrp) {
        this.executeTaskGrp = executeTaskGrp;
    }
}
