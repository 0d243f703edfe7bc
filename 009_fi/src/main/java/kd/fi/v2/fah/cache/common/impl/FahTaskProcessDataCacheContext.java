/*
 * Keeps, for one request, one storage per data class and an index of those storages by task group,
 * both in registration order. registerCacheType creates a storage at most once per class and files
 * it under the group given on that first call. Removing by class or by group drops the storage
 * from both maps and clears it. All map access is synchronized on the instance, and
 * accessTaskGrpCacheStorage copies the group's list under the lock, then runs the callback outside
 * it.
 */
package kd.fi.v2.fah.cache.common.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kd.fi.v2.fah.cache.common.IFahTaskProcessDataCacheContext;
import kd.fi.v2.fah.cache.common.ITaskResultCacheManager;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * 任务处理过程数据存储上下文: the data a request's tasks pass on, one storage per data class,
 * grouped by the task group that produced it. The storages keep their items in the distributed
 * cache entry of the request.
 */
public class FahTaskProcessDataCacheContext implements IFahTaskProcessDataCacheContext {

    private final long requestId;

    /**
     * Not final, so setDistributedCacheEntry may replace it, but storages created earlier were
     * built with the old entry.
     */
    private ITaskResultCacheManager distributedCacheEntry;

    /** data class -> its storage, in registration order. */
    private final Map<Class, FahTaskProcessDataCacheStorage> storageByClass = new LinkedHashMap<>();

    /** task group -> the storages registered for it, in registration order. */
    private final Map<FahTaskGrpTypeEnum, List<FahTaskProcessDataCacheStorage>> storagesByTaskGrp = new LinkedHashMap<>();

    public FahTaskProcessDataCacheContext(long requestId, ITaskResultCacheManager distributedCacheEntry) {
        this.requestId = requestId;
        this.distributedCacheEntry = distributedCacheEntry;
    }

    public long getRequestId() {
        return requestId;
    }

    @Override
    public synchronized void clear() {
        // Each storage is cleared before the maps are emptied, so no storage is dropped while
        // still holding its items.
        for (FahTaskProcessDataCacheStorage storage : storageByClass.values()) {
            storage.clear();
        }
        storageByClass.clear();
        storagesByTaskGrp.clear();
    }

    @Override
    public synchronized int size() {
        return storageByClass.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return storageByClass.isEmpty();
    }

    @Override
    public ITaskResultCacheManager getDistributedCacheEntry() {
        return distributedCacheEntry;
    }

    @Override
    public void setDistributedCacheEntry(ITaskResultCacheManager distributedCacheEntry) {
        this.distributedCacheEntry = distributedCacheEntry;
    }

    /** Null for a null data class. */
    @Override
    public synchronized <T extends Serializable> FahTaskProcessDataCacheStorage registerCacheType(FahTaskGrpTypeEnum taskGrpType, Class<T> cacheDataClass) {
        if (cacheDataClass == null) {
            return null;
        }
        // A later call for the same class returns the existing storage even when it names a
        // different task group; the storage stays filed under the first group.
        return storageByClass.computeIfAbsent(cacheDataClass, clazz -> {
            FahTaskProcessDataCacheStorage storage = new FahTaskProcessDataCacheStorage(requestId, taskGrpType, clazz, distributedCacheEntry);
            storagesByTaskGrp.computeIfAbsent(taskGrpType, k -> new ArrayList<>(2)).add(storage);
            return storage;
        });
    }

    @Override
    public synchronized FahTaskProcessDataCacheStorage getByClassType(Class cacheDataClass) {
        return storageByClass.get(cacheDataClass);
    }

    /** Walks the group's storages in registration order while the function returns TRUE. */
    @Override
    public void accessTaskGrpCacheStorage(FahTaskGrpTypeEnum taskGrpType, Function<FahTaskProcessDataCacheStorage, Boolean> consumerFunc) {
        List<FahTaskProcessDataCacheStorage> storages;
        synchronized (this) {
            List<FahTaskProcessDataCacheStorage> grpStorages = storagesByTaskGrp.get(taskGrpType);
            if (grpStorages == null) {
                return;
            }
            // The copy lets the callback register or remove storages without a
            // ConcurrentModificationException and without holding the lock while it runs.
            storages = new ArrayList<>(grpStorages);
        }
        for (FahTaskProcessDataCacheStorage storage : storages) {
            // A FALSE or null result stops the walk early.
            if (!Boolean.TRUE.equals(consumerFunc.apply(storage))) {
                return;
            }
        }
    }

    @Override
    public synchronized FahTaskProcessDataCacheStorage removeByClassType(Class cacheDataClass) {
        FahTaskProcessDataCacheStorage storage = storageByClass.remove(cacheDataClass);
        if (storage != null) {
            // Every group list is scanned because the storage's group is not kept beside its
            // class; lists emptied this way remain in the map as empty lists.
            storagesByTaskGrp.values().forEach(list -> list.remove(storage));
            storage.clear();
        }
        return storage;
    }

    @Override
    public synchronized void removeByTaskGrpType(FahTaskGrpTypeEnum taskGrpType) {
        List<FahTaskProcessDataCacheStorage> storages = storagesByTaskGrp.remove(taskGrpType);
        if (storages != null) {
            for (FahTaskProcessDataCacheStorage storage : storages) {
                // values().remove drops the map entry whose value is this storage, which keeps the
                // two maps in step.
                storageByClass.values().remove(storage);
                storage.clear();
            }
        }
    }
}
