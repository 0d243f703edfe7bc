/*
 * Keeps one cache service object for each pair of tenant ID and account ID, and creates it on
 * first use through the subclass factory createTenantCacheService. The key is read from the
 * current RequestContext, so the same call reaches a different service for each tenant and
 * account. The map holding these services is built with a capacity of Max_Tenant_Cnt.
 */
package kd.fi.v2.fah.cache.common;

import java.util.Map;
import java.util.function.Function;

import kd.bos.context.RequestContext;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.common.impl.FahLRUCacheStorageImpl;

public abstract class AbstractTenantJVMCacheService<CACHE_SERVICE> {
    private static final int Max_Tenant_Cnt = 50;
    private final Map<PairTuple<String, String>, CACHE_SERVICE> tenantCacheServices = new FahLRUCacheStorageImpl<>(Max_Tenant_Cnt);

    /**
     * 获取当前租户和数据中心ID的组合键。
     *
     * @return 返回当前租户和数据中心的组合键，格式为PairTuple<租户ID, 数据中心ID>。
     */
    public PairTuple<String, String> getCurrentTenantAndDataCenterKey() {
        RequestContext requestContext = RequestContext.getOrCreate();
        // The second element is the account ID, which callers and the factory receive as the data
        // center ID.
        return new PairTuple<>(requestContext.getTenantId(), requestContext.getAccountId());
    }

    protected <T> T _access_Single_Tenant_Cache(Function<CACHE_SERVICE, T> accessFunc) {
        CACHE_SERVICE _single_tenantCacheService;
        PairTuple<String, String> key = getCurrentTenantAndDataCenterKey();

        // Only the lookup and creation hold the instance monitor, so concurrent callers with the
        // same key share one created service; accessFunc runs after the monitor is released and
        // may overlap with other callers on that service.
        synchronized (this) {
            _single_tenantCacheService = tenantCacheServices.computeIfAbsent(key,
                    v -> createTenantCacheService(key.getKey(), key.getValue()));
        }
        return accessFunc.apply(_single_tenantCacheService);
    }

    /**
     * 清除所有缓存数据。
     */
    public void clearAll() {
        tenantCacheServices.clear();
    }

    /**
     * 从缓存中移除指定租户和数据中心ID的服务对象。
     *
     * @param tenantId     租户ID
     * @param dataCenterId 数据中心ID
     */
    public void clear(String tenantId, String dataCenterId) {
        tenantCacheServices.remove(new PairTuple<>(tenantId, dataCenterId));
    }

    /**
     * 从缓存中移除当前租户和数据中心的Key对应的服务对象。
     */
    public void clearCurrentTenantCache() {
        tenantCacheServices.remove(getCurrentTenantAndDataCenterKey());
    }

    /**
     * 创建租户对应的缓存服务对象
     *
     * @param tenantId 用于唯一标识租户的ID。
     * @param dataCenterId 用于标识数据中心的ID。
     * @return 创建好的缓存服务对象。
     */
    protected abstract CACHE_SERVICE createTenantCacheService(String tenantId, String dataCenterId);
}
