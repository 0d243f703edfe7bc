/*
 * Checks how writebackQueryValue copies an array of queried values into one row in three cases:
 * fields merged from another info, two fields of one name bound to two columns, and a cell that
 * already holds a wrapped value.
 */
package kd.fi.v2.fah.models.mapping.context;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.storage.impl.CacheableArrayList;

/** Mapping results queried from a source bill are written back into the rows that asked for them. */
class MappingWritebackInfoTest {

    /**
     * Arrays.asList over a fresh array gives size nulls, so each cell starts empty and the
     * assertion shows only what was written back.
     */
    private static CacheableArrayList<Object> row(int size) {
        return new CacheableArrayList<>(Arrays.asList(new Object[size]));
    }

    @Test
    void mergedFieldsOfAnotherInfoAreWrittenBack() {
        CacheableArrayList<Object> row = row(2);
        // The second number picks the queried value by its index in the array passed to
        // writebackQueryValue and the last picks the row column; the third case reads index 1 into
        // column 0.
        MappingWritebackInfo info = new MappingWritebackInfo(row, new MappingWritebackFieldInfo("a", 0, null, 0));
        info.mergeMappingWritebackInfo(new MappingWritebackInfo(row, new MappingWritebackFieldInfo("b", 1, null, 1)));

        info.writebackQueryValue(new Object[]{"A", "B"}, false, 0);
        assertEquals(Arrays.asList("A", "B"), row);
    }

    @Test
    void fieldsOfOneNameForTwoColumnsAreBothWrittenBack() {
        CacheableArrayList<Object> row = row(2);
        MappingWritebackInfo info = new MappingWritebackInfo(row, new MappingWritebackFieldInfo("a", 0, null, 0));
        info.addWritebackField(new MappingWritebackFieldInfo("a", 1, null, 1));

        info.writebackQueryValue(new Object[]{"A0", "A1"}, false, 0);
        assertEquals(Arrays.asList("A0", "A1"), row);
    }

    @Test
    void newlyQueriedValuesReplaceEarlierWrappedValue() {
        CacheableArrayList<Object> row = row(1);
        new MappingWritebackInfo(row, new MappingWritebackFieldInfo("a", 0, null, 0))
                .writebackQueryValue(new Object[]{"old"}, true, 0);
        MappingWritebackInfo info = new MappingWritebackInfo(row, new MappingWritebackFieldInfo("a", 0, null, 0));
        info.addWritebackField(new MappingWritebackFieldInfo("b", 1, null, 0));

        // Both fields here target column 0, which already holds the value wrapped by the call with
        // true, so the cell ends as a map keyed by field name with new in place of old.
        info.writebackQueryValue(new Object[]{"new", "B"}, false, 0);
        assertEquals(Map.of("a", "new", "b", "B"), row.get(0));
    }
}
