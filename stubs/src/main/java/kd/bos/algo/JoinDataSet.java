// Stand-in for the host platform's kd.bos.algo.JoinDataSet: joins two data sets on equal key fields.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.dataset.ListDataSet;

public class JoinDataSet {
    private final String name;
    private final RowMeta leftMeta;
    private final List<Object[]> left;
    private final RowMeta rightMeta;
    private final List<Object[]> right;
    private final JoinType type;
    private final List<int[]> on = new ArrayList<>();
    private String[] leftSelect;
    private String[] rightSelect;

    public JoinDataSet(String name, RowMeta leftMeta, List<Object[]> left, RowMeta rightMeta, List<Object[]> right, JoinType type) {
        this.name = name;
        this.leftMeta = leftMeta;
        this.left = left;
        this.rightMeta = rightMeta;
        this.right = right;
        this.type = type == null ? JoinType.INNER : type;
    }

    public JoinDataSet on(String leftField, String rightField) {
        on.add(new int[] {leftMeta.getFieldIndex(leftField.trim()), rightMeta.getFieldIndex(rightField.trim())});
        return this;
    }

    /** Output fields by name: each is taken from the left side when it has it, else from the right. */
    public JoinDataSet select(String[] fields) {
        List<String> l = new ArrayList<>();
        List<String> r = new ArrayList<>();
        for (String f : fields) {
            if (leftMeta.getFieldIndex(stripAlias(f), false) >= 0) l.add(f); else r.add(f);
        }
        leftSelect = l.toArray(new String[0]);
        rightSelect = r.toArray(new String[0]);
        return this;
    }

    public JoinDataSet select(String[] leftFields, String[] rightFields) {
        leftSelect = leftFields;
        rightSelect = rightFields;
        return this;
    }

    private static String stripAlias(String f) {
        String[] parts = f.trim().split("\\s+");
        return parts[0];
    }

    private static List<Object> key(Object[] row, List<int[]> on, int side) {
        Object[] k = new Object[on.size()];
        for (int i = 0; i < k.length; i++) {
            Object v = row[on.get(i)[side]];
            k[i] = v instanceof Number ? new java.math.BigDecimal(v.toString()).stripTrailingZeros() : v;
        }
        return Arrays.asList(k);
    }

    public DataSet finish() {
        Map<List<Object>, List<Object[]>> index = new HashMap<>();
        for (Object[] r : right) index.computeIfAbsent(key(r, on, 1), x -> new ArrayList<>()).add(r);
        int ln = leftMeta.getFieldCount(), rn = rightMeta.getFieldCount();
        List<Object[]> joined = new ArrayList<>();
        java.util.Set<Object[]> matchedRight = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (Object[] l : left) {
            List<Object[]> matches = on.isEmpty() ? right : index.get(key(l, on, 0));
            if (matches != null && !matches.isEmpty()) {
                for (Object[] r : matches) {
                    Object[] row = Arrays.copyOf(l, ln + rn);
                    System.arraycopy(r, 0, row, ln, rn);
                    joined.add(row);
                    matchedRight.add(r);
                }
            } else if (type == JoinType.LEFT || type == JoinType.FULL) {
                joined.add(Arrays.copyOf(l, ln + rn));
            }
        }
        if (type == JoinType.RIGHT || type == JoinType.FULL) {
            for (Object[] r : right) {
                if (!matchedRight.contains(r)) {
                    Object[] row = new Object[ln + rn];
                    System.arraycopy(r, 0, row, ln, rn);
                    joined.add(row);
                }
            }
        }
        Field[] all = new Field[ln + rn];
        System.arraycopy(leftMeta.getFields(), 0, all, 0, ln);
        System.arraycopy(rightMeta.getFields(), 0, all, ln, rn);
        ListDataSet full = new ListDataSet(name, new RowMeta(all), joined);
        if (leftSelect == null && rightSelect == null) return full;
        List<Field> outFields = new ArrayList<>();
        List<Integer> idx = new ArrayList<>();
        pick(leftSelect == null ? leftMeta.getFieldNames() : leftSelect, leftMeta, 0, outFields, idx);
        pick(rightSelect == null ? new String[0] : rightSelect, rightMeta, ln, outFields, idx);
        List<Object[]> out = new ArrayList<>(joined.size());
        for (Object[] row : joined) {
            Object[] o = new Object[idx.size()];
            for (int i = 0; i < o.length; i++) o[i] = row[idx.get(i)];
            out.add(o);
        }
        return new ListDataSet(name, new RowMeta(outFields.toArray(new Field[0])), out);
    }

    private static void pick(String[] items, RowMeta meta, int offset, List<Field> fields, List<Integer> idx) {
        for (String item : items) {
            String[] parts = item.trim().split("\\s+");
            int i = meta.getFieldIndex(parts[0]);
            String alias = parts[parts.length - 1];
            fields.add(new Field(alias, meta.getField(i).getDataType()));
            idx.add(offset + i);
        }
    }
}
