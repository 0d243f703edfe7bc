// Stand-in for the vendor library's kd.fi.bd.util.xdb.FIXDBShardingHelper: whether a table is sharded, from the platform's sharding config.
package kd.fi.bd.util.xdb;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.xdb.XDBConfig;

public class FIXDBShardingHelper {
    /** True when the table (or the main table of the entity of that number) has a sharding config. */
    public static boolean isTableEnabledSharding(String tableOrEntityNumber) {
        if (tableOrEntityNumber == null) {
            return false;
        }
        if (XDBConfig.getShardingConfigProvider().getConfig(tableOrEntityNumber) != null) {
            return true;
        }
        try {
            String table = EntityMetadataCache.getDataEntityType(tableOrEntityNumber).getAlias();
            return table != null && XDBConfig.getShardingConfigProvider().getConfig(table) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
