/*
 * Collects, for one checked row, the registered rows it may duplicate and the matching values per
 * column. Checking runs column by column with the two BitSet buffers. The column buffer is cleared
 * before each column, and the duplicate buffer should end up holding only rows that matched in
 * every column. Candidates and their values are registered with addDuplicateTarget along the way.
 * clearNotDuplicateRows then drops each candidate whose row is not set in the duplicate buffer.
 */
package kd.fi.v2.fah.models.context;

import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kd.fi.v2.fah.models.valueset.IDataValueSet;

/**
 * 单行值集重复校验的结果：与之重复的已登记行及各列的重复值
 */
public class ValueSetDuplicateCheckResult {

    /**
     * 被校验行的标识（登记行号或行Key）
     */
    protected final Object checkRowKey;
    protected final IDataValueSet checkTarget;
    /**
     * Sets how many value sets each DuplicateTarget gets. A columnIndex at or beyond this count
     * makes addDuplicateTarget throw ArrayIndexOutOfBoundsException.
     */
    protected final int columnCnt;
    /**
     * 当前列匹配到的行（每列校验前清空）
     */
    protected final BitSet columnCheckBitSetBuffer = new BitSet();
    /**
     * 所有列都匹配的行
     */
    protected final BitSet duplicateRowBitSetBuffer = new BitSet();
    /**
     * 重复候选行：登记行号 -> 重复信息
     */
    protected final Map<Integer, DuplicateTarget> duplicateTargets = new LinkedHashMap<>();

    public ValueSetDuplicateCheckResult(Object checkRowKey, IDataValueSet checkTarget, int columnCnt) {
        this.checkRowKey = checkRowKey;
        this.checkTarget = checkTarget;
        this.columnCnt = columnCnt;
    }

    /**
     * Returns the live buffer itself, which callers fill and clear directly.
     */
    public BitSet getColumnCheckBitSetBuffer() {
        return columnCheckBitSetBuffer;
    }

    public BitSet getDuplicateRowBitSetBuffer() {
        return duplicateRowBitSetBuffer;
    }

    public DuplicateTarget addDuplicateTarget(int rowIndex, boolean fromDB) {
        // computeIfAbsent makes registration idempotent: a second call for the same row returns
        // the first target and ignores the new fromDB value.
        return duplicateTargets.computeIfAbsent(rowIndex, k -> new DuplicateTarget(k, fromDB, columnCnt));
    }

    /**
     * 登记重复候选行，并记录该列的重复值
     */
    public DuplicateTarget addDuplicateTarget(int rowIndex, boolean fromDB, int columnIndex, Object duplicateValue) {
        DuplicateTarget target = addDuplicateTarget(rowIndex, fromDB);
        // Values go into a per-column LinkedHashSet, so the same value reported twice for row 4,
        // column 1 is stored only once.
        target.columnValues[columnIndex].add(duplicateValue);
        return target;
    }

    /**
     * 移除不是所有列都重复的候选行
     *
     * @return 是否已无重复行
     */
    public boolean clearNotDuplicateRows() {
        // Removes entries through the map's key view. If the duplicate buffer is empty, every
        // candidate is removed and the method returns true.
        duplicateTargets.keySet().removeIf(rowIndex -> !duplicateRowBitSetBuffer.get(rowIndex));
        return duplicateTargets.isEmpty();
    }

    /**
     * 重复的目标行
     */
    public static class DuplicateTarget {
        protected final int rowIndex;
        /**
         * 被校验行是否来自数据库（此时目标行为已登记的行）
         */
        protected final boolean fromDB;
        /**
         * 各列的重复值
         */
        protected final Set<Object>[] columnValues;

        public DuplicateTarget(int rowIndex, boolean fromDB, int columnCnt) {
            this.rowIndex = rowIndex;
            this.fromDB = fromDB;
            // A raw array of sets, because Java cannot create generic arrays. Each slot gets a
            // small insertion-ordered set with initial capacity 2.
            this.columnValues = new Set[columnCnt];
            for (int i = 0; i < columnCnt; i++) {
                this.columnValues[i] = new LinkedHashSet<>(2);
            }
        }
    }
}
