/*
 * Parses a script expression with the ANTLR-generated lexer and parser, turns the parse tree into
 * an expression node tree through the visitor, then numbers that tree from a starting value of 0.
 */
package kd.fi.v2.fah.scripts.helper;

import kd.fi.v2.fah.scripts.compiler.base.FahScriptLexer;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.compiler.ext.FahScriptVisitorImpl;
import kd.fi.v2.fah.scripts.models.expression.FahBaseExpressionNode;
import kd.fi.v2.fah.utils.StringUtils;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

public class FahScriptHelper {
    /**
     * 获取脚本node解析
     */
    public static FahBaseExpressionNode getExpressionNode(String srcExpression){
        // Blank input returns null before any parsing starts.
        if(StringUtils.isBlank(srcExpression)){
            return null;
        }
        FahScriptLexer lexer = new FahScriptLexer(CharStreams.fromString(srcExpression));

        FahScriptParser parser = new FahScriptParser(new CommonTokenStream(lexer));

        FahBaseExpressionNode result = new FahScriptVisitorImpl().visit(parser.prog());
        // The visitor may return null, so numbering only runs on a node that was actually built.
        if (result != null) {
            result.refreshExpressionRegSeq(0);
        }
        return result;
    }

}
