// Stand-in for the host platform's kd.bos.xdb.ExceedShardingQueryLimit: lifts the limit on queries over many table shards
// while open. Tables are not sharded in the stand-in, so there is no limit to lift.
package kd.bos.xdb;

public class ExceedShardingQueryLimit implements AutoCloseable {
    protected ExceedShardingQueryLimit() {
    }

    public static ExceedShardingQueryLimit create() {
        return new ExceedShardingQueryLimit();
    }

    private boolean skipExceedLimit = true;

    public boolean isSkipExceedLimit() { return skipExceedLimit; }

    public void setSkipExceedLimit(boolean skipExceedLimit) { this.skipExceedLimit = skipExceedLimit; }

    @Override
    public void close() {
        // nothing was lifted
    }
}
