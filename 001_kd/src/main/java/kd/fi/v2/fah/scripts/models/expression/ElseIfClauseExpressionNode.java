/*
 * Represents one ELSE IF branch: a condition and the value block returned when the condition
 * holds. Evaluation reads the condition as a Boolean and yields the block's value or null.
 * Sequence numbering and visiting both go through the condition before the value block.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.function.Consumer;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;

/**
 * 表达式-ELSE_IF部分的表达式
 */
public class ElseIfClauseExpressionNode
        extends FahBaseExpressionNode<FahScriptParser.Elseif_clauseContext> {

    /**
     * 条件表达式，结果按Boolean取值
     */
    protected FahBaseExpressionNode condition;

    /**
     * Evaluated only when the condition reads as true.
     */
    protected FahBaseExpressionNode valueBlock;

    public ElseIfClauseExpressionNode() {
    }

    public ElseIfClauseExpressionNode(FahBaseExpressionNode condition, FahBaseExpressionNode valueBlock) {
        this.condition = condition;
        this.valueBlock = valueBlock;
    }

    @Override
    public String toString() {
        return "ElseIfClauseExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", condition=" + condition +
                ", valueBlock=" + valueBlock +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.ELSEIF_STATEMENT;
    }

    @Override
    public int refreshExpressionRegSeq(int startSeqNo) {
        // Numbering continues from this clause into the condition and then the value block, each
        // taking the counter returned by the previous call.
        startSeqNo = super.refreshExpressionRegSeq(startSeqNo);
        startSeqNo = condition.refreshExpressionRegSeq(startSeqNo);
        startSeqNo = valueBlock.refreshExpressionRegSeq(startSeqNo);
        return startSeqNo;
    }

    /**
     * Visits this clause, then the condition's and the value block's subtrees; null ones are skipped.
     */
    @Override
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        if (visitorFunc == null) {
            return;
        }

        visitorFunc.accept(this);
        if (condition != null) {
            condition.visitChildExpression(visitorFunc);
        }
        if (valueBlock != null) {
            valueBlock.visitChildExpression(visitorFunc);
        }
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        // A missing condition, or one that getBoolean (with FALSE as its default) does not turn
        // into true, gives null. A null result therefore does not tell a skipped branch from a
        // block that evaluated to null.
        if (condition != null) {
            Object conditionResult = condition.getExpressionResult(varLookupMgr, resultMgr);
            if(ObjectConverterFactory.getBoolean(conditionResult, Boolean.FALSE)){
                return valueBlock.getExpressionResult(varLookupMgr, resultMgr);
            }
        }

        return null;
    }

    public FahBaseExpressionNode getCondition() {
        return condition;
    }

    public void setCondition(FahBaseExpressionNode condition) {
        this.condition = condition;
    }

    public FahBaseExpressionNode getValueBlock() {
        return valueBlock;
    }

    public void setValueBlock(FahBaseExpressionNode valueBlock) {
        this.valueBlock = valueBlock;
    }
}
