// Stand-in for the host platform's kd.bos.algo.dataset.AbstractDataSet: a DataSet built on a row iterator that the
// subclass supplies; every operation reads the rows into memory and returns a new in-memory data set.
package kd.bos.algo.dataset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.JoinDataSet;
import kd.bos.algo.JoinType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.env.jvm.JvmEnvironment;

public abstract class AbstractDataSet implements DataSet {
    protected final String name;
    protected final JvmEnvironment environment;
    private RowMeta rowMeta;
    private Iterator<Row> cursor;
    private List<Object[]> buffer;
    private int pos;
    private boolean closed;

    protected AbstractDataSet(String name, JvmEnvironment environment) {
        this.name = name;
        this.environment = environment;
    }

    protected abstract InnerRowIterator createIterator();

    protected abstract RowMeta createTargetRowMeta();

    /** Releases the source of the rows; called once by close(). */
    public abstract void realClose();

    public String getName() { return name; }

    @Override
    public RowMeta getRowMeta() {
        if (rowMeta == null) rowMeta = createTargetRowMeta();
        return rowMeta;
    }

    private Iterator<Row> cursor() {
        if (cursor == null) cursor = createIterator();
        return cursor;
    }

    @Override
    public Iterator<Row> iterator() {
        if (buffer == null) return createIterator();
        return new Iterator<Row>() {
            @Override
            public boolean hasNext() {
                return AbstractDataSet.this.hasNext();
            }

            @Override
            public Row next() {
                return AbstractDataSet.this.next();
            }
        };
    }

    @Override
    public boolean hasNext() {
        return buffer != null ? pos < buffer.size() : cursor().hasNext();
    }

    @Override
    public Row next() {
        if (buffer == null) return cursor().next();
        if (pos >= buffer.size()) throw new java.util.NoSuchElementException();
        return new SettableArrayRow(getRowMeta(), buffer.get(pos++));
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            realClose();
        }
    }

    @Override
    public boolean isEmpty() {
        return !hasNext();
    }

    /**
     * The remaining rows as value arrays. They are read once into memory and stay available, so an
     * operation (copy, count, select, ...) leaves the rows readable for the next one.
     */
    protected List<Object[]> readRows() {
        if (buffer == null) {
            int n = getRowMeta().getFieldCount();
            List<Object[]> rows = new ArrayList<>();
            Iterator<Row> it = cursor();
            while (it.hasNext()) {
                Row r = it.next();
                Object[] v = new Object[n];
                for (int i = 0; i < n; i++) v[i] = r.get(i);
                rows.add(v);
            }
            buffer = rows;
            pos = 0;
        }
        return new ArrayList<>(buffer.subList(pos, buffer.size()));
    }

    @Override
    public DataSet copy() {
        return new ListDataSet(name, getRowMeta(), readRows());
    }

    @Override
    public int count(String field, boolean distinct) {
        List<Object[]> rows = readRows();
        if (!distinct) return rows.size();
        int i = getRowMeta().getFieldIndex(field);
        Set<Object> seen = new java.util.HashSet<>();
        for (Object[] r : rows) seen.add(r[i]);
        return seen.size();
    }

    @Override
    public DataSet select(String fields) {
        return select(Expr.splitTopLevel(fields).toArray(new String[0]));
    }

    @Override
    public DataSet select(String[] fields) {
        List<String> items = new ArrayList<>();
        for (String f : fields) items.addAll(Expr.splitTopLevel(f));
        RowMeta meta = getRowMeta();
        Expr[] exprs = new Expr[items.size()];
        String[] names = new String[items.size()];
        String[] nm = new String[1];
        for (int i = 0; i < exprs.length; i++) {
            exprs[i] = Expr.parseItem(items.get(i), meta, nm);
            names[i] = nm[0];
        }
        return project(readRows(), exprs, names);
    }

    private DataSet project(List<Object[]> rows, Expr[] exprs, String[] names) {
        List<Object[]> out = new ArrayList<>(rows.size());
        for (Object[] r : rows) {
            Object[] o = new Object[exprs.length];
            for (int i = 0; i < o.length; i++) o[i] = exprs[i].eval(r);
            out.add(o);
        }
        Field[] fields = new Field[exprs.length];
        for (int i = 0; i < fields.length; i++) {
            DataType t = exprs[i].type();
            if (t == null || t == DataType.NullType) {
                t = DataType.AnyType;
                for (Object[] o : out) {
                    if (o[i] != null) {
                        t = DataType.fromJavaValue(o[i]);
                        break;
                    }
                }
            }
            fields[i] = new Field(names[i], t);
        }
        return new ListDataSet(name, new RowMeta(fields), out);
    }

    @Override
    public DataSet filter(String expression) {
        return filter(expression, null);
    }

    @Override
    public DataSet filter(String expression, Map<String, Object> params) {
        Expr e = Expr.parse(expression, getRowMeta(), params);
        List<Object[]> out = new ArrayList<>();
        for (Object[] r : readRows()) {
            if (Expr.truth(e.eval(r))) out.add(r);
        }
        return new ListDataSet(name, getRowMeta(), out);
    }

    @Override
    public DataSet where(String expression) {
        return filter(expression);
    }

    @Override
    public DataSet orderBy(String[] fields) {
        RowMeta meta = getRowMeta();
        Comparator<Object[]> cmp = null;
        for (String f : fields) {
            for (String item : Expr.splitTopLevel(f)) {
                String t = item.trim();
                boolean desc = false;
                String lower = t.toLowerCase(java.util.Locale.ROOT);
                if (lower.endsWith(" desc")) {
                    desc = true;
                    t = t.substring(0, t.length() - 5).trim();
                } else if (lower.endsWith(" asc")) {
                    t = t.substring(0, t.length() - 4).trim();
                }
                Expr e = Expr.parse(t, meta, null);
                Comparator<Object[]> c = (a, b) -> Expr.compare(e.eval(a), e.eval(b));
                if (desc) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
        }
        List<Object[]> rows = readRows();
        if (cmp != null) rows.sort(cmp);
        return new ListDataSet(name, meta, rows);
    }

    @Override
    public GroupbyDataSet groupBy(String[] fields) {
        return new GroupbyDataSet(name, getRowMeta(), readRows(), fields);
    }

    @Override
    public GroupbyDataSet groupBy() {
        return groupBy(new String[0]);
    }

    @Override
    public JoinDataSet join(DataSet right) {
        return join(right, JoinType.INNER);
    }

    @Override
    public JoinDataSet join(DataSet right, JoinType type) {
        RowMeta rm = right.getRowMeta();
        List<Object[]> rrows = right instanceof AbstractDataSet ? ((AbstractDataSet) right).readRows() : read(right);
        return new JoinDataSet(name, getRowMeta(), readRows(), rm, rrows, type);
    }

    @Override
    public JoinDataSet leftJoin(DataSet right) {
        return join(right, JoinType.LEFT);
    }

    private static List<Object[]> read(DataSet ds) {
        int n = ds.getRowMeta().getFieldCount();
        List<Object[]> rows = new ArrayList<>();
        while (ds.hasNext()) {
            Row r = ds.next();
            Object[] v = new Object[n];
            for (int i = 0; i < n; i++) v[i] = r.get(i);
            rows.add(v);
        }
        return rows;
    }

    @Override
    public DataSet union(DataSet other) {
        return union(new DataSet[] {other});
    }

    @Override
    public DataSet union(DataSet[] others) {
        List<Object[]> rows = readRows();
        for (DataSet o : others) rows.addAll(o instanceof AbstractDataSet ? ((AbstractDataSet) o).readRows() : read(o));
        return new ListDataSet(name, getRowMeta(), rows);
    }

    @Override
    public DataSet distinct() {
        Set<List<Object>> seen = new LinkedHashSet<>();
        for (Object[] r : readRows()) seen.add(Arrays.asList(r));
        List<Object[]> rows = new ArrayList<>(seen.size());
        for (List<Object> r : seen) rows.add(r.toArray());
        return new ListDataSet(name, getRowMeta(), rows);
    }

    @Override
    public DataSet top(int n) {
        return limit(0, n);
    }

    @Override
    public DataSet limit(int start, int count) {
        List<Object[]> rows = readRows();
        int from = Math.min(Math.max(start, 0), rows.size());
        int to = Math.min(rows.size(), from + Math.max(count, 0));
        return new ListDataSet(name, getRowMeta(), new ArrayList<>(rows.subList(from, to)));
    }

    @Override
    public DataSet addField(String expression, String alias) {
        return addFields(new String[] {expression}, new String[] {alias});
    }

    @Override
    public DataSet addFields(String[] expressions, String[] aliases) {
        RowMeta meta = getRowMeta();
        int n = meta.getFieldCount();
        Expr[] exprs = new Expr[n + expressions.length];
        String[] names = new String[exprs.length];
        for (int i = 0; i < n; i++) {
            exprs[i] = Expr.parse("\"" + meta.getField(i).getName() + "\"", meta, null);
            names[i] = meta.getField(i).getName();
        }
        for (int i = 0; i < expressions.length; i++) {
            exprs[n + i] = Expr.parse(expressions[i], meta, null);
            names[n + i] = aliases[i];
        }
        return project(readRows(), exprs, names);
    }

    @Override
    public DataSet removeFields(String... fields) {
        RowMeta meta = getRowMeta();
        Set<Integer> drop = new java.util.HashSet<>();
        for (String f : fields) drop.add(meta.getFieldIndex(f.trim()));
        List<Integer> keep = new ArrayList<>();
        for (int i = 0; i < meta.getFieldCount(); i++) if (!drop.contains(i)) keep.add(i);
        Field[] out = new Field[keep.size()];
        for (int i = 0; i < out.length; i++) out[i] = meta.getField(keep.get(i));
        List<Object[]> rows = new ArrayList<>();
        for (Object[] r : readRows()) {
            Object[] o = new Object[out.length];
            for (int i = 0; i < o.length; i++) o[i] = r[keep.get(i)];
            rows.add(o);
        }
        return new ListDataSet(name, new RowMeta(out), rows);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")" + getRowMeta();
    }

    static List<Object[]> emptyRows() {
        return Collections.emptyList();
    }
}
