/*
 * Holds an ordered list of expression nodes, used as a value list and, through its subclass, as
 * function arguments. Numbering, visiting and evaluation handle this node and then pass over the
 * values in list order. SQL is rendered in two forms. One is a parenthesised, comma-separated text
 * for the whole list; the other is a list of separate results, one per value, for callers that
 * place the values themselves.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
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
 * 变量列表表达式对象
 */
public class ValueListExpressionNode extends FahBaseExpressionNode<FahScriptParser.ValueListContext> {

    /**
     * Ordered child nodes. When null, every operation here treats the list as empty, and
     * addArgument creates it lazily as a LinkedList.
     */
    protected List<FahBaseExpressionNode> values;

    public ValueListExpressionNode() {
    }

    public ValueListExpressionNode(List<FahBaseExpressionNode> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "ValueListExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", arguments=" + values +
                '}';
    }


    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Value_List;
    }

    @Override
    public int refreshExpressionRegSeq(int startSeqNo) {
        // Numbers this list first, then each value in order, each starting from the number the
        // previous one returned. An empty list uses only one number.
        startSeqNo = super.refreshExpressionRegSeq(startSeqNo);
        if (this.values != null && !this.values.isEmpty()) {
            for (FahBaseExpressionNode expressionNode : this.values) {
                startSeqNo = expressionNode.refreshExpressionRegSeq(startSeqNo);
            }
        }
        return startSeqNo;
    }

    @Override
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        if (visitorFunc == null) {
            return;
        }
        // The list, its values and the values' own children all reach the visitor.
        visitorFunc.accept(this);
        if (this.values != null && !this.values.isEmpty()) {
            for (FahBaseExpressionNode expressionNode : this.values) {
                expressionNode.visitChildExpression(visitorFunc);
            }
        }
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        // Returns a new list of each value's result in list order, sized to the values. When there
        // are no values, an immutable empty list is returned instead.
        if (this.values != null && !this.values.isEmpty()) {
            List<Object> results = new ArrayList<>(this.values.size());
            for (FahBaseExpressionNode expressionNode : this.values) {
                results.add(expressionNode.getExpressionResult(varLookupMgr, resultMgr));
            }
            return results;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        ConvertSQLResult result = new ConvertSQLResult(getExpressionType());
        // Builds one text such as (a, b) for two values. The comma goes before every value but the
        // first, and an empty list gives ().
        StringBuilder sql = new StringBuilder("(");
        if (this.values != null && !this.values.isEmpty()) {
            boolean first = true;
            //convert array value to sql part
            for (FahBaseExpressionNode expressionNode : this.values) {
                if (first) {
                    first = false;
                } else {
                    sql.append(", ");
                }
                ConvertSQLResult nodeConvertResult = expressionNode.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage);
                // Each value's result is also kept as a child, in the same order as its text.
                result.addChildConvertResult(nodeConvertResult);
                sql.append(nodeConvertResult.getSql());
            }
        }
        sql.append(")");
        result.setSql(sql.toString());
        return result;
    }

    @Override
    public List<ConvertSQLResult> buildExprSQLStringList(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                                         IFilterSegmentConvertor filedNameConvertor,
                                                         DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        // Unlike buildExprSQLString, no brackets or commas are added. The caller gets each value's
        // result on its own, or an immutable empty list when there are none.
        if (this.values != null && !this.values.isEmpty()) {
            List<ConvertSQLResult> sql = new ArrayList<>(this.values.size());
            for (FahBaseExpressionNode expressionNode : this.values) {
                sql.add(expressionNode.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
            }
            return sql;
        } else {
            return Collections.emptyList();
        }
    }

    public boolean addArgument(FahBaseExpressionNode argument) {
        // A null argument is rejected with false, and the list is created on the first add, so
        // values stays null until then.
        if (argument == null) {
            return false;
        }
        if (this.values == null) {
            values = new LinkedList<>();
        }
        return this.values.add(argument);
    }
    /*------------------- getter & setter ----------------*/

    public List<FahBaseExpressionNode> getValues() {
        return values;
    }

    public void setValues(List<FahBaseExpressionNode> values) {
        this.values = values;
    }
}
