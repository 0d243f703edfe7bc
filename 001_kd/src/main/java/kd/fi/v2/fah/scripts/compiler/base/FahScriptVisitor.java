package kd.fi.v2.fah.scripts.compiler.base;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link FahScriptParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface FahScriptVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#prog}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProg(FahScriptParser.ProgContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#date_expression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDate_expression(FahScriptParser.Date_expressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#contant_value}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitContant_value(FahScriptParser.Contant_valueContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#if_statement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIf_statement(FahScriptParser.If_statementContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#elseif_clause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitElseif_clause(FahScriptParser.Elseif_clauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#else_clause}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitElse_clause(FahScriptParser.Else_clauseContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#valueList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValueList(FahScriptParser.ValueListContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#factor_value}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFactor_value(FahScriptParser.Factor_valueContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#field_val}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitField_val(FahScriptParser.Field_valContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#func_params}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunc_params(FahScriptParser.Func_paramsContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#func_call}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunc_call(FahScriptParser.Func_callContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#ternary_expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTernary_expr(FahScriptParser.Ternary_exprContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#if_func}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIf_func(FahScriptParser.If_funcContext ctx);
	/**
	 * Visit a parse tree produced by {@link FahScriptParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpr(FahScriptParser.ExprContext ctx);
}
