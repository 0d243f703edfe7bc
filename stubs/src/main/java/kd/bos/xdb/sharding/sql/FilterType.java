// Stand-in for the host platform's kd.bos.xdb.sharding.sql.FilterType: comparison kinds used to find sharded tables.
package kd.bos.xdb.sharding.sql;

public enum FilterType {
    eq, ne, gt, ge, lt, le, in, not_in, between, like, is_null, is_not_null
}
