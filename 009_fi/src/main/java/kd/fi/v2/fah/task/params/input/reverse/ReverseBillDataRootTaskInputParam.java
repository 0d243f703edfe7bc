/*
 * Holds the input for the root task of line-by-line reversal, bound to ProcessReverseDataRootTask.
 * It is usually built from a submit-request parameter, copying the shared base fields, the mode,
 * the bill types, the task group plan and the reverse settings. It also carries lookup maps for
 * account dimension versions, notice flags and quantity flags, which are filled only through
 * setters.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import java.util.Collection;
import java.util.Map;

import kd.bos.util.Pair;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.maintask.ProcessReverseDataRootTask;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;
import kd.fi.v2.fah.task.statistics.TaskBatchStatusStatistics;

/**
 * 逐笔冲销根任务输入参数 V2
 */
public class ReverseBillDataRootTaskInputParam extends AbstractReverseTaskInputParam {

    /**
     * 入参模式
     */
    protected int paramMode;
    /**
     * 单一单据类型
     */
    protected String billType;
    /**
     * 多个单据类型列表
     */
    protected Collection<String> billTypes;
    /**
     * 工作簿科目辅助账核算维度版本
     */
    protected Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accAsstVersionMap;
    /**
     * 工作簿科目主辅核算维度版本
     */
    protected Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accMainAsstVersionMap;
    /**
     * 核算项目开启提醒
     */
    protected Map<Long, Boolean> noticeMap;
    /**
     * 币别开启数量
     */
    protected Map<Long, Boolean> isQtyMap;
    /**
     * 待执行的任务分组定义(如"1->9,11,12->10,2->3,5" -> "1->9,11" 、 "12->10" 、"2->3,5" 这3个批次分组)
     */
    protected FahTaskGrpTypeEnum[][] executeTaskGrp;
    /**
     * 外部业务数据更新-任务批量执行结果
     */
    private TaskBatchStatusStatistics submitBatchGrp;

    /**
     * All fields stay null and paramMode stays 0 until they are set through setters.
     */
    public ReverseBillDataRootTaskInputParam() {
    }

    public ReverseBillDataRootTaskInputParam(SubmitProcessBillDataRequestTaskInputParam inputParam) {
        // A null source is rejected at once, because every later line reads from it.
        if (inputParam == null) {
            throw new IllegalArgumentException("InputParam cannot be null!");
        }
        // Inherited fields are copied first; the fields below are then taken one by one from the
        // submit parameter.
        copyFromTaskInputParam(inputParam);

        paramMode = inputParam.getParamMode();
        // Only the single and multiple bill types are carried over. queryDateRange, orgIds and
        // customBillQueryConditions are not copied, so the filters of modes 1 and 2 are absent
        // here.
        billType = inputParam.getSingleBillType();
        billTypes = inputParam.getMultiBillTypes();

        executeTaskGrp = inputParam.getExecuteTaskGrp();
        // Each root parameter gets its own new statistics object, separate from the source
        // parameter.
        submitBatchGrp = new TaskBatchStatusStatistics();

        // The reverse date, mode and way come from the submit parameter's inherited getters.
        this.reverseDate = inputParam.getReverseDate();
        this.reverseMode = inputParam.getReverseMode();
        this.reverseWay = inputParam.getReverseWay();

    }

    public Class getBindTaskClassType() {
        return ProcessReverseDataRootTask.class;
    }

    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Reverse_Bill_Data_RootTaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Reverse_GL_And_AcctJE_RootTask;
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

    /**
     * The two version maps are keyed by a pair of Long ids and map to a triple of two Longs and a
     * Boolean. The constructor leaves them null.
     */
    public Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getAccAsstVersionMap() {
        return accAsstVersionMap;
    }

    public void setAccAsstVersionMap(Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accAsstVersionMap) {
        this.accAsstVersionMap = accAsstVersionMap;
    }

    public Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getAccMainAsstVersionMap() {
        return accMainAsstVersionMap;
    }

    public void setAccMainAsstVersionMap(Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accMainAsstVersionMap) {
        this.accMainAsstVersionMap = accMainAsstVersionMap;
    }

    public Map<Long, Boolean> getNoticeMap() {
        return noticeMap;
    }

    public void setNoticeMap(Map<Long, Boolean> noticeMap) {
        this.noticeMap = noticeMap;
    }

    public Map<Long, Boolean> getIsQtyMap() {
        return isQtyMap;
    }

    public void setIsQtyMap(Map<Long, Boolean> isQtyMap) {
        this.isQtyMap = isQtyMap;
    }

}
