// Stand-in for the host platform's kd.bos.xdb.XDBConfig: table sharding settings. The stand-in database shards no table.
package kd.bos.xdb;

import kd.bos.xdb.sharding.config.ShardingConfigProvider;

public final class XDBConfig {
    private static final ShardingConfigProvider PROVIDER = table -> null;

    private XDBConfig() {
    }

    public static ShardingConfigProvider getShardingConfigProvider() {
        return PROVIDER;
    }
}
