// Stand-in for the host platform's kd.bos.formula.FormulaEngine: parses Excel-style formulas, lists their variables and evaluates them.
package kd.bos.formula;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.*;

import kd.bos.formula.excel.*;

public final class FormulaEngine {
    private FormulaEngine() {}

    public static Expr parseFormula(String formula) { return Parser.parse(formula); }

    /** The distinct variable names of the formula, in order of first use. */
    public static String[] extractVariables(String formula) {
        Set<String> vars = new LinkedHashSet<>();
        parseFormula(formula).accept(e -> {
            if (e instanceof CompoundId) {
                vars.add(((CompoundId) e).getName());
            }
        });
        return vars.toArray(new String[0]);
    }

    /**
     * Evaluates expr with variables from ctx. Functions not built in are looked up among udfs by their
     * getName() and run through their call(Object...) method.
     */
    public static Object execExcelFormula(Expr expr, Map<String, Object> ctx, Object[] udfs) {
        return new Evaluator(ctx == null ? Collections.emptyMap() : ctx, udfs).eval(expr);
    }

    private static final class Evaluator {
        private final Map<String, Object> ctx;
        private final Object[] udfs;

        Evaluator(Map<String, Object> ctx, Object[] udfs) {
            this.ctx = ctx;
            this.udfs = udfs;
        }

        Object eval(Expr e) {
            if (e instanceof Literal) {
                return ((Literal) e).getValue();
            }
            if (e instanceof CompoundId) {
                String name = ((CompoundId) e).getName();
                if (!ctx.containsKey(name)) {
                    throw new FormulaException("Unknown variable " + name);
                }
                return ctx.get(name);
            }
            if (e instanceof Macro) {
                return ctx.get(e.toString());
            }
            if (e instanceof Paren) {
                return eval(((Paren) e).getExpr());
            }
            if (e instanceof NamedExpr) {
                return eval(((NamedExpr) e).getExpr());
            }
            if (e instanceof ExprList) {
                List<Object> l = new ArrayList<>();
                for (Expr x : ((ExprList) e).getList()) {
                    l.add(eval(x));
                }
                return l;
            }
            if (e instanceof UnaryExpr) {
                UnaryExpr u = (UnaryExpr) e;
                Object v = eval(u.getExpr());
                switch (u.getOperator()) {
                    case "-":
                        return num(v).negate();
                    case "+":
                        return num(v);
                    default:
                        return !bool(v);
                }
            }
            if (e instanceof BinaryExpr) {
                return binary((BinaryExpr) e);
            }
            if (e instanceof FunCall) {
                return call((FunCall) e);
            }
            throw new FormulaException("Cannot evaluate " + e);
        }

        private Object binary(BinaryExpr b) {
            String op = b.getOperator();
            if ("AND".equals(op)) {
                return bool(eval(b.getLeft())) && bool(eval(b.getRight()));
            }
            if ("OR".equals(op)) {
                return bool(eval(b.getLeft())) || bool(eval(b.getRight()));
            }
            Object l = eval(b.getLeft());
            Object r = eval(b.getRight());
            switch (op) {
                case "+":
                    if (isNumeric(l) && isNumeric(r)) {
                        return num(l).add(num(r));
                    }
                    return str(l) + str(r);
                case "-":
                    return num(l).subtract(num(r));
                case "*":
                    return num(l).multiply(num(r));
                case "/":
                    if (num(r).signum() == 0) {
                        throw new FormulaException("Division by zero");
                    }
                    return num(l).divide(num(r), MathContext.DECIMAL128);
                case "%":
                    return num(l).remainder(num(r));
                case "^":
                    return BigDecimal.valueOf(Math.pow(num(l).doubleValue(), num(r).doubleValue()));
                case "&":
                    return str(l) + str(r);
                case "=":
                case "==":
                    return compare(l, r) == 0;
                case "!=":
                case "<>":
                    return compare(l, r) != 0;
                case "<":
                    return compare(l, r) < 0;
                case ">":
                    return compare(l, r) > 0;
                case "<=":
                    return compare(l, r) <= 0;
                case ">=":
                    return compare(l, r) >= 0;
                case "IN":
                case "NOT IN":
                    boolean found = false;
                    for (Object x : r instanceof Collection ? (Collection<?>) r : Collections.singletonList(r)) {
                        found |= compare(l, x) == 0;
                    }
                    return "IN".equals(op) == found;
                default:
                    throw new FormulaException("Unknown operator " + op);
            }
        }

        private Object call(FunCall f) {
            String name = f.getName().toUpperCase(Locale.ROOT);
            Expr[] p = f.getParams();
            if ("IF".equals(name) || "IIF".equals(name)) {
                need(f, 3);
                return bool(eval(p[0])) ? eval(p[1]) : eval(p[2]);
            }
            Object[] a = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                a[i] = eval(p[i]);
            }
            switch (name) {
                case "AND":
                    return Arrays.stream(a).allMatch(this::bool);
                case "OR":
                    return Arrays.stream(a).anyMatch(this::bool);
                case "NOT":
                    need(f, 1);
                    return !bool(a[0]);
                case "ABS":
                    need(f, 1);
                    return num(a[0]).abs();
                case "ROUND":
                    need(f, 2);
                    return num(a[0]).setScale(num(a[1]).intValue(), RoundingMode.HALF_UP);
                case "SUM":
                    BigDecimal s = BigDecimal.ZERO;
                    for (Object x : a) {
                        s = s.add(num(x));
                    }
                    return s;
                case "MAX":
                case "MIN":
                    BigDecimal m = null;
                    for (Object x : a) {
                        BigDecimal v = num(x);
                        m = m == null || ("MAX".equals(name) ? v.compareTo(m) > 0 : v.compareTo(m) < 0) ? v : m;
                    }
                    return m;
                case "LEN":
                    need(f, 1);
                    return BigDecimal.valueOf(str(a[0]).length());
                case "LEFT":
                    need(f, 2);
                    return str(a[0]).substring(0, Math.min(str(a[0]).length(), num(a[1]).intValue()));
                case "RIGHT":
                    need(f, 2);
                    String t = str(a[0]);
                    return t.substring(Math.max(0, t.length() - num(a[1]).intValue()));
                case "MID":
                    need(f, 3);
                    String u = str(a[0]);
                    int from = Math.min(u.length(), Math.max(0, num(a[1]).intValue() - 1));
                    return u.substring(from, Math.min(u.length(), from + num(a[2]).intValue()));
                case "CONCAT":
                case "CONCATENATE":
                    StringBuilder sb = new StringBuilder();
                    for (Object x : a) {
                        sb.append(str(x));
                    }
                    return sb.toString();
                case "UPPER":
                    need(f, 1);
                    return str(a[0]).toUpperCase(Locale.ROOT);
                case "LOWER":
                    need(f, 1);
                    return str(a[0]).toLowerCase(Locale.ROOT);
                case "TRIM":
                    need(f, 1);
                    return str(a[0]).trim();
                case "ISNULL":
                    return a.length == 1 ? a[0] == null || "".equals(a[0]) : a[0] != null ? a[0] : a[1];
                case "NOW":
                case "TODAY":
                    return new Date();
                default:
                    return udf(f.getName(), a);
            }
        }

        private Object udf(String name, Object[] args) {
            if (udfs != null) {
                for (Object fn : udfs) {
                    if (fn == null) {
                        continue;
                    }
                    try {
                        Method getName = fn.getClass().getMethod("getName");
                        if (name.equalsIgnoreCase(String.valueOf(getName.invoke(fn)))) {
                            Method call = fn.getClass().getMethod("call", Object[].class);
                            return call.invoke(fn, new Object[]{args});
                        }
                    } catch (ReflectiveOperationException ex) {
                        throw new FormulaException("Function " + name + " failed: " + ex);
                    }
                }
            }
            throw new FormulaException("Unknown function " + name);
        }

        private void need(FunCall f, int n) {
            if (f.getParams().length < n) {
                throw new FormulaException(f.getName() + " needs " + n + " arguments");
            }
        }

        private boolean isNumeric(Object v) {
            if (v == null || v instanceof Number) {
                return true;
            }
            if (v instanceof String) {
                try {
                    new BigDecimal(((String) v).trim());
                    return true;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return false;
        }

        private BigDecimal num(Object v) {
            if (v == null || "".equals(v)) {
                return BigDecimal.ZERO;
            }
            if (v instanceof BigDecimal) {
                return (BigDecimal) v;
            }
            if (v instanceof Number) {
                return new BigDecimal(v.toString());
            }
            if (v instanceof Boolean) {
                return (Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO;
            }
            try {
                return new BigDecimal(v.toString().trim());
            } catch (NumberFormatException e) {
                throw new FormulaException("Not a number: " + v);
            }
        }

        private String str(Object v) {
            if (v == null) {
                return "";
            }
            return v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v.toString();
        }

        private boolean bool(Object v) {
            if (v instanceof Boolean) {
                return (Boolean) v;
            }
            if (v instanceof Number) {
                return num(v).signum() != 0;
            }
            return v != null && ("true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString()));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private int compare(Object l, Object r) {
            if (l == null || r == null) {
                return l == r ? 0 : l == null ? -1 : 1;
            }
            if ((l instanceof Number || r instanceof Number) && isNumeric(l) && isNumeric(r)) {
                return num(l).compareTo(num(r));
            }
            if (l instanceof Date && r instanceof Date) {
                return ((Date) l).compareTo((Date) r);
            }
            if (l instanceof Boolean || r instanceof Boolean) {
                return Boolean.compare(bool(l), bool(r));
            }
            if (l instanceof Comparable && l.getClass().isInstance(r)) {
                return ((Comparable) l).compareTo(r);
            }
            return str(l).compareTo(str(r));
        }
    }
}
