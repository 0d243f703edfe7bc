// Stand-in for the host platform's kd.bos.ext.fi.ai.dap.cache.DapLocalCache4H: a JVM-local cache whose entries live 4 hours.
package kd.bos.ext.fi.ai.dap.cache;

public final class DapLocalCache4H {
    private static final LocalCacheStore STORE = new LocalCacheStore(4L * 60 * 60 * 1000);

    private DapLocalCache4H() {}

    public static <T> T get(LocalCacheKey key, Class<T> type) { return STORE.get(key, type); }

    public static void put(LocalCacheKey key, Object value) { STORE.put(key, value); }

    public static void remove(LocalCacheKey key) { STORE.remove(key); }
}
