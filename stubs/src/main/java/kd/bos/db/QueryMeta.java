// Stand-in for the host platform's kd.bos.db.QueryMeta: optional hints passed with DB.queryDataSet (kept, not needed by H2).
package kd.bos.db;

public class QueryMeta {
    public QueryMeta() {
    }
}
