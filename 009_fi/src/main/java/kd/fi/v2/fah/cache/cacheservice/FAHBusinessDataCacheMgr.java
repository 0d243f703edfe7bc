/*
 * Holds one set of FAH cache services, each keyed by its class. The eagerly built singleton first
 * creates a CacheEntry over AppCache's "fah" cache. initCacheMgr then instantiates each listed
 * service by reflection, passing it that shared entry and the expiry value. Callers get the
 * singleton with getInstance and fetch a service by class through getDataCacheService or a typed
 * getter; a class that was never registered yields null.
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

/**
 * <p>业务数据缓存管理类<p>
 **/
public class FAHBusinessDataCacheMgr {
    /**
     * Created when the class is initialized, so the constructor and all registrations run once per
     * class loader.
     */
    private static final FAHBusinessDataCacheMgr dataCache = new FAHBusinessDataCacheMgr();


    /*缓存实体*/
    protected IDataCacheEntry distributeCahce;
    private static final int Default_Cache_Experied_Time = 120;
    /**
     * Field initializers run before the constructor body, so this is already 120 when initCacheMgr
     * reads it; changing it later does not affect services already built.
     */
    protected int experiedTime = Default_Cache_Experied_Time;
    /**
     * Keys are the concrete service classes, so there is one instance per class; registering the
     * same class again replaces the earlier instance.
     */
    protected Map<Class,IDataCacheService> cacheServiceInstanceMap;

    public static FAHBusinessDataCacheMgr getInstance() {
        return dataCache;
    }

    private void initCacheMgr() {
        // Each listed class needs a public (IDataCacheEntry, int) constructor, otherwise
        // registration throws.
        registerCacheService(XLARuleModelConfigCacheService.class);
        registerCacheService(BizDimGrpTypeCfgDTOCacheService.class);
        registerCacheService(GroupMergeRuleModelCacheService.class);
        registerCacheService(EventDispatchCfgCacheService.class);
        registerCacheService(EventDisSchCfgCacheService.class);
        registerCacheService(EventRuleModelCfgCacheService.class);
    }
    public FAHBusinessDataCacheMgr() {
        // The entry must exist before initCacheMgr runs, because every service is constructed with
        // it.
        this.distributeCahce = new CacheEntry("fah");
        this.cacheServiceInstanceMap = new HashMap(1);
        initCacheMgr();
    }

    /**
     * Registers an already built instance under its runtime class; null is skipped without error.
     */
    protected void registerCacheService(IDataCacheService cacheServiceInstance) {
        if(cacheServiceInstance==null)
            return;
        this.cacheServiceInstanceMap.put(cacheServiceInstance.getClass(),cacheServiceInstance);
    }

    protected void registerCacheService( Class<? extends AbstractDataCacheService> cacheServiceInstanceClassType) {
        if(cacheServiceInstanceClassType==null)
            return;
        try {
            // getConstructor finds only public constructors, so a service without a public
            // two-argument constructor fails here.
            this.cacheServiceInstanceMap.put(cacheServiceInstanceClassType,
                    cacheServiceInstanceClassType.getConstructor(IDataCacheEntry.class, int.class).newInstance(this.distributeCahce,this.experiedTime));
        } catch (Exception ex) {
            // Any reflection failure, including an exception thrown inside the service
            // constructor, is rethrown as KDBizException, which aborts construction of the
            // manager.
            throw new KDBizException(ex, new ErrorCode("", ex.toString()), new Object[0]);
        }
    }

    public <T extends IDataCacheService> T getDataCacheService(Class<T> classType){
       // Unchecked cast to the requested type; returns null when the class was not registered.
       return(T) cacheServiceInstanceMap.get(classType);
    }

    public XLARuleModelConfigCacheService getXLARuleModelConfigCacheService(){
        return getDataCacheService(XLARuleModelConfigCacheService.class);
    }

    public EventDispatchCfgCacheService getEventDispatchCfgCacheService(){
        return getDataCacheService(EventDispatchCfgCacheService.class);
    }

    public EventDisSchCfgCacheService getEventDisSchCfgCacheService(){
        return getDataCacheService(EventDisSchCfgCacheService.class);
    }

    public EventRuleModelCfgCacheService getEventRuleModelCfgCacheService() {
        return getDataCacheService(EventRuleModelCfgCacheService.class);
    }

    /**
     * Wraps AppCache.get(name) in IDataDistributeCache, so every registered service shares one
     * cache for that name.
     */
    static class CacheEntry extends IDataDistributeCache {
        public CacheEntry(String name) {
            super(AppCache.get(name));
        }
    }
}
