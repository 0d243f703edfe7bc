/*
 * Collects the outcome of evaluating a condition tree: the error flag and messages, the trail of
 * node and branch steps taken, and the final result. The final result is either a fixed value or,
 * for DVF results, a map of process indexes. setFinalResult chooses between the two from the
 * matched branch's resultType. Most mutators return this, so calls can be chained.
 */
package kd.fi.v2.fah.models.condition;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;

public class ConditionExecutionResult implements Serializable {
    public enum ConditionExecutionResultType {
        Fix_Value,
        DVF_Value
    }

    /**
     * Starts as Fix_Value; only setDVFFinalResult switches it to DVF_Value.
     */
    protected ConditionExecutionResultType resultType = ConditionExecutionResultType.Fix_Value;

    protected boolean hasError;

    protected Object fixFinalResult;

    protected boolean hasFinalResult;
    /**
     * Null until setDVFFinalResult runs, and getDvfProcessIndex reads it without a null check.
     */
    protected Map<String, Integer> dvfProcessIndexMap;

    protected List<PairTuple<FahConditionNode, FahConditionBranch>> executionStack;

    protected List<PairTuple<String, Throwable>> errors;

    public ConditionExecutionResult() {
        this(false, null);
    }

    public ConditionExecutionResult(boolean hasError) {
        this(hasError, null);
    }

    /**
     * hasFinalResult starts false even when a fixed result is given, so a result counts as present
     * only after one of the result setters has run.
     */
    protected ConditionExecutionResult(boolean hasError, Object fixFinalResult) {
        this.hasError = hasError;
        this.fixFinalResult = fixFinalResult;
        hasFinalResult = false;
        executionStack = new LinkedList<>();
        errors = new LinkedList<>();
    }


    /**
     * 记录一个执行步骤，主要用于跟踪问题
     */
    public ConditionExecutionResult addConditionBranch(@NotNull FahConditionNode currentNode, @NotNull FahConditionBranch currentBranch) {
        executionStack.add(new PairTuple<>(currentNode, currentBranch));
        return this;
    }

    /**
     * 记录一个执行步骤，hasError为更新后的错误状态
     */
    public ConditionExecutionResult addConditionBranch(@NotNull FahConditionNode currentNode, boolean hasError) {
        // The branch slot is null because no branch was chosen. The given flag replaces hasError,
        // so this call can also clear an earlier error.
        executionStack.add(new PairTuple<>(currentNode, null));
        this.hasError = hasError;
        return this;
    }

    public ConditionExecutionResult addError(String errorMessage) {
        return addError(errorMessage, null);
    }

    public ConditionExecutionResult addError(String errorMessage, Throwable ex) {
        // Any error sets the flag; the throwable may be null when only a message is recorded.
        hasError  = true;
        errors.add(new PairTuple<>(errorMessage, ex));
        return this;
    }


    public boolean isHasError() {
        return hasError;
    }

    public ConditionExecutionResult setHasError(boolean hasError) {
        this.hasError = hasError;
        return this;
    }

    public Object getFixFinalResult() {
        return fixFinalResult;
    }


    /**
     * Clears the fixed value and the flag; resultType and dvfProcessIndexMap are left unchanged.
     */
    public ConditionExecutionResult setExecutionFailed() {
        this.fixFinalResult = null;
        this.hasFinalResult = Boolean.FALSE;
        return this;
    }
    public ConditionExecutionResult setFinalResult(@NotNull FahConditionBranch branch) {
        //如果是固定值结果的话
        return branch.resultType == ConditionExecutionResult.ConditionExecutionResultType.Fix_Value ?
                setFixFinalResult(branch.getFixedFinalResult()) :
                setDVFFinalResult(branch.getFinalResultProcessIndexMap());
    }

    public ConditionExecutionResult setFixFinalResult(Object finalResult) {
        this.fixFinalResult = finalResult;
        this.hasFinalResult = true;
        return this;
    }
    public ConditionExecutionResult setDVFFinalResult(Map<String, Integer> dvfProcessIndexMap) {
        this.hasFinalResult = true;
        this.dvfProcessIndexMap = dvfProcessIndexMap;
        this.resultType = ConditionExecutionResultType.DVF_Value;
        return this;
    }

    public List<PairTuple<FahConditionNode, FahConditionBranch>> getExecutionStack() {
        return executionStack;
    }

    public void setExecutionStack(List<PairTuple<FahConditionNode, FahConditionBranch>> executionStack) {
        this.executionStack = executionStack;
    }

    public List<PairTuple<String, Throwable>> getErrors() {
        return errors;
    }

    public void setErrors(List<PairTuple<String, Throwable>> errors) {
        this.errors = errors;
    }

    public boolean isHasFinalResult() {
        return hasFinalResult;
    }

    public ConditionExecutionResultType getResultType() {
        return resultType;
    }

    /**
     * Returns null for an unknown field type; it requires setDVFFinalResult to have run first.
     */
    public Integer getDvfProcessIndex(String fieldType) {
        return this.dvfProcessIndexMap.get(fieldType);
    }
}
