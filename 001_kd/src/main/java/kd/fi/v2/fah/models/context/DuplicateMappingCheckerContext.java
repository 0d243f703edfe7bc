/*
 * Detects rows whose values repeat an already registered row in every column, optionally only when
 * their validity date ranges overlap. Each registered row takes the next index in registeredRows,
 * and each column keeps a hash map from a value to the indexes of the rows that hold it.
 * checkValue gathers, for each column, the rows sharing a value into a bit set and intersects
 * those sets across columns; only after that does it add its own index to the maps. The
 * addAndCheck methods register the row first, while the FromDB methods pass index -1, which only
 * reads the maps and leaves them unchanged.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.models.valueset.IDataValueSet;

public class DuplicateMappingCheckerContext {

    /**
     * Per-column index from a value to the registeredRows indexes that hold it, appended in
     * registration order.
     */
    protected Map<Object, List<Integer>>[] _columnCheckMaps;
    protected int _columnCnt;
    /**
     * Key used in place of a null column value, so that nulls in the same column match each other.
     */
    protected static final Object EmptyObjectRef = new Object();
    /**
     * A row's position in this list is the index stored in the column maps and used for the
     * date-range lookups.
     */
    protected List<IDataValueSet> registeredRows;

    public DuplicateMappingCheckerContext(int columnCnt) {
        if (columnCnt <= 0) {
            throw new IllegalArgumentException("Column Count cannot less than zero!");
        }
        _columnCnt = columnCnt;
        _columnCheckMaps = new Map[columnCnt];

        for (int i = 0; i < _columnCnt; i++) {
            _columnCheckMaps[i] = new HashMap<>(16);
        }

        registeredRows = new ArrayList<>(64);
    }

    public List<Set<Object>> buildQueryDBParams() {
        List<Set<Object>> result = new LinkedList<>();
        for (Map<Object, List<Integer>> colMap : _columnCheckMaps) {
            // Adds the live key sets rather than copies, so later registrations and clear() show
            // through; the list follows column order.
            result.add(colMap.keySet());
        }
        return result;
    }

    public int getRegisteredRowCnt() {
        return registeredRows.size();
    }

    public int getTotalRegisteredColumnDataCnt() {
        int totalCnt = 0;
        for (Map<Object, List<Integer>> colMap : _columnCheckMaps) {
            totalCnt += colMap.size();
        }
        return totalCnt;
    }

    public int getRegisteredColumnDataCnt(int columnIndex) {
        return _columnCheckMaps[columnIndex].size();
    }

    public void clear(int columnCnt) {
        // The same column count reuses the maps, and a different count replaces them; the row list
        // is emptied in both cases, so no map keeps an index into rows that are gone.
        if (columnCnt == _columnCnt) {
            for (Map m : _columnCheckMaps) {
                m.clear();
            }
        } else {
            _columnCnt = columnCnt;
            _columnCheckMaps = new Map[columnCnt];
            for (int i = 0; i < _columnCnt; i++) {
                _columnCheckMaps[i] = new HashMap<>(16);
            }
        }
        registeredRows.clear();
    }

    public void clear() {
        clear(_columnCnt);
    }

    public static boolean isOverlapDateRange(Date startDate1, Date endDate1, Date startDate2, Date endDate2) {
        // A null bound leaves that side open: a missing start becomes 0 and a missing end becomes
        // Long.MAX_VALUE.
        long start1 = startDate1 == null ? 0 : startDate1.getTime();
        long end1 = endDate1 == null ? Long.MAX_VALUE : endDate1.getTime();
        long start2 = startDate2 == null ? 0 : startDate2.getTime();
        long end2 = endDate2 == null ? Long.MAX_VALUE : endDate2.getTime();

        // An empty or reversed range, where start >= end, is rejected.
        if (start1 >= end1 || start2 >= end2) {
            throw new IllegalArgumentException(String.format("Invalid Date Range: [%s ~ %s] vs [%s ~ %s]",
                    startDate1, endDate1, startDate2, endDate2));
        }

        // Ranges are half-open: [1,5) and [5,9) give 1 < 9 but not 5 < 5, so ranges that only
        // touch do not overlap.
        return start1 < end2 && start2 < end1;
    }

    protected int registerCheckValue(IDataValueSet checkTargetValueSet) {
        // Locks the list so the add and the size read act as one step; e.g. the third row
        // registered gets index 2.
        synchronized (registeredRows) {
            registeredRows.add(checkTargetValueSet);
            return registeredRows.size() - 1;
        }
    }

    /**
     * 校验单行数据，是否与本上下文里已添加的数据单元相比有重复数据项
     *
     * @param innerRowIndex          重复数据注册的ID
     * @param checkTargetValueSet    待校验的数据包
     * @param outputResultBuffer     校验结果输出对象
     * @param keepDuplicateValue     是否需要把重复值的列值添加到输出里
     * @return 是否有重复项
     */
    public boolean checkValue(int innerRowIndex, IDataValueSet checkTargetValueSet, ValueSetDuplicateCheckResult outputResultBuffer, boolean keepDuplicateValue) {
        boolean needCheckDateRange = checkTargetValueSet.hasValidDateRange();
        Date startDate = checkTargetValueSet.getEffectDate();
        Date endDate = checkTargetValueSet.getExpireDate();
        boolean hasMultiValue = checkTargetValueSet.hasHasMulValue();

        // A negative index, as the FromDB methods pass, means lookup only: nothing is added to the
        // maps.
        boolean needRegisterCheckValue = innerRowIndex >= 0;

        BitSet columnCheckBitSet = outputResultBuffer.getColumnCheckBitSetBuffer();
        BitSet duplicateRowBitSetBuffer = outputResultBuffer.getDuplicateRowBitSetBuffer();

        for (int colIndex = 0; colIndex < _columnCnt; colIndex ++) {
            Map<Object, List<Integer>> columnMap = _columnCheckMaps[colIndex];
            Object columnValueBuf;
            if ((columnValueBuf = checkTargetValueSet.get(colIndex)) == null) {
                columnValueBuf = EmptyObjectRef;
            }
            int currentCheckColumnIndex = colIndex;
            // Bits gather the rows that match in this column; with multiple values, a match on any
            // one value counts for the whole column.
            columnCheckBitSet.clear();
            for ( Object v : hasMultiValue ? (Collection<Object>)columnValueBuf : Collections.singletonList(columnValueBuf)) {
                List<Integer> refRowIndexes;
                // When registering, computeIfAbsent always returns a list, empty for a new value;
                // in lookup mode an unknown value returns null and that value is skipped.
                if ((refRowIndexes = needRegisterCheckValue ? columnMap.computeIfAbsent(v, k -> new LinkedList<>()) : columnMap.get(v)) != null) {
                    // 重复索引匹配
                    refRowIndexes.forEach(duplicateRowIndexId -> {
                        // Every listed row is recorded in the output buffer, but only a row whose
                        // date range overlaps, or any row when no date check applies, gets its bit
                        // set.
                        if (needCheckDateRange) {
                            IDataValueSet cmpValueSet = registeredRows.get(duplicateRowIndexId);
                            if (isOverlapDateRange(startDate, endDate, cmpValueSet.getEffectDate(), cmpValueSet.getExpireDate())) {
                                columnCheckBitSet.set(duplicateRowIndexId);
                            }
                        } else {
                            columnCheckBitSet.set(duplicateRowIndexId);
                        }
                        if (keepDuplicateValue) {
                            outputResultBuffer.addDuplicateTarget(duplicateRowIndexId, !needRegisterCheckValue, currentCheckColumnIndex, v);
                        } else {
                            outputResultBuffer.addDuplicateTarget(duplicateRowIndexId, !needRegisterCheckValue);
                        }
                    });
                    // Appended only after the scan above, so the row never matches itself.
                    if (needRegisterCheckValue) {
                        refRowIndexes.add(innerRowIndex);
                    }
                }
            }
            // Column 0 seeds the result with OR and each later column ANDs into it, so only rows
            // matching in every column remain; e.g. column 0 matching rows {0,1} and column 1
            // matching {1} leaves {1}.
            if (colIndex == 0) {
                // 需要实现首列，即主键的重复项全匹配
                duplicateRowBitSetBuffer.or(columnCheckBitSet);
            } else {
                duplicateRowBitSetBuffer.and(columnCheckBitSet);
            }
        }

        return !outputResultBuffer.clearNotDuplicateRows();
    }

    /**
     * 添加一项本次检查的校验项，并检查与累计的是否有冲突
     * @param checkTargetValueSet       待校验的数据包
     * @param outputResultBuffer        校验结果输出对象
     * @param keepDuplicateValue        是否需要把重复值的列值添加到输出里
     */
    public boolean addAndCheckValue(IDataValueSet checkTargetValueSet, ValueSetDuplicateCheckResult outputResultBuffer, boolean keepDuplicateValue) {
        // The index returned by registration is the one checkValue appends to each column map.
        return checkValue(registerCheckValue(checkTargetValueSet), checkTargetValueSet, outputResultBuffer, keepDuplicateValue);
    }

    public ValueSetDuplicateCheckResult addAndCheckSingleValue(IDataValueSet checkTargetValueSet, boolean keepDuplicateValue) {
        int rowId = registerCheckValue(checkTargetValueSet);
        ValueSetDuplicateCheckResult outputResultBuffer = new ValueSetDuplicateCheckResult(rowId, checkTargetValueSet, _columnCnt);
        checkValue(rowId, checkTargetValueSet, outputResultBuffer, keepDuplicateValue);
        return outputResultBuffer;
    }

    public boolean checkFromDBValue(IDataValueSet checkTargetValueSet, ValueSetDuplicateCheckResult outputResultBuffer, boolean keepDuplicateValue) {
        return checkValue(-1, checkTargetValueSet, outputResultBuffer, keepDuplicateValue);
    }

    public ValueSetDuplicateCheckResult checkSingleFromDBValue(IDataValueSet checkTargetValueSet, boolean keepDuplicateValue) {
        // The row is not registered, so the result is built with getItemKey rather than a row
        // index.
        ValueSetDuplicateCheckResult outputResultBuffer = new ValueSetDuplicateCheckResult(checkTargetValueSet.getItemKey(), checkTargetValueSet, _columnCnt);
        checkValue(-1, checkTargetValueSet, outputResultBuffer, keepDuplicateValue);
        return outputResultBuffer;
    }

}
