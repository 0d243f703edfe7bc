/*
 * Supplies cached extend-field data through the shared data cache base, with a separate cache
 * region for each tenant. reloadFromResource builds the collection from the account-rule DAO's
 * extend-field query. validateDataModel accepts every model.
 */
package kd.fi.v2.fah.services.cache;

import kd.bos.context.RequestContext;
import kd.fi.bd.cache.cacheservice.AbstractDataCacheService;
import kd.fi.bd.cache.cacheservice.IDataCacheEntry;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dto.FahXLAExtFieldCollection;

/**
 * 扩展字段数据的缓存服务，按租户划分缓存区域
 */
@SuppressWarnings("serial")
public class FahXlaExtendFieldCacheService extends AbstractDataCacheService<FahXLAExtFieldCollection, String> {

    protected FahXlaExtendFieldCacheService(final IDataCacheEntry cacheEntry, final int experiedTime) {
        super(cacheEntry, experiedTime);
    }

    public FahXlaExtendFieldCacheService(final IDataCacheEntry cacheEntry) {
        super(cacheEntry);
    }

    protected Class<FahXLAExtFieldCollection> getSerializeClass() {
        return FahXLAExtFieldCollection.class;
    }

    @Override
    protected boolean validateDataModel(final FahXLAExtFieldCollection dataModel) {
        return Boolean.TRUE;
    }

    @Override
    public FahXLAExtFieldCollection reloadFromResource(final String key, final Object... keyParams) {
        // The key and keyParams are ignored, so every key reloads the same complete extend-field
        // query result.
        return new FahXLAExtFieldCollection(FahAcctRuleDaoImpl.queryExtendsFieldData());
    }

    public String getCacheRegion() {
        // Putting the current tenant id in the region keeps tenants apart; a tenant id of 100
        // gives the region "fah|100".
        return "fah|" + RequestContext.getOrCreate().getTenantId();
    }
}
