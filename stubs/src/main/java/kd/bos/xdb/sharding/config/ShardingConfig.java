// Stand-in for the host platform's kd.bos.xdb.sharding.config.ShardingConfig: the sharding setup of one table.
package kd.bos.xdb.sharding.config;

import kd.bos.xdb.sharding.strategy.ShardingStrategy;

public interface ShardingConfig {
    ShardingStrategy getShardingStrategy();
}
