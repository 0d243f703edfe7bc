/*
 * Pairs a record id with an optional entry row id. The event data source uses the pair's pk to
 * pick which saved record to read.
 */
package kd.fi.ai.event;

/**
 * One external data record to read: its id and, when only one of its entry rows is meant, that
 * row's id (null for all rows).
 */
public class PkEntryPkPair {
    private final Object pk;
    private final Object entryPk;

    public PkEntryPkPair(Object pk, Object entryPk) {
        this.pk = pk;
        this.entryPk = entryPk;
    }

    public Object getPk() {
        return pk;
    }

    public Object getEntryPk() {
        return entryPk;
    }
}
