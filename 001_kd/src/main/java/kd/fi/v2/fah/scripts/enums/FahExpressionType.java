/*
 * Enumerates the kinds of parsed script expression nodes and ties each constant to the node class
 * that represents it, so code holding a constant can get the matching node type through getClazz.
 */
package kd.fi.v2.fah.scripts.enums;

import kd.fi.v2.fah.scripts.models.expression.BinaryExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ConstantValueExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ElseIfClauseExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.EntityFieldExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.FunctionCallExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.IfStatementExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ValueListExpressionNode;

public enum FahExpressionType {
    IF_STATEMENT(IfStatementExpressionNode.class),
    ELSEIF_STATEMENT(ElseIfClauseExpressionNode.class),
    Entity_Field(EntityFieldExpressionNode.class),
    Constant_Value(ConstantValueExpressionNode.class),
    Value_List(ValueListExpressionNode.class),
    Function_Call(FunctionCallExpressionNode.class),
    Binary_Expression(BinaryExpressionNode.class);
    /**
     * Raw Class set once by the constructor; each of the seven constants names a different node
     * class.
     */
    private Class clazz;
    FahExpressionType(Class clazz){
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }
}
