/*
 * Keeps one component pack per task request id, each holding a base-property cache service, a
 * push-voucher executor and an id-to-object lookup cache shared by that task.
 * getTaskShareComponentPack creates a pack on first request and removeCacheService drops it. The
 * pack map and each pack's lookup cache are guarded by exclusive locks, so concurrent callers for
 * one id get the same pack.
 */
package kd.fi.v2.fah.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.v2.fah.cache.common.impl.FahLRUCacheStorageImpl;
import kd.fi.v2.fah.cache.fi.SingleTenantFiCommonBasePropCacheService;
import kd.fi.v2.fah.converters.basedata.BatchQueryDynamicObjectConvertor;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.utils.StringUtils;

public class TaskShareCacheFactory<T extends TaskShareCacheFactory.TaskShareComponentPack> {

    /**
     * Idle limit for isExpired: 1000 * 60 * 60 = 3,600,000 ms, one hour.
     */
    protected final static long MAX_CACHE_LIVE_TIME = 1000 * 60 * 60;
    protected final static long MAX_RECYCLE_LIVE_TIME = 1000 * 60 * 60 * 4;
    /**
     * Thread limit used by the overloads that take no thread count.
     */
    protected final static int Default_Max_PushThreadCnt = 10;
    protected final static int Default_Max_DynamicObjectConvert_Cache_Count = 4096;

    protected final Map<Long, T> _shareComponents = new ConcurrentHashMap<Long, T>(16);
    /**
     * Only the write half of a read-write lock is kept, so it works as a plain exclusive lock.
     */
    protected final ReentrantReadWriteLock.WriteLock shareComponentsLock = new ReentrantReadWriteLock().writeLock();
    protected final LinkedList<T> _recycle_Components = new LinkedList<T>();


    /**
     * The unchecked cast returns a base pack, so a subclass that binds T to a subtype must
     * override this.
     */
    protected T _create_TaskShareComponentPack(long taskRequestId, int maxPushThreadCnt, int maxDynamicObjectCacheCount, boolean reverse) {
        return (T) new TaskShareComponentPack(taskRequestId, new SingleTenantFiCommonBasePropCacheService(), maxDynamicObjectCacheCount, FahTaskExecutorImpl.createExecuteOnceExecutor(maxPushThreadCnt));
    }


    /**
     * 获取回收运算组件包的个数
     *
     * @return
     */
    public int getRecycleComponentPackCount() {
        return _recycle_Components.size();
    }


    /**
     * 通用的方式
     *
     * @param taskRequestId   任务id
     * @param maxPushThreadCnt 最大
     * @return
     */
    public T getTaskShareComponentPack(long taskRequestId, int maxPushThreadCnt, boolean reverse) {
        T pack;
        try {
            shareComponentsLock.lock();
            // Check and insert share one lock, so two threads asking for a new id cannot both
            // build a pack; the first caller's thread count fixes the executor, later values are
            // ignored.
            if ((pack = _shareComponents.get(taskRequestId)) == null) {
                pack = _create_TaskShareComponentPack(taskRequestId, maxPushThreadCnt, Default_Max_DynamicObjectConvert_Cache_Count, reverse);
                _shareComponents.put(taskRequestId, pack);
            }
        } finally {
            shareComponentsLock.unlock();
        }
        return pack;
    }


    public T getTaskShareComponentPack(long taskRequestId, boolean reverse, boolean autoCreate) {
        if (autoCreate) {
            return getTaskShareComponentPack(taskRequestId, Default_Max_PushThreadCnt, reverse);
        } else {
            // Reads without the lock and returns null when no pack exists for the id.
            return _shareComponents.get(taskRequestId);
        }
    }

    public T getTaskShareComponentPack(long taskRequestId, boolean reverse) {
        return getTaskShareComponentPack(taskRequestId, Default_Max_PushThreadCnt, reverse);
    }


    public T getTaskShareComponentPack(long taskRequestId) {
        return getTaskShareComponentPack(taskRequestId, Boolean.FALSE);
    }


    public void removeCacheService(long taskRequestId, boolean recycle) {
        TaskShareComponentPack pack;
        try {
            shareComponentsLock.lock();
            pack = _shareComponents.remove(taskRequestId);
        } finally {
            shareComponentsLock.unlock();
        }
    }

    public void removeCacheService(long taskRequestId) {
        removeCacheService(taskRequestId, Boolean.FALSE);
    }


    /**
     * 分享运算组件包
     */
    public static class TaskShareComponentPack {
        final public long taskRequestId;
        final public long createTime;
        /**
         * Only updateLastAccessTime refreshes this; the lookup methods leave it unchanged.
         */
        private long lastAccessTime;
        final public SingleTenantFiCommonBasePropCacheService cacheService;
        final public FahTaskExecutorImpl pushVoucherExecutor;
        /**
         * Outer key is a base-property key, inner map goes from id to object; the outer storage
         * gets the capacity argument, 4096 from the factory.
         */
        final protected Map<String/*$BaseProp*/, Map<Object/*id*/, DynamicObject>> _shareDyaLookupCache;
        protected ReentrantReadWriteLock.WriteLock _shareDyaLookupCacheLock;

        public TaskShareComponentPack(long taskRequestId, SingleTenantFiCommonBasePropCacheService cacheService, int maxDynamicObjectCacheCount, FahTaskExecutorImpl pushVoucherExecutor) {
            this.taskRequestId = taskRequestId;
            this.cacheService = cacheService;
            this.pushVoucherExecutor = pushVoucherExecutor;
            createTime = System.currentTimeMillis();
            lastAccessTime = createTime;
            _shareDyaLookupCache = new FahLRUCacheStorageImpl<>(maxDynamicObjectCacheCount);
            _shareDyaLookupCacheLock = new ReentrantReadWriteLock().writeLock();
        }

        public void updateLastAccessTime() {
            this.lastAccessTime = System.currentTimeMillis();
        }

        public boolean isExpired() {
            // Last access at 0 and now at 3,600,001 ms gives 3,600,001 > 3,600,000, so expired;
            // exactly one hour is not.
            return ((System.currentTimeMillis() - lastAccessTime) > MAX_CACHE_LIVE_TIME);
        }


        public BatchQueryDynamicObjectConvertor getDynLookupCache() {
            return new BatchQueryDynamicObjectConvertor(this, -1);
        }


        /**
         * Returns only ids found in the group; misses are left out, not mapped to null. E.g. ids
         * {1, 2, 3} with a group holding 1 and 3 gives {1, 3}.
         */
        public Map<Object/*id*/, DynamicObject> getDynLookupCache(final String basePropKey, final Collection<Object> ids) {
            if (StringUtils.isBlank(basePropKey) || ids.isEmpty()) {
                return Collections.emptyMap();
            }
            Map<Object, DynamicObject> lookupResult = new HashMap<>(ids.size());
            try {
                _shareDyaLookupCacheLock.lock();
                Map<Object/*id*/, DynamicObject> grpMap;
                if (((grpMap = _shareDyaLookupCache.get(basePropKey)) != null) && !grpMap.isEmpty()) {
                    DynamicObject dynObj;
                    for (Object id : ids) {
                        if ((dynObj = grpMap.get(id)) != null) {
                            lookupResult.put(id, dynObj);
                        }
                    }
                } else {
                    // A missing or empty group returns the empty map from inside try, so finally
                    // still unlocks.
                    return Collections.emptyMap();
                }
            } finally {
                _shareDyaLookupCacheLock.unlock();
            }
            return lookupResult;
        }

        public boolean updateDynLookupCache(final String basePropKey, final Map<Object/*id*/, DynamicObject> newCache) {
            if (StringUtils.isBlank(basePropKey) || (newCache == null) || (newCache.isEmpty())) {
                // A blank key or a null or empty map changes nothing; otherwise the method returns
                // true.
                return Boolean.FALSE;
            }
            try {
                _shareDyaLookupCacheLock.lock();
                Map<Object/*id*/, DynamicObject> grpMap;
                if ((grpMap = _shareDyaLookupCache.get(basePropKey)) == null) {
                    // The first map for a key is stored as passed, so later merges for that key
                    // write into the caller's map; existing ids are overwritten.
                    _shareDyaLookupCache.put(basePropKey, newCache);
                } else {
                    grpMap.putAll(newCache);
                }
            } finally {
                _shareDyaLookupCacheLock.unlock();
            }
            return Boolean.TRUE;
        }

    }

}
