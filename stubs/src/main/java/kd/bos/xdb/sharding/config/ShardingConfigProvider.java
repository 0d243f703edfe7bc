// Stand-in for the host platform's kd.bos.xdb.sharding.config.ShardingConfigProvider: finds a table's sharding setup.
package kd.bos.xdb.sharding.config;

public interface ShardingConfigProvider {
    /** The table's sharding config, or null when the table is not sharded. */
    ShardingConfig getConfig(String table);
}
