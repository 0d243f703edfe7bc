/*
 * Gives one shared entry point to entity metadata lookups: entity types, the business app record
 * of an entity, and table definition ids. Most methods hand a lambda to
 * _access_Single_Tenant_Cache, which runs it against a SingleTenantBosMetaJVMCacheService built by
 * createTenantCacheService. The last two methods go straight to EntityMetadataCache and skip that
 * object.
 */
package kd.fi.v2.fah.cache.meta;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.fi.v2.fah.cache.common.AbstractTenantJVMCacheService;
import kd.fi.v2.fah.utils.StringUtils;

public class BosMetaJVMCacheService extends AbstractTenantJVMCacheService<SingleTenantBosMetaJVMCacheService> {
    private static final BosMetaJVMCacheService instance = new BosMetaJVMCacheService();

    public static BosMetaJVMCacheService getInstance() {
        return instance;
    }

    @Override
    protected SingleTenantBosMetaJVMCacheService createTenantCacheService(String tenantId, String dataCenterId) {
        return new SingleTenantBosMetaJVMCacheService();
    }

    public String getBizAppKeyByNum(String entityNumber) {

        return _access_Single_Tenant_Cache(meta -> meta.getBizAppKeyByNum(entityNumber));
    }

    protected String loadBizAppNumber(String entityNumber) {
        // Calls the uncached loader directly, so unlike getBizAppKeyByNum the result is never
        // stored or reused.
        return _access_Single_Tenant_Cache(meta -> meta.loadBizAppNumber(entityNumber));
    }

    public MainEntityType loadMainType(String entityNumber) {
        return _access_Single_Tenant_Cache(meta -> meta.loadMainType(entityNumber));
    }

    public Long loadMainTableId(Long entityTableId) {
        return _access_Single_Tenant_Cache(meta -> meta.loadMainTableId(entityTableId));
    }
    public Long getTableDefineId(String mainEntityNumber) {
        return _access_Single_Tenant_Cache(meta -> meta.getTableDefineId(mainEntityNumber));
    }

    public Long getTableDefineId(String mainEntityNumber, String entityKey) {
        return _access_Single_Tenant_Cache(meta -> meta.getTableDefineId(mainEntityNumber,entityKey));
    }
    /**
     * Same lookup as the per-tenant getTableDefineById, but made here without going through
     * _access_Single_Tenant_Cache.
     */
    public TableDefine getTableDefineById(Long tableId) {
        return EntityMetadataCache.loadTableDefine(tableId);
    }

    /**
     * An empty mainEntityNumber gives null without any metadata lookup.
     */
    public TableDefine getTableDefine(String mainEntityNumber, String entityKey) {
        return StringUtils.isEmpty(mainEntityNumber) ? null : EntityMetadataCache.loadTableDefine(mainEntityNumber, entityKey);
    }
}
