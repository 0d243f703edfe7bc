// Stand-in for the vendor library's kd.fi.bd.cache.cacheservice.IDataCacheEntry: the store a data cache service writes to.
package kd.fi.bd.cache.cacheservice;

public interface IDataCacheEntry {
    <T> T get(String key, Class<T> type);
    void put(String key, String value);
    void put(String key, String value, int timeoutSeconds);
    void remove(String key);
}
