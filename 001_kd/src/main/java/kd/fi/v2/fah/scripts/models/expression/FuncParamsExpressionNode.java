/*
 * Holds the argument list of a function call. It reuses the value list's storage, numbering,
 * visiting, evaluation and SQL building, and adds a back reference to the owning function call
 * node.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import kd.fi.v2.fah.scripts.enums.FahExpressionType;

/**
 * 函数参数列表
 */
public class FuncParamsExpressionNode extends ValueListExpressionNode {

    /**
     * Back reference to the owning call. It is kept out of Java serialization and out of both JSON
     * libraries, and is only set through set_owner_function.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private transient FunctionCallExpressionNode _owner_function;

    public FuncParamsExpressionNode() {
    }

    public FuncParamsExpressionNode(List<FahBaseExpressionNode> arguments) {
        this.values = arguments;
    }

    @Override
    public String toString() {
        return "ValueListExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", _owner_function=" + (_owner_function == null ? null
                        : _owner_function.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(_owner_function))) +
                ", arguments=" + values +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Value_List;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public FunctionCallExpressionNode get_owner_function() {
        return _owner_function;
    }

    public void set_owner_function(FunctionCallExpressionNode _owner_function) {
        this._owner_function = _owner_function;
    }
}
