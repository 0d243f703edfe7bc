/*
 * Holds a distributed cache service for data shared across asynchronous task steps. It also
 * defines a serializable wrapper that pairs a cached object with an expiry time and a version
 * number. A reader decides whether a wrapper is stale by testing its expiry against a time and its
 * version against the version the reader holds.
 */
package kd.fi.v2.fah.task.context.request;

import java.io.Serializable;

import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;

/**
 * @implNote 用于缓存事件生成过程公共数据,由于Task处理过程的异步性和并行性，本类提供的缓存处理应保证数据传递正确性,也可弱化要求保证处理性能
 */
public class TaskCacheDataContext {
    protected SimpleDataDistributeCacheService cacheService;

    /**
     * 可缓存的数据对象的包装器
     * 使用基本数据类使用时，需作重新封装
     *
     * @param <T> 要缓存的数据对象类，需要支持序列化
     */
    public static class CacheObjectWrapper<T extends Serializable> implements Serializable {

        /**
         * 缓存失效时间点，为0表示长时间有效
         */
        protected long cacheExpireTime;
        /**
         * 版本号，用于判断数据是否需要更新，为0表示长时间有效
         * 只有当写入方（一般为主线程或固定线程）的cache更新后，才更新，并被读取方读取
         * 这种操作不算频繁
         */
        protected int cacheObjVersion;
        /**
         * 缓存的数据对象
         */
        protected T cacheObject;

        public boolean isCacheExpired(long checkTime) {
            // An expiry of 0 never expires. Otherwise the entry counts as expired only when its
            // expiry is strictly earlier than checkTime, so an equal time is still valid.
            return cacheExpireTime != 0 && cacheExpireTime < checkTime;
        }

        public boolean isNeedUpdate(long checkVersion) {
            // Any difference counts, older or newer. A stored version of 0 still needs an update
            // against any non-zero check version.
            return cacheObjVersion != checkVersion;
        }
    }

    public <T> T getCacheData(Class<T> dataClass, Object dataRegionKey) {
        return null;
    }

}
