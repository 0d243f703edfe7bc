/*
 * Caches one model per key as a string in the inherited cacheEntry and falls back to a reload from
 * the underlying resource on a miss. loadFromCache first tries tryLoadFromCacheOnly unless forced,
 * then calls reloadFromResource and writes a non-null result back through forcePutCache with the
 * inherited experiedTime. Key building, serialization, validation and reload support come from
 * methods not declared here. A ReentrantLock is exposed through lock, unlock and tryLock so
 * callers can coordinate work on one service; nothing in this class takes it.
 */
package kd.fi.v2.fah.cache.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.bd.util.exception.KDExceptionBuilder;
import kd.fi.v2.fah.constant.enums.cache.FahRegisteredCacheTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * getItemKey returns cacheServiceKey, so the service is identified by that key when stored as a
 * data item.
 */
public abstract class FahAbstractDataCacheService<MODEL, PARAM> extends AbstractDataCacheService<MODEL, PARAM> implements IDataItemKey<String> {
    private static final Log logger = LogFactory.getLog(FahAbstractDataCacheService.class);

    /**
     * 缓存类型
     */
    protected FahRegisteredCacheTypeEnum cacheType;
    /**
     * 缓存服务的KEY
     */
    protected String cacheServiceKey;
    /**
     * 刷新间隔
     */
    protected int refreshInterval;
    /**
     * 内存缓存的最大记录数
     */
    protected int maxCacheItemCnt;
    /**
     * 存储引擎位置
     */
    protected int storageIndex;
    /**
     * 用于缓存处理加锁
     */
    protected transient ReentrantLock cacheServiceLock = new ReentrantLock();

    /**
     * The expiry passed here ends up in experiedTime, which loadFromCache and the two-argument
     * forcePutCache use as the entry lifetime.
     */
    protected FahAbstractDataCacheService(IDataCacheEntry cacheEntry, int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public FahAbstractDataCacheService(IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    /**
     * 加载缓存数据，仅从缓存加载，不从资源重新加载。
     *
     * @param cacheKey  缓存KEY
     * @param keyParams 加载数据使用的的参数项
     * @return 返回加载的缓存数据。
     */
    public MODEL tryLoadFromCacheOnly(PARAM cacheKey, Object... keyParams) {
        // Built the same way as in loadFromCache, so the same cacheKey and keyParams reach the
        // entry that loadFromCache wrote.
        String cacheTypeKey = buildCacheTypeKey(cacheKey, keyParams);
        logger.info("{}: cacheServiceKey={}, cacheTypeKey={}, param={}, keyParams={}",
                this.getClass().getSimpleName(), this.cacheServiceKey, cacheTypeKey, cacheKey, keyParams);
        return tryLoadFromCacheOnly(cacheTypeKey);
    }

    /**
     * 尝试仅从缓存加载数据，不从资源重新加载。
     *
     * @param cacheTypeKey 缓存类型的键。
     * @return 如果缓存中存在数据，则返回该数据；否则，返回null。
     */
    protected MODEL tryLoadFromCacheOnly(String cacheTypeKey) {
        MODEL resultData = null;
        try {
            String jsonString = cacheEntry.get(cacheTypeKey, String.class);
            logger.debug("jsonString={}", jsonString);
            // 有缓存数据， 优先读取缓存数据
            if (StringUtils.isNotEmptyEx(jsonString) &&
                    (resultData = deSerializeToModel(jsonString)) != null) {
                logger.debug("resultData={}", resultData);
                // 如果定制需要校验数据，请重载该方法
                if (!validateDataModel(resultData)) {
                    return null;
                }
                return resultData;
            }
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * 加载缓存数据, 该方法返回对象为只读对象， 如果要修改数据，请自己构造修改后的数据对象对现有数据进行替换。
     *
     * @param forceReloadFromResource 是否强制从资源重新加载数据，如果该值为false，则优先从缓存加载数据
     * @param cacheKey                缓存KEY
     * @param keyParams               加载数据使用的的参数项
     * @return 返回加载的缓存数据。
     */
    public MODEL loadFromCache(boolean forceReloadFromResource, PARAM cacheKey, Object... keyParams) {
        String cacheTypeKey = buildCacheTypeKey(cacheKey, keyParams);
        logger.info("{}: cacheServiceKey={}, cacheTypeKey={}, param={}, keyParams={}",
                this.getClass().getSimpleName(), this.cacheServiceKey, cacheTypeKey, cacheKey, keyParams);
        MODEL resultData = null;
        // Starts true so that a forced reload skips the cache read entirely.
        boolean reloadFromDB = true;
        if (!forceReloadFromResource) {
            resultData = tryLoadFromCacheOnly(cacheTypeKey);
            reloadFromDB = resultData == null;
        }

        if (reloadFromDB) {
            // A miss on a service without reload support fails with the key and parameters in the
            // message.
            if (!isSupportReloadFromResource()) {
                // 不支持重载，出现了需要从资源重载的逻辑，出现了设计错误。
                throw new RuntimeException(String.format("Not Support Reload From Resource : [%s, %s]",
                        cacheTypeKey, Arrays.deepToString(keyParams)));
            }

            // Reload errors are logged and rethrown as a business exception that names the key and
            // keeps the cause.
            try {
                resultData = reloadFromResource(cacheKey, keyParams);
            } catch (Exception ex) {
                String msg = String.format("Reload [%s, %s] From Resource Error: %s",
                        cacheTypeKey, Arrays.deepToString(keyParams), ex.getMessage());
                logger.error(msg, ex);
                throw KDExceptionBuilder.buildKDBizException(msg, ex);
            }
            // A null reload result is returned without writing, so the next call reloads again.
            // For example, a cached empty string with forceReloadFromResource false is a miss, the
            // reload runs, and a non-null model is stored.
            if (resultData != null) {
                // experiedTime is an int boxed to Integer here, so it is never null and the timed
                // put branch is always used.
                forcePutCache(cacheTypeKey, resultData, this.experiedTime);
            }
        }

        return resultData;
    }

    /**
     * 强制将给定的数据对象更新到缓存中。
     *
     * @param cacheTypeKey 缓存类型的键。
     * @param cacheData    需要更新到缓存的数据对象。
     * @param expiredTime  数据过期时间，为null时不设置过期时间。
     */
    public void forcePutCache(String cacheTypeKey, MODEL cacheData, Integer expiredTime) {
        // With a null expiredTime the entry is written without a lifetime, leaving expiry to
        // cacheEntry's default behaviour.
        if (expiredTime != null) {
            cacheEntry.put(cacheTypeKey, serializeToString(cacheData), expiredTime);
        } else {
            cacheEntry.put(cacheTypeKey, serializeToString(cacheData));
        }
    }

    /**
     * 强制将给定的数据对象更新到缓存中。
     *
     * @param cacheTypeKey 缓存类型的键。
     * @param cacheData    需要更新到缓存的数据对象。
     */
    public void forcePutCache(String cacheTypeKey, MODEL cacheData) {
        forcePutCache(cacheTypeKey, cacheData, this.experiedTime);
    }

    /**
     * 返回缓存数据的 key。
     *
     * @return 缓存数据的 key。
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        // Null until setCacheServiceKey has been called.
        return this.cacheServiceKey;
    }

    /**
     * Both annotations keep the lock out of fastjson and Jackson serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public ReentrantLock getCacheServiceLock() {
        return cacheServiceLock;
    }

    /**
     * Blocks until the lock is free; it is reentrant, so the same thread may lock again but needs
     * one unlock per lock.
     */
    public void lock() {
        this.cacheServiceLock.lock();
    }

    /**
     * ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold the
     * lock.
     */
    public void unlock() {
        this.cacheServiceLock.unlock();
    }

    /**
     * Returns false at once instead of waiting when another thread holds the lock; only a true
     * result must be paired with unlock.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean tryLock() {
        return this.cacheServiceLock.tryLock();
    }

    // region Getter和Setter方法

    /**
     * 获取缓存类型。
     *
     * @return 缓存类型。
     */
    public FahRegisteredCacheTypeEnum getCacheType() {
        return cacheType;
    }

    /**
     * 设置缓存类型。
     *
     * @param cacheType 缓存类型。
     */
    public void setCacheType(FahRegisteredCacheTypeEnum cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * 获取刷新间隔。
     *
     * @return 刷新间隔。
     */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * 设置刷新间隔。
     *
     * @param refreshInterval 刷新间隔。
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /**
     * 获取最大缓存项数。
     *
     * @return 最大缓存项数。
     */
    public int getMaxCacheItemCnt() {
        return maxCacheItemCnt;
    }

    /**
     * 设置最大缓存项数。
     *
     * @param maxCacheItemCnt 最大缓存项数。
     */
    public void setMaxCacheItemCnt(int maxCacheItemCnt) {
        this.maxCacheItemCnt = maxCacheItemCnt;
    }

    /**
     * 获取存储索引。
     *
     * @return 存储索引。
     */
    public int getStorageIndex() {
        return storageIndex;
    }

    /**
     * 设置存储索引。
     *
     * @param storageIndex 存储索引。
     */
    public void setStorageIndex(int storageIndex) {
        this.storageIndex = storageIndex;
    }

    /**
     * 获取缓存服务 key。
     *
     * @return 缓存服务 key。
     */
    public String getCacheServiceKey() {
        return cacheServiceKey;
    }

    /**
     * 设置缓存服务 key。
     *
     * @param cacheServiceKey 缓存服务 key。
     */
    public void setCacheServiceKey(String cacheServiceKey) {
        this.cacheServiceKey = cacheServiceKey;
    }
    // endregion
}
