// Stand-in for the host platform's kd.bos.orm.dataentity.ShardingHinter: builds a sharding hint for an entity's rows.
// The stand-in shards no table, so there is never a hint (null).
package kd.bos.orm.dataentity;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.xdb.XDBConfig;
import kd.bos.xdb.hint.ShardingHintContext;

public final class ShardingHinter {
    private ShardingHinter() {
    }

    public static ShardingHintContext tryHint(IDataEntityType type, Object[] pks) {
        if (type == null || type.getAlias() == null) return null;
        if (XDBConfig.getShardingConfigProvider().getConfig(type.getAlias()) == null) return null;
        return ShardingHintContext.create(type.getAlias(), new kd.bos.xdb.hint.HintCondition[0]);
    }
}
