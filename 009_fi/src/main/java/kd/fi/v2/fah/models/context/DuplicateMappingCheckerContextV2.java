/*
 * Finds duplicate mapping rows in two passes. First addAndCheckSingleValue is called for each row
 * of the batch, comparing it with the rows added before it. Then checkSingleFromDBValue is called
 * for each stored row, comparing it with all of them. Findings accumulate in duplicateResultMap,
 * keyed by the checked row's id, in the order the rows first got a duplicate. Stored rows must be
 * fed after the batch rows, because they are compared only with rows already added.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.models.mapping.IMapInput;

/**
 * One batch of a mapping duplicate check: the rows being checked, compared with each other and
 * with the rows already in the database. Two rows are duplicates when every input column shares a
 * value and their validity periods overlap.
 */
public class DuplicateMappingCheckerContextV2 {
    private final int columnCnt;
    private final List<IMapInput> checkedInputs = new ArrayList<>();
    /** id of a checked row -> its duplicates */
    private final Map<Long, ValueSetDuplicateCheckResultV2> duplicateResultMap = new LinkedHashMap<>();
    /** highest serial number of the checked rows; -1 before any */
    private int serialNumber = -1;

    public DuplicateMappingCheckerContextV2(int columnCnt) {
        this.columnCnt = columnCnt;
    }

    /** Adds a row to check and compares it with the rows added before. */
    public void addAndCheckSingleValue(IMapInput input) {
        // Each pair of batch rows is compared once, and the finding is recorded on both rows.
        for (IMapInput other : checkedInputs) {
            if (isDuplicate(input, other)) {
                addDuplicate(input, other);
                addDuplicate(other, input);
            }
        }
        checkedInputs.add(input);
        serialNumber = Math.max(serialNumber, input.getSerialNumber());
    }

    /** Compares a database row with every row being checked (not with itself). */
    public void checkSingleFromDBValue(IMapInput dbInput) {
        for (IMapInput input : checkedInputs) {
            // The id test keeps a checked row from matching its own stored copy. The stored row
            // gets no entry of its own; only the checked row records the finding.
            if (input.getId() != dbInput.getId() && isDuplicate(input, dbInput)) {
                addDuplicate(input, dbInput);
            }
        }
    }

    public Map<Long, ValueSetDuplicateCheckResultV2> getDuplicateResultMap() {
        return duplicateResultMap;
    }

    /** The highest serial number among the checked rows (where the next batch starts after). */
    public int getSerialNumber() {
        return serialNumber;
    }

    private void addDuplicate(IMapInput input, IMapInput duplicate) {
        // The first duplicate creates the result. Serial numbers land in a set, so a row found
        // twice is listed once.
        duplicateResultMap.computeIfAbsent(input.getId(), k -> new ValueSetDuplicateCheckResultV2(input.getId(), input.getSerialNumber()))
                .addDuplicate(duplicate.getSerialNumber());
    }

    private boolean isDuplicate(IMapInput a, IMapInput b) {
        if (!overlaps(a.getEffectDate(), a.getExpireDate(), b.getEffectDate(), b.getExpireDate())) {
            return false;
        }
        for (int col = 0; col < columnCnt; col++) {
            Collection<Object> valuesA = a.getColumnValues(col);
            Collection<Object> valuesB = b.getColumnValues(col);
            // A row with no values for a column never duplicates anything.
            if (valuesA == null || valuesB == null) {
                return false;
            }
            boolean shared = false;
            for (Object value : valuesA) {
                // One shared value per column is enough: {1, 2} against {2, 3} share 2, so that
                // column matches.
                if (valuesB.contains(value)) {
                    shared = true;
                    break;
                }
            }
            if (!shared) {
                return false;
            }
        }
        return true;
    }

    private static boolean overlaps(Date startA, Date endA, Date startB, Date endB) {
        // Bounds are inclusive, so a period that expires on the day another takes effect overlaps
        // it. A null date leaves that side of the period open.
        return (startA == null || endB == null || !startA.after(endB)) && (startB == null || endA == null || !startB.after(endA));
    }
}
