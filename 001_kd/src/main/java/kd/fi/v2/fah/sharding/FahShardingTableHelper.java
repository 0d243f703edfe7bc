/*
 * Extends the shared sharding helper with a serializable holder for sharding-index queries, giving
 * each sharding field one filter type and one query value slot, with every filter starting as
 * equality.
 */
package kd.fi.v2.fah.sharding;

import java.io.Serializable;

import kd.bos.xdb.sharding.sql.FilterType;
import kd.fi.bd.util.xdb.FIXDBShardingHelper;

public class FahShardingTableHelper extends FIXDBShardingHelper {

    public static class ShardingIndexQueryInfo implements Serializable {
        int shardingFieldCnt;
        FilterType[] filterTypes;
        Object[] queryDataBuf;

        /**
         * A count of zero leaves both arrays empty, and a negative count makes the first array
         * allocation throw.
         */
        public ShardingIndexQueryInfo(int shardingFieldCnt) {
            this.shardingFieldCnt = shardingFieldCnt;
            this.filterTypes = new FilterType[shardingFieldCnt];
            for (int i = 0; i < shardingFieldCnt; i++) {
                this.filterTypes[i] = FilterType.eq;
            }

            this.queryDataBuf = new Object[shardingFieldCnt];
        }
    }
}
