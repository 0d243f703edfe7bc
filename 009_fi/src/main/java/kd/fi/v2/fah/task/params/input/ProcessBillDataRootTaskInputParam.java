/*
 * Input for the root task that processes the data of one or more bill types. It can be built from
 * a submit-request parameter: the common fields are copied first, then the mode, the single and
 * multiple bill types and the grid of task groups to run. It binds to
 * ProcessBillTypeDataRootTaskBuilder rather than to a sub-task class. The task type and source
 * operation map are not taken from the request and are filled only through setters, while
 * submitBatchGrp starts as a fresh statistics object.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Collection;
import java.util.Map;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.builder.ProcessBillTypeDataRootTaskBuilder;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.statistics.TaskBatchStatusStatistics;

public class ProcessBillDataRootTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    /**
     * Copied from the request unchanged; nothing in this class checks it against billType or
     * billTypes.
     */
    protected int paramMode;
    protected String billType;
    protected Collection<String> billTypes;
    protected String taskType;

    protected Map<String, String> srcOperationParamMap;

    /**
     * Two-level array of task groups to run, kept as the reference returned by the request's
     * getter.
     */
    protected FahTaskGrpTypeEnum[][] executeTaskGrp;

    /**
     * Created with the object, so getSubmitBatchGrp returns an instance without an earlier setter
     * call.
     */
    private TaskBatchStatusStatistics submitBatchGrp = new TaskBatchStatusStatistics();

    public ProcessBillDataRootTaskInputParam() {
    }

    public ProcessBillDataRootTaskInputParam(SubmitProcessBillDataRequestTaskInputParam inputParam) {
        this();
        // A null request fails at once with IllegalArgumentException, before any field is copied.
        if (inputParam == null) {
            throw  new IllegalArgumentException("InputParam cannot be null!");
        }
        // Inherited fields are copied before the request-specific fields below.
        copyFromTaskInputParam(inputParam);
        this.paramMode = inputParam.getParamMode();
        this.billType = inputParam.getSingleBillType();
        this.billTypes = inputParam.getMultiBillTypes();
        this.executeTaskGrp = inputParam.getExecuteTaskGrp();
    }

    public Class getBindTaskClassType() {
        return ProcessBillTypeDataRootTaskBuilder.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Process_BillTypeData_RootTaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Process_BillTypeData_RootTask;
    }

    public int getParamMode() {
        return paramMode;
    }

    public void setParamMode(int paramMode) {
        this.paramMode = paramMode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Collection<String> getBillTypes() {
        return billTypes;
    }

    public void setBillTypes(Collection<String> billTypes) {
        this.billTypes = billTypes;
    }

    public FahTaskGrpTypeEnum[][] getExecuteTaskGrp() {
        return executeTaskGrp;
    }

    public void setExecuteTaskGrp(FahTaskGrpTypeEnum[][] executeTaskGrp) {
        this.executeTaskGrp = executeTaskGrp;
    }

    public TaskBatchStatusStatistics getSubmitBatchGrp() {
        return submitBatchGrp;
    }

    public void setSubmitBatchGrp(TaskBatchStatusStatistics submitBatchGrp) {
        this.submitBatchGrp = submitBatchGrp;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Map<String, String> getSrcOperationParamMap() {
        return srcOperationParamMap;
    }

    public void setSrcOperationParamMap(Map<String, String> srcOperationParamMap) {
        this.srcOperationParamMap = srcOperationParamMap;
    }
}
