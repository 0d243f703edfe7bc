/*
 * Holds the input for a submit-bill-data-request task in one of three modes, each selecting bills
 * differently. Mode 0 uses a single bill type plus source ids. Mode 1 uses several bill types that
 * share one posting-date range and one set of organisation ids. Mode 2 uses a separate list of
 * filters for each bill type. Each constructor sets paramMode together with the fields that mode
 * reads, and addBillQueryCondition moves the object into mode 2. The binding methods return fixed
 * values that tie this parameter to SubmitProcessBillDataRequestTaskBuilder and the submit task
 * group and task type.
 */
package kd.fi.v2.fah.task.params.input;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;
import kd.fi.v2.fah.task.builder.SubmitProcessBillDataRequestTaskBuilder;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * 提交单据数据更新请求任务入参
 *
 */
public class SubmitProcessBillDataRequestTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    /**
     * 入参模式:单一单据类型
     */
    public static final int ParamMode_Single_BillType = 0;
    /**
     * 入参模式:多个单据类型(共享条件筛选)
     */
    public static final int ParamMode_Multi_BillType_WithCommonFilter = 1;
    /**
     * 入参模式:多个单据类型(可定制各个单据类型筛选)
     */
    public static final int ParamMode_Multi_BillType_WithCustomFilter = 2;

    /**
     * 自定义处理入参
     */
    protected Map<String, String> srcOperationParamMap;
    /**
     * 入参模式( {@link #ParamMode_Single_BillType}、{@link #ParamMode_Multi_BillType_WithCommonFilter}、{@link #ParamMode_Multi_BillType_WithCustomFilter})
     */
    protected int paramMode;

    /**
     * 入参模式 - {@link #ParamMode_Single_BillType}:单一单据类型
     */
    protected String singleBillType;
    /**
     * 入参模式 - {@link #ParamMode_Multi_BillType_WithCommonFilter}:多个单据类型
     */
    protected Collection<String> multiBillTypes;
    /**
     * 入参模式 - {@link #ParamMode_Single_BillType}/{@link #ParamMode_Multi_BillType_WithCommonFilter}:通用单据状态(设置后，会自动设置到每个单据的单据状态值上)
     */
    protected String billStatus;
    /**
     * 待执行的任务分组定义(如"1->9,11,12->10,2->3,5" -> "1->9,11" 、 "12->10" 、"2->3,5" 这3个批次分组)
     */
    protected FahTaskGrpTypeEnum[][] executeTaskGrp;

    // ------ 入参模式 - {@link #ParamMode_Single_BillType}/{@link #ParamMode_Multi_BillType_WithCommonFilter}:公共单据筛选条件

    /**
     * 入参模式 - {@link #ParamMode_Single_BillType}/{@link #ParamMode_Multi_BillType_WithCommonFilter}:根据入账日期筛选
     */
    protected Date[] queryDateRange;
    /**
     * 入参模式 - {@link #ParamMode_Single_BillType}/{@link #ParamMode_Multi_BillType_WithCommonFilter}:根据核算组织筛选
     */
    protected Collection<Long> orgIds;


    // ------ 入参模式 - {@link #ParamMode_Multi_BillType_WithCustomFilter}:定制单据筛选条件

    /**
     * 入参模式 - {@link #ParamMode_Multi_BillType_WithCustomFilter}:单据的查询条件列表（key:业务draftBill实体名称，val: 实际业务对应的普通单据实体筛选列表）
     */
    protected Map<String, List<SimpleQFilter>> customBillQueryConditions;

    /**
     * paramMode keeps its default of 0, which equals ParamMode_Single_BillType, and every other
     * field stays null until a setter fills it.
     */
    public SubmitProcessBillDataRequestTaskInputParam() {
    }

    /**
     * 指定单一单据类型和单据id列表的模式
     * @param singleBillType
     * @param srcBillIds
     * @param executeTaskGrp
     */
    public SubmitProcessBillDataRequestTaskInputParam(String singleBillType,
                                                      Collection<Long> srcBillIds,
                                                      FahTaskGrpTypeEnum[][] executeTaskGrp) {
        // srcIds is inherited from the parent parameter class. In this mode bills are picked by
        // id, so queryDateRange, orgIds and customBillQueryConditions stay null.
        paramMode = ParamMode_Single_BillType;
        this.singleBillType = singleBillType;
        this.srcIds = srcBillIds;
        this.executeTaskGrp = executeTaskGrp;
    }


    /**
     * 指定多个单据类型列表,使用相同的入账日范围和核算组织范围来筛选单据
     * @param multiBillTypes
     * @param queryStartDate
     * @param queryEndDate
     * @param orgIds
     * @param executeTaskGrp
     */
    public SubmitProcessBillDataRequestTaskInputParam(Collection<String> multiBillTypes,
                                                      Date queryStartDate, Date queryEndDate,
                                                      Collection<Long> orgIds,
                                                      FahTaskGrpTypeEnum[][] executeTaskGrp) {
        this.paramMode = ParamMode_Multi_BillType_WithCommonFilter;

        this.multiBillTypes = multiBillTypes;
        // The two dates are packed as start at index 0 and end at index 1. Neither is checked, so
        // either may be null.
        this.queryDateRange = new Date[] { queryStartDate, queryEndDate };
        this.orgIds = orgIds;
        this.executeTaskGrp = executeTaskGrp;
    }


    /**
     * 指定多个单据类型列表，每个单据类型有不同的筛选条件
     * @param customBillQueryConditions
     * @param executeTaskGrp
     */
    public SubmitProcessBillDataRequestTaskInputParam(Map<String, List<SimpleQFilter>> customBillQueryConditions,
                                                      FahTaskGrpTypeEnum[][] executeTaskGrp) {
        // Only the filter map and the task groups are set here. singleBillType, multiBillTypes,
        // queryDateRange and orgIds stay null in this mode.
        this.paramMode = ParamMode_Multi_BillType_WithCustomFilter;
        this.customBillQueryConditions = customBillQueryConditions;
        this.executeTaskGrp = executeTaskGrp;
    }

    /**
     * Returns the builder class this parameter binds to. The value is constant and does not depend
     * on paramMode.
     */
    public Class getBindTaskClassType() {
        return SubmitProcessBillDataRequestTaskBuilder.class;
    }

    /**
     * 添加一个单据筛选条件
     * @param billType
     * @param queryFilters
     */
    public void addBillQueryCondition(String billType, List<SimpleQFilter> queryFilters) {
        // A null or empty filter list returns early without touching paramMode, so a call with no
        // filters keeps whatever mode is already set.
        if (queryFilters == null || queryFilters.isEmpty()){
            return;
        }
        // Any non-empty call forces the custom-filter mode, even on an object built in single or
        // common-filter mode. The fields of the earlier mode are left as they were.
        this.paramMode = ParamMode_Multi_BillType_WithCustomFilter;
        if (this.customBillQueryConditions == null){
            // The map is created lazily with initial capacity 4. A map passed in through the
            // constructor or setCustomBillQueryConditions is reused as is, so it must be mutable
            // for this method to work.
            customBillQueryConditions = new HashMap<>(4);
        }

        // Filters for the same bill type accumulate rather than replace, and a new key gets its
        // own LinkedList. For example, adding [f1] and then [f2, f3] for one type leaves [f1, f2,
        // f3]. A list supplied from outside for an existing key must support addAll.
        customBillQueryConditions.computeIfAbsent(billType, v -> new LinkedList<>()).addAll(queryFilters);
    }

    @Override
    public String toString() {
        // requestId, batchSeqNo and srcIds come from the parent class. multiBillTypes, billStatus
        // and srcOperationParamMap are not part of the output.
        return "SubmitProcessBillDataRequestTaskInputParam{" +
                "singleBillType='" + singleBillType + '\'' +
                "singleBillType='" + singleBillType + '\'' +
                ", executeTaskGrp=" + Arrays.toString(executeTaskGrp) +
                ", queryDateRange=" + Arrays.toString(queryDateRange) +
                ", orgIds=" + orgIds +
                ", customBillQueryConditions=" + customBillQueryConditions +
                ", requestId=" + requestId +
                ", batchSeqNo=" + batchSeqNo +
                ", taskType=" + getTaskGrpType() +
                ", srcIds=" + srcIds +
                ", paramMode=" + paramMode +
                '}';
    }

    public String getSingleBillType() {
        return singleBillType;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setSingleBillType(String singleBillType) {
        this.singleBillType = singleBillType;
    }

    public Date[] getQueryDateRange() {
        return queryDateRange;
    }

    /**
     * The array is stored by reference. Code that reads it should follow the constructor's layout,
     * with the start at index 0 and the end at index 1.
     */
    public void setQueryDateRange(Date[] queryDateRange) {
        this.queryDateRange = queryDateRange;
    }

    public Collection<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(Collection<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public Map<String, List<SimpleQFilter>> getCustomBillQueryConditions() {
        return customBillQueryConditions;
    }

    public void setCustomBillQueryConditions(Map<String, List<SimpleQFilter>> customBillQueryConditions) {
        this.customBillQueryConditions = customBillQueryConditions;
    }

    public Collection<String> getMultiBillTypes() {
        return multiBillTypes;
    }

    public void setMultiBillTypes(Collection<String> multiBillTypes) {
        this.multiBillTypes = multiBillTypes;
    }

    /**
     * The same group type is returned in every paramMode.
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Submit_Bill_Request_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return BackgroundTaskTypeEnum.Submit_Bill_Request_Task;
    }

    public int getParamMode() {
        return paramMode;
    }

    /**
     * Only the mode flag changes here; the fields the chosen mode reads must be set separately.
     */
    public void setParamMode(int paramMode) {
        this.paramMode = paramMode;
    }

    /**
     * Each inner array is one batch group of task group types, following the split shown in the
     * field's comment.
     */
    public FahTaskGrpTypeEnum[][] getExecuteTaskGrp() {
        return executeTaskGrp;
    }

    public void setExecuteTaskGrp(FahTaskGrpTypeEnum[][] executeTaskGrp) {
        this.executeTaskGrp = executeTaskGrp;
    }

    public Map<String, String> getSrcOperationParamMap() {
        return srcOperationParamMap;
    }

    public void setSrcOperationParamMap(Map<String, String> srcOperationParamMap) {
        this.srcOperationParamMap = srcOperationParamMap;
    }
}
