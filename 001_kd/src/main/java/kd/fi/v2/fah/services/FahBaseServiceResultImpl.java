/*
 * Collects the outcome of a service run: the result value, extra return values, error rows, and
 * timing and count statistics held in a BaseTaskStatisticInfo. Construction records the start
 * time. While working, callers add error rows and update counters or step times. One of
 * executionCompleted or executionCancelled then records the completion time and sets the final
 * status. Any added error row marks the run as failed, and that decides both isSuccess and the
 * status chosen on completion.
 */
package kd.fi.v2.fah.services;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.validate.ErrorLevel;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.task.statistics.BaseTaskStatisticInfo;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.task.status.TaskTimeTypeEnum;

public class FahBaseServiceResultImpl<T> implements IFahServiceExecuteResult<T> {
    protected T result;
    protected BaseTaskStatisticInfo statistics;
    protected Object[] additionResultValues;
    protected String message;
    protected boolean hasError;
    /**
     * Starts as PROCESSING and changes only through the completion methods or setExecuteStatus.
     */
    protected TaskStatusEnum executeStatus = TaskStatusEnum.PROCESSING;
    protected List<BaseExceptionDetailRow> detailErrors = new LinkedList<>();

    /**
     * Chains to the four-argument constructor with both counts at -1, so both sizes fall back to
     * their defaults.
     */
    public FahBaseServiceResultImpl() {
        this(null, -1);
    }

    public FahBaseServiceResultImpl(T result, int totalStatisticPoints, int totalStepCnt) {
        this(result, totalStatisticPoints, totalStepCnt, TaskStatusEnum.PROCESSING);
    }

    public FahBaseServiceResultImpl(int totalStatisticPoints, int totalStepCnt) {
        this(null, totalStatisticPoints, totalStepCnt);
    }

    public FahBaseServiceResultImpl(T result, int totalStatisticPoints) {
        this(result, totalStatisticPoints, -1);
    }

    /**
     * hasError is set after chaining, so passing true makes the run report failure without any
     * error row.
     */
    public FahBaseServiceResultImpl(T result, boolean hasError) {
        this(result, -1, -1);
        this.hasError = hasError;
    }

    public FahBaseServiceResultImpl(T result, int totalStatisticPoints, int totalStepCnt, TaskStatusEnum executeStatus) {
        this.hasError = false;
        this.result = result;
        // The time slots always include one per TaskTimeTypeEnum value, and a positive step count
        // is added on top. With N values, totalStepCnt 3 gives 3 + N slots, and 0 or below gives
        // N.
        if (totalStepCnt <= 0) {
            totalStepCnt = TaskTimeTypeEnum.values().length;
        } else {
            totalStepCnt += TaskTimeTypeEnum.values().length;
        }
        // A non-positive count defaults to one slot per ResultCountTypeEnum code, from 0 through
        // getMaxCode.
        if (totalStatisticPoints <= 0) {
            totalStatisticPoints = ResultCountTypeEnum.getMaxCode() + 1;
        }
        this.statistics = new BaseTaskStatisticInfo(totalStatisticPoints, totalStepCnt);
        this.statistics.setTaskTime(TaskTimeTypeEnum.Start_Time, System.currentTimeMillis());
    }

    @Override
    public String toString() {
        return "FahBaseServiceResultImpl{" +
                "result=" + result +
                ", statistics=" + statistics +
                ", additionResultValues=" + Arrays.toString(additionResultValues) +
                ", message='" + message + '\'' +
                ", hasError=" + hasError +
                ", executeStatus=" + executeStatus +
                ", detailErrors=" + detailErrors +
                '}';
    }

    /**
     * Replaces the statistics exactly as given, without the constructor's defaults and without
     * recording a new start time.
     */
    public void resetTaskStatistic(int totalStatisticPoints, int totalStepCnt) {
        this.statistics = new BaseTaskStatisticInfo(totalStatisticPoints, totalStepCnt);
    }

    /**
     * Status is FAILURE if any error was recorded, else COMPLETED. The result and extra values are
     * overwritten, and the cast lets subclasses chain with their own type.
     */
    public <RES extends FahBaseServiceResultImpl<T>> RES executionCompleted(T result, Object... additionResultValues) {
        this.executeStatus = hasError ? TaskStatusEnum.FAILURE : TaskStatusEnum.COMPLETED;
        this.result = result;
        this.additionResultValues = additionResultValues;
        this.statistics.setTaskTime(TaskTimeTypeEnum.Completed_Time, System.currentTimeMillis());
        return (RES) this;
    }

    /**
     * Keeps the current result; the extra values become an empty array.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public <RES extends FahBaseServiceResultImpl<T>> RES executionCompleted() {
        return executionCompleted(result);
    }

    /**
     * Runs the completion steps first so the completion time is stored, then sets the status to
     * CANCELLED whether or not errors were recorded.
     */
    public <RES extends FahBaseServiceResultImpl<T>> RES executionCancelled(Object... additionResultValues) {
        this.executionCompleted(this.result, additionResultValues);
        this.executeStatus = TaskStatusEnum.CANCELLED;
        return (RES) this;
    }


    public void recordStepCompletedTime(int stepIndex) {
        setStepTime(stepIndex, System.currentTimeMillis());
    }

    // step times are stored after the start and completed time slots
    public long setStepTime(int stepIndex, long newValue) {
        return this.statistics.setTaskTime(2 + stepIndex, newValue);
    }

    public long getStepTime(int stepIndex) {
        return this.statistics.getTaskTime(2 + stepIndex);
    }

    public <REF> FahBaseServiceResultImpl<T> addException(String errorMsg, Throwable exception, Object... refParams) {
        return addErrorInfo(new BaseExceptionDetailRow(errorMsg, exception, refParams));
    }

    public FahBaseServiceResultImpl<T> addException(String errorMsg, ErrorLevel level) {
        return addErrorInfo(new BaseExceptionDetailRow(errorMsg, level));
    }

    public FahBaseServiceResultImpl<T> addException(String errorMsg) {
        return addErrorInfo(new BaseExceptionDetailRow(errorMsg));
    }

    /**
     * Null rows are ignored. Any other row, whatever its level, sets hasError, so even a warning
     * makes isSuccess false.
     */
    public FahBaseServiceResultImpl<T> addErrorInfo(BaseExceptionDetailRow errorDetail) {
        if (errorDetail != null) {
            detailErrors.add(errorDetail);
            if (!hasError) {
                hasError = true;
            }
        }
        return this;
    }

    public FahBaseServiceResultImpl<T> setStatisticPoint(int idx, int newValue) {
        this.statistics.setStatisticPoint(idx, newValue);
        return this;
    }

    /**
     * Enum overloads address the statistic slot numbered by the enum's code.
     */
    public FahBaseServiceResultImpl<T> setStatisticPoint(@NotNull ResultCountTypeEnum countType, int newValue) {
        this.statistics.setStatisticPoint(countType.getCode(), newValue);
        return this;
    }

    public int updateStatisticPoint(int idx, int deltaValue) {
        return this.statistics.updateStatisticPoint(idx, deltaValue);
    }

    public int updateStatisticPoint(@NotNull ResultCountTypeEnum countType, int deltaValue) {
        return this.statistics.updateStatisticPoint(countType.getCode(), deltaValue);
    }

    public int increase(int idx) {
        return this.statistics.increase(idx);
    }

    public int increase(@NotNull ResultCountTypeEnum countType) {
        return this.statistics.increase(countType.getCode());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int reCalculateTotalStatisticsCnt() {
        return this.statistics.reCalculateTotalStatisticsCnt();
    }

    public boolean isSuccess() {
        return !hasError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Fixed answers: messages are always shown, the setters ignore their input, and no success ids
     * are kept.
     */
    public boolean isShowMessage() {
        return true;
    }

    public void setShowMessage(boolean value) {
    }

    public List<Object> getSuccessPkIds() {
        return Collections.emptyList();
    }

    public void setSuccessPkIds(List<Object> list) {
    }

    /**
     * Returns a fresh list, so callers can change it without affecting the stored rows.
     */
    public List<OperateErrorInfo> getAllErrorInfo() {
        return new ArrayList<>(this.detailErrors);
    }

    /**
     * Wraps the platform error in a copied row, so it counts as an error like any other.
     */
    public void addErrorInfo(OperateErrorInfo operateErrorInfo) {
        if (operateErrorInfo != null) {
            this.addErrorInfo(new BaseExceptionDetailRow(operateErrorInfo));
        }
    }

    /**
     * The null check covers a list removed through setDetailErrors; each row becomes an Exception
     * via toException.
     */
    public List<Exception> getAllExceptions() {
        if (detailErrors == null || detailErrors.isEmpty()) {
            return Collections.emptyList();
        }
        return detailErrors.stream().map(BaseExceptionDetailRow::toException).collect(Collectors.toList());
    }

    @Override
    public T getResult() {
        return result;
    }

    public FahBaseServiceResultImpl<T> setResult(T result) {
        this.result = result;
        return this;
    }

    @Override
    public TaskStatusEnum getExecuteStatus() {
        return executeStatus;
    }

    public FahBaseServiceResultImpl<T> setExecuteStatus(TaskStatusEnum executeStatus) {
        this.executeStatus = executeStatus;
        return this;
    }

    /**
     * Returns the live list; rows added through it don't set hasError.
     */
    public List<BaseExceptionDetailRow> getDetailErrors() {
        return detailErrors;
    }

    /**
     * Replacing the list does not update hasError, so a run keeps its error flag even with an
     * empty list.
     */
    public void setDetailErrors(List<BaseExceptionDetailRow> detailErrors) {
        this.detailErrors = detailErrors;
    }

    public BaseTaskStatisticInfo getStatistics() {
        return statistics;
    }

    public FahBaseServiceResultImpl<T> setStatistics(BaseTaskStatisticInfo statistics) {
        this.statistics = statistics;
        return this;
    }

    public boolean isHasError() {
        return hasError;
    }

    public Object[] getAdditionResultValues() {
        return additionResultValues;
    }

    public void setAdditionResultValues(Object[] additionResultValues) {
        this.additionResultValues = additionResultValues;
    }
}
