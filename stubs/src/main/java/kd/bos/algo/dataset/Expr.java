// Stand-in internals of the host platform's algo engine: parses and evaluates the SQL-like expressions that
// DataSet.select/filter/addField/orderBy take ("a as b", "x = 1 and y in (1,2)", "case when ... end", "0l name").
package kd.bos.algo.dataset;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.algo.DataType;
import kd.bos.algo.RowMeta;

public abstract class Expr {
    /** Evaluates against the values of one row laid out by the meta given at parse time. */
    public abstract Object eval(Object[] row);

    /** The field index when this expression is a bare field reference, else -1. */
    public int fieldIndex() { return -1; }

    public DataType type() { return null; }

    // ---------------------------------------------------------------- parsing

    public static Expr parse(String text, RowMeta meta, Map<String, Object> params) {
        Parser p = new Parser(text, meta, params);
        Expr e = p.expr();
        p.expectEnd();
        return e;
    }

    /** Parses "expr [as] alias"; returns the expression and puts the output name in name[0]. */
    public static Expr parseItem(String text, RowMeta meta, String[] name) {
        Parser p = new Parser(text, meta, null);
        int start = p.pos;
        Expr e = p.expr();
        int end = p.pos;
        String alias = null;
        p.ws();
        if (!p.atEnd()) {
            if (p.keyword("as")) p.ws();
            alias = p.ident();
            p.expectEnd();
        }
        if (alias == null) {
            int fi = e.fieldIndex();
            alias = fi >= 0 ? meta.getField(fi).getName() : text.substring(start, end).trim();
        }
        name[0] = alias;
        return e;
    }

    /** Splits a list on top-level commas (not inside brackets or quotes). */
    public static List<String> splitTopLevel(String s) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        boolean quote = false;
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'') quote = !quote;
            if (!quote) {
                if (c == '(') depth++;
                else if (c == ')') depth--;
                else if (c == ',' && depth == 0) {
                    out.add(cur.toString().trim());
                    cur.setLength(0);
                    continue;
                }
            }
            cur.append(c);
        }
        if (cur.toString().trim().length() > 0) out.add(cur.toString().trim());
        return out;
    }

    private static final class Parser {
        final String s;
        final RowMeta meta;
        final Map<String, Object> params;
        int pos;

        Parser(String s, RowMeta meta, Map<String, Object> params) {
            this.s = s;
            this.meta = meta;
            this.params = params;
        }

        boolean atEnd() { ws(); return pos >= s.length(); }

        void ws() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }

        void expectEnd() {
            if (!atEnd()) throw err("unexpected text");
        }

        IllegalArgumentException err(String msg) {
            return new IllegalArgumentException("Expression '" + s + "' at " + pos + ": " + msg);
        }

        boolean sym(String t) {
            ws();
            if (s.startsWith(t, pos)) {
                pos += t.length();
                return true;
            }
            return false;
        }

        boolean keyword(String k) {
            ws();
            int n = k.length();
            if (pos + n <= s.length() && s.regionMatches(true, pos, k, 0, n)
                    && (pos + n == s.length() || !isIdentPart(s.charAt(pos + n)))) {
                pos += n;
                return true;
            }
            return false;
        }

        static boolean isIdentPart(char c) { return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$'; }

        String ident() {
            ws();
            int st = pos;
            if (pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '`')) {
                char q = s.charAt(pos++);
                int e = s.indexOf(q, pos);
                if (e < 0) throw err("unclosed identifier");
                pos = e + 1;
                return s.substring(st + 1, e);
            }
            while (pos < s.length() && isIdentPart(s.charAt(pos))) pos++;
            if (st == pos) throw err("identifier expected");
            return s.substring(st, pos);
        }

        Expr expr() {
            Expr l = and();
            while (keyword("or") || sym("||")) {
                Expr a = l, b = and();
                l = new Fn(r -> truth(a.eval(r)) || truth(b.eval(r)), DataType.BooleanType);
            }
            return l;
        }

        Expr and() {
            Expr l = not();
            while (keyword("and") || sym("&&")) {
                Expr a = l, b = not();
                l = new Fn(r -> truth(a.eval(r)) && truth(b.eval(r)), DataType.BooleanType);
            }
            return l;
        }

        Expr not() {
            if (keyword("not")) {
                Expr a = not();
                return new Fn(r -> !truth(a.eval(r)), DataType.BooleanType);
            }
            ws();
            if (pos < s.length() && s.charAt(pos) == '!' && !s.startsWith("!=", pos)) {
                pos++;
                Expr a = not();
                return new Fn(r -> !truth(a.eval(r)), DataType.BooleanType);
            }
            return cmp();
        }

        Expr cmp() {
            Expr l = add();
            ws();
            for (String op : new String[] {"==", "!=", "<>", "<=", ">=", "=", "<", ">"}) {
                if (sym(op)) {
                    Expr a = l, b = add();
                    String o = op;
                    return new Fn(r -> compareOp(o, a.eval(r), b.eval(r)), DataType.BooleanType);
                }
            }
            int save = pos;
            boolean neg = keyword("not");
            if (keyword("in")) {
                if (!sym("(")) throw err("( expected");
                List<Expr> items = new ArrayList<>();
                if (!sym(")")) {
                    do items.add(expr()); while (sym(","));
                    if (!sym(")")) throw err(") expected");
                }
                Expr a = l;
                return new Fn(r -> {
                    Object v = a.eval(r);
                    boolean found = false;
                    for (Expr it : items) {
                        Object iv = it.eval(r);
                        if (iv instanceof java.util.Collection) {
                            for (Object o : (java.util.Collection<?>) iv) if (compare(v, o) == 0) found = true;
                        } else if (iv instanceof Object[]) {
                            for (Object o : (Object[]) iv) if (compare(v, o) == 0) found = true;
                        } else if (compare(v, iv) == 0) found = true;
                    }
                    return v != null && (found != neg);
                }, DataType.BooleanType);
            }
            if (keyword("like")) {
                Expr a = l, b = add();
                return new Fn(r -> {
                    Object v = a.eval(r), pt = b.eval(r);
                    if (v == null || pt == null) return false;
                    String regex = ("\\Q" + pt + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                    return v.toString().matches(regex) != neg;
                }, DataType.BooleanType);
            }
            if (keyword("between")) {
                Expr a = l, lo = add();
                if (!keyword("and")) throw err("and expected");
                Expr hi = add();
                return new Fn(r -> {
                    Object v = a.eval(r);
                    boolean in = v != null && compare(v, lo.eval(r)) >= 0 && compare(v, hi.eval(r)) <= 0;
                    return in != neg;
                }, DataType.BooleanType);
            }
            pos = save;
            if (keyword("is")) {
                boolean n = keyword("not");
                if (!keyword("null")) throw err("null expected");
                Expr a = l;
                return new Fn(r -> (a.eval(r) == null) != n, DataType.BooleanType);
            }
            return l;
        }

        Expr add() {
            Expr l = mul();
            while (true) {
                ws();
                if (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                    char op = s.charAt(pos++);
                    Expr a = l, b = mul();
                    l = new Fn(r -> arith(op, a.eval(r), b.eval(r)), null);
                } else {
                    return l;
                }
            }
        }

        Expr mul() {
            Expr l = unary();
            while (true) {
                ws();
                if (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/' || s.charAt(pos) == '%')) {
                    char op = s.charAt(pos++);
                    Expr a = l, b = unary();
                    l = new Fn(r -> arith(op, a.eval(r), b.eval(r)), null);
                } else {
                    return l;
                }
            }
        }

        Expr unary() {
            ws();
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                Expr a = unary();
                return new Fn(r -> arith('-', 0L, a.eval(r)), null);
            }
            return primary();
        }

        Expr primary() {
            ws();
            if (pos >= s.length()) throw err("value expected");
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                Expr e = expr();
                if (!sym(")")) throw err(") expected");
                return e;
            }
            if (c == '\'') {
                StringBuilder b = new StringBuilder();
                pos++;
                while (true) {
                    if (pos >= s.length()) throw err("unclosed string");
                    char ch = s.charAt(pos++);
                    if (ch == '\'') {
                        if (pos < s.length() && s.charAt(pos) == '\'') {
                            b.append('\'');
                            pos++;
                        } else {
                            break;
                        }
                    } else {
                        b.append(ch);
                    }
                }
                return new Const(b.toString());
            }
            if (c == '?' && params == null) throw err("parameter without values");
            if (Character.isDigit(c) || (c == '.' && pos + 1 < s.length() && Character.isDigit(s.charAt(pos + 1)))) {
                int st = pos;
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
                String num = s.substring(st, pos);
                if (pos < s.length() && (s.charAt(pos) == 'l' || s.charAt(pos) == 'L')) {
                    pos++;
                    return new Const(Long.parseLong(num));
                }
                if (pos < s.length() && (s.charAt(pos) == 'd' || s.charAt(pos) == 'D')) {
                    pos++;
                    return new Const(Double.parseDouble(num));
                }
                if (num.contains(".")) return new Const(new BigDecimal(num));
                long v = Long.parseLong(num);
                return new Const(v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (Object) (int) v : (Object) v);
            }
            if (keyword("null")) return new Const(null);
            if (keyword("true")) return new Const(Boolean.TRUE);
            if (keyword("false")) return new Const(Boolean.FALSE);
            if (keyword("case")) return caseExpr();
            String id = ident();
            ws();
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                List<Expr> args = new ArrayList<>();
                if (!sym(")")) {
                    do args.add(expr()); while (sym(","));
                    if (!sym(")")) throw err(") expected");
                }
                return function(id.toLowerCase(Locale.ROOT), args);
            }
            if (params != null && params.containsKey(id)) return new Const(params.get(id));
            int idx = meta.getFieldIndex(id, false);
            if (idx < 0 && id.indexOf('.') > 0) idx = meta.getFieldIndex(id.substring(id.lastIndexOf('.') + 1), false);
            if (idx < 0) throw err("unknown field " + id);
            return new FieldRef(idx, meta.getField(idx).getDataType());
        }

        Expr caseExpr() {
            Expr subject = null;
            int save = pos;
            if (!keyword("when")) subject = expr(); else pos = save;
            List<Expr[]> whens = new ArrayList<>();
            while (keyword("when")) {
                Expr w = expr();
                if (!keyword("then")) throw err("then expected");
                whens.add(new Expr[] {w, expr()});
            }
            Expr other = keyword("else") ? expr() : new Const(null);
            if (!keyword("end")) throw err("end expected");
            Expr subj = subject;
            return new Fn(r -> {
                Object sv = subj == null ? null : subj.eval(r);
                for (Expr[] w : whens) {
                    if (subj == null ? truth(w[0].eval(r)) : compare(sv, w[0].eval(r)) == 0) return w[1].eval(r);
                }
                return other.eval(r);
            }, null);
        }

        Expr function(String name, List<Expr> a) {
            switch (name) {
                case "isnull":
                case "ifnull":
                case "nvl":
                case "coalesce":
                    return new Fn(r -> {
                        for (Expr e : a) {
                            Object v = e.eval(r);
                            if (v != null) return v;
                        }
                        return null;
                    }, null);
                case "concat":
                    return new Fn(r -> {
                        StringBuilder b = new StringBuilder();
                        for (Expr e : a) {
                            Object v = e.eval(r);
                            if (v != null) b.append(str(v));
                        }
                        return b.toString();
                    }, DataType.StringType);
                case "upper":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : str(v).toUpperCase(Locale.ROOT); }, DataType.StringType);
                case "lower":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : str(v).toLowerCase(Locale.ROOT); }, DataType.StringType);
                case "trim":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : str(v).trim(); }, DataType.StringType);
                case "len":
                case "length":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : str(v).length(); }, DataType.IntegerType);
                case "substr":
                case "substring":
                    return new Fn(r -> {
                        Object v = a.get(0).eval(r);
                        if (v == null) return null;
                        String sv = str(v);
                        int from = Math.max(0, num(a.get(1).eval(r)).intValue() - 1);
                        int to = a.size() > 2 ? Math.min(sv.length(), from + num(a.get(2).eval(r)).intValue()) : sv.length();
                        return from >= sv.length() ? "" : sv.substring(from, Math.max(from, to));
                    }, DataType.StringType);
                case "abs":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : num(v).abs(); }, DataType.BigDecimalType);
                case "round":
                    return new Fn(r -> {
                        Object v = a.get(0).eval(r);
                        int sc = a.size() > 1 ? num(a.get(1).eval(r)).intValue() : 0;
                        return v == null ? null : num(v).setScale(sc, RoundingMode.HALF_UP);
                    }, DataType.BigDecimalType);
                case "tostring":
                case "to_char":
                    return new Fn(r -> { Object v = a.get(0).eval(r); return v == null ? null : str(v); }, DataType.StringType);
                case "tolong":
                    return new Fn(r -> DataType.LongType.convertValue(a.get(0).eval(r)), DataType.LongType);
                case "toint":
                    return new Fn(r -> DataType.IntegerType.convertValue(a.get(0).eval(r)), DataType.IntegerType);
                case "todecimal":
                    return new Fn(r -> DataType.BigDecimalType.convertValue(a.get(0).eval(r)), DataType.BigDecimalType);
                case "iif":
                case "if":
                    return new Fn(r -> truth(a.get(0).eval(r)) ? a.get(1).eval(r) : a.get(2).eval(r), null);
                default:
                    throw err("unknown function " + name);
            }
        }
    }

    // ---------------------------------------------------------------- nodes and value helpers

    private static final class Const extends Expr {
        final Object v;

        Const(Object v) { this.v = v; }

        @Override
        public Object eval(Object[] row) { return v; }

        @Override
        public DataType type() { return DataType.fromJavaValue(v); }
    }

    private static final class FieldRef extends Expr {
        final int idx;
        final DataType t;

        FieldRef(int idx, DataType t) {
            this.idx = idx;
            this.t = t;
        }

        @Override
        public Object eval(Object[] row) { return row[idx]; }

        @Override
        public int fieldIndex() { return idx; }

        @Override
        public DataType type() { return t; }
    }

    private interface F {
        Object apply(Object[] r);
    }

    private static final class Fn extends Expr {
        final F f;
        final DataType t;

        Fn(F f, DataType t) {
            this.f = f;
            this.t = t;
        }

        @Override
        public Object eval(Object[] row) { return f.apply(row); }

        @Override
        public DataType type() { return t; }
    }

    static boolean truth(Object v) {
        if (v == null) return false;
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        return "true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString());
    }

    static String str(Object v) {
        return (String) DataType.StringType.convertValue(v);
    }

    static BigDecimal num(Object v) {
        BigDecimal d = (BigDecimal) DataType.BigDecimalType.convertValue(v);
        return d == null ? BigDecimal.ZERO : d;
    }

    private static boolean isNum(Object v) {
        return v instanceof Number;
    }

    private static boolean isNumText(Object v) {
        return v instanceof String && ((String) v).trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** Compares two values: numbers numerically, dates by time, others as text; null sorts first. */
    public static int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if ((isNum(a) || isNumText(a)) && (isNum(b) || isNumText(b)) && (isNum(a) || isNum(b))) return num(a).compareTo(num(b));
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        if (a instanceof Boolean || b instanceof Boolean) return Boolean.compare(truth(a), truth(b));
        return str(a).compareTo(str(b));
    }

    static Object compareOp(String op, Object a, Object b) {
        if (a == null || b == null) {
            if ("=".equals(op) || "==".equals(op)) return a == null && b == null;
            if ("!=".equals(op) || "<>".equals(op)) return (a == null) != (b == null);
            return false;
        }
        int c = compare(a, b);
        switch (op) {
            case "=":
            case "==": return c == 0;
            case "!=":
            case "<>": return c != 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            default: return c >= 0;
        }
    }

    static Object arith(char op, Object a, Object b) {
        if (op == '+' && (a instanceof String || b instanceof String)) {
            return (a == null ? "" : str(a)) + (b == null ? "" : str(b));
        }
        if (a == null || b == null) return null;
        boolean integral = (a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer);
        if (integral && op != '/') {
            long x = ((Number) a).longValue(), y = ((Number) b).longValue();
            switch (op) {
                case '+': return x + y;
                case '-': return x - y;
                case '*': return x * y;
                default: return x % y;
            }
        }
        if (a instanceof Double || b instanceof Double) {
            double x = ((Number) DataType.DoubleType.convertValue(a)).doubleValue();
            double y = ((Number) DataType.DoubleType.convertValue(b)).doubleValue();
            switch (op) {
                case '+': return x + y;
                case '-': return x - y;
                case '*': return x * y;
                case '/': return x / y;
                default: return x % y;
            }
        }
        BigDecimal x = num(a), y = num(b);
        switch (op) {
            case '+': return x.add(y);
            case '-': return x.subtract(y);
            case '*': return x.multiply(y);
            case '/': return x.divide(y, 10, RoundingMode.HALF_UP).stripTrailingZeros();
            default: return x.remainder(y);
        }
    }
}
