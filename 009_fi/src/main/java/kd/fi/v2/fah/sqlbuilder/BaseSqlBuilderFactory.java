/*
 * Static factory that wires each insert builder to an id source. Each builder gets a function from
 * a count to that many new ids, bound to the table the builder writes into.
 */
package kd.fi.v2.fah.sqlbuilder;

import kd.bos.db.DB;
import kd.fi.v2.fah.sqlbuilder.impl.FlexTableInsertSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.MulValueInsertSqlBuilder;

/**
 * Creates the insert builders of the flex-field import tables and their primary keys.
 */
public final class BaseSqlBuilderFactory {

    /** Sequence the ids are drawn from when no table is named. */
    private static final String DEFAULT_PK_TABLE = "t_fah_sqlbuilder_pk";

    /**
     * Holds only static members; it is never instantiated.
     */
    private BaseSqlBuilderFactory() {
    }

    /** Builder of the import table of a value set / mapping type (by its number) from the entity; ids from the table's sequence. */
    public static FlexTableInsertSqlBuilder createFlexTableInsertSqlBuilder(String tableName, String valSetNumber, String entityId) {
        // The lambda captures tableName, so this builder draws its ids from the sequence named
        // after the same table it inserts into.
        return new FlexTableInsertSqlBuilder(null, tableName, valSetNumber, entityId, cnt -> pkGenerator(tableName, cnt));
    }

    /** Builder of a multi-value table of the batch; ids from the table's sequence. */
    public static MulValueInsertSqlBuilder<Long> createMulValueInsertSqlBuilder(Long batchId, String tableName) {
        return new MulValueInsertSqlBuilder<>(batchId, tableName, cnt -> pkGenerator(tableName, cnt));
    }

    /** cnt new ids (Long) of the table's sequence; cnt is a number. */
    public static Object[] pkGenerator(String tableName, Object cnt) {
        // A null count asks for 0 ids; a count that is not a Number throws ClassCastException.
        int count = cnt == null ? 0 : ((Number) cnt).intValue();
        long[] ids = DB.genLongIds(tableName, count);
        // Copied element by element because a long[] cannot be returned as Object[]; each element
        // becomes a Long.
        Object[] pks = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            pks[i] = ids[i];
        }
        return pks;
    }

    /** cnt new ids (Long) of the shared sequence. */
    public static Object[] pkGenerator(Integer cnt) {
        return pkGenerator(DEFAULT_PK_TABLE, cnt);
    }
}
