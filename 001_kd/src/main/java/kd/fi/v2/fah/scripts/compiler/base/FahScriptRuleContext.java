/*
 * Routes ANTLR tree visits for the script grammar: accept reads the context's rule index, picks
 * the matching visitXxx method and casts the context to that rule's context class. Every rule's
 * dispatch lives in this one switch, so the grammar's rules and the cases here must stay in step.
 */
package kd.fi.v2.fah.scripts.compiler.base;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Base of the rule contexts of FahScriptParser (grammar option contextSuperClass). The parser is
 * generated without visitor support, because FahScriptVisitor is kept as source; this class gives
 * the contexts the dispatch to FahScriptVisitor that a generated parser would have: each context
 * calls the visitXxx method of its rule, any other visitor visits the children.
 */
public class FahScriptRuleContext extends ParserRuleContext {

    public FahScriptRuleContext() {
    }

    /**
     * Lets subclasses attach to their parent context with the invoking parser state, as
     * ParserRuleContext requires.
     */
    public FahScriptRuleContext(ParserRuleContext parent, int invokingStateNumber) {
        super(parent, invokingStateNumber);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Any other visitor gets only child traversal, never a rule-specific call.
        if (!(visitor instanceof FahScriptVisitor)) {
            return visitor.visitChildren(this);
        }
        // Unchecked cast: the instanceof test above fixes the visitor type, but T is erased and is
        // not checked.
        FahScriptVisitor<? extends T> fahVisitor = (FahScriptVisitor<? extends T>) visitor;
        // Each cast assumes the context object's class matches its rule index; if the two diverge,
        // the cast throws ClassCastException. A rule added to the grammar needs its own case and
        // visit method here.
        switch (getRuleIndex()) {
            case FahScriptParser.RULE_prog:
                return fahVisitor.visitProg((FahScriptParser.ProgContext) this);
            case FahScriptParser.RULE_date_expression:
                return fahVisitor.visitDate_expression((FahScriptParser.Date_expressionContext) this);
            case FahScriptParser.RULE_contant_value:
                return fahVisitor.visitContant_value((FahScriptParser.Contant_valueContext) this);
            case FahScriptParser.RULE_if_statement:
                return fahVisitor.visitIf_statement((FahScriptParser.If_statementContext) this);
            case FahScriptParser.RULE_elseif_clause:
                return fahVisitor.visitElseif_clause((FahScriptParser.Elseif_clauseContext) this);
            case FahScriptParser.RULE_else_clause:
                return fahVisitor.visitElse_clause((FahScriptParser.Else_clauseContext) this);
            case FahScriptParser.RULE_valueList:
                return fahVisitor.visitValueList((FahScriptParser.ValueListContext) this);
            case FahScriptParser.RULE_factor_value:
                return fahVisitor.visitFactor_value((FahScriptParser.Factor_valueContext) this);
            case FahScriptParser.RULE_field_val:
                return fahVisitor.visitField_val((FahScriptParser.Field_valContext) this);
            case FahScriptParser.RULE_func_params:
                return fahVisitor.visitFunc_params((FahScriptParser.Func_paramsContext) this);
            case FahScriptParser.RULE_func_call:
                return fahVisitor.visitFunc_call((FahScriptParser.Func_callContext) this);
            case FahScriptParser.RULE_ternary_expr:
                return fahVisitor.visitTernary_expr((FahScriptParser.Ternary_exprContext) this);
            case FahScriptParser.RULE_if_func:
                return fahVisitor.visitIf_func((FahScriptParser.If_funcContext) this);
            case FahScriptParser.RULE_expr:
                return fahVisitor.visitExpr((FahScriptParser.ExprContext) this);
            default:
                // Rules with no case here fall back to visiting their children rather than
                // failing.
                return visitor.visitChildren(this);
        }
    }
}
