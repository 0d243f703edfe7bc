/*
 * Models an if / else-if / else expression: a condition with its value block, an optional ordered
 * list of else-if clauses, and an optional else block. Numbering and visiting go through these
 * parts in source order, parent first. Evaluation picks the first branch whose condition converts
 * to true and evaluates only that branch, falling back to the else block or null. SQL building
 * turns the whole chain into one case when ... then ... else ... end expression, inserting line
 * breaks once a stretch of text runs past 200 characters.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

/**
 * if表达式节点
 */
public class IfStatementExpressionNode extends FahBaseExpressionNode<FahScriptParser.If_statementContext> {

    @JSONField(ordinal = 1)
    protected FahBaseExpressionNode condition;

    @JSONField(ordinal = 2)
    protected FahBaseExpressionNode valueBlock;

    /**
     * Created lazily as a LinkedList by addElseIfBlock and null until the first clause is added.
     * The list order is the order in which the clauses are tested.
     */
    @JSONField(ordinal = 3)
    private List<ElseIfClauseExpressionNode> elseIfBlocks;

    @JSONField(ordinal = 4)
    private FahBaseExpressionNode elseBlock;

    public IfStatementExpressionNode() {
    }

    public IfStatementExpressionNode(FahBaseExpressionNode condition, FahBaseExpressionNode valueBlock) {
        // Leaves the else block null, so a false condition evaluates to null.
        this(condition, valueBlock, null);
    }

    public IfStatementExpressionNode(FahBaseExpressionNode condition, FahBaseExpressionNode valueBlock, FahBaseExpressionNode elseBlock) {
        this.condition = condition;
        this.valueBlock = valueBlock;
        this.elseBlock = elseBlock;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.IF_STATEMENT;
    }

    public boolean addElseIfBlock(ElseIfClauseExpressionNode elseIfBlock) {
        // A null clause is not stored and false is returned; otherwise the list's own add result
        // is returned.
        if (elseIfBlock == null) {
            return Boolean.FALSE;
        }
        if (this.elseIfBlocks == null) {
            this.elseIfBlocks = new LinkedList<>();
        }
        return this.elseIfBlocks.add(elseIfBlock);
    }

    @Override
    public String toString() {
        return "IfStatementExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", condition=" + condition +
                ", valueBlock=" + valueBlock +
                ", elseIfBlocks=" + elseIfBlocks +
                ", elseBlock=" + elseBlock +
                '}';
    }


    @Override
    public int refreshExpressionRegSeq(int startSeqNo) {
        // Numbers this node, then the condition, the value block, each else-if clause in list
        // order, and the else block. Each part starts from the number the previous part returned.
        // The condition and value block are numbered without a null check, so both must be set
        // before this is called.
        startSeqNo = super.refreshExpressionRegSeq(startSeqNo);
        startSeqNo = this.condition.refreshExpressionRegSeq(startSeqNo);
        startSeqNo = this.valueBlock.refreshExpressionRegSeq(startSeqNo);
        if (this.elseIfBlocks != null && !this.elseIfBlocks.isEmpty()) {
            for (FahBaseExpressionNode expressionNode : this.elseIfBlocks) {
                startSeqNo = expressionNode.refreshExpressionRegSeq(startSeqNo);
            }
        }
        if (this.elseBlock != null) {
            startSeqNo = this.elseBlock.refreshExpressionRegSeq(startSeqNo);
        }
        return startSeqNo;
    }

    @Override
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        if (visitorFunc == null) {
            return;
        }
        visitorFunc.accept(this);
        // Every child visits its own subtree in turn; null children are skipped.
        if (this.condition != null) {
            this.condition.visitChildExpression(visitorFunc);
        }
        if (this.valueBlock != null) {
            this.valueBlock.visitChildExpression(visitorFunc);
        }
        if (this.elseIfBlocks != null && !this.elseIfBlocks.isEmpty()) {
            for (FahBaseExpressionNode expressionNode : this.elseIfBlocks) {
                expressionNode.visitChildExpression(visitorFunc);
            }
        }
        if (this.elseBlock != null) {
            this.elseBlock.visitChildExpression(visitorFunc);
        }
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        if (this.condition != null) {
            Object conditionResult = condition.getExpressionResult(varLookupMgr, resultMgr);
            // The condition result is converted to a boolean with false as the default, and only
            // the chosen branch is evaluated. Else-if conditions after the first true one are
            // never evaluated.
            if (ObjectConverterFactory.getBoolean(conditionResult, Boolean.FALSE)) {
                return this.valueBlock.getExpressionResult(varLookupMgr, resultMgr);
            } else if (this.elseIfBlocks != null && !this.elseIfBlocks.isEmpty()) {
                for (ElseIfClauseExpressionNode expressionNode : this.elseIfBlocks) {
                    conditionResult = expressionNode.getCondition().getExpressionResult(varLookupMgr, resultMgr);
                    if (ObjectConverterFactory.getBoolean(conditionResult, Boolean.FALSE)) {
                        return expressionNode.getValueBlock().getExpressionResult(varLookupMgr, resultMgr);
                    }
                }
            }
        }
        // Reached when there is no condition or no branch matched; with no else block the result
        // is null.
        return (this.elseBlock != null) ? this.elseBlock.getExpressionResult(varLookupMgr, resultMgr) : null;
    }


    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        // Without a condition or a value block there is nothing to render, so null is returned
        // instead of a partial case expression.
        if (condition == null || valueBlock == null) {
            return null;
        }
        ConvertSQLResult finalResult = new ConvertSQLResult(getExpressionType());
        StringBuilder sqlBuf = new StringBuilder("case when ");
        ConvertSQLResult childResult;
        // Each child result is added to the final result in the order condition, value, each
        // else-if condition and value, then else. This matches the order of the SQL text.
        finalResult.addChildConvertResult(childResult = this.condition.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
        sqlBuf.append(childResult.getSql());
        finalResult.addChildConvertResult(childResult = this.valueBlock.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
        sqlBuf.append(" then ").append(childResult.getSql());
        // lineLength marks where the current stretch of text starts, and a break is added when
        // more than 200 characters follow it. For example, a 250-character head gets a newline
        // here. lineLength then stays at 250 until an else-if begins after more than 200 further
        // characters.
        int lineLength = sqlBuf.length();
        if (lineLength > 200) {
            sqlBuf.append('\n');
        }
        if (this.elseIfBlocks != null && !this.elseIfBlocks.isEmpty()) {
            for (ElseIfClauseExpressionNode expressionNode : this.elseIfBlocks) {
                if (sqlBuf.length() - lineLength > 200) {
                    sqlBuf.append('\n');
                    lineLength = sqlBuf.length();
                }
                finalResult.addChildConvertResult(childResult = expressionNode.getCondition().buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
                // Each else-if becomes a further when ... then pair of the same case expression,
                // always starting on a new line.
                sqlBuf.append(" \nwhen ").append(childResult.getSql());
                finalResult.addChildConvertResult(childResult = expressionNode.getValueBlock().buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
                sqlBuf.append(" then ").append(childResult.getSql());
            }
        }
        // The same length check runs once more before the else part, without resetting lineLength,
        // since only else and end follow.
        if (sqlBuf.length() - lineLength > 200) {
            sqlBuf.append('\n');
        }
        if (this.elseBlock != null) {
            finalResult.addChildConvertResult(childResult = this.elseBlock.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
            sqlBuf.append(" else ").append(childResult.getSql());
        }
        // With no else block the case has no else part, so in SQL it yields null when nothing
        // matches, as evaluation does.
        sqlBuf.append(" end");
        finalResult.setSql(sqlBuf.toString());
        return finalResult;
    }
    /*-------------------- setter & getter -------------------*/

    public List<ElseIfClauseExpressionNode> getElseIfBlocks() {
        return elseIfBlocks;
    }

    public void setElseIfBlocks(List<ElseIfClauseExpressionNode> elseIfBlocks) {
        this.elseIfBlocks = elseIfBlocks;
    }

    public FahBaseExpressionNode getElseBlock() {
        return elseBlock;
    }

    public void setElseBlock(FahBaseExpressionNode elseBlock) {
        this.elseBlock = elseBlock;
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
