// Stand-in for the host platform's kd.bos.cache.DistributeSessionlessCache: a shared key/value cache (here in memory).
package kd.bos.cache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface DistributeSessionlessCache {
    void put(String key, String value);
    void put(String key, String value, int timeoutSeconds);
    void put(String key, String value, int timeout, TimeUnit unit);
    void put(String key, String field, String value);
    void put(String key, String field, String value, int timeoutSeconds);
    void put(String key, String field, String value, int timeout, TimeUnit unit);

    String get(String key);
    String get(String key, String field);
    Map<String, String> getAll(String key);
    List<String> getKeys(String key);
    List<String> getKeysWithPrefix(String prefix);
    List<String> getKeysWithPrefix(String key, String fieldPrefix);
    boolean contains(String key);
    boolean contains(String key, String field);

    void remove(String key);
    void remove(String[] keys);
    void remove(String key, String field);
    void remove(String key, String[] fields);
    void expireAfter(String key, int seconds);

    int addList(String key, String[] values);
    int addList(String key, String[] values, int timeoutSeconds);
    int addList(String key, String[] values, int timeout, TimeUnit unit);
    String[] getList(String key);
    int getListLength(String key);

    void addToSet(String key, String[] values);
    void addToSet(String key, String[] values, int timeoutSeconds);
    String[] getSetValues(String key);

    long inc(String key);
    long inc(String key, int timeout, TimeUnit unit);
    long incrBy(String key, int increase);
    long decr(String key);
    long decr(String key, int timeout, TimeUnit unit);

    byte[] hget(String key, byte[] field);
    Map<byte[], byte[]> hgetAll(String key);
    void hset(String key, byte[] field, byte[] value, int timeoutSeconds);
}
