package kd.fi.v2.fah.cache.common;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * Process-wide singleton over the shared "fah" distributed sessionless cache. Every key goes
 * through getFullKey, so entries are scoped by the current account ID.
 */
public class SimpleDataDistributeCacheService implements ITaskResultCacheManager {
    private static final DistributeSessionlessCache cacheInstance =
            CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("fah");

    private static final SimpleDataDistributeCacheService instance = new SimpleDataDistributeCacheService();

    public static SimpleDataDistributeCacheService getInstance() {
        return instance;
    }

    /**
     * 从缓存中获取指定键的值列表，获取后从缓存中移除。
     *
     * @param <T>         值的类型。
     * @param cacheKey    缓存键。
     * @param mapper      字符串到值的映射函数。
     * @return 值列表，如果不存在或为空，则返回空列表。
     */
    public <T> List<T> getValueList(Object cacheKey, Function<String, ? extends T> mapper) {
        return getValueList(cacheKey, mapper, true);
    }

    /**
     * 从缓存中获取指定键的值列表，并可选择性地在获取后从缓存中移除。
     *
     * @param <T>          值的类型。
     * @param cacheKey     缓存键。
     * @param mapper       字符串到值的映射函数。
     * @param removeAfterGet 是否在获取后从缓存中移除键。true表示移除，false表示不移除。
     * @return 值列表，如果不存在或为空，则返回空列表。
     */
    public <T> List<T> getValueList(Object cacheKey, Function<String, ? extends T> mapper, boolean removeAfterGet) {
        String key = getFullKey(cacheKey);
        // With removeAfterGet, the key is removed even when the list read back is null or empty.
        String[] idStringArray = cacheInstance.getList(key);
        if (removeAfterGet) {
            cacheInstance.remove(key);
        }
        // A missing or empty list yields an immutable empty list, never null.
        if (idStringArray == null || idStringArray.length == 0) {
            return Collections.emptyList();
        }

        // Each stored string goes through mapper in stored order. For getIDList a non-numeric
        // entry throws NumberFormatException.
        return Arrays.stream(idStringArray)
                .map(mapper)
                .collect(Collectors.toList());
    }

    /**
     * 将值集合放入缓存。
     *
     * @param cacheKey  缓存键。
     * @param values    值集合。
     * @param mapper    值到字符串的映射函数。
     * @param timeout   超时时间，小于等于0时不设置超时。
     * @param timeUnit  超时时间单位，为null时使用秒。
     * @return          返回插入数据的数量。
     */
    public <T> int putValueList(Object cacheKey, Collection<? extends T> values,
                                Function<T, String> mapper, int timeout, TimeUnit timeUnit) {
        // A null key, or a null or empty collection, writes nothing and returns 0.
        if (cacheKey == null || values == null || values.isEmpty()) {
            return 0;
        }
        String[] idStr = new String[values.size()];

        int i = 0;
        for (T v : values) {
            if (v == null) {
                // Null elements are skipped rather than passed to mapper.
                continue;
            }
            idStr[i++] = mapper.apply(v);
        }
        if (i == 0) {
            return 0;
        }
        if (i < idStr.length) {
            idStr = Arrays.copyOf(idStr, i);
        }

        // A timeout of 0 or less adds the list without an expiry. A null unit means seconds.
        return timeout <= 0 ? cacheInstance.addList(getFullKey(cacheKey), idStr) :
                cacheInstance.addList(getFullKey(cacheKey), idStr, timeout, timeUnit == null ? TimeUnit.SECONDS : timeUnit);
    }

    /**
     * 从缓存中获取指定缓存键对应的 ID 列表，获取后从缓存中移除。
     *
     * @param cacheKey 缓存的键。
     * @return 返回包含 ID 列表的 List，如果没有找到相关键或者键对应的列表为空，则返回空列表。
     */
    public List<Long> getIDList(Object cacheKey) {
        return getValueList(cacheKey, Long::parseLong);
    }

    /**
     * 从缓存中获取指定缓存键对应的 ID 列表。
     *
     * @param cacheKey 缓存的键。
     * @param removeAfterGet 是否在获取列表后从缓存中移除键。
     * @return 返回包含 ID 列表的 List，如果没有找到相关键或者键对应的列表为空，则返回空列表。
     */
    public List<Long> getIDList(Object cacheKey, boolean removeAfterGet) {
        return getValueList(cacheKey, Long::parseLong, removeAfterGet);
    }

    /**
     * 将 ID 列表放入缓存。
     *
     * @param cacheKey  缓存的键。
     * @param idList    要缓存的 ID 列表。
     * @param timeout   缓存的超时时间。
     * @param timeUnit  超时时间的单位。
     * @return 返回成功添加到缓存的元素数量。
     */
    public int putIDList(Object cacheKey, Collection<Long> idList, int timeout, TimeUnit timeUnit) {
        return putValueList(cacheKey, idList, String::valueOf, timeout, timeUnit);
    }

    /**
     * 将 ID 列表放入缓存，使用默认的时间单位（秒）。
     *
     * @param cacheKey  缓存的键。
     * @param idList    要缓存的 ID 列表。
     * @param timeout   缓存的超时时间。
     * @return 返回成功添加到缓存的元素数量。
     */
    public int putIDList(Object cacheKey, Collection<Long> idList, int timeout) {
        return putValueList(cacheKey, idList, String::valueOf, timeout, TimeUnit.SECONDS);
    }

    /**
     * 将 ID 列表放入缓存，使用 -1 作为超时时间和默认的时间单位（秒）。<br/>
     * 当超时时间为 -1 时，将使用默认缓存策略。
     *
     * @param cacheKey  缓存的键。
     * @param idList    要缓存的 ID 列表。
     * @return 返回成功添加到缓存的元素数量。
     */
    public int putIDList(Object cacheKey, Collection<Long> idList) {
        // -1 falls into the timeout <= 0 branch, so no expiry is set.
        return putValueList(cacheKey, idList, String::valueOf, -1, TimeUnit.SECONDS);
    }

    /**
     * 将对象放入缓存中
     *
     * @param cacheTypeKey 缓存类型键
     * @param cacheKey 缓存键
     * @param srcObject 要缓存的源对象
     * @param timeout 缓存超时时间
     * @param timeUnit 时间单位
     * @return 如果成功放入缓存返回 true，否则返回 false
     */
    public boolean put(Object cacheTypeKey, Object cacheKey, Object srcObject, int timeout, TimeUnit timeUnit) {
        if (cacheKey == null || srcObject == null) {
            return false;
        }

        // Strings are stored as they are and everything else as JSON. get returns the raw string
        // when asked for String or Object, which matches this.
        String outputValue = srcObject instanceof String ? (String) srcObject :
                FahSerializeHelper.getInstance().toJSONString(srcObject);
        // With a cacheTypeKey, the value is stored as entry String.valueOf(cacheKey) under the
        // prefixed type key. Without one, it is stored directly under the prefixed cacheKey.
        if (timeout <= 0) {
            if (cacheTypeKey == null) {
                cacheInstance.put(getFullKey(cacheKey), outputValue);
            } else {
                cacheInstance.put(getFullKey(cacheTypeKey), String.valueOf(cacheKey), outputValue);
            }
        } else if (cacheTypeKey == null) {
            cacheInstance.put(getFullKey(cacheKey), outputValue, timeout,
                    timeUnit == null ? TimeUnit.SECONDS : timeUnit);
        } else {
            cacheInstance.put(getFullKey(cacheTypeKey), String.valueOf(cacheKey),
                    outputValue, timeout, timeUnit == null ? TimeUnit.SECONDS : timeUnit);
        }
        // True whenever the key and object are non-null. It does not report the outcome of the
        // cache write.
        return true;
    }

    /**
     * 将对象放入缓存中，使用默认的时间单位
     *
     * @param cacheTypeKey 缓存类型键
     * @param cacheKey 缓存键
     * @param srcObject 要缓存的源对象
     * @param timeout 缓存超时时间
     * @return 如果成功放入缓存返回 true，否则返回 false
     */
    @Override
    public boolean put(Object cacheTypeKey, Object cacheKey, Object srcObject, int timeout) {
        return put(cacheTypeKey, cacheKey, srcObject, timeout, TimeUnit.SECONDS);
    }

    /**
     * 将对象放入缓存中，不设置超时时间
     *
     * @param cacheTypeKey 缓存类型键
     * @param cacheKey 缓存键
     * @param srcObject 要缓存的源对象
     * @return 如果成功放入缓存返回 true，否则返回 false
     */
    @Override
    public boolean put(Object cacheTypeKey, Object cacheKey, Object srcObject) {
        return put(cacheTypeKey, cacheKey, srcObject, -1, TimeUnit.SECONDS);
    }

    /**
     * 将对象放入缓存中，使用默认的时间单位和指定超时时间
     *
     * @param cacheKey 缓存键
     * @param srcObject 要缓存的源对象
     * @param timeout 缓存超时时间
     * @return 如果成功放入缓存返回 true，否则返回 false
     */
    public boolean putEx(Object cacheKey, Object srcObject, int timeout) {
        return put(null, cacheKey, srcObject, timeout, TimeUnit.SECONDS);
    }

    /**
     * 将对象放入缓存中，不设置超时时间
     *
     * @param cacheKey 缓存键
     * @param srcObject 要缓存的源对象
     * @return 如果成功放入缓存返回 true，否则返回 false
     */
    public boolean putEx(Object cacheKey, Object srcObject) {
        return put(null, cacheKey, srcObject, -1, TimeUnit.SECONDS);
    }

    /**
     * 将给定的字符串键和源对象并将其放入缓存中。<br/>
     *
     * @param cacheKey        缓存键
     * @param srcObject 要缓存的源对象
     */
    @Override
    public void put(String cacheKey, Object srcObject) {
        putEx(cacheKey, srcObject);
    }

    /**
     * 将给定的字符串键和源对象并将其放入缓存中，并设置了具体的过期时间（秒）。
     *
     * @param cacheKey    缓存的键
     * @param srcObject 要缓存的源对象
     * @param timeout   缓存的超时时间（秒）
     */
    @Override
    public void put(String cacheKey, Object srcObject, int timeout) {
        putEx(cacheKey, srcObject, timeout);
    }

    /**
     * 获取指定键在缓存中的列表长度。
     *
     * @param key 键。
     * @return 列表长度。
     */
    public int getListLength(Object key) {
        return cacheInstance.getListLength(getFullKey(key));
    }

    /**
     * 获取缓存中的对象
     * 如果缓存键和源对象类型其中一个为 null，则返回 null。
     *
     * @param cacheTypeKey 缓存类型键，可以为 null
     * @param cacheKey 缓存键
     * @param srcObjectClassType 源对象类型
     * @param <T> 对象的类型
     * @return 成功获取到对象返回该对象，否则返回 null
     */
    @Override
    public <T> T get(Object cacheTypeKey, Object cacheKey, Class<T> srcObjectClassType) {
        if (cacheKey == null || srcObjectClassType == null) {
            return null;
        }

        String cacheValue = cacheTypeKey == null ? cacheInstance.get(getFullKey(cacheKey)) :
                cacheInstance.get(getFullKey(cacheTypeKey), String.valueOf(cacheKey));
        // String and Object requests get the raw stored string without parsing. That is also the
        // path that returns null for a missing entry of these types.
        if (String.class.isAssignableFrom(srcObjectClassType) ||
                Object.class.equals(srcObjectClassType)) {
            return (T)cacheValue;
        }

        // Other types are parsed from JSON. A missing entry gives null.
        return cacheValue == null ? null : FahSerializeHelper.getInstance().parse(cacheValue, srcObjectClassType);
    }

    /**
     * 获取缓存中的对象
     * 如果缓存键和源对象类型其中一个为 null，则返回 null。
     *
     * @param cacheKey 缓存键
     * @param srcObjectClassType 源对象类型
     * @param <T> 对象的类型
     * @return 成功获取到对象返回该对象，否则返回 null
     */
    public <T> T getEx(Object cacheKey, Class<T> srcObjectClassType) {
        return get(null, cacheKey, srcObjectClassType);
    }

    /**
     * 从缓存中获取指定类型的数据项。
     *
     * @param cacheKey           缓存的键，用于标识特定的数据项。
     * @param srcObjectClassType 数据项的类型，用于指定返回值的类型。
     * @param <T>                数据项的具体类型。
     * @return                   返回指定类型的数据项；如果缓存中不存在对应的键，则返回 null。
     */
    @Override
    public <T> T get(String cacheKey, Class<T> srcObjectClassType) {
        return getEx(cacheKey, srcObjectClassType);
    }

    /**
     * 从分布式缓存中获取字符串数据，根据提供的键（cacheKey）。
     *
     * @param cacheKey 用于标识缓存对象的唯一键。
     * @return 返回与指定键关联的字符串数据；如果数据不存在，则返回 null。
     */
    @Override
    public String getString(String cacheKey) {
        return getEx(cacheKey, String.class);
    }

    /**
     * 从缓存中获取对象
     *
     * @param cacheKey 缓存键
     * @return 成功获取到对象返回该对象，否则返回 null
     */
    @Override
    public Object get(String cacheKey) {
        // Returns the raw string, not a deserialised object.
        return getEx(cacheKey, String.class);
    }

    /**
     * 从缓存中获取指定键对应的对象，并根据给定的类型进行转换。获取到对象后从缓存中移除该键。
     *
     * @param cacheTypeKey 缓存类型键，用于区分不同的缓存类型。
     * @param cacheKey 缓存键，用于标识需要获取的对象。
     * @param srcObjectClassType 目标对象的类型，用于指定返回对象的类型。
     * @param <T> 泛型参数，表示返回对象的类型。
     * @return 返回指定类型的对象，如果缓存中不存在对应键，则返回 null。
     */
    @Override
    public <T> T getAndRemove(Object cacheTypeKey, Object cacheKey, Class<T> srcObjectClassType) {
        T result = get(cacheTypeKey, cacheKey, srcObjectClassType);
        // Removal only happens when a non-null value was read.
        if (result != null) {
            remove(cacheTypeKey, cacheKey);
        }
        return result;
    }

    /**
     * 从缓存中删除指定键的项。
     *
     * @param key 缓存项的键。
     */
    public void removeEx(Object key) {
        cacheInstance.remove(getFullKey(key));
    }

    /**
     * 从缓存中删除多个键的项。
     *
     * @param keys 缓存项的键数组。
     */
    public void remove(String[] keys) {
        // getFullKeys removes duplicates, so each full key is passed once.
        cacheInstance.remove(getFullKeys(keys));
    }

    /**
     * 从缓存中删除指定类型的项。
     *
     * @param type 缓存类型。
     * @param key  缓存项的键。
     */
    @Override
    public void remove(Object type, Object key) {
        // Removes only the one entry inside the type, not the whole type key.
        cacheInstance.remove(getFullKey(type), String.valueOf(key));
    }

    /**
     * 从缓存中删除指定类型的多个项。
     *
     * @param type 缓存类型。
     * @param keys 缓存项的键数组。
     */
    public void remove(String type, String[] keys) {
        cacheInstance.remove(getFullKey(type), keys);
    }

    /**
     * 从缓存中移除指定键的对象。
     * 该方法通过调用底层实现来移除指定键对应的缓存对象。
     *
     * @param cacheKey 要移除的缓存对象的键。该键用于唯一标识缓存中的对象。
     */
    @Override
    public void remove(String cacheKey) {
        cacheInstance.remove(getFullKey(cacheKey));
    }

    /**
     * 从缓存中删除指定键的项。
     *
     * @param type 缓存项的键。
     */
    public void removeType(Object type) {
        // Removes the whole type key with all its entries.
        cacheInstance.remove(getFullKey(type));
    }

    /**
     * 已废弃，不执行任何操作。
     */
    @Deprecated
    @Override
    public void clear() {
    }

    /**
     * 判断缓存中是否包含指定键。
     *
     * @param key 缓存项的键。
     * @return 如果缓存包含指定键，则返回true；否则返回false。
     */
    public boolean contains(Object key) {
        return cacheInstance.contains(getFullKey(key));
    }

    /**
     * 判断缓存中是否包含指定类型的指定键。
     *
     * @param type 缓存类型。
     * @param key  缓存项的键。
     * @return 如果缓存包含指定类型的指定键，则返回true；否则返回false。
     */
    public boolean contains(Object type, String key) {
        return cacheInstance.contains(getFullKey(type), String.valueOf(key));
    }

    /**
     * 获取指定缓存类型的所有键。
     *
     * @param type 缓存类型。
     * @return 指定缓存类型的所有键的集合。
     */
    public List<String> getKeys(Object type) {
        return cacheInstance.getKeys(getFullKey(type));
    }

    /**
     * 获取指定缓存类型下所有带有特定前缀的键。
     *
     * @param type   缓存类型。
     * @param prefix 键的前缀。
     * @return 获取指定缓存类型下所有带有特定前缀的键的集合。
     */
    public List<String> getKeysWithPrefix(Object type, String prefix) {
        return cacheInstance.getKeysWithPrefix(getFullKey(type), prefix);
    }

    /**
     * 获取缓存中所有带有特定前缀的键
     * @param prefix 键的前缀
     * @return 以指定前缀开头的所有键的集合
     */
    public List<String> getKeysWithPrefix(String prefix) {
        return cacheInstance.getKeysWithPrefix(prefix);
    }

    /**
     * 递增指定键对应的值，并设置超时时间。
     *
     * @param key            缓存项的键。
     * @param timeoutSeconds 超时时间，单位秒。
     * @return 递增后的值。
     */
    public long inc(Object key, int timeoutSeconds) {
        return inc(key, timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * 将指定键对应的值减少一个单位，并设置超时时间。
     *
     * @param key      缓存项的键。
     * @param timeout  超时时间。
     * @param timeUnit 时间的单位，默认为秒（SECONDS）。
     * @return 减少后的值。
     */
    public long decr(Object key, int timeout, TimeUnit timeUnit) {
        // A null unit means seconds.
        return cacheInstance.decr(getFullKey(key), timeout, timeUnit == null ? TimeUnit.SECONDS : timeUnit);
    }

    /**
     * 将指定键对应的数字递减，并设置超时时间。超时时间以秒为单位。
     *
     * @param key            缓存项的键。
     * @param timeoutSeconds 超时时间，单位秒。
     * @return 递减后的数字。
     */
    public long decr(Object key, int timeoutSeconds) {
        return decr(key, timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * 使指定键对应的值递增，并设置超时时间。
     *
     * @param key      缓存项的键。
     * @param timeout  超时时间。
     * @param timeUnit 时间的单位，默认为秒（SECONDS）。
     * @return 递增后的值。
     */
    public long inc(Object key, int timeout, TimeUnit timeUnit) {
        return cacheInstance.inc(getFullKey(key), timeout, timeUnit == null ? TimeUnit.SECONDS : timeUnit);
    }

    /**
     * 递增指定键对应的值。
     *
     * @param key 缓存项的键。
     * @return 递增后的值。
     */
    public long inc(Object key) {
        // Increments without changing the key's expiry.
        return cacheInstance.inc(getFullKey(key));
    }

    /**
     * 将指定键对应的数值增加特定值。
     *
     * @param key 键
     * @param increase 增加的数值
     * @return 增加后的结果
     */
    public long incrBy(Object key, int increase) {
        return cacheInstance.incrBy(getFullKey(key), increase);
    }

    /**
     * 递减指定键对应的值。
     *
     * @param key 缓存项的键。
     * @return 递减后的值。
     */
    public long decr(Object key) {
        return cacheInstance.decr(getFullKey(key));
    }

    @Override
    public String buildCacheTypeKey(Object cacheType, Object... prefixParams) {
        // The type is prefixed before the base builder runs, so the result already carries the
        // account prefix and must not be passed through getFullKey again.
        String fullCacheTypeKey = getFullKey(cacheType);
        return ITaskResultCacheManager.super.buildCacheTypeKey(fullCacheTypeKey, prefixParams);
    }

    public static String getFullKey(Object key) {
        StringBuilder sb = new StringBuilder();
        // Builds "<accountId>.fah_appcache_<key>". For example, account 100 and key "task" give
        // "100.fah_appcache_task". A null key appends the text "null".
        return sb.append(CacheKeyUtil.getAcctId()).append('.')
                .append("fah").append("_appcache_")
                .append(key)
                .toString();
    }

    public static String[] getFullKeys(Object[] keys) {
        // Duplicate keys collapse to one full key, and order of first appearance is kept.
        return Arrays.stream(keys).map(SimpleDataDistributeCacheService::getFullKey).distinct().toArray(String[]::new);
    }
}
