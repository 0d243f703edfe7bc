// Stand-in for the host platform's kd.bos.algo.GroupbyDataSet: groups a data set by key fields and computes aggregates.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.dataset.Expr;
import kd.bos.algo.dataset.ListDataSet;

public class GroupbyDataSet {
    private final String name;
    private final RowMeta meta;
    private final List<Object[]> rows;
    private final int[] keys;
    private final List<Object[]> aggs = new ArrayList<>(); // {kind, fieldIndex(Integer or -1), alias}

    public GroupbyDataSet(String name, RowMeta meta, List<Object[]> rows, String[] groupFields) {
        this.name = name;
        this.meta = meta;
        this.rows = rows;
        this.keys = new int[groupFields == null ? 0 : groupFields.length];
        for (int i = 0; i < keys.length; i++) keys[i] = meta.getFieldIndex(groupFields[i].trim());
    }

    private GroupbyDataSet agg(String kind, String field, String alias) {
        aggs.add(new Object[] {kind, field == null ? -1 : meta.getFieldIndex(field.trim()), alias});
        return this;
    }

    public GroupbyDataSet sum(String field) { return agg("sum", field, field); }

    public GroupbyDataSet sum(String field, String alias) { return agg("sum", field, alias); }

    public GroupbyDataSet max(String field) { return agg("max", field, field); }

    public GroupbyDataSet max(String field, String alias) { return agg("max", field, alias); }

    public GroupbyDataSet min(String field) { return agg("min", field, field); }

    public GroupbyDataSet min(String field, String alias) { return agg("min", field, alias); }

    public GroupbyDataSet avg(String field) { return agg("avg", field, field); }

    public GroupbyDataSet avg(String field, String alias) { return agg("avg", field, alias); }

    public GroupbyDataSet count() { return agg("count", null, "count"); }

    public GroupbyDataSet count(String alias) { return agg("count", null, alias); }

    public DataSet finish() {
        Map<List<Object>, Object[]> groups = new LinkedHashMap<>();
        int k = keys.length;
        for (Object[] r : rows) {
            Object[] keyVals = new Object[k];
            for (int i = 0; i < k; i++) keyVals[i] = r[keys[i]];
            Object[] acc = groups.computeIfAbsent(Arrays.asList(keyVals), x -> {
                Object[] a = new Object[k + aggs.size() * 2];
                System.arraycopy(keyVals, 0, a, 0, k);
                return a;
            });
            for (int j = 0; j < aggs.size(); j++) {
                Object[] ag = aggs.get(j);
                String kind = (String) ag[0];
                int fi = (Integer) ag[1];
                Object v = fi < 0 ? null : r[fi];
                int slot = k + j;
                int cnt = k + aggs.size() + j;
                switch (kind) {
                    case "count":
                        acc[slot] = acc[slot] == null ? 1 : (Integer) acc[slot] + 1;
                        break;
                    case "sum":
                    case "avg":
                        if (v != null) {
                            acc[slot] = acc[slot] == null ? v : add(acc[slot], v);
                            acc[cnt] = acc[cnt] == null ? 1 : (Integer) acc[cnt] + 1;
                        }
                        break;
                    case "max":
                        if (v != null && (acc[slot] == null || Expr.compare(v, acc[slot]) > 0)) acc[slot] = v;
                        break;
                    default:
                        if (v != null && (acc[slot] == null || Expr.compare(v, acc[slot]) < 0)) acc[slot] = v;
                }
            }
        }
        Field[] fields = new Field[k + aggs.size()];
        for (int i = 0; i < k; i++) fields[i] = meta.getField(keys[i]);
        for (int j = 0; j < aggs.size(); j++) {
            Object[] ag = aggs.get(j);
            int fi = (Integer) ag[1];
            DataType t = "count".equals(ag[0]) ? DataType.IntegerType
                    : "avg".equals(ag[0]) ? DataType.BigDecimalType : meta.getField(fi).getDataType();
            fields[k + j] = new Field((String) ag[2], t);
        }
        List<Object[]> out = new ArrayList<>();
        for (Object[] acc : groups.values()) {
            Object[] r = Arrays.copyOf(acc, k + aggs.size());
            for (int j = 0; j < aggs.size(); j++) {
                String kind = (String) aggs.get(j)[0];
                if ("avg".equals(kind) && r[k + j] != null) {
                    r[k + j] = ((BigDecimal) DataType.BigDecimalType.convertValue(r[k + j]))
                            .divide(BigDecimal.valueOf((Integer) acc[k + aggs.size() + j]), 10, java.math.RoundingMode.HALF_UP);
                } else if ("count".equals(kind) && r[k + j] == null) {
                    r[k + j] = 0;
                }
            }
            out.add(r);
        }
        return new ListDataSet(name, new RowMeta(fields), out);
    }

    private static Object add(Object a, Object b) {
        if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
            return ((Number) a).longValue() + ((Number) b).longValue();
        }
        if (a instanceof Double || b instanceof Double) return ((Number) a).doubleValue() + ((Number) b).doubleValue();
        return ((BigDecimal) DataType.BigDecimalType.convertValue(a)).add((BigDecimal) DataType.BigDecimalType.convertValue(b));
    }
}
