// Stand-in for the host platform's kd.bos.entity.cache.IAppCache: an application's shared cache.
package kd.bos.entity.cache;

public interface IAppCache {
    <T> T get(String key, Class<T> type);

    void put(String key, Object value);

    void put(String key, Object value, int timeoutSeconds);

    void remove(String key);
}
