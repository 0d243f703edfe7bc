/*
 * Turns a FahScriptParser parse tree into a tree of FahBaseExpressionNode objects by recursive
 * descent. visitProg picks the top-level form, visitExpr builds BinaryExpressionNode chains for
 * operators, and visitFactor_value dispatches to constants, entity fields, function calls and
 * inline if calls. Each method builds its child nodes first and hands them to the parent node's
 * constructor or setters, so the result mirrors the parse tree's shape. Most methods return null
 * for a null context, and visitExpr throws IllegalArgumentException when an operand or operator
 * cannot be resolved. The class holds no fields, so one instance can be reused across trees.
 */
package kd.fi.v2.fah.scripts.compiler.ext;

import kd.fi.v2.fah.scripts.compiler.base.FahScriptBaseVisitor;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.OperatorTypeEnum;
import kd.fi.v2.fah.scripts.models.expression.BinaryExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ConstantValueExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ElseIfClauseExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.EntityFieldExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.FahBaseExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.FuncParamsExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.FunctionCallExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.IfStatementExpressionNode;
import kd.fi.v2.fah.scripts.models.expression.ValueListExpressionNode;

public class FahScriptVisitorImpl extends FahScriptBaseVisitor<FahBaseExpressionNode> {

    @Override
    public FahBaseExpressionNode visitIf_func(FahScriptParser.If_funcContext ctx) {

        // The three expressions are passed in source order; ANTLR's expr(i) gives null for a
        // missing index, and visitExpr maps null to null, so a shorter call gives a node with null
        // parts instead of an exception.
        return new IfStatementExpressionNode(visitExpr(ctx.expr(0)), visitExpr(ctx.expr(1)), visitExpr(ctx.expr(2)));
    }

    @Override
    public FahBaseExpressionNode visitIf_statement(FahScriptParser.If_statementContext ctx) {

        // An empty expr list passes this guard; expr(0) and expr(1) then come back null and both
        // nodes are null.
        if (ctx == null || ctx.expr() == null) {
            return null;
        }
        IfStatementExpressionNode result = new IfStatementExpressionNode(visitExpr(ctx.expr(0)), visitExpr(ctx.expr(1)));

        // visitElse_clause returns null when there is no else clause, so the else block is set to
        // null rather than left untouched.
        result.setElseBlock(visitElse_clause(ctx.else_clause()));

        if (ctx.elseif_clause() != null) {
            // Clauses are visited and appended in source order, so the node keeps the script's
            // elseif order; the cast relies on visitElseif_clause returning only
            // ElseIfClauseExpressionNode or null.
            for (FahScriptParser.Elseif_clauseContext elseifContext : ctx.elseif_clause()) {
                result.addElseIfBlock((ElseIfClauseExpressionNode) visitElseif_clause(elseifContext));
            }
        }
        return result;
    }

    @Override
    public FahBaseExpressionNode visitElseif_clause(FahScriptParser.Elseif_clauseContext ctx) {
        // Rejecting an empty list means expr(0) and expr(1) are only read when at least one
        // expression exists.
        if (ctx == null || ctx.expr() == null || ctx.expr().isEmpty()) {
            return null;
        }
        return new ElseIfClauseExpressionNode(visitExpr(ctx.expr(0)), visitExpr(ctx.expr(1)));
    }

    @Override
    public FahBaseExpressionNode visitElse_clause(FahScriptParser.Else_clauseContext ctx) {

        if (ctx == null) {
            return null;
        }
        // The clause's single expression node is returned directly, with no wrapper node.
        return visitExpr(ctx.expr());
    }

    @Override
    public FahBaseExpressionNode visitValueList(FahScriptParser.ValueListContext ctx) {

        if (ctx == null) {
            return null;
        }
        ValueListExpressionNode result = new ValueListExpressionNode();

        // Values are added in source order, so three values give three arguments in the same
        // order; an element that maps to null is still added.
        for (FahScriptParser.Factor_valueContext valueContext : ctx.factor_value()) {
            result.addArgument(visitFactor_value(valueContext));
        }
        return result;
    }

    @Override
    public FahBaseExpressionNode visitFactor_value(FahScriptParser.Factor_valueContext ctx) {

        if (ctx == null) {
            return null;
        }
        FahBaseExpressionNode result;
        // Branches are tried in this order and the first present child wins; a factor matching
        // none falls back to the base visitor, which visits every child and returns the last
        // child's result.
        if (ctx.contant_value() != null) {
            result = visitContant_value(ctx.contant_value());
        } else if (ctx.field_val() != null) {
            result = visitField_val(ctx.field_val());
        } else if (ctx.func_call() != null) {
            result = visitFunc_call(ctx.func_call());
        } else if (ctx.if_func() != null) {
            result = visitIf_func(ctx.if_func());
        } else {
            result = super.visitFactor_value(ctx);
        }
        return result;
    }

    @Override
    public FahBaseExpressionNode visitContant_value(FahScriptParser.Contant_valueContext ctx) {
        if (ctx == null) {
            return null;
        }
        // The node gets the raw parse context and reads the constant from it itself.
        return new ConstantValueExpressionNode(ctx);
    }

    @Override
    public FahBaseExpressionNode visitField_val(FahScriptParser.Field_valContext ctx) {
        if (ctx == null) {
            return null;
        }
        // As with constants, the field node is built straight from its parse context.
        return new EntityFieldExpressionNode(ctx);
    }

    @Override
    public FahBaseExpressionNode visitFunc_params(FahScriptParser.Func_paramsContext ctx) {

        if (ctx == null) {
            return null;
        }
        // Needs a valueList child: without one, visitValueList returns null and calling getValues
        // on it throws NullPointerException.
        return new FuncParamsExpressionNode(((ValueListExpressionNode) visitValueList(ctx.valueList())).getValues());
    }

    @Override
    public FahBaseExpressionNode visitFunc_call(FahScriptParser.Func_callContext ctx) {

        if (ctx == null) {
            return null;
        }
        FunctionCallExpressionNode functionCall = new FunctionCallExpressionNode();
        // The ID token text is stored exactly as written, with no case change or lookup here.
        functionCall.setFunctionName(ctx.ID().getText());
        functionCall.setArguments((FuncParamsExpressionNode) visitFunc_params(ctx.func_params()));

        return functionCall;
    }

    @Override
    public FahBaseExpressionNode visitTernary_expr(FahScriptParser.Ternary_exprContext ctx) {
        // Defers to the default, which visits the children and returns the last child's result.
        return super.visitTernary_expr(ctx);
    }

    @Override
    public FahBaseExpressionNode visitExpr(FahScriptParser.ExprContext ctx) {

        if (ctx == null) {
            return null;
        }
        FahScriptParser.ExprContext leftExpr;
        // An expr with a left sub-expression is an operator or bracket form; otherwise it wraps a
        // single factor.
        if ((leftExpr = ctx.expr(0)) != null) {
            FahBaseExpressionNode leftExprResult = visitExpr(leftExpr);
            if (leftExprResult == null) {
                // Failing here means no BinaryExpressionNode is ever built with a null left
                // operand.
                throw new IllegalArgumentException("Left Expression is null! ctx=" + leftExpr);
            }
            OperatorTypeEnum operator = null;
            FahBaseExpressionNode rightExprResult = null;
            FahScriptParser.ExprContext rightExpr;
            if ((rightExpr = ctx.expr(1)) != null) {
                // One operator token is expected, and the checks run in this order, so the first
                // listed token present wins; for tokens left, MUL, right the result is
                // BinaryExpressionNode(MUL, left, right).
                if (ctx.MUL() != null) {
                    operator = OperatorTypeEnum.MUL;
                } else if (ctx.DIV() != null) {
                    operator = OperatorTypeEnum.DIV;
                } else if (ctx.PLUS() != null) {
                    operator = OperatorTypeEnum.PLUS;
                } else if (ctx.MINUS() != null) {
                    operator = OperatorTypeEnum.MINUS;
                } else if (ctx.LESS_THAN() != null) {
                    operator = OperatorTypeEnum.LESS_THAN;
                } else if (ctx.LESS_EQUAL() != null) {
                    operator = OperatorTypeEnum.LESS_EQUAL;
                } else if (ctx.GREATER_THAN() != null) {
                    operator = OperatorTypeEnum.GREATER_THAN;
                } else if (ctx.GREATER_EQUAL() != null) {
                    operator = OperatorTypeEnum.GREATER_EQUAL;
                } else if (ctx.EQUAL() != null) {
                    operator = OperatorTypeEnum.EQUAL;
                } else if (ctx.NOT_EQUAL() != null) {
                    operator = OperatorTypeEnum.NOT_EQUAL;
                } else if (ctx.AND() != null) {
                    operator = OperatorTypeEnum.AND;
                } else if (ctx.OR() != null) {
                    operator = OperatorTypeEnum.OR;
                }
                rightExprResult = visitExpr(rightExpr);
            } else if (ctx.IN() != null && ctx.valueList() != null) {
                operator = OperatorTypeEnum.IN;
                rightExprResult = visitValueList(ctx.valueList());

            } else if (ctx.LEFT_BRACKET() != null && ctx.RIGHT_BRACKET() != null) {
                // A bracketed sub-expression keeps only its inner node, wrapped in a
                // single-operand BinaryExpressionNode, and skips the operator checks below.
                return new BinaryExpressionNode(leftExprResult);
            }
            if (operator == null) {
                // Reached when a second expr has none of the listed tokens, or when neither the IN
                // nor the bracket form matches.
                throw new IllegalArgumentException("UnSupport Operator! ctx=" + ctx);
            }
            if (rightExprResult == null) {
                // A right operand or value list that maps to null is rejected, so every binary
                // node built below has both operands.
                throw new IllegalArgumentException("Right/InValue Expression is null! ctx=" + rightExprResult);
            }
            return new BinaryExpressionNode(operator, leftExprResult, rightExprResult);
        } else {
            // A leaf expr is just its factor; with no factor, null is returned, and an enclosing
            // visitExpr reports it as a null left operand.
            if (ctx.factor_value() != null) {
                return visitFactor_value(ctx.factor_value());
            } else {
                return null;
            }
        }
    }

    @Override
    public FahBaseExpressionNode visitProg(FahScriptParser.ProgContext ctx) {
        // ctx must be non-null; the forms are checked factor first, then expr, then if_statement,
        // and a program with none of them yields null.
        if (ctx.factor_value() != null) {
            return visitFactor_value(ctx.factor_value());
        } else if (ctx.expr() != null) {
            return visitExpr(ctx.expr());
        } else if (ctx.if_statement() != null) {
            return visitIf_statement(ctx.if_statement());
        }
        return null;
    }
}
