package kd.fi.v2.fah.cache.common;

import java.io.Serializable;
import java.util.function.Function;

import kd.fi.v2.fah.cache.common.impl.FahTaskProcessDataCacheStorage;
import kd.fi.v2.fah.constant.enums.cache.CacheDataStoredLocationEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * 任务处理过程数据存储上下文容器. (如果存储的数据明确类型,建议注册)
 *
 * @Deprecated 该接口已废弃。
 */
@Deprecated
public interface IFahTaskProcessDataCacheContext {
    /**
     * 清除全部注册缓存. (包含数据 + reg info信息)
     */
    void clear();

    int size();

    boolean isEmpty();

    ITaskResultCacheManager getDistributedCacheEntry();

    void setDistributedCacheEntry(ITaskResultCacheManager distributedCacheEntry);

    /**
     * 根据数据类型, 返回对应的实体库存实例.
     *
     * 如注册过返回第一个实体库存实例, 否则创建新实例并且返回.
     *
     * @param taskGrpType 任务组类型.
     * @param cacheDataClass 数据项类型.
     * @return 返回具体实体库存实例.
     */
    <T extends Serializable> FahTaskProcessDataCacheStorage registerCacheType(FahTaskGrpTypeEnum taskGrpType, Class<T> cacheDataClass);

    FahTaskProcessDataCacheStorage getByClassType(Class cacheDataClass);

    /**
     * 访问缓存处理函数.
     *
     * @param cacheDataClass 缓存数据项类.
     * @param consumerFunc 处理函数, 返回值为T.
     * @param <T> 处理函数返回的结果类型.
     * @return 处理结果.
     */
    default <T> T accessCacheStorage(Class cacheDataClass, Function<FahTaskProcessDataCacheStorage, T> consumerFunc) {
        FahTaskProcessDataCacheStorage wrapper = getByClassType(cacheDataClass);
        // Null when nothing is registered for the class. In that case consumerFunc is not called.
        return wrapper == null ? null : consumerFunc.apply(wrapper);
    }

    /**
     * 访问任务组缓存项的影响.
     *
     * @param taskGrpType 任务组类型.
     * @param consumerFunc 访问实现处理函数.
     */
    void accessTaskGrpCacheStorage(FahTaskGrpTypeEnum taskGrpType, Function<FahTaskProcessDataCacheStorage, Boolean> consumerFunc);

    /**
     * 返回任务组的第一个缓存实例.
     *
     * @param taskGrpType 任务组类型.
     * @param notEmptyStorage 是否跳过没有待处理事项的缓存实例.
     * @return 缓存实例, 没有则返回null.
     */
    default FahTaskProcessDataCacheStorage getTaskGrpFirstCacheStorage(FahTaskGrpTypeEnum taskGrpType, boolean notEmptyStorage) {
        // A one-element array lets the lambda hand its pick back, since a lambda cannot assign a
        // local variable.
        FahTaskProcessDataCacheStorage[] result = new FahTaskProcessDataCacheStorage[1];
        // 返回TRUE继续遍历, 返回FALSE停止遍历
        this.accessTaskGrpCacheStorage(taskGrpType, storage -> {
            // With notEmptyStorage set, storages without pending items are skipped by returning
            // TRUE, which continues the walk.
            if (notEmptyStorage && !storage.hasNext()) {
                return Boolean.TRUE;
            }
            result[0] = storage;
            // FALSE stops the walk at the first accepted storage.
            return Boolean.FALSE;
        });

        // Null when the group has no storage, or when every storage was skipped as empty.
        return result[0];
    }

    /**
     * 返回任务组第一个有待处理事项的缓存实例.
     * @param taskGrpType 任务组类型.
     * @return 缓存实例.
     */
    default FahTaskProcessDataCacheStorage getFirstWaitingCacheStorage(FahTaskGrpTypeEnum taskGrpType) {
        return this.getTaskGrpFirstCacheStorage(taskGrpType, true);
    }

    /**
     * 根据数据类型移除指定实体数据缓存.
     * @param cacheDataClass 实体数据的类.
     * @return 实体数据库存.
     */
    FahTaskProcessDataCacheStorage removeByClassType(Class cacheDataClass);

    /**
     * 根据任务组类型移除所有数据缓存.
     * @param taskGrpType 任务组类型.
     */
    void removeByTaskGrpType(FahTaskGrpTypeEnum taskGrpType);

    /**
     * 定位缓存数据项并且存储至内部容器中.
     *
     * @param taskGrpType 任务组类型.
     * @param cacheData 需要存储的数据项.
     */
    default CacheDataStoredLocationEnum put(FahTaskGrpTypeEnum taskGrpType, Serializable cacheData) {
        // A null item is passed on with a null class. When no storage comes back, the result is
        // null and nothing is stored.
        FahTaskProcessDataCacheStorage storage = this.registerCacheType(taskGrpType, cacheData != null ? cacheData.getClass() : null);
        return storage != null ? storage.put(cacheData) : null;
    }
}
