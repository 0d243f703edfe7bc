// Stand-in for the host platform's kd.bos.ext.fi.ai.dap.cache.LocalCacheKey: a cache key made of a prefix and parts, equal by value.
package kd.bos.ext.fi.ai.dap.cache;

import java.util.Arrays;

public final class LocalCacheKey {
    private final CacheKeyPrefix prefix;
    private final Object[] parts;

    private LocalCacheKey(CacheKeyPrefix prefix, Object[] parts) {
        this.prefix = prefix;
        this.parts = parts == null ? new Object[0] : parts.clone();
    }

    public static LocalCacheKey getCacheKey(CacheKeyPrefix prefix, Object... parts) { return new LocalCacheKey(prefix, parts); }

    public CacheKeyPrefix getPrefix() { return prefix; }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalCacheKey && prefix == ((LocalCacheKey) o).prefix && Arrays.deepEquals(parts, ((LocalCacheKey) o).parts);
    }

    @Override
    public int hashCode() { return 31 * prefix.hashCode() + Arrays.deepHashCode(parts); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(prefix.name());
        for (Object p : parts) {
            sb.append('|').append(p);
        }
        return sb.toString();
    }
}
