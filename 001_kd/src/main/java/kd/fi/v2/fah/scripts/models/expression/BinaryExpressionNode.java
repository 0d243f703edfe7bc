/*
 * Models one binary node of a parsed script expression: a comparison, an AND/OR join, an
 * arithmetic step, or, when the operator is None, a bracketed group that wraps only the left
 * child. getExpressionResult evaluates both children first and then applies the operator's group.
 * buildExprSQLString renders the node as SQL text. A comparison between an entity field and a
 * constant or value list takes a separate SQL path through _buildEntityFieldCompareSQL, which
 * hands the field path, compare type and value strings to the field-name convertor. Every other
 * shape is rendered by joining the children's SQL around the operator code.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.enums.OperatorGrpTypeEnum;
import kd.fi.v2.fah.scripts.enums.OperatorTypeEnum;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

/**
 * 表达式-二元操作表达式
 */
public class BinaryExpressionNode extends FahBaseExpressionNode<FahScriptParser.ExprContext> {

    /**
     * The ordinal values fix the order in which fastjson writes these four fields when a tree is
     * serialized.
     */
    @JSONField(ordinal = 1)
    protected OperatorTypeEnum operator;

    @JSONField(ordinal = 2)
    protected FahBaseExpressionNode left;
    @JSONField(ordinal = 3)
    protected FahBaseExpressionNode right;

    @JSONField(ordinal = 4)
    protected boolean inBrackets;

    public BinaryExpressionNode() {
    }

    /**
     * Builds an ordinary two-operand node, which is not wrapped in brackets when rendered to SQL.
     */
    public BinaryExpressionNode(OperatorTypeEnum operator, FahBaseExpressionNode left, FahBaseExpressionNode right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
        this.inBrackets = Boolean.FALSE;
    }

    /**
     * Leaves right null, so evaluation and SQL output come from the left child plus, in SQL, the
     * operator code and the optional brackets.
     */
    public BinaryExpressionNode(OperatorTypeEnum operator, FahBaseExpressionNode left, boolean inBrackets) {
        this.operator = operator;
        this.left = left;
        this.inBrackets = inBrackets;
    }

    /**
     * Wraps one child as a bracketed group. The None operator makes evaluation return the left
     * result unchanged, and SQL rendering yields "(" + left SQL + ")".
     */
    public BinaryExpressionNode(FahBaseExpressionNode left) {
        this(OperatorTypeEnum.None, left, Boolean.TRUE);
    }

    @Override
    public String toString() {
        return "BinaryExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", operator='" + operator + '\'' +
                ", left=" + left +
                ", right=" + right +
                ", inBrackets=" + inBrackets +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Binary_Expression;
    }

    @Override
    public int refreshExpressionRegSeq(int startSeqNo) {
        // The base call handles this node first. The counter it returns goes to left, then to
        // right, so each subtree continues numbering where the previous one stopped and a parent's
        // children follow it in order.
        startSeqNo = super.refreshExpressionRegSeq(startSeqNo);
        if (left != null) {
            startSeqNo = left.refreshExpressionRegSeq(startSeqNo);
        }
        if (right != null) {
            startSeqNo = right.refreshExpressionRegSeq(startSeqNo);
        }

        return startSeqNo;
    }

    /**
     * Visits this node, then the whole left and right subtrees. Null children are skipped.
     */
    @Override
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        if (visitorFunc == null) {
            return;
        }

        visitorFunc.accept(this);

        if (left != null) {
            left.visitChildExpression(visitorFunc);
        }

        if (right != null) {
            right.visitChildExpression(visitorFunc);
        }
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {

        // A missing or None operator marks a bracketed group, so the value is the left child's
        // value, or null when there is no left child.
        if (operator == null || operator == OperatorTypeEnum.None) {
            return left == null ? null : left.getExpressionResult(varLookupMgr, resultMgr);
        }

        // Both sides are evaluated before the operator is looked at, so AND and OR here do not
        // short-circuit, and a failing right side fails the whole expression.
        Object leftExprVal = left.getExpressionResult(varLookupMgr, resultMgr);
        Object rightExprVal = right.getExpressionResult(varLookupMgr, resultMgr);

        // Each group checks the operand types first. A type mismatch, or an operator the inner
        // switch does not handle, falls through to an IllegalArgumentException that names both
        // values and the operator.
        switch (operator.getOperatorGrp()) {
            case Compare:
                if (leftExprVal instanceof Comparable && rightExprVal instanceof Comparable) {
                    // Only the four ordering operators are answered from compareTo. For example, 3
                    // LESS_THAN 5 gives a negative result and returns true, while any other
                    // Compare-group operator ends in the exception below.
                    int compareResult = ((Comparable) leftExprVal).compareTo(rightExprVal);
                    switch (operator) {
                        case LESS_THAN:
                            return compareResult < 0;
                        case LESS_EQUAL:
                            return compareResult <= 0;
                        case GREATER_THAN:
                            return compareResult > 0;
                        case GREATER_EQUAL:
                            return compareResult >= 0;
                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(String.format("Invalid Compare Value: Left：%s Operator=%s Right=%s", leftExprVal, operator, rightExprVal));
            case Join_Expression:
                // Both values must already be Boolean; a null or non-Boolean value on either side
                // is rejected rather than converted.
                if (leftExprVal instanceof Boolean && rightExprVal instanceof Boolean) {
                    switch (operator) {
                        case AND:
                            return ((Boolean) leftExprVal && (Boolean) rightExprVal);
                        case OR:
                            return ((Boolean) leftExprVal || (Boolean) rightExprVal);
                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(String.format("Invalid Join Expression Value: Left：%s Operator=%s Right=%s", leftExprVal, operator, rightExprVal));
            case Calc_Add_Minus:
            case Calc_Mul_Div:
                // Operators in both arithmetic groups go through calcNumbers, which receives the
                // operator code to pick the operation.
                if (leftExprVal instanceof Number && rightExprVal instanceof Number) {
                    return ICommonDataValueUtil.calcNumbers(
                            operator.getCode(),
                            (Number) leftExprVal,
                            (Number) rightExprVal,
                            null
                    );
                }
                throw new IllegalArgumentException(String.format("Invalid Calc Add Minus Value: Left：%s Operator=%s Right=%s", leftExprVal, operator, rightExprVal));
            default:
                throw new IllegalArgumentException(String.format("Invalid Operator: %s, Left：%s, Right=%s", operator, leftExprVal, rightExprVal));
        }
    }


    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {

        // A field compared against a constant or value list is rendered through the field
        // convertor, so the convertor can resolve the column name and may substitute a pre-query
        // placeholder.
        if (left instanceof EntityFieldExpressionNode &&
                (right instanceof ConstantValueExpressionNode || right instanceof ValueListExpressionNode) &&
                operator != OperatorTypeEnum.None &&
                operator.getOperatorGrp() == OperatorGrpTypeEnum.Compare
        ) {
            return _buildEntityFieldCompareSQL((EntityFieldExpressionNode) left, right, funcToSQLConvertor, filedNameConvertor, databaseHelperPackage);
        }

        // Same path when the field is on the right. The field is passed first and the operator is
        // mirrored so the comparison keeps its direction.
        if (right instanceof EntityFieldExpressionNode &&
                (left instanceof ConstantValueExpressionNode || left instanceof ValueListExpressionNode) &&
                operator != OperatorTypeEnum.None &&
                operator.getOperatorGrp() == OperatorGrpTypeEnum.Compare
        ) {
            // A new node is built because _buildEntityFieldCompareSQL reads this.operator. For
            // example, 5 < field becomes field > 5 on the new node, and this node stays unchanged.
            return new BinaryExpressionNode(_mirrorCompareOperator(operator), right, left)
                    ._buildEntityFieldCompareSQL((EntityFieldExpressionNode) right, left, funcToSQLConvertor, filedNameConvertor, databaseHelperPackage);
        }

        // Generic path: the left SQL, then a space and the operator code if there is one, then a
        // space and the right SQL. Each child's result is also kept as a child of this result.
        ConvertSQLResult result = new ConvertSQLResult();
        result.setSrcExprType(getExpressionType());
        StringBuilder sql = new StringBuilder();
        ConvertSQLResult childResult;

        result.addChildConvertResult(childResult = left.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
        sql.append(childResult.getSql());
        if (operator != null && operator != OperatorTypeEnum.None) {
            sql.append(" ").append(operator.getCode());
        }
        if (right != null) {
            result.addChildConvertResult(childResult = right.buildExprSQLString(funcToSQLConvertor, filedNameConvertor, databaseHelperPackage));
            sql.append(" ").append(childResult.getSql());
        }

        // Brackets go round the whole joined text, so a None-operator group with only a left child
        // renders as "(" + left + ")".
        if (inBrackets) {
            sql.insert(0, "(").append(")");
        }

        result.setSql(sql.toString());
        return result;
    }


    /**
     * Renders "field op value" for a field-versus-value comparison, or a pre-query placeholder
     * when the convertor asks for one. The operator comes from this node, which is why the
     * mirrored case calls this method on a new node.
     */
    protected ConvertSQLResult _buildEntityFieldCompareSQL(
            @NotNull EntityFieldExpressionNode field,
            @NotNull FahBaseExpressionNode value,
            @NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
            @NotNull IFilterSegmentConvertor filedNameConvertor,
            DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage
    ) {

        String[] pathSegmentStr = field.getPathSegments().toArray(new String[field.getPathSegments().size()]);
        // The value node supplies one result per value: a constant gives at most one, and a value
        // list may give several.
        List<ConvertSQLResult> valueConvertResultList = value.buildExprSQLStringList(
                funcToSQLConvertor,
                filedNameConvertor,
                databaseHelperPackage
        );
        // An empty list leaves the value text empty and passes an empty value list to the
        // convertor.
        if (valueConvertResultList == null) {
            valueConvertResultList = Collections.emptyList();
        }
        List<Object> valueStrList = new ArrayList<>(valueConvertResultList.size());
        boolean first = true;
        StringBuilder valStr = new StringBuilder();
        // Values are joined with commas, and a list of more than one is wrapped in brackets. For
        // example, results "1", "2", "3" give "(1,2,3)", while a single "1" stays "1".
        for (ConvertSQLResult valueConvertResult : valueConvertResultList) {
            valueStrList.add(valueConvertResult.getSql());
            if (first) {
                first = false;
            } else {
                valStr.append(",");
            }
            valStr.append(valueConvertResult.getSql());
        }
        if (valueConvertResultList.size() > 1) {
            valStr.insert(0, "(").append(")");
        }

        // A one-segment path is a plain field with no prefix; for longer paths only the first two
        // segments are passed on.
        IFilterSegmentConvertResult fieldConvertResult = pathSegmentStr.length == 1 ?
                filedNameConvertor.convertEx(
                        null,
                        pathSegmentStr[0],
                        operator.getCompareType(),
                        valueStrList
                ) :
                // 两段路径：前一部分为前缀对象，后一部分为字段
                filedNameConvertor.convertEx(
                        pathSegmentStr[0],
                        pathSegmentStr[1],
                        operator.getCompareType(),
                        valueStrList
                );
        ConvertSQLResult result = new ConvertSQLResult();
        result.setSrcExprType(getExpressionType());
        StringBuilder sql = new StringBuilder();

        // When the convertor needs filter values resolved by an earlier query, the SQL is only its
        // placeholder string. The built pre-query values then travel on the result instead of the
        // joined value text.
        if (fieldConvertResult.isNeedPreeQueryFilterValue()) {
            sql.append(fieldConvertResult.getReQueryStringHolder());
            result.setPreQueryFilterValues(fieldConvertResult.getPreQueryFilterValues().build());
        } else {
            // Otherwise the text is the resolved field name, the operator code and the value text,
            // separated by single spaces.
            sql.append(fieldConvertResult.getFullFieldName()).
                    append(' ').
                    append(operator.getCode()).
                    append(' ').
                    append(valStr);
        }
        result.setSql(sql.toString());
        return result;
    }

    /**
     * Swaps the direction of the four ordering operators, so a comparison with its operands
     * exchanged keeps its meaning. Any other operator is returned unchanged.
     */
    private static OperatorTypeEnum _mirrorCompareOperator(OperatorTypeEnum op) {
        switch (op) {
            case LESS_THAN:
                return OperatorTypeEnum.GREATER_THAN;
            case LESS_EQUAL:
                return OperatorTypeEnum.GREATER_EQUAL;
            case GREATER_THAN:
                return OperatorTypeEnum.LESS_THAN;
            case GREATER_EQUAL:
                return OperatorTypeEnum.LESS_EQUAL;
            default:
                return op;
        }
    }

    public OperatorTypeEnum getOperator() {
        return operator;
    }

    public void setOperator(OperatorTypeEnum operator) {
        this.operator = operator;
    }

    public FahBaseExpressionNode getLeft() {
        return left;
    }

    public void setLeft(FahBaseExpressionNode left) {
        this.left = left;
    }

    public FahBaseExpressionNode getRight() {
        return right;
    }

    public void setRight(FahBaseExpressionNode right) {
        this.right = right;
    }

    public boolean isInBrackets() {
        return inBrackets;
    }

    public void setInBrackets(boolean inBrackets) {
        this.inBrackets = inBrackets;
    }
}
