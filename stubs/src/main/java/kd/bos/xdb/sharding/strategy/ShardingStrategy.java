// Stand-in for the host platform's kd.bos.xdb.sharding.strategy.ShardingStrategy: maps sharding key values to table indexes.
package kd.bos.xdb.sharding.strategy;

import kd.bos.xdb.sharding.sql.FilterType;

public interface ShardingStrategy {
    long[] shardingIndexUseEqCache(FilterType[] filterTypes, Object[] values, int valueCount);
}
