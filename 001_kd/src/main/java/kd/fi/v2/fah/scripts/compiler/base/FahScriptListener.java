package kd.fi.v2.fah.scripts.compiler.base;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FahScriptParser}.
 */
public interface FahScriptListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#prog}.
	 * @param ctx the parse tree
	 */
	void enterProg(FahScriptParser.ProgContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#prog}.
	 * @param ctx the parse tree
	 */
	void exitProg(FahScriptParser.ProgContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#date_expression}.
	 * @param ctx the parse tree
	 */
	void enterDate_expression(FahScriptParser.Date_expressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#date_expression}.
	 * @param ctx the parse tree
	 */
	void exitDate_expression(FahScriptParser.Date_expressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#contant_value}.
	 * @param ctx the parse tree
	 */
	void enterContant_value(FahScriptParser.Contant_valueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#contant_value}.
	 * @param ctx the parse tree
	 */
	void exitContant_value(FahScriptParser.Contant_valueContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#if_statement}.
	 * @param ctx the parse tree
	 */
	void enterIf_statement(FahScriptParser.If_statementContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#if_statement}.
	 * @param ctx the parse tree
	 */
	void exitIf_statement(FahScriptParser.If_statementContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#elseif_clause}.
	 * @param ctx the parse tree
	 */
	void enterElseif_clause(FahScriptParser.Elseif_clauseContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#elseif_clause}.
	 * @param ctx the parse tree
	 */
	void exitElseif_clause(FahScriptParser.Elseif_clauseContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#else_clause}.
	 * @param ctx the parse tree
	 */
	void enterElse_clause(FahScriptParser.Else_clauseContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#else_clause}.
	 * @param ctx the parse tree
	 */
	void exitElse_clause(FahScriptParser.Else_clauseContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#valueList}.
	 * @param ctx the parse tree
	 */
	void enterValueList(FahScriptParser.ValueListContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#valueList}.
	 * @param ctx the parse tree
	 */
	void exitValueList(FahScriptParser.ValueListContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#factor_value}.
	 * @param ctx the parse tree
	 */
	void enterFactor_value(FahScriptParser.Factor_valueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#factor_value}.
	 * @param ctx the parse tree
	 */
	void exitFactor_value(FahScriptParser.Factor_valueContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#field_val}.
	 * @param ctx the parse tree
	 */
	void enterField_val(FahScriptParser.Field_valContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#field_val}.
	 * @param ctx the parse tree
	 */
	void exitField_val(FahScriptParser.Field_valContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#func_params}.
	 * @param ctx the parse tree
	 */
	void enterFunc_params(FahScriptParser.Func_paramsContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#func_params}.
	 * @param ctx the parse tree
	 */
	void exitFunc_params(FahScriptParser.Func_paramsContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#func_call}.
	 * @param ctx the parse tree
	 */
	void enterFunc_call(FahScriptParser.Func_callContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#func_call}.
	 * @param ctx the parse tree
	 */
	void exitFunc_call(FahScriptParser.Func_callContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#ternary_expr}.
	 * @param ctx the parse tree
	 */
	void enterTernary_expr(FahScriptParser.Ternary_exprContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#ternary_expr}.
	 * @param ctx the parse tree
	 */
	void exitTernary_expr(FahScriptParser.Ternary_exprContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#if_func}.
	 * @param ctx the parse tree
	 */
	void enterIf_func(FahScriptParser.If_funcContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#if_func}.
	 * @param ctx the parse tree
	 */
	void exitIf_func(FahScriptParser.If_funcContext ctx);
	/**
	 * Enter a parse tree produced by {@link FahScriptParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterExpr(FahScriptParser.ExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link FahScriptParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitExpr(FahScriptParser.ExprContext ctx);
}
