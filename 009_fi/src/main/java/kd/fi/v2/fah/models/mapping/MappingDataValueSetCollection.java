/*
 * Collects imported mapping rows per value type in two stages. cache holds rows in a pending list,
 * and flush moves them into the visible list; only visible rows can be read or extended by
 * addRowColumnData. repairingInOutParamRowCnt then trims input and output to equal length so the
 * rows pair up by index.
 */
package kd.fi.v2.fah.models.mapping;

import java.util.ArrayList;
import java.util.List;

import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.models.valueset.base.DateRangeDataValueSet;

/**
 * The value rows of a value mapping's import, one list per value type (data group, by
 * MappingValueType code). Rows are cached while read and become part of the collection when their
 * type is flushed; later values (e.g. of multi-value cells) can then be added to them by row index.
 */
public class MappingDataValueSetCollection {

    private final int columnCnt;
    private final long mapTypeId;
    private final List<DateRangeDataValueSet>[] rows;
    private final List<DateRangeDataValueSet>[] pendingRows;

    public MappingDataValueSetCollection(int columnCnt, long mapTypeId) {
        this.columnCnt = columnCnt;
        this.mapTypeId = mapTypeId;
        // Both arrays have one slot per MappingValueType, so every code used as an index must be
        // lower than the number of constants.
        int grpCnt = MappingValueType.values().length;
        // Arrays of a generic type can only be created raw, hence the unchecked assignment.
        rows = new List[grpCnt];
        pendingRows = new List[grpCnt];
        for (int i = 0; i < grpCnt; i++) {
            rows[i] = new ArrayList<>();
            pendingRows[i] = new ArrayList<>();
        }
    }

    /** Caches a row of the data group until the group is flushed. */
    public void cache(int dataGrpIdx, DateRangeDataValueSet row) {
        pendingRows[dataGrpIdx].add(row);
    }

    /** Adds the cached rows of the data group to the collection. */
    public void flush(int dataGrpIdx) {
        // Pending rows are appended in cache order, so a row's index is its position after all
        // earlier flushes.
        rows[dataGrpIdx].addAll(pendingRows[dataGrpIdx]);
        pendingRows[dataGrpIdx].clear();
    }

    /** Flushes every data group. */
    public void flush() {
        for (int i = 0; i < rows.length; i++) {
            flush(i);
        }
    }

    /** Adds a value to a cell of a row of the value type; ignored for a row that does not exist. */
    public void addRowColumnData(MappingValueType valueType, int rowIdx, int colIdx, Object value) {
        List<DateRangeDataValueSet> grpRows = rows[valueType.getCode()];
        // An index outside the flushed rows, including the index of a row still pending, is
        // silently ignored.
        if (rowIdx >= 0 && rowIdx < grpRows.size()) {
            grpRows.get(rowIdx).addColumnValue(colIdx, value);
        }
    }

    /**
     * Every mapping line needs its input and its output row: the longer of the two lists loses the
     * rows that have no counterpart.
     */
    public void repairingInOutParamRowCnt() {
        List<DateRangeDataValueSet> input = rows[MappingValueType.INPUT.getCode()];
        List<DateRangeDataValueSet> output = rows[MappingValueType.OUTPUT.getCode()];
        // With 5 input rows and 3 output rows, input rows 3 and 4 are removed and both lists keep
        // 3. Pending rows are untouched.
        int cnt = Math.min(input.size(), output.size());
        input.subList(cnt, input.size()).clear();
        output.subList(cnt, output.size()).clear();
    }

    /** The rows of the data group. */
    public List<DateRangeDataValueSet> getDataGroupRows(int dataGrpIdx) {
        // Returns the live list, so changes the caller makes affect the collection.
        return rows[dataGrpIdx];
    }

    public int getDataGroupCnt() {
        return rows.length;
    }

    /** Number of flex (value) columns of the mapping. */
    public int getColumnCnt() {
        return columnCnt;
    }

    public long getMapTypeId() {
        return mapTypeId;
    }
}
