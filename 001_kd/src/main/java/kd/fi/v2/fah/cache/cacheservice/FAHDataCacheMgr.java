/*
 * Registers cache services for the "fah" area, all sharing one distributed entry over the AppCache
 * named "fah" and one expiry value. The constructor builds that entry, then creates four service
 * types reflectively through a public (IDataCacheEntry, int) constructor. Callers look services up
 * by class, usually via the shared instance and its typed getters.
 */
package kd.fi.v2.fah.cache.cacheservice;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.cache.AppCache;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.bd.cache.cacheservice.IDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataDistributeCache;

public class FAHDataCacheMgr {
    public static final FAHDataCacheMgr instance = new FAHDataCacheMgr();

    protected IDataCacheEntry distributeCahce;

    // 缺省缓存超时时间
    private static final int Default_Cache_Experied_Time = 120;

    protected int experiedTime = Default_Cache_Experied_Time;


    protected Map<Class, IDataCacheService> cacheServiceInstanceMap;


    private void initCacheMgr() {
        registerCacheService(DataModelCfgCacheService.class);
        registerCacheService(MappingStructureCacheService.class);
        registerCacheService(MappingRowCountCacheService.class);
        registerCacheService(AcctRuleCfgCacheService.class);
    }

    public FAHDataCacheMgr() {
        // Must run before initCacheMgr, since every registration passes this entry; experiedTime
        // is already set by its field initializer.
        distributeCahce = new CacheEntry("fah");
        cacheServiceInstanceMap = new HashMap<>(1);
        initCacheMgr();
    }

    /**
     * 注册缓存服务实例，如果重复的类型则覆盖
     *
     * @param cacheServiceInstance
     */
    protected void registerCacheService(IDataCacheService cacheServiceInstance) {
        if (cacheServiceInstance == null) {
            return;
        }
        // Keyed by runtime class, so a subclass instance is found only by that subclass.
        cacheServiceInstanceMap.put(cacheServiceInstance.getClass(), cacheServiceInstance);
    }


    protected void registerCacheService(Class<? extends AbstractDataCacheService> cacheServiceInstanceClassType) {
        if (cacheServiceInstanceClassType == null) {
            return;
        }
        try {
            // A missing constructor or a throwing one becomes a KDBizException with an empty error
            // code; registering a class again replaces the earlier instance.
            cacheServiceInstanceMap.put(cacheServiceInstanceClassType, cacheServiceInstanceClassType.getConstructor(IDataCacheEntry.class, int.class).newInstance(distributeCahce, experiedTime));
        } catch (Exception ex) {
            throw new KDBizException(ex, new ErrorCode("", ex.toString()));
        }
    }


    /**
     * 获取数据缓存服务
     *
     * @param classType 服务类型
     * @param <T>       服务实例类型泛型
     * @return 服务实例
     */
    public <T extends IDataCacheService> T getDataCacheService(Class<T> classType) {
        // Returns null for an unregistered class; every key maps to an instance of itself, so the
        // cast matches.
        return (T) cacheServiceInstanceMap.get(classType);
    }


    public DataModelCfgCacheService getDataModelCfgCacheService() {
        return getDataCacheService(DataModelCfgCacheService.class);
    }

    public AcctRuleCfgCacheService getAcctRuleCfgCacheService() {
        return getDataCacheService(AcctRuleCfgCacheService.class);
    }


    public MappingStructureCacheService getMappingStructureCacheService() {
        return getDataCacheService(MappingStructureCacheService.class);
    }

    public MappingRowCountCacheService getMappingRowCountCacheService() {
        return getDataCacheService(MappingRowCountCacheService.class);
    }


    static class CacheEntry extends IDataDistributeCache {
        public CacheEntry(String name) {
            super(AppCache.get(name));
        }
    }


}
