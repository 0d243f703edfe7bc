/*
 * Collects, for one checked mapping row, the serial numbers of the rows found to duplicate it.
 */
package kd.fi.v2.fah.models.context;

import java.util.Set;
import java.util.TreeSet;

/**
 * The duplicates found for one mapping row being checked: its id and serial number, and the
 * serial numbers of the rows it duplicates.
 */
public class ValueSetDuplicateCheckResultV2 {
    private final long id;
    private final int serialNumber;
    /**
     * A TreeSet, so numbers come back in ascending order, each only once.
     */
    private final Set<Integer> duplicateSerialNumbers = new TreeSet<>();

    public ValueSetDuplicateCheckResultV2(long id, int serialNumber) {
        this.id = id;
        this.serialNumber = serialNumber;
    }

    /**
     * Adding a number already present changes nothing.
     */
    public void addDuplicate(int serialNumber) {
        duplicateSerialNumbers.add(serialNumber);
    }

    public long getId() {
        return id;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Integer> getDuplicateSerialNumbers() {
        return duplicateSerialNumbers;
    }
}
