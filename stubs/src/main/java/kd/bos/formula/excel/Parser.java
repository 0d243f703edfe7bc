// Stand-in for the host platform's formula parser: Excel-style formulas into Expr trees (recursive descent).
package kd.bos.formula.excel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Parser {
    private final String src;
    private int pos;

    private Parser(String src) { this.src = src; }

    public static Expr parse(String formula) {
        if (formula == null || formula.trim().isEmpty()) {
            throw new FormulaException("Empty formula");
        }
        Parser p = new Parser(formula);
        Expr e = p.or();
        p.skip();
        if (p.pos < p.src.length()) {
            throw p.error("Unexpected '" + p.src.charAt(p.pos) + "'");
        }
        return e;
    }

    private FormulaException error(String msg) {
        return new FormulaException(msg + " at position " + (pos + 1) + " in: " + src);
    }

    private void skip() {
        while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) {
            pos++;
        }
    }

    /** Consumes the symbol if it comes next. */
    private boolean eat(String sym) {
        skip();
        if (src.startsWith(sym, pos)) {
            pos += sym.length();
            return true;
        }
        return false;
    }

    /** Consumes the keyword (case-insensitive, whole word) if it comes next. */
    private boolean eatWord(String word) {
        skip();
        int end = pos + word.length();
        if (end <= src.length() && src.regionMatches(true, pos, word, 0, word.length())
                && (end == src.length() || !isIdPart(src.charAt(end)))) {
            pos = end;
            return true;
        }
        return false;
    }

    private static boolean isIdStart(char c) { return Character.isLetter(c) || c == '_' || c == '$'; }

    private static boolean isIdPart(char c) { return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.'; }

    private Expr or() {
        Expr e = and();
        while (eatWord("or") || eat("||")) {
            e = new BinaryExpr("OR", e, and());
        }
        return e;
    }

    private Expr and() {
        Expr e = not();
        while (eatWord("and") || eat("&&")) {
            e = new BinaryExpr("AND", e, not());
        }
        return e;
    }

    private Expr not() {
        if (eatWord("not")) {
            return new UnaryExpr("NOT", not());
        }
        return comparison();
    }

    private Expr comparison() {
        Expr e = concat();
        String[] ops = {"==", "!=", "<>", "<=", ">=", "=", "<", ">"};
        for (String op : ops) {
            if (eat(op)) {
                return new BinaryExpr(op, e, concat());
            }
        }
        if (eatWord("not")) {
            if (!eatWord("in")) {
                throw error("Expected IN after NOT");
            }
            return new BinaryExpr("NOT IN", e, concat());
        }
        if (eatWord("in")) {
            return new BinaryExpr("IN", e, concat());
        }
        return e;
    }

    private Expr concat() {
        Expr e = additive();
        while (!src.startsWith("&&", nextPos()) && eat("&")) {
            e = new BinaryExpr("&", e, additive());
        }
        return e;
    }

    private int nextPos() {
        skip();
        return pos;
    }

    private Expr additive() {
        Expr e = term();
        while (true) {
            if (eat("+")) {
                e = new BinaryExpr("+", e, term());
            } else if (eat("-")) {
                e = new BinaryExpr("-", e, term());
            } else {
                return e;
            }
        }
    }

    private Expr term() {
        Expr e = power();
        while (true) {
            if (eat("*")) {
                e = new BinaryExpr("*", e, power());
            } else if (eat("/")) {
                e = new BinaryExpr("/", e, power());
            } else if (eat("%")) {
                e = new BinaryExpr("%", e, power());
            } else {
                return e;
            }
        }
    }

    private Expr power() {
        Expr e = unary();
        while (eat("^")) {
            e = new BinaryExpr("^", e, unary());
        }
        return e;
    }

    private Expr unary() {
        if (eat("-")) {
            return new UnaryExpr("-", unary());
        }
        if (eat("+")) {
            return new UnaryExpr("+", unary());
        }
        if (eat("!")) {
            return new UnaryExpr("NOT", unary());
        }
        return primary();
    }

    private Expr primary() {
        skip();
        if (pos >= src.length()) {
            throw error("Unexpected end");
        }
        char c = src.charAt(pos);
        if (c == '(') {
            pos++;
            List<Expr> items = new ArrayList<>();
            items.add(or());
            while (eat(",")) {
                items.add(or());
            }
            if (!eat(")")) {
                throw error("Expected ')'");
            }
            return items.size() == 1 ? new Paren(items.get(0)) : new ExprList(items.toArray(new Expr[0]), true);
        }
        if (c == '"' || c == '\'') {
            return new Literal(string(c));
        }
        if (Character.isDigit(c) || c == '.' && pos + 1 < src.length() && Character.isDigit(src.charAt(pos + 1))) {
            int start = pos;
            while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) {
                pos++;
            }
            if (pos < src.length() && (src.charAt(pos) == 'e' || src.charAt(pos) == 'E')) {
                pos++;
                if (pos < src.length() && (src.charAt(pos) == '+' || src.charAt(pos) == '-')) {
                    pos++;
                }
                while (pos < src.length() && Character.isDigit(src.charAt(pos))) {
                    pos++;
                }
            }
            try {
                return new Literal(new BigDecimal(src.substring(start, pos)));
            } catch (NumberFormatException ex) {
                throw error("Bad number " + src.substring(start, pos));
            }
        }
        if (c == '@') {
            int start = pos++;
            while (pos < src.length() && isIdPart(src.charAt(pos))) {
                pos++;
            }
            return new Macro(src.substring(start, pos));
        }
        if (isIdStart(c)) {
            int start = pos;
            while (pos < src.length() && isIdPart(src.charAt(pos))) {
                pos++;
            }
            String id = src.substring(start, pos);
            if (eat("(")) {
                List<Expr> args = new ArrayList<>();
                if (!eat(")")) {
                    do {
                        args.add(or());
                    } while (eat(","));
                    if (!eat(")")) {
                        throw error("Expected ')' after arguments of " + id);
                    }
                }
                return new FunCall(id, args.toArray(new Expr[0]), 0);
            }
            if ("true".equalsIgnoreCase(id) || "false".equalsIgnoreCase(id)) {
                return new Literal(Boolean.valueOf(id));
            }
            if ("null".equalsIgnoreCase(id)) {
                return new Literal(null);
            }
            return new CompoundId(id);
        }
        throw error("Unexpected '" + c + "'");
    }

    private String string(char quote) {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < src.length()) {
            char c = src.charAt(pos++);
            if (c == quote) {
                if (pos < src.length() && src.charAt(pos) == quote) {
                    sb.append(quote);
                    pos++;
                } else {
                    return sb.toString();
                }
            } else {
                sb.append(c);
            }
        }
        throw error("Unclosed text");
    }
}
