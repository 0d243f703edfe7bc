/*
 * Represents a call to a named script function with an optional argument list. Numbering and
 * visiting handle this node first and then go into the arguments. Evaluation computes the argument
 * values in order and hands them, with the function name, to the result manager. SQL building
 * renders each argument separately and lets the function-to-SQL convertor assemble the call text.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

/**
 * 函数调用表达式对象
 */
public class FunctionCallExpressionNode extends FahBaseExpressionNode<FahScriptParser.Func_callContext> {

    @JSONField(ordinal = 1)
    private String functionName;

    @JSONField(ordinal = 2)
    private FuncParamsExpressionNode arguments;

    public FunctionCallExpressionNode() {
    }

    public FunctionCallExpressionNode(FahScriptParser.Func_callContext srcContext) {
        super(srcContext);
    }

    @Override
    public String toString() {
        return new StringBuilder("FunctionCallExpressionNode{")
                .append("exprRegSeq=").append(exprRegSeq)
                .append(", functionName='").append(functionName).append('\'')
                .append(", arguments=").append(arguments)
                .append('}')
                .toString();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Function_Call;
    }

    @Override
    public int refreshExpressionRegSeq(int startSeqNo) {
        // Numbering is pre-order. From 0 this call takes 1 and the argument list takes 2. If its
        // two arguments keep the base numbering, they take 3 and 4, so 4 is returned for the next
        // sibling.
        startSeqNo = super.refreshExpressionRegSeq(startSeqNo);
        if (this.arguments != null) {
            startSeqNo = this.arguments.refreshExpressionRegSeq(startSeqNo);
        }
        return startSeqNo;
    }

    @Override
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        if (visitorFunc == null) {
            return;
        }
        // The argument list and the nodes inside it reach the visitor too.
        visitorFunc.accept(this);
        if (this.arguments != null) {
            this.arguments.visitChildExpression(visitorFunc);
        }
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        List<Object> argValues;
        if (this.arguments != null) {
            // The argument list returns a List holding each value's result in order, or an empty
            // list when it has no values, so the cast holds. With no argument list at all, the
            // function receives an empty array.
            argValues = (List<Object>) this.arguments.getExpressionResult(varLookupMgr, resultMgr);
        } else {
            argValues = Collections.emptyList();
        }
        return resultMgr.execFunc(this.functionName, argValues.toArray());
    }


    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        List<ConvertSQLResult> argValues;
        if (this.arguments != null) {
            // Uses the per-argument list rather than the list's own SQL. Each argument therefore
            // stays a separate string instead of one parenthesised text.
            argValues = this.arguments.buildExprSQLStringList(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage);
        } else {
            argValues = Collections.emptyList();
        }
        String[] args = new String[argValues.size()];
        for (int i = 0; i < argValues.size(); i++) {
            args[i] = argValues.get(i).getSql();
        }
        //convert function to sql
        String sql = funcToSQLConvertor.convert(this.functionName, filedNameConvertor, args);
        // The argument results are kept as children of the call's result. The convertor alone
        // decides the call's SQL text from the name and the argument strings.
        return new ConvertSQLResult(sql, argValues, getExpressionType());
    }
    /*------------------- setter & getter -------------------*/

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public FuncParamsExpressionNode getArguments() {
        return arguments;
    }

    public void setArguments(FuncParamsExpressionNode arguments) {
        this.arguments = arguments;
    }
}
