// Stand-in for the host platform's kd.bos.cache.DistributeCacheHAPolicy: availability flags of a shared cache region.
package kd.bos.cache;

public class DistributeCacheHAPolicy {
    private final boolean clusterMode;
    private final boolean failover;

    public DistributeCacheHAPolicy(boolean clusterMode, boolean failover) {
        this.clusterMode = clusterMode;
        this.failover = failover;
    }

    public boolean isClusterMode() { return clusterMode; }
    public boolean isFailover() { return failover; }
}
