// Stand-in for the host platform's kd.bos.orm.sequence.SequenceReader: fills arrays with new unique ids (from kd.bos.id.ID).
package kd.bos.orm.sequence;

import kd.bos.db.DBRoute;
import kd.bos.id.ID;

public class SequenceReader {
    private final DBRoute route;

    public SequenceReader(DBRoute route) {
        this.route = route;
    }

    public DBRoute getRoute() { return route; }

    /**
     * Fills the array with count new ids (Long or String arrays) and returns it; tableName only names the
     * caller's table, ids are unique across all tables.
     */
    @SuppressWarnings("unchecked")
    public <T> T[] getSequences(T[] ids, String tableName, int count) {
        long[] next = ID.genLongIds(count);
        if (ids.length < count) {
            // like Collection.toArray: a too short array only gives the element type
            ids = java.util.Arrays.copyOf(ids, count);
        }
        for (int i = 0; i < count; i++) {
            Object v = ids instanceof String[] ? (Object) Long.toString(next[i]) : (Object) next[i];
            ids[i] = (T) v;
        }
        return ids;
    }
}
