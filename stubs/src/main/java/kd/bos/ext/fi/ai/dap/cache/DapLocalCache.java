// Stand-in for the host platform's kd.bos.ext.fi.ai.dap.cache.DapLocalCache: a JVM-local cache whose entries live 10 minutes.
package kd.bos.ext.fi.ai.dap.cache;

public final class DapLocalCache {
    private static final LocalCacheStore STORE = new LocalCacheStore(10L * 60 * 1000);

    private DapLocalCache() {}

    public static <T> T get(LocalCacheKey key, Class<T> type) { return STORE.get(key, type); }

    public static void put(LocalCacheKey key, Object value) { STORE.put(key, value); }
}
