// Stand-in for the host platform's kd.bos.xdb.hint.ShardingHintContext: sharding-key hints for the statements run while
// it is set on the thread. Tables are not sharded in the stand-in, so the hints are only kept.
package kd.bos.xdb.hint;

public class ShardingHintContext implements AutoCloseable {
    private static final ThreadLocal<ShardingHintContext> CURRENT = new ThreadLocal<>();

    private final String table;
    private final HintCondition[] conditions;
    private ShardingHintContext previous;

    public ShardingHintContext(String table, HintCondition[] conditions) {
        this.table = table;
        this.conditions = conditions;
    }

    public static ShardingHintContext create(String table, HintCondition[] conditions) {
        return new ShardingHintContext(table, conditions);
    }

    public static ShardingHintContext createAndSet(String table, HintCondition[] conditions) {
        ShardingHintContext c = new ShardingHintContext(table, conditions);
        c.set();
        return c;
    }

    /** The hint context set on this thread, or null. */
    public static ShardingHintContext get() {
        return CURRENT.get();
    }

    public ShardingHintContext set() {
        previous = CURRENT.get();
        CURRENT.set(this);
        return this;
    }

    public ShardingHintContext prepareShardingIndex() {
        return this;
    }

    public String getTable() { return table; }

    public HintCondition[] getConditions() { return conditions; }

    @Override
    public void close() {
        if (CURRENT.get() == this) CURRENT.set(previous);
    }
}
