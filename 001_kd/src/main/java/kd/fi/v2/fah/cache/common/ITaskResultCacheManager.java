/*
 * Contract of a distributed store for data passed between tasks. An entry is addressed either by a
 * type key plus a key, or by one string key, with an optional timeout. getAndRemove lets a
 * consumer read an entry and drop it in one call.
 */
package kd.fi.v2.fah.cache.common;

/**
 * 任务处理结果缓存（分布式缓存）：按缓存类型Key + 缓存Key 存取任务间传递的数据
 */
public interface ITaskResultCacheManager {

    boolean put(Object cacheTypeKey, Object cacheKey, Object srcObject, int timeout);

    boolean put(Object cacheTypeKey, Object cacheKey, Object srcObject);

    void put(String cacheKey, Object srcObject);

    void put(String cacheKey, Object srcObject, int timeout);

    <T> T get(Object cacheTypeKey, Object cacheKey, Class<T> srcObjectClassType);

    <T> T get(String cacheKey, Class<T> srcObjectClassType);

    String getString(String cacheKey);

    Object get(String cacheKey);

    /**
     * 获取并移除
     */
    <T> T getAndRemove(Object cacheTypeKey, Object cacheKey, Class<T> srcObjectClassType);

    void remove(Object type, Object key);

    void remove(String cacheKey);

    void clear();

    /**
     * 构建缓存类型Key：缓存类型与各前缀参数以'_'连接，如 (123, "Grp") -> "123_Grp"
     */
    default String buildCacheTypeKey(Object cacheType, Object... prefixParams) {
        // A null cache type becomes "null". A null parameter array adds nothing, while a null
        // element is appended as "null". Example: (5) with no parameters gives "5".
        StringBuilder sb = new StringBuilder(String.valueOf(cacheType));
        if (prefixParams != null) {
            for (Object param : prefixParams) {
                sb.append('_').append(param);
            }
        }
        return sb.toString();
    }
}
